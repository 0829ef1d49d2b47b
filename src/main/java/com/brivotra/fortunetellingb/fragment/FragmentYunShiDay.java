/*
 * Shows one day's fortune reading: the fragment sends its six string parameters to a web API and
 * fills text views and three star ratings from the reply. The parameters arrive through the
 * six-argument constructor and are also saved in the arguments Bundle. onCreate reads them back
 * from that Bundle, so the normal path and the no-argument path end with the same fields.
 * onCreateView binds the view fields with ButterKnife and onDestroyView releases them. initData
 * shows a spinner and starts the request, whose callback runs on the main thread and hides the
 * spinner again.
 */
package com.brivotra.fortunetellingb.fragment;

import android.annotation.SuppressLint;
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

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyDayYunShi;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.SimpleRatingView;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * initView and initData use the bound view fields, so they only work after the bind in
 * onCreateView has run on the view returned by the base class.
 */
public class FragmentYunShiDay extends BaseFragment
{

    /**
     * Assigned in onCreateView and used in onDestroyView to null the bound fields.
     */
    private Unbinder unbinder;
    /**
     * The six request parameters; they stay empty strings until the constructor or onCreate sets
     * them, and each one ends up in the query string.
     */
    private String mB = "";
    private String mH = "";
    private String mN = "";
    private String mX = "";
    private String mG = "";
    private String mDay = "";


    /**
     * The parameter order here (b, day, h, n, x, g) differs from the order of the fields; the
     * array below must keep the order that onCreate reads.
     */
    public FragmentYunShiDay(String b, String day, String h, String n , String x , String g)
    {
        this.mB = b;
        this.mDay = day;
        this.mH = h;
        this.mN = n;
        this.mX = x;
        this.mG = g;
        // 同时存入 arguments，系统重建页面时由 onCreate 取回
        Bundle arguments = new Bundle();
        // Index 0 to 5 holds mB, mDay, mH, mN, mX, mG in that order; onCreate reads exactly these
        // six positions under the key "data".
        arguments.putStringArray("data", new String[]{mB, mDay, mH, mN, mX, mG});
        setArguments(arguments);
    }

    //系统重建页面时使用，数据从 arguments 取回
    public FragmentYunShiDay()
    {
    }

    /**
     * Overwrites all six fields from the arguments on every creation. On the normal path this
     * writes the same values back; after the system re-creates the fragment, it is the only source
     * of the values.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        String[] data = getArguments().getStringArray("data");
        mB = data[0];
        mDay = data[1];
        mH = data[2];
        mN = data[3];
        mX = data[4];
        mG = data[5];
    }

    /**
     * These fields are package-visible, not private, because FragmentYunShiDay_ViewBinding assigns
     * them directly.
     */
    @BindView(R.id.layoutYunShiDay_GongLi)
    TextView layoutYunShiDayGongLi;
    @BindView(R.id.fragmentYunShiDay_ProgressBar)
    ProgressBar fragmentYunShiDayProgressBar;

    @BindView(R.id.layoutYunShiDay_NongLi)
    TextView layoutYunShiDayNongLi;
    @BindView(R.id.layoutYunShiDay_QianZhi)
    TextView layoutYunShiDayQianZhi;
    @BindView(R.id.layoutYunShiDay_YunQi)
    TextView layoutYunShiDayYunQi;
    /**
     * The three XLHRatingBar fields display the career, wealth and marriage scores after they pass
     * through setRatingBar.
     */
    @BindView(R.id.layoutYunShiDay_StarShiye)
    XLHRatingBar layoutYunShiDayStarShiye;
    @BindView(R.id.layoutYunShiDay_StarCaiYun)
    XLHRatingBar layoutYunShiDayStarCaiYun;
    @BindView(R.id.layoutYunShiDay_StarYinYuan)
    XLHRatingBar layoutYunShiDayStarYinYuan;
    @BindView(R.id.layoutYunShiDay_Shixiang)
    TextView layoutYunShiDayShixiang;
    @BindView(R.id.layoutYunShiDay_XingTaiShixiang)
    TextView layoutYunShiDayXingTaiShixiang;

    /**
     * Each id bound above must exist in this layout, or binding throws.
     */
    @Override
    protected int setLayout()
    {
        return R.layout.layout_yunshi_day;
    }

    @Override
    protected void initView()
    {
        // Each bar gets its own SimpleRatingView instance, which sets how that bar draws its
        // stars.
        layoutYunShiDayStarShiye.setRatingView(new SimpleRatingView());
        layoutYunShiDayStarCaiYun.setRatingView(new SimpleRatingView());
        layoutYunShiDayStarYinYuan.setRatingView(new SimpleRatingView());
        layoutYunShiDayStarYinYuan.setEnabled(false);//被禁用之后，将不会再响应触屏事件
        layoutYunShiDayStarCaiYun.setEnabled(false);//被禁用之后，将不会再响应触屏事件
        layoutYunShiDayStarShiye.setEnabled(false);//被禁用之后，将不会再响应触屏事件
    }

    @Override
    protected void initData()
    {
        // The spinner is made visible before the request starts; onNext and onError each hide it.
        fragmentYunShiDayProgressBar.setVisibility(View.VISIBLE);
        getDayYunShiData();
    }


    private void getDayYunShiData()
    {
        // Query keys differ from field order: mDay goes to d, mG to s and mX to x, so changing one
        // means matching both the name and the position here.
        String url = "http://203.0.113.10/api/yunshi/getDayYun?b=" + mB + "&d=" + mDay + "&h=" + mH + "&n=" + mN + "&s=" + mG + "&x=" + mX;
        // 把请求地址封装进 RequestMingPan
        RequestMingPan params = new RequestMingPan();
        // The full URL is not requested directly; it is wrapped in a RequestMingPan object and
        // sent as the JSON body of a POST.
        params.setUrl(url);
        // 使用 Gson 将请求对象转成 JSON 字符串
        String jsonString = new Gson().toJson(params);
        // 使用 RequestBody 描述该字符串
        RequestBody data = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);

        // subscribeOn(io) runs the network call off the main thread; observeOn(mainThread) lets
        // the callbacks below change views directly.
        RetrofitTool.getAppInstance().postDayYunShi(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EntiyDayYunShi>()
        {
            @Override
            public void onSubscribe(Disposable d)
            {
                // The subscription is handed to mDisposables, a container held by the base class.
                mDisposables.add(d);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onNext(EntiyDayYunShi entiy)
            {
                // Only success == 1 fills the views; any other value leaves them as they were and
                // shows the server message instead.
                if (entiy.getSuccess() == 1)
                {
                    layoutYunShiDayGongLi.setText("本日公历日期： " + entiy.getData().getGongLi());
                    layoutYunShiDayNongLi.setText("本日农历日期： " + entiy.getData().getNongLi());
                    layoutYunShiDayQianZhi.setText("本日干支： " + entiy.getData().getGanZhi());
                    layoutYunShiDayYunQi.setText("本日结合运气分数： " + entiy.getData().getTotalScore() + "分");
                    layoutYunShiDayShixiang.setText(entiy.getData().getShiXiang());
                    layoutYunShiDayXingTaiShixiang.setText(entiy.getData().getXinXingShiXiang());
                    // Each score is turned into a String only so that setRatingBar can parse it
                    // back into an int.
                    layoutYunShiDayStarShiye.setRating(setRatingBar(String.valueOf(entiy.getData().getShiYeYun())));
                    layoutYunShiDayStarCaiYun.setRating(setRatingBar(String.valueOf(entiy.getData().getCaiYun())));
                    layoutYunShiDayStarYinYuan.setRating(setRatingBar(String.valueOf(entiy.getData().getYinYuanYun())));
                } else
                {
                    // Appending "" turns a null message into the text "null" instead of passing
                    // null to the toast.
                    UtilsToast.getInstance().showToast(mContext, entiy.getMessage()+"", Toast.LENGTH_SHORT , 0);
                }
                // Runs after either branch, so the spinner is hidden whether or not the reply
                // reported success.
                fragmentYunShiDayProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e)
            {
                // Hides the spinner and shows a message; the views keep whatever they showed before.
                fragmentYunShiDayProgressBar.setVisibility(View.GONE);
                UtilsToast.getInstance().showToast(mContext, "获取数据失败", Toast.LENGTH_SHORT, 0);

            }

            // Left empty because onNext already hides the spinner for the single reply.
            @Override
            public void onComplete()
            {

            }

            // 把分数换算成星级，每两分一颗星
            private float setRatingBar(String str)
            {
                // Tracing: 0 or 1 gives 1 star, 7 falls in 6..7 and gives 4, 9 gives 5, and
                // exactly 10 also gives 5. Any value outside 0 to 10, such as -1 or 11, reaches
                // the final else and gives 4. The string is parsed again in every comparison.
                if (0 <= Integer.parseInt(str) && Integer.parseInt(str) < 2)
                {
                    return 1f;
                } else if (2 <= Integer.parseInt(str) && Integer.parseInt(str) < 4)
                {
                    return 2f;
                } else if (4 <= Integer.parseInt(str) && Integer.parseInt(str) < 6)
                {
                    return 3f;
                } else if (6 <= Integer.parseInt(str) && Integer.parseInt(str) < 8)
                {
                    return 4f;
                } else if (8 <= Integer.parseInt(str) && Integer.parseInt(str) < 10)
                {
                    return 5f;
                } else if (Integer.parseInt(str) == 10)
                {
                    return 5;
                } else
                {
                    return 4f;
                }
            }
        });
    }

    /**
     * unbind nulls every bound view field, and the binding throws if it is unbound twice.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens on the view that the base class returns, so that view must contain every
        // id declared with @BindView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onResume and onPause pass the same page name, so MobclickAgent pairs the start and end
        // events as one page visit.
        MobclickAgent.onPageStart("Fragment-每日运势"); //统计页面
    }

    @Override
    public void onPause()
    {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-每日运势");
    }


}
