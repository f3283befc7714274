/*
 * Carries the dragged tree paths as a Transferable. Only TREE_PATH_FLAVOR is offered, and asking
 * for any other flavor throws UnsupportedFlavorException.
 */
package graph.ui.tree;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

import javax.swing.tree.TreePath;

/**
 * The tree paths of a drag, offered only as TREE_PATH_FLAVOR.
 */
class NodeTransferable implements Transferable
{	static final DataFlavor TREE_PATH_FLAVOR = new DataFlavor(TreePath[].class, "Tree paths");

	private final TreePath[] paths;

	NodeTransferable(TreePath[] paths)
	{	this.paths = paths;
	}

	public DataFlavor[] getTransferDataFlavors()
	{	return new DataFlavor[] { TREE_PATH_FLAVOR };
	}

	public boolean isDataFlavorSupported(DataFlavor flavor)
	{	return TREE_PATH_FLAVOR.equals(flavor);
	}

	public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException
	{	if(!isDataFlavorSupported(flavor))
		{	throw new UnsupportedFlavorException(flavor);
		}
		// The receiver gets the very array passed to the constructor, not a copy.
		return paths;
	}
}
