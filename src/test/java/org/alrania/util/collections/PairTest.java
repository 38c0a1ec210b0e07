/*
 * Checks that Pair equality and hash codes use both elements, nulls included, and that
 * compareFirst and compareSecond order pairs by one element each.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class PairTest {

	@Test
	public void equalityUsesBothElementsAndAllowsNulls() {
		assertEquals(new Pair<String, String>(null, null), new Pair<String, String>(null, null));
		assertEquals(new Pair<String, String>(null, null).hashCode(), new Pair<String, String>(null, null).hashCode());
		assertEquals(new Pair<String, Integer>("a", 1), new Pair<String, Integer>("a", 1));
		assertFalse(new Pair<String, Integer>("a", 1).equals(new Pair<String, Integer>("a", 2)));
		// A null first element differs from a non-null one even when both second elements are
		// null.
		assertFalse(new Pair<String, Integer>("a", null).equals(new Pair<String, Integer>(null, null)));
		assertFalse(new Pair<String, Integer>("a", 1).equals("a"));
	}

	@Test
	public void sortsByFirstOrBySecond() {
		Pair<String, Integer> a2 = new Pair<String, Integer>("a", 2);
		Pair<String, Integer> b1 = new Pair<String, Integer>("b", 1);
		List<Pair<String, Integer>> list = new ArrayList<Pair<String, Integer>>(Arrays.asList(b1, a2));
		// By first element a2 comes before b1; by second, b1 with 1 comes before a2 with 2.
		Collections.sort(list, Pair.<String, Integer>compareFirst());
		assertEquals(Arrays.asList(a2, b1), list);
		Collections.sort(list, Pair.<String, Integer>compareSecond());
		assertEquals(Arrays.asList(b1, a2), list);
	}
}
