package app.view;

import app.reflect.Node;

/**
 * Visits one node; for a group node it then walks the node's children and is finished with them.
 */
final class NodeStep implements Advancer {

    private final NodeTraversal owner;
    private final Node node;
    private NodeGroupIterator children;
    private boolean visited;

    NodeStep(NodeTraversal owner, Node node) {
        this.owner = owner;
        this.node = node;
    }

    public boolean advance() {
        if (!visited) {
            if (!owner.interruptions.isEmpty()) {
                return false;
            }
            // Set before the visit, so a later advance never visits the node twice.
            visited = true;
            owner.top.visitNode(node);
            if (owner.hierarchy.isGroupNode(node)) {
                children = new NodeGroupIterator(new NodeTraversal(owner.top, node));
            }
        }
        // Finished only once the children's walk is; until then this step stays on the stack.
        return children == null || children.advance();
    }
}
