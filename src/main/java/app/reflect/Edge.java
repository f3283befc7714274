package app.reflect;

/**
 * An edge from one node to another.
 */
public class Edge {
	/**
	 * Package-private so Graph can clear or reassign it; the two ends never change.
	 */
	Graph graph;
	private final Node source;
	private final Node target;

	Edge(Graph graph, Node source, Node target) {
		this.graph = graph;
		this.source = source;
		this.target = target;
	}

	// Null once the edge has left its graph.
	public Graph getGraph() {
		return graph;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}
}
