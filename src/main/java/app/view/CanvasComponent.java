/*
 * Paints a white background, then the Drawable of each node of the view's graph through a
 * transform that puts the view's center at the canvas middle at the view's zoom, then the view's
 * overlays in untransformed canvas coordinates. toWorldX and toWorldY undo that transform for one
 * pixel coordinate.
 */
package app.view;

import app.reflect.NodeCursor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

import javax.swing.JComponent;

/**
 * The component a CanvasView paints its graph on; the view is its parent.
 */
public class CanvasComponent extends JComponent {

    private final CanvasView view;

    CanvasComponent(CanvasView view) {
        this.view = view;
    }

    public double getZoom() {
        return view.getZoom();
    }

    public Point2D getCenter() {
        return view.getCenter();
    }

    /** The world x shown at canvas pixel x; the center is shown at the middle. */
    public double toWorldX(int x) {
        // With width 200, center x 50 and zoom 2, pixel 150 gives 50 + (150 - 100) / 2 = 75.
        return view.getCenter().getX() + (x - getWidth() / 2.0) / view.getZoom();
    }

    public double toWorldY(int y) {
        return view.getCenter().getY() + (y - getHeight() / 2.0) / view.getZoom();
    }

    protected void paintComponent(Graphics g) {
        // A copy takes the transform, so disposing it leaves g untransformed for the overlays.
        Graphics2D world = (Graphics2D) g.create();
        world.setColor(Color.WHITE);
        world.fillRect(0, 0, getWidth(), getHeight());
        world.translate(getWidth() / 2.0, getHeight() / 2.0);
        world.scale(view.getZoom(), view.getZoom());
        world.translate(-view.getCenter().getX(), -view.getCenter().getY());
        NodeView graph = view.getGraph();
        for (NodeCursor i = graph.nodes(); i.ok(); i.next()) {
            graph.getDrawable(i.node()).paint(world);
        }
        world.dispose();
        Object[] overlays = view.overlays.toArray();
        for (int i = 0; i < overlays.length; i++) {
            ((Paintable) overlays[i]).paint((Graphics2D) g);
        }
    }
}
