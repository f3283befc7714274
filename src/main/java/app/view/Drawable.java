package app.view;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * The figure of a node: a box in world coordinates, filled and outlined, with the node's label.
 */
public class Drawable {

    /** When set, a wheel turned towards the user over an overview zooms in. */
    public static boolean compatMode = false;

    private static final Color FILL = new Color(255, 204, 0);

    private final Object owner;
    /**
     * A 60 by 30 box at the world origin until setFrame moves it.
     */
    private final Rectangle2D.Double frame = new Rectangle2D.Double(0, 0, 60, 30);
    private boolean paintingAsOne;

    public Drawable(Object owner) {
        this.owner = owner;
    }

    public void setFrame(double x, double y, double width, double height) {
        frame.setFrame(x, y, width, height);
    }

    public boolean contains(double x, double y) {
        return frame.contains(x, y);
    }

    public void paint(Graphics2D g) {
        // Fill first, so the outline and label draw over it.
        paintSloppy(g);
        g.setColor(Color.BLACK);
        g.draw(frame);
        String label = String.valueOf(owner);
        FontMetrics metrics = g.getFontMetrics();
        // Centered: half the label's width left of the box center, and the baseline half the
        // ascent below it. A 40-wide label in a box centered at x 30 starts at x 10.
        g.drawString(label, (float) (frame.getCenterX() - metrics.stringWidth(label) / 2.0),
            (float) (frame.getCenterY() + metrics.getAscent() / 2.0));
    }

    /** The box alone, without outline and label */
    public void paintSloppy(Graphics2D g) {
        g.setColor(FILL);
        g.fill(frame);
    }

    /** Grows the rectangle to hold the box; a rectangle of negative size counts as empty. */
    public void calcBounds(Rectangle r) {
        // frame.getBounds() rounds outward to whole pixels. Rectangle.add takes it whole when r
        // has a negative size.
        r.add(frame.getBounds());
    }

    public boolean isPaintingAsOne() {
        return paintingAsOne;
    }

    public void setPaintingAsOne(boolean paintingAsOne) {
        this.paintingAsOne = paintingAsOne;
    }

    /** Paints this drawable for print, as one element. */
    public Paintable getPaintable() {
        return new PrintPaintAdapter(this);
    }
}
