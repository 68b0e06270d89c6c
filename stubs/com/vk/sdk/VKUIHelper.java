// Stand-in for the VK SDK's activity lifecycle helper: with no VK SDK here there is nothing to
// track, so each call does nothing.
package com.vk.sdk;

import android.app.Activity;
import android.content.Intent;

public class VKUIHelper {
	public static void onResume(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** No sign-in screen is started here, so no result is for the SDK. */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
