package app.reflect;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodes in the order they were added.
 */
public class NodeCollection {
	private final List nodes = new ArrayList();

	/**
	 * Takes any object, but firstNode and cursors cast to Node, so add only nodes.
	 */
	public void add(Object node) {
		nodes.add(node);
	}

	public int size() {
		return nodes.size();
	}

	public NodeCursor nodes() {
		return new NodeCursor(nodes);
	}

	// Null when the collection is empty.
	public Node firstNode() {
		return nodes.isEmpty() ? null : (Node) nodes.get(0);
	}
}
