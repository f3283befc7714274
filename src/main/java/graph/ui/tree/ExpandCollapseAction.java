/*
 * Canvas action that, on a mouse click inside a hit region defined by a subclass, expands a node
 * that has an inner graph or collapses a group node. It does this by selecting only that node and
 * then invoking the canvas's expand or collapse action. That action is looked up first in the
 * canvas component's action map and otherwise in a fresh ActionFactory map. Subclasses supply
 * isHit and may override expandNode or collapseNode.
 */
package graph.ui.tree;

import app.view.ViewHit;
import app.view.ActionFactory;
import app.view.BaseAction;
import app.view.CanvasView;
import app.view.ActionContext;
import app.view.NodeView;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.ActionMap;

import app.reflect.Node;

public abstract class ExpandCollapseAction extends BaseAction
{	private final ViewHit hit;
	private final CanvasView view;

    protected ExpandCollapseAction(ViewHit hit, CanvasView view)
	{	super();
		this.hit = hit;
		this.view = view;
	}


	public boolean isEnabled(ActionContext context)
	{	return this.isHit(hit, context.getX(), context.getY());
	}


	/**
	 * A miss only refreshes state. Of the hits, only a click is handled.
	 */
	public void performAction(ActionContext context)
	{	if(!this.isHit(hit, context.getX(), context.getY()))
		{	refreshState();
			return;
		}
		
		switch(context.getId())
		{	case MouseEvent.MOUSE_CLICKED:
			{	Node node = hit.getHitNode();
				// Clicks on empty space, or on a node detached from any graph, do nothing.
				if(node == null || node.getGraph() == null)
				{	return;
				}

				GraphTreeController gc = GraphTreeController.getController(view.getGraph());
				// Only acts when the controller of this view's graph manages the clicked node's
				// graph.
				if(gc != null && gc.containsGraph(node.getGraph()))
				{	boolean expanded = false;
					// The inner-graph test comes first, so a node that passes both tests is
					// expanded.
					if(gc.hasInnerGraph(node))
					{	expandNode(node, gc);
						expanded = true;
					}
					else if(gc.isGroupNode(node))
					{	collapseNode(node, gc);
						expanded = true;
					}

					if(expanded)
					{	refreshState();
					}
				}
			}
			break;
		}
	}


	protected abstract boolean isHit(ViewHit hit, double x, double y);


	protected void expandNode(Node node, GraphTreeController controller)
	{	runAction(node, ActionFactory.EXPAND_ACTION, view);
	}


	protected void collapseNode(Node node, GraphTreeController controller)
	{	runAction(node, ActionFactory.COLLAPSE_ACTION, view);
	}


	private static void runAction(Node node, Object actionKey, CanvasView canvas)
	{	Action a = findAction(actionKey, canvas);
		if(a != null)
		{	if(node != null)
			{	// select only the given node
				
				NodeView nv = canvas.getGraph();
				// Clearing the selection first makes the expand or collapse action apply to this
				// one node.
				nv.unselectAll();
				
				nv.setSelected(node, true);
			}
			a.actionPerformed(new ActionEvent(canvas, ActionEvent.ACTION_FIRST, ""));
		}
	}


	private static Action findAction(Object key, CanvasView c)
	{	Action rc = null;
		ActionMap actions = c.getCanvasComponent().getActionMap();
		if(actions != null)
		{	rc = actions.get(key);
			if(rc != null)
			{	return rc;
			}
		}
		ActionFactory factory = new ActionFactory(c);
		actions = factory.getActionMap();
		return actions.get(key);
	}
}
