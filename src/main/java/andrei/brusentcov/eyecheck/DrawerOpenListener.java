package andrei.brusentcov.eyecheck;

import android.app.Activity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.SlidingDrawer;

/**
 * Turns the drawer handle 180° when the drawer opens. fillAfter keeps the final angle.
 */
@SuppressWarnings("deprecation")
public class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
	final View handle;

	public DrawerOpenListener(Activity activity, View handle) {
		this.handle = handle;
	}

	@Override
	public void onDrawerOpened() {
		turn(handle, 0f, 180f);
	}

	/**
	 * Turns the handle about its centre in 500 ms and keeps the final angle.
	 */
	static void turn(View handle, float fromDegrees, float toDegrees) {
		RotateAnimation anim = new RotateAnimation(fromDegrees, toDegrees, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		handle.startAnimation(anim);
	}
}
