package org.alrania.util.xml;

/**
 * This interface provides simple method for a qualified-formatted
 * XML name as defined in the Namespaces in XML specification.<br>
 * A qualified name is made of a prefix and a local name.
 * <p>
 * Qualified names are very common in XML and their use when displaying
 * data is preferred over their matching expanded-name counter parts.
 * 
 */
public interface IQualifiedName {

	/**
	 * Retrieves the prefix.
	 * 
	 * @return the prefix name.
	 */
	public String getPrefix();

	/**
	 * Retrieves the localName. 
	 * @return the localName.
	 */
	public String getLocalName();

	/**
	 * Returns the String representation of this qualified name.
	 */
	public String toString();
}
