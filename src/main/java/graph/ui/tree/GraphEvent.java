package graph.ui.tree;

import java.util.EventObject;

/**
 * A change of the hierarchy: its type, the node or collection it concerns and, for a move, the
 * parent the nodes left.
 */
public class GraphEvent extends EventObject
{	private final byte type;
	private final Object data;
	/**
	 * Null where the change has no parent to report, as GraphChangeEvent always passes.
	 */
	private final Object parent;

	public GraphEvent(Object source, byte type, Object data, Object parent)
	{	super(source);
		this.type = type;
		this.data = data;
		this.parent = parent;
	}

	public byte getType()
	{	return type;
	}

	public Object getData()
	{	return data;
	}

	public Object getParent()
	{	return parent;
	}
}
