// Stand-in for the VK SDK's sign-in service: no VK account is on this device, so there is never
// a session to wake and a sign-in request is only kept.
package com.vk.sdk;

public class VKSdk {
	static VKSdkListener listener;
	static String appId;
	static String[] requestedScope;

	public static void initialize(VKSdkListener sdkListener, String appId) {
		listener = sdkListener;
		VKSdk.appId = appId;
	}

	public static boolean wakeUpSession() {
		return false;
	}

	public static void authorize(String... scope) {
		requestedScope = scope;
	}
}
