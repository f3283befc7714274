package I.model;

import app.view.CanvasView;

/**
 * Data that views show; a view that stops showing it is removed.
 */
public interface Model {

    /**
     * NodeView drops the view from those its refresh repaints.
     */
    void removeView(CanvasView view);
}
