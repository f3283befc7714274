/*
 * Copies tree selection changes onto the graphs. Each added or removed path ending in a Node
 * selects or deselects that node in its own NodeView. Nodes without a graph, or already in the
 * requested state, are skipped. Each changed view is refreshed once at the end.
 */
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
			if(obj instanceof Node)
			{	Node node = (Node)obj;
				NodeView view = (NodeView)node.getGraph();
				if(view == null)
				{	continue;
				}
				if(event.isAddedPath(path))
				{	if(view.isSelected(node))
					{	continue;
					}
					// Unless the model is adjusting, selecting a node from the tree first
					// deselects every selected edge in that view.
					if(!GraphSelectionModel.isAdjustingOf(this.selectionModel))
					{	EdgeCursor edges = view.selectedEdges();
						if(edges.ok())
						{	while(edges.ok())
							{	view.setSelected(edges.edge(), false);
								edges.next();
							}
						}
					}
					view.setSelected(node, true);
					changed.add(view);
					continue;
				}
				if(!view.isSelected(node))
					continue;
				view.setSelected(node, false);
				changed.add(view);
				continue;
			}
		}
		if(changed.isEmpty())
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
