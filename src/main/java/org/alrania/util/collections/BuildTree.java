/*
 * Builds a tree of named TreeItem nodes from parent-child name pairs, keeping one node per name in
 * the map and hanging every node that has no parent under a synthetic root.
 */
package org.alrania.util.collections;

import java.util.HashMap;
import java.util.Map;

public class BuildTree<T> {

	Map<String, TreeItem<T>> m_map;
	TreeItem<T> m_root;

	public BuildTree()
	{
		m_root = new TreeItem<T>("_ROOT_");
		m_map = new HashMap<String, TreeItem<T>>();
	}

	public TreeItem<T> getRoot()
	{
		return m_root;
	}

	public TreeItem<T> addRelation(String sParent, String sChild)
	{
		TreeItem<T> parent = m_map.get(sParent);
		TreeItem<T> child = null;
		if (parent == null)
		{
			parent = new TreeItem<T>(sParent);
			m_map.put(sParent, parent);
			m_root.addChild(parent);
		}

		if (sChild != null && sChild.length() > 0)
		{
			child = m_map.get(sChild);
			if (child == null)
			{
				child = new TreeItem<T>(sChild);
				m_map.put(sChild, child);
				parent.addChild(child);
			}
			else
			{
				// A known child gains this parent and leaves the root. For example, after (A,B)
				// and then (C,A), the root holds only C, and the tree runs C to A to B.
				if (!parent.hasChild(child))
				{
					parent.addChild(child);
				}
				if (m_root.hasChild(child))
				{
					m_root.removeChild(child);
				}
			}
		}

		return child;
	}

	public void print(String sTitle)
	{

		if (m_root == null)
		{
			System.out.println("nothing in the tree");
			return;
		}

		System.out.println(sTitle);
		System.out.println("BuildTree:");
		m_root.print("");
	}
}
