/*
 * Adds social sharing and lifecycle wiring to a game activity, choosing between the VK SDK and the
 * Facebook SDK through VkHelper.CanUseVk, which is checked again in every callback. When VK is
 * chosen, Post hands the message to VkHelper and lifecycle events go to VKUIHelper. Otherwise a
 * UiLifecycleHelper built in onCreate receives onResume, onPause, onSaveInstanceState, onDestroy
 * and onActivityResult, and Post opens a Facebook share dialog that it tracks. onResume also sets
 * up a Google +1 button when the layout has one.
 */
package andrei.brusentcov.myframework.social;

import andrei.brusentcov.eyecheck.R;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.plus.PlusOneButton;
import com.vk.sdk.VKUIHelper;

public abstract class SocialActivity extends BaseGameActivity
{
	/**
	 * Request code passed to the +1 button on each resume; it stays zero unless a subclass assigns
	 * it.
	 */
	protected int PLUS_ONE_REQUEST_CODE = 0;
	boolean areButtonsEnabled = true;

	public void Post(String message, String link, String ImageURL)
	{
		// The VK path gets the link even when it is null and ignores ImageURL, while the Facebook
		// path shares nothing when link is null.
		if (VkHelper.CanUseVk()) {
            VkHelper.PostMessage(this, message, link, getResources().getString(R.string.vk_app_id));
        }
        else if (link != null)
        {
            FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(this)
                    .setName(message)
                    .setLink(link)
                    .setPicture(ImageURL)
                    .build();
            // present() returns a pending call, and tracking it lets uiHelper match the result
            // that later arrives through onActivityResult.
            uiHelper.trackPendingDialogCall(shareDialog.present());
        }
	}

    /**
     * Created only when VK is not in use, so every callback repeats that test before touching it.
     */
    private UiLifecycleHelper uiHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        enableDebugLog(true);
        if (!VkHelper.CanUseVk()) {
            uiHelper = new UiLifecycleHelper(this, new Session.StatusCallback() {
                @Override
                public void call(Session session, SessionState state, Exception exception) {

                }
            });
            uiHelper.onCreate(savedInstanceState);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (VkHelper.CanUseVk()) {
            VKUIHelper.onResume(this);
        }
        else {
            uiHelper.onResume();
        }

        // The button is optional, so layouts without it skip the +1 setup.
        PlusOneButton mPlusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
        if (mPlusOneButton != null)
            mPlusOneButton.initialize(getResources().getString(R.string.plus_one_button_url), PLUS_ONE_REQUEST_CODE);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (!VkHelper.CanUseVk())
            uiHelper.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (!VkHelper.CanUseVk())
            uiHelper.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        if (VkHelper.CanUseVk()) {
            VKUIHelper.onDestroy(this);
        }
        else {
            uiHelper.onDestroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The result goes to the active SDK first, so the restart check below runs after it on
        // either path.
        if (VkHelper.CanUseVk()) {
            VKUIHelper.onActivityResult(requestCode, resultCode, data);
        }
        else {
            uiHelper.onActivityResult(requestCode, resultCode, data, new FacebookDialog.Callback() {
                @Override
                public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {

                }

                @Override
                public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
                }
            }
            );
        }
        // Restart the activity when request 9001 succeeds
        if (requestCode == 9001 && resultCode == RESULT_OK) {
            // Starting a new instance of the same class and then finishing replaces this activity
            // with a fresh one.
            startActivity(new Intent(this, getClass()));
            finish();
        }
	}
}
