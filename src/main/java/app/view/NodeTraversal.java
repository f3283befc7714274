package app.view;

import app.reflect.Node;
import graph.ui.tree.GraphTreeController;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Walks the children of a root node, or of the root graph, through a hierarchy. Each child is
 * visited, and so is each run of children that a group node starts; the children of a group node
 * are walked in turn when it is visited. While an interruption is pending the walk stops, keeping
 * its unfinished steps, and the next run goes on from there, latest step first. The visits are kept
 * in order: a Node for each node, a List for each run.
 */
public class NodeTraversal {

    final GraphTreeController hierarchy;
    final Object root;
    /** The steps not finished yet; the last one added is advanced first. */
    final List steps;
    final Collection interruptions;
    /** The traversal the caller made; nested walks share its steps, interruptions and visits. */
    final NodeTraversal top;
    private final List visits;

    public NodeTraversal(GraphTreeController hierarchy, Object root) {
        this.hierarchy = hierarchy;
        this.root = root;
        steps = new ArrayList();
        interruptions = new ArrayList();
        top = this;
        visits = new ArrayList();
        // At the start, the root's walk is the only step.
        steps.add(new NodeGroupIterator(this));
    }

    /** A walk over the children of a group node, as part of the top traversal */
    NodeTraversal(NodeTraversal top, Node root) {
        hierarchy = top.hierarchy;
        this.root = root;
        // The lists are shared, so nested steps join one stack and one interrupt stops the whole
        // walk.
        steps = top.steps;
        interruptions = top.interruptions;
        this.top = top;
        visits = top.visits;
    }

    /** Advances the steps until all are finished or an interruption is pending; true once finished */
    public boolean run() {
        while (!steps.isEmpty() && interruptions.isEmpty()) {
            // Always the last step, so nested walks finish before their parent goes on.
            Advancer step = (Advancer) steps.get(steps.size() - 1);
            if (step.advance()) {
                // Removed by value, not by index, since advancing may have pushed new steps above
                // it.
                steps.remove(step);
            }
        }
        // False when an interruption stopped the walk; a later run continues from the kept steps.
        return steps.isEmpty();
    }

    public void interrupt(Object reason) {
        interruptions.add(reason);
    }

    public void resume(Object reason) {
        // Removes one matching reason; the walk goes on only after every reason is resumed and run
        // is called again.
        interruptions.remove(reason);
    }

    public List getVisits() {
        return visits;
    }

    protected void visitNode(Node node) {
        visits.add(node);
    }

    protected void visitGroup(List run) {
        visits.add(run);
    }
}
