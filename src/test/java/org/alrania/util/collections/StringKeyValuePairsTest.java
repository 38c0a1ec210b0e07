/*
 * Checks StringKeyValuePairs, a string map with typed accessors: values stored as text, key-value
 * strings split at a separator, defaults for missing or unparsable values, copying, and the rules
 * for null values, empty keys and arrays of unequal length.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import org.junit.Test;

public class StringKeyValuePairsTest {

	@Test
	public void storesTypedValuesAsStrings() {
		StringKeyValuePairs pairs = new StringKeyValuePairs();
		pairs.put("s", "text");
		pairs.putInt("i", 42);
		pairs.putLong("l", 1L << 40);
		pairs.putBoolean("t", true);
		pairs.putBoolean("f", false);
		pairs.putObject("o", Integer.valueOf(7));
		pairs.putKeyValuePair("A=B");
		pairs.putKeyValuePair("C:D", ":");
		assertEquals("text", pairs.get("s"));
		assertEquals(42, pairs.getInt("i"));
		assertEquals(1L << 40, pairs.getLong("l"));
		// Booleans are stored as the text "1" and "0".
		assertEquals("1", pairs.getString("t"));
		assertEquals("0", pairs.getString("f"));
		assertTrue(pairs.getBoolean("t"));
		// The stored "0" reads as false even when the default is true.
		assertFalse(pairs.getBoolean("f", true));
		assertEquals("7", pairs.get("o"));
		assertEquals("B", pairs.get("A"));
		assertEquals("D", pairs.get("C"));

		StringKeyValuePairs copy = new StringKeyValuePairs(pairs);
		// The copy is independent: changing it leaves the original unchanged.
		assertEquals(pairs, copy);
		copy.put("s", "other");
		assertFalse(pairs.equals(copy));

		StringKeyValuePairs built = new StringKeyValuePairs(new String[] {"a"}, new String[] {"1"});
		assertEquals("a=1", built.toString());
		built.putAll(pairs);
		// putAll adds every pair of pairs next to a=1, so the size is one more than that of pairs.
		assertEquals(pairs.size() + 1, built.size());
		assertEquals("text", built.get("s"));
	}

	@Test
	public void defaultsApplyToMissingOrUnparsableValues() {
		StringKeyValuePairs pairs = new StringKeyValuePairs();
		pairs.put("bad", "x");
		assertEquals(5, pairs.getInt("bad", 5));
		assertEquals(5, pairs.getInt("missing", 5));
		assertEquals(6L, pairs.getLong("bad", 6L));
		assertEquals(6L, pairs.getLong("missing", 6L));
		assertTrue(pairs.getBoolean("missing", true));
		// An unparsable "x" reads as false, not as the default true, while a missing key takes the
		// default.
		assertFalse(pairs.getBoolean("bad", true));
		assertFalse(pairs.getBoolean("missing"));
		assertEquals("d", pairs.get("missing", "d"));
		assertEquals("x", pairs.get("bad", "d"));
	}

	@Test(expected = NumberFormatException.class)
	public void intWithoutDefaultThrowsOnAMissingValue() {
		// getInt without a default throws NumberFormatException for a missing key.
		new StringKeyValuePairs().getInt("missing");
	}

	@Test
	public void nullValuesRemoveAndEmptyKeysAreIgnored() {
		StringKeyValuePairs pairs = new StringKeyValuePairs();
		pairs.put("a", "1");
		// Putting null removes a; the empty key and the null object are ignored, leaving the map
		// empty and its text "".
		pairs.put("a", null);
		pairs.put("", "2");
		pairs.putObject("b", null);
		assertFalse(pairs.containsKey("a"));
		assertEquals(0, pairs.size());
		assertEquals("", pairs.toString());
	}

	@Test
	public void keyValuePairsSplitAtTheFirstSeparator() {
		StringKeyValuePairs pairs = new StringKeyValuePairs();
		pairs.putKeyValuePair("a=b=c");
		pairs.putKeyValuePair("=v");
		pairs.putKeyValuePair("novalue");
		pairs.putKeyValuePair("k->v", "->");
		// Only the first separator splits, so "a=b=c" gives b=c; "=v" with its empty key and
		// "novalue" without a separator add nothing, so only a and k remain.
		assertEquals("b=c", pairs.get("a"));
		assertEquals("v", pairs.get("k"));
		assertEquals(2, pairs.size());
	}

	@Test(expected = IllegalArgumentException.class)
	public void arraysOfDifferentLengthsAreRefused() {
		// Key and value arrays of different lengths throw IllegalArgumentException.
		new StringKeyValuePairs(new String[] {"a", "b"}, new String[] {"1"});
	}
}
