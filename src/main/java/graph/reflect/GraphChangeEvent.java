package graph.reflect;

import app.reflect.Graph;

import graph.ui.tree.GraphEvent;

/**
 * A change of a graph that has no parent to report, such as the begin (12) and end (13) of a run
 * of selection changes.
 */
public class GraphChangeEvent extends GraphEvent
{	public GraphChangeEvent(Graph graph, byte type, Object data)
	{	super(graph, type, data, null);
	}
}
