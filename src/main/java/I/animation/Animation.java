package I.animation;

/**
 * Something an AnimationRunner plays: started once, shown at times from 0 to 1, then stopped.
 */
public interface Animation {

    void start();

    /**
     * Time grows from 0 to 1, and the last frame gets exactly 1.
     */
    void frame(double time);

    void stop();

    /** The length of a run in milliseconds */
    long getDuration();
}
