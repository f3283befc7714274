package graph.ui.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import app.reflect.Graph;
import app.reflect.Node;

/**
 * Shows the hierarchy of a GraphTreeController as a tree. The root stands for the root graph, a
 * group node's children are its members and a folder node's children the top level of its inner
 * graph. Unsorted, children keep graph order; sorted, NodeLabelComparator orders them. Its
 * TreeEventDispatcher tells the listeners of every change of the hierarchy.
 */
public class TreeModelAdapter implements TreeModel
{	final GraphTreeController controller;
	/**
	 * The children of each parent as the listeners last saw them; the events of a change are
	 * worked out against it before it follows the change.
	 */
	final Map cache = new HashMap();
	final List listeners = new ArrayList();
	private final boolean sorted;

	public TreeModelAdapter(GraphTreeController controller)
	{	this(controller, false);
	}

	public TreeModelAdapter(GraphTreeController controller, boolean sorted)
	{	this.controller = controller;
		this.sorted = sorted;
		// The dispatcher stays registered on the controller for as long as the controller lives.
		controller.addGraphEventListener(new TreeEventDispatcher(this, null));
	}

	public Object getRoot()
	{	return controller.getRootGraph();
	}

	public Object getChild(Object parent, int index)
	{	return children(parent).get(index);
	}

	public int getChildCount(Object parent)
	{	return children(parent).size();
	}

	public boolean isLeaf(Object node)
	{	return getChildCount(node) == 0;
	}

	public int getIndexOfChild(Object parent, Object child)
	{	return children(parent).indexOf(child);
	}

	// Labels change through the controller, not through the tree.
	public void valueForPathChanged(TreePath path, Object value)
	{
	}

	public void addTreeModelListener(TreeModelListener l)
	{	listeners.add(l);
	}

	public void removeTreeModelListener(TreeModelListener l)
	{	listeners.remove(l);
	}

	boolean isSorted()
	{	return sorted;
	}

	/**
	 * Puts the node among its parent's children as the listeners see them, at the place it now has,
	 * and returns that index.
	 */
	int insertIndex(Node node)
	{	Object parent = parentOf(node);
		List current = listChildren(parent);
		List shown = (List)cache.get(parent);
		// Nothing was shown for this parent yet, so the fresh list already holds the node.
		if(shown == null)
		{	cache.put(parent, current);
			return current.indexOf(node);
		}
		// Counts the shown children ahead of the node; with shown [a, c] and current [a, b, c],
		// inserting b gives index 1 and shown [a, b, c].
		int index = 0;
		for(Iterator i = current.iterator(); i.hasNext();)
		{	Object child = i.next();
			if(child == node)
			{	break;
			}
			if(shown.contains(child))
			{	++index;
			}
		}
		shown.add(index, node);
		return index;
	}

	/**
	 * Takes the node out of the children that the listeners saw it among, also when it has moved
	 * since, and returns the index it had there.
	 */
	int removeIndex(Node node)
	{	for(Iterator i = cache.values().iterator(); i.hasNext();)
		{	List shown = (List)i.next();
			int index = shown.indexOf(node);
			if(index >= 0)
			{	shown.remove(index);
				return index;
			}
		}
		// A node shown nowhere gets its index among its current parent's children.
		return listChildren(parentOf(node)).indexOf(node);
	}

	int indexOf(Node node)
	{	return children(parentOf(node)).indexOf(node);
	}

	// The node is taken out and put back, so its own children are listed afresh when asked for.
	void updateNode(Node node)
	{	cache.remove(node);
	}

	/**
	 * Lists afresh the children of each parent still in the hierarchy, once the listeners have
	 * been told of every change.
	 */
	void clearCache()
	{	Object[] parents = cache.keySet().toArray();
		cache.clear();
		for(int i = 0; i < parents.length; ++i)
		{	if(parents[i] instanceof Graph || ((Node)parents[i]).getGraph() != null)
			{	children(parents[i]);
			}
		}
	}

	private List children(Object parent)
	{	List shown = (List)cache.get(parent);
		if(shown == null)
		{	cache.put(parent, shown = listChildren(parent));
		}
		return shown;
	}

	private List listChildren(Object parent)
	{	List children = controller.getChildren(parent);
		if(sorted)
		{	Collections.sort(children, new NodeLabelComparator());
		}
		return children;
	}

	private Object parentOf(Node node)
	{	Node parent = controller.getParentNode(node);
		// Top-level nodes hang under the root graph.
		return parent == null ? getRoot() : parent;
	}
}
