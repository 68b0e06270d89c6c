package unnamed;

import android.animation.TimeInterpolator;

/** Stand-in for MPAndroidChart's EasingFunction. */
public interface EasingCurve extends TimeInterpolator {
}
