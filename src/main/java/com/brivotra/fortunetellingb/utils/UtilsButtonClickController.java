/*
 * Throttles taps across the app. One shared instance remembers when it last let a tap through and
 * refuses any tap that comes within the minimum delay of it, on any button.
 */
package com.brivotra.fortunetellingb.utils;

import android.os.SystemClock;

/**
 * 名称：防止频繁点击
 */
public class UtilsButtonClickController {

    //两次点击的最短间隔
    private static final long MIN_CLICK_DELAY_TIME = 500;
    //首次点击总是允许
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    public static UtilsButtonClickController getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final UtilsButtonClickController INSTANCE = new UtilsButtonClickController();
    }

    /**
     * 返回 true 表示允许这次点击；距上次允许的点击不足间隔时返回 false。
     */
    public boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Example: a tap is allowed at 1000 ms. A tap at 1300 gives 300, under 500, so it is
        // refused and lastClickTime stays 1000. A tap at 1500 gives exactly 500 and passes.
        // elapsedRealtime ignores wall-clock changes.
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
