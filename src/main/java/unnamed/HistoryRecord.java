package unnamed;

/** One saved test: its time in milliseconds and each eye's score. */
public final class HistoryRecord {
    public final long timestamp;
    public final long leftScore;
    public final long rightScore;

    public HistoryRecord(long timestamp, long leftScore, long rightScore) {
        this.timestamp = timestamp;
        this.leftScore = leftScore;
        this.rightScore = rightScore;
    }
}
