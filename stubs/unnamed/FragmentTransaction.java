package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/** Stand-in for androidx FragmentTransaction: its operations run together on the main looper after commit. */
public final class FragmentTransaction {
    private final FragmentManager manager;
    private final ArrayList<Runnable> operations = new ArrayList<>();
    private int enterAnim;

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        // Exit and pop animations are ignored.
        enterAnim = enter;
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment, String tag) {
        int anim = enterAnim;
        operations.add(() -> manager.add(fragment, containerId, tag, anim));
        return this;
    }

    public FragmentTransaction add(int containerId, Fragment fragment) {
        return add(containerId, fragment, null);
    }

    public FragmentTransaction replace(int containerId, Fragment fragment) {
        operations.add(() -> {
            for (Fragment old : new ArrayList<>(manager.added)) {
                if (old.mContainerId == containerId) {
                    manager.remove(old);
                }
            }
        });
        return add(containerId, fragment);
    }

    public int commit() {
        // Unlike androidx, commit after saved state does not throw, and returns 0, not a negative
        // id.
        new Handler(Looper.getMainLooper()).post(() -> operations.forEach(Runnable::run));
        return 0;
    }
}
