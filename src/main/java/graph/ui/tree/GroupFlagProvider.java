/*
 * Exposes the controller's group-node test as a boolean property per node; both accessors cast the
 * key to Node, so other key types throw ClassCastException.
 */
package graph.ui.tree;

import graph.data.PropertyProvider;

import app.reflect.Node;

class GroupFlagProvider extends PropertyProvider
{	private final GraphTreeController controller;

	GroupFlagProvider(GraphTreeController controller)
	{	this.controller = controller;
	}

	public boolean getBool(Object o)
	{	return controller.isGroupNode((Node)o);
	}

	public Object get(Object o)
	{	return controller.isGroupNode((Node)o) ? Boolean.TRUE : Boolean.FALSE;
	}
}
