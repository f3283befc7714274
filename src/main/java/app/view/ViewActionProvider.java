package app.view;

import java.awt.event.ActionEvent;

/**
 * Chooses the view that an action runs on for an event.
 */
public interface ViewActionProvider {

    /**
     * Takes the event as an argument, so the chosen view may differ from one event to the next.
     */
    public CanvasView getTargetView(ActionEvent e);
}
