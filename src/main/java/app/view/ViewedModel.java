package app.view;

/**
 * A model that knows the view it is currently shown in.
 */
public interface ViewedModel {

    public CanvasView getCurrentView();

    /**
     * Afterwards getCurrentView is expected to return this view.
     */
    public void setCurrentView(CanvasView view);
}
