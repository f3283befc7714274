package graph.ui.tree;

/**
 * Receives the changes of a hierarchy or a graph.
 */
public interface GraphEventListener
{	void onGraphEvent(GraphEvent event);
}
