/*
 * Looks up the launch intent of the exercises app edition that kind selects and starts it through
 * the fragment's context. Any kind other than 0 picks the free edition.
 */
package unnamed;

import andrei.brusentcov.eyecheck.b.PackageNames;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

/** Opens the installed eye exercises app: kind 0 the pro edition, kind 1 the free one. */
public final class InstallClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final PackageManager packageManager;
    public final int kind;

    public InstallClickListener(Fragment fragment, PackageManager packageManager, int kind) {
        this.fragment = fragment;
        this.packageManager = packageManager;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String packageName = kind == 0 ? PackageNames.EXERCISES_PRO_APP : PackageNames.EXERCISES_APP;
        Intent launch = packageManager.getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so the tap then does nothing.
        if (launch != null) {
            fragment.requireContext().startActivity(launch);
        }
    }
}
