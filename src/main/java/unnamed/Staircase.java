package unnamed;

import java.util.Random;

/**
 * One eye's search for the smallest figure level seen (VisionTestFragment.submitAnswer holds the
 * rules), then its three verification trials.
 */
public final class Staircase {
    public final Random random = new Random();
    public int symbolSet = 1;
    public FigureChoice choice;
    public double acuity;
    public double step;
    public double verifiedAcuity;
    public int trials;
    public int misses;
    public int verifyHits;
    public int verifyTrials;
    public int result;
    public boolean verifying;
    public boolean finished;

    public Staircase() {
        reset();
    }

    /** A fresh search from level 0.1 with step 0.3; the symbol set stays. */
    public void reset() {
        acuity = 0.1;
        step = 0.3;
        verifiedAcuity = 0;
        trials = 0;
        misses = 0;
        verifyHits = 0;
        verifyTrials = 0;
        result = 0;
        verifying = false;
        finished = false;
    }

    /**
     * The level found, rounded down to 0.05 and at most 1, is verified; its first trial shows 0.1
     * below it (then 0.05 below, then the level itself). The small margin keeps a sum that lands
     * a hair under its multiple of 0.05 there.
     */
    public void startVerification() {
        verifying = true;
        verifiedAcuity = Math.min(1.0, Math.floor(acuity * 20 + 1e-9) / 20);
        acuity = verifiedAcuity - 0.1;
    }
}
