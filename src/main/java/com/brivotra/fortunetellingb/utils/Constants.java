/*
 * Formats dates in two fixed patterns through one instance, which the holder class creates once,
 * on the first getInstance call.
 */
package com.brivotra.fortunetellingb.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 名称：时间格式
 */
public class Constants {

    public static Constants getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final Constants INSTANCE = new Constants();
    }

    //显示用：弹窗按下标截取年、月、日、时
    public String getTime(Date date) {
        // A new formatter is built on each call, so no SimpleDateFormat is ever shared between
        // threads. A null date throws.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    //传值用：yyyy-MM-dd HH:mm
    public String getTimeData(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
