package unnamed;

/** Stand-in for MPAndroidChart's Easing: the linear curve. */
public final class EasingCurves {
    public static final EasingCurve Linear = input -> input;
}
