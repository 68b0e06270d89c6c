// Stand-in for the VK SDK's sign-in service: no VK account is on this device, so there is never
// a session to wake and a sign-in request does nothing.
package com.vk.sdk;

public class VKSdk {
	public static void initialize(VKSdkListener sdkListener, String appId) {
	}

	public static boolean wakeUpSession() {
		return false;
	}

	public static void authorize(String... scope) {
	}
}
