package graph.ui.tree;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.tree.TreePath;

import app.reflect.Node;
import app.view.NodeView;
import app.view.SelectionEvent;
import app.view.SelectionListener;

/**
 * Keeps the tree selection equal to the graph selection: a node selected or deselected in a graph
 * has its path selected or deselected. Between graph events 12 and 13 the changes are held and
 * then applied at once, less the paths of nodes that left their graph meanwhile. An inner graph
 * that joins the hierarchy, as a folder node is created or a group closed, is hooked as it comes.
 */
class GraphListenerImpl implements GraphEventListener, SelectionListener
{	private final GraphSelectionModel model;
	// Non-null while a run of selection changes is open.
	private List added;
	private List removed;
	// The graphs this listener is hooked onto.
	private final Set hooked = new HashSet();

	GraphListenerImpl(GraphSelectionModel model, Object marker)
	{	this.model = model;
	}

	public void onGraphEvent(GraphEvent event)
	{	if(event.getType() == 12)
		{	added = new ArrayList();
			removed = new ArrayList();
		}
		else if(event.getType() == 13 && added != null)
		{	model.pruneStalePaths(added);
			// Removals go before additions, so a path in both lists ends up selected.
			model.removeSelectionPaths((TreePath[])removed.toArray(new TreePath[removed.size()]));
			model.addSelectionPaths((TreePath[])added.toArray(new TreePath[added.size()]));
			added = null;
			removed = null;
		}
		else if(event.getType() == 0 || event.getType() == 8)
		{	Node node = (Node)(event.getType() == 0 ? event.getData() : event.getParent());
			if(model.controller.hasInnerGraph(node))
			{	hook(model.controller.getInnerGraph(node));
			}
		}
	}

	// Hooks this listener onto the graph, once.
	void hook(NodeView view)
	{	if(hooked.add(view))
		{	view.addGraphListener(this);
			view.addSelectionListener(this);
		}
	}

	// Edges have no path in the tree, so only node events count.
	public void onGraph2DSelectionEvent(SelectionEvent event)
	{	if(!(event.getSubject() instanceof Node))
		{	return;
		}
		Node node = (Node)event.getSubject();
		// The path ends with the node itself.
		TreePath path = new TreePath(model.controller.pathTo(node, true));
		boolean selected = ((NodeView)event.getSource()).isSelected(node);
		// While a run is open nothing reaches the tree model at once.
		if(added != null)
		{	(selected ? added : removed).add(path);
		}
		else if(selected)
		{	model.addSelectionPath(path);
		}
		else
		{	model.removeSelectionPath(path);
		}
	}
}
