/*
 * Base activity for the drawer-based main screen. onCreate installs the toolbar as the action bar,
 * wires the navigation controller, drawer and NavigationView together, then opens any screen named
 * in the launch intent. While the vision-test destination is current, up, back and the rate item
 * all go through runAfterCloseConfirmation before leaving. onStart and onStop reload the saved
 * reminder and reschedule it with FreeReminderWorker, switching it off when notification
 * permission is missing.
 */
package unnamed;

import andrei.brusentcov.eyecheck.free.FreeReminderWorker;
import andrei.brusentcov.eyecheck.free.R;
import andrei.brusentcov.eyechecknew.free.ui.reminder.ReminderWorker;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.HashSet;

public abstract class NavigationActivity extends BaseCompatActivity {

    public static final int INITIAL_STATE = 0;

    /**
     * Set to true just before a confirmed exit from the vision test runs, whether by back or by
     * the rate item.
     */
    public boolean skipExitDialog;

    /**
     * Lets the confirmation lambdas reach the inherited back handling through the private helper,
     * skipping this class's override so the test check is not repeated.
     */
    public static void callSuperOnBackPressed(NavigationActivity activity) {
        activity.superOnBackPressed();
    }

    /**
     * Created in onCreate; it stays null when onCreate returns early because the drawer or
     * navigation view is missing.
     */
    public NavDrawerConfig appBarConfiguration;

    @Override
    public final boolean onSupportNavigateUp() {
        NavigationController navController = AppUtils.findNavController(this);
        if (isVisionTestDisplayed()) {
            // During the vision test, navigating up is deferred to the confirmation path, and the
            // super result is returned at once.
            runAfterCloseConfirmation(() -> NavigationController.navigateUp(navController, appBarConfiguration));
            return super.onSupportNavigateUp();
        }
        return NavigationController.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    public final void selectNavigationItem(int itemId) {
        NavigationView nav = findViewById(R.id.nav_view);
        // With flags 0, performIdentifierAction fires the item as if tapped, so the
        // NavItemSelectedHandler installed in onCreate does the navigation.
        nav.getMenu().performIdentifierAction(itemId, 0);
    }

    public final boolean isVisionTestDisplayed() {
        // An empty back stack gives a null entry, which counts as not displaying the test.
        BackStackEntry entry = AppUtils.findNavController(this).state.currentEntry();
        return entry != null && entry.destination.id == R.id.nav_vision_test;
    }

    public final void runAfterCloseConfirmation(Runnable action) {
        ViewFlipper flipper = findViewById(R.id.vfEyeCheckFlipper);
        if (flipper == null) {
            // Without the flipper the action is dropped and nothing runs.
            return;
        }

        // Past the test pages there is nothing to lose, so the action runs without asking.
        if (flipper.getDisplayedChild() > 4) {
            action.run();
        } else {
            // Displayed children 0 to 4 hand the action to the confirmation dialog with the
            // close-dialog title and message instead of running it.
            OrdinalSuffixes.showConfirmDialog(this, action, R.string.ec_close_dialog_title, R.string.ec_close_dialog_message);
        }
    }

    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The start-edge drawer is checked before the vision test.
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        if (drawerView != null && drawer.isDrawerOpen(drawerView)) {
            // An open drawer is only closed; the back press goes no further.
            drawer.closeDrawers();
        } else if (isVisionTestDisplayed()) {
            // The lambda goes through callSuperOnBackPressed so the deferred back press does not
            // reach this override and ask again.
            runAfterCloseConfirmation(() -> {
                    skipExitDialog = true;
                    callSuperOnBackPressed(this);}
            );
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Install the toolbar as the support action bar.
        CompatDelegateImpl delegate = (CompatDelegateImpl) getDelegate();
        if (delegate.host instanceof Activity) {
            // The sub-decor must exist first so actionBar reflects any bar the window decor
            // supplies.
            delegate.ensureSubDecor();
            ActionBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                // The previous action bar is released before the toolbar replaces it.
                actionBar.release();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                        delegate.windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window callback menu events are routed to the toolbar bar's menu callback.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Invalidating the options menu rebuilds it for the newly installed bar.
            delegate.invalidateOptionsMenu();
        }
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer == null) {
            // Without a drawer or navigation view, no navigation listeners are added and the
            // intent's nav extra is ignored.
            return;
        }

        NavigationView navigationView = findViewById(R.id.nav_view);
        if (navigationView == null) {
            return;
        }

        // These four ids form the top-level destination set passed, with the drawer, to
        // NavDrawerConfig.
        int[] ids = {
                R.id.nav_overview,
                R.id.nav_history,
                R.id.nav_reminder,
                R.id.nav_settings
        };
        HashSet<Integer> topLevelDestinations = new HashSet<>();
        for (int id : ids) {
            topLevelDestinations.add(id);
        }
        appBarConfiguration = new NavDrawerConfig(5, topLevelDestinations, drawer);
        NavigationController navController = AppUtils.findNavController(this);
        navController.addOnDestinationChangedListener(new ActionBarNavListener(this, appBarConfiguration));
        navigationView.setNavigationItemSelectedListener(new NavItemSelectedHandler(2, navController, navigationView));
        // The WeakReference keeps this listener from holding the navigation view reachable after
        // the activity's views go away.
        navController.addOnDestinationChangedListener(new NavViewSelectionListener(new WeakReference<>(navigationView), navController));
        // The "nav" extra, which the reminder notification sets, names the screen to open.
        int destination = getIntent().getIntExtra("nav", 0);
        // 0 is the default for a missing extra; any other id is selected only now, after the item
        // handler is installed, so the selection navigates.
        if (destination != 0) {
            selectNavigationItem(destination);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true shows the inflated main menu.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_rate) {
            // The rate item also goes through the close confirmation while the vision test is
            // shown.
            if (isVisionTestDisplayed()) {
                runAfterCloseConfirmation(() -> {
                        skipExitDialog = true;
                        selectNavigationItem(R.id.nav_rate);}
                );
            } else {
                selectNavigationItem(R.id.nav_rate);
            }

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ReminderSchedule reminder = ReminderStorage.load(this);
        // On API 33 and above, a reminder without POST_NOTIFICATIONS is switched off, saved, and
        // never scheduled.
        if (reminder.enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int status = checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS);
            if (status != PackageManager.PERMISSION_GRANTED) {
                reminder.enabled = false;
                reminder.saveAndSchedule(this);
                return;
            }
        }
        // A disabled reminder is also passed to scheduleReminder; only the permission case above
        // skips this call.
        ReminderWorker.scheduleReminder(reminder, this, FreeReminderWorker.class);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The reminder is reloaded from storage rather than reused, so changes saved while the
        // activity was visible are scheduled.
        ReminderSchedule reminder = ReminderStorage.load(this);
        ReminderWorker.scheduleReminder(reminder, this, FreeReminderWorker.class);
    }

    /**
     * Called only through callSuperOnBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
