/*
 * Zooms a CanvasView in response to mouse-wheel events on its CanvasComponent, once attach has
 * added it as a listener. Each event becomes a signed step count. The zoom is divided or
 * multiplied by 1.25 and clamped to minScale..maxScale. When active, it can be capped so that
 * zooming out stops at the size that fits the view. The view is then re-centred, its world rect is
 * padded around the graph, and it is redrawn. lastEvent keeps the latest event for startAnimation
 * and drawZoomIcon. With animation on, one ZoomAnimation and one AnimationRunner are created on
 * first use and reused. While the animating flag is true, no new play starts.
 */
package app.view;

import I.animation.AnimationRunner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;

public class MouseWheelZoom implements MouseWheelListener {

    private boolean inverted;
    private boolean enabled;
    private double minScale;
    private double maxScale;
    private boolean animated;
    private boolean active;
    private Color color;

    /**
     * Set at the start of every mouseWheelMoved call, even when the source is not a
     * CanvasComponent. drawZoomIcon reads it without a null check, so it must run only after at
     * least one event.
     */
    protected MouseWheelEvent lastEvent;

    private ZoomAnimation animator;
    private boolean animating;
    private AnimationRunner animationRunner;

    public MouseWheelZoom() {
        this.active = false;
        animating = false;
        inverted = false;
        enabled = true;
        // Double.MIN_VALUE is the smallest positive double, so by default the lower bound only
        // keeps the scale above zero.
        minScale = Double.MIN_VALUE;
        maxScale = Double.MAX_VALUE;
        animated = false;
        setColor(new Color(60, 60, 60));
    }

    public void attach(CanvasView view) {
        view.getCanvasComponent().addMouseWheelListener(this);
    }

    public void detach(CanvasView view) {
        view.getCanvasComponent().removeMouseWheelListener(this);
    }

    /** Set true to stop zooming out once the content fits the view */
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Return true if zooming out stops once the content fits the view */
    public boolean getActive() {
        return active;
    }

    public void mouseWheelMoved(MouseWheelEvent e) {
        // Read once, so the whole event is handled with a single value of the flag.
        boolean controlFlag = ViewHit.controlFlag;
        lastEvent = e;
        Object source = e.getSource();
        if (source instanceof CanvasComponent) {
            CanvasComponent canvas = (CanvasComponent) source;
            // Requires the canvas's parent to be a CanvasView; any other parent throws
            // ClassCastException.
            CanvasView canvasView = (CanvasView) canvas.getParent();

            // The world point under the mouse before zooming. The re-centring below uses it to
            // keep that point under the cursor.
            double originWorldX = canvas.toWorldX(e.getX());
            double originWorldY = canvas.toWorldY(e.getY());
            double scale = canvas.getZoom();
            // Block scrolls use the notch count and unit scrolls use getUnitsToScroll, for example
            // 1 notch with a scroll amount of 3 gives 3. Any other scroll type leaves t at 0 and
            // the event is ignored. scaleBy looks only at the sign of t.
            int t = 0;
            if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
                t = e.getWheelRotation();
            }
            else if (e.getScrollType() ==
                MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                t = e.getUnitsToScroll();
            }
            if (t != 0) {
                // The centre is taken before setZoom, because both re-centring branches start from
                // the old centre.
                Point2D cp = canvas.getCenter();
                // Example: scale 1.0 and t = 2, not inverted, gives 0.8. It is then held inside
                // minScale..maxScale.
                double newScale = Math.max(Math.min(scaleBy(scale, t),
                    getMaxScale()), getMinScale());

                // Fit limit when zooming out (positive t, negative when inverted) a graph with
                // extent: when the graph would shrink inside the canvas less 10 px, the scale is
                // set to the largest that fills one axis, at most maxScale. Example: bounds
                // 1000x500, canvas 810x610, newScale 0.64 gives 640x320, below 800x600, so
                // newScale becomes min(0.8, 1.2) = 0.8.
                if (getActive()) {
                    Rectangle bounds =
                        canvasView.getGraph().getBoundingBox();
                    Dimension size =
                        canvasView.getCanvasSize();
                    double newWidth = bounds.width * newScale;
                    double newHeight = bounds.height * newScale;
                    double margin = 10;
                    double fitWidth = Math.max(margin,
                        size.width - margin);
                    double fitHeight = Math.max(margin,
                        size.height - margin);

                    // If one side of the bounds is 0, its ratio below is positive infinity,
                    // because fitWidth and fitHeight are at least 10. Math.min then takes the
                    // other axis.
                    if ((t > 0) != getInverted() && (bounds.width > 0 || bounds.height > 0)
                        && fitWidth > newWidth && fitHeight > newHeight) {
                        double newScaleFinal = Math.min(
                            fitWidth / bounds.width,
                            fitHeight / bounds.height);
                        newScale = Math.min(newScaleFinal, getMaxScale());
                    }
                }

                // When clamping leaves the scale unchanged, for example at a limit, the view is
                // not touched and no animation starts.
                if (newScale != scale) {
                    canvasView.setZoom(newScale);
                    // An accepted event (enabled, Ctrl not held) zooms around the old view centre.
                    // If controlFlag is set, even an accepted event pins the point under the
                    // mouse, like the branch below.
                    if (acceptsEvent(e)) {
                        canvasView.setCenter(cp.getX(), cp.getY());
                        if (controlFlag) {
                            double sx = canvas.toWorldX(e.getX());
                            double sy = canvas.toWorldY(e.getY());
                            canvasView.setCenter(
                                cp.getX() + originWorldX - sx,
                                cp.getY() + originWorldY - sy);
                        }
                    }
                    else {
                        // keep the point under the mouse in place
                        double sx = canvas.toWorldX(e.getX());
                        // After the zoom the mouse pixel maps to sx instead of originWorldX, so
                        // the centre moves by the difference. Example: old centre 50, origin 100,
                        // sx 90 gives a new centre of 60.
                        double sy = canvas.toWorldY(e.getY());
                        canvasView.setCenter(
                            cp.getX() + originWorldX - sx,
                            cp.getY() + originWorldY - sy);
                    }
                    // Runs after re-centring. Example: a bounding box (0,0,100,50) gives the world
                    // rect (-20,-20,140,90).
                    padBounds(canvasView);
                    canvasView.updateView();
                    if (getAnimated()) {
                        startAnimation(t, scale, newScale);
                    }
                }
            }
        }
    }

    /**
     * t = 0 returns the scale unchanged. A positive t zooms out (divides by 1.25) unless inverted.
     * Example: 1.0 with t = 3 gives 0.8, or 1.25 when inverted.
     */
    protected double scaleBy(double scale, int t) {
        if (t == 0) {
            return scale;
        }
        if (inverted) {
            t *= -1;
        }
        return t > 0 ? scale / 1.25 : scale * 1.25;
    }

    protected void padBounds(CanvasView canvasView) {
        Rectangle r = canvasView.getGraph().getBoundingBox();
        canvasView.setWorldRect(r.x - 20, r.y - 20,
            r.width + 40, r.height + 40);
    }

    /**
     * False when the handler is disabled or Ctrl is held. mouseWheelMoved still zooms in that
     * case, but around the cursor instead of the centre.
     */
    protected boolean acceptsEvent(MouseWheelEvent e) {
        return getEnabled() &&
            (e.getModifiers() &
            MouseWheelEvent.CTRL_MASK) == 0;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public double getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(double maxScale) {
        this.maxScale = maxScale;
    }

    public double getMinScale() {
        return minScale;
    }

    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }

    /** Return true if zooming behavior is inverted */
    public boolean getInverted() {
        return inverted;
    }

    /** Set true to invert zooming behavior */
    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /**
     * The animator and runner are built once, bound to the view of the event that triggers them,
     * and reused for later events. setAnimator(zoom, null) makes the next call build both again.
     */
    void startAnimation(double t,
        double scale, double newScale) {
        if (lastEvent == null) {
            return;
        }
        if (lastEvent.getSource() instanceof CanvasComponent) {
            CanvasComponent canvas = (CanvasComponent) lastEvent.getSource();
            CanvasView canvasView = (CanvasView) canvas.getParent();

            if (animator == null) {
                animator = new ZoomAnimation(this,
                    canvasView, true);
                animationRunner = new AnimationRunner(false);
                animationRunner.addAnimationListener(
                    new ZoomAnimationListener(this));
                animationRunner.addCanvas(canvasView);
            }
            // Direction and mouse position are copied into the animator only when a new play
            // starts. While animating is true, the event causes no animation.
            if (!animating) {
                animator.positiveRotation = t > 0;
                animator.mouseX = lastEvent.getX();
                animator.mouseY = lastEvent.getY();
                animationRunner.play(
                    animator);
            }
        }
    }

    /** Set true to show an animation when zooming */
    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /** Return true if an animation is shown when zooming */
    public boolean getAnimated() {
        return animated;
    }

    /**
     * Alpha is 255 * (1 - 0.8 * dHeight). For example, dHeight 0 gives 255 and 0.5 gives 153.
     * Values outside 0..1.25 put alpha outside 0..255, which the Color constructor rejects with
     * IllegalArgumentException.
     */
    protected void drawZoomIcon(Graphics2D g, int x, int y,
        int w, int h, double dHeight, MouseWheelEvent e) {
        Color c = new Color(getColor().getRed(),
            getColor().getGreen(), getColor().getBlue(),
            (int) (0xff *
            (1.0 - 0.8 *
            dHeight)));
        g.setStroke(Strokes.STANDARD);
        g.setColor(c);
        int arrowSize = 15;
        // A negative rotation draws arcs bending toward the corner. It returns unless controlFlag
        // is set; otherwise the other shape below is drawn too. Each shape is drawn at the
        // top-left and mirrored into the other three corners of the x, y, w, h box.
        if (lastEvent.getWheelRotation() < 0) {
            GeneralPath p = new GeneralPath(
                GeneralPath.WIND_EVEN_ODD, 5);
            p.moveTo(x, y + arrowSize);
            p.curveTo(x, y, x, y, x + arrowSize, y);
            g.draw(p);

            AffineTransform at =
                AffineTransform.getScaleInstance(-1, 1);
            // Maps px to 2x + w - px, a mirror about the box's vertical middle, and shifts down 1
            // px. Example: x = 0, w = 100 sends px 0 to 100.
            at.translate(-2 * x - w, 1);
            g.draw(at.createTransformedShape(p));

            at = AffineTransform.getScaleInstance(1, -1);
            at.translate(1, -2 * y - h);
            g.draw(at.createTransformedShape(p));

            at = AffineTransform.getScaleInstance(-1, -1);
            at.translate(-2 * x - w, -2 * y - h);
            g.draw(at.createTransformedShape(p));
            if (!ViewHit.controlFlag) {
                return;
            }

        }
        GeneralPath p = new GeneralPath(
            GeneralPath.WIND_EVEN_ODD, 5);
        p.moveTo(x, y + arrowSize);
        // Curves from (x, y+15) through the control point (x+15, y+15) to (x+15, y), so it bends
        // away from the corner.
        p.curveTo(x + arrowSize, y +
            arrowSize, x + arrowSize, y +
            arrowSize, x + arrowSize, y);
        g.draw(p);

        AffineTransform at =
            AffineTransform.getScaleInstance(-1, 1);
        at.translate(-2 * x - w, 1);
        g.draw(at.createTransformedShape(p));

        at = AffineTransform.getScaleInstance(1, -1);
        at.translate(1, -2 * y - h);
        g.draw(at.createTransformedShape(p));

        at = AffineTransform.getScaleInstance(-1, -1);
        at.translate(-2 * x - w, -2 * y - h);
        g.draw(at.createTransformedShape(p));
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    /**
     * Package-level setter. While the flag is true, startAnimation starts no new play.
     */
    static boolean setAnimating(MouseWheelZoom zoom, boolean flag) {
        zoom.animating = flag;
        return flag;
    }

    static ZoomAnimation setAnimator(MouseWheelZoom zoom, ZoomAnimation animation) {
        zoom.animator = animation;
        return animation;
    }
};
