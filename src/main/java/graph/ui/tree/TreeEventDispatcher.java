/*
 * Turns graph events into Swing TreeModelEvents for the adapter's listeners. Outside a batch each
 * event fires at once. Between begin-batch and end-batch events, which may nest, events are queued
 * as PendingEvents instead. When the outermost batch ends, a single queued event is replayed as
 * is. Several are folded into one structure-changed event rooted at the nearest common ancestor
 * graph of the queued nodes, or at the tree root when there are over 500. The adapter's cache is
 * cleared after each flush and after each immediate re-insertion.
 */
package graph.ui.tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;

class TreeEventDispatcher implements GraphEventListener
{	private List pending;
	/**
	 * Count of open batches; events are buffered while it is above zero.
	 */
	private int batchDepth;

	private final TreeModelAdapter adapter;

	private TreeEventDispatcher(TreeModelAdapter adapter)
	{	this.adapter = adapter;
		this.pending = new ArrayList();
	}


	public void onGraphEvent(GraphEvent event)
	{	switch(event.getType())
		{	case 0:	// node inserted
			{	Node node = (Node)event.getData();
				Object[] path = adapter.controller.pathTo(node);
				TreeModelEvent e = new TreeModelEvent(
					this,
					path,
					new int[] { adapter.insertIndex(node) },
					new Object[] { node });

				// fire vs. buffer
				if(batchDepth == 0)
				{	fireNodesInserted(e);
				}
				else
				{	pending.add(new PendingEvent(e, (byte) 1));
				}
			}
			break;
			
			case 1:	// node removed
			{	Node node = (Node)event.getData();
				Object[] path = adapter.controller.pathTo(node);
				TreeModelEvent e = new TreeModelEvent(
					this,
					path,
					new int[] { adapter.removeIndex(node) },
					new Object[] { node });
				
				// The removal index is taken before the node leaves the adapter's cache.
				adapter.cache.remove(node);

				// fire vs. buffer
				if(batchDepth == 0)
				{	fireNodesRemoved(e);
				}
				else
				{	pending.add(new PendingEvent(e, (byte) 0));
				}
			}
			break;

			case 4:	// only relevant while the tree is sorted
			{	if(!adapter.isSorted())
				{	break;
				}
			}
			// falls through
			case 2:	// node changed
			{	Node node = (Node)event.getData();
				Object[] path = adapter.controller.pathTo(node);

				// Unsorted, a change is reported in place; sorted, the node may have moved, so it
				// is reported as removed from its old index and inserted at its new one.
				if(!adapter.isSorted())
				{	TreeModelEvent e1 =  new TreeModelEvent(
						this,
						path,
						new int[] { adapter.indexOf(node) },
						new Object[] { node });

					// fire vs. buffer
					if(batchDepth == 0)
					{	fireNodesChanged(e1);
					}
					else
					{	pending.add(new PendingEvent(e1, (byte) 2));
					}
					break;
				}

				// handle sort order change

				adapter.updateNode(node);
				TreeModelEvent e2 =  new TreeModelEvent(
					this,
					path,
					new int[] { adapter.removeIndex(node) },
					new Object[] { node });

					// fire vs. buffer
				if(batchDepth == 0)
				{	fireNodesRemoved(e2);
				}
				else
				{	pending.add(new PendingEvent(e2, (byte) 0));
				}
				
				TreeModelEvent e3 = new TreeModelEvent(
					this,
					path,
					new int[] { adapter.insertIndex(node) },
					new Object[] { node });

					// fire vs. buffer
				if(batchDepth == 0)
				{	fireNodesInserted(e3);
					// Cleared only when fired at once; in a batch the cache is cleared at the
					// flush.
					adapter.clearCache();
				}
				else
				{	pending.add(new PendingEvent(e3, (byte) 1));
				}
			}
			break;
			
			case 10:	// begin batch
			{	++batchDepth;
			}
			break;
					
			case 11:	// end batch
			{	--batchDepth;
				// Only the outermost end flushes; with begin, begin, end, end the first end just
				// returns.
				if(batchDepth != 0)
				{	return;
				}

				// fire pending events

				if(pending.size() > 1)
				{	if(pending.size() > 500)
					{	fireStructureChanged(
							new TreeModelEvent(
								this, 
								new Object[] { adapter.getRoot() }));						
					}
					else
					{	Graph ancestor = null;
						// Starts from the first Node's graph and narrows it with
						// nearestCommonAncestor for each later non-null graph; any path ending in
						// something other than a Node forces the root graph.
						for(int i = 0, n = pending.size(); i < n; ++i)
						{	Object obj = ((PendingEvent)pending.get(i)).event.getTreePath().getLastPathComponent();
							if(obj instanceof Node)
							{	Graph g = ((Node)obj).getGraph();
								if(ancestor == null)
								{	ancestor = g;
								}
								else if(g != null)
								{	ancestor = adapter.controller.nearestCommonAncestor(ancestor,g);
								}
							}
							else
							{	ancestor = adapter.controller.getRootGraph();
								break;
							}
						}
						
						// The ancestor stays null only if every queued node had no graph; then the root
						// is reported.
						if(ancestor != null)
						{	Object[] path = adapter.controller.pathTo(ancestor);
							TreeModelEvent e = new TreeModelEvent(this, new TreePath(path));
							fireStructureChanged(e);
						}
						else
						{	fireStructureChanged(
								new TreeModelEvent(
									this, 
									new Object[] { adapter.getRoot() }));
						}
					}
				}
				else
				{	for(int i = 0, n = pending.size(); i < n; ++i)
					{	((PendingEvent)pending.get(i)).fire(adapter.listeners);
					}
				}
				pending.clear();
				// Dropped after every flush, even when nothing was pending.
				adapter.clearCache();
			}
			break;
			
			case 3:
			case 8:	// remove and re-insert a collection of nodes
			{	NodeCollection c = (NodeCollection)event.getData();
				// Removals use the path of the event's parent, while the insertions below all use
				// the path of the collection's first node, so every re-inserted node is reported
				// under that one path.
				Object[] path = adapter.controller.pathTo(event.getParent(), true);
				int[] childIndices;
				Object[] children;
				NodeCursor i = c.nodes();
				while(i.ok())
				{	Node node = i.node();
					adapter.updateNode(node);
					childIndices = new int[] { adapter.removeIndex(node) };
					children = new Object[] { node };
					TreeModelEvent e =  new TreeModelEvent(
						this,
						path,
						childIndices,
						children);

					// fire vs. buffer
					if(batchDepth == 0)
					{	fireNodesRemoved(e);
					}
					else
					{	pending.add(new PendingEvent(e, (byte) 0));
					}
					
					i.next();
				}

				path = adapter.controller.pathTo(c.firstNode());	// update tree path
				i = c.nodes();	// we're back at the head
					
				// add the nodes we just removed.
					
				while(i.ok())
				{	Node node = i.node();
					childIndices = new int[] { adapter.insertIndex(node) };
					children = new Object[] { node };
					TreeModelEvent e =  new TreeModelEvent(
						this,
						path,
						childIndices,
						children);

					// fire vs. buffer
					if(batchDepth == 0)
					{	fireNodesInserted(e);
						adapter.clearCache();
					}
					else
					{	pending.add(new PendingEvent(e, (byte) 1));
					}
						
					// recursive descent
					if(adapter.controller.hasInnerGraph(node))
					{	fireDescendants(node);
					}
						
					i.next();
				}
			}
			break;
		}
	}


	/**
	 * Fires an insert for every node of the node's inner graph, at its indexOf position, and
	 * recurses into nested inner graphs.
	 */
	private void fireDescendants(Node node)
	{	Graph g = adapter.controller.getInnerGraph(node);
		Object[] path = adapter.controller.pathTo(g);
		int[] childIndices = new int[1];
		Object[] children = new Object[1];
		NodeCursor i = g.nodes();
		while(i.ok())
		{	Node node2 = i.node();
			childIndices[0] = adapter.indexOf(node2);
			children[0] = node2;
			TreeModelEvent e =  new TreeModelEvent(
				this,
				path,
				childIndices,
				children);

			// fire vs. buffer
			if(batchDepth == 0)
			{	fireNodesInserted(e);
			}
			else
			{	pending.add(new PendingEvent(e, (byte) 1));
			}

			// recursive descent
			if(adapter.controller.hasInnerGraph(node2))
			{	fireDescendants(node2);
			}
			
			i.next();
		}
	}


	private void fireNodesInserted(TreeModelEvent e)
	{	if(adapter.listeners != null && !adapter.listeners.isEmpty())
		{	TreeModelListener[] l = new TreeModelListener[adapter.listeners.size()];
			adapter.listeners.toArray(l);
			for(int i = 0; i < l.length; ++i)
			{	l[i].treeNodesInserted(e);
			}
		}
	}


	private void fireNodesChanged(TreeModelEvent e)
	{	if(adapter.listeners != null && !adapter.listeners.isEmpty())
		{	TreeModelListener[] l = new TreeModelListener[adapter.listeners.size()];
			adapter.listeners.toArray(l);
			for(int i = 0; i < l.length; ++i)
			{	l[i].treeNodesChanged(e);
			}
		}
	}


	private void fireStructureChanged(TreeModelEvent e)
	{	if(adapter.listeners != null && !adapter.listeners.isEmpty())
		{	TreeModelListener[] l = new TreeModelListener[adapter.listeners.size()];
			adapter.listeners.toArray(l);
			for(int i = 0; i < l.length; ++i)
			{	l[i].treeStructureChanged(e);
			}
		}
	}


	private void fireNodesRemoved(TreeModelEvent e)
	{	if(adapter.listeners != null && !adapter.listeners.isEmpty())
		{	TreeModelListener[] l = new TreeModelListener[adapter.listeners.size()];
			adapter.listeners.toArray(l);
			for(int i = 0; i < l.length; ++i)
			{	l[i].treeNodesRemoved(e);
			}
		}
	}


	// package-level access to the private constructor
	TreeEventDispatcher(TreeModelAdapter adapter, NodeLabelComparator marker)
	{	this(adapter);
	}
}
