package andrei.brusentcov.eyecheck;

import android.app.Activity;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * Turns the drawer handle from 180° on to 360° when the drawer closes. fillAfter keeps the final
 * angle.
 */
@SuppressWarnings("deprecation")
public class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
	final View handle;

	public DrawerCloseListener(Activity activity, View handle) {
		this.handle = handle;
	}

	@Override
	public void onDrawerClosed() {
		DrawerOpenListener.turn(handle, 180f, 360f);
	}
}
