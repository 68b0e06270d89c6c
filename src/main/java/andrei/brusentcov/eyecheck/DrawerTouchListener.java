package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.controls.MySlidingDrwer;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * Set on the statistics drawer. Handle drags and taps stay with the drawer; on an open drawer,
 * touches that its log list did not take are kept, so they do not reach the chart beneath.
 */
public class DrawerTouchListener implements View.OnTouchListener {
	final ListView list;

	public DrawerTouchListener(Activity activity, ListView list) {
		this.list = list;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		MySlidingDrwer drawer = (MySlidingDrwer) v;
		return drawer.isOpened() && !drawer.isMoving() && list.isShown();
	}
}
