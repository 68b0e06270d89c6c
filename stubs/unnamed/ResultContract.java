package unnamed;

/** Stand-in for androidx activity-result contracts; kind 1 is RequestPermission. */
public final class ResultContract {
    public ResultContract(int kind) {
    }
}
