package app.view;

import java.awt.datatransfer.StringSelection;
import java.awt.dnd.DragGestureEvent;
import java.util.HashMap;
import java.util.Map;

/**
 * Given a hit and a proposed position, returns whether to accept it.
 */
public interface DragHandler {

    public boolean accept(ViewHit hit, double newX, double newY);

    /** The element that each handler's drag carries, until the drag ends */
    Map draggedElements = new HashMap();

    /**
     * Starts a drag of the element from the gesture; when it ends, dropped or not, the handler's
     * dragged element is cleared.
     */
    public static void startDrag(DragHandler handler, DragGestureEvent gesture, Drawable element) {
        setDraggedElement(handler, element);
        gesture.startDrag(null, new StringSelection(String.valueOf(element)), new DragEndListener(handler));
    }

    public static Drawable getDraggedElement(DragHandler handler) {
        return (Drawable) draggedElements.get(handler);
    }

    /** Returns the element set. */
    public static Drawable setDraggedElement(DragHandler handler, Drawable element) {
        if (element == null) {
            draggedElements.remove(handler);
        } else {
            draggedElements.put(handler, element);
        }
        return element;
    }
};
