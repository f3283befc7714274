package I.animation;

/**
 * Told when a run of an AnimationRunner starts and when it ends.
 */
public interface AnimationListener {

    void animationStarted();

    /**
     * Called after the animation's stop and the final repaint of the canvases.
     */
    void animationEnded();
}
