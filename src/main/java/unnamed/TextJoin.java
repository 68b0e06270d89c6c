package unnamed;

public final class TextJoin {
    /** before + day + after + time, e.g. "jeden Monat am " 5 ". um " "9:00". */
    public static String join(int day, String before, String after, String time) {
        return before + day + after + time;
    }
}
