/*
 * Converts packed colors between two color space models. The constructor resolves each model,
 * adapting those whose packed model id matches the checked constant, and may precompute per-axis
 * white point factors. convert() then decodes a color through one resolved model to X, Y and Z,
 * optionally scales them, and encodes them with alpha through the other. All fields are final, so
 * each converter keeps one fixed pair of models.
 */
package unnamed;

public class ColorConverter {

    public final ColorSpaceModel sourceSpace;

    public final ColorSpaceModel targetSpace;

    public final ColorSpaceModel connectionSpace;

    public final float[] scaleFactors;

    public ColorConverter(ColorSpaceModel source, ColorSpaceModel target, int intent) {
        // The four-argument constructor receives the original target, then the resolved source,
        // then the resolved target, so convert() decodes through the resolved source and encodes
        // through the resolved target.
        this(target, resolve(source), resolve(target), scaleFactors(source, target, intent));
    }

    /**
     * A model whose packed model id equals 12884901888L is replaced by
     * OrdinalSuffixes.adapt(space); every other model is returned unchanged.
     */
    private static ColorSpaceModel resolve(ColorSpaceModel space) {
        if (ActionBarBase.packedEquals(space.model, 12884901888L)) {
            return OrdinalSuffixes.adapt(space);
        }
        return space;
    }

    // Only intent 3 with exactly one side in the packed model gets white point scaling.
    private static float[] scaleFactors(ColorSpaceModel source, ColorSpaceModel target, int intent) {
        float[] sourceWhite = WhitePointTable.DEFAULT_WHITE;
        float[] targetWhite = WhitePointTable.DEFAULT_WHITE;
        float[] scaleFactors = null;
        if (intent == 3) {
            boolean sourceLab = ActionBarBase.packedEquals(source.model, 12884901888L);
            boolean targetLab = ActionBarBase.packedEquals(target.model, 12884901888L);
            if ((!sourceLab || !targetLab) && (sourceLab || targetLab)) {
                // The side that is in the packed model is cast to RgbSpace, and its white point's
                // XYZ replaces the default on that same side; the other side keeps DEFAULT_WHITE.
                RgbSpace model = (RgbSpace) (!sourceLab ? target : source);
                WhitePoint whitePoint = model.whitePoint;
                if (sourceLab) {
                    sourceWhite = whitePoint.toXyz();
                } else {
                    targetWhite = whitePoint.toXyz();
                }
                // Each factor is the source white over the target white on one axis, so a source X
                // of 1.2 and a target X of 1.0 give 1.2, and every converted X is multiplied by
                // 1.2.
                scaleFactors = new float[]{
                        sourceWhite[0] / targetWhite[0],
                        sourceWhite[1] / targetWhite[1],
                        sourceWhite[2] / targetWhite[2]
                };
            }
        }
        // Null for any other intent, or when both or neither side is in the packed model;
        // convert() then skips scaling.
        return scaleFactors;
    }

    public long convert(long color) {
        float r = PackedColor.red(color);
        float g = PackedColor.green(color);
        float b = PackedColor.blue(color);
        float a = PackedColor.alpha(color);

        ColorSpaceModel targetSpaceTmp = targetSpace;
        // toXy packs two floats into one long, x's bits in the high 32 and y's in the low 32; the
        // int casts keep those bit patterns for Float.intBitsToFloat.
        long xy = targetSpaceTmp.toXy(r, g, b);
        float x = Float.intBitsToFloat((int) (xy >> 32));
        float y = Float.intBitsToFloat((int) (xy & 0xffffffffL));
        float z = targetSpaceTmp.toZ(r, g, b);

        if (scaleFactors != null) {
            x *= scaleFactors[0];
            y *= scaleFactors[1];
            z *= scaleFactors[2];
        }

        // Alpha passes through unchanged, and sourceSpace, which holds the original target model,
        // goes to connectionSpace as the last argument.
        return connectionSpace.xyzaToColor(x, y, z, a, sourceSpace);
    }

    /**
     * Stores the models as given, with no resolving; a null scaleFactors means convert() applies
     * no scaling.
     */
    public ColorConverter(ColorSpaceModel sourceSpace, ColorSpaceModel targetSpace, ColorSpaceModel connectionSpace, float[] scaleFactors) {
        this.sourceSpace = sourceSpace;
        this.targetSpace = targetSpace;
        this.connectionSpace = connectionSpace;
        this.scaleFactors = scaleFactors;
    }

}
