package unnamed;

/** Stand-in for androidx activity-result contracts; kind 1 is RequestPermission. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
