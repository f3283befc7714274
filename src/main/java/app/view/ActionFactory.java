package app.view;

import app.reflect.Node;
import app.reflect.NodeCollection;
import app.reflect.NodeCursor;
import graph.ui.tree.GraphTreeController;

import java.awt.event.ActionEvent;

import javax.swing.ActionMap;

/**
 * Makes the actions of a view: EXPAND_ACTION opens every selected folder node and COLLAPSE_ACTION
 * closes every selected group node of the graph shown. Each runs on the view that the factory
 * chooses for the event.
 */
public class ActionFactory implements ViewActionProvider {

    public static final Object EXPAND_ACTION = "EXPAND_ACTION";
    public static final Object COLLAPSE_ACTION = "COLLAPSE_ACTION";

    private final CanvasView view;

    public ActionFactory(CanvasView view) {
        this.view = view;
    }

    public ActionMap getActionMap() {
        ActionMap map = new ActionMap();
        map.put(EXPAND_ACTION, new ActionNodeLookup(this) {
            protected void perform(CanvasView target) {
                openOrClose(target, true);
            }
        });
        map.put(COLLAPSE_ACTION, new ActionNodeLookup(this) {
            protected void perform(CanvasView target) {
                openOrClose(target, false);
            }
        });
        return map;
    }

    /** The view the event came from, else this factory's view */
    public CanvasView getTargetView(ActionEvent e) {
        return e.getSource() instanceof CanvasView ? (CanvasView) e.getSource() : view;
    }

    private static void openOrClose(CanvasView target, boolean open) {
        NodeView graph = target.getGraph();
        // A graph with no controller is left unchanged and is not refreshed.
        GraphTreeController controller = GraphTreeController.getController(graph);
        if (controller == null) {
            return;
        }
        // Matches are collected first, so every test sees the selection and hierarchy as they were
        // before any folder opens or group closes.
        NodeCollection nodes = new NodeCollection();
        for (NodeCursor i = graph.nodes(); i.ok(); i.next()) {
            Node node = i.node();
            if (graph.isSelected(node) && (open ? controller.hasInnerGraph(node) : controller.isGroupNode(node))) {
                nodes.add(node);
            }
        }
        // Order follows the graph's node order; nodes selected but not matching are skipped.
        for (NodeCursor i = nodes.nodes(); i.ok(); i.next()) {
            if (open) {
                controller.openFolder(i.node());
            } else {
                controller.closeGroup(i.node());
            }
        }
        // One refresh after all changes repaints every view of the graph, even when nothing
        // matched.
        graph.refresh();
    }
}
