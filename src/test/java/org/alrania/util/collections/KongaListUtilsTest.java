/*
 * Checks KongaListUtils: adding an element only when absent, appending lists and arrays, building
 * lists from values, iterators and iterables, and formatting a list as text.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class KongaListUtilsTest {

	@Test
	public void addsAndConvertsLists() {
		List<Object> list = new ArrayList<Object>();
		assertTrue(KongaListUtils.addUniqueElement("a", list));
		assertFalse(KongaListUtils.addUniqueElement("a", list));
		// A null element is not added and reports false.
		assertFalse(KongaListUtils.addUniqueElement(null, list));
		KongaListUtils.addUniqueElements(Arrays.asList("a", "b", "b"), list);
		assertEquals(Arrays.asList("a", "b"), list);
		// With true, addLists appends b and c even though b is already present, as the expected
		// list shows.
		KongaListUtils.addLists(Arrays.asList("b", "c"), list, true);
		KongaListUtils.addFromArray(new String[] {"a", null}, list);
		assertEquals(Arrays.asList("a", "b", "b", "c", "a", null), list);

		List<String> abc = KongaListUtils.asList("a", "b", "c");
		// The list from asList accepts add.
		abc.add("d");
		assertEquals(abc, KongaListUtils.asList(abc.iterator()));
		assertEquals(abc, KongaListUtils.asList((Iterable<String>) abc));
	}

	@Test
	public void formatsAList() {
		// The text opens with "{ ", separates with ", " or the given separator, and closes with
		// "}"; an empty list gives "{ }" and null gives "<null>".
		assertEquals("{ a, b}", KongaListUtils.toString(Arrays.asList("a", "b")));
		assertEquals("{ a|b}", KongaListUtils.toString(Arrays.asList("a", "b"), "|"));
		assertEquals("{ }", KongaListUtils.toString(new ArrayList<String>()));
		assertEquals("<null>", KongaListUtils.toString(null));
	}
}
