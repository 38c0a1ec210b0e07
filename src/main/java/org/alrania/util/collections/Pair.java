package org.alrania.util.collections;

import java.util.Comparator;

import org.alrania.util.lang.KongaObjectUtils;

/**
 * This class represents a pair of objects.
 * 
 * @param <K> The type of the first element of the pair.
 * @param <V> The type of the second element of the pair.
 */
public final class Pair<K, V> {
	
	/**
	 * The first element of the pair.
	 */
	private final K m_first;
	/**
	 * The second element of the pair.
	 */
	private final V m_second;
	
	/**
	 * Creates a new Pair using the specified values as the first and second element of the pair. 
	 * @param first The first element of the pair.
	 * @param second The second element of the pair.
	 */
	public Pair(K first, V second) {
		m_first = first;
		m_second = second;
	}
	
	/**
	 * Returns the first element of the pair.
	 * @return the first element of the pair.
	 */
	public K getFirst() {
		return m_first;
	}
	
	/**
	 * Returns the second element of the pair.
	 * @return the second element of the pair.
	 */
	public V getSecond() {
		return m_second;
	}
	
	/**
	 * Elements are compared with KongaObjectUtils.areEqual, which hashCode must stay consistent
	 * with.
	 */
	@Override
	public boolean equals(Object obj) {
	
		if( obj == this )
			return true;
		
		if( obj instanceof Pair ) {
			Pair that = (Pair)obj;
			if( KongaObjectUtils.areEqual(this.m_first, that.m_first) &&
				KongaObjectUtils.areEqual(this.m_second, that.m_second) ) {
				return true;
			}
		} else {
			return false;
		}
		
		return false;
	}
	
	@Override
	public int hashCode() {
		// Example: first and second both null gives 31 * (31 * 17) = 16337.
		int hash = 17;
		hash = 31 * hash + (m_first == null ? 0 : m_first.hashCode());
		hash = 31 * hash + (m_second == null ? 0 : m_second.hashCode());
		return hash;
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("[first: ");
		sb.append(m_first);
		sb.append("] [second: ");
		sb.append(m_second);
		sb.append("]");
		
		return sb.toString();
	}

	/**
	 * Returns a new Comparator that can be used to compare 2 pairs based on their first values.
	 * @return A new Comparator that can be used to compare 2 pairs based on their first values.
	 */
    public static <T extends Comparable<T>,V> Comparator<Pair<T,V>> compareFirst() {
        return new Comparator<Pair<T,V>>() {
            @Override
			public int compare(Pair<T,V> o1, Pair<T,V> o2) {
                // Null first values throw NullPointerException. Pairs are compared only by first,
                // so a sort is stable with respect to second.
                return o1.m_first.compareTo(o2.m_first);
            }
        };
    }
    
	/**
	 * Returns a new Comparator that can be used to compare 2 pairs based on their second values.
	 * @return A new Comparator that can be used to compare 2 pairs based on their second values.
	 */
    public static <T, V extends Comparable<V>> Comparator<Pair<T,V>> compareSecond() {
        return new Comparator<Pair<T,V>>() {
            @Override
			public int compare(Pair<T,V> o1, Pair<T,V> o2) {
                // Null second values throw NullPointerException.
                return o1.m_second.compareTo(o2.m_second);
            }
        };
    }
}
