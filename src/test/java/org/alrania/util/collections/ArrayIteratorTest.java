/*
 * Checks that ArrayIterator returns the array elements in index order, then throws
 * NoSuchElementException past the end and refuses remove.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ArrayIteratorTest {

	@Test
	public void iteratesInIndexOrderAndStopsAtTheEnd() {
		ArrayIterator<String> it = new ArrayIterator<String>(new String[] {"a", "b"});
		assertEquals("a", it.next());
		assertEquals("b", it.next());
		assertFalse(it.hasNext());
		try {
			it.next();
			fail();
		} catch (NoSuchElementException expected) {
		}
		// remove is refused even after elements were returned.
		try {
			it.remove();
			fail();
		} catch (UnsupportedOperationException expected) {
		}
	}
}
