package andrei.brusentcov.eyecheck;

import android.app.Activity;
import android.view.View;
import android.view.animation.RotateAnimation;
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
		RotateAnimation anim = new RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(500);
		anim.setFillAfter(true);
		handle.startAnimation(anim);
	}
}
