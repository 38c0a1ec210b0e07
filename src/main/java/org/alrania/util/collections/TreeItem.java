/*
 * A named tree node that holds child nodes and a list of data items. BuildTree links nodes through
 * the package-private hasChild and addChild.
 */
package org.alrania.util.collections;

import java.util.ArrayList;
import java.util.List;

public class TreeItem<T> {

	private String m_name;
	private List<TreeItem<T>> m_children = new ArrayList<TreeItem<T>>();
	private List<T> m_data;

	TreeItem(String name)
	{
		m_name = name;
		m_data = new ArrayList<T>();
	}

	boolean hasChild(TreeItem<T> child)
	{
		for (TreeItem<T> node : m_children)
		{
			// This compares references, so two distinct nodes with the same name count as
			// different children.
			if (node == child)
				return true;
		}
		return false;
	}

	void addChild(TreeItem<T> child)
	{
		m_children.add(child);
	}

	public String getName()
	{
		return m_name;
	}
	
	public List<T> getData()
	{
		return m_data;
	}

	public List<TreeItem<T>> getChildren()
	{
		return new ArrayList<TreeItem<T>>(m_children);
	}

	public boolean removeChild(TreeItem<T> child)
	{
		return m_children.remove(child);
	}
	
	public void add(T data) {
		m_data.add(data);
	}
	

	public void print(String header)
	{
		System.out.println(header + m_name);
		// Each level adds four spaces, so a node's indent shows its depth.
		String header1 = header + "    ";
		for(TreeItem<T> child : m_children)
		{
			child.print(header1);
		}
	}
}
