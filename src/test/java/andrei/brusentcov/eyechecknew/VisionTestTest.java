/*
 * Robolectric tests that drive the vision test screen with the NavTestSupport helpers and check
 * the flipper's page index, texts, the view model's state and the rows in the RESULTS table.
 * startTest opens the app and picks a test. From then on the tests stay inside the nav host view:
 * instructions, then close-eye (page 2), figure (3), choices (4), results (5), reminder offer (6)
 * and finished (7). answer and runBothEyes move through the figures, and several tests write
 * Staircase fields directly to force one scoring case before the next answer. The activity field
 * holds the latest started activity, and page() and fragment() read from it.
 */
package andrei.brusentcov.eyechecknew;

import static andrei.brusentcov.eyechecknew.NavTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import andrei.brusentcov.eyecheck.free.MainActivityWithAds;
import andrei.brusentcov.eyecheck.free.R;
import andrei.brusentcov.eyecheck.logic.Symbols;
import andrei.brusentcov.eyechecknew.free.ui.visiontest.VisionTestFragment;

import java.util.Arrays;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ResultsDbHelper;
import unnamed.Staircase;

@RunWith(RobolectricTestRunner.class)
public class VisionTestTest {
    private final Locale locale = Locale.getDefault();
    private MainActivityWithAds activity;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Starts the app and the vision test from the overview, and makes the choice. */
    private View startTest(int choice) {
        // Reassigned on each call, so a test that starts twice works on the second activity from
        // then on.
        activity = start();
        click(activity.findViewById(R.id.nav_host_fragment_content_main), R.id.btnRunEyeCheckFromOverview);
        // Looked up again after the click because the overview button has moved the app to the
        // vision test destination.
        View view = activity.findViewById(R.id.nav_host_fragment_content_main);
        click(view, choice);
        return view;
    }

    private View startTest() {
        return startTest(R.id.llSelectAlphabet);
    }

    private VisionTestFragment fragment() {
        // Throws ClassCastException if the current back-stack entry is not the vision test
        // fragment.
        return (VisionTestFragment) activity.navController.state.currentEntry().fragment;
    }

    private int page() {
        return ((ViewFlipper) activity.findViewById(R.id.vfEyeCheckFlipper)).getDisplayedChild();
    }

    private static int resId(android.graphics.drawable.Drawable drawable) {
        // Robolectric records the resource a drawable was loaded from. Comparing these ids matches
        // the shown figure to a choice even though the two are separate drawable objects.
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** On the figure page: says it was seen, then picks the shown figure, or "I see nothing". */
    private void answer(View view, boolean right) {
        // Read on the figure page, before resuming, from the background of the first child of the
        // figure frame.
        int shown = resId(((FrameLayout) view.findViewById(R.id.flFigureBackground)).getChildAt(0).getBackground());
        click(view, R.id.btnShowFigureResume);
        assertEquals(4, page());
        int[] choices = {R.id.btnChoice1, R.id.btnChoice2, R.id.btnChoice3, R.id.btnChoice4};
        int matching = 0;
        for (int id : choices) {
            if (resId(((ImageView) view.findViewById(id)).getDrawable()) == shown) {
                matching++;
                if (right) {
                    click(view, id);
                }
            }
        }
        // Exactly one of the four choices must show the shown figure: none would leave nothing to
        // pick, and two would make the hit ambiguous.
        assertEquals(1, matching);
        if (!right) {
            click(view, R.id.btnISeeNothing);
        }
    }

    /** Answers every figure of both eyes the same way, up to the results page. */
    private void runBothEyes(View view, boolean right) {
        click(view, R.id.btnInstructionsResume);
        assertEquals("Close your right eye", ((TextView) view.findViewById(R.id.txtCloseEyeMessage)).getText().toString());
        click(view, R.id.btnCloseEyeResume);
        // Each answer leads either to the next figure (page 3), the eye switch (page 2), or the
        // results (page 5). The switch is resumed inside the loop, so only the results page ends
        // it.
        while (page() == 3) {
            answer(view, right);
            if (page() == 2) {
                assertEquals("Close your left eye", ((TextView) view.findViewById(R.id.txtCloseEyeMessage)).getText().toString());
                click(view, R.id.btnCloseEyeResume);
            }
        }
        assertEquals(5, page());
    }

    private static int savedRows(String columns) {
        try (Cursor cursor = new ResultsDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT " + columns + " FROM RESULTS", null)) {
            // Packs the row count and the first row's first column into one number, for example
            // one row holding 100 gives 1*1000 + 100 = 1100. An empty table gives 0.
            return cursor.moveToFirst() ? cursor.getCount() * 1000 + cursor.getInt(0) : 0;
        }
    }

    @Test
    public void rightAnswersForBothEyesSaveOneRowAndFinish() {
        View view = startTest();
        runBothEyes(view, true);
        assertEquals("Results", title(activity).toString());
        assertEquals("100%", ((TextView) view.findViewById(R.id.txtLeftEyeResult)).getText().toString());
        assertEquals("100%", ((TextView) view.findViewById(R.id.txtRightEyeResult)).getText().toString());
        int good = activity.getColor(R.color.ec_good_vision_color);
        // The result's colour is the background of the text's parent, not of the text itself.
        assertEquals(good, ((ColorDrawable) ((View) view.findViewById(R.id.txtLeftEyeResult).getParent()).getBackground()).getColor());
        assertEquals(View.GONE, view.findViewById(R.id.txtNoResultsAvailable).getVisibility());
        assertEquals(1100, savedRows("LEFT"));
        assertEquals(1100, savedRows("RIGHT"));

        // Walks to the reminder offer (6), skips it to the finished page (7), goes back to results
        // (5), and then finishes for real.
        click(view, R.id.btnResultsContinue);
        assertEquals(6, page());
        click(view, R.id.btnReminderNotNow);
        assertEquals(7, page());
        click(view, R.id.btnBackToResult);
        assertEquals(5, page());
        click(view, R.id.btnResultsContinue);
        click(view, R.id.btnReminderNotNow);
        click(view, R.id.btnFinish);
        assertEquals(R.id.nav_overview, destination(activity));
        // Still one row after going back to results and finishing, so revisiting the results page
        // stores nothing more.
        assertEquals(1100, savedRows("LEFT"));
    }

    @Test
    public void wrongAnswersSaveNothing() {
        View view = startTest();
        runBothEyes(view, false);
        // With no eye scored, the result shows "--" and the no-results note is visible.
        assertEquals("--", ((TextView) view.findViewById(R.id.txtLeftEyeResult)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtNoResultsAvailable).getVisibility());
        assertEquals(0, savedRows("LEFT"));
    }

    @Test
    public void theDistanceFieldShowsOutsideTheUsAndItsValueIsUsed() {
        View view = startTest();
        // Under the starting default locale the distance field is hidden and the message gives
        // inches; the UK locale below shows the field with 50 filled in.
        assertEquals(View.GONE, view.findViewById(R.id.inputLayoutDistanceToScreen).getVisibility());
        assertEquals("Hold the screen about 20 inches from your eyes.",
                ((TextView) view.findViewById(R.id.txtDistanceToScreenMessage)).getText().toString());

        Locale.setDefault(Locale.UK);
        view = startTest();
        TextView distance = view.findViewById(R.id.txtDistanceToScreen);
        assertEquals(View.VISIBLE, view.findViewById(R.id.inputLayoutDistanceToScreen).getVisibility());
        assertEquals("50", distance.getText().toString());
        distance.setText("80");
        // The typed distance is read when the instructions are resumed, landing as 80 in the view
        // model.
        click(view, R.id.btnInstructionsResume);
        assertEquals(80, fragment().getViewModel().distanceToScreen);
        assertEquals(2, page());
    }

    @Test
    public void theFigureTimerMovesOnAfterElevenSecondsAndWaitsWhilePaused() {
        View view = startTest();
        click(view, R.id.btnInstructionsResume);
        click(view, R.id.btnCloseEyeResume);
        TextView info = view.findViewById(R.id.txtInfoPanel);
        assertEquals(View.GONE, info.getVisibility());
        click(view, R.id.btnInfo);
        assertEquals(View.VISIBLE, info.getVisibility());
        assertEquals("Close your right eye", info.getText().toString());

        // At 10 s the figure is still up.
        idle(10000);
        assertEquals(3, page());
        // Pausing the activity through the controller stops the figure timer: 30 s later it is
        // still on page 3.
        controller.pause();
        idle(30000);
        assertEquals(3, page());
        controller.resume();
        // 11.6 s after resuming passes the eleven seconds the test name gives, and the choices
        // page with its title appears.
        idle(11600);
        assertEquals(4, page());
        assertEquals("What did you see?", title(activity).toString());
    }

    /** Puts the staircase in a state, answers one figure, and gives the staircase. */
    private Staircase answerFrom(View view, double acuity, double step, int misses, boolean right) {
        // Fetched after the previous answer, so each call sets the fields on the staircase in use
        // right then.
        Staircase staircase = fragment().getViewModel().staircase;
        staircase.acuity = acuity;
        staircase.step = step;
        staircase.misses = misses;
        answer(view, right);
        return staircase;
    }

    @Test
    public void theStaircaseRules() {
        View view = startTest();
        click(view, R.id.btnInstructionsResume);
        click(view, R.id.btnCloseEyeResume);
        Staircase staircase = answerFrom(view, 0.5, 0.2, 2, true);
        assertEquals(0.7, staircase.acuity, 1e-9); // a hit climbs a step and clears the misses
        assertEquals(0, staircase.misses);
        answerFrom(view, 0.6, 0.2, 0, false);
        assertEquals(0.5, staircase.acuity, 1e-9); // a miss drops half a step and halves the step
        assertEquals(0.1, staircase.step, 1e-9);
        answerFrom(view, 0.15, 0.2, 0, false);
        assertEquals(0.075, staircase.acuity, 1e-9); // or half the level when a step would reach zero
        answerFrom(view, 0.63, 0.2, 2, false);
        assertTrue(staircase.verifying); // the third miss verifies a step lower, rounded down to 0.05
        assertEquals(0.4, staircase.verifiedAcuity, 1e-9);
        assertEquals(0.3, staircase.acuity, 1e-9);
        // While verifying, a hit raised the level by 0.05 even though the step was set to 0.2.
        answerFrom(view, 0.3, 0.2, 0, true);
        assertEquals(0.35, staircase.acuity, 1e-9);

        // Verification stays on from the third miss above; these numbers make the next hit end the
        // left eye.
        staircase.verifiedAcuity = 0.8;
        staircase.verifyTrials = 2;
        staircase.verifyHits = 1;
        answer(view, true); // 2 of 3 verified: 0.8 less 0.05
        assertEquals(75, fragment().getViewModel().results.leftEye);
        assertEquals(2, page());

        click(view, R.id.btnCloseEyeResume);
        // Writes to the staircase held since the first answer, so the test relies on the view
        // model keeping that object for the right eye.
        staircase.verifying = true;
        staircase.verifiedAcuity = 0.1;
        answer(view, true); // a verified 0.1 or less scores 0
        assertEquals(0, fragment().getViewModel().results.rightEye);
        assertEquals(5, page());
        // One row whose LEFT column holds 75.
        assertEquals(1075, savedRows("LEFT"));
    }

    private void answers(View view, boolean... right) {
        for (boolean each : right) {
            answer(view, each);
        }
    }

    @Test
    public void scoresFollowTheDecimalRules() {
        View view = startTest();
        click(view, R.id.btnInstructionsResume);
        click(view, R.id.btnCloseEyeResume);
        // Each eye starts from the staircase's own initial level here, with no fields set, so the
        // whole sequence up to the three closing hits decides the score.
        answers(view, true, true, false, false, false, true, true, true);
        assertEquals("0.40 verified with three hits", 40, fragment().getViewModel().results.leftEye);
        // Valid only because the left eye ended on the switch page after the eighth answer.
        click(view, R.id.btnCloseEyeResume);
        answers(view, true, true, false, true, false, false, false, true, true, true);
        assertEquals("0.55 verified with three hits", 55, fragment().getViewModel().results.rightEye);
    }

    /** Opens Rate as the finish page does, then Back: the view is built again from the view model. */
    private View rebuild() {
        // Navigating away and back makes the fragment build its view again. The idle lets the back
        // navigation finish, and the returned nav host view replaces the old views, which belong
        // to the torn-down layout.
        activity.navController.navigate(R.id.nav_rate, false);
        activity.onBackPressed();
        idle(400);
        return activity.findViewById(R.id.nav_host_fragment_content_main);
    }

    @Test
    public void aRebuildShowsTheEyeSwitchAndGivesTheFigureItsFullTime() {
        View view = startTest();
        click(view, R.id.btnInstructionsResume);
        click(view, R.id.btnCloseEyeResume);
        Staircase staircase = fragment().getViewModel().staircase;
        staircase.verifying = true;
        staircase.verifiedAcuity = 0.5;
        staircase.verifyTrials = 2;
        // With verifying on and two trials already counted, this hit ends the left eye.
        answer(view, true);
        view = rebuild();
        assertEquals(2, page());
        assertEquals("Close your left eye", ((TextView) view.findViewById(R.id.txtCloseEyeMessage)).getText().toString());

        click(view, R.id.btnCloseEyeResume);
        idle(7000);
        // The timer reads the wall clock, which the looper's idling does not move: 7 s pass on it too.
        fragment().autoAdvanceTimer.deadline -= 7000;
        fragment().autoAdvanceTimer.hardDeadline -= 7000;
        view = rebuild();
        // The rebuilt view returns to the figure page, and the timer then gives the figure its
        // full time again rather than the 4 s left of the first run.
        assertEquals(3, page());
        idle(10000);
        assertEquals("the rebuilt figure page keeps its full time", 3, page());
        idle(1600);
        assertEquals(4, page());
    }

    @Test
    public void aMissAtTheLowestLevelEndsTheEyeWithNothingSeen() {
        View view = startTest();
        click(view, R.id.btnInstructionsResume);
        click(view, R.id.btnCloseEyeResume);
        // The very first answer is a miss at the starting level, ending the left eye with -1 and
        // moving to the eye switch.
        answer(view, false);
        assertEquals(-1, fragment().getViewModel().results.leftEye);
        assertEquals(2, page());
    }

    /** Ends both eyes with a score, the first answer each. */
    private void scoreBothEyes(View view) {
        click(view, R.id.btnInstructionsResume);
        for (int eye = 0; eye < 2; eye++) {
            click(view, R.id.btnCloseEyeResume);
            Staircase staircase = fragment().getViewModel().staircase;
            // Two hits in two trials already counted make the first right answer end each eye,
            // with the setting repeated for each eye.
            staircase.verifying = true;
            staircase.verifiedAcuity = 0.5;
            staircase.verifyTrials = 2;
            staircase.verifyHits = 2;
            answer(view, true);
        }
        click(view, R.id.btnResultsContinue);
    }

    @Test
    public void theReminderOfferIsSkippedWhenAReminderIsOnAndTheFinishedPageLeadsOn() {
        View view = startTest();
        scoreBothEyes(view);
        assertEquals(6, page());
        // With no reminder saved, the results lead to the reminder offer, and creating one leaves
        // for the reminder screen.
        click(view, R.id.btnCreateReminder);
        assertEquals(R.id.nav_reminder, destination(activity));

        // Grants the notification permission and stores a saved reminder setting, after which the
        // same run skips the offer and lands on the finished page (7).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        activity.getSharedPreferences("EYE_CHECK_PREF", Context.MODE_PRIVATE).edit()
                .putString("ReminderInfo", "true EveryDay 1 10 0 false false false false false false false").apply();
        view = startTest();
        scoreBothEyes(view);
        assertEquals(7, page());
        assertEquals("The test is finished", title(activity).toString());
        click(view, R.id.btnRateFromFinish);
        assertEquals(R.id.nav_rate, destination(activity));
        activity.onBackPressed();
        idle(400);
        view = activity.findViewById(R.id.nav_host_fragment_content_main);
        assertEquals(7, page()); // the rebuilt view shows the step the view model kept
        // Restart returns to the test choice (page 0) in the same fragment.
        click(view, R.id.btnRestart);
        assertEquals(0, page());
        assertEquals("Choose the test", title(activity).toString());
    }

    @Test
    public void eachChoiceShowsFiguresOfItsSet() {
        int[] choices = {R.id.llSelectAlphabet, R.id.llSelectSymbolC, R.id.llSelectKidsTest, R.id.llSelectSymbolSha};
        // Paired with choices by index: each picked test must show a figure whose drawable
        // resource is in its symbol set.
        int[][] sets = {Symbols.English, Symbols.CShaped, Symbols.Kids, Symbols.ShShaped};
        for (int i = 0; i < 4; i++) {
            View view = startTest(choices[i]);
            assertEquals("Instructions", title(activity).toString());
            click(view, R.id.btnInstructionsResume);
            click(view, R.id.btnCloseEyeResume);
            int shown = resId(((FrameLayout) view.findViewById(R.id.flFigureBackground)).getChildAt(0).getBackground());
            assertTrue(Arrays.stream(sets[i]).anyMatch(id -> id == shown));
        }
    }
}
