/*
 * Shrinks the text in onLayout until its widest line fits the inner width, measuring each
 * newline-separated line with the view's own paint. The loop changes only the paint's size, and
 * the new size is passed to setTextSize only when it differs from the starting size.
 */
package andrei.brusentcov.common.android.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A TextView that shrinks its text size until its longest line fits its width.
 */
public class AutoResizeTextView extends TextView {

	static final float MIN_TEXT_SIZE_PX = 8;

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (width <= 0)
			return;
		float size = getTextSize();
		// For example, 20 px text whose widest line measures 210 px in a 200 px width steps down
		// through 19, 18 and so on until measureText reports no more than 200, or until 8 px is
		// reached. Because only the paint changes here, widestLine sees each new size.
		while (size > MIN_TEXT_SIZE_PX && widestLine() > width) {
			size--;
			getPaint().setTextSize(size);
		}
		if (size != getTextSize())
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}

	float widestLine() {
		float widest = 0;
		for (String line : getText().toString().split("\n"))
			widest = Math.max(widest, getPaint().measureText(line));
		return widest;
	}
}
