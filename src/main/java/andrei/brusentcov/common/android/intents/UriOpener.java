package andrei.brusentcov.common.android.intents;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UriOpener {

	/**
	 * Opens uri in the app that views it. Returns null when it opened, or what was thrown, for
	 * example when no app handles the link.
	 */
	public static Throwable open(String uri, Context context) {
		try {
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
			return null;
		} catch (Throwable th) {
			return th;
		}
	}
}
