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
		RotateAnimation anim = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		handle.startAnimation(anim);
	}
}
