package unnamed;

/** Stand-in for AppCompat's window callback wrapper: the activity, and the installed bar's menu callback. */
public final class WindowCallbackWrapper {
    public final BaseCompatActivity activity;
    public Runnable actionBarCallback;

    WindowCallbackWrapper(BaseCompatActivity activity) {
        this.activity = activity;
    }
}
