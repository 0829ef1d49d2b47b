/*
 * Shows an almanac calendar screen: picking a date in the CalendarView fetches that day's entry
 * through RetrofitTool and fills the text views and four flexbox tag groups from the response.
 * onCreate binds the views with ButterKnife, sets up the toolbar and the date-header listeners,
 * loads the two frame images, shows the progress bar and requests the calendar's current day.
 * Requests run on the io scheduler and deliver on the main thread. Their Disposables collect in
 * mDisposables, which a new selection and onDestroy clear so that a late response never reaches
 * the views. The progress bar is shown before each request and hidden when a response or error
 * arrives.
 */
package com.brivotra.fortunetellingb.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyHuangDao;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ActivityHuangDao extends AppCompatActivity {
    @BindView(R.id.activityHuangDao_NestedScrollView)
    NestedScrollView activityHuangDaoNestedScrollView;
    @BindView(R.id.activityHuangDao_Toolbar)
    Toolbar activityHuangDaoToolbar;
    @BindView(R.id.activityHuangDao_CurrentDate)
    TextView activityHuangDaoCurrentDate;
    @BindView(R.id.activityHuangDao_Last)
    TextView activityHuangDaoLast;
    @BindView(R.id.activityHuangDao_Next)
    TextView activityHuangDaoNext;
    @BindView(R.id.activityHuangDao_CalendarView)
    CalendarView activityHuangDaoCalendarView;
    @BindView(R.id.activityHuangDao_SuiCiA)
    TextView activityHuangDaoSuiCiA;
    @BindView(R.id.activityHuangDao_ShengXiao)
    TextView activityHuangDaoShengXiao;
    @BindView(R.id.activityHuangDao_NongLi)
    TextView activityHuangDaoNongLi;
    @BindView(R.id.activityHuangDao_YangLi)
    TextView activityHuangDaoYangLi;
    @BindView(R.id.activityHuangDao_SuiCiBC)
    TextView activityHuangDaoSuiCiBC;
    @BindView(R.id.activityHuangDao_YiKuang)
    ImageView activityHuangDaoYiKuang;
    @BindView(R.id.activityHuangDao_JiKuang)
    ImageView activityHuangDaoJiKuang;
    @BindView(R.id.activityHuangDao_FlexYiText)
    FlexboxLayout activityHuangDaoFlexYiText;
    @BindView(R.id.activityHuangDao_FlexYiRed)
    FlexboxLayout activityHuangDaoFlexYiRed;
    @BindView(R.id.activityHeHun_BackImgCommit)
    ImageView activityHeHunBackImgCommit;
    @BindView(R.id.activityHuangDao_FlexJiText)
    FlexboxLayout activityHuangDaoFlexJiText;
    @BindView(R.id.activityHuangDao_FlexJiGreen)
    FlexboxLayout activityHuangDaoFlexJiGreen;
    @BindView(R.id.activityHuangDao_WuXing)
    TextView activityHuangDaoWuXing;
    @BindView(R.id.activityHuangDao_Chong)
    TextView activityHuangDaoChong;
    @BindView(R.id.activityHuangDao_Sha)
    TextView activityHuangDaoSha;
    @BindView(R.id.activityHuangDao_ProgressBar)
    ProgressBar activityHuangDaoProgressBar;
    /**
     * Returned by ButterKnife.bind in onCreate. Its unbind in onDestroy nulls every bound view
     * field, so no field may be used after that.
     */
    private Unbinder mUnBinder;
    /**
     * Holds the subscription of each running request, added in onSubscribe, so that date selection
     * and onDestroy can cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_huangdao);
        // Must run right after setContentView and before the setup calls below, since they read
        // bound fields that are null until binding.
        mUnBinder = ButterKnife.bind(this);
        setToolBar();
        setDatePicker();
        setBottomDatas();

        // The bar is hidden in onNext, in both the success and the failure branch, and in onError.
        activityHuangDaoProgressBar.setVisibility(View.VISIBLE);
        // The first request uses the calendar's current year, month and day; later requests come
        // only from onCalendarSelect.
        getHuangDaoData(activityHuangDaoCalendarView.getCurYear(),
                activityHuangDaoCalendarView.getCurMonth(),
                activityHuangDaoCalendarView.getCurDay());
    }

    /**
     * Loads the two frame images for the yi and ji sections through UtilsGlide, once per screen.
     */
    private void setBottomDatas() {
        UtilsGlide.getInstance().setImage(ActivityHuangDao.this, R.mipmap.huangdao_yi_kuang, activityHuangDaoYiKuang, "");
        UtilsGlide.getInstance().setImage(ActivityHuangDao.this, R.mipmap.huangdao_ji_kuang, activityHuangDaoJiKuang, "");
    }

    //黄道日历网络请求
    public void getHuangDaoData(int year, int month, int day) {
        // Year, month and day are sent as plain decimal strings with no zero padding, so month 3
        // and day 5 become "3" and "5".
        RetrofitTool.getHongYinInstance().getHuangDaoData("YOUR_HUANGDAO_APP_KEY", "YOUR_HUANGDAO_SIGN",
                String.valueOf(year), String.valueOf(month), String.valueOf(day))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyHuangDao>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here is what lets a later clear() in onCalendarSelect or
                        // onDestroy dispose this request.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyHuangDao result) {
                        // Only a msg of exactly "ok" counts as success. Any other msg shows the
                        // failure toast and leaves the previous day's values on screen.
                        if (result.getMsg().equals("ok")) {
                            // The suici list is read by index: element 0 fills SuiCiA, and
                            // elements 1 and 2 are joined by one space into SuiCiBC.
                            activityHuangDaoSuiCiA.setText(result.getResult().getSuici().get(0));//岁次
                            activityHuangDaoSuiCiBC.setText(result.getResult().getSuici().get(1) + " " + result.getResult().getSuici().get(2));//岁次
                            activityHuangDaoShengXiao.setText(result.getResult().getShengxiao() + "年");//生肖年
                            activityHuangDaoNongLi.setText(result.getResult().getNongli());//农历日期
                            activityHuangDaoYangLi.setText(result.getResult().getYangli());//阳历日期

                            // yi and ji arrive as lists and become one tag per element. The two
                            // god fields below are single strings split into tags.
                            setYiRed(result.getResult().getYi());//宜
                            setJiGreen(result.getResult().getJi());//忌

                            // Splitting on a single space turns "a b" into two tags, while two
                            // spaces in a row produce an empty tag between them.
                            setYiText(String.valueOf(result.getResult().getJishenyiqu()).split(" "));//吉
                            setJiText(String.valueOf(result.getResult().getXiongshen()).split(" "));//凶

                            activityHuangDaoWuXing.setText(result.getResult().getWuxing());//五行
                            activityHuangDaoChong.setText(result.getResult().getChong());//冲
                            activityHuangDaoSha.setText(result.getResult().getSha());//煞

                        } else {
                            UtilsToast.getInstance().showToast(ActivityHuangDao.this, "获取黄道日历失败", Toast.LENGTH_SHORT, 0);
                        }
                        // Reached after both branches, so the bar is hidden whether or not msg was
                        // "ok".
                        activityHuangDaoProgressBar.setVisibility(View.GONE);
                    }

                    // Removes the previous date's tags first so they don't pile up. Inflating with
                    // the parent but attachToRoot false gives the view Flexbox layout params
                    // without adding it yet; the size is then forced to wrap content before
                    // addView.
                    private void setJiText(String[] split) {
                        activityHuangDaoFlexJiText.removeAllViews();
                        for (int i = 0; i < split.length; i++) {
                            View view = LayoutInflater.from(ActivityHuangDao.this).inflate(R.layout.layout_huangdao_text
                                    , activityHuangDaoFlexJiText, false);
                            TextView label = view.findViewById(R.id.layoutHuangDaoText);
                            label.setText(split[i]);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(layoutParams);
                            activityHuangDaoFlexJiText.addView(view);
                        }
                    }

                    // Same steps as setJiText, filling the yi text group from the split jishenyiqu
                    // string.
                    private void setYiText(String[] split) {
                        activityHuangDaoFlexYiText.removeAllViews();
                        for (int i = 0; i < split.length; i++) {
                            View view = LayoutInflater.from(ActivityHuangDao.this).inflate(R.layout.layout_huangdao_text
                                    , activityHuangDaoFlexYiText, false);
                            TextView label = view.findViewById(R.id.layoutHuangDaoText);
                            label.setText(split[i]);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(layoutParams);
                            activityHuangDaoFlexYiText.addView(view);
                        }
                    }

                    // Uses the green tag layout but looks the label up by the id
                    // layoutHuangDaoRed, the same id the red layout uses. An empty list just
                    // leaves the group cleared.
                    private void setJiGreen(List<String> labels) {
                        activityHuangDaoFlexJiGreen.removeAllViews();
                        for (String label : labels) {
                            View view = LayoutInflater.from(ActivityHuangDao.this).inflate(R.layout.layout_huangdao_green
                                    , activityHuangDaoFlexJiGreen, false);
                            TextView textView = view.findViewById(R.id.layoutHuangDaoRed);
                            textView.setText(label);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(layoutParams);
                            activityHuangDaoFlexJiGreen.addView(view);
                        }
                    }

                    // Fills the yi group with red tags, one per list element, after removing the
                    // previous date's tags.
                    private void setYiRed(List<String> labels) {
                        activityHuangDaoFlexYiRed.removeAllViews();
                        for (String label : labels) {
                            View view = LayoutInflater.from(ActivityHuangDao.this).inflate(R.layout.layout_huangdao_red
                                    , activityHuangDaoFlexYiRed, false);
                            TextView textView = view.findViewById(R.id.layoutHuangDaoRed);
                            textView.setText(label);
                            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            view.setLayoutParams(layoutParams);
                            activityHuangDaoFlexYiRed.addView(view);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows the same toast as a non-"ok" msg and
                        // keeps the previous data displayed.
                        UtilsToast.getInstance().showToast(ActivityHuangDao.this, "获取黄道日历失败", Toast.LENGTH_SHORT, 0);
                        activityHuangDaoProgressBar.setVisibility(View.GONE);
                    }

                    // Nothing to do here, because the bar is already hidden in onNext or onError.
                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * The header text is year+年+month+月+day+日 with no padding, so month 3 and day 5 show as 3月5日.
     */
    private void setDatePicker() {
        activityHuangDaoLast.setText("<   ");
        activityHuangDaoNext.setText("   >");
        activityHuangDaoCurrentDate.setText(String.valueOf(activityHuangDaoCalendarView.getCurYear()) + "年"
                + String.valueOf(activityHuangDaoCalendarView.getCurMonth()) + "月"
                + String.valueOf(activityHuangDaoCalendarView.getCurDay()) + "日");

        //年份变化
        activityHuangDaoCalendarView.setOnYearChangeListener(new CalendarView.OnYearChangeListener() {
            @Override
            public void onYearChange(int year) {
                // Changes the header to the year alone, and only while the year-select grid is
                // showing.
                if (activityHuangDaoCalendarView.isYearSelectLayoutVisible()) {
                    activityHuangDaoCurrentDate.setText(year + "年");
                }
            }
        });

        //月份变化
        activityHuangDaoCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                // Always shows day 1 of the new month, whatever day was selected, and starts no
                // request. Only a selection fetches data.
                activityHuangDaoCurrentDate.setText(String.valueOf(year)
                        + "年" + String.valueOf(month) + "月"
                        + String.valueOf(1) + "日");
            }
        });

        //日历选择
        activityHuangDaoCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            // Out-of-range picks are ignored: the header and the data are left unchanged.
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                activityHuangDaoCurrentDate.setText(String.valueOf(calendar.getYear())
                        + "年" + String.valueOf(calendar.getMonth()) + "月"
                        + String.valueOf(calendar.getDay()) + "日");

                // Every selection starts a new request and cancels the one still running.
                activityHuangDaoProgressBar.setVisibility(View.VISIBLE);
                // clear() rather than dispose() keeps the container open, so the next request's
                // onSubscribe can still add to it.
                mDisposables.clear();
                getHuangDaoData(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            }
        });
    }

    private void setToolBar() {
        // setStatusBarColor exists from API 21 onward, and the status bar color is drawn only
        // while the system-bar-backgrounds flag is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_huangdao));
        }
        // setSupportActionBar must come first, because getSupportActionBar returns the action bar
        // built from this Toolbar.
        setSupportActionBar(activityHuangDaoToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //点击返回按钮
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setToolBar. Tapping it closes the screen,
        // and the event still goes to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending requests before unbind nulls the view fields, so no callback can write
        // to a cleared field.
        mDisposables.clear();
        mUnBinder.unbind();
    }

    /**
     * The three header views reach this method through the click listeners set in
     * ActivityHuangDao_ViewBinding, which pass the clicked view.
     */
    @OnClick({R.id.activityHuangDao_CurrentDate, R.id.activityHuangDao_Last, R.id.activityHuangDao_Next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityHuangDao_CurrentDate:
                // With the year grid open, a tap only rewrites the header to the current year and
                // does not close the grid. Otherwise it opens the grid at the current year.
                if (activityHuangDaoCalendarView.isYearSelectLayoutVisible()) {
                    activityHuangDaoCurrentDate.setText(String.valueOf(activityHuangDaoCalendarView.getCurYear()) + "年");
                } else {
                    activityHuangDaoCalendarView.showYearSelectLayout(activityHuangDaoCalendarView.getCurYear());
                }
                break;
            case R.id.activityHuangDao_Last:
                // Last and Next scroll the calendar one page back or forward. The header is
                // updated by the calendar listeners, not here.
                activityHuangDaoCalendarView.scrollToPre();
                break;
            case R.id.activityHuangDao_Next:
                activityHuangDaoCalendarView.scrollToNext();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the onPause call below so the analytics agent can track when this screen is
        // in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
