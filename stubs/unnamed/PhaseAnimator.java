package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/** Stand-in for MPAndroidChart's ChartAnimator: the phases animators set, redrawing the chart. */
public final class PhaseAnimator {
    public float phaseX = 1f;
    public float phaseY = 1f;
    public final ValueAnimator.AnimatorUpdateListener updateListener;

    public PhaseAnimator(View chart) {
        updateListener = animation -> chart.invalidate();
    }

    public void setPhaseX(float phase) {
        phaseX = phase;
    }

    public void setPhaseY(float phase) {
        phaseY = phase;
    }
}
