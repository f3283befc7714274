/*
 * Tree selection model that keeps graph node selection and tree selection in step across a
 * hierarchy of nested graphs. The constructor walks every graph post-order to collect nodes that
 * are already selected. It replays each of them to its graph listener between two bracketing
 * change events. It then registers that listener with the controller and a SelectionSyncListener
 * on itself. dispose undoes these registrations.
 */
package graph.ui.tree;

import app.reflect.Graph;
import graph.reflect.GraphChangeEvent;
import app.reflect.Node;
import app.reflect.NodeCursor;
import app.view.NodeView;
import app.view.SelectionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreePath;

public class GraphSelectionModel extends DefaultTreeSelectionModel
{	GraphTreeController controller;
	/**
	 * Read by SelectionSyncListener through isAdjustingOf; while true, selecting a node from the
	 * tree leaves the view's selected edges untouched.
	 */
	private boolean adjusting;
	private GraphListenerImpl graphListener;

	private SelectionSyncListener selectionListener;

	public boolean getAdjusting()
	{	return this.adjusting;
	}

	
	public void setAdjusting(boolean adjusting)
	{	this.adjusting = adjusting;
	}
	
	
	public GraphSelectionModel(GraphTreeController controller)
	{	super();

		this.controller = controller;

		ArrayList selectedNodes = new ArrayList();
		this.graphListener = new GraphListenerImpl(this, null);

		visitPostOrder(controller.getRootGraph(), controller, new SelectionCollector(this, selectedNodes));

		// notify listeners that all this stuff got selected...

		if(!selectedNodes.isEmpty())
		{	Graph root = controller.getRootGraph();
			graphListener.onGraphEvent(new GraphChangeEvent(root, (byte) 12, null));

			Iterator i = selectedNodes.iterator();
			while(i.hasNext())
			{	Node node = (Node)i.next();
				// Each collected node's graph must be a NodeView, or this cast fails.
				NodeView view = (NodeView)node.getGraph();
				graphListener.onGraph2DSelectionEvent(new SelectionEvent(view, node));
			}

			graphListener.onGraphEvent(new GraphChangeEvent(root, (byte) 13, null));
		}
		// Inner graphs that join the hierarchy later are hooked as the controller tells of them.
		controller.addGraphEventListener(graphListener);

		// watch the user.

		selectionListener = new SelectionSyncListener(this, null);
		addTreeSelectionListener(selectionListener);
	}


	/**
	 * Unhooks the listener first. Afterwards controller is null, so this model must not be used
	 * again.
	 */
	public void dispose()
	{	removeTreeSelectionListener(selectionListener);
		selectionListener = null;// drop
		visitPostOrder(controller.getRootGraph(), controller, new NodeVisitor(this));
		controller.removeGraphEventListener(graphListener);
		graphListener = null;// drop
		controller = null;// drop
	}


	/**
	 * Descends into the inner graph of each node before visiting the graph itself; for a root
	 * whose node A holds graph G, G is visited before the root.
	 */
	private static void visitPostOrder(Graph g, GraphTreeController controller, PostOrderVisitor v)
	{	NodeCursor i = g.nodes();
		while(i.ok())
		{	Node node = i.node();
			if(controller.hasInnerGraph(node))
			{	visitPostOrder(controller.getInnerGraph(node), controller, v);
			}
			i.next();
		}
		v.visit(g);
	}

	
	/**
	 * Drops each path that has any Node component, checked from leaf up to root, whose graph is
	 * null; the collection's iterator must support remove.
	 */
	void pruneStalePaths(Collection input)
	{	for(Iterator i = input.iterator(); i.hasNext();)
		{	for(TreePath path = (TreePath)i.next(); path != null;)
			{	Object obj = path.getLastPathComponent();
				if(obj instanceof Node)
				{	Node node = (Node)obj;
					Graph g = node.getGraph();
					if(g == null)
					{	i.remove();
						break;
					}
				}
				path = path.getParentPath();
			}
		}
	}


	static GraphListenerImpl graphListenerOf(GraphSelectionModel model)
	{	return model.graphListener;
	}


	static boolean isAdjustingOf(GraphSelectionModel model)
	{	return model.adjusting;
	}
}
