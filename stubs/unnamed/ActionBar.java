package unnamed;

import android.graphics.drawable.Drawable;

/** Stand-in for AppCompat's ActionBar: title, navigation icon and release. */
public abstract class ActionBar {
    public abstract void setTitle(CharSequence title);

    public abstract void setTitle(int resId);

    /** Shows the icon as the navigation button, or no navigation button for null. */
    public abstract void setHomeAsUpIndicator(Drawable icon);

    public abstract void release();
}
