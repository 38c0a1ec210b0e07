/*
 * Checks KongaClassUtils against classes in the unnamed package, nested classes and JDK classes:
 * the class name without its package, given a class or an instance, and the lookup of a
 * constructor by one parameter type or with no parameters.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Constructor;
import java.util.HashMap;

import org.alrania.util.lang.KongaClassUtils;
import org.junit.Test;

/**
 * In the unnamed package, so that a class without a package can be named.
 */
public class KongaClassUtilsTest {

	/**
	 * Two has no no-argument constructor and two constructors, one taking only a String, so each
	 * lookup below has one match to find and one to miss.
	 */
	public static class Two {
		public Two(Integer i, String s) {
		}

		public Two(String s) {
		}
	}

	@Test
	public void namesAClassWithoutItsPackage() {
		assertEquals("KongaClassUtilsTest", KongaClassUtils.getClassNameWithoutPackage(KongaClassUtilsTest.class));
		assertEquals("KongaClassUtilsTest$Two", KongaClassUtils.getClassNameWithoutPackage(Two.class));
		assertEquals("HashMap", KongaClassUtils.getClassNameWithoutPackage(new HashMap<String, String>()));
	}

	@Test
	public void findsOnlyAOneParameterConstructor() {
		Constructor<?> ctor = KongaClassUtils.getSingleArgumentConstructor(Two.class, String.class);
		assertArrayEquals(new Class<?>[] {String.class}, ctor.getParameterTypes());
		// The (Integer, String) constructor does not match, because only a constructor whose sole
		// parameter is Integer would.
		assertNull(KongaClassUtils.getSingleArgumentConstructor(Two.class, Integer.class));
		assertNotNull(KongaClassUtils.getSingleArgumentConstructor(StringBuilder.class, String.class));
	}

	@Test
	public void findsTheNoArgumentConstructor() {
		assertEquals(0, KongaClassUtils.getNoArgumentConstuctor(HashMap.class).getParameterTypes().length);
		assertNull(KongaClassUtils.getNoArgumentConstuctor(Two.class));
	}
}
