/*
 * Walks the children of the traversal's root one node per step. For each node it adds a NodeStep
 * to the owner's step list and removes it again once its advance returns true. Nodes collect in a
 * pending run. When a group node arrives and the run is not empty, the run is wrapped in a
 * GroupStep and advanced, and a new run starts with that group node. The loop stops when nodes run
 * out, owner.interruptions gets an entry, or ViewHit.controlFlag is set. The iterator keeps its
 * position, so the caller calls advance again until it returns true.
 */
package app.view;

import app.reflect.Node;

import java.util.ArrayList;
import java.util.Iterator;

final class NodeGroupIterator implements Advancer {

    private final Iterator nodes;

    private ArrayList pendingGroup;

    private final NodeTraversal owner;

    NodeGroupIterator(NodeTraversal traversal) {
        owner = traversal;
        nodes = traversal.hierarchy.nodeIterator(traversal.hierarchy
            .getChildren(traversal.root));
        pendingGroup = new ArrayList();
    }

    public boolean advance() {
        boolean controlFlag = ViewHit.controlFlag;
        boolean isInterrupted = false;
        while (nodes.hasNext() && owner.interruptions.isEmpty()) {
            if (controlFlag) {
                break;
            }
            Node node = (Node) nodes.next();
            NodeStep nodeStep = new NodeStep(owner,
                node);
            // The index is taken before the add, so remove(n) removes this node's step. Any group
            // step added after it has already been removed by then.
            int n = owner.steps.size();
            owner.steps.add(nodeStep);
            if (owner.hierarchy.isGroupNode(
                node) &&
                !pendingGroup
                .isEmpty()) {
                GroupStep groupStep = new GroupStep(
                    owner, pendingGroup);
                int groupIndex = owner.steps.size();
                owner.steps.add(groupStep);
                // While a group step is unfinished, later node steps are added to the list but not
                // advanced, until some later group step finishes.
                isInterrupted = true;
                if (groupStep.advance()) {
                    owner.steps.remove(groupIndex);
                    isInterrupted = false;
                }
                pendingGroup =
                    new ArrayList();
            }
            // Added after the flush, so a group node is the first member of the next run.
            pendingGroup.add(node);
            if (!isInterrupted &&
                nodeStep.advance()) {
                owner.steps.remove(n);
                if (controlFlag) {
                    break;
                }
            }
        }
        // The trailing run is flushed only after all nodes are consumed and while no interruption
        // is pending, so that an unfinished step of the last node comes first.
        isInterrupted = nodes.hasNext() || !owner.interruptions.isEmpty();
        // The final run is wrapped and advanced only when every node is consumed and no
        // interruption is pending.
        if (!isInterrupted &&
            !pendingGroup.isEmpty()) {
            GroupStep groupStep = new GroupStep(owner,
                pendingGroup);
            int n = owner.steps.size();
            owner.steps.add(groupStep);
            isInterrupted = true;
            if (groupStep.advance()) {
                owner.steps.remove(n);
                isInterrupted = false;
            }
            pendingGroup =
                new ArrayList();
        }
        // True only when all nodes are consumed, no interruption is pending, and the final group
        // step, if any, has finished.
        return
            !nodes.hasNext() && !isInterrupted;
    }

};
