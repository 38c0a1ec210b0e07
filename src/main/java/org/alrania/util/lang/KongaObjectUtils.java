package org.alrania.util.lang;

/**
 * At this point, this is just a small final class with a couple of utility
 * names.
 * 
 */
public final class KongaObjectUtils {

	/**
	 * Private default constructor for that class that should never be
	 * instantiated.
	 */
	private KongaObjectUtils() {
		// Throwing here also stops reflective construction, not just ordinary calls.
		throw new UnsupportedOperationException();
	}

	/**
	 * This methods returns <span style="font-style: italic;">true</span> if the two objects are
	 * considered equal and <span style="font-style: italic;">false</span> otherwise.<br>
	 * <b>Deep</b> equality is NOT taken into account in this method and only the results of the
	 * <i>equals</i> method is taken into account.<br>
	 * The only special case is if any of the values is null, the only result returned by this
	 * method is <span style="font-style: italic;">true</span> if <b>both</b> arguments are null
	 * and <span style="font-style: italic;">false</span> in all other cases.
	 * 
	 * @param obj1 the first object to be compared.
	 * @param obj2 the second object to be compared.
	 * @return true if the objects are to be considered equal, false otherwise (not the
	 * same as unequal in case of null values).
	 */
	public static final boolean areEqual(Object obj1, Object obj2) {
		// This must check for null first, because obj1.equals would throw on a null receiver; a
		// null obj2 is left to equals, which returns false.
		return (obj1 == null) ? (obj2 == null) : obj1.equals(obj2);
	}
}
