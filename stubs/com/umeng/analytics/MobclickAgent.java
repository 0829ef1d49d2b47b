package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's MobclickAgent (analytics are not rebuilt): records nothing.
 */
public class MobclickAgent {

    public enum PageMode {
        MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }
}
