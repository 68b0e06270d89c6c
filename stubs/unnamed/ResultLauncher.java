package unnamed;

import android.content.pm.PackageManager;

/**
 * Stand-in for androidx ActivityResultLauncher of the RequestPermission contract: a granted
 * permission answers true at once; otherwise the host asks and passes the answer back.
 */
public final class ResultLauncher {
    private static int nextRequestCode = 1;
    private final Fragment fragment;
    final ResultCallback callback;

    ResultLauncher(Fragment fragment, ResultContract contract, ResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void launch(String permission) {
        HostActivity host = fragment.getActivity();
        if (host.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onActivityResult(true);
        } else {
            int requestCode = nextRequestCode++;
            host.permissionRequests.put(requestCode, this);
            host.requestPermissions(new String[] {permission}, requestCode);
        }
    }
}
