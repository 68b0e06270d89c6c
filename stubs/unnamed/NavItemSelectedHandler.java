package unnamed;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Stand-in for the navigation library's NavigationView listener: an item navigates to the
 * destination of the same id, popping up to the start, and then closes the drawer holding the view.
 */
public final class NavItemSelectedHandler implements NavigationView.OnNavigationItemSelectedListener {
    private final NavigationController controller;
    private final NavigationView navigationView;

    /** kind is the shrinker's merged-lambda number; this class plays one role. */
    public NavItemSelectedHandler(int kind, NavigationController controller, NavigationView navigationView) {
        this.controller = controller;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        boolean handled = controller.navigate(item.getItemId(), true);
        ViewParent parent = navigationView.getParent();
        if (handled && parent instanceof DrawerLayout) {
            ((DrawerLayout) parent).closeDrawer(navigationView);
        }
        return handled;
    }
}
