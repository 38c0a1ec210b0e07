package org.alrania.util.collections;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

/**
 * KongaSetUtils class allows easy creation of sets aka java collections framework in several ways.
 * This class has been instrumented with several helper methods designed to help create sets on
 * the fly.
 */

public final class KongaSetUtils {
	
	/**
	 * Throws even through reflection, so no instance can ever exist.
	 */
	private KongaSetUtils(){
		throw new UnsupportedOperationException();
	}
	
	/**
	 * This method allows you to create a set based on an instance of an enumeration. 
	 * This enables the caller to have a de facto set that does not contain duplicates.
	 * 
	 * @param <T> The type of the objects 
	 * @param en The enumeration of objects
	 * @return A set that contains the specified objects.
	 */
	public static <T> Set<T> asSet(Enumeration<T> en) {
		Set<T> res = new HashSet<T>();
		while( en.hasMoreElements() ) {
			res.add(en.nextElement());
		}
		return res;
	}
	
	/**
	 * Like the method above this one also allows the client to create a set based on an array of objects.
	 * 
	 * @param <T> The type of the objects
	 * @param array The array of objects
	 * @return A set that contains the specified objects.
	 */
	public static <T> Set<T> asSet(T[] array) {
		// Duplicate array entries collapse into one element, and a null array throws.
		return new HashSet<T>(Arrays.asList(array));
	}
	
	/**
	 * @param <T> The type of the object
	 * @param item The object to be added to the set.
	 * @return A set that contained the specified object.
	 */
	public static <T> Set<T> asSet(T item) {
		// A null item gives a set that holds one null element, not an empty set.
		Set<T> res = new HashSet<T>();
		res.add(item);
		return res;
	}

}
