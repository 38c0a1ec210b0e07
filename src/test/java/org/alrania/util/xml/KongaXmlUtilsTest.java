/*
 * Checks KongaXmlUtils: building tags, escaped element text and attributes, stripping and joining
 * prefixes, sorting expanded names by local part, and reading attributes and element children of a
 * parsed DOM.
 */
package org.alrania.util.xml;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.alrania.util.collections.Pair;
import org.junit.Test;
import org.w3c.dom.Element;

public class KongaXmlUtilsTest {

	@Test
	public void writesTagsAndEscapes() {
		assertEquals("<a>", KongaXmlUtils.getOpenElementTag("a"));
		assertEquals("<a/>", KongaXmlUtils.getEmptyElementTag("a"));
		assertEquals("</a>", KongaXmlUtils.getCloseElementTag("a"));
		// Element text escapes <, & and the double quote.
		assertEquals("<a>x&lt;y&amp;&quot;z</a>", KongaXmlUtils.getElementWithValue("a", "x<y&\"z"));
		assertEquals("<a b=\"&quot;1&quot;\" c=\"&lt;&amp;\" />", KongaXmlUtils.getElementWithAttributes("a",
			Arrays.asList(new Pair<String, String>("b", "\"1\""), new Pair<String, String>("c", "<&")), true));
		// With false and no attributes the result is only the open tag.
		assertEquals("<a>", KongaXmlUtils.getElementWithAttributes("a", Arrays.<Pair<String, String>>asList(), false));
	}

	@Test
	public void handlesNames() {
		// Only the text up to the first colon is removed.
		assertEquals("b:c", KongaXmlUtils.removeNamespace("a:b:c"));
		assertEquals("a", KongaXmlUtils.removeNamespace("a"));
		assertEquals("a", KongaXmlUtils.getQualifiedName("", "a"));
		assertEquals("p:a", KongaXmlUtils.getQualifiedName("p", "a"));
		XmlNameFactory f = XmlNameFactory.conforming();
		// The comparator ignores namespace and letter case: x and X compare equal, and a sorts
		// before b whatever their namespaces.
		assertEquals(0, KongaXmlUtils.SORT_EXPANDED_NAME_BY_LOCAL_PART.compare(f.newExpandedName("{urn:a}x"), f.newExpandedName("X")));
		assertTrue(KongaXmlUtils.SORT_EXPANDED_NAME_BY_LOCAL_PART.compare(f.newExpandedName("{urn:b}a"), f.newExpandedName("{urn:a}b")) < 0);
	}

	@Test
	public void readsAttributesAndElementChildren() throws Exception {
		// The text, comment and whitespace between the elements check that only element nodes are
		// returned as children and siblings.
		Element root = XmlNameFactoryTest.parse("<r a='1'> text <!-- c --><p:x xmlns:p='urn:p'/> <y/></r>");
		assertEquals("1", KongaXmlUtils.getAttributeValue(root, "a"));
		// Attribute lookup is case-sensitive.
		assertNull(KongaXmlUtils.getAttributeValue(root, "A"));
		Element x = KongaXmlUtils.getFirstElementChild(root);
		assertEquals("x", KongaXmlUtils.getLocalName(x));
		Element y = KongaXmlUtils.getNextElementSibling(x);
		assertEquals("y", y.getTagName());
		assertNull(KongaXmlUtils.getNextElementSibling(y));
		assertNull(KongaXmlUtils.getFirstElementChild(y));
		// The first child of root is a text node, which gives null instead of an attribute value.
		assertNull(KongaXmlUtils.getAttributeValue(root.getFirstChild(), "a"));
	}
}
