package org.alrania.util.lang;

import java.lang.reflect.Constructor;

/**
 * A small utility class that contains utility methods useful when dealing with
 * classes in Java.
 *
 */
public class KongaClassUtils {

	/**
	 * A private constructor, creating instances of this class should not be
	 * possible.
	 */
	private KongaClassUtils() {}

	/**
	 * Returns the class name without the package name, from the specified object.
	 * 
	 * @param obj the object whose class name should be retrieved.
	 * @return the name of the class of the specified object.
	 */
	public static String getClassNameWithoutPackage(Object obj) {
		// A null object gives an empty string rather than an exception.
		if (obj == null) {
			return "";
		}
		return getClassNameWithoutPackage(obj.getClass());
	}

	/**
	 * Returns the class name without the package name, from the specified Class object.
	 * 
	 * @param cls the Class object whose name should be retrieved.
	 * @return the name of the class of the specified object.
	 */
	public static String getClassNameWithoutPackage(Class cls) {
		if (cls == null) {
			return "";
		}
		String sFullName = cls.getName();
		// Everything after the last dot, so "a.b.Outer$Inner" gives "Outer$Inner" and a class in
		// the unnamed package keeps its whole name.
		return sFullName.substring(sFullName.lastIndexOf('.') + 1);
	}

	/**
	 * Returns the first public constructor of the specified class that declares a single
	 * parameter whose type is assignable from the specified parameter class, or null
	 * if there is no such constructor.
	 * 
	 * @param clazz the class whose constructors are searched.
	 * @param paramClass the class that a constructor parameter must accept.
	 * @return the matching constructor, or null if none was found.
	 */
	public static Constructor<?> getSingleArgumentConstructor(Class<?> clazz, Class<?> paramClass) {
		for (Constructor<?> ctor : clazz.getConstructors()) {
			Class<?>[] argClasses = ctor.getParameterTypes();
			// isAssignableFrom is called on the parameter type, so a constructor taking Object
			// matches every paramClass.
			if (argClasses.length == 1 && argClasses[0].isAssignableFrom(paramClass)) {
				return ctor;
			}
		}
		return null;
	}

	/**
	 * This method will retrieve the no argument constructor from the specified class.
	 * It will return null if no such constructor is available.
	 * 
	 * @param clazz the class whose constructor we are interested in.
	 * @return the no argument constructor as specified above.
	 */
	public static Constructor<?> getNoArgumentConstuctor(Class<?> clazz) {
		// Only public constructors are searched, so a private or protected no-argument constructor
		// yields null.
		for (Constructor<?> ctor : clazz.getConstructors()) {
			if (ctor.getParameterTypes().length == 0) {
				return ctor;
			}
		}
		return null;
	}
}
