// Stand-in for the Facebook SDK's activity lifecycle helper: keeps the pending share dialog call
// and reports it complete to the dialog callback when a result comes back.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
	FacebookDialog.PendingCall pendingCall;

	public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
	}

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle outState) {
	}

	public void onDestroy() {
	}

	public void trackPendingDialogCall(FacebookDialog.PendingCall call) {
		pendingCall = call;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data, FacebookDialog.Callback callback) {
		if (pendingCall != null && pendingCall.requestCode == requestCode) {
			callback.onComplete(pendingCall, data == null ? new Bundle() : data.getExtras());
			pendingCall = null;
		}
	}
}
