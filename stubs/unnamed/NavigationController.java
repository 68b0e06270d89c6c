package unnamed;

import android.content.res.XmlResourceParser;
import android.view.Gravity;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Stand-in for the navigation library's NavController, NavHostFragment and NavigationUI.navigateUp.
 * The graph is an xml resource of fragment elements (android:id, android:name, android:label), the
 * first being the start. Navigating shows the destination's fragment in the host's container,
 * keeps a back stack whose entries hold their fragments, and tells the listeners.
 */
public final class NavigationController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavigationController controller, Destination destination);
    }

    public static final class Destination {
        public final int id;
        public final String className;
        public final CharSequence label;

        Destination(int id, String className, CharSequence label) {
            this.id = id;
            this.className = className;
            this.label = label;
        }
    }

    public static final class BackStack {
        public final ArrayList<BackStackEntry> entries = new ArrayList<>();

        public BackStackEntry currentEntry() {
            return entries.isEmpty() ? null : entries.get(entries.size() - 1);
        }
    }

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final BackStack state = new BackStack();
    private final HostActivity host;
    private final int containerId;
    private final ArrayList<Destination> graph = new ArrayList<>();
    private final ArrayList<OnDestinationChangedListener> listeners = new ArrayList<>();

    private NavigationController(HostActivity host, int containerId, int graphResId) {
        this.host = host;
        this.containerId = containerId;
        try (XmlResourceParser parser = host.getResources().getXml(graphResId)) {
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && parser.getName().equals("fragment")) {
                    graph.add(new Destination(parser.getAttributeResourceValue(ANDROID, "id", 0),
                            parser.getAttributeValue(ANDROID, "name"),
                            host.getString(parser.getAttributeResourceValue(ANDROID, "label", 0))));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read the navigation graph", e);
        }
    }

    /** The host's controller, made on the first call, which shows the start destination. */
    public static NavigationController find(HostActivity host, int containerId, int graphResId) {
        if (host.navController == null) {
            host.navController = new NavigationController(host, containerId, graphResId);
            host.navController.navigate(host.navController.graph.get(0).id, false);
        }
        return host.navController;
    }

    /**
     * Shows the destination; with popUpToStart the entries above the start go first, and the
     * start itself is shown again rather than stacked twice. False for an id not in the graph.
     */
    public boolean navigate(int destinationId, boolean popUpToStart) {
        Destination destination = null;
        for (Destination candidate : graph) {
            if (candidate.id == destinationId) {
                destination = candidate;
            }
        }
        if (destination == null) {
            return false;
        }
        while (popUpToStart && state.entries.size() > 1) {
            state.entries.remove(state.entries.size() - 1);
        }
        BackStackEntry top = state.currentEntry();
        if (top == null || top.destination != destination || !popUpToStart) {
            try {
                top = new BackStackEntry(destination, (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            state.entries.add(top);
        }
        show(top);
        return true;
    }

    public boolean popBackStack() {
        if (state.entries.size() < 2) {
            return false;
        }
        state.entries.remove(state.entries.size() - 1);
        show(state.currentEntry());
        return true;
    }

    public boolean navigateUp() {
        return popBackStack();
    }

    /** NavigationUI.navigateUp: opens the drawer on a top-level destination, else goes up. */
    public static boolean navigateUp(NavigationController controller, NavDrawerConfig config) {
        BackStackEntry entry = controller.state.currentEntry();
        if (config.openableLayout != null && entry != null && config.topLevelDestinations.contains(entry.destination.id)) {
            config.openableLayout.openDrawer(Gravity.START);
            return true;
        }
        return controller.navigateUp();
    }

    private void show(BackStackEntry entry) {
        host.getSupportFragmentManager().beginTransaction().replace(containerId, entry.fragment).commit();
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, entry.destination);
        }
    }

    /** A new listener hears the current destination at once. */
    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (state.currentEntry() != null) {
            listener.onDestinationChanged(this, state.currentEntry().destination);
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }
}
