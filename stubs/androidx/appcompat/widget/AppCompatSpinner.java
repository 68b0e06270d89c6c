package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/** Stand-in for AppCompat's AppCompatSpinner: the platform Spinner. */
public class AppCompatSpinner extends Spinner {
    public AppCompatSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
