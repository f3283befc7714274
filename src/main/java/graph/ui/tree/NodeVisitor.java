package graph.ui.tree;

import app.reflect.Graph;
import app.view.NodeView;

/**
 * Unhooks the model's graph listener from each graph it visits.
 */
class NodeVisitor implements PostOrderVisitor
{	private final GraphSelectionModel model;

	NodeVisitor(GraphSelectionModel model)
	{	this.model = model;
	}

	public void visit(Graph graph)
	{	NodeView view = (NodeView)graph;
		// The same listener SelectionCollector hooked, so the removals match the additions.
		GraphListenerImpl listener = GraphSelectionModel.graphListenerOf(model);
		view.removeGraphListener(listener);
		view.removeSelectionListener(listener);
	}
}
