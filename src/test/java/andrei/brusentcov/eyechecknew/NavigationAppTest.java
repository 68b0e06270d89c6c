/*
 * Robolectric tests of the launcher's navigation and its top-level screens. Each test starts the
 * activity through NavTestSupport and acts through the drawer, the toolbar's up button and
 * actions, back presses and link spans, then checks the current nav destination, the toolbar title
 * and which views are shown. Further tests cover the confirmation when leaving the vision test,
 * the rate screen, advert consent, the overview's result and store links, and the settings rows.
 * Results are inserted straight into the RESULTS table before start(), so the overview sees them
 * on creation.
 */
package andrei.brusentcov.eyechecknew;

import static andrei.brusentcov.eyechecknew.NavTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.ResultsDbHelper;

@RunWith(RobolectricTestRunner.class)
public class NavigationAppTest {
    /**
     * The drawer counts as open while the navigation view is visible.
     */
    private static boolean drawerOpen(MainActivityWithAds activity) {
        return activity.findViewById(R.id.nav_view).getVisibility() == View.VISIBLE;
    }

    /**
     * Clicks every image button inside the toolbar, which is where the up or drawer button lives.
     */
    private static void toolbarUp(MainActivityWithAds activity) {
        android.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(400);
    }

    private static void toolbarAction(MainActivityWithAds activity, int itemId) {
        ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle(400);
    }

    /**
     * Confirms the most recent alert dialog with its positive button and lets the looper settle.
     */
    private static void yes() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(400);
    }

    @Test
    public void startShowsToolbarDrawerAndOverview() {
        MainActivityWithAds activity = start();
        assertEquals("Overview", title(activity).toString());
        assertFalse(drawerOpen(activity));
        assertNotNull(activity.findViewById(R.id.btnRunEyeCheckFromOverview));
        // Overview is the start destination, so its drawer item is checked without any click.
        assertTrue(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_overview).isChecked());
    }

    @Test
    public void theNavExtraOpensItsScreen() {
        // The "nav" extra carries a menu item id, and the activity opens that destination instead
        // of the overview.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityWithAds.class).putExtra("nav", R.id.nav_history);
        MainActivityWithAds activity = Robolectric.buildActivity(MainActivityWithAds.class, intent).setup().get();
        idle(400);
        assertEquals(R.id.nav_history, destination(activity));
        assertNotNull(activity.findViewById(R.id.txtNoHistoryMessage));
    }

    @Test
    public void eachDrawerItemShowsItsScreenAndClosesTheDrawer() {
        MainActivityWithAds activity = start();
        // Parallel arrays: items[i] must show views[i] and the title titles[i]. Overview comes
        // last, so the loop also checks going back to it from another screen.
        int[] items = {R.id.nav_vision_test, R.id.nav_history, R.id.nav_reminder, R.id.nav_settings, R.id.nav_rate, R.id.nav_overview};
        int[] views = {R.id.vfEyeCheckFlipper, R.id.tabs, R.id.reminderSwitch, R.id.nav_host_fragment_content_main, R.id.txtRateMessage, R.id.txtReminderInfo};
        String[] titles = {"Choose the test", "History", "Reminder", "Settings", "Rate the app", "Overview"};
        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            drawerItem(activity, items[i]);
            assertEquals(items[i], destination(activity));
            assertEquals(titles[i], title(activity).toString());
            assertTrue(nav.getMenu().findItem(items[i]).isChecked());
            assertFalse(drawerOpen(activity));
            assertNotNull(activity.findViewById(views[i]));
        }
        // The exit item finishes the activity instead of navigating.
        drawerItem(activity, R.id.nav_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upGoesUpOrOpensTheDrawerAndBackClosesTheDrawerFirst() {
        MainActivityWithAds activity = start();
        // On a top-level screen, the up button opens the drawer, and back then closes the drawer
        // without leaving the screen.
        toolbarUp(activity); // top level: the button opens the drawer
        assertTrue(drawerOpen(activity));
        activity.onBackPressed();
        assertFalse(drawerOpen(activity));
        assertEquals(R.id.nav_overview, destination(activity));
        drawerItem(activity, R.id.nav_rate);
        // From the rate screen, up returns to the overview.
        toolbarUp(activity);
        assertEquals(R.id.nav_overview, destination(activity));
    }

    @Test
    public void leavingTheVisionTestAsksFirstUntilPastTheTestPages() {
        MainActivityWithAds activity = start();
        drawerItem(activity, R.id.nav_vision_test);
        // Back from the vision test asks first. Declining keeps the screen, and up asks in the
        // same way.
        activity.onBackPressed();
        assertEquals(R.id.nav_vision_test, destination(activity));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        toolbarUp(activity);
        assertEquals(R.id.nav_vision_test, destination(activity));
        yes();
        assertEquals(R.id.nav_overview, destination(activity));

        drawerItem(activity, R.id.nav_vision_test);
        activity.onBackPressed();
        yes();
        assertEquals(R.id.nav_overview, destination(activity));
        // Confirming the dialog through back also sets skipExitDialog on the activity.
        assertTrue(activity.skipExitDialog);

        drawerItem(activity, R.id.nav_vision_test);
        // A toolbar action asks too, and confirming it continues to the chosen screen.
        toolbarAction(activity, R.id.action_rate);
        yes();
        assertEquals(R.id.nav_rate, destination(activity));

        drawerItem(activity, R.id.nav_vision_test);
        ((ViewFlipper) activity.findViewById(R.id.vfEyeCheckFlipper)).setDisplayedChild(5);
        ShadowAlertDialog.reset();
        activity.onBackPressed();
        idle(400);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.id.nav_overview, destination(activity));

        drawerItem(activity, R.id.nav_vision_test);
        ((ViewFlipper) activity.findViewById(R.id.vfEyeCheckFlipper)).setDisplayedChild(5);
        toolbarAction(activity, R.id.action_rate);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(R.id.nav_rate, destination(activity));
    }

    @Test
    public void theRateActionOpensTheRateScreen() {
        MainActivityWithAds activity = start();
        toolbarAction(activity, R.id.action_rate);
        assertEquals(R.id.nav_rate, destination(activity));
        String message = ((TextView) activity.findViewById(R.id.txtRateMessage)).getText().toString();
        // The message must contain the app name, with its placeholder already replaced.
        assertTrue(message, message.contains("Vision Check") && !message.contains("+app_name+"));
        click(activity.findViewById(R.id.nav_host_fragment_content_main), R.id.btnRate);
        // The rate button starts an activity for the app's store page, seen here as the next
        // started intent.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.free", store.getDataString());
        // Cancelling returns to the overview.
        click(activity.findViewById(R.id.nav_host_fragment_content_main), R.id.btnCancelRate);
        assertEquals(R.id.nav_overview, destination(activity));
    }

    @Test
    public void consentLetsTheAdvertShowOnce() {
        MainActivityWithAds activity = start();
        // Showing the advert adds exactly one AdView to its container once consent allows ads.
        activity.showComposeAdvertFragment();
        idle(0);
        android.view.ViewGroup ads = activity.findViewById(R.id.adViewContainer);
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertTrue(UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
        UserMessagingPlatform.getConsentInformation(activity).reset();
        // After consent is reset, the recreated activity asks for consent again and still shows
        // the advert.
        controller.recreate(); // a new creation asks for consent again
        idle(0);
        android.view.ViewGroup recreated = controller.get().findViewById(R.id.adViewContainer);
        assertTrue(recreated.getChildAt(0) instanceof AdView);
    }

    /**
     * Every row gets the current time, so a later call counts as the newer result.
     */
    private static void saveResult(long left, long right) {
        ContentValues values = new ContentValues();
        values.put("DATE", System.currentTimeMillis());
        values.put("LEFT", left);
        values.put("RIGHT", right);
        new ResultsDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("RESULTS", null, values);
    }

    @Test
    public void overviewWithoutResultHidesTheResultLineAndLinksToStoreListings() {
        MainActivityWithAds activity = start();
        // Without any result, the overview hides the last-result line. Its links go to the store
        // listings of the companion and pro editions, and the run button opens the vision test.
        assertEquals(View.GONE, activity.findViewById(R.id.txtLastExamResults).getVisibility());
        TextView exercises = activity.findViewById(R.id.txtEyeExercisesInfo);
        assertEquals("Eye exercises: not installed. Install (opens the store)", exercises.getText().toString());
        clickLink(exercises);
        assertEquals("market://details?id=example.developer.eye_exercises.free", shadowOf(activity).getNextStartedActivity().getDataString());
        TextView pro = activity.findViewById(R.id.txtProVersionInfo);
        assertEquals(View.VISIBLE, pro.getVisibility());
        clickLink(pro);
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.pro", shadowOf(activity).getNextStartedActivity().getDataString());
        click(activity.findViewById(R.id.nav_host_fragment_content_main), R.id.btnRunEyeCheckFromOverview);
        assertEquals(R.id.nav_vision_test, destination(activity));
    }

    @Test
    public void overviewShowsTheLastResultAndLinksToHistoryAndReminder() {
        // The second, newer row is the one shown. Its right eye of -1 is rendered as "--".
        saveResult(70, 0);
        saveResult(80, -1);
        MainActivityWithAds activity = start();
        TextView last = activity.findViewById(R.id.txtLastExamResults);
        assertEquals("Last eye check: left eye 80%, right eye --. Show history", last.getText().toString());
        clickLink(last);
        assertEquals(R.id.nav_history, destination(activity));
        drawerItem(activity, R.id.nav_overview);
        TextView reminder = activity.findViewById(R.id.txtReminderInfo);
        // With nothing stored, the reminder reads as off, and its link opens the reminder screen.
        assertEquals("Reminder: off. change", reminder.getText().toString());
        clickLink(reminder);
        assertEquals(R.id.nav_reminder, destination(activity));
    }

    /**
     * Registers a package together with a launcher activity in the shadow package manager, so that
     * the app sees it as installed and can build a launch intent for it.
     */
    private static void install(MainActivityWithAds activity, String packageName) throws Exception {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    @Test
    public void theExercisesLinkOpensTheInstalledEditionProFirst() throws Exception {
        MainActivityWithAds activity = start();
        install(activity, "example.developer.eye_exercises.free");
        // Navigating to the overview again rebuilds the screen, so it picks up the newly installed
        // package.
        drawerItem(activity, R.id.nav_overview);
        TextView exercises = activity.findViewById(R.id.txtEyeExercisesInfo);
        assertEquals("Eye exercises: installed. Open", exercises.getText().toString());
        clickLink(exercises);
        assertEquals("example.developer.eye_exercises.free", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // Once both editions are installed, the link launches the pro one.
        install(activity, "example.developer.eye_exercises.pro");
        drawerItem(activity, R.id.nav_overview);
        clickLink(activity.findViewById(R.id.txtEyeExercisesInfo));
        assertEquals("example.developer.eye_exercises.pro", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void settingsOpensPrivacyOptionsAndReminderAndHidesGdprUnlessTheFlagIsSet() {
        MainActivityWithAds activity = start();
        drawerItem(activity, R.id.nav_settings);
        View screen = activity.findViewById(R.id.nav_host_fragment_content_main);
        // The GDPR row is hidden by default. The privacy row opens the privacy options dialog, and
        // the reminder row navigates to the reminder screen.
        assertNull(withText(screen, "Privacy (GDPR)"));
        withText(screen, "Privacy policy").performClick();
        assertEquals("Privacy options", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        withText(screen, "Reminder\nWhen to remind you of an eye check").performClick();
        idle(400);
        assertEquals(R.id.nav_reminder, destination(activity));

        // Setting skipExitDialog makes the settings screen show the GDPR row, whose withdraw
        // action stops ad requests.
        activity.skipExitDialog = true;
        drawerItem(activity, R.id.nav_settings);
        screen = activity.findViewById(R.id.nav_host_fragment_content_main);
        assertNotNull(withText(screen, "Privacy (GDPR)"));
        withText(screen, "Withdraw consent").performClick();
        assertFalse(UserMessagingPlatform.getConsentInformation(activity).canRequestAds());
    }
}
