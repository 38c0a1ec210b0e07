package org.alrania.util.lang;

/**
 * Represents an object capable of converting instances of a certain type into String representations.
 *
 * @param <T> the generic type of this factory.
 */
public interface IStringFactory<T> {

	/**
	 * Returns the String representation of the specified object.
	 * 
	 * @param object the object whose String representation should be returned.
	 * @return the String representation of the specified object.
	 */
	public String toString(T object);
}
