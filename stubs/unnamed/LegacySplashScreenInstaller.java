package unnamed;

import android.app.Activity;

/** Stand-in for the splash screen library's installer below API 31 (see SplashScreenInstaller). */
public final class LegacySplashScreenInstaller extends SplashScreenInstaller {
    /** kind is the shrinker's merged-class number; this class plays one role. */
    public LegacySplashScreenInstaller(int kind, Activity activity) {
        super(activity);
    }
}
