/*
 * Reads the phone's own line number from a telephony service that is looked up once, in the
 * constructor.
 */
package com.brivotra.fortunetellingb.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 名称：读取本机号码（需要 READ_PHONE_STATE 权限）
 */
public class UtilsIMEI {

    private final TelephonyManager telephonyManager;

    public UtilsIMEI(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    //本机号码，读不到时为 null 或空
    public String getPhoneNumber() {
        // getLine1Number throws SecurityException when the required phone permission has not been
        // granted.
        return telephonyManager.getLine1Number();
    }
}
