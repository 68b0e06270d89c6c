/*
 * Binds a Target to node state. createState makes a TargetNode holding the target. applyState
 * copies the target onto an existing node and, while the node is attached, pushes it to a
 * coordinator found through NodeLookup.
 */
package unnamed;

final class ItemBinder extends BinderBase {
    public final Target target;

    public ItemBinder(Target target) {
        this.target = target;
    }

    @Override
    public final NodeState createState() {
        TargetNode node = new TargetNode();
        node.target = target;
        return node;
    }

    @Override
    public final void applyState(NodeState state) {
        TargetNode node = (TargetNode) state;
        Target current = node.target = target;
        // Push the new target to the attached coordinator
        if (node.node.attached) {
            // Only the coordinator's child gets the update; if the child is null, the new target
            // stays stored on the node alone.
            Coordinator coordinator = NodeLookup.requireCoordinator(node, 2).child;
            if (coordinator != null) {
                coordinator.updateTarget(current, true);
            }
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemBinder)) {
            return false;
        }
        // Targets compare by identity, and identical targets share target.hashCode(), so equals
        // and hashCode agree.
        return target == ((ItemBinder) other).target;
    }

    @Override
    public final int hashCode() {
        return target.hashCode();
    }
}
