package graph.ui.tree;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTree;

import org.junit.Test;

import app.reflect.Node;
import app.reflect.NodeCollection;
import app.view.NodeView;

public class TreeModelAdapterTest
{	private GraphTreeController controller;
	private Node group, a, b, folder, c, inner, d, e;

	private void build()
	{	controller = new GraphTreeController(new NodeView());
		group = controller.createGroupNode(null, "group");
		a = controller.createNode(group, "a");
		b = controller.createNode(group, "b");
		folder = controller.createFolderNode(null, "folder");
		c = controller.createNode(folder, "c");
		inner = controller.createGroupNode(folder, "inner");
		d = controller.createNode(inner, "d");
		e = controller.createNode(null, "e");
	}

	static List rows(JTree tree)
	{	List rows = new ArrayList();
		for(int i = 0; i < tree.getRowCount(); ++i)
		{	tree.expandRow(i);
			rows.add(tree.getPathForRow(i).toString());
		}
		return rows;
	}

	private void assertFollows(boolean sorted, Runnable change)
	{	JTree tree = new JTree(new TreeModelAdapter(controller, sorted));
		rows(tree);
		change.run();
		assertEquals(rows(new JTree(new TreeModelAdapter(controller, sorted))), rows(tree));
	}

	@Test
	public void showsHierarchy()
	{	build();
		List rows = rows(new JTree(new TreeModelAdapter(controller)));
		assertEquals(9, rows.size());
	}

	@Test
	public void followsEachOperation()
	{	for(int i = 0; i < 2; ++i)
		{	boolean sorted = i == 1;
			build();
			assertFollows(sorted, () -> controller.createNode(group, "a0"));
			assertFollows(sorted, () -> controller.setLabel(a, "z" + sorted));
			assertFollows(sorted, () -> { NodeCollection n = new NodeCollection(); n.add(e); controller.setParentNode(n, folder); });
			assertFollows(sorted, () -> { NodeCollection n = new NodeCollection(); n.add(b); n.add(d); controller.setParentNode(n, null); });
			assertFollows(sorted, () -> controller.openFolder(folder));
			assertFollows(sorted, () -> controller.closeGroup(folder));
			assertFollows(sorted, () -> controller.closeGroup(group));
			assertFollows(sorted, () -> controller.openFolder(group));
			assertFollows(sorted, () -> { controller.beginBatch(); controller.createNode(null, "x"); controller.setLabel(c, "y" + sorted); controller.endBatch(); });
			assertFollows(sorted, () -> controller.removeNode(folder));
		}
	}
}
