package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx Fragment. FragmentManager attaches it to its HostActivity, inflates its
 * view into the container, resumes and pauses it and destroys the view when it is removed; the
 * instance, with its view model store, lives on while a back stack entry holds it.
 */
public class Fragment {
    HostActivity mHost;
    View mView;
    int mContainerId;
    String mTag;
    boolean mCreated;
    boolean mResumed;
    boolean mHasOptionsMenu;
    private ModelStore viewModelStore;

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    /**
     * Invalidates even when the flag is unchanged; androidx does so only on a change while the
     * fragment is added and shown.
     */
    public final void setHasOptionsMenu(boolean hasMenu) {
        mHasOptionsMenu = hasMenu;
        if (mHost != null) {
            mHost.invalidateOptionsMenu();
        }
    }

    public final HostActivity getActivity() {
        return mHost;
    }

    public final Context getContext() {
        return mHost;
    }

    public final Context requireContext() {
        if (mHost == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return mHost;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final View getView() {
        return mView;
    }

    public final ModelStore getViewModelStore() {
        if (viewModelStore == null) {
            viewModelStore = new ModelStore();
        }
        return viewModelStore;
    }

    public final ModelFactory getDefaultViewModelProviderFactory() {
        return ModelFactory.NEW_INSTANCE;
    }

    /**
     * No lifecycle check here: androidx throws IllegalStateException when this is called after the
     * fragment is created.
     */
    public final ResultLauncher registerForActivityResult(ResultContract contract, ResultCallback callback) {
        return new ResultLauncher(this, contract, callback);
    }
}
