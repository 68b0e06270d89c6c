package unnamed;

import android.view.ViewGroup;

public final class ViewUtils {
    /** Gives each view of the group with one of the ids the visibility. */
    public static void setVisibility(ViewGroup group, int visibility, int... ids) {
        for (int id : ids) {
            group.findViewById(id).setVisibility(visibility);
        }
    }
}
