package org.alrania.util.xml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * A class whose method is to provide direct access to the root node of an XML 
 * document. This class uses DOM instead of SAX. Proceed with care as using DOM in
 * this case is prone to problems when using large files.
 *
 */
final class DomRootNodeExtractor extends RootNodeExtractor {

	/**
	 * Returns the root node of the specified XML file, given that it is parsed using DOM.
	 * 
	 * @param xmlFile the XML file whose root node we are trying to extract.
	 * @return the root node of the XML document contained in the specified XML file.
	 * @throws KongaXmlException if the specified XML file is invalid.
	 */
	@Override
	public Element extractRoot(File xmlFile) throws KongaXmlException {
		try {
			// A new builder is made for every call, so the shared extractor instance can be used
			// by several threads.
			DocumentBuilder parser = getDomBuilder();
			Document doc = parser.parse(xmlFile);
			return doc.getDocumentElement();
		} catch (SAXException ex) {
			// Parse and read failures are both wrapped, with the original exception kept as the
			// cause.
			throw new KongaXmlException("Failed to parse the specified XML file.", ex);
		} catch (IOException ex) {
			throw new KongaXmlException("Failed to read the specified XML file.", ex);
		}
	}

	/**
	 * Returns the root node of the specified XML, given that it is parsed using DOM.
	 * 
	 * @param reader the wrapper for the XML document whose root node we are trying to extract.
	 * @return the root node of the XML document read by the specified reader.
	 * @throws KongaXmlException if the specified XML document is invalid.
	 */
	@Override
	public Element extractRoot(Reader reader) throws KongaXmlException {
		try {
			DocumentBuilder parser = getDomBuilder();
			// The reader is not closed here, so closing it is left to the caller.
			InputSource is = new InputSource(reader);
			Document doc = parser.parse(is);
			return doc.getDocumentElement();
		} catch (SAXException ex) {
			throw new KongaXmlException("Failed to parse the specified XML.", ex);
		} catch (IOException ex) {
			throw new KongaXmlException("Failed to read the specified XML.", ex);
		}
	}

	/**
	 * Returns an instance of a DOM document builder, suitable for parsing inputs that are using 
	 * namespaces. 
	 * 
	 * @return the document builder as specified above.
	 * @throws KongaXmlException if we cannot create the builder.
	 */
	private DocumentBuilder getDomBuilder() throws KongaXmlException {
		try {
			DocumentBuilderFactory f = getDomBuilderFactory();
			return f.newDocumentBuilder();
		} catch (ParserConfigurationException ex) {
			throw new KongaXmlException("Failed to create the DOM parser.", ex);
		}
	}

	/**
	 * Returns an instance of a DocumentBuilderFactory, namespace-aware.
	 * 
	 * @return a instance of a DocumentBuilderFactory, configured to handle namespaces.
	 */
	private DocumentBuilderFactory getDomBuilderFactory() {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		// Namespace awareness is required, or getLocalName and getNamespaceURI on the resulting
		// nodes return null.
		f.setNamespaceAware(true);
		// Do not load external entities or external DTDs while parsing.
		try {
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (ParserConfigurationException ex) {
			// The parser does not support these features; keep its defaults.
		}
		return f;
	}
}
