package graph.ui.tree;

import java.util.List;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

/**
 * A tree event held back while a batch is open, with the kind of change it reports: 0 removed,
 * 1 inserted, 2 changed.
 */
class PendingEvent
{	final TreeModelEvent event;
	private final byte kind;

	PendingEvent(TreeModelEvent event, byte kind)
	{	this.event = event;
		this.kind = kind;
	}

	void fire(List listeners)
	{	TreeModelListener[] l = (TreeModelListener[])listeners.toArray(new TreeModelListener[listeners.size()]);
		for(int i = 0; i < l.length; ++i)
		{	if(kind == 0)
			{	l[i].treeNodesRemoved(event);
			}
			else if(kind == 1)
			{	l[i].treeNodesInserted(event);
			}
			else
			{	l[i].treeNodesChanged(event);
			}
		}
	}
}
