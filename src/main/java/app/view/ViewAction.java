package app.view;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * An action that runs on a view: the one findTarget gives for the event, or none.
 */
public abstract class ViewAction extends AbstractAction {

    /**
     * An event whose target cannot be found does nothing; perform never sees a null view.
     */
    public void actionPerformed(ActionEvent e) {
        CanvasView view = findTarget(e);
        if (view != null) {
            perform(view);
        }
    }

    /** The view the event came from, or null */
    protected CanvasView findTarget(ActionEvent e) {
        // Subclasses override this to reach a view other than the event source.
        return e.getSource() instanceof CanvasView ? (CanvasView) e.getSource() : null;
    }

    /** What the action does on its view; a plain ViewAction does nothing. */
    protected void perform(CanvasView view) {
    }
}
