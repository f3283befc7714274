package app.view;

import I.animation.AnimationListener;

/**
 * Marks the zoom as animating while a run of its animation plays.
 */
class ZoomAnimationListener implements AnimationListener {

    private final MouseWheelZoom zoom;

    ZoomAnimationListener(MouseWheelZoom zoom) {
        this.zoom = zoom;
    }

    public void animationStarted() {
        // Set on start and cleared on end, so the zoom counts as animating only during a run.
        MouseWheelZoom.setAnimating(zoom, true);
    }

    public void animationEnded() {
        MouseWheelZoom.setAnimating(zoom, false);
    }
}
