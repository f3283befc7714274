package graph.ui.tree;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import app.reflect.EdgeCursor;
import app.reflect.Node;
import app.view.NodeView;

/**
 * Pushes tree selection changes onto node selection in the graph views, refreshing each changed
 * view once.
 */
class SelectionSyncListener implements TreeSelectionListener
{	private final GraphSelectionModel selectionModel;

	private SelectionSyncListener(GraphSelectionModel selectionModel)
	{	this.selectionModel = selectionModel;
	}

	public void valueChanged(TreeSelectionEvent event)
	{	Set changed = new HashSet();
		TreePath[] paths = event.getPaths();
		int i = 0;
		for(; i < paths.length; ++i)
		{	TreePath path = paths[i];
			Object obj = path.getLastPathComponent();
			boolean userIsNode = (obj instanceof Node);
			if(userIsNode)
			{	Node node = (Node)obj;
				NodeView node2D = (NodeView)node.getGraph();
				// Nodes that no longer belong to a graph are skipped.
				if(node2D == null)
				{	continue;
				}
				if(event.isAddedPath(path))
				{	if(node2D.isSelected(node))
					{	continue;
					}
					// Unless the model is adjusting, selecting a node first clears every selected
					// edge in that view.
					if(!GraphSelectionModel.isAdjustingOf(this.selectionModel))
					{	EdgeCursor i1 = node2D.selectedEdges();
						if(i1.ok())
						{	while(i1.ok())
							{	node2D.setSelected(i1.edge(), false);
								i1.next();
							}
						}
					}
					node2D.setSelected(node, true);
					changed.add(node2D);
					continue;
				}
				if(!node2D.isSelected(node))
					continue;
				node2D.setSelected(node, false);
				changed.add(node2D);
				continue;
			}
		}
		// Nothing is refreshed when no view changed.
		boolean changed_1 = changed.size() > 0;
		if(!changed_1)
		return;
		Iterator iter = changed.iterator();
		while(iter.hasNext())
		{	NodeView v = (NodeView)iter.next();
			v.refresh();
		}
	}

	// package-level access to the private constructor
	SelectionSyncListener(GraphSelectionModel selectionModel, SelectionCollector marker)
	{	this(selectionModel);
	}
}
