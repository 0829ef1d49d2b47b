/*
 * Shows a dialog for picking a birth date and hour, and posts each pick on the default EventBus as
 * an EntiyBirthDayA. The event carries a string of year-month-day, a space, the hour and the
 * suffix "help". onCreate wires a CalendarView limited to a date range, a 上午/下午 RadioGroup and
 * twelve hour tiles, then seeds today's date and posts a first event with hour 00. All listeners
 * read and write the shared mY, mM, mD, mH and mNum fields, so the last change to date, half-day
 * or hour is combined with whatever the others already hold. showADDialog opens it and then widens
 * its window.
 */
package com.brivotra.fortunetellingb.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.flexbox.FlexboxLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.entiy.EntiyBirthDayA;
import com.brivotra.fortunetellingb.utils.UtilsToast;

import org.greenrobot.eventbus.EventBus;

/**
 * 名称：自定义弹窗
 */
public class DilogCalendar extends Dialog implements View.OnClickListener {

    /**
     * Used to inflate the hour tiles and, in showADDialog, cast to Activity to read the display,
     * so it must be an Activity.
     */
    private Context mContext;

    private CalendarView activityHuangDaoCalendarView;
    private TextView activityHuangDaoLast;
    private TextView activityHuangDaoCurrentDate;
    private TextView activityHuangDaoNext;
    private TextView activityHuangDaodismiss;

    //上午下午
    private RadioGroup layoutCanlendarViewGroup;
    private FlexboxLayout layoutCanlendarViewFlexBoxLayout;

    /**
     * Chosen hour as an unpadded decimal string, empty until an hour tile is tapped; the half-day
     * switch and the close control do nothing useful while it is empty.
     */
    private String mH="";
    /**
     * Year, month and day are kept unpadded, so a month of 3 appears as "3" in the posted string.
     */
    private String mY="";
    private String mM="";
    private String mD="";
    /**
     * Hour offset set by the 上午/下午 group: 0 or 12, added to the tapped tile's hour (12点 as 0).
     */
    private int mNum=0;

    public DilogCalendar(Context context) {
        super(context, R.style.ADDialogStyle);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉Dialog标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setWindowAnimations(R.style.style_dialog);
        setContentView(R.layout.layout_calendar);

        activityHuangDaoCalendarView = findViewById(R.id.activityHuangDao_CalendarView);
        activityHuangDaoLast = findViewById(R.id.activityHuangDao_Last);
        activityHuangDaoCurrentDate = findViewById(R.id.activityHuangDao_CurrentDate);
        activityHuangDaoNext = findViewById(R.id.activityHuangDao_Next);
        activityHuangDaodismiss = findViewById(R.id.activityHuangDao_dismiss);


        layoutCanlendarViewGroup = findViewById(R.id.layoutCanlendarView_Group);
        layoutCanlendarViewFlexBoxLayout = findViewById(R.id.layoutCanlendarView_FlexBoxLayout);
        layoutCanlendarViewGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Re-applies the new half-day to an hour already chosen: the stored hour is folded
                // back to 0–11 and the new offset added, so "15" becomes "3" under 上午 and "3"
                // becomes "15" under 下午.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.layoutCanlendarView_ShangWu:
                        mNum=0;
                        // With no hour chosen yet, the switch only records the offset, which the
                        // next tile tap then uses.
                        if (mY.equals("")||mM.equals("")||mD.equals("")||mH.equals("")){

                        }else {
                            mH=String.valueOf(Integer.parseInt(mH)%12+mNum);
                            // This path posts the hour without a leading zero, e.g. "3help",
                            // whereas the tile handler posts "03help".
                            EventBus.getDefault().post(new EntiyBirthDayA(mY+"-"+mM+"-"+mD+" "+mH+"help"));
                            dismiss();
                        }
                        break;
                    case R.id.layoutCanlendarView_XiaWu:
                        mNum=12;
                        if (mY.equals("")||mM.equals("")||mD.equals("")||mH.equals("")){

                        }else {
                            mH=String.valueOf(Integer.parseInt(mH)%12+mNum);
                            EventBus.getDefault().post(new EntiyBirthDayA(mY+"-"+mM+"-"+mD+" "+mH+"help"));
                            dismiss();
                        }
                        break;

                }
            }
        });
        // Twelve tiles labelled 1点 to 12点. With the offset, a tap gives hour 0–11 under 上午 or
        // 12–23 under 下午 (12点 counts as 0).
        for (int i = 1; i < 13; i++) {
            View view;
            view= LayoutInflater.from(mContext).inflate(R.layout.layout_huangdao_text, layoutCanlendarViewFlexBoxLayout,false);
            TextView hourText=view.findViewById(R.id.layoutHuangDaoText);

            hourText.setText(String.valueOf(i)+"点");

            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Each tile is a seventh of MainApplication's FACILITYWIDTH wide and only as tall as
            // its text.
            params.width = MainApplication.getInstance().FACILITYWIDTH / 7;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(params);

            // Effectively final copy of the loop counter so the click listener can capture which
            // tile it belongs to.
            final int finalI = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The hour is stored even if the date check below fails. Examples: 12点 under
                    // 下午 gives 12%12+12 = 12, and 3点 under 上午 gives 3%12+0 = 3.
                    mH=String.valueOf(finalI%12+mNum);

                    if (mY.equals("")||mM.equals("")||mD.equals("")){

                    }else {
                        // Hours below 10 get a leading zero, so this path always sends two hour
                        // digits: 3 posts as "03help" and 15 as "15help".
                        if (Integer.parseInt(mH) >= 10) {
                            EventBus.getDefault().post(new EntiyBirthDayA(mY + "-" + mM + "-" + mD + " " + mH + "help"));
                            dismiss();
                        } else {
                            EventBus.getDefault().post(new EntiyBirthDayA(mY + "-" + mM + "-" + mD + " 0" + mH + "help"));
                            dismiss();
                        }
                    }
                }
            });

            layoutCanlendarViewFlexBoxLayout.addView(view);
        }


        activityHuangDaoLast.setOnClickListener(this);
        activityHuangDaoCurrentDate.setOnClickListener(this);
        activityHuangDaoNext.setOnClickListener(this);
        activityHuangDaodismiss.setOnClickListener(this);

        // Limits selection to 1 January 1950 through 31 December of the current year.
        activityHuangDaoCalendarView.setRange(1950, 1, 1,
                activityHuangDaoCalendarView.getCurYear(),
                12, 31);

        activityHuangDaoLast.setText("<   ");
        activityHuangDaoNext.setText("   >");

        activityHuangDaoCurrentDate.setText(String.valueOf(activityHuangDaoCalendarView.getCurYear()) + "年"
                + String.valueOf(activityHuangDaoCalendarView.getCurMonth()) + "月"
                + String.valueOf(activityHuangDaoCalendarView.getCurDay()) + "日");

        // Seeds the date with today so an hour tap can post before any day is picked, then posts
        // that date with hour 00 as a starting value while the dialog is being created.
        mY=String.valueOf(activityHuangDaoCalendarView.getCurYear());
        mM=String.valueOf(activityHuangDaoCalendarView.getCurMonth());
        mD=String.valueOf(activityHuangDaoCalendarView.getCurDay());
        EventBus.getDefault().post(new EntiyBirthDayA(mY+"-"+mM+"-"+mD+" 00help"));
        //监听年的变化
        activityHuangDaoCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // The header is relabelled only while the year grid is open; otherwise the month
                // and select listeners set it.
                if (activityHuangDaoCalendarView.isYearSelectLayoutVisible()) {
                    activityHuangDaoCurrentDate.setText(year + "年");
                }
            }
        });
        //监听月的变化
        activityHuangDaoCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // After paging, the header shows day 1 of the shown month rather than the selected
                // day.
                activityHuangDaoCurrentDate.setText(String.valueOf(year) + "年"
                        + String.valueOf(month) + "月"
                        + String.valueOf(1) + "日");
            }
        });
        //监听日历的变化
        activityHuangDaoCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // The picked date is stored before the hour check so a later tile tap or half-day
                // switch reuses it.
                mY=String.valueOf(calendar.getYear());
                mM=String.valueOf(calendar.getMonth());
                mD=String.valueOf(calendar.getDay());

                // Without an hour the date is still posted with hour 00 and the dialog stays open
                // with a prompt; once an hour exists, it posts the unpadded hour and closes.
                if (mH.equals("")){
                    UtilsToast.getInstance().showToast(mContext, "请选择出生时间，例如：上午,0点", Toast.LENGTH_SHORT, 0);
                    EventBus.getDefault().post(new EntiyBirthDayA(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()+" 00help"));
                }else {
                    EventBus.getDefault().post(new EntiyBirthDayA(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay()+" "+mH+"help"));
                    dismiss();
                }

                activityHuangDaoCurrentDate.setText(String.valueOf(calendar.getYear()) + "年"
                        + String.valueOf(calendar.getMonth()) + "月"
                        + String.valueOf(calendar.getDay()) + "日");
            }
        });
    }

    /**
     * 展示弹窗
     */
    public void showADDialog(DilogCalendar customDialogA) {
        // Touching outside the dialog does not close it.
        customDialogA.setCanceledOnTouchOutside(false);
        customDialogA.show();
        // The cast throws unless mContext is an Activity; only the width is changed, so the height
        // stays as the window already had it.
        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高

        WindowManager.LayoutParams p = customDialogA.getWindow().getAttributes();  //获取对话框当前的参数
        p.width = (int) (d.getWidth() * 0.9);    //宽度设置为屏幕的0.9

        customDialogA.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activityHuangDao_CurrentDate:
                // Tapping the header while the year grid is open only resets its text to the
                // current year; otherwise it opens the year grid at the current year.
                if (activityHuangDaoCalendarView.isYearSelectLayoutVisible()) {
                    activityHuangDaoCurrentDate.setText(activityHuangDaoCalendarView.getCurYear() + "年");
                    return;
                }
                activityHuangDaoCalendarView.showYearSelectLayout(activityHuangDaoCalendarView.getCurYear());
                break;
            case R.id.activityHuangDao_Next:
                // The arrow labels page the calendar forward and back through the library's own
                // scroll calls.
                activityHuangDaoCalendarView.scrollToNext();
                break;
            case R.id.activityHuangDao_Last:
                activityHuangDaoCalendarView.scrollToPre();
                break;
            case R.id.activityHuangDao_dismiss:
                // The close control closes only once an hour exists, posting the stored date and
                // the unpadded hour just as the half-day handler does.
                if (mH.equals("")){
                    UtilsToast.getInstance().showToast(mContext, "请选择出生时间，例如：上午,0点", Toast.LENGTH_SHORT, 0);
                }else {
                    EventBus.getDefault().post(new EntiyBirthDayA(mY + "-" + mM + "-" + mD+" "+mH+"help"));
                    dismiss();
                }
                break;
        }
    }
}
