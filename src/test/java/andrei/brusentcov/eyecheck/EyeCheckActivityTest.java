/*
 * Drives the eye test activity through its pages with Robolectric, tapping buttons and idling the
 * main looper so timed steps run, then reads the activity's fields and stored data. click waits
 * 600 ms before each tap. answer picks a choice by comparing drawables with the shown figure.
 * startTest walks from the test choice to the first figure, and step waits for the choices and
 * then answers. Pages are flipper indexes: 0 the test choice, 1 after choosing a test, 3
 * close-eye, 4 figure, 5 choices, 6 results.
 */
package andrei.brusentcov.eyecheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import andrei.brusentcov.eyecheck.b.PackageNames;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTestArrayList;
import andrei.brusentcov.eyecheck.logic.Symbols;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EyeCheckActivityTest {

    /**
     * Rebuilt before each test by start(), which runs the full setup lifecycle.
     */
    EyeCheckActivity test;

    @Before
    public void start() {
        test = Robolectric.buildActivity(EyeCheckActivity.class).setup().get();
    }

    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    void click(int id) {
        // The 600 ms wait lets pending timers run and gets past the 500 ms window in which a
        // second tap is ignored, as the back test shows.
        idle(600);
        test.findViewById(id).performClick();
    }

    int page() {
        // The flipper's displayed child index serves as the page number in every assertion.
        return test.flipper.getDisplayedChild();
    }

    /** Answers on the choices page with the shown figure, or a wrong one. */
    void answer(boolean right) {
        int[] buttons = { R.id.btnChoice1, R.id.btnChoice2, R.id.btnChoice3, R.id.btnChoice4 };
        for (int id : buttons) {
            // Each choice button's drawable is traced back to the resource it was created from and
            // compared with currentFigureRes.
            int shown = shadowOf(((android.widget.ImageView) test.findViewById(id)).getDrawable()).getCreatedFromResId();
            // With right false, the first button whose figure differs is clicked; if no button
            // fits, nothing is clicked.
            if ((shown == test.currentFigureRes) == right) {
                click(id);
                return;
            }
        }
    }

    void startTest(String distance) {
        click(R.id.btnAlphabetTest);
        ((EditText) test.findViewById(R.id.editDistance)).setText(distance);
        // The distance is entered on the instructions page before Continue; values out of range
        // are clamped, as the 500 case shows.
        click(R.id.btnEyeCheckInstrContinue);
        click(R.id.btnSettingsStart);
        // After Ready the figure page 4 shows, and the choices follow about two seconds later.
        click(R.id.btnReady);
    }

    @Test
    public void bothEyesAnsweredRightGiveFullScoresSavedOnce() {
        startTest("80");
        // The alphabet button selects the English symbol family.
        assertEquals(Symbols.Family.English, test.figureSet);
        assertEquals(4, page());
        idle(2000);
        assertEquals("choices follow the figure", 5, page());

        // Answers right until the results page; the close-eye page 3 between the eyes needs Ready
        // before the next figure.
        while (page() != 6) {
            if (page() == 3) click(R.id.btnReady);
            idle(2000);
            answer(true);
        }
        // Perfect answers for both eyes give 100 % each, shown with a space before the percent
        // sign.
        assertEquals("100 %", ((TextView) test.findViewById(R.id.txtLeftEyeResult)).getText().toString());
        assertEquals("100 %", ((TextView) test.findViewById(R.id.txtRightEyeResult)).getText().toString());
        // A score of 100 gets the good-vision colour as the result panel's background.
        assertEquals(test.getResources().getColor(R.color.ec_good_vision_color),
                ((ColorDrawable) test.findViewById(R.id.rlLeftEyeResult).getBackground()).getColor());

        click(R.id.btnResultsClose);
        assertTrue(test.isFinishing());
        // Closing saves exactly one log entry, and the right eye's 100 as the last test.
        EyeTestArrayList log = Data.EyeTestLog(test);
        assertEquals(1, log.size());
        assertEquals(100, Data.GetAppInfo(test).LastTest.Right);
    }

    @Test
    public void figureSizeFollowsDistanceAndCountdownRunOutIsAMiss() {
        startTest("500");
        // 500 is above the allowed maximum, so the stored distance becomes 300.
        assertEquals("distance clamps to 300", 300, test.editDistance);
        // Figure width at the starting level, for comparison after the miss.
        int big = test.findViewById(R.id.imgFigure).getLayoutParams().width;
        idle(2000);
        // Two seconds bring the choices, then 10.5 s without an answer let the countdown run out
        // and count as a miss.
        idle(10_500);
        assertEquals("a timed-out answer shows a smaller figure", 4, page());
        assertEquals(1, test.streak);
        assertTrue(test.findViewById(R.id.imgFigure).getLayoutParams().width > big);
        // After the miss the acuity is 0.05 and the figure is wider than at the start, so a lower
        // acuity draws a larger figure.
        assertEquals(0.05, test.acuity, 1e-9);
    }

    @Test
    public void distanceKeepsTheLastNumberAndStaysInRange() {
        EditText field = test.findViewById(R.id.editDistance);
        field.setText("10");
        test.readDistance();
        // 10 is below the minimum, so the distance becomes 20.
        assertEquals(20, test.editDistance);
        field.setText("120");
        test.readDistance();
        field.setText("abc");
        test.readDistance();
        // Non-numeric text leaves the last valid value, 120, in place.
        assertEquals(120, test.editDistance);
    }

    /** Waits for the choices, then answers. */
    void step(boolean right) {
        idle(2000);
        answer(right);
    }

    @Test
    public void searchStepsAndEnd() {
        startTest("40");
        step(true);
        step(true);
        // Two right answers bring the acuity to 0.7; the following miss lowers it to 0.55 and the
        // step to 0.15, since 0.7 - 0.15 = 0.55.
        assertEquals(0.7, test.acuity, 1e-9);
        step(false);
        assertEquals(0.55, test.acuity, 1e-9);
        assertEquals(0.15, test.stepSize, 1e-9);
        step(false);
        // Two misses in a row do not end the search yet.
        assertFalse(test.thresholdFound);
        step(false);
        assertTrue("three misses in a row end the search", test.thresholdFound);
        // The result is checked only to within 0.051 of 0.4, about one 0.05 rounding step.
        assertEquals("one step below the last figure, rounded down", 0.4, test.resultAcuity, 0.051);

        // The second part sets the state directly: with 15 answers already counted, one more right
        // answer ends the search.
        test.resetState();
        test.acuity = 0.4;
        test.answerCount = 15;
        step(true);
        assertTrue("more than 15 answers end the search", test.thresholdFound);
    }

    @Test
    public void threeEarlyMissesEndTheEyeWithNoResult() {
        startTest("40");
        // Three misses before any right answer end the left eye with score 0 and move on to the
        // right eye's close-eye page.
        step(false);
        step(false);
        step(false);
        assertEquals(0, test.currentResult.Left);
        assertEquals(EyeSide.Right, test.currentEye);
        assertEquals("close-eye page for the right eye", 3, page());
    }

    @Test
    public void confirmationTrialsCostAStepEachMiss() {
        startTest("40");
        idle(2000);
        // The acuity is set directly once the choices show; computeResult rounds 0.73 down to 0.7
        // and starts confirmation 0.1 lower, at 0.6.
        test.acuity = 0.73;
        test.computeResult();
        assertEquals(0.7, test.resultAcuity, 1e-9);
        assertEquals(0.6, test.acuity, 1e-9);
        step(true);
        step(false);
        step(true);
        // Two of three confirmation trials right give 65, one 0.05 step (5 points) below the 70
        // that was found.
        assertEquals(65, test.currentResult.Left);
        assertEquals(EyeSide.Right, test.currentEye);
        assertEquals("close-eye page for the right eye", 3, page());
        // The close-eye page for the right eye's test asks the user to close the left eye.
        assertEquals(test.getString(R.string.ec_close_left_eye),
                ((TextView) test.findViewById(R.id.txtCloseEyeMessage)).getText().toString());
    }

    @Test
    public void scoresFollowTheDecimalRulesAndAnEyesResultStopsTheCountdown() {
        startTest("40");
        // Twelve answers take the left eye to a result: 0.55 is found and one confirmation trial
        // missed, giving 50.
        for (boolean right : new boolean[] { true, true, false, false, true, true, false, false, false, true, true, false }) {
            step(right);
        }
        assertEquals("0.55 found exactly, one trial missed", 50, test.currentResult.Left);
        // Twelve seconds on the close-eye page would outlast a running answer countdown; the
        // unchanged page and the zeroed answer count show the countdown stopped with the eye's
        // result.
        idle(12_000);
        assertEquals("waiting on the close-left-eye page", 3, page());
        assertEquals(0, test.answerCount);
        click(R.id.btnReady);
        // Ten answers for the right eye find 0.55 again with every trial right, scoring 55.
        for (boolean right : new boolean[] { true, true, false, true, false, false, false, true, true, true }) {
            step(right);
        }
        assertEquals("0.55 with all trials right", 55, test.currentResult.Right);
    }

    @Test
    public void resultColours() {
        assertEquals(test.getResources().getColor(R.color.ec_good_vision_color), test.getResultColor(80));
        // 40 is average while 39 is bad, so the bad band ends just below 40; 80 is good.
        assertEquals(test.getResources().getColor(R.color.ec_average_vision_color), test.getResultColor(40));
        assertEquals(test.getResources().getColor(R.color.ec_bad_vision_color), test.getResultColor(39));
    }

    @Test
    public void backDuringTheTestAsksAndYesSavesAndRestarts() {
        startTest("40");
        // A left score is set here so the save made on confirming can be checked.
        test.currentResult.Left = 70;
        test.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work the dialog click posted without advancing time.
        idle(0);
        assertEquals(0, page());
        // Waiting 12 s shows that no timer from the stopped test still changes the page.
        idle(12_000);
        assertEquals("the stopped test's timers are gone", 0, page());
        // Confirming saved the partial result and returned to page 0 without finishing the
        // activity.
        assertEquals(70, Data.GetAppInfo(test).LastTest.Left);
        assertFalse(test.isFinishing());

        click(R.id.btnAlphabetTest);
        // The helper's tap after 600 ms opens page 1; this direct second tap comes at once and is
        // dropped.
        test.findViewById(R.id.btnAlphabetTest).performClick();
        assertEquals("a second tap within 500 ms is ignored", 1, page());
    }

    @Test
    public void leavingOffersRatingOnceElseTheExercisesApp() {
        // A Random that always returns 5 fixes every draw the rate prompt makes.
        test.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 5;
            }
        };
        // The first call starts LikeActivity and records LikeWasShown, so the second call returns
        // false.
        assertTrue(test.maybeShowRatePrompt());
        assertEquals(LikeActivity.class.getName(),
                shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        assertTrue(Data.GetAppInfo(test).LikeWasShown);
        assertFalse(test.maybeShowRatePrompt());

        click(R.id.btnTestTypeClose);
        // Without a related app installed the exercises screen opens; after the pro exercises
        // package is installed, nothing starts.
        test.openExercisesIfMissingApps();
        assertEquals(EyeExercises.class.getName(),
                shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        PackageInfo pro = new PackageInfo();
        pro.packageName = PackageNames.EXERCISES_PRO_APP;
        // Installing the package through the shadow package manager makes it count as present.
        shadowOf(test.getPackageManager()).installPackage(pro);
        test.openExercisesIfMissingApps();
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void drawerReminderAndAdArea() {
        ((Spinner) test.findViewById(R.id.spinner1)).setSelection(2);
        // A short idle lets the spinner's selection callback run and store item 2 as
        // NotificationsFlag.
        idle(100);
        assertEquals(2, Data.GetAppInfo(test).NotificationsFlag);
        // Tapping the content area opens the pro app's market link.
        click(R.id.content);
        assertEquals("market://details?id=andrei.brusentcov.eyecheck.pro",
                shadowOf(test).getNextStartedActivity().getDataString());
    }
}
