package graph.ui.tree;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;
import app.view.NodeView;
import graph.data.PropertyProvider;

/**
 * Keeps the group and folder hierarchy over a root NodeView. A group node holds its children in
 * its own graph; a folder node holds them in an inner NodeView; a normal node holds none. Each
 * change made here reaches the listeners as a GraphEvent: 0 node inserted, 1 node about to be
 * removed, 2 label changed, 3 nodes moved to another parent and 8 nodes moved by opening a folder
 * or closing a group (data: the nodes, parent: the parent they left), 10 and 11 around a batch.
 */
public class GraphTreeController
{	private final NodeView root;
	// The group node of each node that stands in a group.
	private final Map groupOf = new HashMap();
	private final Set groups = new HashSet();
	private final Map innerGraphs = new HashMap();
	// The folder node of each inner graph.
	private final Map folders = new HashMap();
	private final List listeners = new ArrayList();

	public GraphTreeController(NodeView root)
	{	this.root = root;
		// Lets getController find this controller from the root graph.
		root.setHierarchy(this);
	}

	// The controller of the hierarchy that the graph belongs to, or null.
	public static GraphTreeController getController(NodeView graph)
	{	return (GraphTreeController)graph.getHierarchy();
	}

	public void addGraphEventListener(GraphEventListener l)
	{	listeners.add(l);
	}

	public void removeGraphEventListener(GraphEventListener l)
	{	listeners.remove(l);
	}

	// Answers isGroupNode for each node it is asked about.
	public PropertyProvider getGroupFlags()
	{	return new GroupFlagProvider(this);
	}

	public NodeView getRootGraph()
	{	return root;
	}

	public NodeView getInnerGraph(Node node)
	{	return (NodeView)innerGraphs.get(node);
	}

	public boolean containsGraph(Graph graph)
	{	return graph == root || folders.containsKey(graph);
	}

	public boolean hasInnerGraph(Node node)
	{	return innerGraphs.containsKey(node);
	}

	public boolean isGroupNode(Node node)
	{	return groups.contains(node);
	}

	public boolean isNormalNode(Node node)
	{	return !isGroupNode(node) && !hasInnerGraph(node);
	}

	// The group node, or the folder node for the top of an inner graph; null at the top of the root.
	public Node getParentNode(Node node)
	{	return groupOf.containsKey(node) ? (Node)groupOf.get(node) : (Node)folders.get(node.getGraph());
	}

	// Creates a normal node under the parent node, or at the top of the root graph for null.
	public Node createNode(Node parent, String label)
	{	return createNode(parent, label, false, false);
	}

	public Node createGroupNode(Node parent, String label)
	{	return createNode(parent, label, true, false);
	}

	public Node createFolderNode(Node parent, String label)
	{	return createNode(parent, label, false, true);
	}

	private Node createNode(Node parent, String label, boolean group, boolean folder)
	{	Node node = graphFor(parent).createNode(label);
		place(node, parent);
		if(group)
		{	groups.add(node);
		}
		if(folder)
		{	setInnerGraph(node, new NodeView());
		}
		// Fired after the group flag and inner graph are set, so listeners already see the node's
		// kind.
		fire(0, node, null);
		return node;
	}

	public void setLabel(Node node, String label)
	{	node.setLabel(label);
		fire(2, node, null);
	}

	/**
	 * Removes the node with all it holds, its content first: one type 1 event for each, sent while
	 * the node still stands in place.
	 */
	public void removeNode(Node node)
	{	NodeCollection removed = new NodeCollection();
		// Post-order, so the content comes before the node that holds it.
		collect(node, new NodeRemovalCollector(this, removed));
		for(NodeCursor i = removed.nodes(); i.ok(); i.next())
		{	Node n = i.node();
			// Fired before the removal, while the node still stands in its graph and its parent is
			// known.
			fire(1, n, null);
			n.getGraph().removeNode(n);
			groupOf.remove(n);
			groups.remove(n);
			// Drops the inner graph, if any, and detaches it from this hierarchy.
			setInnerGraph(n, null);
		}
	}

	private void collect(Node node, RemovalVisitor visitor)
	{	for(Iterator i = getChildren(node).iterator(); i.hasNext();)
		{	collect((Node)i.next(), visitor);
		}
		visitor.collect(node);
	}

	/**
	 * Moves the nodes under a group or folder node, or to the top of the root graph for null. A
	 * node that is the parent or stands above it stays where it is.
	 */
	public void setParentNode(NodeCollection nodes, Node parent)
	{	Map moved = new LinkedHashMap();
		for(NodeCursor i = nodes.nodes(); i.ok(); i.next())
		{	Node node = i.node();
			boolean above = false;
			// Walks up from the new parent; a node found on that chain would become its own
			// ancestor, so it is skipped.
			for(Node p = parent; p != null; p = getParentNode(p))
			{	above |= p == node;
			}
			if(!above)
			{	left(moved, getParentNode(node)).add(node);
				place(node, parent);
			}
		}
		fireMoved((byte)3, moved);
	}

	// Turns the folder node into a group node that holds the content of its inner graph.
	public void openFolder(Node folder)
	{	List children = getChildren(folder);
		setInnerGraph(folder, null);
		groups.add(folder);
		moveContent(folder, children);
	}

	// Turns the group node into a folder node whose inner graph holds its members.
	public void closeGroup(Node group)
	{	List children = getChildren(group);
		// The group flag goes before the inner graph comes, so the node is never both at once.
		groups.remove(group);
		setInnerGraph(group, new NodeView());
		moveContent(group, children);
	}

	private void moveContent(Node node, List children)
	{	Map moved = new HashMap();
		for(Iterator i = children.iterator(); i.hasNext();)
		{	Node child = (Node)i.next();
			// Keyed by the node itself: it stays the nodes' parent, and only the way it holds them
			// changes.
			left(moved, node).add(child);
			place(child, node);
		}
		fireMoved((byte)8, moved);
	}

	public void beginBatch()
	{	fire(10, null, null);
	}

	public void endBatch()
	{	fire(11, null, null);
	}

	/**
	 * The children of the root graph or of a node, in graph order: the top level of the root graph
	 * or of a folder's inner graph, or a group's members.
	 */
	public List getChildren(Object parent)
	{	List children = new ArrayList();
		// A graph lists its own top level; a folder node lists its inner graph; any other node
		// lists its group members.
		Graph graph = parent instanceof Graph ? (Graph)parent : getInnerGraph((Node)parent);
		Object group = null;
		if(graph == null)
		{	graph = ((Node)parent).getGraph();
			group = parent;
		}
		// A node that has left its graph holds nothing.
		if(graph == null)
		{	return children;
		}
		for(NodeCursor i = graph.nodes(); i.ok(); i.next())
		{	if(groupOf.get(i.node()) == group)
			{	children.add(i.node());
			}
		}
		return children;
	}

	public Iterator nodeIterator(List children)
	{	return children.iterator();
	}

	// The nodes of the graph and of all inner graphs below it; with foldersOnly, the folder nodes.
	public NodeCollection getDescendants(Graph graph, boolean foldersOnly)
	{	NodeCollection descendants = new NodeCollection();
		addDescendants(graph, foldersOnly, descendants);
		return descendants;
	}

	private void addDescendants(Graph graph, boolean foldersOnly, NodeCollection descendants)
	{	for(NodeCursor i = graph.nodes(); i.ok(); i.next())
		{	Node node = i.node();
			if(!foldersOnly || hasInnerGraph(node))
			{	descendants.add(node);
			}
			if(hasInnerGraph(node))
			{	addDescendants(getInnerGraph(node), foldersOnly, descendants);
			}
		}
	}

	// The deepest graph that holds both, the root graph at the latest.
	public Graph nearestCommonAncestor(Graph a, Graph b)
	{	Set above = new HashSet();
		// Every graph from a up to the root; the first of b's chain found here is the deepest
		// shared one.
		for(Graph g = a; g != null; g = outerGraph(g))
		{	above.add(g);
		}
		for(Graph g = b; g != null; g = outerGraph(g))
		{	if(above.contains(g))
			{	return g;
			}
		}
		// Reached only when the chains never meet, as for a graph outside this hierarchy.
		return root;
	}

	private Graph outerGraph(Graph graph)
	{	Node folder = (Node)folders.get(graph);
		// The root and any graph without a folder node end the walk.
		return folder == null ? null : folder.getGraph();
	}

	// The tree path to the node's parent.
	public Object[] pathTo(Node node)
	{	return pathTo(getParentNode(node), true);
	}

	// The tree path to the node that stands for the graph: the root, or its folder node.
	public Object[] pathTo(Graph graph)
	{	return pathTo(folders.get(graph), true);
	}

	// The tree path to a node, with or without the node itself, to a graph, or to the root for null.
	public Object[] pathTo(Object o, boolean withNode)
	{	if(o instanceof Graph)
		{	return pathTo((Graph)o);
		}
		if(o == null)
		{	return new Object[] { root };
		}
		// For c at the top of a folder at the top of the root, this gives [root, folder], and with
		// the node [root, folder, c].
		Object[] path = pathTo((Node)o);
		if(!withNode)
		{	return path;
		}
		path = Arrays.copyOf(path, path.length + 1);
		path[path.length - 1] = o;
		return path;
	}

	private Graph graphFor(Node parent)
	{	return parent == null ? root : hasInnerGraph(parent) ? getInnerGraph(parent) : parent.getGraph();
	}

	// Moves the node, with its members if it is a group, into the graph of its new parent.
	private void place(Node node, Node parent)
	{	move(node, graphFor(parent));
		// Only group membership is recorded; the top of a graph has no entry.
		if(parent == null || hasInnerGraph(parent))
		{	groupOf.remove(node);
		}
		else
		{	groupOf.put(node, parent);
		}
	}

	private void move(Node node, Graph target)
	{	if(node.getGraph() == target)
		{	return;
		}
		// Members are read before the move, because getChildren looks in the group's current
		// graph.
		List members = isGroupNode(node) ? getChildren(node) : new ArrayList();
		node.getGraph().moveNode(node, target);
		for(Iterator i = members.iterator(); i.hasNext();)
		{	move((Node)i.next(), target);
		}
	}

	private void setInnerGraph(Node node, NodeView inner)
	{	NodeView old = (NodeView)innerGraphs.remove(node);
		if(old != null)
		{	folders.remove(old);
			// getController of a dropped inner graph then gives null.
			old.setHierarchy(null);
		}
		if(inner != null)
		{	innerGraphs.put(node, inner);
			folders.put(inner, node);
			inner.setHierarchy(this);
		}
	}

	private static NodeCollection left(Map moved, Node parent)
	{	NodeCollection nodes = (NodeCollection)moved.get(parent);
		if(nodes == null)
		{	moved.put(parent, nodes = new NodeCollection());
		}
		return nodes;
	}

	// One event for each parent the nodes left; several nodes are moved in one batch.
	private void fireMoved(byte type, Map moved)
	{	int count = 0;
		for(Iterator i = moved.values().iterator(); i.hasNext();)
		{	count += ((NodeCollection)i.next()).size();
		}
		// A batch wraps the events only when more than one node moved in total; a single node
		// fires bare.
		if(count > 1)
		{	beginBatch();
		}
		for(Iterator i = moved.entrySet().iterator(); i.hasNext();)
		{	Map.Entry entry = (Map.Entry)i.next();
			fire(type, entry.getValue(), entry.getKey());
		}
		if(count > 1)
		{	endBatch();
		}
	}

	private void fire(int type, Object data, Object parent)
	{	GraphEvent event = new GraphEvent(this, (byte)type, data, parent);
		// Copied first, so a listener may add or remove listeners while being told.
		GraphEventListener[] l = (GraphEventListener[])listeners.toArray(new GraphEventListener[listeners.size()]);
		for(int i = 0; i < l.length; ++i)
		{	l[i].onGraphEvent(event);
		}
	}
}
