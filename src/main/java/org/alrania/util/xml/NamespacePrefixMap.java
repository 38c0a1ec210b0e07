package org.alrania.util.xml;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alrania.util.collections.HashBag;
import org.alrania.util.lang.KongaObjectUtils;

/**
 * This small class is useful for storing the list of prefixes and namespaces that
 * must be used in order to properly expand or collapse qualified or expanded names.
 * <p>
 * Operations on the namespaces can be conducted from the namespace to the prefix or
 * the prefix to the namespace.
 * <p>
 * Prefixes must ALWAYS match in exact case.
 * <p>
 * This class does not accept null or empty string as a namespace for a non-empty
 * prefix.
 * <p>
 * A null value or an empty string as a prefix are considered as the "default"
 * namespace.
 * 
 */
public class NamespacePrefixMap {

	/**
	 * Contains the list of prefixes per namespace
	 */
	private final HashBag<String, String> m_uriToPrefix = new HashBag<String, String>();

	/**
	 * Contains the namespace per prefix.
	 */
	private final Map<String, String> m_prefixToUri = new HashMap<String, String>();

	private String m_defaultNamespace;

	/**
	 * Default constructor
	 */
	public NamespacePrefixMap() {}

	/**
	 * Adds the specified prefix to namespace mapping to this context object.
	 * A prefix can be mapped to the default namespace by providing null or by
	 * using an empty string for prefix. The namespace of a non-empty prefix
	 * cannot be null nor empty.
	 * <p>
	 * A namespace URI may be mapped to several prefixes.
	 * 
	 * @param prefix the prefix to "assign" to the specified namespace uri.
	 * @param uri the uri that was assigned to specified prefix string.
	 */
	public void add(String prefix, String uri) {
		boolean emptyPrefix = false;
		// A null prefix is normalised to "" so that the default mapping uses a single key in both
		// maps.
		if (prefix == null || prefix.length() == 0) {
			prefix = "";
			// The default namespace is recorded before the URI is checked, so add(null, null)
			// clears it without throwing.
			m_defaultNamespace = uri;
			emptyPrefix = true;
		}
		// An empty or null URI is kept out of both maps; only the default namespace field can hold
		// one.
		if (uri != null && uri.length() > 0) {
			// The prefix leaves the namespace it was mapped to before, if any; a mapping added
			// again keeps its place among the prefixes of its namespace.
			String oldUri = m_prefixToUri.put(prefix, uri);
			if (!uri.equals(oldUri)) {
				m_uriToPrefix.remove(oldUri, prefix);
				m_uriToPrefix.put(uri, prefix);
			}
		} else if (!emptyPrefix) {
			throw new IllegalArgumentException("A prefix cannot be mapped to an empty namespace URI.");
		}
	}

	/**
	 * This method returns the namespace URI for the listed prefix. This
	 * method will return null if no namespace was defined for the specified
	 * prefix.
	 */
	public String getNamespaceURI(String prefix) {
		return m_prefixToUri.get(prefix);
	}

	/**
	 * This method returns the list of prefixes to which the given namespace URI
	 * is mapped.
	 */
	public List<String> getPrefixes(String uri) {
		// A prefix is listed only under the URI it was last added with.
		return m_uriToPrefix.get(uri);
	}

	/**
	 * This method returns true if the specified namespace uri is the default one.
	 * It returns false in any other case.
	 * 
	 * @param uri the namespace uri that is to be checked.
	 * @return true if the specified namespace uri is the default one.
	 */
	public boolean isDefaultNamespace(String uri) {
		return KongaObjectUtils.areEqual(uri, m_defaultNamespace);
	}

	/**
	 * Retrieves the default namespace.
	 * 
	 * @return the default namespace.
	 */
	public String getDefaultNamespace() {
		return m_defaultNamespace;
	}

	/**
	 * This method is used to expand qualified names using prefix and appropriate
	 * namespace URI found in this map.
	 * 
	 * @param name representing the qualified name to expand.
	 * @param nameFactory the factory to use to initialize the IExpandedName instance to
	 *        be returned.
	 * @return an IExpandedName with the appropriate namespace URI.
	 */
	public IExpandedName expand(IQualifiedName name, XmlNameFactory nameFactory) {
		String prefix = name.getPrefix();
		String uri = null;
		// A null prefix from the name would throw here, so qualified names must use an empty
		// prefix for the default namespace.
		if (prefix.length() == 0) {
			uri = m_defaultNamespace;
		} else {
			// An unknown prefix gives a null URI, which is passed on to the factory as it is.
			uri = getNamespaceURI(prefix);
		}

		return nameFactory.newExpandedName(uri, name.getLocalName());
	}

	/**
	 * This method is used to collapse fully expanded names to qualified format
	 * using an appropriate prefix found in the map.
	 * 
	 * @param name representing the expanded name to collapse.
	 * @param nameFactory the factory to use to create the IQualifiedName instance to
	 *        return.
	 * @return an IQualifiedName, compounted of the appropriate prefix and local name.
	 */
	public IQualifiedName collapse(IExpandedName name, XmlNameFactory nameFactory) {
		String uri = name.getNamespace();
		String prefix = getPrefix(uri);
		return nameFactory.newQualifiedName(prefix, name.getLocalName());
	}

	/**
	 * This internal method is used to retrieve a single prefix for the namespace 
	 * uri provided.
	 * 
	 * @param uri the namespace uri for which we need a prefix, as used in
	 * the document.
	 * @return an empty prefix if the uri is empty or is the default namespace;
	 * otherwise one of the prefixes mapped to the uri, or an empty prefix if
	 * none is mapped.
	 */
	private String getPrefix(String uri) {
		// A null URI throws here; an empty URI gives no prefix, even when a default namespace is
		// set.
		if (uri.length() == 0 || uri.equals(m_defaultNamespace)) {
			return "";
		} else {
			return aPrefix(uri);
		}
	}
	
	/**
	 * Returns the first of the prefixes mapped to the specified namespace, or
	 * an empty string if there is none.
	 * 
	 * @param uri the namespace uri
	 * @return the prefix for that namespace.
	 */
	private String aPrefix(String uri) {
		List<? extends String> available = m_uriToPrefix.get(uri);

		// We just have to grab one of them.
		return available.isEmpty() ? "" : available.get(0);
	}
	
}
