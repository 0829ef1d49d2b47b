/*
 * Shows one person's fortune chart for a couple screen. The sex selector isNorW picks either the
 * m-prefixed or the wm-prefixed inputs, and those inputs build two request URLs. The constructor
 * stores the thirteen inputs both in fields and in the arguments Bundle, and onCreate reads them
 * back from the Bundle, so a recreated fragment gets the same values. initData fills the name and
 * birth labels, shows the progress bar and fires two independent RxJava requests. Each request
 * posts a JSON body holding its URL, and its main-thread callback splits comma- or
 * semicolon-joined response strings into TextView grids and WebViews, with both requests sharing
 * one progress bar and the mDisposables container.
 */
package com.brivotra.fortunetellingb.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyBaZiMingPan;
import com.brivotra.fortunetellingb.net.entiy.EntiyHeHunMingPan;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Extends BaseFragment, which supplies mContext, mDisposables and the setLayout, initView and
 * initData hooks overridden below.
 */
public class FragmentMinePan extends BaseFragment {

    /**
     * Birth-time texts for the two people. Only the one matching isNorW is shown, after the 生时
     * label, and neither is sent to the server.
     */
    private String mBD = "";
    private String wmBD = "";

    /**
     * Inputs for the "男" side. mB, mH, mN and mX fill the b, h, n and x query parameters in both
     * requests, and mN also fills the name label.
     */
    private String mB = "";
    private String mN = "";
    private String mX = "";
    private String mH = "";
    private String mF = "";

    /**
     * The same inputs for the other side, used whenever isNorW is anything but "男". The
     * constructor and the arguments array list wmN before wmB, which is the reverse of the
     * m-prefixed order, so keep that in mind when editing either.
     */
    private String wmN = "";
    private String wmB = "";
    private String wmX = "";
    private String wmH = "";
    private String wmF = "";

    /**
     * Chooses which input group is displayed and requested. onCreate replaces this default with
     * the value from the arguments. It must not be null, because initData calls equals on it.
     */
    private String isNorW = "男";
    @BindView(R.id.layoutMingPan_DaYun)
    ImageView layoutMingPanDaYun;
    @BindView(R.id.layoutMingPan_FenXi)
    ImageView layoutMingPanFenXi;
    @BindView(R.id.layoutMingPan_JianPi)
    ImageView layoutMingPanJianPi;
    @BindView(R.id.layoutMingPan_MingPan)
    ImageView layoutMingPanMingPan;
    @BindView(R.id.layoutMingPan_BirthDay)
    TextView layoutMingPanBirthDay;
    @BindView(R.id.layoutMingPan_Name)
    TextView layoutMingPanName;

    /**
     * A 7x4 grid for the chart response. The row letters A to G follow zhuXing, tianGan, diZhi,
     * cangGan, fuXing, xingYun and kongWan, in that order. The column letters A to D are the
     * positions 0 to 3 after splitting.
     */
    @BindView(R.id.layoutMingPan_lineAA)
    TextView layoutMingPanLineAA;
    @BindView(R.id.layoutMingPan_lineAB)
    TextView layoutMingPanLineAB;
    @BindView(R.id.layoutMingPan_lineAC)
    TextView layoutMingPanLineAC;
    @BindView(R.id.layoutMingPan_lineAD)
    TextView layoutMingPanLineAD;
    @BindView(R.id.layoutMingPan_lineBA)
    TextView layoutMingPanLineBA;
    @BindView(R.id.layoutMingPan_lineBB)
    TextView layoutMingPanLineBB;
    @BindView(R.id.layoutMingPan_lineBC)
    TextView layoutMingPanLineBC;
    @BindView(R.id.layoutMingPan_lineBD)
    TextView layoutMingPanLineBD;
    @BindView(R.id.layoutMingPan_lineCA)
    TextView layoutMingPanLineCA;
    @BindView(R.id.layoutMingPan_lineCB)
    TextView layoutMingPanLineCB;
    @BindView(R.id.layoutMingPan_lineCC)
    TextView layoutMingPanLineCC;
    @BindView(R.id.layoutMingPan_lineCD)
    TextView layoutMingPanLineCD;
    @BindView(R.id.layoutMingPan_lineDA)
    TextView layoutMingPanLineDA;
    @BindView(R.id.layoutMingPan_lineDB)
    TextView layoutMingPanLineDB;
    @BindView(R.id.layoutMingPan_lineDC)
    TextView layoutMingPanLineDC;
    @BindView(R.id.layoutMingPan_lineDD)
    TextView layoutMingPanLineDD;
    @BindView(R.id.layoutMingPan_lineEA)
    TextView layoutMingPanLineEA;
    @BindView(R.id.layoutMingPan_lineEB)
    TextView layoutMingPanLineEB;
    @BindView(R.id.layoutMingPan_lineEC)
    TextView layoutMingPanLineEC;
    @BindView(R.id.layoutMingPan_lineED)
    TextView layoutMingPanLineED;
    @BindView(R.id.layoutMingPan_lineFA)
    TextView layoutMingPanLineFA;
    @BindView(R.id.layoutMingPan_lineFB)
    TextView layoutMingPanLineFB;
    @BindView(R.id.layoutMingPan_lineFC)
    TextView layoutMingPanLineFC;
    @BindView(R.id.layoutMingPan_lineFD)
    TextView layoutMingPanLineFD;
    @BindView(R.id.layoutMingPan_lineGA)
    TextView layoutMingPanLineGA;
    @BindView(R.id.layoutMingPan_lineGB)
    TextView layoutMingPanLineGB;
    @BindView(R.id.layoutMingPan_lineGC)
    TextView layoutMingPanLineGC;
    @BindView(R.id.layoutMingPan_lineGD)
    TextView layoutMingPanLineGD;
    private Unbinder unbinder;
    /**
     * One bar serves both requests. initData shows it, and whichever callback runs first hides it,
     * so it can disappear while the other request is still pending.
     */
    @BindView(R.id.fragmentHeHun_ProgressBar)
    ProgressBar fragmentHeHunProgressBar;
    /**
     * Renders the getJianPi HTML from the second response. The WebView below renders getHuyin.
     */
    @BindView(R.id.layoutMingPan_JianPiWeb)
    WebView layoutMingPanJianPiWeb;
    @BindView(R.id.layoutMingPan_FenXiWeb)
    WebView layoutMingPanFenXiWeb;
    /**
     * Shows the jiaoYunShiJian value after the 交运时间 label.
     */
    @BindView(R.id.layoutMingPan_DaYunDay)
    TextView layoutMingPanDaYunDay;
    /**
     * A 3x7 grid for the second response. Row A comes from dyTianGan, row B from dyDiZhi and row C
     * from dySui with its unit appended. The columns A to G take split positions 1 to 7.
     */
    @BindView(R.id.layoutMingPan_DaYunLineAA)
    TextView layoutMingPanDaYunLineAA;
    @BindView(R.id.layoutMingPan_DaYunLineAB)
    TextView layoutMingPanDaYunLineAB;
    @BindView(R.id.layoutMingPan_DaYunLineAC)
    TextView layoutMingPanDaYunLineAC;
    @BindView(R.id.layoutMingPan_DaYunLineAD)
    TextView layoutMingPanDaYunLineAD;
    @BindView(R.id.layoutMingPan_DaYunLineAE)
    TextView layoutMingPanDaYunLineAE;
    @BindView(R.id.layoutMingPan_DaYunLineAF)
    TextView layoutMingPanDaYunLineAF;
    @BindView(R.id.layoutMingPan_DaYunLineAG)
    TextView layoutMingPanDaYunLineAG;
    @BindView(R.id.layoutMingPan_DaYunLineBA)
    TextView layoutMingPanDaYunLineBA;
    @BindView(R.id.layoutMingPan_DaYunLineBB)
    TextView layoutMingPanDaYunLineBB;
    @BindView(R.id.layoutMingPan_DaYunLineBC)
    TextView layoutMingPanDaYunLineBC;
    @BindView(R.id.layoutMingPan_DaYunLineBD)
    TextView layoutMingPanDaYunLineBD;
    @BindView(R.id.layoutMingPan_DaYunLineBE)
    TextView layoutMingPanDaYunLineBE;
    @BindView(R.id.layoutMingPan_DaYunLineBF)
    TextView layoutMingPanDaYunLineBF;
    @BindView(R.id.layoutMingPan_DaYunLineBG)
    TextView layoutMingPanDaYunLineBG;
    @BindView(R.id.layoutMingPan_DaYunLineCA)
    TextView layoutMingPanDaYunLineCA;
    @BindView(R.id.layoutMingPan_DaYunLineCB)
    TextView layoutMingPanDaYunLineCB;
    @BindView(R.id.layoutMingPan_DaYunLineCC)
    TextView layoutMingPanDaYunLineCC;
    @BindView(R.id.layoutMingPan_DaYunLineCD)
    TextView layoutMingPanDaYunLineCD;
    @BindView(R.id.layoutMingPan_DaYunLineCE)
    TextView layoutMingPanDaYunLineCE;
    @BindView(R.id.layoutMingPan_DaYunLineCF)
    TextView layoutMingPanDaYunLineCF;
    @BindView(R.id.layoutMingPan_DaYunLineCG)
    TextView layoutMingPanDaYunLineCG;

    /**
     * Every parameter is a String, so the order here must match the array given to setArguments
     * and the indices in onCreate. A swapped pair compiles fine but silently shows or sends the
     * wrong value.
     */
    public FragmentMinePan(String isNorW, String mBD, String wmBD, String mB, String mN, String mX, String mH, String mF, String wmN, String wmB, String wmX, String wmH, String wmF) {
        this.isNorW = isNorW;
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
        // Index map: 0 isNorW, 1 mBD, 2 wmBD, 3 to 7 mB mN mX mH mF, and 8 to 12 wmN wmB wmX wmH
        // wmF.
        arguments.putStringArray("data", new String[]{isNorW, mBD, wmBD, mB, mN, mX, mH, mF, wmN, wmB, wmX, wmH, wmF});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentMinePan() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when the no-argument constructor is used without setting
        // arguments, and this line then throws. The array needs at least 13 entries. These
        // assignments overwrite the fields set by the constructor; for a fresh instance they hold
        // the same strings.
        String[] data = getArguments().getStringArray("data");
        isNorW = data[0];
        mBD = data[1];
        wmBD = data[2];
        mB = data[3];
        mN = data[4];
        mX = data[5];
        mH = data[6];
        mF = data[7];
        wmN = data[8];
        wmB = data[9];
        wmX = data[10];
        wmH = data[11];
        wmF = data[12];
    }

    @Override
    protected int setLayout() {
        // The layout id handed to the base class. It must contain every id bound below.
        return R.layout.layout_hehun_mingpan;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view. Binding it here fills every @BindView field, and the
        // Unbinder is kept so onDestroyView can release those references.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    protected void initView() {
    }

    /**
     * Fills the static header images and labels for the selected person, then starts both network
     * requests.
     */
    @Override
    protected void initData() {
        // Loads the four local section images into the header ImageViews through the UtilsGlide
        // singleton.
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.hehun_mingpan, layoutMingPanMingPan, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.hehun_dayun, layoutMingPanDaYun, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.hehun_jianpi, layoutMingPanJianPi, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.hehun_fenxi, layoutMingPanFenXi, "");

        // Compares with "男" only. Any other value, such as "女", takes the else branch and uses the
        // wm-prefixed name, birth text and request inputs.
        if (isNorW.equals("男")) {
            fragmentHeHunProgressBar.setVisibility(View.VISIBLE);
            layoutMingPanName.setText("姓名： " + mN);
            layoutMingPanBirthDay.setText("生时： " + mBD);

            // Both requests start at once with no ordering between them. Each fills only its own
            // views, so either may finish first.
            getMingPanData("男");
            getBaZiData("男");
        } else {
            fragmentHeHunProgressBar.setVisibility(View.VISIBLE);
            layoutMingPanName.setText("姓名： " + wmN);
            layoutMingPanBirthDay.setText("生时： " + wmBD);

            getMingPanData("女");
            getBaZiData("女");
        }


    }

    /**
     * Requests the chart for the person of sex s and fills the 7x4 grid. Only "男" selects the
     * m-prefixed values; any other string selects the wm-prefixed ones. s itself is sent unchanged
     * as the s parameter.
     */
    private void getBaZiData(String s) {

        // the chart is requested for the person whose sex is passed in
        boolean isMan = s.equals("男");
        String hehunURL = "http://203.0.113.10/api/Bazi/getMingPen?b=" + (isMan ? mB : wmB) + "&h=" + (isMan ? mH : wmH) + "&n=" + (isMan ? mN : wmN) + "&s=" + s + "&x=" + (isMan ? mX : wmX);
        // The built URL is not fetched directly. It is wrapped in a RequestMingPan, serialized by
        // Gson into JSON and posted as the request body through postBaZiMingPan.
        RequestMingPan mDATA = new RequestMingPan();
        mDATA.setUrl(hehunURL);
        Gson gson = new Gson();
        String requestBodyJSON = gson.toJson(mDATA);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");     //数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, requestBodyJSON);
        // subscribeOn runs the network call on the io scheduler. observeOn delivers the callbacks
        // on the main thread, which the setText and setVisibility calls require.
        RetrofitTool.getAppInstance().postBaZiMingPan(body).subscribeOn(Schedulers.io()).    //请求在新的线程中执行
                observeOn(AndroidSchedulers.mainThread()).          //请求完成后在主线程更显UI
                subscribe(new Observer<EntiyBaZiMingPan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the subscription to mDisposables, the same container the other
                        // request uses.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyBaZiMingPan mData) {
                        // Only a success value of exactly 1 fills the grid. Any other value shows
                        // the server message in a short toast, and the grid keeps its previous
                        // text.
                        if (mData.getSuccess() == 1) {
                            String zx_AA = "";
                            String zx_AB = "";
                            String zx_AC = "";
                            String zx_AD = "";

                            String tg_AA = "";
                            String tg_AB = "";
                            String tg_AC = "";
                            String tg_AD = "";

                            String dz_AA = "";
                            String dz_AB = "";
                            String dz_AC = "";
                            String dz_AD = "";

                            String cg_AA = "";
                            String cg_AB = "";
                            String cg_AC = "";
                            String cg_AD = "";

                            String fx_AA = "";
                            String fx_AB = "";
                            String fx_AC = "";
                            String fx_AD = "";

                            String xy_AA = "";
                            String xy_AB = "";
                            String xy_AC = "";
                            String xy_AD = "";

                            String kw_AA = "";
                            String kw_AB = "";
                            String kw_AC = "";
                            String kw_AD = "";

                            // Each of the seven fields must split into at least four parts. For
                            // example, tianGan "a,b,c,d" yields tg_AA "a" through tg_AD "d". Parts
                            // beyond the fourth are ignored. Fewer than four throws
                            // ArrayIndexOutOfBoundsException at the indexing below, and the rest
                            // of onNext does not run.
                            String zhuXing1 = mData.getData().getZhuXing();
                            String[] zhuXingFen = zhuXing1.split(",");// 1-4

                            String tianGan1 = mData.getData().getTianGan();
                            String[] tianGanFen = tianGan1.split(",");// 1-4

                            String diZhi1 = mData.getData().getDiZhi();
                            String[] diZhiFen = diZhi1.split(",");// 1-4

                            String cangGan1 = mData.getData().getCangGan();
                            String[] cangGanFen = cangGan1.split(",");// 1-4

                            // fuXing is split on semicolons, unlike the other six fields, so
                            // commas inside one fuXing entry stay in a single cell.
                            String fuXing1 = mData.getData().getFuXing();
                            String[] fuXingFen = fuXing1.split(";");// 1-4

                            String xingYun1 = mData.getData().getXingYun();
                            String[] xingYunFen = xingYun1.split(",");// 1-4

                            String kongWan1 = mData.getData().getKongWan();
                            String[] kongWanFen = kongWan1.split(",");// 1-4

                            // Split position k goes to the column letter at offset k: index 0 goes
                            // to column A and index 3 to column D, in every row.
                            zx_AA = zhuXingFen[0];
                            zx_AB = zhuXingFen[1];
                            zx_AC = zhuXingFen[2];
                            zx_AD = zhuXingFen[3];

                            tg_AA = tianGanFen[0];
                            tg_AB = tianGanFen[1];
                            tg_AC = tianGanFen[2];
                            tg_AD = tianGanFen[3];

                            dz_AA = diZhiFen[0];
                            dz_AB = diZhiFen[1];
                            dz_AC = diZhiFen[2];
                            dz_AD = diZhiFen[3];

                            cg_AA = cangGanFen[0];
                            cg_AB = cangGanFen[1];
                            cg_AC = cangGanFen[2];
                            cg_AD = cangGanFen[3];

                            fx_AA = fuXingFen[0];
                            fx_AB = fuXingFen[1];
                            fx_AC = fuXingFen[2];
                            fx_AD = fuXingFen[3];

                            xy_AA = xingYunFen[0];
                            xy_AB = xingYunFen[1];
                            xy_AC = xingYunFen[2];
                            xy_AD = xingYunFen[3];

                            kw_AA = kongWanFen[0];
                            kw_AB = kongWanFen[1];
                            kw_AC = kongWanFen[2];
                            kw_AD = kongWanFen[3];

                            // Rows are written in field order: zhuXing to row A, tianGan to row B,
                            // diZhi to row C, cangGan to row D, fuXing to row E, xingYun to row F
                            // and kongWan to row G.
                            layoutMingPanLineAA.setText(zx_AA);
                            layoutMingPanLineAB.setText(zx_AB);
                            layoutMingPanLineAC.setText(zx_AC);
                            layoutMingPanLineAD.setText(zx_AD);

                            layoutMingPanLineBA.setText(tg_AA);
                            layoutMingPanLineBB.setText(tg_AB);
                            layoutMingPanLineBC.setText(tg_AC);
                            layoutMingPanLineBD.setText(tg_AD);

                            layoutMingPanLineCA.setText(dz_AA);
                            layoutMingPanLineCB.setText(dz_AB);
                            layoutMingPanLineCC.setText(dz_AC);
                            layoutMingPanLineCD.setText(dz_AD);

                            layoutMingPanLineDA.setText(cg_AA);
                            layoutMingPanLineDB.setText(cg_AB);
                            layoutMingPanLineDC.setText(cg_AC);
                            layoutMingPanLineDD.setText(cg_AD);

                            layoutMingPanLineEA.setText(fx_AA);
                            layoutMingPanLineEB.setText(fx_AB);
                            layoutMingPanLineEC.setText(fx_AC);
                            layoutMingPanLineED.setText(fx_AD);

                            layoutMingPanLineFA.setText(xy_AA);
                            layoutMingPanLineFB.setText(xy_AB);
                            layoutMingPanLineFC.setText(xy_AC);
                            layoutMingPanLineFD.setText(xy_AD);

                            layoutMingPanLineGA.setText(kw_AA);
                            layoutMingPanLineGB.setText(kw_AB);
                            layoutMingPanLineGC.setText(kw_AC);
                            layoutMingPanLineGD.setText(kw_AD);


                        } else {
                            UtilsToast.getInstance().showToast(mContext, "" + mData.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                        // Runs after both the success and the message branches, so a rejected
                        // response still hides the bar.
                        fragmentHeHunProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed chart request hides the bar without a toast. Only the other
                        // request's failure shows a message.
                        fragmentHeHunProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    /**
     * Requests the luck-period data for the person of sex s. It uses the same parameter pattern as
     * getBaZiData, but a different path and the postHeHunMingPan endpoint. It fills the 3x7 grid,
     * the two WebViews and the jiaoYunShiJian label.
     */
    private void getMingPanData(String s) {
        // the chart is requested for the person whose sex is passed in
        boolean isMan = s.equals("男");
        String hehunURL = "http://203.0.113.10/api/hehun/getMingPen?b=" + (isMan ? mB : wmB) + "&h=" + (isMan ? mH : wmH) + "&n=" + (isMan ? mN : wmN) + "&s=" + s + "&x=" + (isMan ? mX : wmX);

        RequestMingPan mDATA = new RequestMingPan();
        mDATA.setUrl(hehunURL);
        Gson gson = new Gson();
        String requestBodyJSON = gson.toJson(mDATA);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");     //数据类型为json格式，
        RequestBody body = RequestBody.create(JSON, requestBodyJSON);
        RetrofitTool.getAppInstance().postHeHunMingPan(body).subscribeOn(Schedulers.io()).    //请求在新的线程中执行
                observeOn(AndroidSchedulers.mainThread()).          //请求完成后在主线程更显UI
                subscribe(new Observer<EntiyHeHunMingPan>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyHeHunMingPan mData) {
                        // Only a success value of exactly 1 updates the views. Otherwise the
                        // server message is shown in a toast.
                        if (mData.getSuccess() == 1) {
                            String tc_AA = "";
                            String tc_AB = "";
                            String tc_AC = "";
                            String tc_AD = "";
                            String tc_AE = "";
                            String tc_AF = "";
                            String tc_AG = "";

                            String dz_AA = "";
                            String dz_AB = "";
                            String dz_AC = "";
                            String dz_AD = "";
                            String dz_AE = "";
                            String dz_AF = "";
                            String dz_AG = "";

                            String sui_AA = "";
                            String sui_AB = "";
                            String sui_AC = "";
                            String sui_AD = "";
                            String sui_AE = "";
                            String sui_AF = "";
                            String sui_AG = "";


                            // Index 0 of dyTianGan and dyDiZhi is never displayed, so each must
                            // split into at least eight parts. dySui also needs eight, because its
                            // index 0 is the suffix.
                            String dyTianGan = mData.getData().getDyTianGan();
                            String[] dayunTC = dyTianGan.split(",");// 1-7
                            String dyDiZhi = mData.getData().getDyDiZhi();
                            String[] dayunDZ = dyDiZhi.split(",");//0-7
                            String dySui = mData.getData().getDySui();
                            String[] dayunJianPi = dySui.split(",");//0-7

                            String jiaoYunShiJian = mData.getData().getJiaoYunShiJian();

                            // The label and both WebViews are set before any array is indexed.
                            // They still update even when a short array throws below.
                            layoutMingPanDaYunDay.setText("交运时间： " + jiaoYunShiJian);
                            // With a null base URL, the HTML string is rendered as given, and
                            // relative links or image paths inside it have no base to resolve
                            // against.
                            layoutMingPanJianPiWeb.loadDataWithBaseURL(null, mData.getData().getJianPi(), "text/html; charset=UTF-8", "utf-8", null);
                            layoutMingPanFenXiWeb.loadDataWithBaseURL(null, mData.getData().getHuyin(), "text/html; charset=UTF-8", "utf-8", null);

                            // Positions 1 to 7 map to columns A to G: dayunTC[1] goes to tc_AA and
                            // dayunTC[7] goes to tc_AG.
                            tc_AA = dayunTC[1];
                            tc_AB = dayunTC[2];
                            tc_AC = dayunTC[3];
                            tc_AD = dayunTC[4];
                            tc_AE = dayunTC[5];
                            tc_AF = dayunTC[6];
                            tc_AG = dayunTC[7];

                            dz_AA = dayunDZ[1];
                            dz_AB = dayunDZ[2];
                            dz_AC = dayunDZ[3];
                            dz_AD = dayunDZ[4];
                            dz_AE = dayunDZ[5];
                            dz_AF = dayunDZ[6];
                            dz_AG = dayunDZ[7];

                            // the first entry is the unit appended to every age
                            sui_AA = dayunJianPi[1] + dayunJianPi[0];
                            // Example: dySui "u,1,11,21,31,41,51,61" yields sui_AA "1u", sui_AB
                            // "11u" and so on up to sui_AG "61u", so the unit follows each number.
                            sui_AB = dayunJianPi[2] + dayunJianPi[0];
                            sui_AC = dayunJianPi[3] + dayunJianPi[0];
                            sui_AD = dayunJianPi[4] + dayunJianPi[0];
                            sui_AE = dayunJianPi[5] + dayunJianPi[0];
                            sui_AF = dayunJianPi[6] + dayunJianPi[0];
                            sui_AG = dayunJianPi[7] + dayunJianPi[0];

                            // Row A takes the stems and row B below takes the branches, each in
                            // the same column order as the split positions.
                            layoutMingPanDaYunLineAA.setText(tc_AA);
                            layoutMingPanDaYunLineAB.setText(tc_AB);
                            layoutMingPanDaYunLineAC.setText(tc_AC);
                            layoutMingPanDaYunLineAD.setText(tc_AD);
                            layoutMingPanDaYunLineAE.setText(tc_AE);
                            layoutMingPanDaYunLineAF.setText(tc_AF);
                            layoutMingPanDaYunLineAG.setText(tc_AG);

                            layoutMingPanDaYunLineBA.setText(dz_AA);
                            layoutMingPanDaYunLineBB.setText(dz_AB);
                            layoutMingPanDaYunLineBC.setText(dz_AC);
                            layoutMingPanDaYunLineBD.setText(dz_AD);
                            layoutMingPanDaYunLineBE.setText(dz_AE);
                            layoutMingPanDaYunLineBF.setText(dz_AF);
                            layoutMingPanDaYunLineBG.setText(dz_AG);

                            // Row C holds the age texts built above, one per column.
                            layoutMingPanDaYunLineCA.setText(sui_AA);
                            layoutMingPanDaYunLineCB.setText(sui_AB);
                            layoutMingPanDaYunLineCC.setText(sui_AC);
                            layoutMingPanDaYunLineCD.setText(sui_AD);
                            layoutMingPanDaYunLineCE.setText(sui_AE);
                            layoutMingPanDaYunLineCF.setText(sui_AF);
                            layoutMingPanDaYunLineCG.setText(sui_AG);

                        } else {
                            UtilsToast.getInstance().showToast(mContext, "" + mData.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                        // Hidden after either branch. A successful luck-period response can hide
                        // the bar before the chart grid is filled.
                        fragmentHeHunProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the chart request, a failure here also shows a fixed error toast.
                        fragmentHeHunProgressBar.setVisibility(View.GONE);
                        UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references after the base class has torn down the view.
        // onCreateView binds them again when a new view is created.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page label must match the one in onPause so the analytics agent can pair the start
        // and end of the page view.
        MobclickAgent.onPageStart("Fragment-我的命盘"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page view opened in onResume, using the identical label.
        MobclickAgent.onPageEnd("Fragment-我的命盘");
    }
}
