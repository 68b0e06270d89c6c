/*
 * Keeps a view visually in place while IME insets animate, by offsetting its translationY from a
 * measured start position and easing that offset back to 0.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class TranslationInsetsCallback extends InsetsAnimationListener {
	public final View view;
	public final int[] locationBuffer = new int[2];
	public int startY;
	public int translationOffset;

	public TranslationInsetsCallback(View view) {
		super(0);
		this.view = view;
	}

	@Override
	public void onEnd(InsetsAnimation animation) {
		this.view.setTranslationY(0.0f);
	}

	@Override
	public void onStart(InsetsAnimation animation) {
		this.view.getLocationOnScreen(this.locationBuffer);
		this.startY = this.locationBuffer[1];
	}

	@Override
	public InsetsState onProgress(InsetsState insets, List relevantAnimations) {
		// Only the first relevant animation with that mask bit drives the translation; insets are
		// returned unchanged in every case.
		for (InsetsAnimation animation : (List<InsetsAnimation>) relevantAnimations) {
			// type mask 8: IME insets
			if ((animation.impl.getTypeMask() & 8) != 0) {
				float translation = Interpolation.interpolate(animation.impl.getInterpolatedFraction(), this.translationOffset, 0);
				this.view.setTranslationY(translation);
				break;
			}
		}
		return insets;
	}

	@Override
	public AnimationBounds onPrepare(InsetsAnimation animation, AnimationBounds bounds) {
		this.view.getLocationOnScreen(this.locationBuffer);
		int i = this.locationBuffer[1];
		// The offset is the y recorded in onStart minus the y measured now, so a startY of 1200
		// and a measured y of 900 give a translationOffset of 300.
		this.view.setTranslationY(this.translationOffset = this.startY - i);
		return bounds;
	}
}
