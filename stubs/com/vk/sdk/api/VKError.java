// Stand-in for the VK SDK's error report.
package com.vk.sdk.api;

public class VKError {
}
