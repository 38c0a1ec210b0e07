package org.alrania.util.xml;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.alrania.util.collections.HashBag;
import org.alrania.util.collections.ICollectionFactory;

/**
 * This simple collection of IExpandedName will allow operations based on
 * uniqueness within namespaces or within local parts.<br>
 * One of the possible use of this class is to search for schema definitions for
 * a type definition.
 *
 */
public class ExpandedNameBag {

	/**
	 * All of the IExpandedName heared by this particular instance of
	 * ExpandedNameBag, indexed by namespace.
	 */
	private final HashBag<String, IExpandedName> m_uriToExpandedName = new HashBag<String, IExpandedName>();

	/**
	 * All of the IExpandedName heared by this particular instance of
	 * ExpandedNameBag, indexed by local part.
	 */
	private final HashBag<String, IExpandedName> m_localNameToExpandedName;

	/**
	 * The default constructor.
	 */
	public ExpandedNameBag() {

		// A set-based collection makes re-adding an equal name have no effect, as long as
		// IExpandedName implements equals and hashCode.
		m_uriToExpandedName.setCollectionFactory(ICollectionFactory.HASH_SET_FACTORY);

		m_localNameToExpandedName = new HashBag<String, IExpandedName>();
		m_localNameToExpandedName.setCollectionFactory(ICollectionFactory.HASH_SET_FACTORY);
	}

	/**
	 * Adds a new IExpandedName to this bag.
	 * 
	 * @param name the IExpandedName to add to this object.
	 */
	public void add(IExpandedName name) {
		// Both indexes must be updated together, because namespace queries use one index and
		// local-name queries use the other.
		m_uriToExpandedName.put(name.getNamespace(), name);
		m_localNameToExpandedName.put(name.getLocalName(), name);
	}

	/**
	 * Adds the array of provided IExpandedName objects. This method has
	 * exactly same behavior than calling the one that takes a single
	 * IExpandedName for each element of the array.
	 * 
	 * @param names the IExpandedName objects to be added to this object.
	 */
	public void addAll(IExpandedName[] names) {
		for (IExpandedName name : names) {
			add(name);
		}
	}

	/**
	 * Adds a new IExpandedName to this bag by creating the
	 * IExpandedName based on the name, using the name factory provided.
	 * 
	 * @param name the name of the IExpandedName to create and 
	 *        add to this object.
	 * @param nameFactory the factory to be used when initializing the
	 *        IExpandedName instead of that will eventually be added
	 *        to this object.
	 */
	public void add(String name, XmlNameFactory nameFactory) {
		IExpandedName expName = nameFactory.newExpandedName(name);
		add(expName);
	}

	/**
	 * Adds all of the specified names as IExpandedName instances. This
	 * has exactly the same behavior as if we looped over the array at the
	 * calling point and called the add method with a single name and a
	 * name factory.
	 * 
	 * @param names the name to create IExpandedName for and add to
	 *        this object.
	 * @param nameFactory the factory to be used when initializing all of the
	 *        IExpandedName instances.
	 */
	public void addAll(String[] names, XmlNameFactory nameFactory) {
		for (String name : names) {
			add(name, nameFactory);
		}
	}

	/**
	 * Retrieves a list of the namespaces heared by this particular
	 * instance of ExpandedNameBag.
	 * 
	 * @return the list of namespace heared by this object.
	 */
	public String[] getNamespaces() {
		Set<String> keys = m_uriToExpandedName.keySet();
		return keys.toArray(new String[keys.size()]);
	}

	/**
	 * Returns the number of namespaces on which this object stores
	 * IExpandedName objects.
	 * 
	 * @return  the number of namespaces on which this object stores
	 * IExpandedName objects.
	 */
	public int getNumberOfNamespaces() {
		return m_uriToExpandedName.size();
	}

	/**
	 * Returns the number of names that are stored by this object.
	 * 
	 * @return the number of names that are stored by this object.
	 */
	public int getNumberOfNames() {
		int size = 0;
		// Counting through the namespace index only is enough, since every name is added to both
		// indexes.
		for (String key : m_uriToExpandedName.keySet()) {
			List<? extends IExpandedName> values = m_uriToExpandedName.get(key);
			size += values.size();
		}
		return size;
	}

	/**
	 * Returns the names from the provided namespace.
	 * 
	 * @param uri the uri from which the names are requested.
	 * @return the list of names held by this object and located
	 * in the provided namespace.
	 */
	public IExpandedName[] getNamesFromNamespace(String uri) {
		List<? extends IExpandedName> names = m_uriToExpandedName.get(uri);
		// This assumes HashBag.get returns an empty list rather than null for an unknown key.
		return names.toArray(new IExpandedName[names.size()]);
	}

	/**
	 * Returns true if this object holds the specified name and false
	 * otherwise.
	 * 
	 * @param name the name to look for.
	 * @return true if this object holds the specified name.
	 */
	public boolean contains(IExpandedName name) {
		String uri = name.getNamespace();
		return m_uriToExpandedName.contains(uri, name);
	}

	/**
	 * Returns the names that share the same local name.
	 * 
	 * @param localName the local part to look for.
	 * @return the list of names that share the same local name.
	 */
	public IExpandedName[] getNamesFromLocalName(String localName) {
		List<IExpandedName> expanded = m_localNameToExpandedName.get(localName);
		return expanded.toArray(new IExpandedName[expanded.size()]);
	}

	/**
	 * Returns true if this object holds at least one name with the
	 * specified local name, in any namespace.
	 * 
	 * @param localName the name to look for.
	 * @return true if this object holds a name with the specified
	 * local name.
	 */
	public boolean containsLocalName(String localName) {
		// Like getNamesFromLocalName, this depends on get returning an empty list for an unknown
		// local name.
		return !m_localNameToExpandedName.get(localName).isEmpty();
	}

	/**
	 * A very basic main method that could be use for testing purpose.
	 * 
	 * @param args the argument passed on execution.
	 */
	public static void main(String[] args) {
		ExpandedNameBag bag = new ExpandedNameBag();
		// The last two entries are equal, so the name count shown should stay at 3 after the
		// fourth add.
		String[] names = {
			"http://www.vendor.example/xml:Root",
			"http://www.vendor.example/xml:Child",
			"http://www.vendor.example/qa:Root",
			"http://www.vendor.example/qa:Root"
		};

		XmlNameFactory f = XmlNameFactory.nonConforming();
		for (String name : names) {
			IExpandedName exp = f.newExpandedName(name);
			bag.add(exp);
			System.out.println(bag.getNumberOfNamespaces());
			System.out.println(bag.getNumberOfNames());
		}

		System.out.println(Arrays.toString(bag.getNamespaces()));
		for (String uri : bag.getNamespaces()) {
			for (IExpandedName name :bag.getNamesFromNamespace(uri)) {
				System.out.println(name);
			}
		}

		// Built from separate parts, this should equal the name parsed from the combined string
		// for contains to return true.
		IExpandedName test = f.newExpandedName("http://www.vendor.example/qa", "Root");
		System.out.println(bag.contains(test));
		System.out.println(bag.getNumberOfNames());
	}
}
