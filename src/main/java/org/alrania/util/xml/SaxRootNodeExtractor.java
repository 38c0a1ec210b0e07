package org.alrania.util.xml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A class whose method is to provide direct access to the root node of an XML 
 * document. This class uses SAX and stops parsing at the start tag of the root
 * element, so the rest of the document is never read. The root is returned as
 * an element of a new DOM document, with its attributes and no children.
 *
 */
final class SaxRootNodeExtractor extends RootNodeExtractor {

	/**
	 * Returns the root node of the specified XML file, given that it is parsed using SAX.
	 * 
	 * @param xmlFile the XML file whose root node we are trying to extract.
	 * @return the root node of the XML document contained in the specified XML file.
	 * @throws KongaXmlException if the specified XML file is invalid.
	 */
	@Override
	public Element extractRoot(File xmlFile) throws KongaXmlException {
		// Passing the file as a URI system ID lets the parser open the file itself and resolve
		// relative DTD or entity references against the file's own location.
		return extractRoot(new InputSource(xmlFile.toURI().toString()), "XML file");
	}

	/**
	 * Returns the root node of the specified XML, given that it is parsed using SAX.
	 * 
	 * @param reader the wrapper for the XML document whose root node we are trying to extract.
	 * @return the root node of the XML document read by the specified reader.
	 * @throws KongaXmlException if the specified XML document is invalid.
	 */
	@Override
	public Element extractRoot(Reader reader) throws KongaXmlException {
		// This source has no system ID, so relative references in the document have no base to
		// resolve against.
		return extractRoot(new InputSource(reader), "XML");
	}

	/**
	 * Parses the specified input up to the start tag of its root element.
	 * 
	 * @param input the XML document whose root node we are trying to extract.
	 * @param what the name of the input in the messages of the exceptions.
	 * @return the root node of the XML document.
	 * @throws KongaXmlException if the parser cannot be created or the document is invalid.
	 */
	private Element extractRoot(InputSource input, String what) throws KongaXmlException {
		// The document is built before any input is read, so a missing DOM builder fails before
		// the parse starts.
		RootHandler handler = new RootHandler(newDocument());
		try {
			getSaxParser().parse(input, handler);
		} catch (SAXException ex) {
			// The handler stops the parse with an exception once it holds the root.
			if (handler.m_root == null) {
				// The root is still null only when the error came before the root's start tag,
				// such as a malformed prolog. Any exception after the root is captured is the
				// handler's own stop signal.
				throw new KongaXmlException("Failed to parse the specified " + what + ".", ex);
			}
		} catch (IOException ex) {
			throw new KongaXmlException("Failed to read the specified " + what + ".", ex);
		}
		// The returned element is the only child of its owner document and has no children of its
		// own.
		return handler.m_root;
	}

	/**
	 * Returns a namespace-aware SAX parser that reports the namespace declarations as
	 * attributes in the xmlns namespace, as DOM does, and loads no external entities or
	 * external DTDs.
	 * 
	 * @return the SAX parser as specified above.
	 * @throws KongaXmlException if we cannot create the parser.
	 */
	private SAXParser getSaxParser() throws KongaXmlException {
		SAXParserFactory f = SAXParserFactory.newInstance();
		f.setNamespaceAware(true);
		try {
			// With prefixes reported, xmlns declarations appear as attributes. The xmlns-uris
			// feature puts them in the xmlns namespace, which setAttributeNS needs for an
			// xmlns-prefixed name.
			f.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
			f.setFeature("http://xml.org/sax/features/xmlns-uris", true);
			// Features are set in order, and the first one that throws skips all the ones after
			// it.
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException ex) {
			// The parser does not support these features; keep its defaults.
		} catch (SAXException ex) {
			// The parser does not recognize these features; keep its defaults.
		}
		try {
			return f.newSAXParser();
		} catch (ParserConfigurationException ex) {
			throw new KongaXmlException("Failed to create the SAX parser.", ex);
		} catch (SAXException ex) {
			throw new KongaXmlException("Failed to create the SAX parser.", ex);
		}
	}

	/**
	 * Returns a new empty DOM document, to hold the root element.
	 * 
	 * @return a new empty DOM document.
	 * @throws KongaXmlException if we cannot create the document builder.
	 */
	private Document newDocument() throws KongaXmlException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException ex) {
			throw new KongaXmlException("Failed to create the DOM document.", ex);
		}
	}

	/**
	 * Copies the first element that the parser reports into the document, then stops the parse.
	 */
	private static final class RootHandler extends DefaultHandler {

		private final Document m_document;
		private Element m_root;

		RootHandler(Document document) {
			m_document = document;
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException {
			// An empty URI becomes null because DOM uses null for "no namespace". The qualified
			// name keeps the prefix, as in p:root.
			m_root = m_document.createElementNS(uri.length() == 0 ? null : uri, qName);
			for (int i = 0; i < attributes.getLength(); i++) {
				String attrUri = attributes.getURI(i);
				// Attributes follow the same rule: "" becomes null, and each attribute keeps its
				// prefix.
				m_root.setAttributeNS(attrUri.length() == 0 ? null : attrUri, attributes.getQName(i), attributes.getValue(i));
			}
			// A DOM document takes only one element child. The handler runs once, because the
			// exception below ends the parse.
			m_document.appendChild(m_root);
			// Throwing is how this handler stops the parse early. extractRoot recognizes this
			// exception because m_root is already set.
			throw new SAXException("The root element was read.");
		}
	}
}
