/*
 * Checks XmlNameFactory's two string forms for expanded names: the non-conforming ns:local form
 * and the conforming {ns}local form. It also checks the expanded and qualified names the factory
 * reads from namespace-aware DOM elements. Names from either factory compare equal when their
 * namespace and local name match.
 */
package org.alrania.util.xml;

import static org.junit.Assert.*;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class XmlNameFactoryTest {

	static Element parse(String xml) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Without namespace awareness, the parsed elements carry no namespace URI or local name
		// for the factory to read.
		f.setNamespaceAware(true);
		return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
	}

	@Test
	public void nonConformingNamesSplitAtTheLastColon() {
		XmlNameFactory f = XmlNameFactory.nonConforming();
		// The string is split at the last colon, so the colon in http: stays inside the namespace.
		IExpandedName name = f.newExpandedName("http://a.example/ns:Root");
		assertEquals("http://a.example/ns", name.getNamespace());
		assertEquals("Root", name.getLocalName());
		assertEquals("http://a.example/ns:Root", name.toString());
		assertEquals(f.newExpandedName("http://a.example/ns", "Root"), name);
		assertEquals(f.newExpandedName("http://a.example/ns", "Root").hashCode(), name.hashCode());
		assertFalse(name.equals(f.newExpandedName("http://a.example/other", "Root")));
	}

	@Test
	public void conformingNamesUseBraces() {
		XmlNameFactory f = XmlNameFactory.conforming();
		IExpandedName name = f.newExpandedName("{http://a.example/ns}Root");
		// Equality does not depend on which factory built a name.
		assertEquals(XmlNameFactory.nonConforming().newExpandedName("http://a.example/ns", "Root"), name);
		assertEquals("{http://a.example/ns}Root", name.toString());
		assertEquals(name, f.newExpandedName(name.toString()));
	}

	@Test
	public void aNameWithoutNamespaceIsInTheEmptyNamespace() {
		for (XmlNameFactory f : new XmlNameFactory[] {XmlNameFactory.conforming(), XmlNameFactory.nonConforming()}) {
			IExpandedName name = f.newExpandedName("Root");
			// A string name without a namespace gets "" as its namespace, unlike the element
			// without one further down, whose namespace is null.
			assertEquals("", name.getNamespace());
			assertEquals("Root", name.getLocalName());
			assertEquals("Root", name.toString());
		}
	}

	@Test
	public void namesOfAnElement() throws Exception {
		XmlNameFactory f = XmlNameFactory.conforming();
		Element prefixed = parse("<p:Root xmlns:p='urn:p'/>");
		assertEquals(f.newExpandedName("urn:p", "Root"), f.newExpandedName(prefixed));
		assertEquals("p:Root", f.newQualifiedName(prefixed).toString());

		Element plain = parse("<Root/>");
		assertNull(f.newExpandedName(plain).getNamespace());
		IQualifiedName qName = f.newQualifiedName(plain);
		// The qualified name of an unprefixed element has the empty prefix and prints without a
		// colon.
		assertEquals("", qName.getPrefix());
		assertEquals("Root", qName.toString());
		assertEquals("x:Root", f.newQualifiedName("x", "Root").toString());
	}
}
