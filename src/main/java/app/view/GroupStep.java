/*
 * Hands its run to the top traversal's visitGroup in one advance, then is finished; while an
 * interruption is pending it stays unfinished.
 */
package app.view;

import java.util.ArrayList;

/**
 * Visits one run of sibling nodes.
 */
final class GroupStep implements Advancer {

    private final NodeTraversal owner;
    private final ArrayList run;

    GroupStep(NodeTraversal owner, ArrayList run) {
        this.owner = owner;
        this.run = run;
    }

    public boolean advance() {
        if (!owner.interruptions.isEmpty()) {
            return false;
        }
        owner.top.visitGroup(run);
        return true;
    }
}
