/*
 * Tree drag and drop that only moves nodes. Export wraps the selected paths in a NodeTransferable.
 * Import takes the Node ends of the dragged paths and reparents them under a target derived from
 * the tree's current selection, then refreshes every graph view.
 */
package graph.ui.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.tree.TreePath;

import app.reflect.Graph;
import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;
import app.view.NodeView;

public class TreeTransferHandler extends TransferHandler
{	private GraphTreeController controller;

	public TreeTransferHandler(GraphTreeController controller)
	{	super();
		this.controller = controller;
	}


	protected Transferable createTransferable(JComponent comp)
	{	JTree tree = (JTree)comp;
		TreePath[] paths = tree.getSelectionPaths();
		return new NodeTransferable(paths);
	}


	public int getSourceActions(JComponent c)
	{	return MOVE;
	}


	public boolean importData(JComponent comp, Transferable t)
	{	if(!canImport(comp, t.getTransferDataFlavors()))
		{	return false;
		}

		try
		{	TreePath[] paths = (TreePath[])t.getTransferData(NodeTransferable.TREE_PATH_FLAVOR);
			NodeCollection c = new NodeCollection();

			// The target is the tree's selection path, not a drop location; with no selection
			// nothing is reparented, yet the import still reports success.
			TreePath path = ((JTree)comp).getSelectionPath();
			if(path != null)
			{	for(int i = 0; i < paths.length; ++i)
				{	Object obj = paths[i].getLastPathComponent();
					if(obj instanceof Node)
					{	c.add(obj);
					}
				}

				Object obj = path.getLastPathComponent();
				if(obj instanceof Node)
				{	Node node = (Node)obj;
					// Dropping on a normal node targets its parent node or, when it has none, its
					// graph, which passes null as the new parent to setParentNode.
					if(controller.isNormalNode(node))
					{	Node parent = controller.getParentNode(node);
						if(parent == null)
						{	obj = node.getGraph();
						}
						else
						{	node = parent;
						}
					}
					
					// For example, a drop on a normal node inside group node P reparents the
					// dragged nodes under P.
					if(controller.hasInnerGraph(node) || controller.isGroupNode(node))
					{	controller.setParentNode(c, node);
					}
				}

				if(obj instanceof Graph)
				{	controller.setParentNode(c, null);
				}
			}
			
			refreshAllNodes();
			return true;
		}
		catch(UnsupportedFlavorException e)
		{}
		catch(IOException e1)
		{}
		// A flavor or I/O failure while reading the data returns false.
		return false;
	}


	private void refreshAllNodes()
	{	NodeView v = (NodeView)controller.getRootGraph();
		v.refresh();

		NodeCollection descs = controller.getDescendants(controller.getRootGraph(), true);
		NodeCursor i = descs.nodes();
		while(i.ok())
		{	Node node = i.node();
			v = (NodeView)controller.getInnerGraph(node);
			v.refresh();
			i.next();
		}
	}


	public boolean canImport(JComponent c, DataFlavor[] f)
	{	for(int i = 0; i < f.length; ++i)
		{	if(NodeTransferable.TREE_PATH_FLAVOR.equals(f[i]))
			{	return true;
			}
		}
		return false;
	}
}
