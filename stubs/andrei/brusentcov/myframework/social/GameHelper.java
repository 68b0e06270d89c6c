// Stand-in for the game services sign-in helper: there is no game services account here, so the
// player is never signed in and the calls do nothing.
package andrei.brusentcov.myframework.social;

import android.app.Activity;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity) {
	}

	public void setup(GameHelperListener listener) {
	}

	public void enableDebugLog(boolean enabled) {
	}
}
