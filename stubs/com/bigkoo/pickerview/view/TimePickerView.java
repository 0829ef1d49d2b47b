package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;

import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for Android-PickerView's (com.contrarywind:Android-PickerView 4.x) TimePickerView:
 * show() opens a dialog with one wheel for each picked field (year, month, day, hour, minute,
 * second), starting at now; confirming calls onTimeSelect with that time. Fields not picked are
 * 0 for hour, minute and second. In lunar mode year, month (leap months too) and day are lunar
 * and are turned into the solar date by the lunar library.
 */
public class TimePickerView {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final boolean lunar;
    private final String[] labels;
    private final boolean dialog;
    private final String title;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private List<LunarMonth> lunarMonths;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, boolean lunar,
                          String[] labels, boolean dialog, String title) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.lunar = lunar;
        this.labels = labels;
        this.dialog = dialog;
        this.title = title;
    }

    public void show() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        Calendar now = Calendar.getInstance();
        int[] start = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), now.get(Calendar.SECOND)};
        if (lunar) {
            Lunar today = Lunar.fromDate(now.getTime());
            start[0] = today.getYear();
            start[1] = today.getMonth();
            start[2] = today.getDay();
        }
        // The year wheel is fixed at 1900 to 2100 and always starts at now; the real builder can
        // change both with setRangDate and setDate.
        int[] max = {2100, 12, 31, 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            wheels[i] = new NumberPicker(context);
            wheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheels[i].setMinValue(i == 0 ? 1900 : i < 3 ? 1 : 0);
            wheels[i].setMaxValue(max[i]);
            wheels[i].setValue(start[i]);
            if (type[i]) {
                row.addView(wheels[i]);
                TextView label = new TextView(context);
                label.setText(labels[i]);
                row.addView(label);
            }
        }
        if (lunar) {
            updateMonths(start[1]);
        }
        wheels[0].setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (lunar) {
                updateMonths(lunarMonths.get(wheels[1].getValue()).getMonth());
            }
            updateDays();
        });
        wheels[1].setOnValueChangedListener((picker, oldValue, newValue) -> updateDays());
        updateDays();

        AlertDialog alert = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> listener.onTimeSelect(pickedTime().getTime(), row))
                .create();
        // When not in dialog mode this stub still shows an AlertDialog, only moved to the bottom
        // of its window, while the real library attaches the picker to the activity's decor view
        // instead of using a dialog.
        if (!dialog) {
            alert.getWindow().setGravity(Gravity.BOTTOM);
        }
        alert.show();
    }

    // Lunar mode: the month wheel lists the months of the chosen lunar year and stays on the
    // month numbered month (a leap month falls back to the ordinary one of that number).
    private void updateMonths(int month) {
        lunarMonths = LunarYear.fromYear(wheels[0].getValue()).getMonthsInYear();
        String[] names = new String[lunarMonths.size()];
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            LunarMonth m = lunarMonths.get(i);
            names[i] = (m.isLeap() ? "闰" : "") + Math.abs(m.getMonth());
            if (m.getMonth() == month || (m.getMonth() == Math.abs(month) && lunarMonths.get(index).getMonth() != month)) {
                index = i;
            }
        }
        setRange(wheels[1], 0, names.length - 1, names);
        wheels[1].setValue(index);
    }

    private void updateDays() {
        int days;
        if (lunar) {
            days = lunarMonths.get(wheels[1].getValue()).getDayCount();
        } else {
            Calendar first = Calendar.getInstance();
            first.clear();
            first.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
            days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        setRange(wheels[2], 1, days, null);
    }

    private static void setRange(NumberPicker wheel, int min, int max, String[] names) {
        int value = wheel.getValue();
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.max(min, Math.min(max, value)));
    }

    private Calendar pickedTime() {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = type[i] || i < 3 ? wheels[i].getValue() : 0;
        }
        if (lunar) {
            Solar solar = Lunar.fromYmd(v[0], lunarMonths.get(v[1]).getMonth(), v[2]).getSolar();
            v[0] = solar.getYear();
            v[1] = solar.getMonth();
            v[2] = solar.getDay();
        }
        Calendar time = Calendar.getInstance();
        time.clear();
        time.set(v[0], v[1] - 1, v[2], v[3], v[4], v[5]);
        return time;
    }
}
