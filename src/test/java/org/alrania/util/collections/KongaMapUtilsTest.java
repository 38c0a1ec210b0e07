/*
 * Checks that KongaMapUtils.equals compares maps by their entries across map types, and that
 * reverse fills the given map with value-to-key entries and returns that same map.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class KongaMapUtilsTest {

	@Test
	public void comparesMapsByEntries() {
		Map<String, Integer> one = new HashMap<String, Integer>();
		one.put("a", 1);
		Map<String, Integer> two = new TreeMap<String, Integer>(one);
		// A HashMap and a TreeMap with the same entries are equal; a changed value, an extra key
		// or a missing key each make them differ.
		assertTrue(KongaMapUtils.equals(one, two));
		two.put("a", 2);
		assertFalse(KongaMapUtils.equals(one, two));
		two.put("b", 1);
		assertFalse(KongaMapUtils.equals(one, two));
		two.remove("a");
		assertFalse(KongaMapUtils.equals(one, two));
	}

	@Test
	public void reversesIntoTheGivenMap() {
		Map<String, Integer> original = new HashMap<String, Integer>();
		original.put("a", 1);
		original.put("b", 2);
		Map<Integer, String> target = new HashMap<Integer, String>();
		assertSame(target, KongaMapUtils.reverse(original, target));
		assertEquals("a", target.get(1));
		assertEquals("b", target.get(2));
	}
}
