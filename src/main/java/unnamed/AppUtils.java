package unnamed;

import andrei.brusentcov.eyecheck.free.R;

/** The navigation app's controller: the one over its graph in the activity's content container. */
public final class AppUtils {
    public static NavigationController findNavController(HostActivity activity) {
        return NavigationController.find(activity, R.id.nav_host_fragment_content_main, R.xml.mobile_navigation);
    }
}
