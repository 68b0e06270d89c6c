package unnamed;

/** Axis labels; kind 23, the only kind, is the scores axis: whole numbers. */
public final class LabelFormatter implements AxisLabelFormatter {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
