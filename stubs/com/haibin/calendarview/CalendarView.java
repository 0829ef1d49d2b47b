package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for CalendarView (com.haibin:calendarview): a month grid. A tap on a day selects it
 * and reports it; days outside the range are greyed and reported as out of range. scrollToPre
 * and scrollToNext page by month, or by year while the year layout (the twelve months of one
 * year) is shown; picking a month there closes it and shows that month. Paging reports the new
 * month and year and selects nothing. The current day is today.
 */
public class CalendarView extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT = Color.parseColor("#333333");
    private static final int TODAY = Color.parseColor("#E53935");
    private static final int OUT_OF_RANGE = Color.parseColor("#BBBBBB");

    private final Calendar today;
    private int minYear = 1900, minMonth = 1, minDay = 1, maxYear = 2099, maxMonth = 12, maxDay = 31;
    private int year;
    private int month;
    private Calendar selected;
    private boolean yearLayoutVisible;
    private OnYearChangeListener yearChangeListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attrs only reach LinearLayout, so colours and range come from the fixed values above and
     * from setRange; the real view reads them, for example min_year and max_year, from its XML
     * attributes.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        year = today.getYear();
        month = today.getMonth();
        selected = today;
        render();
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        this.minYear = minYear;
        this.minMonth = minMonth;
        this.minDay = minDay;
        this.maxYear = maxYear;
        this.maxMonth = maxMonth;
        this.maxDay = maxDay;
        render();
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayoutVisible;
    }

    /**
     * The year argument is ignored, and the year layout opens at the year being shown; the real
     * view scrolls its year layout to the given year.
     */
    public void showYearSelectLayout(int year) {
        yearLayoutVisible = true;
        showMonth(year, month);
    }

    public void scrollToNext() {
        if (yearLayoutVisible) {
            showMonth(year + 1, month);
        } else {
            showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1);
        }
    }

    public void scrollToPre() {
        if (yearLayoutVisible) {
            showMonth(year - 1, month);
        } else {
            showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1);
        }
    }

    // Shows the month (or, in the year layout, the year) when it lies in the range, and reports
    // what changed: the year first, then the month.
    private void showMonth(int newYear, int newMonth) {
        if (yearLayoutVisible ? newYear < minYear || newYear > maxYear : !monthInRange(newYear, newMonth)) {
            render();
            return;
        }
        boolean yearChanged = newYear != year;
        boolean monthChanged = yearChanged || newMonth != month;
        year = newYear;
        month = newMonth;
        render();
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        // Paging here selects no day and never calls onCalendarSelect, while the real view in its
        // default select mode selects a day of the new month and reports it with isClick false.
        if (monthChanged && !yearLayoutVisible && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private static int key(int y, int m, int d) {
        return y * 10000 + m * 100 + d;
    }

    private boolean monthInRange(int y, int m) {
        return key(y, m, 31) >= key(minYear, minMonth, minDay) && key(y, m, 1) <= key(maxYear, maxMonth, maxDay);
    }

    private boolean inRange(int y, int m, int d) {
        int k = key(y, m, d);
        return k >= key(minYear, minMonth, minDay) && k <= key(maxYear, maxMonth, maxDay);
    }

    private void render() {
        removeAllViews();
        if (yearLayoutVisible) {
            renderYear();
        } else {
            renderMonth();
        }
    }

    private void renderMonth() {
        LinearLayout row = addRow();
        for (String name : WEEK) {
            addCell(row, name, TEXT);
        }
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        row = addRow();
        for (int i = 0; i < blanks; i++) {
            addCell(row, "", TEXT);
        }
        for (int d = 1; d <= days; d++) {
            if (row.getChildCount() == 7) {
                row = addRow();
            }
            final Calendar day = new Calendar(year, month, d);
            boolean isToday = key(year, month, d) == key(today.getYear(), today.getMonth(), today.getDay());
            boolean inRange = inRange(year, month, d);
            TextView cell = addCell(row, String.valueOf(d), inRange ? (isToday ? TODAY : TEXT) : OUT_OF_RANGE);
            if (isToday) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (selected != null && key(year, month, d) == key(selected.getYear(), selected.getMonth(), selected.getDay())) {
                cell.setBackgroundColor(TODAY);
                cell.setTextColor(Color.WHITE);
            }
            cell.setOnClickListener(v -> onDayClick(day, inRange));
        }
        while (row.getChildCount() < 7) {
            addCell(row, "", TEXT);
        }
    }

    private void onDayClick(Calendar day, boolean inRange) {
        if (!inRange) {
            if (calendarSelectListener != null) {
                calendarSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        selected = day;
        render();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(day, true);
        }
    }

    private void renderYear() {
        addCell(addRow(), year + "年", TEXT);
        LinearLayout row = null;
        for (int m = 1; m <= 12; m++) {
            if (m % 3 == 1) {
                row = addRow();
            }
            final int pick = m;
            boolean inRange = monthInRange(year, m);
            TextView cell = addCell(row, m + "月", inRange ? TEXT : OUT_OF_RANGE);
            if (inRange) {
                cell.setOnClickListener(v -> {
                    yearLayoutVisible = false;
                    month = pick;
                    render();
                    if (monthChangeListener != null) {
                        monthChangeListener.onMonthChange(year, month);
                    }
                });
            }
        }
    }

    private LinearLayout addRow() {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (40 * getResources().getDisplayMetrics().density)));
        return row;
    }

    private TextView addCell(LinearLayout row, String text, int color) {
        TextView cell = new TextView(getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setText(text);
        cell.setTextColor(color);
        row.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return cell;
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
