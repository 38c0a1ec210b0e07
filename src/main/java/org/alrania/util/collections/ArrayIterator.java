/*
 * Iterates an array from index 0 upward without changing it: next returns the current element and
 * advances the cursor, and remove is refused.
 */
package org.alrania.util.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator<T> implements Iterator<T> {
	private final T[] m_items;
	private final int m_length;
	private int m_currentIndex;

	public ArrayIterator(T[] items) {
		m_items = items;
		// The length is fixed here, and a null array throws NullPointerException at this point.
		m_length = items.length;
		m_currentIndex = 0;
	}

	@Override
	public boolean hasNext() {
		if (m_currentIndex < m_length) {
			return true;
		}
		return false;
	}

	@Override
	public T next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return m_items[m_currentIndex++];
	}

	@Override
	public void remove() {
		throw new UnsupportedOperationException();
	}

}
