// Stand-in for the support library's FragmentActivity: a plain Activity (no fragment support is
// used by the code that extends it).
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
