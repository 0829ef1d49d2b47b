package com.umeng.socialize;

/**
 * Stand-in for the Umeng share SDK's PlatformConfig (sharing is not rebuilt): does nothing.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
