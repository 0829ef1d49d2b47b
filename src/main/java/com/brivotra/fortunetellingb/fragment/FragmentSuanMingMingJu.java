/*
 * Shows six text sections of a reading, fetched from a server for a given birthday, hour, name,
 * surname and gender. The values reach the fragment through the five-argument constructor, which
 * also copies them into arguments; onCreate reads them back from there in fixed positions.
 * onCreateView binds the views, and initData then shows the progress bar and posts a JSON body
 * carrying a query URL. The reply fills the texts or shows a toast, and onDestroyView releases the
 * bindings. onResume and onPause report the page's start and end to Umeng analytics under one page
 * name.
 */
package com.brivotra.fortunetellingb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyMingJu;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Depends on the base class for mContext, mDisposables and the initView/initData/setLayout hooks.
 */
public class FragmentSuanMingMingJu extends BaseFragment {
    @BindView(R.id.layoutSuanMingMingJu_XingGe)
    TextView layoutSuanMingMingJuXingGe;
    @BindView(R.id.layoutSuanMingMingJu_XueLi)
    TextView layoutSuanMingMingJuXueLi;
    @BindView(R.id.layoutSuanMingMingJu_CaiFuShiYe)
    TextView layoutSuanMingMingJuCaiFuShiYe;
    @BindView(R.id.layoutSuanMingMingJu_HunYin)
    TextView layoutSuanMingMingJuHunYin;
    @BindView(R.id.layoutSuanMingMingJu_LiuQin)
    TextView layoutSuanMingMingJuLiuQin;
    @BindView(R.id.layoutSuanMingMingJu_JiBing)
    TextView layoutSuanMingMingJuJiBing;
    @BindView(R.id.fragmentSuanMingMingJu_ProgressBar)
    ProgressBar fragmentSuanMingMingJuProgressBar;
    /**
     * Assigned in onCreateView and used once in onDestroyView, so each view creation gets its own
     * unbinder.
     */
    private Unbinder unbinder;
    /**
     * These empty defaults are overwritten twice: first by the five-argument constructor, then in
     * onCreate from arguments.
     */
    private String birthday = "";
    private String birthHour = "";
    private String name = "";
    private String surname = "";
    private String gender = "";

    /**
     * Arguments come as birthday, hour, name, surname, gender, which is not the order they take
     * in the query.
     */
    public FragmentSuanMingMingJu(String birthday, String birthHour, String name, String surname, String gender) {
        this.birthday = birthday;
        this.birthHour = birthHour;
        this.name = name;
        this.surname = surname;
        this.gender = gender;
        // 同时存入 arguments，系统重建页面时由 onCreate 取回
        Bundle arguments = new Bundle();
        arguments.putStringArray("data", new String[]{birthday, birthHour, name, surname, gender});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentSuanMingMingJu() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a "data" array of at least five strings, in constructor
        // order. With only the no-argument constructor and no setArguments call, getArguments()
        // returns null and this line throws.
        String[] data = getArguments().getStringArray("data");
        birthday = data[0];
        birthHour = data[1];
        name = data[2];
        surname = data[3];
        gender = data[4];
    }

    @Override
    protected void initData() {
        // The bar stays visible until onNext or onError hides it. This uses bound views, so it can
        // run only after onCreateView has called ButterKnife.bind.
        fragmentSuanMingMingJuProgressBar.setVisibility(View.VISIBLE);
        getMingJuData();
    }

    /**
     * Query keys map b=birthday, h=hour, n=name, s=gender, x=surname.
     */
    private void getMingJuData() {
        // The target URL is sent inside the JSON body, not requested directly
        String url = "http://203.0.113.1/api/Bazi/getMingJu?b=" + birthday + "&h=" + birthHour + "&n=" + name + "&s=" + gender + "&x=" + surname;
        // The URL is wrapped in a RequestMingPan and serialized with Gson, so the server receives
        // it as a field of a JSON object.
        RequestMingPan requestMingPan = new RequestMingPan();
        requestMingPan.setUrl(url);
        Gson gson = new Gson();
        String gsonString = gson.toJson(requestMingPan);
        // Declares the body as UTF-8 JSON to match the Gson output.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gsonString);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch views.
        RetrofitTool.getAppInstance().postSuanMingBaZiMingJu(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyMingJu>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to the base class's mDisposables, so it is held
                        // alongside the fragment's other subscriptions.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyMingJu entiyMingJu) {
                        // Only a success value of exactly 1 fills the texts; any other value shows
                        // the server's message. Appending "" turns a null field into the literal
                        // text "null".
                        if (entiyMingJu.getSuccess() == 1) {
                            layoutSuanMingMingJuXingGe.setText(entiyMingJu.getData().getXingGe() + "");
                            layoutSuanMingMingJuXueLi.setText(entiyMingJu.getData().getXueLi() + "");
                            layoutSuanMingMingJuCaiFuShiYe.setText(entiyMingJu.getData().getCaiFuShiYe() + "");
                            layoutSuanMingMingJuHunYin.setText(entiyMingJu.getData().getHunYin() + "");
                            layoutSuanMingMingJuLiuQin.setText(entiyMingJu.getData().getLiuQin() + "");
                            layoutSuanMingMingJuJiBing.setText(entiyMingJu.getData().getJiBing() + "");
                        } else {
                            // Concatenation with "" turns a missing message into the text "null"
                            // rather than throwing.
                            UtilsToast.getInstance().showToast(mContext, "" + entiyMingJu.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                        // Runs in both branches, so the bar is hidden whatever the success flag.
                        fragmentSuanMingMingJuProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors hide the bar and show a message; the texts keep whatever the
                        // layout holds.
                        fragmentSuanMingMingJuProgressBar.setVisibility(View.GONE);
                        UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);
                    }


                    // Has nothing to do, because onNext already hid the bar.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void initView() {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields. The unbinder throws if unbind is called twice on it.
        unbinder.unbind();
    }

    @Override
    protected int setLayout() {
        // Layout whose ids the bindings in FragmentSuanMingMingJu_ViewBinding look up.
        return R.layout.layout_suanming_mingju;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs after super returns, because it needs the inflated view as its root.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same page name is passed to onPageStart and onPageEnd, so the two calls pair up as
        // one page visit.
        MobclickAgent.onPageStart("Fragment-算命命局");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-算命命局");
    }
}
