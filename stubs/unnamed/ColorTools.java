package unnamed;

/** Stand-in for androidx ColorUtils.setAlphaComponent. */
public final class ColorTools {
    /**
     * Unlike androidx, which throws for alpha outside 0 to 255, this does no range check.
     */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
