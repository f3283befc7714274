package graph.ui.tree;

import java.util.ArrayList;

import app.reflect.Graph;
import app.reflect.NodeCursor;
import app.view.NodeView;

/**
 * Hooks the model's graph listener onto each graph it visits and collects the nodes selected
 * there.
 */
class SelectionCollector implements PostOrderVisitor
{	private final GraphSelectionModel model;
	private final ArrayList selectedNodes;

	SelectionCollector(GraphSelectionModel model, ArrayList selectedNodes)
	{	this.model = model;
		this.selectedNodes = selectedNodes;
	}

	public void visit(Graph graph)
	{	NodeView view = (NodeView)graph;
		// Hooking again is harmless, since hook adds a graph only once.
		GraphSelectionModel.graphListenerOf(model).hook(view);
		// Only this graph's own nodes; inner graphs are visited on their own, before it.
		for(NodeCursor i = view.nodes(); i.ok(); i.next())
		{	if(view.isSelected(i.node()))
			{	selectedNodes.add(i.node());
			}
		}
	}
}
