/*
 * Exercises how a CanvasView maps pixels to world coordinates from its zoom and centre, what it
 * paints and hits, and how it moves between graphs. It also covers Drawable print versus paint,
 * NodeView selection events and refresh, and clearing the element stored for a DragHandler. Every
 * test starts from node a at (0, 0, 40, 20) and node b at (100, 50, 40, 20).
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import app.reflect.Edge;
import app.reflect.Node;

public class CanvasViewTest
{
    private final NodeView graph = new NodeView();
    private final Node a = graph.createNode("a");
    private final Node b = graph.createNode("b");

    {
        graph.getDrawable(a).setFrame(0, 0, 40, 20);
        graph.getDrawable(b).setFrame(100, 50, 40, 20);
    }

    @Test
    public void showsTheGraphAtZoomAndCenter() {
        CanvasView view = new CanvasView(graph);
        view.setSize(200, 100);
        view.doLayout();
        view.setZoom(2);
        view.setCenter(10, 5);
        CanvasComponent canvas = view.getCanvasComponent();
        // The canvas centre is pixel (100, 50): x 150 is 50 pixels right, which is 25 world units
        // at zoom 2, so 10 + 25 = 35; y 40 is 10 pixels up, so 5 - 5 = 0.
        assertEquals(10 + 50 / 2.0, canvas.toWorldX(150), 1e-9);
        assertEquals(5 - 10 / 2.0, canvas.toWorldY(40), 1e-9);
        BufferedImage image = MouseWheelZoomTest.paint(canvas);
        // Pixel (100, 60) is world (10, 10), inside a, so it has the node colour; pixel (150, 90)
        // is world (35, 25), outside both nodes, so it stays white.
        assertEquals(new Color(255, 204, 0).getRGB(), image.getRGB(100, 60));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(150, 90));
        assertEquals(new Rectangle(0, 0, 140, 70), graph.getBoundingBox());
        // hitAt takes world coordinates, and (60, 10) lies in the gap between a and b.
        assertSame(a, new ViewHit(view).hitAt(30, 10));
        assertNull(new ViewHit(view).hitAt(60, 10));

        NodeView other = new NodeView();
        view.setGraph(other);
        assertNull(graph.getCurrentView());
        assertSame(view, other.getCurrentView());
    }

    @Test
    public void printsSloppyAsOneAndRestoresTheFlag() {
        List asOne = new ArrayList();
        Drawable drawable = new Drawable("d") {
            public void paintSloppy(Graphics2D g) {
                asOne.add(isPaintingAsOne());
                super.paintSloppy(g);
            }
        };
        drawable.setFrame(2, 2, 10, 10);
        Paintable paintable = drawable.getPaintable();
        BufferedImage image = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        // Both print and paint reach paintSloppy with isPaintingAsOne set; print leaves corner
        // pixel (2, 2) in the node colour, while paint leaves it black.
        paintable.print(g);
        assertEquals(new Color(255, 204, 0).getRGB(), image.getRGB(2, 2));
        paintable.paint(g);
        assertEquals(Color.BLACK.getRGB(), image.getRGB(2, 2));
        assertEquals(List.of(true, true), asOne);
        assertFalse(drawable.isPaintingAsOne());
        // The bounds follow the drawable's frame, so a later setFrame shows up without fetching a
        // new paintable.
        assertEquals(new Rectangle(2, 2, 10, 10), paintable.getBounds());
        drawable.setFrame(4, 4, 2, 2);
        assertEquals(new Rectangle(4, 4, 2, 2), paintable.getBounds());
    }

    @Test
    public void tellsEachSelectionChangeAndRefreshesItsViews() {
        List events = new ArrayList();
        graph.addSelectionListener(e -> events.add(e.getSubject() + " " + ((NodeView) e.getSource()).isSelected(a)));
        graph.addGraphListener(e -> events.add(e.getType()));
        Edge edge = graph.createEdge(a, b);
        graph.setSelected(a, true);
        graph.setSelected(a, true);
        graph.setSelected(edge, true);
        assertTrue(graph.selectedEdges().ok());
        // Selecting a twice fired one event; unselectAll brackets its deselections with events 12
        // and 13, and listeners already see the new state when they are called.
        graph.unselectAll();
        assertEquals(List.of("a true", edge + " true", (byte) 12, "a false", edge + " false", (byte) 13), events);
        assertFalse(graph.isSelected(a));

        int[] updates = new int[1];
        // The constructor hooks the view to the graph; counted from construction, updateView has
        // run twice once refresh returns.
        new CanvasView(graph) {
            public void updateView() {
                updates[0]++;
            }
        };
        graph.refresh();
        assertEquals(2, updates[0]);
    }

    @Test
    public void dragEndClearsTheDraggedElement() {
        DragHandler handler = (hit, x, y) -> true;
        Drawable drawable = graph.getDrawable(a);
        DragHandler.setDraggedElement(handler, drawable);
        assertSame(drawable, DragHandler.getDraggedElement(handler));
        new DragEndListener(handler).dragDropEnd(null);
        assertNull(DragHandler.getDraggedElement(handler));
    }
}
