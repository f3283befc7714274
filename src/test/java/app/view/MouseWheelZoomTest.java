/*
 * Drives MouseWheelZoom by dispatching synthetic wheel events onto the canvas of a 400 × 300
 * CanvasView that shows one 100 × 50 node. The tests cover step size and direction, keeping the
 * world point under the pointer, the maximum-scale clamp, stopping where the graph fits, running
 * one animation at a time, and zooming the main view from an overview host.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.Node;

public class MouseWheelZoomTest
{
    private final NodeView graph = new NodeView();
    private final Node node = graph.createNode("n");
    private final CanvasView view = new CanvasView(graph);
    private final CanvasComponent canvas = view.getCanvasComponent();

    {
        graph.getDrawable(node).setFrame(0, 0, 100, 50);
        view.setSize(400, 300);
        view.doLayout();
    }

    /**
     * Builds a unit-scroll wheel event at (x, y) with the given rotation and modifier mask, then
     * sends it through the component's normal event dispatch.
     */
    static void wheel(Component c, int x, int y, int rotation, int modifiers) {
        c.dispatchEvent(new MouseWheelEvent(c, MouseEvent.MOUSE_WHEEL, 0, modifiers, x, y, 0, false,
            MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
    }

    @Test
    public void zoomsOneStepKeepingTheCenter() {
        MouseWheelZoom zoom = new MouseWheelZoom();
        zoom.attach(view);
        view.setCenter(10, 20);
        // One event zooms one step whatever its rotation: 1 × 0.8 = 0.8, and the -1 below gives
        // 0.8 × 1.25 = 1.0; the centre stays put.
        wheel(canvas, 300, 150, 3, 0);
        assertEquals(0.8, view.getZoom(), 1e-9);
        assertEquals(10, view.getCenter().getX(), 1e-9);
        assertEquals(new Rectangle(-20, -20, 140, 90), view.getWorldRect());
        wheel(canvas, 300, 150, -1, 0);
        assertEquals(1.0, view.getZoom(), 1e-9);
        zoom.setInverted(true);
        wheel(canvas, 300, 150, -1, 0);
        assertEquals(0.8, view.getZoom(), 1e-9);
        zoom.detach(view);
        wheel(canvas, 300, 150, -1, 0);
        assertEquals(0.8, view.getZoom(), 1e-9);
    }

    @Test
    public void ctrlOrDisabledKeepsThePointUnderThePointer() {
        MouseWheelZoom zoom = new MouseWheelZoom();
        zoom.attach(view);
        wheel(canvas, 300, 150, 1, InputEvent.CTRL_MASK);
        // Pixel 300 is 100 pixels right of the centre column 200, which is 125 world units at zoom
        // 0.8, so keeping world x 100 under the pointer moves the centre to 100 - 125 = -25.
        assertEquals(100, canvas.toWorldX(300), 1e-9);
        assertEquals(-25, view.getCenter().getX(), 1e-9);
        // After setEnabled(false) the wheel still zooms, 0.8 × 0.8 = 0.64, and it keeps the
        // pointer's point even without Ctrl.
        zoom.setEnabled(false);
        wheel(canvas, 300, 150, 1, 0);
        assertEquals(0.64, view.getZoom(), 1e-9);
        assertEquals(100, canvas.toWorldX(300), 1e-9);
    }

    @Test
    public void clampsAndStopsWhereTheGraphFits() {
        MouseWheelZoom zoom = new MouseWheelZoom();
        zoom.attach(view);
        zoom.setMaxScale(1.1);
        // Zooming in from 1.0 would give 1.25, so the zoom is clamped to the maximum of 1.1; a
        // further step in then leaves a set world rectangle untouched.
        wheel(canvas, 0, 0, -1, 0);
        assertEquals(1.1, view.getZoom(), 1e-9);
        view.setWorldRect(1, 2, 3, 4);
        wheel(canvas, 0, 0, -1, 0);
        assertEquals(new Rectangle(1, 2, 3, 4), view.getWorldRect());

        graph.getDrawable(node).setFrame(0, 0, 1000, 500);
        view.setSize(810, 610);
        view.doLayout();
        view.setZoom(1);
        // With setActive on, zooming out stops at 0.8 for a 1000 × 500 frame in an 810 × 610 view,
        // so the second step changes nothing.
        zoom.setActive(true);
        wheel(canvas, 0, 0, 1, 0);
        assertEquals(0.8, view.getZoom(), 1e-9);
        wheel(canvas, 0, 0, 1, 0);
        assertEquals(0.8, view.getZoom(), 1e-9);

        // a graph without extent has no fitted size: the wheel zooms out one step
        graph.getDrawable(node).setFrame(0, 0, 0, 0);
        wheel(canvas, 0, 0, 1, 0);
        assertEquals(0.64, view.getZoom(), 1e-9);
    }

    @Test
    public void animatesOneRunAtATime() throws Exception {
        List icons = new ArrayList();
        // Records the centre and dHeight of each zoom icon drawn, so the test can tell which run
        // is animating.
        MouseWheelZoom zoom = new MouseWheelZoom() {
            protected void drawZoomIcon(Graphics2D g, int x, int y, int w, int h, double dHeight, MouseWheelEvent e) {
                icons.add(new double[] { x + w / 2, y + h / 2, dHeight });
                super.drawZoomIcon(g, x, y, w, h, dHeight, e);
            }
        };
        zoom.setAnimated(true);
        zoom.attach(view);
        wheel(canvas, 100, 100, 1, 0);
        wheel(canvas, 200, 200, 1, 0);
        paint(canvas);
        Thread.sleep(150);
        paint(canvas);
        assertEquals(2, icons.size());
        double[] first = (double[]) icons.get(0);
        double[] later = (double[]) icons.get(1);
        // The second wheel event, at (200, 200), started no run of its own: the later icon is
        // still centred on x 100 and has grown.
        assertEquals(100, later[0], 1);
        assertTrue(later[2] > first[2]);

        // Polls for up to 40 × 50 ms until a paint draws no icon; only after that does a new wheel
        // event start a run at its own position.
        for (int i = 0; i < 40 && !icons.isEmpty(); i++) {
            icons.clear();
            Thread.sleep(50);
            paint(canvas);
        }
        assertTrue(icons.isEmpty());
        wheel(canvas, 200, 200, 1, 0);
        paint(canvas);
        assertEquals(200, ((double[]) icons.get(0))[0], 1);
    }

    /**
     * Paints a component into an RGB image of its own size; CanvasViewTest uses it too.
     */
    static BufferedImage paint(Component c) {
        BufferedImage image = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        c.paint(g);
        g.dispose();
        return image;
    }

    @Test
    public void overviewZoomsTheMainViewWhenAllowed() {
        int[] changes = new int[1];
        ViewHost overview = new ViewHost(view) {
            public void viewChanged(CanvasView changed) {
                changes[0]++;
            }
        };
        overview.setSize(200, 150);
        overview.doLayout();
        view.setCenter(5, 5);
        wheel(overview.getCanvasComponent(), 50, 50, -1, 0);
        assertEquals(1.0, view.getZoom(), 1e-9);
        // Without this client property the wheel over the overview left the main view alone; once
        // it is set, the main view zooms in and back out with its centre kept, viewChanged runs
        // once per step, and the overview's own zoom stays 1.0.
        overview.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
        wheel(overview.getCanvasComponent(), 50, 50, -1, 0);
        assertEquals(1.25, view.getZoom(), 1e-9);
        wheel(overview.getCanvasComponent(), 50, 50, 1, 0);
        assertEquals(1.0, view.getZoom(), 1e-9);
        assertEquals(5, view.getCenter().getX(), 1e-9);
        assertEquals(2, changes[0]);
        assertEquals(1.0, overview.getZoom(), 1e-9);
    }
}
