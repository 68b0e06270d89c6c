/*
 * Main menu: shows the last saved left and right results and starts the test, statistics,
 * settings, like and exercises screens. It hides the ad area for pro users. Saved state is read
 * through Data as AppInfo, and a fresh AppInfo is used when nothing is stored. Each time the menu
 * stops, the reminder alarm is rescheduled from the stored notification choice.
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
import andrei.brusentcov.eyecheck.logic.Sheduller;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import java.util.ArrayList;

public class MainActivity extends Activity {
    final ArrayList pendingItems = new ArrayList();
    
	/**
	 * Hides both ad views and removes the menu root's bottom margin so it fills the freed space.
	 */
	void applyNoAdsLayout() {
		findViewById(R.id.flContainer).setVisibility(View.GONE);
		findViewById(R.id.rlRemoveAds).setVisibility(View.GONE);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.rlEyeCheckMenuRoot);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();
		params.bottomMargin = 0;
		rl.setLayoutParams(params);
	}
	
	/**
	 * NameNotFoundException marks an absent package; any package that is found returns true.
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

	void showAdsPlaceholder() {
	}
	/**
	 * The handle label turns 180 degrees on open and on to 360 on close, and setFillAfter holds
	 * each end angle.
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
	
	public void showLastResult() {
		AppInfo appInfo = Data.GetAppInfo(this);
		if (appInfo == null) {
			appInfo = new AppInfo();
		}
		// An empty EyeTest replaces a missing LastTest so GetLeftSign and GetRightSign always have
		// an object to work on.
		if (appInfo.LastTest == null) appInfo.LastTest = new EyeTest();
		// The statistics button is shown only when CanShowStatistics is set.
		findViewById(R.id.btnShowStatistics).setVisibility(appInfo.CanShowStatistics ? View.VISIBLE : View.GONE);
		// The last-results string resource takes the left sign and then the right sign as its two
		// format arguments.
		String lastRes = String.format(getResources().getString(R.string.ec_last_results), 
				appInfo.LastTest.GetLeftSign(), appInfo.LastTest.GetRightSign());
		((TextView) findViewById(R.id.txtLastTestResult)).setText(lastRes);
	}
	
	public void setupClickListeners() {
		findViewById(R.id.btnStartEyeCheck).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, EyeCheckActivity.class));
			}
		});
		findViewById(R.id.btnShowStatistics).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, StatisticsActivity.class));
			}
		});
		findViewById(R.id.btnSettings).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, SettingsActivity.class));
			}
		});
		findViewById(R.id.btnCloseMain).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Non-pro users who tap the content area are sent to the pro app's store page.
		findViewById(R.id.content).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!Data.isPro) {
					installProApp();
				}
			}
		});
		OnClickListener openHowTo = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, LikeActivity.class));
			}
		};
		
		OnClickListener onExercisesClick = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, EyeExercises.class));
			}
		};
		
		findViewById(R.id.btnLikeFromMain).setOnClickListener(openHowTo);
		findViewById(R.id.btnExercisesMain).setOnClickListener(onExercisesClick );
	}
	
	void installProApp() {
		String[] uris = StoreLinks.getLinks(getResources().getString(R.string.pro_app_id));
		// tries the links in turn until one of them opens
		for (String uri : uris) {
			if (UriOpener.open(uri, this) == null) break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// An open drawer takes the back press; otherwise the menu closes as usual.
		MySlidingDrwer drawer = (MySlidingDrwer) findViewById(R.id.slidingDrawer1);
		if (drawer.isDrawerOpen()) {
			drawer.closeDrawer();
			return;
		}
		super.onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSetup.apply(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_menu);
		setupClickListeners();	
		// The last result is read from storage here, in onCreate.
		showLastResult();
		setupDrawer();
	    if (Data.isPro)
			applyNoAdsLayout();
		else
			showAdsPlaceholder();
	}
	
	Handler uiHandler = new Handler();

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}
	@Override
	protected void onResume() {
		super.onResume();
		uiHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
			}
		}, 1000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The alarm is rescheduled only when AppInfo is stored, and the stored NotificationsFlag
		// decides it. A change made in SettingsActivity therefore takes effect the next time the
		// menu stops.
		if (Data.GetAppInfo(this) != null) {
			Sheduller.SheduleAlarm(this, Data.GetAppInfo(this).NotificationsFlag);
		}
	}
}
