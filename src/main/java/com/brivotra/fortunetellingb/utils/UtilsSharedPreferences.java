/*
 * Stores and reads single values in one private preferences file. On write the typed
 * SharedPreferences call is chosen by the runtime class of the value, and on read by the class of
 * the default. A key must be read back with a default of the type it was stored as.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 名称：本地数据存储（全应用共用一个文件）
 */
public class UtilsSharedPreferences {

    private static final String FILE_NAME = "fortunetellingb_data";

    //按值的类型保存，其他类型存为文本
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other value, a Double or null included, is stored as its String.valueOf text:
            // 1.5d becomes "1.5" and null becomes "null".
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    //按默认值的类型读取，未保存时返回默认值
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // The typed getters throw ClassCastException when the key holds another type, for example
        // reading an Integer key with a String default.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default becomes the text "null", which is then what an unsaved key returns.
        return sp.getString(key, String.valueOf(defaultObject));
    }
}
