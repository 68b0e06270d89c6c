package unnamed;

/** One test's scores per eye (0 none, -1 nothing seen) and whether they were saved. */
public final class TestResults {
    public int leftEye;
    public int rightEye;
    public boolean saved;

    /** 80 shows "80%"; zero or below shows "--", as on the overview. */
    public static String format(int score) {
        return score > 0 ? score + "%" : "--";
    }
}
