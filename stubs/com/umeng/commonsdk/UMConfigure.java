package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for the Umeng SDK's UMConfigure (analytics are not rebuilt): does nothing.
 */
public class UMConfigure {

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
