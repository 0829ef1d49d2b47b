/*
 * Fetches a chart for one person from a remote endpoint and renders it. The five constructor
 * strings are kept both in fields and in the fragment's arguments, so a recreated fragment gets
 * them back in onCreate. initData posts them as query parameters of a URL wrapped in a JSON body
 * through RetrofitTool, and the reply is handled on the main thread. onNext splits delimited
 * response fields into a seven-row, four-column TextView grid and summary labels, then setDaYun
 * fills two horizontal lists: ten-year periods, and the ten single years of the selected period.
 * ButterKnife binds views in onCreateView and unbinds them in onDestroyView.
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

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterSuanMingLiuNian;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyBaZiMingPan;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FragmentSuanMingMingPan extends BaseFragment {

    /**
     * Summary labels, filled in onNext with a Chinese caption prefix plus a response value or one
     * of the constructor strings.
     */
    @BindView(R.id.layoutSuanMingMingPan_Name)
    TextView layoutSuanMingMingPanName;
    @BindView(R.id.layoutSuanMingMingPan_BirthDay)
    TextView layoutSuanMingMingPanBirthDay;
    @BindView(R.id.layoutSuanMingMingPan_RiZhu)
    TextView layoutSuanMingMingPanRiZhu;
    @BindView(R.id.layoutSuanMingMingPan_QiangShi)
    TextView layoutSuanMingMingPanQiangShi;
    @BindView(R.id.layoutSuanMingMingPan_GeJu)
    TextView layoutSuanMingMingPanGeJu;
    @BindView(R.id.layoutSuanMingMingPan_YongShen)
    TextView layoutSuanMingMingPanYongShen;
    @BindView(R.id.layoutSuanMingMingPan_Jin)
    TextView layoutSuanMingMingPanJin;
    @BindView(R.id.layoutSuanMingMingPan_Mu)
    TextView layoutSuanMingMingPanMu;
    @BindView(R.id.layoutSuanMingMingPan_Shui)
    TextView layoutSuanMingMingPanShui;
    @BindView(R.id.layoutSuanMingMingPan_Huo)
    TextView layoutSuanMingMingPanHuo;
    @BindView(R.id.layoutSuanMingMingPan_Tu)
    TextView layoutSuanMingMingPanTu;
    @BindView(R.id.layoutSuanMingMingPan_JiaoYunShiJian)
    TextView layoutSuanMingMingPanJiaoYunShiJian;

    /**
     * Grid cells: the row letter (A to G) picks a response field and the column letter (A to D)
     * picks index 0 to 3 of that field after splitting.
     */
    @BindView(R.id.layoutSuanMingMingPan_lineAA)
    TextView layoutSuanMingMingPanLineAA;
    @BindView(R.id.layoutSuanMingMingPan_lineAB)
    TextView layoutSuanMingMingPanLineAB;
    @BindView(R.id.layoutSuanMingMingPan_lineAC)
    TextView layoutSuanMingMingPanLineAC;
    @BindView(R.id.layoutSuanMingMingPan_lineAD)
    TextView layoutSuanMingMingPanLineAD;

    @BindView(R.id.layoutSuanMingMingPan_lineBA)
    TextView layoutSuanMingMingPanLineBA;
    @BindView(R.id.layoutSuanMingMingPan_lineBB)
    TextView layoutSuanMingMingPanLineBB;
    @BindView(R.id.layoutSuanMingMingPan_lineBC)
    TextView layoutSuanMingMingPanLineBC;
    @BindView(R.id.layoutSuanMingMingPan_lineBD)
    TextView layoutSuanMingMingPanLineBD;

    @BindView(R.id.layoutSuanMingMingPan_lineCA)
    TextView layoutSuanMingMingPanLineCA;
    @BindView(R.id.layoutSuanMingMingPan_lineCB)
    TextView layoutSuanMingMingPanLineCB;
    @BindView(R.id.layoutSuanMingMingPan_lineCC)
    TextView layoutSuanMingMingPanLineCC;
    @BindView(R.id.layoutSuanMingMingPan_lineCD)
    TextView layoutSuanMingMingPanLineCD;

    @BindView(R.id.layoutSuanMingMingPan_lineDA)
    TextView layoutSuanMingMingPanLineDA;
    @BindView(R.id.layoutSuanMingMingPan_lineDB)
    TextView layoutSuanMingMingPanLineDB;
    @BindView(R.id.layoutSuanMingMingPan_lineDC)
    TextView layoutSuanMingMingPanLineDC;
    @BindView(R.id.layoutSuanMingMingPan_lineDD)
    TextView layoutSuanMingMingPanLineDD;

    @BindView(R.id.layoutSuanMingMingPan_lineEA)
    TextView layoutSuanMingMingPanLineEA;
    @BindView(R.id.layoutSuanMingMingPan_lineEB)
    TextView layoutSuanMingMingPanLineEB;
    @BindView(R.id.layoutSuanMingMingPan_lineEC)
    TextView layoutSuanMingMingPanLineEC;
    @BindView(R.id.layoutSuanMingMingPan_lineED)
    TextView layoutSuanMingMingPanLineED;

    @BindView(R.id.layoutSuanMingMingPan_lineFA)
    TextView layoutSuanMingMingPanLineFA;
    @BindView(R.id.layoutSuanMingMingPan_lineFB)
    TextView layoutSuanMingMingPanLineFB;
    @BindView(R.id.layoutSuanMingMingPan_lineFC)
    TextView layoutSuanMingMingPanLineFC;
    @BindView(R.id.layoutSuanMingMingPan_lineFD)
    TextView layoutSuanMingMingPanLineFD;

    @BindView(R.id.layoutSuanMingMingPan_lineGA)
    TextView layoutSuanMingMingPanLineGA;
    @BindView(R.id.layoutSuanMingMingPan_lineGB)
    TextView layoutSuanMingMingPanLineGB;
    @BindView(R.id.layoutSuanMingMingPan_lineGC)
    TextView layoutSuanMingMingPanLineGC;
    @BindView(R.id.layoutSuanMingMingPan_lineGD)
    TextView layoutSuanMingMingPanLineGD;
    @BindView(R.id.layoutSuanMingMingPan_Gender)
    TextView layoutSuanMingMingPanGender;


    @BindView(R.id.fragmentSuanMingMingPan_ProgressBar)
    ProgressBar fragmentSuanMingMingPanProgressBar;
    /**
     * Lists the ten-year periods; tapping an item repopulates the list below.
     */
    @BindView(R.id.activitySuanMingDaYun_RecyclerView)
    RecyclerView activitySuanMingDaYunRecyclerView;
    /**
     * Lists the ten single years that start at the selected period's year.
     */
    @BindView(R.id.activitySuanMingLiuNian_RecyclerView)
    RecyclerView activitySuanMingLiuNianRecyclerView;
    private Unbinder unbinder;
    /**
     * Request inputs with odd names kept as given. mN is shown as the name, mG as the gender and
     * mB as the birth time; mB, mH, mN, mG and mX are sent as query keys b, h, n, s and x.
     */
    private String mB = "";
    private String mH = "";
    private String mN = "";
    private String mX = "";
    private String mG = "";

    /**
     * Besides the fields, the values go into arguments because the fields are lost when the system
     * recreates the fragment through the no-argument constructor.
     */
    public FragmentSuanMingMingPan(String mB, String mH, String mN, String mX, String mG) {
        this.mB = mB;
        this.mH = mH;
        this.mN = mN;
        this.mX = mX;
        this.mG = mG;
        // 同时存入 arguments，系统重建页面时由 onCreate 取回
        Bundle arguments = new Bundle();
        // The array order B, H, N, X, G must match the indexes read back in onCreate.
        arguments.putStringArray("data", new String[]{mB, mH, mN, mX, mG});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentSuanMingMingPan() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for both constructors, so arguments must hold a "data" array of at least five
        // entries. A fragment built with the empty constructor and no arguments would get null
        // here and fail.
        String[] data = getArguments().getStringArray("data");
        mB = data[0];
        mH = data[1];
        mN = data[2];
        mX = data[3];
        mG = data[4];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the inflation of the base view and precede initData's use of the
        // progress bar and lists; the Unbinder is kept so onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The bar stays visible until onNext or onError hides it.
        fragmentSuanMingMingPanProgressBar.setVisibility(View.VISIBLE);
        getSuanMingMingPanData();
    }

    /**
     * Lookup tables indexed by the year arithmetic in setDaYun: Tian needs indexes 0 to 9 and Di
     * needs 0 to 11.
     */
    String[] Tian = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    String[] Di = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};

    /**
     * The query string is built by plain concatenation, so each value goes into the URL exactly as
     * stored. The server receives that URL inside a JSON body rather than as the request's own
     * address.
     */
    private void getSuanMingMingPanData() {
        StringBuilder sb = new StringBuilder();
        String url = sb.append("http://203.0.113.10/api/Bazi/getMingPen")
                .append("?b=").append(mB)
                .append("&h=").append(mH)
                .append("&n=").append(mN)
                .append("&s=").append(mG)
                .append("&x=").append(mX)
                .toString();
        // RequestMingPan carries only the assembled URL, and Gson turns it into the JSON request
        // body.
        RequestMingPan requestMingPan = new RequestMingPan();
        requestMingPan.setUrl(url);
        String jsonStr = new Gson().toJson(requestMingPan);
        RequestBody requestBody =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);
        RetrofitTool.getAppInstance()
                .postBaZiMingPan(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyBaZiMingPan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription in the base class's mDisposables so it can be
                        // disposed together with the others.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyBaZiMingPan entiyBaZiMingPan) {
                        // Only success code 1 fills the page; any other value shows the server
                        // message instead.
                        if (entiyBaZiMingPan.getSuccess() == 1) {
                            // Each grid field must split into at least four parts, because indexes
                            // 0 to 3 are read with no length check and fewer parts would throw
                            // ArrayIndexOutOfBoundsException.
                            String[] shishen = entiyBaZiMingPan.getData().getZhuXing().split(",");
                            String[] tianGan = entiyBaZiMingPan.getData().getTianGan().split(",");
                            String[] diZhi = entiyBaZiMingPan.getData().getDiZhi().split(",");
                            String[] cangGan = entiyBaZiMingPan.getData().getCangGan().split(",");
                            // This field alone is split on semicolons; the others are split on
                            // commas.
                            String[] fuXing = entiyBaZiMingPan.getData().getFuXing().split(";");
                            String[] xingYun = entiyBaZiMingPan.getData().getXingYun().split(",");
                            String[] kongWan = entiyBaZiMingPan.getData().getKongWan().split(",");
                            // 1.交运时间
                            layoutSuanMingMingPanJiaoYunShiJian
                                    .setText("( " + entiyBaZiMingPan.getData().getJiaoYunShiJian() + " )");
                            // 2.姓名 性别 生时
                            layoutSuanMingMingPanName.setText("姓名： " + mN);
                            // Shows the constructor values, not response data, so they appear even
                            // when the server echoes something different.
                            layoutSuanMingMingPanGender.setText("性别： " + mG);
                            layoutSuanMingMingPanBirthDay.setText("生时： " + mB);
                            // 3.主星
                            layoutSuanMingMingPanLineAA.setText(shishen[0]);
                            layoutSuanMingMingPanLineAB.setText(shishen[1]);
                            layoutSuanMingMingPanLineAC.setText(shishen[2]);
                            layoutSuanMingMingPanLineAD.setText(shishen[3]);
                            // 4.天干
                            layoutSuanMingMingPanLineBA.setText(tianGan[0]);
                            layoutSuanMingMingPanLineBB.setText(tianGan[1]);
                            layoutSuanMingMingPanLineBC.setText(tianGan[2]);
                            layoutSuanMingMingPanLineBD.setText(tianGan[3]);
                            // 5.地支
                            layoutSuanMingMingPanLineCA.setText(diZhi[0]);
                            layoutSuanMingMingPanLineCB.setText(diZhi[1]);
                            layoutSuanMingMingPanLineCC.setText(diZhi[2]);
                            layoutSuanMingMingPanLineCD.setText(diZhi[3]);
                            // 6.藏干
                            layoutSuanMingMingPanLineDA.setText(cangGan[0]);
                            layoutSuanMingMingPanLineDB.setText(cangGan[1]);
                            layoutSuanMingMingPanLineDC.setText(cangGan[2]);
                            layoutSuanMingMingPanLineDD.setText(cangGan[3]);
                            // 7.副星
                            layoutSuanMingMingPanLineEA.setText(fuXing[0]);
                            layoutSuanMingMingPanLineEB.setText(fuXing[1]);
                            layoutSuanMingMingPanLineEC.setText(fuXing[2]);
                            layoutSuanMingMingPanLineED.setText(fuXing[3]);
                            // 8.星运
                            layoutSuanMingMingPanLineFA.setText(xingYun[0]);
                            layoutSuanMingMingPanLineFB.setText(xingYun[1]);
                            layoutSuanMingMingPanLineFC.setText(xingYun[2]);
                            layoutSuanMingMingPanLineFD.setText(xingYun[3]);
                            // 9.空亡
                            layoutSuanMingMingPanLineGA.setText(kongWan[0]);
                            layoutSuanMingMingPanLineGB.setText(kongWan[1]);
                            layoutSuanMingMingPanLineGC.setText(kongWan[2]);
                            layoutSuanMingMingPanLineGD.setText(kongWan[3]);
                            // 10.日主
                            layoutSuanMingMingPanRiZhu.setText("日主： " + entiyBaZiMingPan.getData().getWuXing());
                            // 11.强弱
                            layoutSuanMingMingPanQiangShi.setText("强弱： " + entiyBaZiMingPan.getData().getQiangRuo());
                            // 12.格局
                            layoutSuanMingMingPanGeJu.setText("格局： " + entiyBaZiMingPan.getData().getGeJu());
                            // 13.用神
                            layoutSuanMingMingPanYongShen.setText("用神： " + entiyBaZiMingPan.getData().getYongShen() + "  " + " 喜神： " + entiyBaZiMingPan.getData().getXiShen());
                            // 14.金木水火土
                            layoutSuanMingMingPanJin.setText(entiyBaZiMingPan.getData().getJin());
                            layoutSuanMingMingPanMu.setText(entiyBaZiMingPan.getData().getMu());
                            layoutSuanMingMingPanShui.setText(entiyBaZiMingPan.getData().getShui());
                            layoutSuanMingMingPanHuo.setText(entiyBaZiMingPan.getData().getHuo());
                            layoutSuanMingMingPanTu.setText(entiyBaZiMingPan.getData().getTu());
                            // 大运，流年
                            String[] DaYun = entiyBaZiMingPan.getData().getDaYun().split(",");
                            // 交运年份
                            int Birth = Integer.parseInt(entiyBaZiMingPan.getData().getJiaoYunShiJian().substring(0, 4));
                            // The period start year comes from the first four characters of the
                            // change-of-luck time, which must be digits or parseInt throws
                            // NumberFormatException. For example, "1998-03-05" gives 1998.
                            setDaYun(DaYun, Birth);

                        } else {
                            // Adding "" turns a null message into the text "null" rather than
                            // passing null to the toast.
                            UtilsToast.getInstance().showToast(mContext, entiyBaZiMingPan.getMessage() + "", Toast.LENGTH_SHORT, 0);
                        }
                        // Runs after either branch, so the bar is hidden whether or not the
                        // response was a success.
                        fragmentSuanMingMingPanProgressBar.setVisibility(View.GONE);
                    }

                    // Builds years as Birth + 10 * i for each period. With Birth 1998 and three
                    // entries the labels are 1998, 2008 and 2018. The liunian and liunianyear
                    // lists are shared by the first fill and every click.
                    private void setDaYun(String[] daYun, int Birth) {
                        List<String> years = new ArrayList<>();
                        List<String> liunian = new ArrayList<>();
                        List<String> liunianyear = new ArrayList<>();
                        for(int i=0; i< daYun.length; i++){
                            // years grows inside this loop, so an adapter built in an early pass
                            // sees fewer years than periods until the loop ends.
                            years.add(String.valueOf( (i*10) + Birth ));
                            activitySuanMingDaYunRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            AdapterSuanMingLiuNian adapterSuanMingLiuNian = new AdapterSuanMingLiuNian(mContext, Arrays.asList(daYun), years);

                            // The year list is filled only once, from the first period, so a
                            // starting selection is shown before any tap.
                            if(i==0){
                                liunian.clear();
                                liunianyear.clear();
                                for(int j=0; j<10; j++){
                                    // For each year y, (y % 10 - 4 + 10) % 10 and (y % 12 - 4 +
                                    // 12) % 12 keep the indexes in range; adding 10 or 12 keeps
                                    // the result non-negative when the remainder is below 4. For
                                    // example, 2024 gives indexes 0 and 4, so the label is Tian[0]
                                    // + Di[4].
                                    int y = Integer.parseInt(years.get(0)) + j * 1;
                                    int y1 = (y % 10 - 4 + 10) % 10;
                                    int y2 = (y % 12 - 4 + 12) % 12;
                                    String tianDi = Tian[y1] + Di[y2];
                                    liunian.add(" " + tianDi);
                                    liunianyear.add(String.valueOf(y));
                                }
                                activitySuanMingLiuNianRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                AdapterSuanMingLiuNian adapterSuanMingLiuNianB = new AdapterSuanMingLiuNian(mContext, liunian, liunianyear);
                                adapterSuanMingLiuNianB.notifyDataSetChanged();
                                activitySuanMingLiuNianRecyclerView.setAdapter(adapterSuanMingLiuNianB);
                            }

                            // The click handler clears and refills the shared lists for the tapped
                            // period, then attaches a new adapter. When a tap happens the loop has
                            // finished, so years holds an entry for every position.
                            adapterSuanMingLiuNian.setOnItemClickListener((position)->{
                                liunian.clear();
                                liunianyear.clear();
                                for(int j=0; j<10; j++){
                                    // Same arithmetic as the first fill, starting from the tapped
                                    // period's year. For example, position 1 with Birth 1998 gives
                                    // the years 2008 to 2017.
                                    int y = Integer.parseInt(years.get(position)) + j * 1;
                                    int y1 = (y % 10 - 4 + 10) % 10;
                                    int y2 = (y % 12 - 4 + 12) % 12;
                                    String tianDi = Tian[y1] + Di[y2];
                                    liunian.add(" " + tianDi);
                                    liunianyear.add(String.valueOf(y));
                                }
                                activitySuanMingLiuNianRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                AdapterSuanMingLiuNian adapterSuanMingLiuNianA = new AdapterSuanMingLiuNian(mContext, liunian, liunianyear);
                                adapterSuanMingLiuNianA.notifyDataSetChanged();
                                activitySuanMingLiuNianRecyclerView.setAdapter(adapterSuanMingLiuNianA);
                            });

                            // Each pass replaces the adapter, so the one left in place is the
                            // last, whose years list is complete and whose listener is attached.
                            activitySuanMingDaYunRecyclerView.setAdapter(adapterSuanMingLiuNian);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing failure hides the bar and shows a fixed failure
                        // message; the grid keeps whatever it showed before.
                        fragmentSuanMingMingPanProgressBar.setVisibility(View.GONE);
                        UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    protected int setLayout() {
        return R.layout.layout_suanming_mingpan;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields no longer point at live views.
        unbinder.unbind();
    }


    @Override
    public void onResume() {
        // The page name here must match the one in onPause, so the analytics start and end calls
        // are recorded as one page visit.
        super.onResume();
        //友盟页面统计，在Fragment哪里调用就写哪个Fragment名称，页面名称可以是Fragment的中文名称
        MobclickAgent.onPageStart("Fragment-算命命盘");
    }

    @Override
    public void onPause() {
        // Closes the analytics page session opened in onResume, using the same page name.
        super.onPause();
        //跟上面的方法一样
        MobclickAgent.onPageEnd("Fragment-算命命盘");
    }

}
