package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the JPush SDK's JPushInterface (push is not rebuilt): init gives this install a
 * registration id, kept in its own preferences file; before init the id is empty. No messages
 * are pushed.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY = "registrationID";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!prefs.contains(KEY)) {
            prefs.edit().putString(KEY, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
