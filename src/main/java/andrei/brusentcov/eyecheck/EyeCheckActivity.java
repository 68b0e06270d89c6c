/*
 * Runs a two-eye vision test as a sequence of ViewFlipper screens: set-up and instruction screens,
 * a test-type choice that sets the symbol family, then a figure screen and a four-choice answer
 * screen for each eye. showFigure sizes a random symbol from the viewing distance and the current
 * acuity and shows it for two seconds. A posted runnable then flips to the choices and starts a
 * ten-second countdown. Answers drive a staircase that moves acuity up or down until computeResult
 * fixes a threshold, and three confirmation trials then score the eye. The left eye's score sends
 * the flow back to repeat for the right eye, and the right eye's score fills the results screen
 * and is saved through Data. The handler and countdownTimer are shared, so each path that changes
 * screens mid-test cancels both first, which stops a stale reveal or timeout from moving the
 * flipper.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.ScreenSetup;
import andrei.brusentcov.common.android.StoreLinks;
import andrei.brusentcov.common.android.controls.AutoResizeTextView;
import andrei.brusentcov.common.android.controls.MySlidingDrwer;
import andrei.brusentcov.common.android.intents.UriOpener;
import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.eyecheck.data.EyeTest;
import andrei.brusentcov.eyecheck.logic.MyCountDownTimer;
import andrei.brusentcov.eyecheck.logic.Symbols;
import andrei.brusentcov.eyecheck.logic.Symbols.Family;
import andrei.brusentcov.eyecheck.b.PackageNames;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

public class EyeCheckActivity extends Activity {
	/**
	 * Counts consecutive wrong answers during the staircase; a correct answer resets it, and a
	 * third miss in a row ends the search.
	 */
	int streak;
	ViewFlipper flipper;
    final ArrayList history = new ArrayList();
	Handler handler = new Handler();
	Random random = new Random();
	Family figureSet = null;
	/**
	 * acuity is the level being shown, resultAcuity is the threshold fixed by computeResult, and
	 * stepSize is the staircase increment, halved after each miss.
	 */
	double acuity, resultAcuity, stepSize;
	int currentFigureRes, answerCount;
	/**
	 * Confirmation-phase counters, used only once thresholdFound is true.
	 */
	int trialCount, correctCount;
	/**
	 * Switches answer handling from the staircase to the three confirmation trials.
	 */
	boolean thresholdFound = false;
	private long lastClickTime = 0;
	/**
	 * Viewing distance from the text field, clamped to 20–300 by readDistance; figure size grows
	 * linearly with it.
	 */
	int editDistance = 40;
	EyeSide currentEye = EyeSide.Left;
	EyeTest currentResult = new EyeTest();
	/**
	 * Set once saveResults has handled a measurement, so the measurement is logged at most once;
	 * only resetTest clears it.
	 */
	boolean resultSaved = false;
	AlertDialog closeDialog;
	RelativeLayout rootLayout;
	
	/**
	 * The "yes" button abandons the current run through resetTest, and "no" only dismisses the
	 * dialog.
	 */
	void createCloseDialog() {
		Resources res = getResources();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(res.getString(R.string.ec_close_dialog_title));
		builder.setMessage(res.getString(R.string.ec_close_dialog_message));
		builder.setCancelable(true);
		builder.setNegativeButton(res.getString(R.string.ec_no),
				  new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int id) {
				    }
				  });
		builder.setPositiveButton(res.getString(R.string.ec_yes),
				  new DialogInterface.OnClickListener() {
				    @Override
				    public void onClick(DialogInterface dialog, int id) {
				    	resetTest();
				    }
				  });
		closeDialog = builder.create();
	}
	
	/**
	 * Stops the pending reveal and countdown, saves any finished, unsaved measurement before
	 * replacing it, then starts over with the left eye.
	 */
	void resetTest() {
		handler.removeCallbacksAndMessages(null);
		countdownTimer.cancel();
		saveResults();
		currentResult = new EyeTest();
		currentResult.Date = new Date();
		resultSaved = false;
		currentEye = EyeSide.Left;
		resetState();
		// Returns to the start of the flow.
		flipper.setDisplayedChild(0);
	}
	
	AppInfo appInfo;
	
	@Override
	public void onBackPressed() {
		// An open drawer consumes the back press.
		MySlidingDrwer drawer = (MySlidingDrwer) findViewById(R.id.slidingDrawer1);
		if (drawer.isDrawerOpen()) {
			drawer.closeDrawer();
			return;
		}
		// Children below 6 are the set-up and test screens, where leaving asks for confirmation.
		// From the results screens onward, back may offer the like screen or the exercises app and
		// then closes the activity as usual.
		if (flipper.getDisplayedChild() < 6) {
			closeDialog.show();
		}
		else {
			if (!maybeShowRatePrompt()) {
				openExercisesIfMissingApps();
			}
			super.onBackPressed();
		}
	}

	/**
	 * Size is proportional to distance and inverse to acuity, converted from millimetres to pixels
	 * for this screen. At distance 40 and acuity 0.1 it is 40 / 100 / 0.1 × 1.4 = 5.6 mm, and at
	 * acuity 1.0 it is 0.56 mm; the cast truncates to whole pixels.
	 */
	int figureSizePx() {
		DisplayMetrics dm = getResources().getDisplayMetrics();
        return (int) (editDistance / 100.0 / acuity * 1.4
        		* TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1, dm));
	}
	
	/**
	 * Restarts the staircase for one eye at acuity 0.1 with a first step of 0.3, so three correct
	 * answers in a row reach 0.4, 0.7 and then 1.0.
	 */
	void resetState() {
		resultAcuity = 0;
		thresholdFound = false;
		trialCount = 0;
		correctCount = 0;
		streak = 0;
		answerCount = 0;
		acuity = 0.1;
		stepSize = 0.3;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSetup.apply(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		enableWindowFlags();
		setContentView(R.layout.activity_eye_check);
		createCloseDialog();
		// Falls back to a fresh AppInfo when nothing is stored, so later saves and field reads
		// never meet null.
		appInfo = Data.GetAppInfo(this);
		if (appInfo == null) {
			appInfo = new AppInfo();
		}
		rootLayout = (RelativeLayout) findViewById(R.id.flEyeCheckRoot);
		// Dates the first run; resetTest stamps a new date for each repeat.
		currentResult.Date = new Date();

		flipper = (ViewFlipper) findViewById(R.id.vfEyeCheckFlipper);
		// Every flip, forward or back, uses the same slide-in-right and slide-out-left animations.
		flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_in_right));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_out_left));
		flipper.setAnimationCacheEnabled(true);
		flipper.setDrawingCacheEnabled(true);

		setupClickListeners();
		setupSpinner();
		setupDrawer();

	    // Pro builds remove the ad area.
	    if (Data.isPro)
			hideAdLayout();
		else
			showAdsPlaceholder();
	}

	/**
	 * Wires every screen's buttons. Each handler set here passes through isClickAllowed first, so
	 * a double tap cannot advance the flipper twice.
	 */
	void setupClickListeners() {
		View.OnClickListener onMoveClick = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				flipper.showNext();
			}
		};
		// Finish buttons save, then offer either the like screen or the exercises app, never both,
		// and then close.
		OnClickListener onFinishClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (!isClickAllowed()) {
					return;
				}
				saveResults();
				// closing activity, ask for Like
				if (!maybeShowRatePrompt()) {
					openExercisesIfMissingApps();
				}
				finish();
			}
		};

		// Close buttons save what is finished and leave without any offer.
		OnClickListener onCloseClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (!isClickAllowed()) {
					return;
				}
				saveResults();
				finish();
			}
		};
		
		// The distance is read here, before any figure is sized from it.
		OnClickListener onInstructionsContinueClicked = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				readDistance();
				flipper.showNext();					
			}
		};
		// showFigure schedules the reveal before the flip, so the two-second display starts as the
		// figure screen appears.
		OnClickListener onCloseEyeNext = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				showFigure();
				flipper.showNext();					
			}
		};
		// Starts a fresh staircase before the first figure.
		OnClickListener onReadyClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				resetState();
				showFigure();
				flipper.showNext();					
			}
		};
		// Every run starts with the left eye and a fresh staircase.
		OnClickListener onStartLeftClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				currentEye = EyeSide.Left;
				resetState();
				showCloseEyeScreen();
				flipper.showNext();					
			}
		};
		// resetTest jumps to the first child and showNext then moves one on, so a repeat lands on
		// the second screen.
		OnClickListener onRepeatTestClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				resetTest();
				flipper.showNext();
			}
		};
		findViewById(R.id.btnEyeCheckInstrContinue).setOnClickListener(onInstructionsContinueClicked);
		findViewById(R.id.btnCloseEyeNext).setOnClickListener(onCloseEyeNext );
		findViewById(R.id.btnReady).setOnClickListener(onReadyClick);
		findViewById(R.id.btnSettingsStart).setOnClickListener(onStartLeftClick);
		findViewById(R.id.btnMoveFromResults).setOnClickListener(onMoveClick );		
		setupTestButtons();
		findViewById(R.id.btnRepeatTest).setOnClickListener(onRepeatTestClick);		
		OnClickListener openHowTo2 = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				startActivity(new Intent(EyeCheckActivity.this, LikeActivity.class));
			}
		};
		findViewById(R.id.btnLikeFromHowTo2).setOnClickListener(openHowTo2);
		findViewById(R.id.btnLikeFromHowTo3).setOnClickListener(openHowTo2);
		findViewById(R.id.btnToStep3).setOnClickListener(onMoveClick );
		findViewById(R.id.btnFinish2).setOnClickListener(onFinishClick);
		findViewById(R.id.btnFinish3).setOnClickListener(onFinishClick);
		findViewById(R.id.btnResultsClose).setOnClickListener(onFinishClick);
		findViewById(R.id.btnhowTo2Close).setOnClickListener(onFinishClick);
		findViewById(R.id.btnHowTo3Close).setOnClickListener(onFinishClick);
		findViewById(R.id.btnInstructions2Close).setOnClickListener(onCloseClick);
		findViewById(R.id.btnInstructionsClose).setOnClickListener(onCloseClick);
		findViewById(R.id.btnTestTypeClose).setOnClickListener(onCloseClick);
		findViewById(R.id.btnSettings2Close).setOnClickListener(onCloseClick);
		findViewById(R.id.btnFigureClose).setOnClickListener(onCloseClick);
		findViewById(R.id.btnCheckChoicesClose).setOnClickListener(onCloseClick);
		// Taps on the content area send non-pro users to the store page of the pro app.
		findViewById(R.id.content).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!isClickAllowed()) {
					return;
				}
				if (!Data.isPro) {
					installProApp();
				}
			}
		});
	}

	void installProApp() {
		String[] uris = StoreLinks.getLinks(getResources().getString(R.string.pro_app_id));
		// tries the links in turn until one of them opens
		for (String uri : uris) {
			if (UriOpener.open(uri, this) == null) break;
		}
	}

	/**
	 * Stops the pending reveal and countdown first. For the left eye: store the score, switch to the right eye, and step back two children to
	 * repeat the test. For the right eye: fill in both results, move on to the results screen and
	 * save.
	 */
	private void recordEyeResult(int accuracy) {
		handler.removeCallbacksAndMessages(null);
		countdownTimer.cancel();
		if (currentEye == EyeSide.Left) {
			currentResult.Left = accuracy;
			currentEye = EyeSide.Right;
			showCloseEyeScreen();
			resetState();
			// Two steps back from the choices screen (child 5) return to child 3, so the same
			// screens run again for the right eye.
			flipper.showPrevious();
			flipper.showPrevious();
		}
		else {
			// The score is either from onTrialAnswer or the 0 from computeResult.
			currentResult.Right = accuracy;
			((TextView) findViewById(R.id.txtLeftEyeResult)).setText(currentResult.GetLeftSign());
			((TextView) findViewById(R.id.txtRightEyeResult)).setText(currentResult.GetRightSign());
			FrameLayout rlLeft = (FrameLayout) findViewById(R.id.rlLeftEyeResult);
			FrameLayout rlRight = (FrameLayout) findViewById(R.id.rlRightEyeResult);
			rlLeft.setBackgroundColor(getResultColor(currentResult.Left));
			rlRight.setBackgroundColor(getResultColor(currentResult.Right));
			// The flip to the results screen comes before the save, and saveResults logs this
			// finished pair once.
			flipper.showNext();
			saveResults();
		}
	}

	@SuppressLint("InlinedApi")
	private void enableWindowFlags() {
        // Hardware acceleration is requested only on API 11 and above, where the flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
	}

	/**
	 * A finished measurement that is not yet logged becomes LastTest and goes through
	 * SaveAppInfoAndLog; otherwise only AppInfo is written. resultSaved is set on both branches,
	 * so later calls from onStop, resetTest or the finish buttons do not log the measurement
	 * again.
	 */
	private void saveResults() {
		if (!currentResult.hasResults() || resultSaved) {
			Data.SaveAppInfo(this, appInfo);
		}
		else {
			appInfo.LastTest = currentResult;
			Data.SaveAppInfoAndLog(this, appInfo);
		}
		resultSaved = true;
	}

	/**
	 * Also resets the staircase. Only the right-eye pass changes the message and picture, to ask
	 * that the left eye be closed; the left-eye pass keeps the layout's own.
	 */
	void showCloseEyeScreen() {
		resetState();
		if (currentEye != EyeSide.Left) {
			((TextView) findViewById(R.id.txtCloseEyeMessage)).setText(
					getResources().getString(R.string.ec_close_left_eye));
			((ImageView) findViewById(R.id.imgCloseEye)).setImageResource(R.drawable.close_left_eye);
		}
	}

	/**
	 * Fires with a 1-in-10 chance and at most once, because the flag is persisted right away. When
	 * it fires, the like screen opens and callers skip the exercises offer.
	 */
	boolean maybeShowRatePrompt() {
		// nextInt(10) returns 0 to 9, so matching 5 gives the one-in-ten chance.
		if (!appInfo.LikeWasShown && random.nextInt(10) == 5) {
			appInfo.LikeWasShown = true;
			Data.SaveAppInfo(this, appInfo);
			startActivity(new Intent(this, LikeActivity.class));
			return true;
		}
		return false;
	}

	/**
	 * The spinner position is the stored NotificationsFlag value. The initial selection is set
	 * before the listener is attached, and each later choice is saved at once.
	 */
	void setupSpinner() {
		final Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		spinner.setSelection(appInfo.NotificationsFlag);
		spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				appInfo.NotificationsFlag = spinner.getSelectedItemPosition();
				Data.SaveAppInfo(EyeCheckActivity.this, appInfo);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	/**
	 * The handle label turns half a turn when the drawer opens and comes back round to a full turn
	 * when it closes. setFillAfter keeps each end angle, so the label stays rotated 180 degrees
	 * while the drawer is open.
	 */
	void setupDrawer() {
		final AutoResizeTextView txt = (AutoResizeTextView) ((FrameLayout) findViewById(R.id.btnHandle)).getChildAt(0);
		MySlidingDrwer drawer = (MySlidingDrwer) findViewById(R.id.slidingDrawer1);
		drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {
			
			@Override
			public void onDrawerOpened() {
  		        RotateAnimation anim = new RotateAnimation(0f, 180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
  		        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
  		        anim.setDuration(500);
  		        anim.setFillAfter(true);
  		        txt.startAnimation(anim);
			}
		});
		drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {
			
			@Override
			public void onDrawerClosed() {
  		        RotateAnimation anim = new RotateAnimation(180f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
  		        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
  		        anim.setDuration(500);
  		        anim.setFillAfter(true);
  		        txt.startAnimation(anim);
			}
		});
	}

	/**
	 * Scores above 79 get the good colour, 40 to 79 the average one, and 39 or less the bad one;
	 * this includes the 0 of an eye with no threshold. A score of 65 is average.
	 */
	int getResultColor(int result) {
		return result > 79 ? getResources().getColor(R.color.ec_good_vision_color) :
					(result > 39 ? getResources().getColor(R.color.ec_average_vision_color) :
									getResources().getColor(R.color.ec_bad_vision_color));
	}

	/**
	 * Hides both ad views and removes the flipper's bottom margin so it extends over the freed
	 * space.
	 */
	void hideAdLayout() {
		findViewById(R.id.flContainer).setVisibility(View.GONE);
		findViewById(R.id.rlRemoveAds).setVisibility(View.GONE);
		ViewFlipper flipperView = (ViewFlipper) findViewById(R.id.vfEyeCheckFlipper);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flipperView.getLayoutParams();
		params.bottomMargin = 0;
		flipperView.setLayoutParams(params);
	}
	
	void showAdsPlaceholder() {
	}

	/**
	 * Symbols.getSymbolChoices must return at least four ids; entry i goes to choice button i.
	 * Whether a choice is correct is fixed into its listener by comparing ids with
	 * currentFigureRes, and the listeners are replaced each time choices are shown.
	 */
	void showFigureChoices() {
        final int[] choices = Symbols.getSymbolChoices(random, figureSet, currentFigureRes);
        final int[] buttonIDs = { R.id.btnChoice1, R.id.btnChoice2, R.id.btnChoice3, R.id.btnChoice4 };
        for (int i = 0; i < buttonIDs.length; i++) {
			final ImageView imgFigure = (ImageView) findViewById(buttonIDs[i]);
			imgFigure.setImageResource(choices[i]);
			final boolean isCorrect = choices[i] == currentFigureRes;
			imgFigure.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!isClickAllowed()) {
						return;
					}
					onAnswer(isCorrect);
				}
			});
		}
        findViewById(R.id.btnISeeNothing).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (!isClickAllowed()) {
					return;
				}
				onWrongAnswer();
			}
		});
	}
	
	/**
	 * answerCount rises for any choice tap, but the answer is judged only while the choices screen
	 * (child 5) is shown. A tap that lands during a flip, or after a timeout has already moved
	 * back, is ignored.
	 */
	void onAnswer(boolean isCorrect) {
		answerCount++;
		if (flipper.getDisplayedChild() == 5) {
			if (isCorrect) {
				onCorrectAnswer();
			}
			else {
				onWrongAnswer();
			}
		}
	}

	/**
	 * All four test-type buttons share one listener that tells them apart by view id.
	 */
	void setupTestButtons() {
		findViewById(R.id.btnAlphabetTest).setOnClickListener(testButtonListener);
		findViewById(R.id.btnCShapeTest).setOnClickListener(testButtonListener);
		findViewById(R.id.btnShShapeTest).setOnClickListener(testButtonListener);
		findViewById(R.id.btnKidsTest).setOnClickListener(testButtonListener);
	}
	
	final int defaultTestId = R.id.btnAlphabetTest;
	/**
	 * Picks the symbol family for the whole run from the tapped button and advances; an unmatched
	 * id leaves figureSet unchanged.
	 */
	OnClickListener testButtonListener = new OnClickListener() {
		
		@Override
		public void onClick(View button) {
			if (!isClickAllowed()) {
				return;
			}
			switch(button.getId()) {
			case R.id.btnAlphabetTest:
				figureSet = Family.English;
				break;
			case R.id.btnCShapeTest:
				figureSet = Family.CShaped;
				break;
			case R.id.btnShShapeTest:
				figureSet = Family.ShShaped;
				break;
			case R.id.btnKidsTest:
				figureSet = Family.Kids;
				break;
			}
			flipper.showNext();
		}
	};
	
	@Override
	protected void onStop() {
		// Stopping, including leaving for another app, saves what is finished.
		saveResults();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Drops the pending reveal and countdown so neither calls back into this activity's views
		// after it is gone.
		handler.removeCallbacksAndMessages(null);
		countdownTimer.cancel();
		super.onDestroy();
	}

	/**
	 * An entry of 10 becomes 20 and 500 becomes 300; before any valid entry the value is the
	 * initial 40.
	 */
	void readDistance() {
		String text = ((EditText) findViewById(R.id.editDistance)).getText().toString();
		// a non-numeric input keeps the previous distance
		try {
			editDistance = Integer.parseInt(text);
		}
		catch (NumberFormatException e) {
		}
		if (editDistance < 20) editDistance = 20;
		if (editDistance > 300) editDistance = 300;
	}
	
	boolean isClickAllowed() {
	    // Prevent multiple clicks
	    if (SystemClock.elapsedRealtime() - lastClickTime < 500){
	        return false;
	    }
	    lastClickTime = SystemClock.elapsedRealtime();
	    return true;
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
	 * the only case that returns false.
	 */
	public boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean installed = true;
        try {
           pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
           installed = false;
        }
        return installed;
	 }
	
	void openExercisesIfMissingApps() {
		// Opens the exercises screen only when neither of the two exercises packages is present.
		if (!isPackageInstalled(PackageNames.EXERCISES_APP) && !isPackageInstalled(PackageNames.EXERCISES_PRO_APP)) {
			startActivity(new Intent(this, EyeExercises.class));
		}
	}
	    
	/**
	 * Ten seconds in 250 ms ticks. Adding 100 ms before dividing makes 9900 ms read 10 and 8950 ms
	 * read 9, and the end of the countdown counts as a wrong answer.
	 */
	MyCountDownTimer countdownTimer = new MyCountDownTimer(10000, 250) {
	    
		@Override
		public void onTick(long millisUntilFinished) {
	    	((TextView) findViewById(R.id.chronometer)).setText(String.valueOf((millisUntilFinished + 100)  / 1000));
		}
	    
		@Override
		public void onFinish() {
	    	onWrongAnswer();
		}
	};

	/**
	 * In the search phase, a correct answer clears the miss streak, raises acuity by the current
	 * step and flips back to the figure screen for the next figure. The search stops at acuity
	 * 1.0, where the 0.999 bound absorbs rounding in the sum, or after more than 15 counted
	 * answers. The threshold is then fixed at the acuity just passed.
	 */
	void onCorrectAnswer() {
		if (thresholdFound) {
			onTrialAnswer(true);
			return;
		}
		streak = 0;
		if (acuity > 0.999 || answerCount > 15) {
			computeResult();
			return;
		}
		acuity += stepSize;
		showFigure();
		flipper.showPrevious();
	}

	/**
	 * A miss lowers acuity by half a step, or halves acuity when it is at or below the step, and
	 * then halves the step: from 0.4 with step 0.3, a miss gives 0.25 with step 0.15. A third miss
	 * in a row, or more than 15 counted answers, instead lowers acuity by a full step and fixes
	 * the threshold there.
	 */
	void onWrongAnswer() {
		if (thresholdFound) {
			onTrialAnswer(false);
			return;
		}
		streak++;
		if (streak > 2 || answerCount > 15) {
			acuity -= stepSize;
			computeResult();
			return;
		}
		acuity -= acuity > stepSize ? stepSize / 2 : acuity / 2;
		stepSize /= 2;
		showFigure();
		flipper.showPrevious();
	}

	/**
	 * Rounds down to a multiple of 0.05 and caps the result at 1 (0.73 becomes 0.70), then starts
	 * the confirmation trials. A result of 0.10 or less, whose first trial would show no figure,
	 * ends the eye with 0 (shown as "n/a").
	 */
	void computeResult() {
		thresholdFound = true;
		// The small margin keeps a decimal sum that lands a hair under its multiple of 0.05 there.
		resultAcuity = Math.floor(acuity * 20 + 1e-9) / 20;
		if (resultAcuity > 1) {
			resultAcuity = 1;
		}
		if (resultAcuity <= 0.1) {
			recordEyeResult(0);
			return;
		}
		nextTrial();
	}

	/**
	 * Trials run at 0.10 and 0.05 below the threshold and then at it, so a 0.70 threshold shows
	 * 0.60, 0.65 and 0.70, each time flipping back to the figure screen.
	 */
	void nextTrial() {
		acuity = resultAcuity - 0.05 * (2 - trialCount);
		showFigure();
		flipper.showPrevious();
	}

	void onTrialAnswer(boolean isCorrect) {
		correctCount += isCorrect ? 1 : 0;
		trialCount++;
		// The third answer ends the eye; with all three right a 0.70 threshold scores 70, and with
		// none right it scores 55.
		if (trialCount < 3) {
			nextTrial();
			return;
		}
		// Each missed trial costs 0.05, and the result is scaled to 100 and rounded to a whole
		// number. At 0.70 with two correct, the score is 65.
		recordEyeResult((int) Math.round((resultAcuity - 0.05 * (3 - correctCount)) * 100));
	}

	/**
	 * Cancels any earlier reveal and countdown before scheduling this one, so only the newest
	 * figure flips to the choices. The figure is picked and sized now and shown for two seconds.
	 * The runnable then fills the choices, flips to them and starts the countdown, whose text is
	 * reset to 10 in the meantime.
	 */
	void showFigure() {
        handler.removeCallbacksAndMessages(null);
		countdownTimer.cancel();
        handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				showFigureChoices();
				flipper.showNext();
				countdownTimer.start();
			}
		}, 2000);
		((TextView) findViewById(R.id.chronometer)).setText("10");
        int imgSize = figureSizePx(); 
       	currentFigureRes = Symbols.getRandomSymbol(random, figureSet);
		ImageView imgFigure = (ImageView) findViewById(R.id.imgFigure);
		ViewGroup.LayoutParams params = imgFigure.getLayoutParams();
		params.width = imgSize;
		params.height = imgSize;
        imgFigure.setLayoutParams(params);
        imgFigure.setImageResource(currentFigureRes);
 		imgFigure.setWillNotDraw(false);
	}

}
