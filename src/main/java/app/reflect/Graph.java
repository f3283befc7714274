package app.reflect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Nodes and the edges between them, each kept in the order it was added.
 */
public class Graph {
	private final List nodes = new ArrayList();
	private final List edges = new ArrayList();

	public Node createNode(String label) {
		Node node = new Node(this, label);
		nodes.add(node);
		return node;
	}

	public Edge createEdge(Node source, Node target) {
		Edge edge = new Edge(this, source, target);
		edges.add(edge);
		return edge;
	}

	// The node leaves with every edge at it.
	public void removeNode(Node node) {
		for (Iterator i = edges.iterator(); i.hasNext();) {
			Edge edge = (Edge) i.next();
			if (edge.getSource() == node || edge.getTarget() == node) {
				// The removed edge's graph is cleared, so NodeView.selectedEdges can tell that it
				// has left.
				edge.graph = null;
				i.remove();
			}
		}
		nodes.remove(node);
		// Cleared last; the edge loop above matches nodes by identity, not by graph.
		node.graph = null;
	}

	/**
	 * Appends the node to the other graph. An edge at it follows once both its ends stand there, so
	 * moving a set of nodes one by one takes the edges among them along.
	 */
	public void moveNode(Node node, Graph target) {
		nodes.remove(node);
		target.nodes.add(node);
		node.graph = target;
		for (Iterator i = edges.iterator(); i.hasNext();) {
			Edge edge = (Edge) i.next();
			// This reads both ends' graph fields, and node.graph was updated just above. An edge
			// with an end still outside the target stays in this graph.
			if (edge.getSource().graph == target && edge.getTarget().graph == target) {
				edge.graph = target;
				target.edges.add(edge);
				i.remove();
			}
		}
	}

	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}

	public EdgeCursor edges() {
		return new EdgeCursor(edges);
	}
}
