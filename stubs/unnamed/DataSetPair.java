package unnamed;

/** Stand-in for a pair of data sets (androidx Pair as the shrinker kept it). */
public final class DataSetPair {
    public final LineDataSeries first;
    public final LineDataSeries second;

    public DataSetPair(LineDataSeries first, LineDataSeries second) {
        this.first = first;
        this.second = second;
    }
}
