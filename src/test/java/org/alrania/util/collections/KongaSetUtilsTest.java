/*
 * Checks that KongaSetUtils.asSet builds a set from an enumeration, an array or a single value,
 * with duplicates dropped.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class KongaSetUtilsTest {

	@Test
	public void buildsSetsWithoutDuplicates() {
		Set<String> ab = new HashSet<String>(Arrays.asList("a", "b"));
		// The input a, b, a yields the two-element set {a, b}.
		assertEquals(ab, KongaSetUtils.asSet(Collections.enumeration(Arrays.asList("a", "b", "a"))));
		assertEquals(ab, KongaSetUtils.asSet(new String[] {"b", "a", "b"}));
		assertEquals(Collections.singleton("a"), KongaSetUtils.asSet("a"));
	}
}
