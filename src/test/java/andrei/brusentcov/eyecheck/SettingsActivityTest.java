/*
 * Checks that the reminder option picked in the settings spinner is saved and is selected again
 * when the screen reopens.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;

import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void reminderChoiceIsSavedAndShownAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Spinner spinner = settings.findViewById(R.id.spinner1);
        // The spinner position is the NotificationsFlag value itself, so positions and constants
        // must stay aligned.
        spinner.setSelection(AppInfo.NotificationsFlag_DAYLY);
        // Idle so the selection listener posted to the main looper runs and saves the choice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AppInfo.NotificationsFlag_DAYLY, Data.GetAppInfo(settings).NotificationsFlag);

        settings.findViewById(R.id.btnCloseSettings).performClick();
        assertTrue(settings.isFinishing());

        // A new activity reads the stored flag back into the spinner.
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(AppInfo.NotificationsFlag_DAYLY,
                ((Spinner) settings.findViewById(R.id.spinner1)).getSelectedItemPosition());
    }
}
