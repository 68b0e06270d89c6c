package unnamed;

/** The figure shown and the four options offered for it. */
public final class FigureChoice {
    public int answer;
    public int[] options;

    /** defaultsMask only says which arguments were left at their defaults (the options here). */
    public FigureChoice(int answer, int defaultsMask) {
        this.answer = answer;
    }
}
