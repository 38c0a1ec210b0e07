package org.alrania.util.xml;

import javax.xml.namespace.QName;

import org.alrania.util.collections.Pair;
import org.alrania.util.lang.KongaObjectUtils;
import org.w3c.dom.Element;

/**
 * Creates the IExpandedName and IQualifiedName instances used by this package.
 * <p>
 * The two shared factories differ only in the String form of an expanded name: the
 * conforming one reads and prints <code>{namespace}localName</code>, as
 * {@link QName} does, and the non-conforming one reads and prints
 * <code>namespace:localName</code>. A name without a namespace is written as its local
 * name alone in both forms.
 * 
 */
public final class XmlNameFactory {

	/**
	 * The factory using the <code>{namespace}localName</code> form.
	 */
	private static final XmlNameFactory s_conforming = new XmlNameFactory(true);

	/**
	 * The factory using the <code>namespace:localName</code> form.
	 */
	private static final XmlNameFactory s_nonConforming = new XmlNameFactory(false);

	/**
	 * Whether this factory uses the <code>{namespace}localName</code> form.
	 */
	private final boolean m_conforming;

	/**
	 * The private constructor; only the two shared factories exist.
	 * 
	 * @param conforming whether the factory uses the <code>{namespace}localName</code> form.
	 */
	private XmlNameFactory(boolean conforming) {
		m_conforming = conforming;
	}

	/**
	 * Returns the factory whose expanded names read and print as <code>{namespace}localName</code>.
	 * 
	 * @return the conforming factory.
	 */
	public static XmlNameFactory conforming() {
		return s_conforming;
	}

	/**
	 * Returns the factory whose expanded names read and print as <code>namespace:localName</code>.
	 * 
	 * @return the non-conforming factory.
	 */
	public static XmlNameFactory nonConforming() {
		return s_nonConforming;
	}

	/**
	 * Creates an expanded name from its String form, as printed by the names of this factory.
	 * A String without a namespace part is a local name in the empty namespace "".
	 * 
	 * @param name the String form of the expanded name.
	 * @return the expanded name read from the specified String.
	 */
	public IExpandedName newExpandedName(String name) {
		if (m_conforming) {
			// QName.valueOf reads "{urn:a}Root" as namespace "urn:a" and local name "Root". A
			// String without braces gets namespace "".
			QName qName = QName.valueOf(name);
			return newExpandedName(qName.getNamespaceURI(), qName.getLocalPart());
		}
		// Namespace URIs may hold colons and local names may not, so the last colon splits them.
		int index = name.lastIndexOf(':');
		// "urn:a:Root" splits at index 5 into "urn:a" and "Root". "Root" has no colon, so its
		// index is -1, which gives namespace "" and local name "Root".
		return newExpandedName(name.substring(0, Math.max(index, 0)), name.substring(index + 1));
	}

	/**
	 * Creates an expanded name from its parts, kept as given.
	 * 
	 * @param uri the namespace URI.
	 * @param localName the local name.
	 * @return the expanded name made of the specified parts.
	 */
	public IExpandedName newExpandedName(String uri, String localName) {
		return new ExpandedName(uri, localName);
	}

	/**
	 * Creates the expanded name of the specified element.
	 * 
	 * @param element the element whose name is requested.
	 * @return the namespace URI of the element and its local name.
	 */
	public IExpandedName newExpandedName(Element element) {
		// For an element in no namespace, getNamespaceURI gives null rather than "".
		return newExpandedName(element.getNamespaceURI(), KongaXmlUtils.getLocalName(element));
	}

	/**
	 * Creates a qualified name from its parts, kept as given.
	 * 
	 * @param prefix the prefix.
	 * @param localName the local name.
	 * @return the qualified name made of the specified parts.
	 */
	public IQualifiedName newQualifiedName(String prefix, String localName) {
		return new QualifiedName(prefix, localName);
	}

	/**
	 * Creates the qualified name of the specified element.
	 * 
	 * @param element the element whose name is requested.
	 * @return the prefix of the element, or "" if it has none, and its local name.
	 */
	public IQualifiedName newQualifiedName(Element element) {
		String prefix = element.getPrefix();
		// A null prefix becomes "", so the printed form is just the local name.
		return newQualifiedName(prefix == null ? "" : prefix, KongaXmlUtils.getLocalName(element));
	}

	/**
	 * An expanded name, printed in the form of the factory that created it.
	 */
	private final class ExpandedName implements IExpandedName {

		private final String m_namespace;
		private final String m_localName;

		ExpandedName(String namespace, String localName) {
			m_namespace = namespace;
			m_localName = localName;
		}

		public String getNamespace() {
			return m_namespace;
		}

		public String getLocalName() {
			return m_localName;
		}

		@Override
		public boolean equals(Object other) {
			// Any IExpandedName with the same parts is equal, whichever factory made it. The form
			// only affects toString.
			if (!(other instanceof IExpandedName)) {
				return false;
			}
			IExpandedName that = (IExpandedName) other;
			return KongaObjectUtils.areEqual(m_namespace, that.getNamespace()) &&
				KongaObjectUtils.areEqual(m_localName, that.getLocalName());
		}

		@Override
		public int hashCode() {
			// Pair hashes both parts the way equals compares them, nulls included.
			return new Pair<String, String>(m_namespace, m_localName).hashCode();
		}

		@Override
		public String toString() {
			// A name without a namespace prints as its local name alone. This matches how
			// newExpandedName(String) reads it back, with namespace "".
			if (m_namespace == null || m_namespace.length() == 0) {
				return m_localName;
			}
			return m_conforming ? "{" + m_namespace + "}" + m_localName : m_namespace + ":" + m_localName;
		}
	}

	/**
	 * A qualified name, printed as <code>prefix:localName</code>.
	 */
	private static final class QualifiedName implements IQualifiedName {

		private final String m_prefix;
		private final String m_localName;

		QualifiedName(String prefix, String localName) {
			m_prefix = prefix;
			m_localName = localName;
		}

		public String getPrefix() {
			return m_prefix;
		}

		public String getLocalName() {
			return m_localName;
		}

		@Override
		public String toString() {
			return KongaXmlUtils.getQualifiedName(m_prefix, m_localName);
		}
	}
}
