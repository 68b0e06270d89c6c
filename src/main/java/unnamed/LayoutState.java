/*
 * Tracks where the next item view comes from during layout. If a list of scrap holders is set,
 * views are taken from it by position. Otherwise they come from a recycler, and currentPosition
 * advances by itemDirection after each fetch.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class LayoutState {
    public boolean isRecycling;
    public int availableSpace;
    public int extraSpace;
    public int currentPosition;
    public int itemDirection;
    public int endOffset;
    public int startOffset;
    public int offset;
    public int scrollAmount;
    public boolean infinite;
    public int scrapCount;
    public List<ItemHolder> scrapViews;

    // Moves currentPosition to the closest non-removed scrap view in the item direction, or -1 if none.
    public final void assignNearestPosition(View view) {
        int min = Integer.MAX_VALUE;
        View nearest = null;
        int size = this.scrapViews.size();
        for (int i = 0; i < size; i++) {
            View otherView = ((ItemHolder) this.scrapViews.get(i)).itemView;
            ItemLayoutParams lp = (ItemLayoutParams) otherView.getLayoutParams();
            if (otherView != view && lp.holder.isRemoved() == false) {
                // Multiplying by itemDirection keeps only holders ahead in the layout direction.
                // For example, with current 5 and direction -1, a holder at 3 gives 2, while a
                // holder at 7 gives -2 and is skipped.
                int distance = lp.holder.getPosition() - this.currentPosition;
                int directionDistance = distance * this.itemDirection;
                if (directionDistance >= 0 && directionDistance < min) {
                    nearest = otherView;
                    min = directionDistance;
                    // A distance of 0 cannot be beaten, so the scan stops early.
                    if (directionDistance == 0) break;
                }
            }
        }
        if (nearest == null) {
            this.currentPosition = -1;
        } else {
            this.currentPosition = ((ItemLayoutParams) nearest.getLayoutParams()).holder.getPosition();
        }
    }

    public final View nextViewFromRecycler(ViewRecycler recycler) {
        // With a scrap list, only a non-removed holder at exactly currentPosition is returned. The
        // position then jumps to the nearest other holder ahead, or to -1 if there is none. If
        // nothing matches, null is returned and the position is unchanged.
        if (this.scrapViews != null) {
            int size = this.scrapViews.size();
            for (int i = 0; i < size; i++) {
                View candidate = ((ItemHolder) this.scrapViews.get(i)).itemView;
                ItemLayoutParams lp = (ItemLayoutParams) candidate.getLayoutParams();
                if (!lp.holder.isRemoved() && this.currentPosition == lp.holder.getPosition()) {
                    assignNearestPosition(candidate);
                    return candidate;
                }
            }
            return null;
        }
        // Without a scrap list, the recycler supplies the view and the position moves one step.
        // For example, it goes from 4 to 5 when itemDirection is 1.
        View view = recycler.getViewForPosition(this.currentPosition);
        this.currentPosition += this.itemDirection;
        return view;
    }
}
