/*
 * Checks that BuildTree links parent-child relations into a forest under one _ROOT_ node and
 * prints it indented, and that a node added first at the top moves under a parent added later.
 */
package org.alrania.util.collections;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.Test;

public class BuildTreeTest {

	@Test
	public void buildsAForestAndPrintsIt() {
		BuildTree<String> tree = new BuildTree<String>();
		tree.addRelation("A", "B");
		tree.addRelation("B", "C");
		// A null child adds D as a top-level node with no children, as the printed output shows.
		tree.addRelation("D", null);

		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// print writes to System.out, so the test captures it and restores the stream in finally
		// even if print throws.
		System.setOut(new PrintStream(bytes, true));
		try {
			tree.print("title");
		} finally {
			System.setOut(out);
		}
		String nl = System.getProperty("line.separator");
		// Each level of depth indents four more spaces below the _ROOT_ line, in the order the
		// relations were added.
		assertEquals("title" + nl + "BuildTree:" + nl + "_ROOT_" + nl + "    A" + nl + "        B" + nl
			+ "            C" + nl + "    D" + nl, bytes.toString());
	}

	@Test
	public void aChildThatGainsAParentLeavesTheRoot() {
		BuildTree<String> tree = new BuildTree<String>();
		TreeItem<String> c = tree.addRelation("B", "C");
		tree.addRelation("A", "B");
		// The repeated relation leaves a single B under A.
		tree.addRelation("A", "B");
		List<TreeItem<String>> roots = tree.getRoot().getChildren();
		assertEquals(1, roots.size());
		assertEquals("A", roots.get(0).getName());
		List<TreeItem<String>> children = roots.get(0).getChildren();
		assertEquals(1, children.size());
		assertEquals("B", children.get(0).getName());
		assertSame(c, children.get(0).getChildren().get(0));
	}
}
