/*
 * Checks GraphTreeController on a small hierarchy: an open group holding a, a closed folder whose
 * inner graph holds b and an inner group with c, and a top-level d. The tests cover queries,
 * reparenting, opening and closing, removal and batching. A listener records each event as its
 * type, data and parent, so the tests can assert the exact event sequence.
 */
package graph.ui.tree;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.Edge;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;
import app.view.NodeView;

public class GraphTreeControllerTest
{	private final NodeView root = new NodeView();
	private final GraphTreeController controller = new GraphTreeController(root);
	private final Node group = controller.createGroupNode(null, "group");
	private final Node a = controller.createNode(group, "a");
	private final Node folder = controller.createFolderNode(null, "folder");
	private final Node b = controller.createNode(folder, "b");
	private final Node inner = controller.createGroupNode(folder, "inner");
	private final Node c = controller.createNode(inner, "c");
	private final Node d = controller.createNode(null, "d");
	private final List events = new ArrayList();

	{	controller.addGraphEventListener(event -> events.add(event.getType() + " " + describe(event.getData()) + " " + event.getParent()));
	}

	/**
	 * NodeCollection data is shown as its node list and anything else through String.valueOf, so
	 * nodes print by their toString.
	 */
	private static String describe(Object data)
	{	if(!(data instanceof NodeCollection))
		{	return String.valueOf(data);
		}
		List nodes = new ArrayList();
		for(NodeCursor i = ((NodeCollection)data).nodes(); i.ok(); i.next())
		{	nodes.add(i.node());
		}
		return nodes.toString();
	}

	/**
	 * Builds the NodeCollection that setParentNode takes; TreeModelAdapterTest uses it as well.
	 */
	static NodeCollection nodes(Node... nodes)
	{	NodeCollection c = new NodeCollection();
		for(Node node : nodes)
		{	c.add(node);
		}
		return c;
	}

	@Test
	public void answersFromTheHierarchy()
	{	NodeView innerGraph = controller.getInnerGraph(folder);
		assertTrue(controller.isGroupNode(group));
		assertTrue(controller.hasInnerGraph(folder));
		assertTrue(controller.isNormalNode(a));
		assertFalse(controller.isNormalNode(folder));
		// Group members stay in their parent's graph, while folder content, even inside a nested
		// group, lives in the folder's inner graph.
		assertSame(root, a.getGraph());
		assertSame(innerGraph, c.getGraph());
		assertSame(group, controller.getParentNode(a));
		assertSame(folder, controller.getParentNode(b));
		assertSame(inner, controller.getParentNode(c));
		assertNull(controller.getParentNode(d));
		assertTrue(controller.containsGraph(innerGraph));
		assertFalse(controller.containsGraph(new NodeView()));
		assertSame(controller, GraphTreeController.getController(innerGraph));
		assertSame(root, controller.nearestCommonAncestor(innerGraph, root));
		assertSame(innerGraph, controller.nearestCommonAncestor(innerGraph, innerGraph));
		// With true only the folder comes back; with false every node comes back, depth first.
		assertEquals(List.of(folder), descendants(controller.getDescendants(root, true)));
		assertEquals(List.of(group, a, folder, b, inner, c, d), descendants(controller.getDescendants(root, false)));
		// pathTo gives the root graph followed by the ancestor nodes; true appends the node
		// itself, and for null only the root graph remains.
		assertArrayEquals(new Object[] { root, folder, inner }, controller.pathTo(c));
		assertArrayEquals(new Object[] { root, folder }, controller.pathTo(innerGraph));
		assertArrayEquals(new Object[] { root, folder, inner, c }, controller.pathTo(c, true));
		assertArrayEquals(new Object[] { root }, controller.pathTo(null, true));
		assertEquals(Boolean.TRUE, controller.getGroupFlags().get(group));
		assertFalse(controller.getGroupFlags().getBool(folder));
	}

	private static List descendants(NodeCollection c)
	{	List nodes = new ArrayList();
		for(NodeCursor i = c.nodes(); i.ok(); i.next())
		{	nodes.add(i.node());
		}
		return nodes;
	}

	@Test
	public void reparentMovesBetweenGraphsAndReportsTheOldParents()
	{	Edge edge = root.createEdge(a, d);
		controller.setParentNode(nodes(a), folder);
		assertSame(controller.getInnerGraph(folder), a.getGraph());
		assertSame(folder, controller.getParentNode(a));
		// A move reports the moved nodes together with their old parent.
		assertEquals(List.of("3 [a] group"), events);

		events.clear();
		controller.setParentNode(nodes(a, d, c), group);
		assertSame(root, a.getGraph());
		assertSame(group, controller.getParentNode(c));
		assertSame(root, edge.getGraph());
		// Moving several nodes gives one event per node, each naming its former parent, bracketed
		// by types 10 and 11; the edge a–d stays in the root graph because both of its ends are
		// now there.
		assertEquals(List.of("10 null null", "3 [a] folder", "3 [d] null", "3 [c] inner", "11 null null"), events);

		events.clear();
		// Moving folder under its own descendant inner is refused, and no event fires.
		controller.setParentNode(nodes(folder), inner);
		assertSame(root, folder.getGraph());
		assertTrue(events.isEmpty());
	}

	@Test
	public void groupMembersMoveAlong()
	{	controller.setParentNode(nodes(inner), null);
		assertSame(root, c.getGraph());
		assertSame(inner, controller.getParentNode(c));
		assertNull(controller.getParentNode(inner));
	}

	@Test
	public void opensFolderAndClosesGroup()
	{	NodeView innerGraph = controller.getInnerGraph(folder);
		controller.openFolder(folder);
		assertTrue(controller.isGroupNode(folder));
		assertFalse(controller.hasInnerGraph(folder));
		assertSame(root, c.getGraph());
		assertSame(folder, controller.getParentNode(b));
		assertNull(GraphTreeController.getController(innerGraph));
		// Opening reports the moved content in one event, bracketed by 10 and 11, and drops the
		// inner graph from the controller; closing a group gives a single event with no bracket.
		assertEquals(List.of("10 null null", "8 [b, inner] folder", "11 null null"), events);

		events.clear();
		controller.closeGroup(group);
		assertTrue(controller.hasInnerGraph(group));
		assertSame(controller.getInnerGraph(group), a.getGraph());
		assertSame(group, controller.getParentNode(a));
		assertEquals(List.of("8 [a] group"), events);
	}

	@Test
	public void removesContentFirst()
	{	controller.removeNode(folder);
		// Content is removed before its container: b, then c and inner, then the folder itself.
		assertEquals(List.of("1 b null", "1 c null", "1 inner null", "1 folder null"), events);
		assertNull(c.getGraph());
		assertNull(folder.getGraph());
		assertEquals(List.of(group, a, d), descendants(controller.getDescendants(root, false)));
	}

	@Test
	public void reportsCreationLabelsAndBatches()
	{	controller.beginBatch();
		Node e = controller.createNode(inner, "e");
		controller.setLabel(e, "f");
		controller.endBatch();
		assertEquals("f", e.toString());
		// Each event string is built when the event fires, so the creation shows label e and the
		// relabel shows f.
		assertEquals(List.of("10 null null", "0 e null", "2 f null", "11 null null"), events);
	}
}
