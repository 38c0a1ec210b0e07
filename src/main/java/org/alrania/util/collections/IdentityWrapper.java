/*
 * Wraps an object so hashed collections compare it by reference: equality needs the same instance
 * and the hash is its identity hash, so equal but distinct objects stay apart.
 */
package org.alrania.util.collections;

public class IdentityWrapper<T> {

	private T m_object;

	public IdentityWrapper(T object) {
		m_object = object;
	}

	public T getObject() {
		return m_object;
	}

	@Override
	public boolean equals(Object obj) {
		if( (obj instanceof IdentityWrapper) && (((IdentityWrapper<?>)obj).m_object == m_object) ) {
			return true;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(m_object);
	}

	@Override
	public String toString() {
		return (m_object == null) ? null : m_object.toString();
	}
}
