// Stand-in for the VK SDK's captcha dialog: the stand-in service never asks for a captcha, so
// there is nothing to show.
package com.vk.sdk.dialogs;

import com.vk.sdk.api.VKError;

public class VKCaptchaDialog {
	public VKCaptchaDialog(VKError captchaError) {
	}

	public void show() {
	}
}
