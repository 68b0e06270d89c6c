// Stand-in for the VK SDK's activity lifecycle helper: keeps the activity in front.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public class VKUIHelper {
	static Activity topActivity;

	public static void onResume(Activity activity) {
		topActivity = activity;
	}

	public static void onDestroy(Activity activity) {
		if (topActivity == activity)
			topActivity = null;
	}

	/** No sign-in screen is started here, so no result is for the SDK. */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
