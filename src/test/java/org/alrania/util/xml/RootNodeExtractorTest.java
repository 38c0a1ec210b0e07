/*
 * Checks that the DOM and SAX root extractors return an equivalent root Element from a file or a
 * reader. Only the SAX extractor copes with a document that breaks after its root start tag, and
 * both extractors report a missing root or a missing file as KongaXmlException.
 */
package org.alrania.util.xml;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class RootNodeExtractorTest {

	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void bothExtractorsGiveTheSameRoot() throws Exception {
		File file = m_folder.newFile("doc.xml");
		Writer writer = new FileWriter(file);
		writer.write("<?xml version='1.0'?>\n<x:Root xmlns:x='urn:x' a='1' x:b='2'><Child/></x:Root>");
		// Closing the writer flushes the text to disk before either extractor reads the file.
		writer.close();
		Element dom = RootNodeExtractor.getDomExtractor().extractRoot(file);
		Element sax = RootNodeExtractor.getSaxExtractor().extractRoot(file);
		for (Element root : new Element[] {dom, sax}) {
			assertEquals("x:Root", root.getNodeName());
			assertEquals("urn:x", root.getNamespaceURI());
			assertEquals("x", root.getPrefix());
			assertEquals("1", root.getAttribute("a"));
			assertEquals("2", root.getAttributeNS("urn:x", "b"));
			assertEquals("urn:x", root.getAttribute("xmlns:x"));
			// The three attributes are a, x:b and the xmlns:x declaration, which both extractors
			// keep as an ordinary attribute.
			assertEquals(3, root.getAttributes().getLength());
		}
		// The SAX root comes back without its Child element.
		assertNull(sax.getFirstChild());
	}

	@Test
	public void saxStopsAtTheRootWhereDomFails() throws Exception {
		String broken = "<Root a='1'><Open></Root>";
		// The Open element is never closed, yet the SAX extractor still yields the root.
		assertEquals("Root", RootNodeExtractor.getSaxExtractor().extractRoot(new StringReader(broken)).getTagName());
		try {
			RootNodeExtractor.getDomExtractor().extractRoot(new StringReader(broken));
			fail();
		} catch (KongaXmlException expected) {
		}
	}

	@Test
	public void aDocumentWithoutRootFailsInBoth() throws Exception {
		for (RootNodeExtractor extractor : new RootNodeExtractor[] {RootNodeExtractor.getDomExtractor(), RootNodeExtractor.getSaxExtractor()}) {
			try {
				extractor.extractRoot(new StringReader("<?xml version='1.0'?>"));
				fail();
			} catch (KongaXmlException expected) {
			}
			try {
				extractor.extractRoot(new File(m_folder.getRoot(), "missing.xml"));
				fail();
			} catch (KongaXmlException expected) {
			}
		}
	}
}
