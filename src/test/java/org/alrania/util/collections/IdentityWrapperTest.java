/*
 * Checks that IdentityWrapper compares by instance: two wrappers of one object are equal with
 * equal hash codes, wrappers of equal but distinct strings differ, and a wrapper does not equal
 * its bare object.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import org.junit.Test;

public class IdentityWrapperTest {

	@Test
	public void equalOnlyForTheSameInstance() {
		String a = new String("a");
		assertEquals(new IdentityWrapper<String>(a), new IdentityWrapper<String>(a));
		assertEquals(new IdentityWrapper<String>(a).hashCode(), new IdentityWrapper<String>(a).hashCode());
		assertFalse(new IdentityWrapper<String>(a).equals(new IdentityWrapper<String>(new String("a"))));
		assertFalse(new IdentityWrapper<String>(a).equals(a));
	}
}
