/*
 * Screen that asks the user to rate the app and share it. On creation it records in the saved
 * AppInfo that it has been shown, then uses VkHelper.CanUseVk to pick which social caption shows
 * and which language the share message uses. The share row opens an animated layer of social
 * buttons; a touch on the container or a back press hides that layer, and only a back press with
 * the layer hidden leaves the screen.
 */
package andrei.brusentcov.eyecheck;

import andrei.brusentcov.common.android.ScreenSetup;
import andrei.brusentcov.common.android.StoreLinks;
import andrei.brusentcov.common.android.controls.AutoResizeTextView;
import andrei.brusentcov.common.android.intents.UriOpener;
import andrei.brusentcov.eyecheck.data.AppInfo;
import andrei.brusentcov.eyecheck.data.Data;
import andrei.brusentcov.myframework.social.GameHelper;
import andrei.brusentcov.myframework.social.SocialActivity;
import andrei.brusentcov.myframework.social.VkHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.plus.PlusShare;

import java.util.ArrayList;

public class LikeActivity extends SocialActivity {
	
	
	Handler h = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		ScreenSetup.apply(this);
		
		setContentView(R.layout.activity_like);
		
		// Data.GetAppInfo can return null, for example when nothing was saved; a fresh AppInfo is
		// used then.
		AppInfo info= Data.GetAppInfo(this);
		
		if(info==null)
		{
			info=new AppInfo();
		}
		
		// The shown flag is saved as soon as the screen opens, whatever the user does next.
		info.LikeWasShown = true;
		
		Data.SaveAppInfo(this,info);
		
		
		AutoResizeTextView txtFacebook = (AutoResizeTextView)findViewById(R.id.txtFacebook);
		AutoResizeTextView txtVkontacke = (AutoResizeTextView)findViewById(R.id.txtVkontacke);
		
		// The two captions are mutually exclusive: exactly one of them is visible.
		boolean canUseVK = VkHelper.CanUseVk();
		
		txtFacebook.setVisibility(canUseVK ? View.GONE : View.VISIBLE);
		txtVkontacke.setVisibility(canUseVK ? View.VISIBLE : View.GONE);
		
		
		findViewById(R.id.btnCloseLike).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		findViewById(R.id.rlRate).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RateClick();
			}
		});
		
		// The Facebook row is hidden when its app isn't installed, but only when CanUseVk is
		// false; otherwise the row keeps its layout visibility. Its click listener is set either
		// way.
		if(!VkHelper.CanUseVk())
		{
			findViewById(R.id.rlFacebook).setVisibility(IsFacebbokInstalled() ? View.VISIBLE : View.GONE);
		}
		findViewById(R.id.rlFacebook).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FacebookClick();
				
			}
		});
		
		findViewById(R.id.rlGooglePlus).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				GooglePlusClick();
				
			}
		});
	
		findViewById(R.id.rlShare).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShowSocialButtons();
				
			}
		});
		
		// Any touch reaching the container hides the social layer; returning false leaves the
		// event unconsumed so normal touch handling goes on.
		findViewById(R.id.rlLikeContainer).setOnTouchListener(new View.OnTouchListener() {
			
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				findViewById(R.id.llSocialButtonsLayer).setVisibility(View.GONE);
				
				return false;
			}
		});
	}
	
	boolean IsFacebbokInstalled() {
		
		boolean app_installed = false;
		
		try {
			// A NameNotFoundException for this package name means the app isn't installed.
			getPackageManager().getApplicationInfo("com.facebook.katana", 0);
			app_installed = true;
			} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
			}
		
		return app_installed;
	}
	
	void RateClick()
	{
		
		// Rates this app by its own package name, unlike BootActivity, which links to the pro
		// app's id.
		String appID = getApplicationContext().getPackageName();
		
		
		String[] links = StoreLinks.getLinks(appID);
		
		for(String url : links)
		{
			// Stops at the first store link for which UriOpener.open returns null.
			if(UriOpener.open(url, this) == null)
			{
				break;
			}
		}
				
	}

	String GetBrowserLink()
	{
		String appID = getApplicationContext().getPackageName();
		// Store web page built from the package name; both share actions use it as the shared
		// link.
		return   "http://play.google.com/store/apps/details?id=" + appID;
	}
	
	String GetMessage()
	{
		// The message language follows CanUseVk: Russian text when true, English otherwise.
		return VkHelper.CanUseVk() ? "Друзья! Проверьте свое зрение! PS. Это бесплатное приложение для Android. Добра всем =)" : "Friends! Check your eyes! PS. This is a free Android app. Take care =)";
	}
	
	void FacebookClick()
	{		
		// Post is inherited through SocialActivity and gets the message, the store link and an
		// image URL.
		Post(GetMessage(), GetBrowserLink(),"http://files.example/eye_check_facebook_icon.png");
		
	}
		
	void GooglePlusClick()
	{
		// Launch the Google+ share dialog with attribution to your app.
		Intent shareIntent = new PlusShare.Builder(this)
		    .setType("text/plain")
		    .setText(GetMessage())
		    .setContentUrl(Uri.parse(GetBrowserLink()))
		    .getIntent();

		// The share dialog is started for a result with request code 0.
		startActivityForResult(shareIntent, 0);
	}
	
	
	void ShowSocialButtons()
	{
		final LinearLayout llSocialButtonsLayer = (LinearLayout)findViewById(R.id.llSocialButtonsLayer);
		
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.social_buttons_animation);
		
		// The layer is made visible before its animation starts so the animation is seen.
		llSocialButtonsLayer.setVisibility(View.VISIBLE);
		
		llSocialButtonsLayer.startAnimation(anim);							
	}

	@Override
	public GameHelper.GameHelperListener GetListener() {
		// No game listener is supplied to SocialActivity.
		return null;
	}
	
	public void onBackPressed()
	{
		View  llSocialButtonsLayer=findViewById(R.id.llSocialButtonsLayer);
		
		// Back first closes an open social layer; only a back press with the layer hidden leaves
		// the screen.
		if(llSocialButtonsLayer.getVisibility()==View.VISIBLE)
		{
			llSocialButtonsLayer.setVisibility(View.GONE);
		}
		else
		{
			super.onBackPressed();
		}
	}
	
	final ArrayList<ExpandablePanel> pannels = new ArrayList<ExpandablePanel>();
	
}
