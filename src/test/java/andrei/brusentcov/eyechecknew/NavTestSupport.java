/*
 * Shared helpers that drive the launcher activity the way a user would in Robolectric tests. Every
 * action goes through the real views (drawer rows, link spans, buttons) and then runs the main
 * looper so that navigation and fragment transactions settle before the next assertion. start()
 * stores the activity controller in a static field, which tests read afterwards to reach the live
 * activity or to recreate it.
 */
package andrei.brusentcov.eyechecknew;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.view.Gravity;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the launcher and drives it the way a user does. */
final class NavTestSupport {
    /**
     * Set only by start(). Tests that build the activity some other way leave it pointing at the
     * previous run.
     */
    static ActivityController<MainActivityWithAds> controller;

    static MainActivityWithAds start() {
        // setup() takes the activity through create, start and resume. Idling once more runs any
        // work that was posted during those steps.
        controller = Robolectric.buildActivity(MainActivityWithAds.class).setup();
        idle(0);
        return controller.get();
    }

    /** Runs the main looper, the given milliseconds on. */
    static void idle(long millis) {
        // Advances the paused main looper by the given time, running every task that is due. Zero
        // runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens the drawer and clicks the row of the item. */
    static void drawerItem(MainActivityWithAds activity, int itemId) {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.START);
        // Finds the drawer row by the menu item's title and clicks it, as a touch would. This
        // expects every direct child of the navigation view to be a TextView, and it clicks each
        // row whose text matches.
        NavigationView nav = activity.findViewById(R.id.nav_view);
        CharSequence title = nav.getMenu().findItem(itemId).getTitle();
        for (int i = 0; i < nav.getChildCount(); i++) {
            if (((TextView) nav.getChildAt(i)).getText().toString().equals(title.toString())) {
                nav.getChildAt(i).performClick();
            }
        }
        // 400 ms lets the drawer close and the destination's fragment appear.
        idle(400);
    }

    static int destination(MainActivityWithAds activity) {
        // The id of the nav destination currently on top, compared with menu ids in the tests.
        return activity.navController.state.currentEntry().destination.id;
    }

    static CharSequence title(MainActivityWithAds activity) {
        return ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle();
    }

    /** Clicks the link inside a text view. */
    static void clickLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
        idle(400);
    }

    /** The first view under root whose text is the given one, or null. */
    static View withText(View root, String text) {
        // Depth-first search in child order, so when several views match, the first in layout
        // order is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle(400);
    }

    private NavTestSupport() {
    }
}
