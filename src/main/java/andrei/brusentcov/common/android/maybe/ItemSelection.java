/*
 * Keeps one view of a fixed set highlighted. The constructor looks up each id in the activity and
 * gives every view a click listener. A click reports the view's id to IOnViewSelecter, resets all
 * views to DefaultSelectionColor and then paints the clicked one with selectionColor.
 */
package andrei.brusentcov.common.android.maybe;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

/**
 * Simple Selection of View at one time
 * 
 */
public class ItemSelection {

	final ArrayList<View> views = new ArrayList<View>();

	final IOnViewSelecter onViewSelected;
	final int selectionColor;

	/**
	 * Background of unselected views; with the first constructor it stays 0 and no view is reset
	 * until the first click.
	 */
	int DefaultSelectionColor = 0;

	public ItemSelection(int[] ids, Activity activity, int selectionColor,
			IOnViewSelecter onViewSelected) {

		this.onViewSelected = onViewSelected;

		for (int id : ids) {
			// Each id must exist in the activity's current layout; a null view here fails at
			// setOnClickListener below.
			views.add(activity.findViewById(id));
		}

		this.selectionColor = selectionColor;

		for (View v : views) {
			v.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Select(v);
				}
			});
		}

	}

	/**
	 * Use to store default background
	 * 
	 * @param ids
	 * @param defaultSelectionColor
	 */
	public ItemSelection(int[] ids, Activity activity, int selectionColor,
			IOnViewSelecter onViewSelected, int defaultSelectionColor) {
		this(ids, activity,selectionColor,onViewSelected);
		DefaultSelectionColor = defaultSelectionColor;
		// Paints every view with the given default at once, so no view starts highlighted.
		Deselect();
	}

	void Select(View mSelected) {

		// The callback runs before any background changes.
		onViewSelected.OnSelected(mSelected.getId());

		// Clearing all views first removes the previous highlight, so only the clicked view ends
		// up coloured.
		Deselect();

		mSelected.setBackgroundColor(selectionColor);
	}

	void Deselect() {
		for (View v : views) {
			v.setBackgroundColor(DefaultSelectionColor);
		}
	}

	public interface IOnViewSelecter {
		void OnSelected(int viewId);
	}
}
