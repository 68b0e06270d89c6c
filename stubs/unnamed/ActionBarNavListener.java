package unnamed;

/**
 * Stand-in for the navigation library's action bar listener: the bar's title follows the
 * destination's label; its navigation button opens the drawer on a top-level destination and
 * goes up elsewhere.
 */
public final class ActionBarNavListener implements NavigationController.OnDestinationChangedListener {
    private final BaseCompatActivity activity;
    private final NavDrawerConfig config;

    public ActionBarNavListener(BaseCompatActivity activity, NavDrawerConfig config) {
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void onDestinationChanged(NavigationController controller, NavigationController.Destination destination) {
        ActionBar bar = activity.getSupportActionBar();
        if (bar == null) {
            return;
        }
        bar.setTitle(destination.label);
        boolean topLevel = config.topLevelDestinations.contains(destination.id);
        bar.setHomeAsUpIndicator(topLevel && config.openableLayout == null ? null
                : activity.getDrawable(topLevel ? android.R.drawable.ic_menu_sort_by_size : android.R.drawable.ic_menu_revert));
    }
}
