/*
 * Splash screen that fades in a logo and after five seconds replaces itself with MainActivity. The
 * delayed start is posted on the handler and removed in onStop, so onRestart starts MainActivity
 * directly instead. Unless Data.isPro, its remove-ads button opens store links for the pro app.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.ScreenSetup;
import andrei.brusentcov.common.android.StoreLinks;
import andrei.brusentcov.common.android.intents.UriOpener;
import andrei.brusentcov.eyecheck.data.Data;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class BootActivity extends Activity {
	
	final Handler handler=new Handler();
	
	boolean startPosted;
	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// postDelayed returns false when the runnable can't be queued; that case starts
		// MainActivity at once below.
		startPosted=handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				StartNextActivity();
			}
		},5000L);
		
		ScreenSetup.apply(this);
		
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.activity_boot);
		
		final ImageView imgLogoBoot = (ImageView)findViewById(R.id.imgLogoBoot);
		
		Animation alphaIncrease = AnimationUtils.loadAnimation(this, R.anim.alpha_increase);
		
		alphaIncrease.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				
				// The logo is made visible only as the fade begins.
				imgLogoBoot.setVisibility(View.VISIBLE);
				
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
			}
		});
		
		imgLogoBoot.setAnimation(alphaIncrease);
		alphaIncrease.start();

		if(!startPosted)
		{
			StartNextActivity();
		}
		
		if(Data.isPro)
		{
			findViewById(R.id.btnBootRemoveAds).setVisibility(View.INVISIBLE);
		}
		else
		{
			findViewById(R.id.btnBootRemoveAds).setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					BuyProClick();				
				}
			});
		}
		
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();		
		// The pending start was removed in onStop, so coming back to this screen goes on to
		// MainActivity without waiting again.
		StartNextActivity();
	}
	
	public void onBackPressed() {
	    // Deaktiviert
	}
	
	protected void onStop() {
		super.onStop();
		
		
		// Stops the queued start from opening MainActivity after the user has left this screen.
		handler.removeCallbacksAndMessages(null);
	}
	
	void BuyProClick()
	{		
		String appID = getResources().getString(R.string.pro_app_id);	
		
		String[] links = StoreLinks.getLinks(appID);
	
		for(String url : links)
		{
			// Tries the store links in order and stops at the first one for which UriOpener.open
			// returns null.
			if(UriOpener.open(url, this) == null)
			{
				break;
			}
		}
	}	
	
	void StartNextActivity()
	{
		// Finishing first drops the splash from the back stack, so back from MainActivity doesn't
		// return to it.
		finish();

		Intent intent= new Intent(this,MainActivity.class);
		startActivity(intent);

	}
}
