/*
 * Builds a small grouped graph and shows it in a canvas beside a tree of its hierarchy and a
 * half-size overview, all on the Swing event thread. The GraphTreeController owns the hierarchy,
 * and the tree model, selection model and transfer handler all work through it. A click on the
 * canvas reaches the ExpandCollapseAction in world coordinates.
 */
package example;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import app.reflect.Node;
import app.view.ActionContext;
import app.view.CanvasComponent;
import app.view.CanvasView;
import app.view.MouseWheelZoom;
import app.view.NodeView;
import app.view.ViewHit;
import app.view.ViewHost;
import graph.ui.tree.ExpandCollapseAction;
import graph.ui.tree.GraphSelectionModel;
import graph.ui.tree.GraphTreeController;
import graph.ui.tree.TreeModelAdapter;
import graph.ui.tree.TreeTransferHandler;

/**
 * A grouped graph shown in a canvas beside its hierarchy tree. Click a folder node to open it and
 * a group node to close it, turn the wheel to zoom, drag nodes in the tree to move them.
 */
public class GraphViewerExample {

    public static void main(String[] args) {
        // Swing components must be built on the event dispatch thread, so show runs there rather
        // than on the main thread.
        SwingUtilities.invokeLater(GraphViewerExample::show);
    }

    private static void show() {
        NodeView root = new NodeView();
        GraphTreeController controller = new GraphTreeController(root);
        Node group = controller.createGroupNode(null, "group");
        Node a = controller.createNode(group, "a");
        Node b = controller.createNode(group, "b");
        Node folder = controller.createFolderNode(null, "folder");
        Node c = controller.createNode(folder, "c");
        Node d = controller.createNode(null, "d");
        root.createEdge(a, d);
        root.getDrawable(group).setFrame(0, 0, 60, 30);
        root.getDrawable(a).setFrame(0, 50, 60, 30);
        root.getDrawable(b).setFrame(80, 50, 60, 30);
        root.getDrawable(folder).setFrame(200, 0, 60, 30);
        // c was created with the folder as parent, so it lives in the folder's inner graph, and
        // its drawable comes from that graph rather than from root.
        controller.getInnerGraph(folder).getDrawable(c).setFrame(200, 50, 60, 30);
        root.getDrawable(d).setFrame(100, 120, 60, 30);

        CanvasView view = new CanvasView(root);
        // The frames span x 0 to 260 and y 0 to 150, so 130, 75 centres the view on all the nodes.
        view.setCenter(130, 75);
        JTree tree = new JTree(new TreeModelAdapter(controller));
        tree.setRootVisible(false);
        tree.setShowsRootHandles(true);
        tree.setSelectionModel(new GraphSelectionModel(controller));
        tree.setTransferHandler(new TreeTransferHandler(controller));
        tree.setDragEnabled(true);

        MouseWheelZoom zoom = new MouseWheelZoom();
        zoom.setAnimated(true);
        zoom.attach(view);

        // Per ViewHost, the client property lets wheel turns over the overview zoom the main view;
        // zoom 0.5 draws the graph at half size around the same centre.
        ViewHost overview = new ViewHost(view);
        overview.putClientProperty("Overview.AllowZooming", Boolean.TRUE);
        overview.setZoom(0.5);
        overview.setCenter(130, 75);
        overview.setPreferredSize(new Dimension(200, 150));

        // A click counts as a hit when ViewHit finds a node whose drawable holds the world point.
        ExpandCollapseAction action = new ExpandCollapseAction(new ViewHit(view), view) {
            protected boolean isHit(ViewHit hit, double x, double y) {
                return hit.hitAt(x, y) != null;
            }
        };
        CanvasComponent canvas = view.getCanvasComponent();
        canvas.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The action gets world coordinates, the space the frames above were set in. The
                // tree is repainted afterwards because opening a folder or closing a group changes
                // its hierarchy.
                action.performAction(new ActionContext(e.getID(), canvas.toWorldX(e.getX()), canvas.toWorldY(e.getY())));
                tree.repaint();
            }
        });

        JFrame frame = new JFrame("Graph viewer");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JSplitPane side = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(tree), overview);
        side.setDividerLocation(300);
        frame.add(new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, side, view), BorderLayout.CENTER);
        frame.setSize(800, 500);
        frame.setVisible(true);
    }
}
