package app.view;

/**
 * An overview: shows the graph of another view and, where its client property
 * Overview.AllowZooming is TRUE, zooms that view with the wheel.
 */
public class ViewHost extends CanvasView {

    /** The view this overview oversees */
    final CanvasView zoomableView;

    public ViewHost(CanvasView view) {
        // Shows the overseen view's own graph, not a copy of it.
        super(view.getGraph());
        zoomableView = view;
        new ZoomWheelListener(this);
    }

    /** Told after the overseen view changed; shows the overview anew. */
    public void viewChanged(CanvasView view) {
        // The argument is not read; any change redraws the whole overview.
        updateView();
    }
}
