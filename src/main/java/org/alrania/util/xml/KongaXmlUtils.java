package org.alrania.util.xml;

import java.util.Collection;
import java.util.Comparator;

import org.apache.commons.lang.StringEscapeUtils;
import org.alrania.util.collections.Pair;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * This is the set of utilities that have not yet been elevated to the status of
 * core features of some defined objects.
 * 
 */
public class KongaXmlUtils {
	
	/** The name of the namespace attribute. */
	public static final String NAMESPACE = "namespace";
	
	/** The UTF-8 encoding tag, for instructing xml parsers to use UTF-8. */
	public static final String UTF_8_PROCESSING_INSTRUCTION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	/**
	 * Private constructor; this utility class is not meant to be instantiated.
	 */
	private KongaXmlUtils() { }

	/**
	 * A final comparator object that will compare two XML expanded name based only
	 * on their local part, ignoring case.
	 */
	public static final Comparator<IExpandedName> SORT_EXPANDED_NAME_BY_LOCAL_PART =
		new Comparator<IExpandedName>() {
			// This compares local parts only and ignores namespaces, so two names from different
			// namespaces with the same local name compare as equal; it is not consistent with
			// equals.
			public int compare(IExpandedName o1, IExpandedName o2) {
				return o1.getLocalName().compareToIgnoreCase(o2.getLocalName());
			}
		};

	/**
	 * This method will perform a case-sensitive getAttribute operation on the DomNode object
	 * provided as first argument. The case sensitive operation is based on the argument
	 * sName.
	 * 
	 * @param node the node from which the attribute will be searched.
	 * @param sName the name of the attribute to look for, in exact case.
	 * @return the value of the attribute if it exists or null if there is no such attribute.
	 */
	static public String getAttributeValue(Node node, String sName) {
		// getAttributes returns null for nodes that are not elements, which gives null here
		// instead of throwing.
		NamedNodeMap attributes = node.getAttributes();
		if (attributes != null) {
			Node attrNode = attributes.getNamedItem(sName);
			if (attrNode != null) {
				return attrNode.getNodeValue();
			}
		}
		return null;
	}
	
	/**
	 * This very small utility method will remove the namespace from the startof the 
	 * string s and return the resulting string. Note that this method will return the
	 * same string if it does not find any namespace separator.
	 * 
	 * @param s the string from which the namespace has to be removed.
	 * @return the string without any namespace reference inside.
	 */
	static public String removeNamespace(String s) {
		// Only the first colon is used, so "a:b:c" gives "b:c".
		int ipos = s.indexOf(':');
		if (ipos > -1) {
			return s.substring(ipos+1);
		} else {
			return s;
		}
	}

	/**
	 * This method is used to return a String that corresponds to a
	 * qualified name, from two given, loose, qualification pieces.
	 *  
	 * @param prefix the prefix of the qualified name.
	 * @param localName the local name.
	 * @return the String representation of the qualified name for the 
	 * provided pieces.
	 */
	public static String getQualifiedName(String prefix, String localName) {
		// A null or empty prefix gives just the local name, so no leading colon is produced.
		return (prefix == null || prefix.length() <= 0) ?
				localName : prefix + ":" + localName;
	}
	
	/**
	 * This method retrieves and returns the appropriate local name for the specified XML node object
	 * that is provided in input. If the node has no local name, the node name with its prefix
	 * removed is used, or an empty string if there is no node name.
	 * 
	 * @param node the XML element node from which the local name is to be extracted.
	 * @return the local name of the specified node, as described above.
	 */
	public static String getLocalName(Node node) {
		// Nodes created without namespace support have a null local name, which is why the node
		// name is used as a fallback.
		String localName = node.getLocalName();
		if (localName == null) {
			String nodeName = node.getNodeName();
			localName = (nodeName == null) ? "" : removeNamespace(nodeName);
		}

		return localName;
	}
	
	/**
	 * Returns the first child of the specified parent node, which is an element node, or null if no such
	 * node exists.
	 * 
	 * @param parent the parent node whose first child element node should be returned.
	 * @return the first child element node of the specified parent node.
	 */
	public static Element getFirstElementChild(Node parent) {
		Node child = parent.getFirstChild();
		// Text, comment and processing-instruction nodes are skipped, so whitespace between tags
		// does not count as a child.
		while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
			child = child.getNextSibling();
		}

		return (Element) child;
	}

	/**
	 * Returns the closest next sibling of the specified node that is an element node, or null
	 * if no sibling node exists.
	 * 
	 * @param node the node whose sibling element is requested.
	 * @return the closest next sibling of the specified node as described above.
	 */
	public static Element getNextElementSibling(Node node) {
		Node sibling = node.getNextSibling();
		while (sibling != null && sibling.getNodeType() != Node.ELEMENT_NODE) {
			sibling = sibling.getNextSibling();
		}

		return (Element) sibling;
	}
	
	/**
	 * This method will return the open tag of the specified element.<br>
	 * For example, if the specified tag is "element", this method will return "&lt;element&gt;".
	 * 
	 * @param elementName The name of the element for which the method needs to
	 * return its opening tag.
	 * @return  The method will return the opening tag of the specified element, as
	 * described above.
	 */
	public static String getOpenElementTag(String elementName) {
		// The name is concatenated without escaping, so it must already be a valid XML name.
		return "<" + elementName + ">";
	}

	/**
	 * This method will return the empty element tag for the specified element
	 * 
	 * @param elementName The name of the element for which the method needs to
	 * 	return its empty element tag.
	 * @return  The method will return the empty element tag of the specified element, as
	 * 	described above.
	 */
	public static String getEmptyElementTag(String elementName) {
		return "<" + elementName + "/>";
	}

	/**
	 * This method will return the close tag of the specified element.<br>
	 * For example, if the specified tag is "element", this method will return "&lt;/element&gt;".
	 * 
	 * @param elementName The name of the element for which the element tag is
	 * 	requested.
	 * @return  The method will return the closing tag of the specified element, as
	 * 	described above.
	 */
	public static String getCloseElementTag(String elementName) {
		return "</" + elementName + ">";
	}
	
	/**
	 * This method will return the opening tag, the value and the closing tag,
	 * from a submitted element name and value. The value is escaped for XML.
	 * 
	 * @param elementName The name of the element.
	 * @param value The value of the element.
	 * @return the element with its escaped value, enclosed in its opening and
	 * closing tags.
	 */
	public static String getElementWithValue(String elementName, String value) {
		StringBuilder sb = new StringBuilder(getOpenElementTag(elementName));
		// Only the value is escaped; escapeXml also turns non-ASCII characters into character
		// references.
		sb.append(StringEscapeUtils.escapeXml(value));
		sb.append(getCloseElementTag(elementName));
		return sb.toString();
	}
	
	/**
	 * This method will generate a tag with attributes from the element name and 
	 * a collection of string pairs representing the attribute name first and
	 * second the attribute value.
	 * <p>
	 * Attribute values will be escaped during the generation of the attribute.
	 * 
	 * @param elementName The name of the element for which we are finally
	 * generating the content.
	 * @param attributes The collection of pair representing the attributes to 
	 * set in the element.
	 * @param closeTag If set to true, the tag is written as an empty element
	 * tag ending with " /&gt;"; otherwise it ends with "&gt;".
	 * @return The method will return the xml content of the element, on a single
	 * line, with all of its attributes.
	 */
	public static String getElementWithAttributes(String elementName, Collection<Pair<String, String>> attributes, boolean closeTag) {
		StringBuilder sb = new StringBuilder("<");
		sb.append(elementName);
		for (Pair<String, String> attr : attributes) {
			// Attribute names are written as given and only values are escaped, so a double quote
			// inside a value cannot end the attribute early.
			sb.append(" ").append(attr.getFirst()).append("=\"");
			sb.append(StringEscapeUtils.escapeXml(attr.getSecond())).append("\"");
		}

		if (closeTag) {
			sb.append(" />");
		} else {
			sb.append(">");
		}
		return sb.toString();
	}
}
