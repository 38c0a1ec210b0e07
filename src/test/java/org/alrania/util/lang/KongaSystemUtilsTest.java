/*
 * Checks that IS_JAVA_1_6 matches a java.version starting with "1.6" and that USER_HOME is the
 * user.home directory.
 */
package org.alrania.util.lang;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;

public class KongaSystemUtilsTest {

	@Test
	public void readsTheJavaVersionAndUserHome() {
		assertEquals(System.getProperty("java.version").startsWith("1.6"), KongaSystemUtils.IS_JAVA_1_6);
		assertEquals(new File(System.getProperty("user.home")), KongaSystemUtils.USER_HOME);
	}
}
