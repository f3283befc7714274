package app.view;

/**
 * What an action is fed: the id of the event (MouseEvent.MOUSE_CLICKED for a click) and its world
 * point.
 */
public class ActionContext {

    private final int id;
    private final double x;
    private final double y;

    /**
     * World coordinates, not canvas pixels; CanvasComponent.toWorldX and toWorldY convert.
     */
    public ActionContext(int id, double x, double y) {
        this.id = id;
        this.x = x;
        this.y = y;
    }

    public int getId() {
        return id;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
