/*
 * Checks KongaEnum: each value gets an index in construction order within its own class, lookups
 * by index return the same instance or null when out of range, each class lists only its own
 * values, and deserialization gives back the existing instance.
 */
package org.alrania.util.lang;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class KongaEnumTest {

	/**
	 * Three values, so indexes 0 to 2; Size has its own single value at index 0 to show that
	 * classes are counted apart.
	 */
	static final class Color extends KongaEnum {
		static final Color RED = new Color();
		static final Color GREEN = new Color();
		static final Color BLUE = new Color();

		private Color() {
			super(Color.class);
		}
	}

	static final class Size extends KongaEnum {
		static final Size SMALL = new Size();

		private Size() {
			super(Size.class);
		}
	}

	@Test
	public void valuesAreIndexedInConstructionOrder() {
		assertEquals(0, Color.RED.getIndex());
		assertEquals(2, Color.BLUE.getIndex());
		assertSame(Color.GREEN, Color.RED.fromIndex(1));
		assertSame(Color.BLUE, KongaEnum.fromIndex(Color.class, 2));
		assertArrayEquals(new KongaEnum[] {Color.RED, Color.GREEN, Color.BLUE}, Color.RED.getAllValues());
		assertArrayEquals(new KongaEnum[] {Size.SMALL}, KongaEnum.getAllValues(Size.class));
	}

	@Test
	public void outOfRangeIndexGivesNull() {
		// Index 3 is one past BLUE and -1 is below RED, and both give null.
		assertNull(Color.RED.fromIndex(3));
		assertNull(KongaEnum.fromIndex(Color.class, -1));
	}

	@Test
	public void deserializationGivesTheSameInstance() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(Color.GREEN);
		out.close();
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// assertSame, not assertEquals: reading the value back must give the constant itself.
		assertSame(Color.GREEN, read);
	}
}
