package org.alrania.util.collections;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A two-level map (key1 -> key2 -> value). When synchronized, Hashtable is used at both levels, so
 * null keys and values are rejected there. Compound operations such as put still aren't atomic.
 */
public class MapMap<K, L, V> implements Serializable {

	private static final int DEFAULT_MAP_INITIAL_CAPACITY = 16;

	/** The mapping of maps */
	private Map<K, Map<L, V>> m_mapmap;

	/** Whether this map is synchronized or not */
	private boolean m_isSynchronized;

	private int m_initialMapCapacity;

	public MapMap() {
		this(DEFAULT_MAP_INITIAL_CAPACITY, false);
	}

	public MapMap(boolean isSynchronized) {
		this(DEFAULT_MAP_INITIAL_CAPACITY, isSynchronized);
	}

	public MapMap(int initialMapCapacity) {
		this(initialMapCapacity, false);
	}

	/**
	 * The same capacity is used for the outer map and for every inner map that put creates.
	 */
	public MapMap(int initialMapCapacity, boolean isSynchronized) {
		if (isSynchronized) {
			m_mapmap = new Hashtable<K, Map<L, V>>(initialMapCapacity);
		} else {
			m_mapmap = new HashMap<K, Map<L, V>>(initialMapCapacity);
		}
		m_isSynchronized = isSynchronized;
		m_initialMapCapacity = initialMapCapacity;
	}

	/**
	 * Puts an entry into this key-reference pair. Since this is a map o f maps, we create a new map
	 * upon request and entry is put into the map that key1 represents.
	 *
	 * @param key1 The key of the map that is to contain the entry.
	 * @param key2 The key of the entry.
	 * @param value The value of the entry.
	 *
	 * @return Old value of the entry.
	 */
	public V put(K key1, L key2, V value) {

		// get the map referenced by key1
		Map<L, V> map = m_mapmap.get(key1);

		// if null; means we have to create it.
		if (map == null) {
			// Inner maps are created only on the first put for key1, so contains(key1) is false
			// until then.
			map = createMap();
			m_mapmap.put(key1, map);
		}

		return map.put(key2, value);
	}

	/**
	 * Gets an entry from this key-reference pair. We first need to get the map that the key1 is pointing at.
	 * If this map is null (i.e., key1 is not in the map of maps) then we can return null now; If there is indeed
	 * a map we proceed to get the value for key2. If key2 is not in the map, the get method return null.
	 *
	 * @param key1 The key of the map that is to contain the entry.
	 * @param key2 The key of the entry.
	 *
	 * @return Value of the entry in the given key-reference pair, null if none.
	 */
	public V get(K key1, L key2) {

		Map<L, V> m = m_mapmap.get(key1);
		return (m == null) ? null : m.get(key2);
	}

	/**
	 * An inner map left empty is kept, so contains(key1) stays true after its last entry is
	 * removed.
	 */
	public V remove(K key1, L key2) {

		Map<L, V> m = m_mapmap.get(key1);
		return (m == null) ? null : m.remove(key2);
	}

	/**
	 * Removes the map that the key is pointing at from this MapMap. The removed map itself is not cleared.
	 *
	 * @param key The key of the map to be removed.
	 *
	 * @return the map that is removed from the MapMap, null if none.
	 */
	public Map<L, V> remove(K key) {
		return m_mapmap.remove(key);
	}

	/**
	 * Returns the map that key1 is pointing at.
	 *
	 * @param key1 The key of the map to be returned.
	 *
	 * @return value of the map in the given key-reference pair, null if none.
	 */
	public Map<L, V> get(K key1) {
		return m_mapmap.get(key1);
	}

	/**
	 * Puts a map into this key-reference pair.
	 *
	 * @param key1 The key for the map.
	 * @param map The map.
	 *
	 * @return Old value of the map
	 */
	public Map<L, V> put(K key1, Map<L, V> map) {
		// Stores the caller's map as it is, unlike put(key1, key2, value), which creates inner
		// maps that match the synchronization setting.
		return m_mapmap.put(key1, map);
	}

	/**
	 * Removes all of the values from this MapMap. The references of all the keys are deleted from the key map.
	 */
	public void clear() {

		// Also clears each inner map, so maps handed out earlier by get(key1) are emptied too. A
		// null inner map stored by put(key1, map) throws here.
		for (Iterator<K> it1 = m_mapmap.keySet().iterator(); it1.hasNext();) {
			Map<L, V> map = m_mapmap.get(it1.next());
			map.clear();
			it1.remove();
		}
	}

	/**
	 * Returns a set view of the keys contained in this map.
	 *
	 * @return the set of keys.
	 */
	public Set<K> keySet() {
		return m_mapmap.keySet();
	}

	/**
	 * Returns a set view of the entries contained in this map.
	 *
	 * @return the set of entries of the form key = <key1> value = <map of key2 to value>
	 */
	public Set entrySet() {
		return m_mapmap.entrySet();
	}

	/**
	 * Returns the current size of this MapMap.
	 *
	 * @return The size of the map.
	 */
	public int size() {
		return m_mapmap.size();
	}

	/**
	 * Returns true if this MapMap contains the given key.
	 *
	 * @param key1 The key to be checked.
	 * @return true if the map contains the key.
	 */
	public boolean contains(Object key1) {
		return m_mapmap.containsKey(key1);
	}

	/**
	 * Returns true if this MapMap contains the given key.
	 *
	 * @param key1 The first part of the key to be checked.
	 * @param key2 The second part of the key to be checked.
	 * @return true if MapMap contains the key.
	 */
	public boolean contains(K key1, L key2) {
		Map<L, V> map = get(key1);

		return (map != null) ? map.containsKey(key2) : false;
	}

	/*
	 * Creates an inner map, synchronized if this MapMap is.
	 *
	 * @return The map created.
	 */
	private Map<L, V> createMap() {

		// Each call returns a new map, never shared between keys.
		return m_isSynchronized ? new Hashtable<L, V>(m_initialMapCapacity) : new HashMap<L, V>(m_initialMapCapacity);
	}

}
