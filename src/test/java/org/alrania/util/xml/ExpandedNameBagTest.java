/*
 * Checks ExpandedNameBag, which indexes expanded names by namespace and by local name: the counts,
 * the lookups from either side, membership, and the output of its main method.
 */
package org.alrania.util.xml;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ExpandedNameBagTest {

	@Test
	public void indexesNamesByNamespaceAndLocalName() {
		XmlNameFactory f = XmlNameFactory.conforming();
		ExpandedNameBag bag = new ExpandedNameBag();
		bag.addAll(new String[] {"{urn:a}Root", "{urn:a}Child", "{urn:b}Root", "Root"}, f);
		// The repeated {urn:a}Root and urn:b Root are not counted again, so there are four names
		// in three namespaces, the plain Root in the namespace "".
		bag.add("{urn:a}Root", f);
		bag.addAll(new IExpandedName[] {f.newExpandedName("urn:b", "Root")});
		assertEquals(3, bag.getNumberOfNamespaces());
		assertEquals(4, bag.getNumberOfNames());
		assertEquals(new HashSet<String>(Arrays.asList("urn:a", "urn:b", "")), new HashSet<String>(Arrays.asList(bag.getNamespaces())));
		assertEquals(2, bag.getNamesFromNamespace("urn:a").length);
		assertEquals(0, bag.getNamesFromNamespace("urn:none").length);
		// Root occurs in urn:a, in urn:b and in the empty namespace.
		assertEquals(3, bag.getNamesFromLocalName("Root").length);
		assertTrue(bag.containsLocalName("Child"));
		assertFalse(bag.containsLocalName("Other"));
		assertTrue(bag.contains(f.newExpandedName("urn:b", "Root")));
		assertFalse(bag.contains(f.newExpandedName("urn:b", "Child")));
	}

	@Test
	public void mainPrintsTheCountsAndNames() {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			ExpandedNameBag.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		// Lines are split on either line ending; the entry at index 8 is not checked, and the
		// three names after it, printed as namespace:localName, are compared as a set so their
		// order does not matter.
		String[] lines = bytes.toString().split("\\r?\\n");
		assertEquals(Arrays.asList("1", "1", "1", "2", "2", "3", "2", "3"), Arrays.asList(lines).subList(0, 8));
		assertEquals(new HashSet<String>(Arrays.asList("http://www.vendor.example/xml:Root",
			"http://www.vendor.example/xml:Child", "http://www.vendor.example/qa:Root")),
			new HashSet<String>(Arrays.asList(lines).subList(9, 12)));
		assertEquals(Arrays.asList("true", "3"), Arrays.asList(lines).subList(12, 14));
	}
}
