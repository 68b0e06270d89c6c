package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** Stand-in for AppCompat's AppCompatImageButton: the platform ImageButton. */
public class AppCompatImageButton extends ImageButton {
    public AppCompatImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
