/*
 * Checks HashBag, a map from each key to a collection of values: duplicates kept by default, a
 * size that counts keys, removal of one value or a whole key, a key dropped with its last value, a
 * set factory that keeps values unique, and a factory that survives serialization.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

public class HashBagTest {

	@Test
	public void keepsSeveralValuesPerKey() {
		HashBag<String, String> bag = new HashBag<String, String>();
		bag.put("a", "1");
		bag.put("a", "1");
		bag.put("b", "2");
		bag.putValues("c", new ArrayList<String>(Arrays.asList("x", "y")));
		assertEquals(Arrays.asList("1", "1"), bag.get("a"));
		assertTrue(bag.contains("c", "y"));
		assertFalse(bag.contains("b", "1"));
		// size is 3 for the keys a, b and c, not 5 for the values.
		assertEquals(3, bag.size());

		// Clearing the list returned by get leaves both values of a in the bag, and an unknown key
		// gives an empty collection, not null.
		bag.get("a").clear();
		assertEquals(2, bag.get("a").size());
		assertTrue(bag.get("unknown").isEmpty());

		bag.remove("a");
		bag.remove("c", "x");
		assertEquals(Collections.singletonList("y"), bag.get("c"));
		assertEquals(new HashSet<String>(Arrays.asList("b", "c")), bag.keySet());
	}

	@Test
	public void removingTheLastValueDropsTheKey() {
		HashBag<String, String> bag = new HashBag<String, String>();
		bag.put("a", "1");
		bag.remove("a", "1");
		assertFalse(bag.contains("a"));
		assertEquals(0, bag.size());
	}

	@Test
	public void hashSetFactoryKeepsValuesUnique() {
		HashBag<String, String> bag = new HashBag<String, String>();
		// With HASH_SET_FACTORY the second put of "1" under a adds nothing.
		bag.setCollectionFactory(ICollectionFactory.HASH_SET_FACTORY);
		bag.put("a", "1");
		bag.put("a", "1");
		assertEquals(Collections.singletonList("1"), bag.get("a"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void serializesWithItsFactory() throws Exception {
		HashBag<String, String> bag = new HashBag<String, String>();
		bag.setCollectionFactory(ICollectionFactory.HASH_SET_FACTORY);
		bag.put("a", "1");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(bag);
		HashBag<String, String> copy = (HashBag<String, String>) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The deserialized copy still uses the set factory, so the duplicate put of "2" is
		// dropped.
		copy.put("b", "2");
		copy.put("b", "2");
		assertEquals(Collections.singletonList("1"), copy.get("a"));
		assertEquals(Collections.singletonList("2"), copy.get("b"));
	}
}
