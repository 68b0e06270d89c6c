/*
 * Modifier node that lays out its child at the child's own width and height and, when drawn, runs
 * block against a LayerScope filled with the coordinator's density and measured size. Drawing does
 * nothing once the coordinator is released.
 */
package unnamed;

public final class BlockGraphicsLayerModifier extends ModifierNode implements MeasuringNode, ObservingNode {
	public UnaryFunction block;

	@Override
	public boolean isHitTestTransparent() {
		return false;
	}

	@Override
	public boolean usesLayer() {
		return false;
	}

	@Override
	public MeasureOutcome measure(MeasuringScope measure, MeasurableChild measurable, long constraints) {
		PlacedItem placeable = measurable.measure(constraints);
		return measure.layout(placeable.width, placeable.height, EmptyLineMap.INSTANCE, new PlacementBlock(1, placeable, this));
	}

	@Override
	public void draw(CanvasScope canvasScope) {
		LayoutCoordinator coordinator = NodeUtils.requireCoordinator(this, 2);
		if (coordinator.released) return;
		// One LayerScope lives in a static field and is reset on each draw rather than allocated
		// again, so block starts from reset values, and a reference that block keeps would see
		// later resets.
		LayerScope layerScope = NodeUtils.sharedLayerScope;
		if (layerScope == null) {
			layerScope = new LayerScope();
			NodeUtils.sharedLayerScope = layerScope;
		} else {
			layerScope.reset();
		}
		layerScope.density = coordinator.layoutNode.density;
		layerScope.size = SizeConversions.toSize(coordinator.measuredSize);
		StateSnapshot snapshot = Snapshots.current();
		UnaryFunction readObserver = snapshot != null ? snapshot.readObserver() : null;
		StateSnapshot snapshotObserver = Snapshots.makeCurrent(snapshot);
		try {
			this.block.invoke(layerScope);
		} finally {
			// Runs in finally so the previous snapshot and its read observer come back even if
			// block throws.
			Snapshots.restore(snapshot, snapshotObserver, readObserver);
		}
	}

	public final String toString() {
		return "BlockGraphicsLayerModifier(block=" + this.block + ')';
	}
}
