/*
 * Checks NodeTraversal over a GraphTreeController hierarchy: a, then group g holding b and a group
 * h that holds c, then d. Each node handed to visitNode and each list handed to visitGroup goes
 * into one visit list. A walk can be stopped with interrupt and continued with resume followed by
 * another run.
 */
package app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import app.reflect.Node;
import graph.ui.tree.GraphTreeController;

public class NodeTraversalTest
{
    private final GraphTreeController hierarchy = new GraphTreeController(new NodeView());
    private final Node a = hierarchy.createNode(null, "a");
    private final Node g = hierarchy.createGroupNode(null, "g");
    private final Node b = hierarchy.createNode(g, "b");
    private final Node h = hierarchy.createGroupNode(g, "h");
    private final Node c = hierarchy.createNode(h, "c");
    private final Node d = hierarchy.createNode(null, "d");

    @Test
    public void walksNodesAndRunsOfNestedGroups() {
        NodeTraversal traversal = new NodeTraversal(hierarchy, hierarchy.getRootGraph());
        assertTrue(traversal.run());
        // This is the expected order for this hierarchy; the node g is visited before its members,
        // and the runs appear as lists among the nodes.
        assertEquals(List.of(a, List.of(a), g, b, List.of(b), h, c, List.of(c), List.of(h), d, List.of(g, d)).toString(),
            traversal.getVisits().toString());
    }

    @Test
    public void interruptionKeepsTheUnfinishedSteps() {
        // Starting at g walks only its content, so g itself is not visited.
        NodeTraversal traversal = new NodeTraversal(hierarchy, g) {
            protected void visitNode(Node node) {
                super.visitNode(node);
                if (node == h) {
                    interrupt("stop");
                }
            }
        };
        assertFalse(traversal.run());
        assertEquals(List.of(b, List.of(b), h).toString(), traversal.getVisits().toString());
        // While the walk is interrupted, run returns false and adds no visits.
        assertFalse(traversal.run());
        assertEquals(3, traversal.getVisits().size());
        traversal.resume("stop");
        assertTrue(traversal.run());
        // After resume the walk goes on after h instead of visiting it again.
        assertEquals(List.of(b, List.of(b), h, c, List.of(c), List.of(h)).toString(), traversal.getVisits().toString());
    }

    @Test
    public void resumingAfterAnyVisitGivesTheUninterruptedWalk() {
        NodeTraversal whole = new NodeTraversal(hierarchy, hierarchy.getRootGraph());
        whole.run();
        // Stops once after each possible visit count. interruptAt fires only at the exact count,
        // so the resumed run is not stopped again, and its result must match the uninterrupted
        // walk.
        for (int i = 1; i <= whole.getVisits().size(); i++) {
            final int stopAt = i;
            NodeTraversal traversal = new NodeTraversal(hierarchy, hierarchy.getRootGraph()) {
                protected void visitNode(Node node) {
                    super.visitNode(node);
                    interruptAt(stopAt);
                }

                protected void visitGroup(List run) {
                    super.visitGroup(run);
                    interruptAt(stopAt);
                }

                private void interruptAt(int count) {
                    if (getVisits().size() == count) {
                        interrupt("stop");
                    }
                }
            };
            traversal.run();
            traversal.resume("stop");
            assertTrue(traversal.run());
            assertEquals("stopped after visit " + i, whole.getVisits().toString(), traversal.getVisits().toString());
        }
    }
}
