/*
 * Removal visitor that adds every node passed to collect into the collection given at
 * construction.
 */
package graph.ui.tree;

import app.reflect.Node;
import app.reflect.NodeCollection;

class NodeRemovalCollector implements RemovalVisitor
{	private final NodeCollection nodes;
	private final GraphTreeController controller;

	NodeRemovalCollector(GraphTreeController controller, NodeCollection nodes)
	{
		this.controller = controller;
		this.nodes = nodes;
	}

	public void collect(Node node)
	{	nodes.add(node);
	}
}
