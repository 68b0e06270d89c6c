package andrei.brusentcov.eyecheck;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A panel of the like screen, declared in layouts. LikeActivity keeps a list of them (its layout
 * declares none).
 */
public class ExpandablePanel extends LinearLayout {

	public ExpandablePanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
