/*
 * Shows a plain system toast through a single shared instance that is created on first use.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 名称：提示工具
 */
public class UtilsToast {

    public static UtilsToast getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final UtilsToast INSTANCE = new UtilsToast();
    }

    /**
     * duration 为 Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG；调用处最后一个参数都是 0，不使用。
     */
    public void showToast(Context context, String message, int duration, int type) {
        // The toast is built and shown at once, so calls must come from a thread with a Looper,
        // normally the main thread.
        Toast.makeText(context, message, duration).show();
    }
}
