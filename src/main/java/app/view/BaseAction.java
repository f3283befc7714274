package app.view;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An action fed with ActionContexts; refreshState tells its change listeners that its state may
 * have changed.
 */
public abstract class BaseAction {

    private final List listeners = new ArrayList();

    public abstract boolean isEnabled(ActionContext context);

    public abstract void performAction(ActionContext context);

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    protected void refreshState() {
        // One event object is shared by every listener for this change.
        ChangeEvent event = new ChangeEvent(this);
        // size() is read on each pass, so a listener added during the loop is told too.
        for (int i = 0; i < listeners.size(); i++) {
            ((ChangeListener) listeners.get(i)).stateChanged(event);
        }
    }
}
