/*
 * Tests the boot screen's timing and its remove-ads button under Robolectric, advancing the main
 * looper by set amounts to run delayed work. The screen must start MainActivity and finish five
 * seconds after setup and ignore back. Stopping it must remove the pending start until restart
 * runs it at once. The remove-ads button tries the market link first, then the web page.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BootActivityTest {

    @Test
    public void logoFadesInThenMainMenuStartsAfterFiveSeconds() {
        BootActivity activity = Robolectric.buildActivity(BootActivity.class).setup().get();
        // After 100 ms the logo is visible while the five-second start is still pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgLogoBoot).getVisibility());
        assertFalse(activity.isFinishing());

        // Five more seconds, 5.1 s after setup in all, are enough for the delayed start to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void restartGoesOnAndBackIsIgnored() {
        ActivityController<BootActivity> controller = Robolectric.buildActivity(BootActivity.class).setup();
        // Back pressed while booting leaves the activity open.
        controller.get().onBackPressed();
        assertFalse(controller.get().isFinishing());

        controller.pause().stop();
        // Ten seconds pass while stopped, twice the delay, and still nothing starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse("the pending start is removed while away", controller.get().isFinishing());
        controller.restart();
        // No idle follows restart, so the start happens during the restart itself.
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void removeAdsOpensTheFirstProLinkThatOpens() {
        BootActivity activity = Robolectric.buildActivity(BootActivity.class).setup().get();
        View removeAds = activity.findViewById(R.id.btnBootRemoveAds);
        assertEquals(View.VISIBLE, removeAds.getVisibility());

        removeAds.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The first attempt uses the market scheme for the pro package.
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.pro", store.getDataString());

        // Without a store app the market link fails and the web page opens instead.
        ShadowApplication app = shadowOf(activity.getApplication());
        // With checkActivities on, starting an intent that no registered activity resolves throws,
        // so the market link fails and only the https link, resolved by the fake browser entry
        // below, can open.
        app.checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=andrei.brusentcov.eyecheck.pro"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        removeAds.performClick();
        // Only the data string is compared, so the assertion does not depend on which component
        // the web intent names.
        assertEquals(web.getDataString(), shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
