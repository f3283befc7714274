package graph.ui.tree;

import app.reflect.Node;

/**
 * Is handed each node that a removal takes away, the content of a node before the node.
 */
interface RemovalVisitor
{	void collect(Node node);
}
