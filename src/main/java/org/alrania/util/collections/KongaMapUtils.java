package org.alrania.util.collections;

import java.util.Iterator;
import java.util.Map;

/**
 * This class provides a series of utility methods that complement the 
 * functionality of {@link Map}s.
 */
public class KongaMapUtils {

	/**
	 * Ensures that the constructor is hidden.
	 */
	private KongaMapUtils() {
	}

	/**
	 * The 2 specified maps are considered equal if they contain the same map-entries. 
	 * 
	 * @param map1 The one map.
	 * @param map2 The other map.
	 * @return True them 2 maps are thought to be equal.
	 */
	public static boolean equals(final Map<?, ?> map1, final Map<?, ?> map2) {

		// Both maps must be non-null. Equal sizes plus every key of map1 matching in map2 means
		// the key sets are equal.
		final int n = map1.size();
		if (n != map2.size())
			return false;

		Object key, value1, value2;
		boolean eq = true;

		key = value1 = value2 = null;

		for (Iterator<?> it = map1.keySet().iterator(); it.hasNext();) {

			key = it.next();
			value1 = map1.get(key);
			value2 = map2.get(key);

			// A key mapped to null in map1 throws NullPointerException on equals, and a null value
			// in map2 counts as unequal.
			if (value2 == null)
				eq = false;
			else if (!value1.equals(value2))
				eq = false;

			if (!eq)
				break;
		}

		return eq;
	}

	/**
	 * This method will reverse all the entries in a map.
	 * 
	 * @param <K> The type of the keys of the original map
	 * @param <V> The type of the keys of the resulting map.
	 * @param original The original map with the map entries
	 * @param reversed The destination map object
	 * @return The reversed map object.
	 */
	public static <K, V> Map<V, K> reverse(final Map<K, V> original, final Map<V, K> reversed) {

		// Values become keys, so duplicate values collapse and the last one iterated wins. Fills
		// and returns the given map and creates none.
		for (Map.Entry<K, V> entry : original.entrySet()) {

			reversed.put(entry.getValue(), entry.getKey());
		}

		return reversed;
	}
}
