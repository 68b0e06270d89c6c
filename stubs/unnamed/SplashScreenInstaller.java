package unnamed;

import android.app.Activity;

/**
 * Stand-in for the splash screen library's installer (API 31 and up). There is no splash theme to
 * leave, so install keeps the activity's own theme.
 */
public class SplashScreenInstaller {
    public SplashScreenInstaller(Activity activity) {
    }

    public void install() {
    }
}
