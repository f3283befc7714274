package app.reflect;

/**
 * A node of a graph; its label is its toString().
 */
public class Node {
	Graph graph;
	private String label;

	Node(Graph graph, String label) {
		this.graph = graph;
		this.label = label;
	}

	// Null once the node has left its graph.
	public Graph getGraph() {
		return graph;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Null for a null label; Drawable draws it through String.valueOf.
	 */
	public String toString() {
		return label;
	}
}
