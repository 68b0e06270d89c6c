// Stand-in for the Facebook SDK's share dialog: presenting it hands the name and link to the
// phone's plain share (ACTION_SEND).
package com.facebook.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookDialog {
	public static final int REQUEST_CODE = 64207;

	final Activity activity;
	final String name, link;

	FacebookDialog(Activity activity, String name, String link) {
		this.activity = activity;
		this.name = name;
		this.link = link;
	}

	public PendingCall present() {
		Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
				.putExtra(Intent.EXTRA_TEXT, name + " " + link);
		activity.startActivityForResult(send, REQUEST_CODE);
		return new PendingCall(REQUEST_CODE);
	}

	public static class PendingCall {
		public final int requestCode;

		PendingCall(int requestCode) {
			this.requestCode = requestCode;
		}
	}

	public interface Callback {
		void onError(PendingCall pendingCall, Exception error, Bundle data);

		void onComplete(PendingCall pendingCall, Bundle data);
	}

	public static class ShareDialogBuilder {
		final Activity activity;
		String name, link;

		public ShareDialogBuilder(Activity activity) {
			this.activity = activity;
		}

		public ShareDialogBuilder setName(String name) {
			this.name = name;
			return this;
		}

		public ShareDialogBuilder setLink(String link) {
			this.link = link;
			return this;
		}

		/** The plain share carries text only: the picture is not sent. */
		public ShareDialogBuilder setPicture(String url) {
			return this;
		}

		public FacebookDialog build() {
			return new FacebookDialog(activity, name, link);
		}
	}
}
