/*
 * Runs an on-screen eye test as a series of ViewFlipper pages, from instructions and a
 * close-one-eye prompt through a timed figure, a four-way choice, results, a reminder offer and a
 * finish page. Methods that move between pages first check which page is displayed, then move the
 * flipper, set the action bar title and progress bar, and record the step in the shared
 * VisionTestViewModel. The view model also holds the staircase state, the eye being tested and the
 * results. One CountdownTimer limits how long each figure stays up: showFigureStep arms it, moving
 * on or answering stops it, and the fragment lifecycle pauses and resumes it. submitAnswer drives
 * the staircase for one eye and then the other, and writes the final results once to the RESULTS
 * table.
 */
package andrei.brusentcov.eyechecknew.free.ui.visiontest;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Locale;
import java.util.Random;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import andrei.brusentcov.eyecheck.free.R;
import unnamed.ActionBar;
import unnamed.BaseCompatActivity;
import unnamed.ChoiceClickAction;
import unnamed.ClickUtils;
import unnamed.CountdownTimer;
import unnamed.FigureChoice;
import unnamed.FigureSets;
import unnamed.FlipperInflateTask;
import unnamed.Fragment;
import unnamed.FragmentCallback;
import unnamed.FragmentClickAction;
import unnamed.FragmentViewCallback;
import unnamed.InfoToggleClickAction;
import unnamed.ModelExtras;
import unnamed.ModelExtrasUtils;
import unnamed.ModelFactory;
import unnamed.ModelProvider;
import unnamed.ModelStore;
import unnamed.ReminderStorage;
import unnamed.ResultsDbHelper;
import unnamed.Staircase;
import unnamed.StepRestoreTask;
import unnamed.TestResults;
import unnamed.TestSelectClickAction;
import unnamed.ViewClickAction;
import unnamed.VisionTestViewModel;

public class VisionTestFragment extends Fragment {
    /**
     * Cached by getViewModel and null until its first call, so other code reads the model through
     * that method.
     */
    public VisionTestViewModel testViewModel;
    /**
     * Reused for every figure rather than created per figure, so each stop path clears its
     * handler's pending messages before anything else happens.
     */
    public final CountdownTimer autoAdvanceTimer;

    public VisionTestFragment() {
        CountdownTimer timer = new CountdownTimer();
        // Handler() binds to the looper of the thread that constructs the fragment; the timer
        // starts neither running nor paused.
        timer.handler = new Handler();
        timer.paused = false;
        timer.running = false;
        autoAdvanceTimer = timer;
    }

    /**
     * Colours the parent row by score: above 79 is good, 40 to 79 is average, and 39 or below is
     * bad. So 80 is good and 40 is average, while the end values 0 and -1 fall in bad.
     */
    public static void colorResultRow(AppCompatTextView view, int score) {
        int colorRes = score > 79 ? R.color.ec_good_vision_color
                : score > 39 ? R.color.ec_average_vision_color
                : R.color.ec_bad_vision_color;
        View parent = (View) view.getParent();
        parent.setBackgroundColor(parent.getContext().getResources().getColor(colorRes));
    }

    /**
     * Returns false for a null view, so the step methods do nothing once the fragment has lost its
     * view or the flipper is on another page.
     */
    public static boolean isShowingPage(View view, int page) {
        return view != null && ((ViewFlipper) view.findViewById(R.id.vfEyeCheckFlipper))
                .getDisplayedChild() == page;
    }

    public static ViewFlipper findFlipper(View view) {
        return view.findViewById(R.id.vfEyeCheckFlipper);
    }

    /**
     * Stores step in the view model so onCreateView can later compare it with the flipper's
     * displayed page. Nothing happens when the view has no context, and a missing activity or
     * action bar only skips the title.
     */
    public final void setInstructionAndProgress(View view, int titleRes, int progress, int step) {
        if (view.getContext() != null) {
            BaseCompatActivity activity = (BaseCompatActivity) getActivity();
            if (activity != null) {
                ActionBar actionBar = activity.getSupportActionBar();
                if (actionBar != null) {
                    actionBar.setTitle(titleRes);
                }
            }
            ((ProgressBar) view.findViewById(R.id.progressBar)).setProgress(progress, true);
            VisionTestViewModel viewModel = getViewModel();
            if (viewModel != null) {
                viewModel.currentStep = step;
                return;
            }
        }
    }

    /**
     * Moves from the figure page (3) to the choice page (4) after stopping the timer, so a pending
     * auto-advance cannot fire later. The page check makes a second call a no-op.
     */
    public final void showDidYouSeeStep() {
        CountdownTimer timer = this.autoAdvanceTimer;
        timer.paused = false;
        timer.handler.removeCallbacksAndMessages(null);
        timer.running = false;
        View view = getView();
        if (!isShowingPage(view, 3)) {
            return;
        }
        findFlipper(view).showNext();
        setInstructionAndProgress(view, R.string.ec_what_did_you_see, 3, 4);
        showChoiceButtons(view);
    }

    /**
     * Scores one answer on the choice page (4). An unfinished staircase returns to page 3 with a
     * new figure. When the first eye finishes, the flipper goes back to the close-eye page for the
     * second eye; after the second eye it shows and saves the results.
     */
    public final void submitAnswer(View view, boolean correct) {
        CountdownTimer timer = this.autoAdvanceTimer;
        timer.paused = false;
        timer.handler.removeCallbacksAndMessages(null);
        timer.running = false;
        if (isShowingPage(view, 4)) {
            VisionTestViewModel viewModel = getViewModel();
            Staircase staircase = viewModel.staircase;
            // Every answer counts as a trial, including verification answers, and more than 15
            // trials forces verification.
            int trials = staircase.trials + 1;
            staircase.trials = trials;
            // Staircase search for the smallest recognised figure, followed by a short verification phase
            if (staircase.verifying) {
                int hits = staircase.verifyHits += correct ? 1 : 0;
                int attempts = staircase.verifyTrials + 1;
                staircase.verifyTrials = attempts;
                double verified = staircase.verifiedAcuity;
                // A verified level at or below 0.1 ends the eye with result 0.
                if (verified <= 0.1) {
                    staircase.result = 0;
                    staircase.finished = true;
                } else if (attempts >= 3) {
                    // After three verification trials each miss lowers the verified level by 0.05
                    // before it becomes a whole percentage. For example, 0.8 with 2 hits gives 75,
                    // and with 3 hits gives 80.
                    staircase.result = (int) Math.round((verified - (3 - hits) * 0.05) * 100.0);
                    staircase.finished = true;
                } else {
                    // Before the third verification trial the level sits at or just under the
                    // verified value. With 0.8, the first retry uses 0.75 and the second uses 0.8.
                    staircase.acuity = verified - (2 - attempts) * 0.05;
                }
            } else if (correct) {
                // A correct answer clears the miss count and raises the level by the current step.
                // Once the level passes 0.999 or 15 trials are exceeded, verification starts at
                // the current level instead.
                staircase.misses = 0;
                double acuity = staircase.acuity;
                if (!(acuity > 0.999) && trials <= 15) {
                    staircase.acuity = acuity + staircase.step;
                } else {
                    staircase.startVerification();
                }
            } else {
                // A miss at level 0.1 or below sets result -1 and finishes the eye. The adjustment
                // below still runs on the level.
                int misses = ++staircase.misses;
                double acuity = staircase.acuity;
                if (acuity <= 0.1) {
                    staircase.result = -1;
                    staircase.finished = true;
                }
                // With fewer than three misses in a row and at most 15 trials, the level drops by
                // half the step, or by half the level when it is not above the step, and the step
                // halves. Level 0.5 with step 0.2 becomes 0.4 with step 0.1; level 0.1 with step
                // 0.2 becomes 0.05 with step 0.1.
                if (misses < 3 && trials <= 15) {
                    double step = staircase.step;
                    staircase.acuity = acuity - (acuity > step ? step / 2.0 : acuity / 2.0);
                    staircase.step = step / 2.0;
                } else {
                    // On the third miss in a row, or past 15 trials, the level drops by a full
                    // step and verification starts from there.
                    staircase.acuity = acuity - staircase.step;
                    staircase.startVerification();
                }
            }
            if (!staircase.finished) {
                setInstructionAndProgress(view, R.string.title_try_detecting_object, 3, 3);
                ((ViewFlipper) view.findViewById(R.id.vfEyeCheckFlipper)).showPrevious();
                showFigureStep(view);
                return;
            }
            TestResults results = viewModel.results;
            int eye = viewModel.eye;
            int result = staircase.result;
            // Eye 1's result goes to leftEye and eye 2's to rightEye.
            if (eye == 1) {
                results.leftEye = result;
            } else {
                results.rightEye = result;
            }
            if (eye == 1) {
                setInstructionAndProgress(view, R.string.ec_close_left_eye, 3, 2);
                viewModel.eye = 2;
                // Resets the staircase so the second eye starts a fresh search. The two
                // showPrevious calls move the flipper from page 4 back to page 2.
                viewModel.staircase.reset();
                ((ViewFlipper) view.findViewById(R.id.vfEyeCheckFlipper)).showPrevious();
                ((ViewFlipper) view.findViewById(R.id.vfEyeCheckFlipper)).showPrevious();
                showCloseEyeStep(view);
                return;
            }
            // Re-reads the fragment's view and rechecks page 4 before showing the results page
            // (5).
            View currentView = getView();
            if (isShowingPage(currentView, 4)) {
                findFlipper(currentView).showNext();
                setInstructionAndProgress(currentView, R.string.ec_results, 4, 5);
                showResults(currentView);
                Context context = getContext();
                if (context != null) {
                    TestResults testResults = getViewModel().results;
                    // Saves each results object once, and only when at least one eye scored above
                    // zero, so 0 and -1 pairs are never stored.
                    if (!testResults.saved && (testResults.leftEye > 0 || testResults.rightEye > 0)) {
                        SQLiteOpenHelper helper = new ResultsDbHelper(context);
                        long currentTimeMillis = System.currentTimeMillis();
                        long left = testResults.leftEye;
                        long right = testResults.rightEye;
                        SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                        // The insert runs in a transaction. On an exception the trace is printed,
                        // setTransactionSuccessful is skipped, and endTransaction rolls the insert
                        // back.
                        writableDatabase.beginTransaction();
                        try {
                            ContentValues values = new ContentValues();
                            values.put("DATE", currentTimeMillis);
                            values.put("LEFT", left);
                            values.put("RIGHT", right);
                            values.put("IS_USER_INPUT", Boolean.FALSE);
                            writableDatabase.insertOrThrow("RESULTS", null, values);
                            writableDatabase.setTransactionSuccessful();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        } finally {
                            writableDatabase.endTransaction();
                            helper.close();
                        }
                        // saved is set after the attempt whether or not the insert succeeded, so
                        // later calls never insert these results again.
                        testResults.saved = true;
                        return;
                    }
                }
            }
        }
    }

    /**
     * Moves from page 6 to the finish page (7) and binds its buttons; on any other page it does
     * nothing.
     */
    public final void showTestFinished() {
        View view = getView();
        if (!isShowingPage(view, 6)) {
            return;
        }
        findFlipper(view).showNext();
        setInstructionAndProgress(view, R.string.title_test_is_finished, 6, 7);
        bindFinishButtons(view);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getViewModel();
        View view = inflater.inflate(R.layout.vision_test_fragment, container, false);
        ViewFlipper flipper = findFlipper(view);
        // Every page change slides in from the right and out to the left.
        flipper.setInAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_right));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_left));
        flipper.setAnimationCacheEnabled(true);
        flipper.setDrawingCacheEnabled(true);
        VisionTestViewModel viewModel = getViewModel();
        // With no model, or when the displayed page already equals the saved step, the normal
        // setup callback runs. Otherwise a StepRestoreTask built with the flipper and the model
        // runs. Either way it runs after FlipperInflateTask, posted 300 ms later on a new Handler.
        if (viewModel == null || flipper.getDisplayedChild() == viewModel.currentStep) {
            FragmentViewCallback setupTask = new FragmentViewCallback(17, this, view);
            new Handler().postDelayed(new FlipperInflateTask(3, flipper, inflater, setupTask), 300L);
            return view;
        }
        StepRestoreTask restoreTask = new StepRestoreTask(this, view, flipper, viewModel, 1);
        new Handler().postDelayed(new FlipperInflateTask(3, flipper, inflater, restoreTask), 300L);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a running timer is paused: pending callbacks are dropped and pausedAt is recorded
        // for resume to use.
        CountdownTimer timer = this.autoAdvanceTimer;
        if (!timer.running) {
            return;
        }
        timer.paused = true;
        timer.handler.removeCallbacksAndMessages(null);
        timer.pausedAt = System.currentTimeMillis();
        timer.running = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Called on every resume; paused and pausedAt are set only when onPause caught the timer
        // running.
        autoAdvanceTimer.resume();
    }

    /**
     * Builds the model through the fragment's ViewModelStore, using the same default key as the
     * standard provider. The instance therefore survives view recreation and is cached in
     * testViewModel. Classes without a qualified name, such as local or anonymous ones, are
     * rejected.
     */
    public final VisionTestViewModel getViewModel() {
        if (testViewModel == null) {
            ModelStore viewModelStore = getViewModelStore();
            ModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            ModelExtras extras = ModelExtrasUtils.defaultExtras(this);
            ModelProvider provider = new ModelProvider(viewModelStore, defaultViewModelProviderFactory, extras);
            KClass modelClass = Reflection.getOrCreateKotlinClass(VisionTestViewModel.class);
            String qualifiedName = modelClass.getQualifiedName();
            if (qualifiedName == null) {
                throw new IllegalStateException("Local and anonymous classes can not be ViewModels");
            }
            testViewModel = (VisionTestViewModel) provider.get(modelClass,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        }
        return testViewModel;
    }

    /**
     * Wires the four finish-page buttons, each with a click action that carries its own numeric
     * code.
     */
    public final void bindFinishButtons(View view) {
        ViewClickAction backToResult = new ViewClickAction(this, view, 1);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnBackToResult), backToResult);
        ViewClickAction restart = new ViewClickAction(this, view, 2);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnRestart), restart);
        FragmentClickAction rate = new FragmentClickAction(this, 0);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnRateFromFinish), rate);
        FragmentClickAction finish = new FragmentClickAction(this, 1);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnFinish), finish);
    }

    public final void bindReminderButtons(View view) {
        FragmentClickAction createReminder = new FragmentClickAction(this, 6);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnCreateReminder), createReminder);
        FragmentClickAction notNow = new FragmentClickAction(this, 7);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnReminderNotNow), notNow);
        // When stored reminder settings are already enabled, the reminder offer is skipped via
        // showTestFinished, which only advances from page 6.
        if (ReminderStorage.load(view.getContext()).enabled) {
            showTestFinished();
        }
    }

    public final void bindTestSelectButtons(View view) {
        // Each test tile gets a TestSelectClickAction with a distinct code from 1 to 4.
        ClickUtils.setSafeClickListener(view.findViewById(R.id.llSelectAlphabet), new TestSelectClickAction(this, 1));
        ClickUtils.setSafeClickListener(view.findViewById(R.id.llSelectSymbolC), new TestSelectClickAction(this, 2));
        ClickUtils.setSafeClickListener(view.findViewById(R.id.llSelectKidsTest), new TestSelectClickAction(this, 3));
        ClickUtils.setSafeClickListener(view.findViewById(R.id.llSelectSymbolSha), new TestSelectClickAction(this, 4));
    }

    public final void bindInstructionsStep(View view) {
        // In the US locale the distance field is hidden and a fixed instruction text
        // is shown. Elsewhere the field is filled from the view model.
        if (Locale.getDefault().equals(Locale.US)) {
            view.findViewById(R.id.inputLayoutDistanceToScreen).setVisibility(View.GONE);
            ((AppCompatTextView) view.findViewById(R.id.txtDistanceToScreenMessage))
                    .setText(R.string.ec_instructions_text);
        } else {
            ((TextInputEditText) view.findViewById(R.id.txtDistanceToScreen))
                    .setText(Integer.toString(getViewModel().distanceToScreen));
        }
        // The resume button is bound in both locale branches.
        FragmentClickAction resume = new FragmentClickAction(this, 4);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnInstructionsResume), resume);
    }

    public final void showCloseEyeStep(View view) {
        TextView textView = (AppCompatTextView) view.findViewById(R.id.txtCloseEyeMessage);
        AppCompatImageView imageView = view.findViewById(R.id.imgCloseEye);
        // Eye 1 asks to close the right eye and eye 2 the left, matching submitAnswer storing eye
        // 1 in leftEye.
        if (getViewModel().eye == 1) {
            textView.setText(R.string.ec_close_your_right_eye);
            imageView.setImageResource(R.drawable.ec_eye_close_bw_intense);
        } else {
            textView.setText(R.string.ec_close_left_eye);
            imageView.setImageResource(R.drawable.ec_eye_close_bw);
        }
        FragmentClickAction resume = new FragmentClickAction(this, 2);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnCloseEyeResume), resume);
    }

    public final void showFigureStep(View view) {
        // Draws the figure and its four answer options from the staircase's own Random and symbol
        // set. Storing the result in staircase.choice lets showChoiceButtons read it after the
        // flip.
        Staircase staircase = getViewModel().staircase;
        Random random = staircase.random;
        int symbolSet = staircase.symbolSet;
        int figure = FigureSets.pick(random, symbolSet);
        // Four distinct options; the shown figure is forced in if it was not drawn
        int[] options = new int[4];
        int containsFigure = 0;
        // A slot is retried (i--) whenever the pick is already among the options. This needs the
        // set to hold at least four distinct figures for the loop to end.
        for (int i = 0; i < 4; i++) {
            int candidate = FigureSets.pick(random, symbolSet);
            int duplicate = 0;
            for (int j = 0; j < 4; j++) {
                duplicate |= options[j] == candidate ? 1 : 0;
            }
            if (duplicate != 0) {
                i--;
            } else {
                options[i] = candidate;
                containsFigure |= candidate == figure ? 1 : 0;
            }
        }
        if (containsFigure == 0) {
            // Overwriting a random slot keeps the options distinct, since the answer was not among
            // them.
            options[random.nextInt(4)] = figure;
        }
        FigureChoice choice = new FigureChoice(0, 0);
        choice.answer = figure;
        choice.options = options;
        staircase.choice = choice;
        FrameLayout frameLayout = view.findViewById(R.id.flFigureBackground);
        // Clears the previous figure so only the new one is shown.
        frameLayout.removeAllViewsInLayout();
        Context context = view.getContext();
        // applyDimension gives pixels per millimetre, so the size is
        // distance / 100 / level * 1.4 mm. A distance of 50 gives 1.4 mm at level 0.5 and 7 mm at
        // level 0.1. A lower level means a bigger figure.
        VisionTestViewModel viewModel = getViewModel();
        // Figure size in millimetres, scaled by screen distance and current acuity level
        int size = (int) (viewModel.distanceToScreen / 100.0 / viewModel.staircase.acuity * 1.4
                * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1.0F, context.getResources().getDisplayMetrics()));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        View figureView = new View(frameLayout.getContext());
        figureView.setLayoutParams(layoutParams);
        // The picked value is used directly as a drawable resource id, the same id the choice
        // buttons display.
        figureView.setBackgroundResource(figure);
        frameLayout.addView(figureView);
        frameLayout.requestLayout();
        frameLayout.invalidate();
        FragmentViewCallback onExpire = new FragmentViewCallback(3, this, view);
        FragmentCallback onFinish = new FragmentCallback(26, this);
        CountdownTimer timer = this.autoAdvanceTimer;
        long currentTimeMillis = System.currentTimeMillis();
        // The figure stays up for about 11 seconds: deadline is 10999 ms from now and hardDeadline
        // is 500 ms after that. The timer then runs the onExpire and onFinish callbacks set next.
        timer.deadline = 10999L + currentTimeMillis;
        timer.hardDeadline = currentTimeMillis + 11499L;
        timer.onExpire = onExpire;
        timer.onFinish = onFinish;
        timer.paused = false;
        timer.running = true;
        timer.schedule();
        FragmentClickAction resume = new FragmentClickAction(this, 3);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnShowFigureResume), resume);
        View infoButton = (AppCompatImageButton) view.findViewById(R.id.btnInfo);
        AppCompatTextView infoPanel = view.findViewById(R.id.txtInfoPanel);
        // The info panel starts hidden for each figure and holds the close-eye hint for the
        // current eye.
        infoPanel.setVisibility(View.GONE);
        infoPanel.setText(getViewModel().eye == 1 ? R.string.ec_close_your_right_eye
                : R.string.ec_close_left_eye);
        infoButton.setOnClickListener(new InfoToggleClickAction(this, infoPanel, 0));
    }

    /**
     * Requires showFigureStep to have set staircase.choice first. Each of the four buttons shows
     * its option and reports whether it matches the answer.
     */
    public final void showChoiceButtons(View view) {
        FigureChoice choice = getViewModel().staircase.choice;
        int[] options = choice.options;
        int[] buttonIds = {R.id.btnChoice1, R.id.btnChoice2, R.id.btnChoice3, R.id.btnChoice4};
        for (int i = 0; i < 4; i++) {
            ImageView imageView = view.findViewById(buttonIds[i]);
            imageView.setImageResource(options[i]);
            boolean correct = options[i] == choice.answer;
            ClickUtils.setSafeClickListener(imageView, new ChoiceClickAction(this, view, correct));
        }
        ViewClickAction seeNothing = new ViewClickAction(this, view, 0);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnISeeNothing), seeNothing);
    }

    public final void showResults(View view) {
        AppCompatTextView rightEyeResult = view.findViewById(R.id.txtRightEyeResult);
        AppCompatTextView leftEyeResult = view.findViewById(R.id.txtLeftEyeResult);
        View noResults = (AppCompatTextView) view.findViewById(R.id.txtNoResultsAvailable);
        TestResults results = getViewModel().results;
        // The no-results note is hidden only when both eyes scored above zero, so one failed eye
        // still shows it.
        noResults.setVisibility(results.leftEye > 0 && results.rightEye > 0 ? View.GONE : View.VISIBLE);
        colorResultRow(leftEyeResult, results.leftEye);
        colorResultRow(rightEyeResult, results.rightEye);
        leftEyeResult.setText(TestResults.format(results.leftEye));
        rightEyeResult.setText(TestResults.format(results.rightEye));
        // The continue button leads on from the results page.
        FragmentClickAction resultsContinue = new FragmentClickAction(this, 5);
        ClickUtils.setSafeClickListener(view.findViewById(R.id.btnResultsContinue), resultsContinue);
    }
}
