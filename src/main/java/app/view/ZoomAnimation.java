package app.view;

import I.animation.Animation;

import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Shows the zoom icon at the pointer over a view while a run plays: it grows when zooming in,
 * shrinks when zooming out and, when fading, fades as the run goes on.
 */
class ZoomAnimation implements Animation, Paintable {

    private static final int SIZE = 40;

    private final MouseWheelZoom zoom;
    private final CanvasView view;
    private final boolean fading;
    boolean positiveRotation;
    int mouseX;
    int mouseY;
    private double time;

    ZoomAnimation(MouseWheelZoom zoom, CanvasView view, boolean fading) {
        this.zoom = zoom;
        this.view = view;
        this.fading = fading;
    }

    public void start() {
        // Reset so a replay starts at the start size instead of the last run's end size.
        time = 0;
        view.addOverlay(this);
    }

    public void frame(double time) {
        this.time = time;
    }

    public void stop() {
        // Pairs with start, so the overlay lives only while the run plays.
        view.removeOverlay(this);
    }

    public long getDuration() {
        return 300;
    }

    public void paint(Graphics2D g) {
        Rectangle r = getBounds();
        // Without fading the icon is drawn as at time 0 for the whole run.
        zoom.drawZoomIcon(g, r.x, r.y, r.width, r.height, fading ? time : 0, zoom.lastEvent);
    }

    /**
     * Printing draws exactly what the screen shows.
     */
    public void print(Graphics2D g) {
        paint(g);
    }

    public Rectangle getBounds() {
        // For time from 0 to 1, positive rotation shrinks the icon from 40 to 20 pixels and
        // otherwise it grows from 20 to 40; at time 0.5 both give 30.
        int size = (int) (SIZE * (positiveRotation ? 1 - time / 2 : 0.5 + time / 2));
        // Centered on the pointer; the size is halved with integer division, so an odd size leans
        // one pixel to the right and down.
        return new Rectangle(mouseX - size / 2, mouseY - size / 2, size, size);
    }
}
