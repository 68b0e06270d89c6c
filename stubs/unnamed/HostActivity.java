package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Stand-in for androidx FragmentActivity: hosts the fragments of its FragmentManager, adds their
 * options menus, hands Back to its navigation controller first, and passes permission results to
 * the launcher that asked.
 */
public class HostActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    public NavigationController navController;
    final SparseArray<ResultLauncher> permissionRequests = new SparseArray<>();

    public final FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    public void onStart() {
        super.onStart();
        fragments.stateSaved = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.dispatchResumed(true);
    }

    @Override
    protected void onPause() {
        fragments.dispatchResumed(false);
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        fragments.stateSaved = true;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        boolean show = super.onCreatePanelMenu(featureId, menu);
        // Fragment menus are added for every featureId here; androidx adds them only for the
        // options panel.
        return fragments.dispatchCreateOptionsMenu(menu, getMenuInflater()) || show;
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return super.onMenuItemSelected(featureId, item) || fragments.dispatchOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (navController == null || !navController.popBackStack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ResultLauncher launcher = permissionRequests.get(requestCode);
        if (launcher != null) {
            permissionRequests.remove(requestCode);
            launcher.callback.onActivityResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
