/*
 * A fragment that shows the weekly fortune reading for one set of query values. After the views
 * are bound in onCreateView, initView fills the fixed row labels and makes the three star bars
 * display-only, and initData shows the spinner and starts getWeekYunShiData. That method posts the
 * values as JSON on an IO thread and handles the reply on the main thread. A successful reply
 * fills the two header texts, gives the RecyclerView an adapter with three per-day series, and
 * turns three totals into star counts through setRatingBar; any other outcome shows a toast.
 */
package com.brivotra.fortunetellingb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterYunShiWeek;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyWeekYunShi;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.SimpleRatingView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Shows the weekly fortune: two header lines, a horizontal per-day list, and three read-only star
 * ratings for ShiYe, CaiYun and YinYuan. All query values arrive once through the constructor (kept
 * in the arguments for a rebuilt page) and are sent when initData runs.
 */
public class FragmentYunShiWeek extends BaseFragment {
    /**
     * These fields are assigned by the generated binding in onCreateView and set back to null by
     * unbind in onDestroyView, so they are usable only while the view exists.
     */
    @BindView(R.id.layoutYunShiWeek_GongLi)
    TextView layoutYunShiWeekGongLi;
    @BindView(R.id.layoutYunShiWeek_NongLi)
    TextView layoutYunShiWeekNongLi;
    @BindView(R.id.activityYunShiWeek_FlexCaiYun)
    com.google.android.flexbox.FlexboxLayout activityYunShiWeekFlexCaiYun;
    @BindView(R.id.activityYunShiWeek_FlexYinYuan)
    com.google.android.flexbox.FlexboxLayout activityYunShiWeekFlexYinYuan;
    @BindView(R.id.activityYunShiWeek_FlexShiYe)
    com.google.android.flexbox.FlexboxLayout activityYunShiWeekFlexShiYe;
    @BindView(R.id.layoutYunShiWeek_StarShiye)
    XLHRatingBar layoutYunShiWeekStarShiye;
    @BindView(R.id.layoutYunShiWeek_StarCaiYun)
    XLHRatingBar layoutYunShiWeekStarCaiYun;
    @BindView(R.id.layoutYunShiWeek_StarYinYuan)
    XLHRatingBar layoutYunShiWeekStarYinYuan;
    @BindView(R.id.activityYunShiWeek_FlexWeek)
    FlexboxLayout activityYunShiWeekFlexWeek;
    @BindView(R.id.activityYunShiWeek_RecyclerView)
    RecyclerView activityYunShiWeekRecyclerView;
    @BindView(R.id.fragmentYunShiWeek_ProgressBar)
    ProgressBar fragmentYunShiWeekProgressBar;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it.
     */
    private Unbinder unbinder;
    /**
     * Row labels for the adapter, filled by initView: a header cell followed by Monday to Sunday.
     */
    private List<String> weekDays = new ArrayList<>();
    /**
     * The query values start empty and are replaced by the constructor and then again by onCreate.
     */
    private String birthday = "";
    private String birthHour = "";
    private String name = "";
    private String xingParam = "";
    private String genderParam = "";
    private String mDay="";

    public FragmentYunShiWeek(String birthday,String mDay, String birthHour, String name, String xingParam, String genderParam) {
        this.birthday = birthday;
        this.mDay=mDay;
        this.birthHour = birthHour;
        this.name = name;
        this.xingParam = xingParam;
        this.genderParam = genderParam;
        // 同时存入 arguments，系统重建页面时由 onCreate 取回
        Bundle arguments = new Bundle();
        // onCreate reads this array back by index, so the order birthday, mDay, birthHour, name,
        // xingParam, genderParam must stay the same in both places.
        arguments.putStringArray("data", new String[]{birthday, mDay, birthHour, name, xingParam, genderParam});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentYunShiWeek() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overwrites the fields even when the six-argument constructor has just set them, so the
        // arguments bundle is the one source of the query values.
        String[] data = getArguments().getStringArray("data");
        birthday = data[0];
        mDay = data[1];
        birthHour = data[2];
        name = data[3];
        xingParam = data[4];
        genderParam = data[5];
    }

    /**
     * 初始化列表
     */
    @Override
    protected void initView() {
        // Eight entries in total: index 0 is the header cell "运势：" and indexes 1 to 7 are the
        // seven weekdays.
        weekDays.add("运势：");
        weekDays.add("周一");
        weekDays.add("周二");
        weekDays.add("周三");
        weekDays.add("周四");
        weekDays.add("周五");
        weekDays.add("周六");
        weekDays.add("周日");
        //设置自定义星星视图
        layoutYunShiWeekStarShiye.setRatingView(new SimpleRatingView());
        layoutYunShiWeekStarCaiYun.setRatingView(new SimpleRatingView());
        layoutYunShiWeekStarYinYuan.setRatingView(new SimpleRatingView());
        // Disabled bars only display the rating that onNext sets; the user cannot change the
        // stars.
        layoutYunShiWeekStarYinYuan.setEnabled(false);
        layoutYunShiWeekStarCaiYun.setEnabled(false);
        layoutYunShiWeekStarShiye.setEnabled(false);

    }

    @Override
    protected void initData() {
        // The spinner stays visible until onNext hides it in both of its branches, or until
        // onError hides it.
        fragmentYunShiWeekProgressBar.setVisibility(View.VISIBLE);
        getWeekYunShiData();

    }

    private void getWeekYunShiData() {
        // The six values are joined as-is under the keys b, d, h, n, s and x.
        String  url = "http://203.0.113.10/api/yunshi/getWeekYun?b=" + birthday
                + "&d=" + mDay + "&h=" + birthHour
                + "&n=" + name + "&s=" + genderParam
                + "&x=" + xingParam;


        //组装包体信息
        RequestMingPan requestParam = new RequestMingPan();
        // The whole query string travels as the url field of the JSON body; the POST itself is
        // made by postWeekYunShi.
        requestParam.setUrl(url);
        //将实体类转换成json格式字符串
        String json = new Gson().toJson(requestParam);
        //创建请求体,使用请求体接收,上传参数
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , json);
        // The request runs on the IO scheduler and the callbacks run on the main thread, which
        // lets them update the views directly.
        RetrofitTool.getAppInstance().postWeekYunShi(requestBody)
               .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyWeekYunShi>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is kept in mDisposables together with the fragment's
                        // other subscriptions.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyWeekYunShi entiyWeekYunShi) {
                        // Only a success value of 1 fills the page; any other value shows the
                        // server's message in a toast and leaves the views unchanged.
                        if (entiyWeekYunShi.getSuccess() == 1) {
                            layoutYunShiWeekGongLi.setText("本周运势： " + entiyWeekYunShi.getData().getWeekDay());
                            layoutYunShiWeekNongLi.setText("本周运势综合分数：  " + entiyWeekYunShi.getData().getTotalScore() + "分");
                            // Horizontal and not reversed, so the label column comes first and the
                            // weekdays follow from left to right.
                            activityYunShiWeekRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

                            // The adapter receives the labels and three per-day series in the
                            // order CaiYun, YinYuanYun, ShiYeYun.
                            AdapterYunShiWeek adapterYunShiWeek = new AdapterYunShiWeek(mContext, weekDays, entiyWeekYunShi.getData().getCaiYun(),
                                    entiyWeekYunShi.getData().getYinYuanYun(),
                                    entiyWeekYunShi.getData().getShiYeYun()
                            );
                            activityYunShiWeekRecyclerView.setAdapter(adapterYunShiWeek);

                            //设置星星显示
                            layoutYunShiWeekStarShiye.setRating(setRatingBar(String.valueOf(entiyWeekYunShi.getData().getTotalShiYeYun())));
                            // Each total goes through setRatingBar as a string and comes back as a
                            // star count from 1 to 5.
                            layoutYunShiWeekStarCaiYun.setRating(setRatingBar(String.valueOf(entiyWeekYunShi.getData().getTotalCaiYun())));
                            layoutYunShiWeekStarYinYuan.setRating(setRatingBar(String.valueOf(entiyWeekYunShi.getData().getTotalYinYuanYun())));

                        } else {
                            UtilsToast.getInstance().showToast(mContext, "" + entiyWeekYunShi.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                        // The spinner is hidden after either branch, whether or not the data was
                        // shown.
                        fragmentYunShiWeekProgressBar.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure hides the progress bar and shows a message.
                        fragmentYunShiWeekProgressBar.setVisibility(View.GONE);
                        // Shows a fixed failure text; the request is not retried.
                        UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * 设置星星显示
     */
    private float setRatingBar(String string) {
        // The score is parsed as an int, and each band of two points is one star: 0–1 gives 1, 2–3
        // gives 2, 4–5 gives 3, 6–7 gives 4, and 8–10 gives 5. For example 7 gives 4.0f and 10
        // gives 5.0f. A string that is not an integer throws NumberFormatException.
        if (Integer.parseInt(string) >= 0 && Integer.parseInt(string) < 2) {
            return 1.0f;
        } else if (2 <= Integer.parseInt(string) && Integer.parseInt(string) < 4) {
            return 2.0f;
        } else if (4 <= Integer.parseInt(string) && Integer.parseInt(string) < 6) {
            return 3.0f;
        } else if (6 <= Integer.parseInt(string) && Integer.parseInt(string) < 8) {
            return 4.0f;
        } else if (8 <= Integer.parseInt(string) && Integer.parseInt(string) < 10) {
            return 5.0f;
        } else if (Integer.parseInt(string) == 10) {
            return 5.0f;
        }
        // Reached only for scores below 0 or above 10, which get 4 stars.
        return 4.0f;
    }

    @Override
    protected int setLayout() {
        // The layout resource that BaseFragment uses for this page.
        return R.layout.layout_yunshi_week;
    }

    @Override
    public void onDestroyView() {
        // After unbind every bound field is null, so no code may touch those views once the view
        // is destroyed.
        super.onDestroyView();
        //解除绑定
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the inflated view, so the annotated fields are non-null from here on.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the page's analytics timing; onPause ends it under the same name, and the two
        // names must match.
        MobclickAgent.onPageStart("Fragment-每周运势");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-每周运势");
    }
}
