/*
 * Checks UniqueHashBag, which keeps a set of values per key: duplicates dropped, null for an
 * unknown key, changes through the returned set, and the key dropped with its last value.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.Collections;

import org.junit.Test;

public class UniqueHashBagTest {

	@Test
	public void keepsASetOfValuesPerKey() {
		UniqueHashBag<String, String> bag = new UniqueHashBag<String, String>();
		bag.put("a", "1");
		bag.put("a", "1");
		bag.put("a", "2");
		assertEquals(2, bag.get("a").size());
		assertNull(bag.get("unknown"));

		// Removing from the set returned by get changes the bag itself.
		bag.get("a").remove("2");
		assertEquals(Collections.singleton("1"), bag.get("a"));

		bag.remove("a", "1");
		assertFalse(bag.contains("a"));
		assertTrue(bag.isEmpty());
	}
}
