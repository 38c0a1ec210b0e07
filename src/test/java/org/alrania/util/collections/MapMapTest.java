/*
 * Checks MapMap, a map of maps reached by an outer and an inner key: put returning the replaced
 * value, lookups by one or both keys, adding and removing a whole inner map, removal and clear.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MapMapTest {

	@Test
	public void storesValuesUnderTwoKeys() {
		MapMap<String, String, Integer> map = new MapMap<String, String, Integer>();
		assertNull(map.put("a", "x", 1));
		// put gives null for a new a,x entry and the replaced value 1 on the second put.
		assertEquals(Integer.valueOf(1), map.put("a", "x", 2));
		map.put("a", "y", 3);
		assertEquals(Integer.valueOf(2), map.get("a", "x"));
		assertEquals(2, map.get("a").size());
		assertTrue(map.contains("a", "y"));
		assertFalse(map.contains("b", "y"));

		Map<String, Integer> inner = new HashMap<String, Integer>();
		inner.put("z", 4);
		map.put("b", inner);
		assertEquals(Integer.valueOf(4), map.get("b", "z"));
		assertSame(inner, map.remove("b"));
		// Removing b returns the inner map that was added, leaving only a.
		assertEquals(1, map.size());
	}

	@Test
	public void removingTheLastEntryKeepsTheInnerMap() {
		MapMap<String, String, Integer> map = new MapMap<String, String, Integer>();
		map.put("a", "x", 1);
		assertEquals(Integer.valueOf(1), map.remove("a", "x"));
		// An unknown outer key gives null, and removing the last entry of a leaves its inner map
		// in place but empty.
		assertNull(map.remove("b", "x"));
		assertTrue(map.contains("a"));
		assertTrue(map.get("a").isEmpty());
	}

	@Test
	public void clearEmptiesTheInnerMapsToo() {
		MapMap<String, String, Integer> map = new MapMap<String, String, Integer>();
		map.put("a", "x", 1);
		Map<String, Integer> inner = map.get("a");
		// clear also empties an inner map a caller still holds.
		map.clear();
		assertEquals(0, map.size());
		assertTrue(inner.isEmpty());
	}

	/**
	 * The map built with true refuses a null value with NullPointerException.
	 */
	@Test(expected = NullPointerException.class)
	public void synchronizedMapRefusesANullValue() {
		new MapMap<String, String, Integer>(true).put("a", "x", null);
	}
}
