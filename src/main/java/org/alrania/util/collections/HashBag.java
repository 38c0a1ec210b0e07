/*
 * Maps each key to a collection of values, creating that collection on the key's first put through
 * a factory that defaults to ArrayList, so duplicates are kept unless a set factory is chosen.
 * Reads through get return copies, while keySet and entrySet expose the live map.
 */
package org.alrania.util.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>
 * HashBag is implementation of a hash map where each hash maps a single
 * to a collection of objects.
 *
 */
public class HashBag <K,V> implements Serializable {

	public static final int DEFAULT_MAP_INITIAL_CAPACITY = 16;
	public static final int DEFAULT_COLLECTION_INITIAL_CAPACITY = 10;

	private Map<K, Collection<? extends V>> m_hashBag;
	private int m_initialCollectionCapacity;
	/**
	 * Used only when a key gets its first collection, so set it before putting for all collections
	 * to come from it.
	 */
	private ICollectionFactory m_collectionFactory;

	public HashBag() {
		this(DEFAULT_MAP_INITIAL_CAPACITY, DEFAULT_COLLECTION_INITIAL_CAPACITY);
	}

	public HashBag(int initialHashCapacity) {
		this(initialHashCapacity, DEFAULT_COLLECTION_INITIAL_CAPACITY);
	}

	public HashBag(int initialHashCapacity, int initialCollectionCapacity) {
		m_hashBag = new HashMap<K, Collection<? extends V>>(initialHashCapacity);
		m_initialCollectionCapacity = initialCollectionCapacity;
	}

	public void setCollectionFactory( ICollectionFactory f ) {
		m_collectionFactory = f;
	}

	public void put(K key, V value) {
		Object o = m_hashBag.get(key);
		// A missing key yields null, which fails the instanceof test, so a new collection is
		// created.
		if (o instanceof Collection) {
			((Collection<V>)o).add(value);
		} else {
			Collection<V> list = createValueCollection();
			list.add(value);
			m_hashBag.put(key, list);
		}
	}

	public void putValues(K key, Collection<? extends V> value) {
		// The caller's own collection is stored and replaces any existing one, so later changes to
		// it show through this bag.
		m_hashBag.put(key, value);
	}

	public void remove(K key) {
		m_hashBag.remove(key);
	}

	public void remove(K key, V value) {
		Collection<? extends V> list = m_hashBag.get(key);
		if (list != null) {
			list.remove(value);
			// An emptied collection drops its key, so size and contains(key) count only keys that
			// still hold values.
			if (list.isEmpty()) {
				m_hashBag.remove(key);
			}
		}
	}
	
	public List<V> get(K key) {
		final Collection<? extends V> values = m_hashBag.get(key);
		// An absent key gives an empty list rather than null, and editing the returned list leaves
		// the bag unchanged.
		return values != null ? new ArrayList<V>(values) : new ArrayList<V>();
	}
	

	public Set<K> keySet() {
		return m_hashBag.keySet();
	}

	public Set<Map.Entry<K,Collection<? extends V>>> entrySet() {
		return m_hashBag.entrySet();
	}

	public int size() {
		return m_hashBag.size();
	}

	public boolean contains(K key) {
		return m_hashBag.containsKey(key);
	}

	public boolean contains(K key, V value) {
		if (m_hashBag.containsKey(key)) {
			Collection<? extends V> values = m_hashBag.get(key);
			return values.contains(value);
		}
		return false;
	}

	public void clear() {
		m_hashBag.clear();
	}

	private Collection<V> createValueCollection() {
		if( m_collectionFactory == null ) {
			m_collectionFactory = ICollectionFactory.ARRAY_LIST_FACTORY;
		}
		return m_collectionFactory.newCollection(m_initialCollectionCapacity);
	}
}
