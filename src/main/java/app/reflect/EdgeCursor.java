package app.reflect;

import java.util.Collection;

/**
 * Walks a copy of a set of edges, so the set may change during the walk.
 */
public class EdgeCursor {
	private final Object[] edges;
	private int index;

	public EdgeCursor(Collection edges) {
		this.edges = edges.toArray();
	}

	public boolean ok() {
		return index < edges.length;
	}

	/**
	 * Only while ok() holds; past the end the array access throws.
	 */
	public Edge edge() {
		return (Edge) edges[index];
	}

	public void next() {
		index++;
	}
}
