package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

/**
 * Stand-in for androidx FragmentManager: the fragments added to a HostActivity, each inflated
 * into its container and resumed with the host; transactions run on the main looper after
 * commit, as in androidx.
 */
public final class FragmentManager {
    final HostActivity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    boolean resumed;
    boolean stateSaved;

    FragmentManager(HostActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    /**
     * Only added fragments are searched; androidx also finds fragments removed onto the back
     * stack.
     */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            if (tag.equals(fragment.mTag)) {
                return fragment;
            }
        }
        return null;
    }

    public boolean isStateSaved() {
        return stateSaved;
    }

    void add(Fragment fragment, int containerId, String tag, int enterAnim) {
        fragment.mHost = host;
        fragment.mContainerId = containerId;
        fragment.mTag = tag;
        added.add(fragment);
        if (!fragment.mCreated) {
            fragment.mCreated = true;
            fragment.onAttach(host);
            // onCreate always gets null here; androidx passes the saved state when a fragment is
            // restored.
            fragment.onCreate(null);
        }
        ViewGroup container = host.findViewById(containerId);
        fragment.mView = fragment.onCreateView(host.getLayoutInflater(), container, null);
        if (fragment.mView != null) {
            container.addView(fragment.mView);
            if (enterAnim != 0) {
                fragment.mView.startAnimation(AnimationUtils.loadAnimation(host, enterAnim));
            }
        }
        setResumed(fragment, resumed);
        if (fragment.mHasOptionsMenu) {
            host.invalidateOptionsMenu();
        }
    }

    /**
     * No onDestroy or onDetach is called and mHost stays set, so getActivity stays non-null;
     * androidx does both for a removed fragment not kept on the back stack.
     */
    void remove(Fragment fragment) {
        added.remove(fragment);
        setResumed(fragment, false);
        if (fragment.mView != null) {
            fragment.onDestroyView();
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
            fragment.mView = null;
        }
        if (fragment.mHasOptionsMenu) {
            host.invalidateOptionsMenu();
        }
    }

    private static void setResumed(Fragment fragment, boolean resume) {
        if (fragment.mResumed != resume) {
            fragment.mResumed = resume;
            if (resume) {
                fragment.onResume();
            } else {
                fragment.onPause();
            }
        }
    }

    void dispatchResumed(boolean resume) {
        resumed = resume;
        for (Fragment fragment : new ArrayList<>(added)) {
            setResumed(fragment, resume);
        }
    }

    boolean dispatchCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        boolean show = false;
        for (Fragment fragment : added) {
            if (fragment.mHasOptionsMenu) {
                fragment.onCreateOptionsMenu(menu, inflater);
                show = true;
            }
        }
        return show;
    }

    boolean dispatchOptionsItemSelected(MenuItem item) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (fragment.mHasOptionsMenu && fragment.onOptionsItemSelected(item)) {
                return true;
            }
        }
        return false;
    }
}
