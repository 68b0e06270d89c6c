/*
 * Robolectric checks of the main menu. Tests seed stored app info through store() and then build
 * the activity, so what the menu shows depends on data saved before it is created. They cover the
 * last-result line, the statistics button, each button's target screen, the drawer and the back
 * key. They also cover the free-build ad area and the reminder alarm scheduled when the activity
 * stops.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.common.android.controls.MySlidingDrwer;
import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTest;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Overwrites the stored app info with a fresh record holding only a last test, the statistics
     * flag and the reminder option; other fields keep their AppInfo defaults.
     */
    static void store(int left, int right, boolean statistics, int reminder) {
        AppInfo info = new AppInfo();
        info.LastTest = new EyeTest();
        info.LastTest.Left = left;
        info.LastTest.Right = right;
        info.CanShowStatistics = statistics;
        info.NotificationsFlag = reminder;
        Data.SaveAppInfo(RuntimeEnvironment.getApplication(), info);
    }

    static String startedClass(android.app.Activity activity) {
        // Pops the next queued intent and returns the class name of its target component.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheLastResultAndStatisticsOnlyWhenThereAreAny() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nothing stored, both eyes read n/a and the statistics button is gone.
        assertEquals("Last result: left eye n/a, right eye n/a",
                ((TextView) menu.findViewById(R.id.txtLastTestResult)).getText().toString());
        assertEquals(View.GONE, menu.findViewById(R.id.btnShowStatistics).getVisibility());

        store(90, 0, true, 0);
        menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A stored 0 is shown as n/a, while 90 is padded to three characters, giving " 90 %".
        assertEquals("Last result: left eye  90 %, right eye n/a",
                ((TextView) menu.findViewById(R.id.txtLastTestResult)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btnShowStatistics).getVisibility());
    }

    @Test
    public void buttonsStartTheirScreensAndCloseFinishes() {
        // Statistics are enabled first, so the statistics button is shown like the others.
        store(100, 100, true, 0);
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons[i] is expected to start screens[i], so the two arrays must stay in the same
        // order.
        int[] buttons = { R.id.btnStartEyeCheck, R.id.btnShowStatistics, R.id.btnSettings,
                R.id.btnLikeFromMain, R.id.btnExercisesMain };
        Class<?>[] screens = { EyeCheckActivity.class, StatisticsActivity.class, SettingsActivity.class,
                LikeActivity.class, EyeExercises.class };
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click's intent is popped here, so the next iteration sees only its own.
            assertEquals(screens[i].getName(), startedClass(menu));
        }
        menu.findViewById(R.id.btnCloseMain).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void drawerTurnsItsHandleAndBackClosesItFirst() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        MySlidingDrwer drawer = menu.findViewById(R.id.slidingDrawer1);
        // The rotation is checked on the handle's first child, not on the handle itself.
        View label = ((FrameLayout) menu.findViewById(R.id.btnHandle)).getChildAt(0);

        drawer.open();
        assertTrue(drawer.isDrawerOpen());
        assertTrue(label.getAnimation() instanceof RotateAnimation);

        // The first back press closes the open drawer and keeps the menu; only the second one
        // finishes.
        menu.onBackPressed();
        assertFalse(drawer.isDrawerOpen());
        assertFalse(menu.isFinishing());
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void adAreaOpensTheProListingInTheFreeBuild() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.flContainer).getVisibility());
        // The click goes to the view with id content and opens the pro listing.
        menu.findViewById(R.id.content).performClick();
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.pro",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void stopSchedulesTheStoredReminder() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ALARM_SERVICE));
        // One controller is kept so the same activity can be stopped, restarted and stopped again.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop();
        assertNull("nothing stored, nothing scheduled", alarms.getNextScheduledAlarm());

        store(0, 0, false, AppInfo.NotificationsFlag_WEEKLY);
        // The flag is stored after the first stop, so only the second stop sees the weekly option.
        controller.restart().resume().pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        // Weekly means an interval of 7 × INTERVAL_DAY.
        assertEquals(7 * AlarmManager.INTERVAL_DAY, alarms.getNextScheduledAlarm().getIntervalMs());
    }
}
