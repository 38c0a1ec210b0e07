/*
 * Checks that areEqual treats two nulls as equal, compares non-null values with equals, and finds
 * null and a value unequal.
 */
package org.alrania.util.lang;

import static org.junit.Assert.*;

import org.junit.Test;

public class KongaObjectUtilsTest {

	@Test
	public void comparesWithNulls() {
		assertTrue(KongaObjectUtils.areEqual(null, null));
		assertTrue(KongaObjectUtils.areEqual("a", new String("a")));
		assertFalse(KongaObjectUtils.areEqual(null, "a"));
		assertFalse(KongaObjectUtils.areEqual("a", null));
	}
}
