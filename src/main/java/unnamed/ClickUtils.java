package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class ClickUtils {
    /** The listener drops a click that comes within 500 ms of the last one it took. */
    public static void setSafeClickListener(View view, View.OnClickListener listener) {
        long[] lastClick = {Long.MIN_VALUE / 2};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (now - lastClick[0] >= 500) {
                lastClick[0] = now;
                listener.onClick(v);
            }
        });
    }
}
