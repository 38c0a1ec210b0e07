package org.alrania.util.lang;

import java.io.File;

/**
 * This very small set of utilities is intended to help developers get system-wide properties very
 * easily without actually having to call the {@link System#getProperty(String)} method every time.
 * <p>
 * This class contains a very small set of useful information and is not azailable for user
 * modification; this class will allow read operations only.
 * <p>
 * These values are directly absorbed from top-level calls to {@link System#getProperty(String)} and
 * other related methods.
 * 
 */
public final class KongaSystemUtils {

	/**
	 * We need to avoid instantiating this class.
	 */
	private KongaSystemUtils() {
		throw new UnsupportedOperationException();
	}

	/**
	 * The value that is indicative as to whether this is Java 1.6 or not.
	 */
	public static final boolean IS_JAVA_1_6 = JavaVersion.INSTANCE.is_1_6();

	/**
	 * This is the home directory of the user and it is a direct file object. It should help avoid
	 * many "new File(<userhome>")" and similar calls.
	 */
	public static final File USER_HOME = new File(System.getProperty("user.home", ""));

	/**
	 * This simple singleton holds a single notion of what is the version of
	 * the Java Virtual Machine under which this code is executing now.
	 * 
	 */
	private static class JavaVersion {

		/**
		 * The only instance that can be held by this singleton structure and that would actually
		 * provide useful information.
		 */
		private static final JavaVersion INSTANCE = new JavaVersion();

		private String m_version = System.getProperty("java.version");

		/**
		 * The default constructor.
		 */
		private JavaVersion() {
			// This repeats the field initializer above so that a null property can be replaced
			// with an empty string before startsWith is called.
			m_version = System.getProperty("java.version");
			if (m_version == null) {
				m_version = "";
			}
		}

		/**
		 * Returns true if the version of Java used is a Java 1.6 series version.
		 * 
		 * @return true if the version of Java used is a Java 1.6 series version.
		 */
		public boolean is_1_6() {
			// Only "1.6" prefixes match; for example "1.6.0_45" gives true and "1.7.0" gives
			// false.
			return m_version.startsWith("1.6");
		}
	}
}
