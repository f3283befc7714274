package app.reflect;

import java.util.Collection;

/**
 * Walks a copy of a set of nodes, so the set may change during the walk.
 */
public class NodeCursor {
	private final Object[] nodes;
	private int index;

	public NodeCursor(Collection nodes) {
		this.nodes = nodes.toArray();
	}

	public boolean ok() {
		return index < nodes.length;
	}

	/**
	 * Only while ok() holds; past the end the array access throws.
	 */
	public Node node() {
		return (Node) nodes[index];
	}

	public void next() {
		index++;
	}
}
