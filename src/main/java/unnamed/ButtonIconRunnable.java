/*
 * Sets a drawable as a MaterialButton's icon later: the button, drawable and mode are captured at
 * construction and applied when run() executes.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class ButtonIconRunnable implements Runnable {

    public final int mode;

    public final MaterialButton button;

    public final Drawable icon;

    public ButtonIconRunnable(MaterialButton materialButton, Drawable drawable, int i) {
        mode = i;
        button = materialButton;
        icon = drawable;
    }

    @Override
    public final void run() {
        int i = mode;
        Drawable drawable = icon;
        MaterialButton materialButton = button;
        // Every mode value takes the same path: the captured drawable is passed to setIcon on the
        // captured button.
        switch (i) {
            case 0:
                int[] states = MaterialButton.W;
                materialButton.setIcon(drawable);
                return;
            default:
                int[] defaultStates = MaterialButton.W;
                materialButton.setIcon(drawable);
                return;
        }
    }
}
