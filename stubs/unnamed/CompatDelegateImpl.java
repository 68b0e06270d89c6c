package unnamed;

/**
 * Stand-in for AppCompat's activity delegate: the host, its support action bar, title, cached
 * menu inflater and window callback. The theme has no window action bar, so there is no decor bar.
 */
public final class CompatDelegateImpl {
    public final Object host;
    public ActionBar actionBar;
    public CharSequence title;
    public android.view.MenuInflater menuInflater;
    public final WindowCallbackWrapper windowCallback;

    CompatDelegateImpl(BaseCompatActivity activity) {
        host = activity;
        windowCallback = new WindowCallbackWrapper(activity);
    }

    public void ensureSubDecor() {
    }

    /** Rebuilds the options menu of the installed bar, if any. */
    public void invalidateOptionsMenu() {
        if (windowCallback.actionBarCallback != null) {
            windowCallback.actionBarCallback.run();
        }
    }
}
