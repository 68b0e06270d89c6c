/*
 * Hosts the history screen. It has a tab strip whose selection listener is given this fragment, an
 * options menu whose clear-history action goes through a confirm dialog, and a container that each
 * shown tab replaces. The first tab is loaded each time the view is built.
 */
package andrei.brusentcov.eyechecknew.free.ui.history;

import andrei.brusentcov.eyecheck.free.R;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;

import unnamed.ActionRunner;
import unnamed.Fragment;
import unnamed.HistoryFragment;
import unnamed.HostActivity;
import unnamed.OrdinalSuffixes;
import unnamed.TabSelectedListener;

public class HistoryRootFragment extends Fragment {
    /**
     * Opting into the options menu here is what makes the system call onCreateOptionsMenu and
     * onOptionsItemSelected for this fragment.
     */
    public HistoryRootFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.history, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Returns true once the confirm dialog is shown; nothing is cleared here, because the
        // action object goes to the dialog together with its title and message.
        if (item.getItemId() == R.id.action_clear_history) {
            Context context = getContext();
            // Without a context no dialog can be built, so the item is reported as not handled.
            if (context == null) {
                return false;
            }
            OrdinalSuffixes.showConfirmDialog(
                context,
                new ActionRunner(9, this, context),
                R.string.clear_history_dialog_title,
                R.string.clear_history_message
            );
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showTab(@NonNull Fragment tab, int enterAnimId, int exitAnimId) {
        // Only a missing host returns quietly.
        HostActivity hostActivity = getActivity();
        if (hostActivity == null) {
            return;
        }
        // The tab replaces whatever the container held; the pop animations of 0 mean none.
        hostActivity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        enterAnimId,
                        exitAnimId,
                        0,
                        0
                )
                .replace(R.id.tabFragmentContainer, tab)
                .commit();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_history_root, container, false);
        TabLayout tabs = fragmentView.findViewById(R.id.tabs);

        // The first tab is shown on every view creation, including after the view is rebuilt.
        showTab(new HistoryFragment(), R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        tabs.addOnTabSelectedListener(new TabSelectedListener(this));

        return fragmentView;
    }
}
