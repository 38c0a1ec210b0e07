package org.alrania.util.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * This is an utility class provided as an extension to {@link Arrays} and aims
 * to provide similar functionality for {@link List}s.
 */
public class KongaListUtils {

	/*
	 * Hide the constructor
	 */
	private KongaListUtils() {
	}

	/**
	 * Adds an object to a list if that object is not already in that list. The first
	 * parameter has to be a "subclass" of the second parameter. If the "object" is
	 * null there is no point in adding it ... so the "operation" is treated as a
	 * no-op.
	 * 
	 * @param <S> The type of the base class of the member-list.
	 * @param <T> The type of the member to be added to the list.
	 * @param object The object to be added to the list.
	 * @param list The list to add the member to.
	 * @return True is the object was added to the list.
	 */
	public static <S, T extends S> boolean addUniqueElement(final T object, final List<S> list) {
		// Null objects are never added and return false, the same as an element already present.
		if (object == null) {
			return false;
		}
		if (list == null) {
			return false;
		}

		// contains() is a linear scan on lists like ArrayList, so adding n unique elements costs
		// O(n²).
		if (!list.contains(object)) {
			list.add(object);
			return true;
		}

		return false;
	}

	/**
	 * Converts the specified items into a List.
	 * 
	 * @param           <T> The type of the list to be crated and the type of the elements to be added.
	 * @param items The items to convert.
	 * @return A new List with the specified items.
	 */
	public static <T> List<T> asList(final T... items) {
		// Copies into an ArrayList so the result can grow, unlike the fixed-size view from
		// Arrays.asList.
		return new ArrayList<T>(Arrays.asList(items));
	}

	/**
	 * Converts the specified Iterator into a List.
	 * 
	 * @param <T>      The type of the list to be crated and the type of the elements to be added.
	 * @param iterator The Iterator to convert.
	 * @return A new List with the data from the Iterator.
	 */
	public static <T> List<T> asList(final Iterator<T> iterator) {
		final List<T> list = new ArrayList<T>();
		while (iterator.hasNext()) {
			list.add(iterator.next());
		}
		return list;
	}	

	/**
	 * Converts the specified Iterable into a List. This is a shortcut method that
	 * does not need this annoying conversion to Iterator.
	 * 
	 * @param <T>      The type of the list to be crated and the type of the elements to be added.
	 * @param iterable The Iterable to convert.
	 * @return A new List with the data from the Iterable.
	 */
	public static <T> List<T> asList(final Iterable<T> iterable) {
		final List<T> list = new ArrayList<T>();
		for (T next : iterable)
			list.add(next);
		return list;
	}

	/**
	 * This method adds all the elements from the first list to the second as long as they do not already exist there.
	 * 
	 * @param <S> The type of the base class of the member-list.
	 * @param <T> The type of the member to be added to the list.
	 * @param newElements The elements to be added to the destination list.
	 * @param list The resulting list, to which any unique elements are added.
	 */
	public static <S, T extends S> void addUniqueElements(final List<T> newElements, final List<S> list) {
		addLists(newElements, list, false);
	}

	/**
	 * This method adds all the elements from the first list to the second. 
	 * 
	 * @param <S> The type of the base class of the member-list.
	 * @param <T> The type of the member to be added to the list.
	 * @param newElements The elements to be added to the destination list.
	 * @param list The resulting list, to which all members are to be added.
	 * @param bAddDuplicates Wether or not to add duplicate only unique elements are added.
	 */
	public static <S, T extends S> void addLists(final List<T> newElements, final List<S> list, final boolean bAddDuplicates) {
		if (list == null) {
			return;
		}

		if (newElements == null) {
			return;
		}

		// Each element is checked against the list as it grows, so duplicates inside newElements
		// are also added only once.
		if (!bAddDuplicates) {
			for (T element : newElements) {
				if (!list.contains(element)) {
					list.add(element);
				}
			}
		} else {
			/*
			 * Add all the values don't check if entry existed already ...
			 */
			list.addAll(newElements);
		}
	}

	/**
	 * Adds an array of elements to a list. The first parameter has to be a "subclass" of the second parameter.
	 *  
	 * @param <S> The type of the base class of the member-list.
	 * @param <T> The type of the member to be added to the list.
	 * @param objects The objects to be added to the list.
	 * @param list The list onto which to add the objects.
	 */
	public static <S, T extends S> void addFromArray(final T[] objects, final List<S> list) {

		if (list == null) {
			return;
		}
		if (objects == null) {
			return;
		}

		// Adds every element, including nulls and duplicates, unlike addUniqueElement.
		for (int i = 0; i < objects.length; i++) {
			list.add(objects[i]);
		}
	}

	/**
	 * This method prints a formatted string of the specified list.
	 * 
	 * @param list The list to be printed.
	 * @return A formatted string of the specified list.
	 */
	public static String toString(final List list) {
		return toString(list, ", "); //$NON-NLS-1$
	}

	/**
	 * This method prints a formatted string of the specified list.
	 *  
	 * @param list The list to be printed.
	 * @param sSeparator A string placed between each element of the list.
	 * @return A formatted string of the specified list.
	 */
	public static String toString(final List<?> list, final String sSeparator) {

		// Example: [a, b] with ", " gives "{ a, b}", with a space after the brace but none before
		// the closing one.
		String s = null;
		if (list != null) {

			StringBuffer sb = new StringBuffer("{ "); //$NON-NLS-1$
			int n = 0;
			for (Iterator<?> it = list.iterator(); it.hasNext(); ++n) {

				if (n > 0)
					sb.append(sSeparator);
				sb.append(it.next());
			}
			sb.append("}"); //$NON-NLS-1$
			s = sb.toString();
		} else {
			s = "<null>"; //$NON-NLS-1$
		}
		return s;
	}
}
