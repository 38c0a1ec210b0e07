package org.alrania.util.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

/**
 * Base interface to help with dynamically selecting collection classes to use
 * on the fly. The client would implement an instance of ICollectionFactory and
 * pass that to a collection holder such as HashBag.
 *
 */
public interface ICollectionFactory extends Serializable {
	/**
	 * Shared stateless factories; each call returns a new, empty collection. Factories are
	 * serializable, since a HashBag keeps its factory.
	 */
	public static ICollectionFactory ARRAY_LIST_FACTORY = new ICollectionFactory() {
		public <T> Collection<T> newCollection() {
			return new ArrayList<T>();
		}
		public <T> Collection<T> newCollection(int initialCapacity) {
			return new ArrayList<T>(initialCapacity);
		}
	};
	public static ICollectionFactory HASH_SET_FACTORY = new ICollectionFactory() {
		public <T> Collection<T> newCollection() {
			return new HashSet<T>();
		}
		public <T> Collection<T> newCollection(int initialCapacity) {
			return new HashSet<T>(initialCapacity);
		}
	};

	/**
	 * Implementations must return a new mutable collection on each call, because HashBag adds into
	 * it.
	 */
	public <T> Collection<T> newCollection();

	public <T> Collection<T> newCollection(int initialCapacity);

}
