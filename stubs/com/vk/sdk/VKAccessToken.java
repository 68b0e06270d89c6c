// Stand-in for the VK SDK's access token (no VK account is signed in here).
package com.vk.sdk;

public class VKAccessToken {
}
