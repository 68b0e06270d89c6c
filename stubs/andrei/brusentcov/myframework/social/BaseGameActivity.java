// Stand-in for the game services base activity: sets up the sign-in helper (GameHelper) with the
// listener the screen supplies.
package andrei.brusentcov.myframework.social;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class BaseGameActivity extends FragmentActivity {
	protected GameHelper mHelper;

	public abstract GameHelper.GameHelperListener GetListener();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHelper = new GameHelper(this);
		mHelper.setup(GetListener());
	}

	protected void enableDebugLog(boolean enabled) {
		mHelper.enableDebugLog(enabled);
	}
}
