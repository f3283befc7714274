package app.view;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Shows a NodeView on its CanvasComponent at a zoom around a center point in world coordinates.
 * Overlays are painted over the graph in canvas coordinates.
 */
public class CanvasView extends JPanel {

    private final CanvasComponent canvas;
    private NodeView graph;
    private double zoom = 1;
    private final Point2D.Double center = new Point2D.Double();
    private final Rectangle worldRect = new Rectangle();
    /**
     * Package-private so CanvasComponent can paint them; it paints a copy of the list.
     */
    final List overlays = new ArrayList();

    public CanvasView(NodeView graph) {
        super(new BorderLayout());
        canvas = new CanvasComponent(this);
        add(canvas, BorderLayout.CENTER);
        setGraph(graph);
    }

    public CanvasComponent getCanvasComponent() {
        return canvas;
    }

    public NodeView getGraph() {
        return graph;
    }

    /** The graph shown before forgets this view. */
    public void setGraph(NodeView graph) {
        if (this.graph != null) {
            // Runs while this.graph still holds the old graph.
            new OwnerResetVisitor(this).visit(this.graph);
        }
        this.graph = graph;
        // A null graph throws a NullPointerException here, so the constructor needs a graph.
        graph.addView(this);
        // The first view given a graph becomes its current view; later views leave it as is.
        if (graph.getCurrentView() == null) {
            graph.setCurrentView(this);
        }
        updateView();
    }

    public Dimension getCanvasSize() {
        return canvas.getSize();
    }

    public double getZoom() {
        return zoom;
    }

    /**
     * Used from the next paint on; updateView asks for one.
     */
    public void setZoom(double zoom) {
        this.zoom = zoom;
    }

    /** A copy of the world point shown at the canvas's middle */
    public Point2D getCenter() {
        // A copy, so changing it does not move the view; use setCenter.
        return new Point2D.Double(center.x, center.y);
    }

    public void setCenter(double x, double y) {
        center.setLocation(x, y);
    }

    /** The world area the view lets the user reach */
    public Rectangle getWorldRect() {
        // A copy; use setWorldRect to change the area.
        return new Rectangle(worldRect);
    }

    public void setWorldRect(int x, int y, int width, int height) {
        worldRect.setBounds(x, y, width, height);
    }

    public void updateView() {
        canvas.repaint();
    }

    public void addOverlay(Paintable overlay) {
        overlays.add(overlay);
    }

    public void removeOverlay(Paintable overlay) {
        overlays.remove(overlay);
    }
}
