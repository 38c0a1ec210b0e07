package org.alrania.util.xml;

import java.io.File;
import java.io.Reader;

import org.w3c.dom.Element;

/**
 * Parses an XML document and retrieves its root node element.
 * <p>
 * This is a factory for the DOM and SAX implementations of the extractor.
 * 
 */
public abstract class RootNodeExtractor {

	/**
	 * The lazily created DOM implementation of the extractor.
	 */
	private static RootNodeExtractor s_domImplementation;

	/**
	 * The lazily created SAX implementation of the extractor.
	 */
	private static RootNodeExtractor s_saxImplementation;

	/**
	 * Returns the root node of the XML document contained in the specified file.
	 * 
	 * @param xmlFile the xml file that contains the XML document whose root node is inquired.
	 * @return the Element that corresponds to the document root element.
	 * @throws KongaXmlException if the document contained in the specified
	 * input is invalid and cannot be parser through. 
	 */
	public abstract Element extractRoot(File xmlFile) throws KongaXmlException;

	/**
	 * Returns the root node of the XML document read from the specified reader.
	 * 
	 * @param reader the reader from which the XML document must be read.
	 * @return the root element for that particular document.
	 * @throws KongaXmlException if the document is invalid.
	 */
	public abstract Element extractRoot(Reader reader) throws KongaXmlException;

	/**
	 * This method will return a DOM implementation of the root extractor. Note that this implementation
	 * could be much slower than using a SAX implementation since the whole document is parsed into
	 * dom nodes.
	 *  
	 * @return the DOM implementation of the root extractor.
	 */
	synchronized public static RootNodeExtractor getDomExtractor() {
		// Lazy creation is kept under the class lock by synchronized, so only one instance is ever
		// made.
		if (s_domImplementation == null) {
			s_domImplementation = new DomRootNodeExtractor();
		}

		return s_domImplementation;
	}

	/**
	 * This method will return a SAX implementation of the root extractor.
	 *  
	 * @return the SAX implementation of the root extractor.
	 */
	synchronized public static RootNodeExtractor getSaxExtractor() {
		if (s_saxImplementation == null) {
			s_saxImplementation = new SaxRootNodeExtractor();
		}

		return s_saxImplementation;
	}

	/**
	 * Prints the root node of a sample file, extracted with both implementations.
	 * 
	 * @param args not used.
	 */
	public static void main(String[] args) throws Exception {

		// This is a fixed Windows path, so main only runs where that file exists.
		File file = new File("C:\\Temp\\XMLFile1.xml");

		extract(file, getDomExtractor(), "DOM");
		extract(file, getSaxExtractor(), "SAX");
	}

	/**
	 * Both extractors are run on the same file, so their output can be compared.
	 */
	private static void extract(File file, RootNodeExtractor extractor, String caption) throws Exception {
		System.out.println(caption);
		Element root = extractor.extractRoot(file);
		System.out.println(root.getNodeName());
		System.out.println(root.getTagName());
		XmlNameFactory nameFactory = XmlNameFactory.conforming();
		// The conforming factory reads the namespace from the root element, which the DOM
		// extractor fills in because it parses namespace-aware.
		IExpandedName expName = nameFactory.newExpandedName(root);
		System.out.println(expName);

		IQualifiedName qName = nameFactory.newQualifiedName(root);
		System.out.println(qName);
	}
}
