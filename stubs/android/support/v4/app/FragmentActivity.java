// Stand-in for the support library's FragmentActivity: a plain Activity whose fragment manager is
// the platform's.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
	public android.app.FragmentManager getSupportFragmentManager() {
		return getFragmentManager();
	}
}
