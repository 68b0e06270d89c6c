/*
 * Robolectric checks of the rate-and-share screen. Each test opens a fresh activity through
 * open(), clicks a control and reads back what it started, which dialog fragment or toast it
 * produced, or which views it shows. The share target depends on the default locale and on whether
 * the Facebook package is installed, so tests set the locale before opening. restoreLocale puts
 * the captured default back after each test so one test's locale does not reach the next.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.eyecheck.data.Data;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.vk.sdk.dialogs.VKShareDialog;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LikeActivityTest {
    /**
     * Store link carried by both share paths: appended to the text for ACTION_SEND, and passed
     * separately to the VK dialog.
     */
    static final String LINK = "http://play.google.com/store/apps/details?id=andrei.brusentcov.eyecheck.free";
    final Locale phoneLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(phoneLocale);
    }

    /**
     * setup() runs create, start and resume, so layout and listeners are in place when the
     * activity is returned.
     */
    static LikeActivity open() {
        return Robolectric.buildActivity(LikeActivity.class).setup().get();
    }

    static String sharedText(LikeActivity like) {
        // getNextStartedActivity takes the queued intent off the queue, so each call reads the
        // next one; if the click started nothing, this gets null and the next line fails.
        Intent sent = shadowOf(like).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        return sent.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void marksItselfShown() {
        open();
        assertTrue(Data.GetAppInfo(RuntimeEnvironment.getApplication()).LikeWasShown);
    }

    @Test
    public void rateOpensThisAppsStoreListing() {
        LikeActivity like = open();
        like.findViewById(R.id.rlRate).performClick();
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.free",
                shadowOf(like).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareShowsTheSocialButtonsAndBackOrATouchOutsideHidesThem() {
        LikeActivity like = open();
        View layer = like.findViewById(R.id.llSocialButtonsLayer);
        like.findViewById(R.id.rlShare).performClick();
        assertEquals(View.VISIBLE, layer.getVisibility());
        // Back with the layer open only hides the layer, and the screen keeps running.
        like.onBackPressed();
        assertEquals(View.GONE, layer.getVisibility());
        assertFalse(like.isFinishing());

        like.findViewById(R.id.rlShare).performClick();
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1, 1) on the outer container counts as a touch outside the
        // layer and hides it again.
        like.findViewById(R.id.rlLikeContainer).dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, layer.getVisibility());
    }

    @Test
    public void englishPhonesShareThroughFacebookWhenItIsInstalled() {
        Locale.setDefault(Locale.US);
        // On an English phone without the Facebook package, the Facebook row is hidden altogether.
        assertEquals(View.GONE, open().findViewById(R.id.rlFacebook).getVisibility());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        // The package is installed before a new activity is opened, because the visible row is
        // checked on that new activity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(facebook);
        LikeActivity like = open();
        assertEquals(View.VISIBLE, like.findViewById(R.id.txtFacebook).getVisibility());
        assertEquals(View.GONE, like.findViewById(R.id.txtVkontacke).getVisibility());
        like.findViewById(R.id.rlFacebook).performClick();
        assertEquals("Friends! Check your eyes! PS. This is a free Android app. Take care =) " + LINK,
                sharedText(like));
    }

    @Test
    public void russianPhonesShareThroughVk() {
        Locale.setDefault(new Locale("ru", "RU"));
        LikeActivity like = open();
        assertEquals(View.VISIBLE, like.findViewById(R.id.txtVkontacke).getVisibility());
        assertEquals(View.GONE, like.findViewById(R.id.txtFacebook).getVisibility());
        // Under a Russian locale the same rlFacebook row opens the VK share dialog instead of
        // sending an intent.
        like.findViewById(R.id.rlFacebook).performClick();
        // Idling the main looper lets the pending fragment transaction run, so the dialog can be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        VKShareDialog share = (VKShareDialog) like.getFragmentManager().findFragmentByTag("VK_SHARE_DIALOG");
        assertEquals("Друзья! Проверьте свое зрение! PS. Это бесплатное приложение для Android. Добра всем =)",
                share.text);
        assertEquals(LINK, share.link);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idle again so work posted by the positive button, including the toast, runs before the
        // toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Запись добавлена на вашу страницу", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void googlePlusSharesTheMessageAndLink() {
        Locale.setDefault(Locale.US);
        LikeActivity like = open();
        like.findViewById(R.id.rlGooglePlus).performClick();
        assertEquals("Friends! Check your eyes! PS. This is a free Android app. Take care =) " + LINK,
                sharedText(like));
    }
}
