/*
 * Checks how NamespacePrefixMap binds prefixes to namespaces and uses those bindings to expand
 * qualified names and collapse expanded names. Every name is built with one non-conforming
 * XmlNameFactory.
 */
package org.alrania.util.xml;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class NamespacePrefixMapTest {

	private final XmlNameFactory m_factory = XmlNameFactory.nonConforming();

	@Test
	public void expandsAndCollapsesPrefixedNames() {
		NamespacePrefixMap map = new NamespacePrefixMap();
		map.add("x", "urn:x");
		// Both prefixes bind urn:x; x is listed first, and x is the prefix that collapse picks.
		map.add("y", "urn:x");
		assertEquals("urn:x", map.getNamespaceURI("x"));
		assertEquals(Arrays.asList("x", "y"), map.getPrefixes("urn:x"));

		IExpandedName expanded = map.expand(m_factory.newQualifiedName("x", "Root"), m_factory);
		assertEquals(m_factory.newExpandedName("urn:x", "Root"), expanded);
		assertEquals("x:Root", map.collapse(expanded, m_factory).toString());
		// A namespace with no bound prefix collapses to the bare local name, and an unbound prefix
		// expands with a null namespace instead of failing.
		assertEquals("Root", map.collapse(m_factory.newExpandedName("urn:unknown", "Root"), m_factory).toString());
		assertNull(map.expand(m_factory.newQualifiedName("z", "Root"), m_factory).getNamespace());
	}

	@Test
	public void anEmptyPrefixMapsTheDefaultNamespace() {
		NamespacePrefixMap map = new NamespacePrefixMap();
		// A null prefix binds the default namespace, and the empty prefix "" reaches the same
		// binding, both for expanding and for clearing it with a null namespace.
		map.add(null, "urn:d");
		assertTrue(map.isDefaultNamespace("urn:d"));
		assertEquals("urn:d", map.getDefaultNamespace());
		IExpandedName expanded = map.expand(m_factory.newQualifiedName("", "Root"), m_factory);
		assertEquals(m_factory.newExpandedName("urn:d", "Root"), expanded);
		assertEquals("Root", map.collapse(expanded, m_factory).toString());

		map.add("", null);
		assertNull(map.getDefaultNamespace());
	}

	@Test
	public void aPrefixAddedAgainLeavesItsOldNamespace() {
		NamespacePrefixMap map = new NamespacePrefixMap();
		map.add("x", "urn:a");
		// Rebinding x moves it off urn:a, so urn:a is left with no prefix.
		map.add("x", "urn:b");
		assertTrue(map.getPrefixes("urn:a").isEmpty());
		assertEquals("Root", map.collapse(m_factory.newExpandedName("urn:a", "Root"), m_factory).toString());
		assertEquals("x:Root", map.collapse(m_factory.newExpandedName("urn:b", "Root"), m_factory).toString());
		map.add("y", "urn:b");
		// Re-adding a binding that already exists keeps x ahead of y.
		map.add("x", "urn:b");
		assertEquals(Arrays.asList("x", "y"), map.getPrefixes("urn:b"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void aPrefixCannotMapTheEmptyNamespace() {
		new NamespacePrefixMap().add("x", "");
	}
}
