package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView 4.x)
 * OnTimeSelectListener: called with the picked time when the picker is confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
