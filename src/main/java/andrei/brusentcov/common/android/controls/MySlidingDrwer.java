package andrei.brusentcov.common.android.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SlidingDrawer;

/**
 * The sliding drawer of the menu, test and statistics screens, declared in their layouts.
 */
@SuppressWarnings("deprecation")
public class MySlidingDrwer extends SlidingDrawer {

	public MySlidingDrwer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isDrawerOpen() {
		return isOpened();
	}

	public void closeDrawer() {
		close();
	}
}
