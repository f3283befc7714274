package app.view;

import java.util.EventObject;

/**
 * The node or edge whose selection changed in the NodeView that is its source.
 */
public class SelectionEvent extends EventObject {

    private final Object subject;

    /**
     * The source is always a NodeView; the subject is a Node or an Edge.
     */
    public SelectionEvent(NodeView view, Object subject) {
        super(view);
        this.subject = subject;
    }

    public Object getSubject() {
        return subject;
    }
}
