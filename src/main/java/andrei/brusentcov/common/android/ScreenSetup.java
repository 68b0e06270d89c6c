package andrei.brusentcov.common.android;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class ScreenSetup {

	/**
	 * Keeps phones in portrait; tablets (smallest width of 600 dp or more) may rotate.
	 */
	public static void apply(Activity activity) {
		if (activity.getResources().getConfiguration().smallestScreenWidthDp < 600)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
}
