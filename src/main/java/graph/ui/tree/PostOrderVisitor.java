package graph.ui.tree;

import app.reflect.Graph;

/**
 * Visits the graphs of a hierarchy, inner graphs before the graph that holds them.
 */
interface PostOrderVisitor
{	void visit(Graph graph);
}
