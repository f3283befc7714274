package app.view;

import app.reflect.Node;
import app.reflect.NodeCursor;

/**
 * Finds the node of a view whose drawable holds a world point; of several, the one painted last.
 */
public class ViewHit {

    /** A switch the view code reads at its branch points; it stays false. */
    public static boolean controlFlag = false;

    private final CanvasView view;
    private Node hitNode;

    public ViewHit(CanvasView view) {
        this.view = view;
    }

    /** Returns the node hit at the world point, or null, and keeps it as the hit node. */
    public Node hitAt(double x, double y) {
        // Reset first, so a miss returns and keeps null rather than the previous hit.
        hitNode = null;
        NodeView graph = view.getGraph();
        // No break: a later node overwrites an earlier one, so the last in node order wins, the
        // one painted on top.
        for (NodeCursor i = graph.nodes(); i.ok(); i.next()) {
            if (graph.getDrawable(i.node()).contains(x, y)) {
                hitNode = i.node();
            }
        }
        return hitNode;
    }

    public Node getHitNode() {
        return hitNode;
    }
}
