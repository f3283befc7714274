package app.view;

/**
 * Told of each node or edge whose selection changed in a NodeView.
 */
public interface SelectionListener {

    /**
     * Called only on a real change, once for each node or edge.
     */
    public void onGraph2DSelectionEvent(SelectionEvent event);
}
