/*
 * Flips a panel between shown and hidden on each tap. Kinds other than 0 do nothing, and the
 * stored fragment is not used here.
 */
package unnamed;

import android.view.View;

import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

/** Kind 0: the info button shows or hides the reminder panel. */
public final class InfoToggleClickAction implements View.OnClickListener {
    public final VisionTestFragment fragment;
    public final View panel;
    public final int kind;

    public InfoToggleClickAction(VisionTestFragment fragment, View panel, int kind) {
        this.fragment = fragment;
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View clicked) {
        switch (kind) {
            case 0:
                // GONE rather than INVISIBLE means the hidden panel takes no layout space. Any
                // state other than VISIBLE, including INVISIBLE, turns into VISIBLE.
                panel.setVisibility(panel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }
}
