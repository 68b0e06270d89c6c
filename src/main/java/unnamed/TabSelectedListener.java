package unnamed;

import andrei.brusentcov.eyecheck.free.R;

import andrei.brusentcov.eyechecknew.free.ui.history.HistoryRootFragment;

import com.google.android.material.tabs.TabLayout;

/** The history tabs: the first (the only screen there is) shows the history chart. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final HistoryRootFragment fragment;

    public TabSelectedListener(HistoryRootFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab.getPosition() == 0) {
            fragment.showTab(new HistoryFragment(), R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim);
        }
    }
}
