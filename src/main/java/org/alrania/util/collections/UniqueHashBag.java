package org.alrania.util.collections;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * UniqueHashBag is a generic container class that allows to contain a set of 
 * unique objects per key. This container class ensures that no duplicate 
 * objects are added to the internal constructs.
 * <p>
 * The default size of the container hash is initially set to 16 which should be sufficient for data 
 * sets smaller than that starting to increase after that until the load factor is 
 * above 0.75 and basically increasing in multiple of two after that.
 * The default initial size of the set per hash is 10.
 *
 */

public class UniqueHashBag<K,V> {

	/** The default initial size of the underlying map */
	public static final int DEFAULT_MAP_INITIAL_CAPACITY = 16;

	/** The default initial size of each set */
	public static final int DEFAULT_SET_INITIAL_CAPACITY = 10;

	/** The data set of this object */
	private Map<K, Set<? extends V>> m_hashBag;

	/** Data needed for the contained set */
	private int m_initialSetCapacity;

	/**
	 * A default constructor
	 */
	public UniqueHashBag() {
		this(DEFAULT_MAP_INITIAL_CAPACITY, DEFAULT_SET_INITIAL_CAPACITY);
	}

	/**
	 * Constructor that can be used to specify the initial size of the underlying map.
	 *
	 * @param initialHashCapacity The initial number of bucket in the map.
	 */
	public UniqueHashBag(int initialHashCapacity) {
		this(initialHashCapacity, DEFAULT_SET_INITIAL_CAPACITY);
	}

	/**
	 * Constructor that can be used to specify the initial size of the underlying map and sets.
	 *
	 * @param initialHashCapacity The initial number of buckets in the hash.
	 * @param initialSetCapacity The initial capacity of each set of the hashes.
	 */
	public UniqueHashBag(int initialHashCapacity, int initialSetCapacity) {

		m_hashBag = new HashMap<K, Set<? extends V>>(initialHashCapacity);
		m_initialSetCapacity = initialSetCapacity;
	}

	/**
	 * Associated the specified value to for the specified hash key. 
	 *
	 * @param key The key used to link to the values
	 * @param value The value to keep an association with key.
	 */
	public void put(K key, V value) {

		// An existing set absorbs the value, and duplicate values are dropped by Set.add.
		Object o = m_hashBag.get(key);
		if (o instanceof Set) {
			((Set<V>)o).add(value);
		} else {
			Set<V> set = createSet();
			set.add(value);
			m_hashBag.put(key, set);
		}
	}

	/**
	 * Associates a whole set with the specified key.
	 *
	 * @param key The key to associate with the set of values.
	 * @param value The whole set of values to associate with the specified key.
	 */
	public void putSet(K key, Set<? extends V> value) {
		// Stores the caller's set itself. A later put on this key adds into it, and fails if the
		// set is read-only.
		m_hashBag.put(key, value);
	}

	/**
	 * Removes the entire set associated with a key.
	 *
	 * @param key The key of the set.
	 */
	public void remove(K key) {
		m_hashBag.remove(key);
	}

	/**
	 * This method removes a value from a set that is associated with a given key.
	 *
	 * @param key The key of the set.
	 * @param value The value to be removed.
	 */
	public void remove(K key, V value) {

		Set<? extends V> set = m_hashBag.get(key);

		if (set != null) {
			set.remove(value);
			// Empty sets are dropped, so contains(key) and isEmpty only reflect keys that still
			// have values.
			if (set.isEmpty())
				m_hashBag.remove(key);
		}
	}

	/**
	 * Gets the set of Objects contained at the given key.
	 * 
	 * @param key
	 *            The key of the set to retrieve.
	 * @return The set associated with the given key.
	 */
	public Set<? extends V> get(K key) {
		// Returns the live internal set, or null for an unknown key, so changing it changes this
		// bag.
		return m_hashBag.get(key);
	}

	/**
	 * @return The set of hashed keys in the data set.
	 */
	public Set<K> keySet() {
		return m_hashBag.keySet();
	}

	/**
	 * @return The set of entries of the data set.
	 */
	public Set entrySet() {
		return m_hashBag.entrySet();
	}

	/**
	 * @return The size of the data set.
	 */
	public int size() {
		return m_hashBag.size();
	}

	/**
	 * @return True if the current object has no values associated with it.
	 */
	public boolean isEmpty() {
		return m_hashBag.isEmpty();
	}

	/**
	 * @param key The key to check for existence in this object.
	 * @return True if the object contains an association for the given key.
	 */
	public boolean contains(K key) {
		return m_hashBag.containsKey(key);
	}

	/**
	 * Removes all the data in the current object.
	 */
	public void clear() {
		m_hashBag.clear();
	}

	/*
	 * @return A Set with the configured initial capacity.
	 */
	private Set<V> createSet() {
		return new HashSet<V>(m_initialSetCapacity);
	}
}
