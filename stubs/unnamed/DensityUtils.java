package unnamed;

import android.content.res.Resources;

/** Stand-in for MPAndroidChart's Utils.convertDpToPixel. */
public final class DensityUtils {
    /**
     * Needs no Utils.init, unlike MPAndroidChart, which returns dp unchanged until it is called.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
