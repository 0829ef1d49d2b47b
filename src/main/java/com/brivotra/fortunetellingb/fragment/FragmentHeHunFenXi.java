/*
 * Shows a two-person analysis screen: the man's and woman's names and birth times, four point
 * lines with read-only star ratings, a summary and four descriptions fetched from the server.
 * Twelve strings enter through the constructor, are mirrored into the arguments Bundle, and are
 * read back from it in onCreate. Ten of them form the request sent in getFenXiData on an IO
 * thread. The response is applied on the main thread, where each point text is reduced to digits
 * and mapped to one to five stars. ButterKnife binds the views in onCreateView and releases them
 * in onDestroyView.
 */
package com.brivotra.fortunetellingb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyHeHunFenXi;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.MineLinearLayoutCompat;
import com.brivotra.fortunetellingb.view.SimpleRatingView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentHeHunFenXi extends BaseFragment {

    @BindView(R.id.layoutFenXi_ManName)
    TextView layoutFenXiManName;
    @BindView(R.id.fragmentFenXi_ProgressBar)
    ProgressBar fragmentFenXiProgressBar;
    @BindView(R.id.layoutFenXi_ManBirthDay)
    TextView layoutFenXiManBirthDay;
    @BindView(R.id.layoutFenXi_WoManName)
    TextView layoutFenXiWoManName;
    @BindView(R.id.layoutFenXi_WoManBirthDay)
    TextView layoutFenXiWoManBirthDay;
    @BindView(R.id.layoutFenXi_LineA)
    TextView layoutFenXiLineA;
    @BindView(R.id.layoutFenXi_StarA)
    XLHRatingBar layoutFenXiStarA;
    @BindView(R.id.layoutFenXi_LineB)
    TextView layoutFenXiLineB;
    @BindView(R.id.layoutFenXi_StarB)
    XLHRatingBar layoutFenXiStarB;
    @BindView(R.id.layoutFenXi_LineC)
    TextView layoutFenXiLineC;
    @BindView(R.id.layoutFenXi_StarC)
    XLHRatingBar layoutFenXiStarC;
    @BindView(R.id.layoutFenXi_LineD)
    TextView layoutFenXiLineD;
    @BindView(R.id.layoutFenXi_StarD)
    XLHRatingBar layoutFenXiStarD;
    @BindView(R.id.layoutFenXi_Summary)
    TextView layoutFenXiSummary;
    @BindView(R.id.layoutFenXi_DescA)
    TextView layoutFenXiDescA;
    @BindView(R.id.layoutFenXi_DescB)
    TextView layoutFenXiDescB;
    @BindView(R.id.layoutFenXi_DescC)
    TextView layoutFenXiDescC;
    @BindView(R.id.layoutFenXi_DescD)
    TextView layoutFenXiDescD;
    @BindView(R.id.layoutFenXi_Master)
    MineLinearLayoutCompat layoutFenXiMaster;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    private Unbinder unbinder;

    /**
     * mBD and wmBD are only displayed. The other ten are the request arguments, and mN and wmN are
     * also displayed.
     */
    private String mBD;
    private String wmBD;
    private String mB;
    private String mN;
    private String mX;
    private String mH;
    private String mF;
    private String wmN;
    private String wmB;
    private String wmX;
    private String wmH;
    private String wmF;

    public FragmentHeHunFenXi(String mBD, String wmBD, String mB, String mN, String mX, String mH, String mF, String wmN, String wmB, String wmX, String wmH, String wmF) {
        this.mBD = mBD;
        this.wmBD = wmBD;
        this.mB = mB;
        this.mN = mN;
        this.mX = mX;
        this.mH = mH;
        this.mF = mF;
        this.wmN = wmN;
        this.wmB = wmB;
        this.wmX = wmX;
        this.wmH = wmH;
        this.wmF = wmF;
        // 同时存入 arguments，系统重建页面时由 onCreate 取回
        Bundle arguments = new Bundle();
        // The array order must match the indices 0 to 11 read back in onCreate.
        arguments.putStringArray("data", new String[]{mBD, wmBD, mB, mN, mX, mH, mF, wmN, wmB, wmX, wmH, wmF});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentHeHunFenXi() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the "data" array of twelve strings set by the twelve-argument constructor. On
        // first creation this rewrites the fields with the same values.
        String[] data = getArguments().getStringArray("data");
        mBD = data[0];
        wmBD = data[1];
        mB = data[2];
        mN = data[3];
        mX = data[4];
        mH = data[5];
        mF = data[6];
        wmN = data[7];
        wmB = data[8];
        wmX = data[9];
        wmH = data[10];
        wmF = data[11];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to views inside the view returned by super.onCreateView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int setLayout() {
        return R.layout.layout_hehun_fenxi;
    }

    @Override
    protected void initView() {
        layoutFenXiStarA.setRatingView(new SimpleRatingView());
        layoutFenXiStarB.setRatingView(new SimpleRatingView());
        layoutFenXiStarC.setRatingView(new SimpleRatingView());
        layoutFenXiStarD.setRatingView(new SimpleRatingView());

        // Disabled so the bars only display the computed rating and ignore touches.
        layoutFenXiStarA.setEnabled(false);
        layoutFenXiStarB.setEnabled(false);
        layoutFenXiStarC.setEnabled(false);
        layoutFenXiStarD.setEnabled(false);

        // The name and birth-time labels come from the constructor values and need no network
        // data.
        layoutFenXiManName.setText("男名： "+mN);
        layoutFenXiManBirthDay.setText("生时： "+mBD);
        layoutFenXiWoManName.setText("女名： "+wmN);
        layoutFenXiWoManBirthDay.setText("生时： "+wmBD);
    }

    @Override
    protected void initData() {
        // Stays visible until onNext or onError hides it.
        fragmentFenXiProgressBar.setVisibility(View.VISIBLE);
        getFenXiData();
    }

    @OnClick(R.id.layoutFenXi_Master)
    public void onClick(View view) {
        if (view.getId() == R.id.layoutFenXi_Master) {
            mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
        }
    }

    private void getFenXiData() {
        // The woman's values are passed as wmB, wmN, whereas the constructor takes wmN, wmB. The
        // request runs on the IO scheduler and results are delivered on the main thread.
        RetrofitTool.getAppInstance()
                .getHeHunFenXi(mB,mN,mX,mH,mF,wmB,wmN,wmX,wmH,wmF)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyHeHunFenXi>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept in the inherited mDisposables collection.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyHeHunFenXi entiyHeHunFenXi) {
                        // On success, points and desc must each hold at least four entries. Entry
                        // i fills line and star A to D and description A to D.
                        if (entiyHeHunFenXi.getSuccess() == 1) {
                            layoutFenXiLineA.setText(entiyHeHunFenXi.getData().getPoints().get(0));
                            layoutFenXiLineB.setText(entiyHeHunFenXi.getData().getPoints().get(1));
                            layoutFenXiLineC.setText(entiyHeHunFenXi.getData().getPoints().get(2));
                            layoutFenXiLineD.setText(entiyHeHunFenXi.getData().getPoints().get(3));
                            layoutFenXiSummary.setText(entiyHeHunFenXi.getData().getSummary());
                            layoutFenXiDescA.setText(entiyHeHunFenXi.getData().getDesc().get(0));
                            layoutFenXiDescB.setText(entiyHeHunFenXi.getData().getDesc().get(1));
                            layoutFenXiDescC.setText(entiyHeHunFenXi.getData().getDesc().get(2));
                            layoutFenXiDescD.setText(entiyHeHunFenXi.getData().getDesc().get(3));
                            setRatingBar(entiyHeHunFenXi.getData().getPoints());
                        } else {
                            // Concatenating with "" shows the text "null" when the message is
                            // null.
                            UtilsToast.getInstance().showToast(mContext, entiyHeHunFenXi.getMessage() + "", Toast.LENGTH_SHORT, 0);
                        }
                        // Runs in both branches, so the spinner hides on any delivered response.
                        fragmentFenXiProgressBar.setVisibility(View.GONE);
                    }

                    private void setRatingBar(List<String> points) {
                        // Each point string is reduced to its first digit run and then mapped to a
                        // star count.
                        layoutFenXiStarA.setRating(setRatingBar(getNumbers(points.get(0))));
                        layoutFenXiStarB.setRating(setRatingBar(getNumbers(points.get(1))));
                        layoutFenXiStarC.setRating(setRatingBar(getNumbers(points.get(2))));
                        layoutFenXiStarD.setRating(setRatingBar(getNumbers(points.get(3))));
                    }
                    // Mapping: 0–19 gives 1, 20–39 gives 2, 40–59 gives 3, 60–79 gives 4, 80–100
                    // gives 5, and any other number gives 4. For example, "73" gives 4 and "100"
                    // gives 5.
                    private float setRatingBar(String point) {
                        if (Integer.parseInt(point) >= 0 && Integer.parseInt(point) < 20) {
                            return 1;
                        } else if (20 <= Integer.parseInt(point) && Integer.parseInt(point) < 40) {
                            return 2;
                        } else if (40 <= Integer.parseInt(point) && Integer.parseInt(point) < 60) {
                            return 3;
                        } else if (60 <= Integer.parseInt(point) && Integer.parseInt(point) < 80) {
                            return 4;
                        } else if (80 <= Integer.parseInt(point) && Integer.parseInt(point) < 100) {
                            return 5;
                        } else if (Integer.parseInt(point) == 100) {
                            return 5;
                        } else {
                            return 4;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The views keep their initial text; only the spinner is hidden and a
                        // failure toast shown.
                        fragmentFenXiProgressBar.setVisibility(View.GONE);
                        UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Returns the first run of digits, or "" when there is none. For example, "a85b12" gives "85",
     * and "-5" gives "5" because the sign is not a digit.
     */
    public static String getNumbers(String num) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(num);
        while (m.find()) {
            return m.group(0);
        }
        return "";
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields and removes the master click listener. A second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the analytics page time
        // covers only the resumed period.
        MobclickAgent.onPageStart("Fragment-合婚分析");
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-合婚分析");
    }
}
