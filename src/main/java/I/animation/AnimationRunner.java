package I.animation;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

/**
 * Plays an animation over its duration and repaints the given canvases after each frame. A Swing
 * timer drives the frames.
 */
public class AnimationRunner {

    /**
     * Milliseconds between frames, so about 40 frames a second.
     */
    private static final int FRAME_DELAY = 25;

    private final List listeners = new ArrayList();
    private final List canvases = new ArrayList();

    public AnimationRunner(boolean blocking) {
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    public void addCanvas(Component canvas) {
        canvases.add(canvas);
    }

    /** Listeners hear of the start before the first frame and of the end after the last. */
    public void play(final Animation animation) {
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).animationStarted();
        }
        animation.start();
        // Frame times come from the wall clock since this point. A late tick jumps ahead rather
        // than stretching the run.
        final long begin = System.currentTimeMillis();
        final Timer timer = new Timer(FRAME_DELAY, null);
        // A Swing timer fires on the event dispatch thread, so frames, repaints and listener calls
        // all run there.
        timer.addActionListener(e -> {
            if (showFrame(animation, begin)) {
                // The timer is stopped before end, so no tick shows a frame after the animation's
                // stop.
                timer.stop();
                end(animation);
            }
        });
        timer.start();
    }

    /** Returns true once the last frame has been shown. */
    private boolean showFrame(Animation animation, long begin) {
        // For example, 500 ms into a 2000 ms run gives 0.25. The min clamps the last frame to
        // exactly 1, and max(1, ...) keeps a zero duration from dividing by zero, so such a run
        // ends on the first tick.
        double time = Math.min(1.0, (System.currentTimeMillis() - begin) / (double) Math.max(1, animation.getDuration()));
        animation.frame(time);
        repaint();
        return time >= 1.0;
    }

    private void end(Animation animation) {
        animation.stop();
        repaint();
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).animationEnded();
        }
    }

    private void repaint() {
        for (int i = 0; i < canvases.size(); i++) {
            ((Component) canvases.get(i)).repaint();
        }
    }
}
