/*
 * Posts a message to the user's VK wall through the VK SDK share dialog. PostMessage initialises
 * the SDK with a listener, wakes an existing session or requests authorization, and then opens the
 * dialog through PostMessageVk. The listener's token callbacks open it as well. Static state
 * shared across calls blocks a new post while one is in progress and skips any message whose hash
 * code is already recorded as posted.
 */
package andrei.brusentcov.myframework.social;

import andrei.brusentcov.common.android.localisation.LanguageCodes;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKSdk;
import com.vk.sdk.VKSdkListener;
import com.vk.sdk.api.VKError;
import com.vk.sdk.dialogs.VKCaptchaDialog;
import com.vk.sdk.dialogs.VKShareDialog;

import java.util.ArrayList;

public class VkHelper
{
    /**
     * Hash codes of messages whose share completed, added only in onVkShareComplete, so any text
     * with an equal hash code counts as already posted.
     */
    private static ArrayList<Integer> postedMessages = new ArrayList<>();
    /**
     * Set when PostMessage starts and cleared only by the dialog's complete or cancel callbacks,
     * so calls made while it is true do nothing.
     */
    private static boolean inProgress = false;

    /**
     * Permissions requested whenever authorization is asked for, including after a token expires.
     */
    private static final String[] sMyScope = new String[]{
            "wall",
            "nohttps"
    };

    public static boolean CanUseVk()
    {
    	// A phone language code such as "ru" selects VK, while one such as "en" falls through to
    	// Facebook in SocialActivity.
    	return LanguageCodes.GetPhoneLanguage().startsWith("ru");
    }

    public static void PostMessage(final FragmentActivity activity, final String message, final String url, String appID)
    {
        // message must not be null, because its hash code is taken here before anything else.
        if (!postedMessages.contains(message.hashCode()) && !inProgress) {
            inProgress = true;
            VKSdkListener sdkListener = new VKSdkListener() {
                @Override
                public void onCaptchaError(VKError captchaError) {
                    new VKCaptchaDialog(captchaError).show();
                }


                @Override
                public void onTokenExpired(VKAccessToken expiredToken) {
                    VKSdk.authorize(sMyScope);
                }

                @Override
                public void onAccessDenied(VKError authorizationError) {
                }

                @Override
                public void onReceiveNewToken(VKAccessToken newToken) {
                    PostMessageVk(activity, message, url);
                }

                @Override
                public void onAcceptUserToken(VKAccessToken token) {
                    PostMessageVk(activity, message, url);
                }
            };

            VKSdk.initialize(sdkListener, appID);
            // With a live session the dialog opens at once. Otherwise authorization is requested
            // and the dialog is still opened straight away, and the token callbacks may reach
            // PostMessageVk again.
            if (VKSdk.wakeUpSession()) {
                PostMessageVk(activity, message, url);
            } else {
                VKSdk.authorize(sMyScope);
                VKSdk.wakeUpSession();
                PostMessageVk(activity, message, url);
            }
        }
    }

    private static void PostMessageVk(final FragmentActivity activity, final String message, final String url)
    {
        final String VK_SHARE_DIALOG_TAG = "VK_SHARE_DIALOG";
        // The lookup by tag keeps a second dialog from opening when both the direct call and a
        // token callback get here.
        VKShareDialog vkExistingShareDialog = (VKShareDialog) activity.getSupportFragmentManager().findFragmentByTag(VK_SHARE_DIALOG_TAG);
        if (vkExistingShareDialog == null) {
            final VKShareDialog dialogue = new VKShareDialog();
            dialogue.setText(message)
                    .setAttachmentLink("Проверка зрения", url)
                    .setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                        @Override
                        public void onVkShareComplete(int postID) {
                            // Recording the hash before clearing inProgress makes later calls with
                            // the same text do nothing.
                            postedMessages.add(message.hashCode());
                            inProgress = false;
                            Toast.makeText(activity, "Запись добавлена на вашу страницу", Toast.LENGTH_LONG).show();
                            dialogue.dismiss();
                        }

                        @Override
                        public void onVkShareCancel() {
                            // A cancel frees the helper for another attempt but records nothing,
                            // so the same message can be posted later.
                            inProgress = false;
                        }
                    });
            dialogue.show(activity.getSupportFragmentManager(), VK_SHARE_DIALOG_TAG);
        }
    }
}
