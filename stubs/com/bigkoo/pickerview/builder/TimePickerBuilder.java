package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView 4.x)
 * TimePickerBuilder: collects the picker's settings and builds the TimePickerView.
 */
public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private boolean[] type = {true, true, true, false, false, false};
    private boolean lunar;
    private String[] labels = {"", "", "", "", "", ""};
    private boolean dialog;
    private String title = "";

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Which of year, month, day, hour, minute and second are picked.
     */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    /**
     * true: the date is picked in the Chinese lunar calendar; the result is still the solar time.
     */
    public TimePickerBuilder setLunarCalendar(boolean lunar) {
        this.lunar = lunar;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        this.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /**
     * true: shown in the middle of the screen; false: at the bottom.
     */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, lunar, labels, dialog, title);
    }
}
