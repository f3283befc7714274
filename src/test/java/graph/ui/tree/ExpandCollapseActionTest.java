/*
 * Tests ExpandCollapseAction and the ActionFactory expand and collapse actions against a
 * GraphTreeController whose root holds a closed folder containing c and an open group containing
 * m. The action() helper treats any node under the point as a hit and counts change notifications
 * in refreshes. A click on a folder opens it, and a click on a group closes it.
 */
package graph.ui.tree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;

import org.junit.Test;

import app.reflect.Node;
import app.view.ActionContext;
import app.view.ActionFactory;
import app.view.CanvasView;
import app.view.NodeView;
import app.view.ViewHit;

public class ExpandCollapseActionTest
{	private final NodeView root = new NodeView();
	private final GraphTreeController controller = new GraphTreeController(root);
	private final Node folder = controller.createFolderNode(null, "folder");
	private final Node c = controller.createNode(folder, "c");
	private final Node group = controller.createGroupNode(null, "group");
	private final Node m = controller.createNode(group, "m");
	private final CanvasView view = new CanvasView(root);
	private int refreshes;

	{	root.getDrawable(folder).setFrame(0, 0, 40, 20);
		root.getDrawable(group).setFrame(100, 0, 40, 20);
		root.getDrawable(m).setFrame(100, 50, 40, 20);
	}

	/**
	 * The hit view may show a different graph from the one the action changes, which
	 * foreignNodeDoesNothing relies on.
	 */
	private ExpandCollapseAction action(CanvasView hitView)
	{	ExpandCollapseAction action = new ExpandCollapseAction(new ViewHit(hitView), view)
		{	protected boolean isHit(ViewHit hit, double x, double y)
			{	return hit.hitAt(x, y) != null;
			}
		};
		action.addChangeListener(e -> ++refreshes);
		return action;
	}

	@Test
	public void clickOpensFolderAndClosesGroup()
	{	ExpandCollapseAction action = action(view);
		root.setSelected(m, true);
		// Only a MOUSE_CLICKED context acts: this other id leaves the folder closed and reports no
		// change.
		action.performAction(new ActionContext(501, 10, 10));
		assertTrue(controller.hasInnerGraph(folder));
		assertEquals(0, refreshes);

		action.performAction(new ActionContext(MouseEvent.MOUSE_CLICKED, 10, 10));
		assertTrue(controller.isGroupNode(folder));
		assertSame(root, c.getGraph());
		// Opening moves c into the root graph and replaces the selection with the opened folder.
		assertTrue(root.isSelected(folder) && !root.isSelected(m));
		assertEquals(1, refreshes);

		action.performAction(new ActionContext(MouseEvent.MOUSE_CLICKED, 110, 10));
		assertTrue(controller.hasInnerGraph(group));
		assertSame(controller.getInnerGraph(group), m.getGraph());
		assertEquals(2, refreshes);

		// Empty space disables the action, yet performAction there still notifies the listeners
		// once.
		assertFalse(action.isEnabled(new ActionContext(MouseEvent.MOUSE_CLICKED, 300, 300)));
		action.performAction(new ActionContext(MouseEvent.MOUSE_CLICKED, 300, 300));
		assertEquals(3, refreshes);
	}

	@Test
	public void foreignNodeDoesNothing()
	{	NodeView foreign = new NodeView();
		GraphTreeController other = new GraphTreeController(foreign);
		Node otherFolder = other.createFolderNode(null, "folder");
		foreign.getDrawable(otherFolder).setFrame(0, 0, 40, 20);
		// A node from another controller's graph is left as it is, and no change is reported.
		action(new CanvasView(foreign))
			.performAction(new ActionContext(MouseEvent.MOUSE_CLICKED, 10, 10));
		assertTrue(other.hasInnerGraph(otherFolder));
		assertTrue(controller.hasInnerGraph(folder));
		assertEquals(0, refreshes);
	}

	@Test
	public void canvasActionMapComesFirst()
	{	int[] runs = new int[1];
		view.getCanvasComponent().getActionMap().put(ActionFactory.EXPAND_ACTION, new AbstractAction()
		{	public void actionPerformed(ActionEvent e)
			{	++runs[0];
			}
		});
		// An EXPAND_ACTION placed in the canvas action map runs in place of the built-in
		// behaviour, so the folder stays closed.
		action(view).performAction(new ActionContext(MouseEvent.MOUSE_CLICKED, 10, 10));
		assertEquals(1, runs[0]);
		assertTrue(controller.hasInnerGraph(folder));
	}

	@Test
	public void factoryActionsOpenAndCloseTheSelectedNodes()
	{	Node second = controller.createFolderNode(null, "second");
		root.setSelected(folder, true);
		root.setSelected(second, true);
		root.setSelected(group, true);
		ActionMap actions = new ActionFactory(view).getActionMap();
		// The factory actions work on every selected node: both folders open and the already open
		// group stays a group, then collapse closes the folder and the group again.
		actions.get(ActionFactory.EXPAND_ACTION).actionPerformed(new ActionEvent(new Object(), 0, ""));
		assertTrue(controller.isGroupNode(folder) && controller.isGroupNode(second));
		assertTrue(controller.isGroupNode(group));
		actions.get(ActionFactory.COLLAPSE_ACTION).actionPerformed(new ActionEvent(view, 0, ""));
		assertTrue(controller.hasInnerGraph(folder) && controller.hasInnerGraph(group));
	}
}
