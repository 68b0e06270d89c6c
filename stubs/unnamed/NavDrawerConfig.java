package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

/** Stand-in for the navigation library's AppBarConfiguration: the top-level destinations and the drawer. */
public final class NavDrawerConfig {
    public final Set<Integer> topLevelDestinations;
    public final DrawerLayout openableLayout;

    /** defaultsMask only says which arguments were left at their defaults; none are here. */
    public NavDrawerConfig(int defaultsMask, Set<Integer> topLevelDestinations, DrawerLayout openableLayout) {
        this.topLevelDestinations = topLevelDestinations;
        this.openableLayout = openableLayout;
    }
}
