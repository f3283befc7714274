/*
 * Tests TreeModelAdapter, in graph order and sorted by label, along with GraphSelectionModel and
 * TreeTransferHandler, on a fresh hierarchy per test: an open group with a and b, a closed folder
 * with c and an inner group holding d, and a top-level e. The checks cover row order, the model
 * events for single changes and batches, keeping an expanded JTree in step, two-way selection
 * sync, and reparenting by drop.
 */
package graph.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.Test;

import app.reflect.Edge;
import app.reflect.Node;
import app.view.CanvasView;
import app.view.NodeView;

public class TreeModelAdapterTest
{	private GraphTreeController controller;
	private Node group, a, b, folder, c, inner, d, e;

	private void build()
	{	controller = new GraphTreeController(new NodeView());
		group = controller.createGroupNode(null, "group");
		a = controller.createNode(group, "a");
		b = controller.createNode(group, "b");
		folder = controller.createFolderNode(null, "folder");
		c = controller.createNode(folder, "c");
		inner = controller.createGroupNode(folder, "inner");
		d = controller.createNode(inner, "d");
		e = controller.createNode(null, "e");
	}

	/**
	 * Expanding each row during the walk makes its children appear later in the same loop, so the
	 * result lists every path of the fully expanded tree in display order.
	 */
	static List rows(JTree tree)
	{	List rows = new ArrayList();
		for(int i = 0; i < tree.getRowCount(); ++i)
		{	tree.expandRow(i);
			rows.add(tree.getPathForRow(i).toString());
		}
		return rows;
	}

	/**
	 * A tree expanded before the change must afterwards show the same rows as a tree built afresh,
	 * which holds only if the adapter's events described the change correctly.
	 */
	private void assertFollows(boolean sorted, Runnable change)
	{	JTree tree = new JTree(new TreeModelAdapter(controller, sorted));
		rows(tree);
		change.run();
		assertEquals(rows(new JTree(new TreeModelAdapter(controller, sorted))), rows(tree));
	}

	private TreePath path(Node node)
	{	return new TreePath(controller.pathTo(node, true));
	}

	@Test
	public void showsHierarchyInGraphOrderOrSorted()
	{	build();
		controller.setLabel(group, "y");
		String r = "[" + controller.getRootGraph();
		assertEquals(List.of(r + "]", r + ", y]", r + ", y, a]", r + ", y, b]", r + ", folder]", r + ", folder, c]",
				r + ", folder, inner]", r + ", folder, inner, d]", r + ", e]"),
			rows(new JTree(new TreeModelAdapter(controller))));
		// Sorted order ranks children by label, so under the root e comes before folder and before
		// the relabelled y.
		assertEquals(List.of(r + "]", r + ", e]", r + ", folder]", r + ", folder, c]", r + ", folder, inner]",
				r + ", folder, inner, d]", r + ", y]", r + ", y, a]", r + ", y, b]"),
			rows(new JTree(new TreeModelAdapter(controller, true))));
	}

	private List record(boolean sorted)
	{	List events = new ArrayList();
		TreeModelAdapter adapter = new TreeModelAdapter(controller, sorted);
		// The tree is fully expanded before the listener is added, so only events fired for the
		// shown tree are recorded.
		rows(new JTree(adapter));
		adapter.addTreeModelListener(new TreeModelListener()
		{	public void treeNodesChanged(TreeModelEvent e)
			{	events.add("changed " + e.getTreePath() + " " + Arrays.toString(e.getChildIndices()));
			}
			public void treeNodesInserted(TreeModelEvent e)
			{	events.add("inserted " + e.getTreePath() + " " + Arrays.toString(e.getChildIndices()));
			}
			public void treeNodesRemoved(TreeModelEvent e)
			{	events.add("removed " + e.getTreePath() + " " + Arrays.toString(e.getChildIndices()));
			}
			public void treeStructureChanged(TreeModelEvent e)
			{	events.add("structure " + e.getTreePath());
			}
		});
		return events;
	}

	@Test
	public void batchFiresOneEventAsItIsSeveralAsOneStructureChange()
	{	build();
		List events = record(false);
		String r = controller.getRootGraph().toString();
		controller.beginBatch();
		controller.beginBatch();
		controller.createNode(null, "x");
		controller.endBatch();
		// A nested batch fires nothing until the outermost endBatch.
		assertTrue(events.isEmpty());
		controller.endBatch();
		controller.beginBatch();
		controller.createNode(inner, "y");
		controller.setLabel(d, "z");
		controller.endBatch();
		controller.beginBatch();
		for(int i = 0; i < 501; ++i)
		{	controller.createNode(inner, "n" + i);
		}
		controller.endBatch();
		// The single creation is one insertion at index 3, after group, folder and e. The two
		// changes inside inner become one structure change of folder's path, and the 501 creations
		// become a structure change of the root.
		assertEquals(List.of("inserted [" + r + "] [3]", "structure [" + r + ", folder]", "structure [" + r + "]"), events);
	}

	@Test
	public void sortedChangeIsRemovalAndInsertion()
	{	build();
		List events = record(true);
		String r = controller.getRootGraph().toString();
		controller.setLabel(a, "c");
		controller.setLabel(b, "a");
		// Under sorting a relabel becomes a removal plus an insertion: a, renamed c, moves from
		// index 0 to 1 behind b, then b, renamed a, is removed and reinserted at 0.
		assertEquals(List.of("removed [" + r + ", group] [0]", "inserted [" + r + ", group] [1]",
			"removed [" + r + ", group] [0]", "inserted [" + r + ", group] [0]"), events);
	}

	@Test
	public void reinsertionReportsFolderContent()
	{	build();
		List events = record(false);
		String r = controller.getRootGraph().toString();
		controller.setParentNode(GraphTreeControllerTest.nodes(folder), group);
		// Moving folder under group removes it at root index 1 and inserts it at group index 2,
		// after a and b, then reports its content c and inner as insertions; only the first four
		// events are checked.
		assertEquals(List.of("removed [" + r + "] [1]", "inserted [" + r + ", group] [2]",
			"inserted [" + r + ", group, folder] [0]", "inserted [" + r + ", group, folder] [1]"), events.subList(0, 4));
	}

	@Test
	public void followsEachOperation()
	{	for(int i = 0; i < 2; ++i)
		{	boolean sorted = i == 1;
			build();
			assertFollows(sorted, () -> controller.createNode(group, "a0"));
			assertFollows(sorted, () -> controller.setLabel(a, "z" + sorted));
			assertFollows(sorted, () -> controller.setParentNode(GraphTreeControllerTest.nodes(e), folder));
			assertFollows(sorted, () -> controller.setParentNode(GraphTreeControllerTest.nodes(b, d), null));
			assertFollows(sorted, () -> controller.openFolder(folder));
			assertFollows(sorted, () -> controller.closeGroup(folder));
			assertFollows(sorted, () -> controller.closeGroup(group));
			assertFollows(sorted, () -> controller.openFolder(group));
			assertFollows(sorted, () -> { controller.beginBatch(); controller.createNode(null, "x"); controller.setLabel(c, "y" + sorted); controller.endBatch(); });
			assertFollows(sorted, () -> controller.removeNode(folder));
		}
	}

	@Test
	public void selectionStaysInStep()
	{	build();
		NodeView root = controller.getRootGraph();
		int[] updates = new int[1];
		new CanvasView(root)
		{	public void updateView()
			{	++updates[0];
			}
		};
		Edge edge = root.createEdge(a, e);
		root.setSelected(e, true);
		root.setSelected(edge, true);
		JTree tree = new JTree(new TreeModelAdapter(controller));
		int[] adds = new int[1];
		GraphSelectionModel model = new GraphSelectionModel(controller)
		{	public void addSelectionPath(TreePath path)
			{	++adds[0];
				super.addSelectionPath(path);
			}
		};
		tree.setSelectionModel(model);
		// The selection model picks up the selection the graph already had.
		assertTrue(tree.isPathSelected(path(e)));

		updates[0] = 0;
		tree.setSelectionPaths(new TreePath[] { path(a), path(b) });
		// Setting tree paths replaces the graph selection, dropping e and the edge, with a single
		// view update.
		assertTrue(root.isSelected(a) && root.isSelected(b) && !root.isSelected(e));
		assertFalse(root.selectedEdges().ok());
		assertEquals(1, updates[0]);

		// While adjusting, adding a path selects c in the folder's inner graph and leaves the edge
		// selected.
		model.setAdjusting(true);
		root.setSelected(edge, true);
		tree.addSelectionPath(path(c));
		assertTrue(controller.getInnerGraph(folder).isSelected(c));
		assertTrue(root.selectedEdges().ok());

		root.setSelected(e, true);
		root.setSelected(a, false);
		assertTrue(tree.isPathSelected(path(e)));
		assertFalse(tree.isPathSelected(path(a)));
		root.unselectAll();
		// The tree follows graph changes; after unselectAll on the root graph, c stays selected in
		// the folder's inner graph.
		assertEquals(1, tree.getSelectionCount());

		// inner graphs that join the hierarchy later are hooked once
		Node nf = controller.createFolderNode(null, "nf");
		Node ny = controller.createNode(nf, "ny");
		tree.clearSelection();
		controller.getInnerGraph(nf).setSelected(ny, true);
		assertTrue(tree.isPathSelected(path(ny)));
		controller.closeGroup(group);
		controller.getInnerGraph(group).setSelected(b, true);
		assertTrue(tree.isPathSelected(path(b)));
		controller.createNode(group, "x");
		tree.clearSelection();
		adds[0] = 0;
		controller.getInnerGraph(group).setSelected(a, true);
		// Even after another node is created in group, one selection there reaches
		// addSelectionPath exactly once.
		assertEquals(1, adds[0]);

		model.dispose();
		root.setSelected(d, true);
		controller.getInnerGraph(nf).setSelected(ny, true);
		controller.createFolderNode(null, "after");
		// After dispose, neither graph selections nor new folders reach the tree, which keeps the
		// one path it had.
		assertEquals(1, tree.getSelectionCount());
	}

	@Test
	public void dropReparentsTheDraggedNodes() throws Exception
	{	build();
		JTree tree = new JTree(new TreeModelAdapter(controller));
		TreeTransferHandler handler = new TreeTransferHandler(controller);
		tree.setSelectionPath(path(a));
		assertEquals(TransferHandler.MOVE, handler.getSourceActions(tree));
		Transferable t = handler.createTransferable(tree);
		tree.setSelectionPath(path(e));
		// importData drops onto the tree's selected path: onto a normal node the dragged nodes
		// join that node's parent, and onto a folder they go inside it.
		assertTrue(handler.importData(tree, t));
		assertNull(controller.getParentNode(a));

		tree.setSelectionPaths(new TreePath[] { path(a), path(e) });
		t = handler.createTransferable(tree);
		tree.setSelectionPath(path(folder));
		assertTrue(handler.importData(tree, t));
		assertSame(folder, controller.getParentNode(a));
		assertSame(folder, controller.getParentNode(e));

		tree.setSelectionPath(path(d));
		assertTrue(handler.importData(tree, new NodeTransferable(new TreePath[] { path(a) })));
		assertSame(inner, controller.getParentNode(a));

		tree.setSelectionPath(path(group));
		// Data that is not a node transfer is refused, and nothing moves.
		assertFalse(handler.importData(tree, new StringSelection("e")));
		assertSame(folder, controller.getParentNode(e));
	}
}
