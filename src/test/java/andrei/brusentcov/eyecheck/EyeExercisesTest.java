/*
 * Robolectric checks of the exercises prompt screen: each test builds the activity through its
 * full start-up, clicks one control, then inspects the queued started intent and whether the
 * activity is finishing.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeExercisesTest {

    @Test
    public void installOpensTheExercisesListingAndCloses() {
        EyeExercises screen = Robolectric.buildActivity(EyeExercises.class).setup().get();
        screen.findViewById(R.id.btnInstallEyeExercises).performClick();
        // The install button queues a market intent for the exercises listing and also finishes
        // the screen.
        assertEquals("market://details?id=example.developer.eye_exercises.free",
                shadowOf(screen).getNextStartedActivity().getDataString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeImageCloses() {
        EyeExercises screen = Robolectric.buildActivity(EyeExercises.class).setup().get();
        screen.findViewById(R.id.imgClose).performClick();
        assertTrue(screen.isFinishing());
        // Closing starts nothing, so the started-activity queue is empty.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
