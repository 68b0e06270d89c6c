package unnamed;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx ContextCompat's permission check. */
public final class PermissionCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
