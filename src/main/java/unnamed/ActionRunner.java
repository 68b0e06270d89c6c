/*
 * Runs one of two history actions chosen by kind, either when posted as a Runnable or when tapped
 * as a click listener. It treats the fragment's activity as a NavigationActivity to move between
 * screens. Kind 9 needs the three-argument constructor, because the database helper is built on
 * context; kind 14 never touches it.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import android.content.Context;
import android.view.View;

/**
 * The history screens' actions: kind 9 deletes every saved result and shows the history anew,
 * kind 14 opens the vision test.
 */
public final class ActionRunner implements Runnable, View.OnClickListener {
    public final int kind;
    public final Fragment fragment;
    public final Context context;

    public ActionRunner(int kind, Fragment fragment, Context context) {
        this.kind = kind;
        this.fragment = fragment;
        this.context = context;
    }

    public ActionRunner(int kind, Fragment fragment) {
        this(kind, fragment, null);
    }

    @Override
    public void run() {
        NavigationActivity activity = (NavigationActivity) fragment.getActivity();
        // Any kind other than 9 or 14 does nothing.
        switch (kind) {
            case 9:
                // Try-with-resources closes the helper before navigation. A null where clause
                // makes delete remove every row of RESULTS.
                try (ResultsDbHelper helper = new ResultsDbHelper(context)) {
                    helper.getWritableDatabase().delete("RESULTS", null, null);
                }
                activity.selectNavigationItem(R.id.nav_history);
                break;
            case 14:
                activity.selectNavigationItem(R.id.nav_vision_test);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        run();
    }
}
