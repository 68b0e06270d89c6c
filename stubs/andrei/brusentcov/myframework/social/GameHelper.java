// Stand-in for the game services sign-in helper: there is no game services account here, so it
// only keeps the listener and the debug log switch; the player is never signed in.
package andrei.brusentcov.myframework.social;

import android.app.Activity;

public class GameHelper {
	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	GameHelperListener listener;
	boolean debugLog;

	public GameHelper(Activity activity) {
	}

	public void setup(GameHelperListener listener) {
		this.listener = listener;
	}

	public void enableDebugLog(boolean enabled) {
		debugLog = enabled;
	}
}
