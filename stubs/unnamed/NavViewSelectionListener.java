package unnamed;

import android.view.Menu;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the navigation library's NavigationView listener: checks the item of the current
 * destination; once the view is gone it removes itself.
 */
public final class NavViewSelectionListener implements NavigationController.OnDestinationChangedListener {
    private final WeakReference<NavigationView> viewRef;
    private final NavigationController controller;

    public NavViewSelectionListener(WeakReference<NavigationView> viewRef, NavigationController controller) {
        this.viewRef = viewRef;
        this.controller = controller;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, NavigationController.Destination destination) {
        NavigationView view = viewRef.get();
        if (view == null) {
            this.controller.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        if (menu.findItem(destination.id) != null) {
            menu.findItem(destination.id).setChecked(true);
        }
    }
}
