package org.alrania.util.xml;

/**
 * This interface provides simple methods to manipulate XML "expanded-name" as
 * defined in the Namespaces in XML specification.<br>
 * An expanded name is a pair made of a namespace URI and a local name. An 
 * expanded name looses the prefix information.
 * 
 */
public interface IExpandedName {

	/**
	 * Retrieves the namespace URI.
	 * 
	 * @return the namespace URI.
	 */
	public String getNamespace();

	/**
	 * Retrieves the localName.
	 * 
	 * @return the localName.
	 */
	public String getLocalName();

	/**
	 * Implementations are expected to override the equals method so that two
	 * expanded names can be compared.
	 */
	public boolean equals(Object other);

	/**
	 * Returns the String representation of this expanded name.
	 */
	public String toString();
}
