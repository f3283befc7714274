/*
 * Adds to the base graph a Drawable per node, ordered node and edge selection sets, the list of
 * views showing it and two listener lists. createNode, removeNode and moveNode keep the drawable
 * map and node selection in step with the node lists of Graph. setSelected fires a SelectionEvent
 * only when a set really changes.
 */
package app.view;

import app.reflect.Edge;
import app.reflect.EdgeCursor;
import app.reflect.Graph;
import app.reflect.Node;
import graph.reflect.GraphChangeEvent;
import graph.ui.tree.GraphEventListener;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A graph as views show it: each node has a Drawable, nodes and edges can be selected, and refresh
 * repaints the views showing it. Each selection change reaches the selection listeners;
 * unselectAll brackets its changes with graph events 12 and 13.
 */
public class NodeView extends Graph implements I.model.Model, ViewedModel {

    private final Map drawables = new HashMap();
    /**
     * Insertion-ordered; add and remove report whether the set changed, which setSelected uses.
     */
    private final Set selectedNodes = new LinkedHashSet();
    private final Set selectedEdges = new LinkedHashSet();
    private final List views = new ArrayList();
    private final List selectionListeners = new ArrayList();
    private final List graphListeners = new ArrayList();
    /**
     * Set by the first CanvasView that shows this graph, unless changed later.
     */
    private CanvasView currentView;
    private Object hierarchy;

    public Node createNode(String label) {
        Node node = super.createNode(label);
        // Each created node gets a Drawable that paints its label from the node's toString.
        drawables.put(node, new Drawable(node));
        return node;
    }

    public void removeNode(Node node) {
        // Edges dropped by the base removal may stay in selectedEdges; selectedEdges() prunes them
        // later by their null graph.
        drawables.remove(node);
        selectedNodes.remove(node);
        super.removeNode(node);
    }

    /** The node takes its drawable along and leaves this graph's selection. */
    public void moveNode(Node node, Graph target) {
        // When the target is not a NodeView, the drawable is dropped.
        Drawable drawable = (Drawable) drawables.remove(node);
        selectedNodes.remove(node);
        super.moveNode(node, target);
        if (target instanceof NodeView) {
            ((NodeView) target).drawables.put(node, drawable);
        }
    }

    public Drawable getDrawable(Node node) {
        return (Drawable) drawables.get(node);
    }

    /** The union of the nodes' drawables; an empty graph gives a negative size. */
    public Rectangle getBoundingBox() {
        // A negative size makes Rectangle.add take the first frame alone: a single frame at (100,
        // 100, 60, 30) gives exactly that box, not one grown to include the origin.
        Rectangle bounds = new Rectangle(0, 0, -1, -1);
        for (Iterator i = drawables.values().iterator(); i.hasNext();) {
            ((Drawable) i.next()).calcBounds(bounds);
        }
        return bounds;
    }

    public boolean isSelected(Node node) {
        return selectedNodes.contains(node);
    }

    public void setSelected(Node node, boolean selected) {
        // Selecting an already selected node adds nothing, so no event fires.
        if (selected ? selectedNodes.add(node) : selectedNodes.remove(node)) {
            fireSelection(node);
        }
    }

    public void setSelected(Edge edge, boolean selected) {
        if (selected ? selectedEdges.add(edge) : selectedEdges.remove(edge)) {
            fireSelection(edge);
        }
    }

    /** The selected edges that still stand in this graph */
    public EdgeCursor selectedEdges() {
        // Removes edges whose graph is no longer this one, removed or moved, before the cursor
        // copies the set.
        for (Iterator i = selectedEdges.iterator(); i.hasNext();) {
            if (((Edge) i.next()).getGraph() != this) {
                i.remove();
            }
        }
        return new EdgeCursor(selectedEdges);
    }

    public void unselectAll() {
        fireGraphEvent(12);
        // Iterates a copy because setSelected removes from the live set, which would break its
        // iterator.
        for (Iterator i = new ArrayList(selectedNodes).iterator(); i.hasNext();) {
            setSelected((Node) i.next(), false);
        }
        for (Iterator i = new ArrayList(selectedEdges).iterator(); i.hasNext();) {
            setSelected((Edge) i.next(), false);
        }
        fireGraphEvent(13);
    }

    /** Repaints every view that shows this graph. */
    public void refresh() {
        // Each view's updateView repaints its canvas component.
        for (int i = 0; i < views.size(); i++) {
            ((CanvasView) views.get(i)).updateView();
        }
    }

    public void addSelectionListener(SelectionListener listener) {
        selectionListeners.add(listener);
    }

    public void removeSelectionListener(SelectionListener listener) {
        selectionListeners.remove(listener);
    }

    public void addGraphListener(GraphEventListener listener) {
        graphListeners.add(listener);
    }

    public void removeGraphListener(GraphEventListener listener) {
        graphListeners.remove(listener);
    }

    public void addView(CanvasView view) {
        views.add(view);
    }

    public void removeView(CanvasView view) {
        views.remove(view);
    }

    public CanvasView getCurrentView() {
        return currentView;
    }

    /**
     * CanvasView.setGraph sets this only when it is still null.
     */
    public void setCurrentView(CanvasView view) {
        currentView = view;
    }

    /** The hierarchy this graph belongs to, or null */
    public Object getHierarchy() {
        return hierarchy;
    }

    public void setHierarchy(Object hierarchy) {
        this.hierarchy = hierarchy;
    }

    private void fireSelection(Object subject) {
        SelectionEvent event = new SelectionEvent(this, subject);
        // Copied so a listener may add or remove listeners while the event is dispatched.
        Object[] l = selectionListeners.toArray();
        for (int i = 0; i < l.length; i++) {
            ((SelectionListener) l[i]).onGraph2DSelectionEvent(event);
        }
    }

    private void fireGraphEvent(int type) {
        // The type is cast to byte; 12 and 13 fit unchanged.
        GraphChangeEvent event = new GraphChangeEvent(this, (byte) type, null);
        Object[] l = graphListeners.toArray();
        for (int i = 0; i < l.length; i++) {
            ((GraphEventListener) l[i]).onGraphEvent(event);
        }
    }
}
