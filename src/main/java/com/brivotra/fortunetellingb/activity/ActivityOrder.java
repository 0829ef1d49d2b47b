/*
 * Shows the orders of the user whose ID is stored in shared preferences as a pull-to-refresh list,
 * and opens a result screen for a tapped order. onCreate binds the views, styles the toolbar and
 * calls getOrderData. getOrderData either reuses the order list cached on MainApplication or
 * fetches page one over Retrofit and stores it there, then setAdapterOrder binds the list. That
 * cached list is the shared state: the click handler indexes into it, and the refresh and
 * load-more listeners change it through UtilsNet while mPage tracks the page. A tap fetches the
 * order's details and, by status and code, passes the input fields to a details screen or the
 * master screen, or shows a toast. Every Retrofit subscription made here goes into mDisposables,
 * which onDestroy clears before unbinding the views.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterOrder;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrderDetilas;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The order list lives on MainApplication, not in this activity, which is why getOrderData can
 * skip the network request when the list is already filled.
 */
public class ActivityOrder extends AppCompatActivity {

    //解绑注解
    private Unbinder unbinder;

    /**
     * One-based page number sent with each order request. Pull-to-refresh resets it to 1 and each
     * load-more raises it by one. getOrderData checks it to decide between replacing and appending
     * the cached list.
     */
    private int mPage = 1;

    /**
     * Status filter passed unchanged as the second argument of getOrder; nothing in this class
     * changes it.
     */
    private int orderStatus = 99;

    /**
     * Gate for the second request branch in the refresh listener. It starts true and becomes false
     * only when the cached list is found non-empty inside that branch. After that, later refreshes
     * skip the branch.
     */
    private Boolean refreshBoolean = true;

    /**
     * Holds the disposable of each Retrofit subscription made in this class, so onDestroy can
     * cancel all of them in one call.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    //toolBar
    @BindView(R.id.activityOrder_Toolbar)
    Toolbar activityOrderToolbar;

    //进度条
    @BindView(R.id.fragmentLife_ProgressBar)
    ProgressBar fragmentLifeProgressBar;

    /**
     * The adapter and layout manager of this list are set only in setAdapterOrder, not in
     * onCreate.
     */
    @BindView(R.id.activityOrder_RecyclerView)
    RecyclerView activityOrderRecyclerView;

    /**
     * The code here installs the header, footer and both listeners only in setAdapterOrder, so
     * they exist only once a list has been bound.
     */
    @BindView(R.id.fragmentLife_RefreshLayout)
    SmartRefreshLayout fragmentLifeRefreshLayout;

    /**
     * The order of steps matters. ButterKnife.bind needs the content view already set. setToolBar
     * and getOrderData both use bound fields, so they must come after the bind.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order);

        //绑定注解
        unbinder = ButterKnife.bind(this);
        //设置toolBar
        setToolBar();
        //获取数据
        getOrderData();
    }

    //请求网络获取我的订单数据
    private void getOrderData() {
        //如果有数据不重复请求
        if (MainApplication.getInstance().getLifeDatas() == null || MainApplication.getInstance().getLifeDatas().size() == 0){
            //获取用户ID
            String userID = String.valueOf(UtilsSharedPreferences.getParam(ActivityOrder.this, "userID", ""));
            //显示进度条
            fragmentLifeProgressBar.setVisibility(View.VISIBLE);

            //请求参数
            RetrofitTool.getAppUserIDInstance(userID)
                    .getOrder(mPage, orderStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntiyOrder>() {
                        // Storing the disposable lets onDestroy cancel the order request, so its
                        // callbacks cannot run against views that have already been unbound.
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        // Delivered on the main thread because of observeOn, so the views can be
                        // touched here. This also runs after the request above has made the progress
                        // bar visible, so hiding it below takes effect.
                        @Override
                        public void onNext(EntiyOrder order) {
                            //判断请求是否成功
                            if (order.getSuccess() == 1){
                                //首次获得数据
                                if(mPage == 1){
                                    // mPage is still 1 when onCreate calls getOrderData, so the
                                    // fetched page replaces whatever the cached list held. For
                                    // example, a first page with three orders leaves exactly those
                                    // three in the list.
                                    MainApplication.getInstance().setLifeDatas(order.getData().getItems());
                                }else{
                                    MainApplication.getInstance().addLifeDatas(order.getData().getItems());

                                }
                                //将adapter与recyclerView绑定
                                setAdapterOrder();
                            }else{
                                //请求失败
                                UtilsToast.getInstance().showToast(ActivityOrder.this, "未获取到订单列表", Toast.LENGTH_SHORT, 0);
                            }
                            //隐藏进度条
                            fragmentLifeProgressBar.setVisibility(View.GONE);
                        }

                        // A failed request only hides the progress bar. No toast is shown and
                        // setAdapterOrder is not called, so the list gets no adapter and the
                        // refresh layout gets no listeners from this class.
                        @Override
                        public void onError(Throwable e) {
                            //隐藏进度条
                            fragmentLifeProgressBar.setVisibility(View.GONE);
                        }

                        // Nothing to do on completion; onNext has already hidden the progress bar.
                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            //已有数据，直接绑定
            setAdapterOrder();
        }
    }

    //将adapter与recyclerView绑定
    private void setAdapterOrder() {
        // A new adapter is made on each call. This same instance is captured by the click, refresh
        // and load-more lambdas below, so UtilsNet always receives the adapter that is attached to
        // the list.
        AdapterOrder adapterLife = new AdapterOrder(ActivityOrder.this);

        //设置点击事件
        adapterLife.setOnItemClickListener(position -> {
            // The tapped position indexes straight into the shared cached list, so it must match
            // the order the adapter shows. The check guards only the empty case, for example a tap
            // right after a refresh has cleared the list. Any other position is used as given.
            if (MainApplication.getInstance().getLifeDatas().size() != 0){
                // Status picks the route: 10 goes to getDataToMaster, 40 to getDataToDetailsSiShi,
                // and any other value to getDataToDetails. Each receives the order's id and code.
                // For example, an order with status 40 and code A_YC ends in
                // ActivityYunShiDetails, while status 10 with the same code ends in
                // ActivityMaster.
                if(MainApplication.getInstance().getLifeDatas().get(position).getStatus() == 10){
                    //跳转大师页
                    getDataToMaster(MainApplication.getInstance().getLifeDatas().get(position).getId(), MainApplication.getInstance().getLifeDatas().get(position).getCode());
                }else if(MainApplication.getInstance().getLifeDatas().get(position).getStatus() == 40){
                    //跳转详情
                    getDataToDetailsSiShi(MainApplication.getInstance().getLifeDatas().get(position).getId(), MainApplication.getInstance().getLifeDatas().get(position).getCode());
                }else{
                    //跳转详情
                    getDataToDetails(MainApplication.getInstance().getLifeDatas().get(position).getId(), MainApplication.getInstance().getLifeDatas().get(position).getCode());
                }
            }
        });

        // The default LinearLayoutManager is vertical, so orders stack in a single column.
        LinearLayoutManager manager = new LinearLayoutManager(ActivityOrder.this);
        activityOrderRecyclerView.setLayoutManager(manager);
        activityOrderRecyclerView.setAdapter(adapterLife);
        activityOrderRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置SmartRefreshLayout刷新头、加载脚
        fragmentLifeRefreshLayout.setRefreshHeader(new ClassicsHeader(ActivityOrder.this));
        // The classic header and footer are set each time this method runs, replacing any set by
        // an earlier call.
        fragmentLifeRefreshLayout.setRefreshFooter(new ClassicsFooter(ActivityOrder.this));
        //刷新加载功能
        fragmentLifeRefreshLayout.setEnableRefresh(true);
        // Both gestures are enabled here, before their listeners are attached below.
        fragmentLifeRefreshLayout.setEnableLoadMore(true);
        //下拉刷新
        fragmentLifeRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts from page 1, so later load-more calls count up from 2 again. The
            // shared list is emptied before the request, so afterwards it holds only what the new
            // request supplies.
            mPage = 1;
            MainApplication.getInstance().lifeDatas.clear();
            //重新请求
            UtilsNet.getInstance(ActivityOrder.this).getLifeData(mPage, adapterLife);

            // While refreshBoolean is true, the list is cleared a second time. If it then reads as
            // empty, UtilsNet.getLifeData is called again with the same page and adapter. Only a
            // non-empty list at this point sets refreshBoolean to false, and then later refreshes
            // send just the single request above.
            if (refreshBoolean) {
                MainApplication.getInstance().lifeDatas.clear();
                //判断是否有数据
                if (MainApplication.getInstance().getLifeDatas().size() == 0 || MainApplication.getInstance().getLifeDatas() == null) {
                    MainApplication.getInstance().lifeDatas.clear();
                    //重新请求
                    UtilsNet.getInstance(ActivityOrder.this).getLifeData(mPage, adapterLife);
                } else {
                    refreshBoolean = false;
                }
            }

            // finishRefresh(2000) closes the refresh header after a fixed 2000 ms delay, whether
            // or not the request has answered by then.
            refreshLayout.finishRefresh(2000);
        });
        //上拉加载
        fragmentLifeRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, for example from 1 to 2 on the first
                // load-more. This class never lowers it, so after a failed load the next load-more
                // asks for the following page; only a refresh resets it.
                mPage++;
                //加载数据
                UtilsNet.getInstance(ActivityOrder.this).getLifeData(mPage, adapterLife);

                // As with refresh, the footer closes after a fixed 2000 ms delay, independent of
                // the request's outcome.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    //订单详情
    private void getDataToDetails(String infoID, String mCode) {
        //网络请求获取订单详情
        RetrofitTool
                .getAppInstance()
                .getOrderDetails(infoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyOrderDetilas>() {
                    // Kept so that closing the activity cancels the request.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyOrderDetilas entiyOrderDetilas) {
                        // Success is the integer 1; any other value shows the failure toast and
                        // opens nothing. The name, birth data and gender (taken from getS) are
                        // read once and reused by every branch of the switch.
                        if (entiyOrderDetilas.getSuccess() == 1){
                            //获取姓名、出生日、性别
                            String mN = entiyOrderDetilas.getData().getInput().getN();
                            String mB = entiyOrderDetilas.getData().getInput().getB();
                            String mG = entiyOrderDetilas.getData().getInput().getS();

                            //根据code跳转详情
                            switch (mCode){
                                // Codes starting with A_ open a local details screen with the
                                // input fields. A code not listed in the switch matches no case,
                                // so nothing happens after the request.
                                case "A_BZSM":
                                    Intent mIntentA_BZSM = new Intent(ActivityOrder.this, ActivitySuanMingDetails.class);

                                    Bundle mBundleA_BZSM = new Bundle();
                                    // The receiving screens read these exact keys, mName,
                                    // mBirthDay and mGender. The master flow further down uses
                                    // different, shorter keys for the same values.
                                    mBundleA_BZSM.putString("mName", mN);
                                    mBundleA_BZSM.putString("mBirthDay", mB);
                                    mBundleA_BZSM.putString("mGender", mG);
                                    mIntentA_BZSM.putExtras(mBundleA_BZSM);

                                    startActivity(mIntentA_BZSM);
                                    break;
                                // This branch sends a second person's name and birth data from
                                // getWmn and getWmb, under wmName and wmBirthDay, and sends no
                                // gender.
                                case "A_HY":
                                    //获取用户姓名、出生日
                                    Intent mIntentFragmentHome = new Intent(ActivityOrder.this, ActivityHeHunDetails.class);

                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("mName", mN);
                                    mBundle.putString("mBirthDay", mB);
                                    mBundle.putString("wmName", entiyOrderDetilas.getData().getInput().getWmn());
                                    mBundle.putString("wmBirthDay", entiyOrderDetilas.getData().getInput().getWmb());
                                    mIntentFragmentHome.putExtras(mBundle);

                                    startActivity(mIntentFragmentHome);
                                    break;
                                case "A_YC":
                                    Intent mIntentA_YC = new Intent(ActivityOrder.this, ActivityYunShiDetails.class);

                                    Bundle mBundleA_YC = new Bundle();
                                    mBundleA_YC.putString("mName", mN);
                                    mBundleA_YC.putString("mBirthDay", mB);
                                    mBundleA_YC.putString("mGender", mG);
                                    mIntentA_YC.putExtras(mBundleA_YC);

                                    startActivity(mIntentA_YC);
                                    break;
                                case "A_QM":
                                    Intent mIntentA_QM = new Intent(ActivityOrder.this, ActivityQiMingDetailsA.class);

                                    Bundle mBundleA_QM = new Bundle();
                                    mBundleA_QM.putString("mName", mN);
                                    mBundleA_QM.putString("mBirthDay", mB);
                                    mBundleA_QM.putString("mGender", mG);
                                    mIntentA_QM.putExtras(mBundleA_QM);

                                    startActivity(mIntentA_QM);
                                    break;
                                // Codes starting with M_ open no screen here. All four show the
                                // same toast saying the result is being sent by SMS.
                                case "M_HY":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果正在通过短信形式下发中,请注意查收", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_BZSM":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果正在通过短信形式下发中,请注意查收", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_QM":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果正在通过短信形式下发中,请注意查收", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_YC":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果正在通过短信形式下发中,请注意查收", Toast.LENGTH_SHORT, 0);
                                    break;
                            }
                        }else{
                            UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);

                        }
                    }

                    // Errors from the details request show the same toast, and no screen opens.
                    @Override
                    public void onError(Throwable e) {
                        UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //订单详情
    private void getDataToDetailsSiShi(String infoID, String mCode) {
        //网络请求获取订单详情
        RetrofitTool
                .getAppInstance()
                .getOrderDetails(infoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyOrderDetilas>() {
                    // Registered in mDisposables like the other detail requests, so onDestroy can
                    // cancel it.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyOrderDetilas entiyOrderDetilas) {
                        // For A_ codes this behaves exactly like getDataToDetails. For example, a
                        // status-40 order with code A_QM opens ActivityQiMingDetailsA with the
                        // same three extras.
                        if (entiyOrderDetilas.getSuccess() == 1){
                            //获取姓名、出生日、性别
                            String mN = entiyOrderDetilas.getData().getInput().getN();
                            String mB = entiyOrderDetilas.getData().getInput().getB();
                            String mG = entiyOrderDetilas.getData().getInput().getS();

                            //根据code跳转详情
                            switch (mCode){
                                case "A_BZSM":
                                    Intent mIntentA_BZSM = new Intent(ActivityOrder.this, ActivitySuanMingDetails.class);

                                    Bundle mBundleA_BZSM = new Bundle();
                                    mBundleA_BZSM.putString("mName", mN);
                                    mBundleA_BZSM.putString("mBirthDay", mB);
                                    mBundleA_BZSM.putString("mGender", mG);
                                    mIntentA_BZSM.putExtras(mBundleA_BZSM);

                                    startActivity(mIntentA_BZSM);
                                    break;
                                case "A_HY":
                                    //获取用户姓名、出生日
                                    Intent mIntentFragmentHome = new Intent(ActivityOrder.this, ActivityHeHunDetails.class);

                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("mName", mN);
                                    mBundle.putString("mBirthDay", mB);
                                    mBundle.putString("wmName", entiyOrderDetilas.getData().getInput().getWmn());
                                    mBundle.putString("wmBirthDay", entiyOrderDetilas.getData().getInput().getWmb());
                                    mIntentFragmentHome.putExtras(mBundle);

                                    startActivity(mIntentFragmentHome);
                                    break;
                                case "A_YC":
                                    Intent mIntentA_YC = new Intent(ActivityOrder.this, ActivityYunShiDetails.class);

                                    Bundle mBundleA_YC = new Bundle();
                                    mBundleA_YC.putString("mName", mN);
                                    mBundleA_YC.putString("mBirthDay", mB);
                                    mBundleA_YC.putString("mGender", mG);
                                    mIntentA_YC.putExtras(mBundleA_YC);

                                    startActivity(mIntentA_YC);
                                    break;
                                case "A_QM":
                                    Intent mIntentA_QM = new Intent(ActivityOrder.this, ActivityQiMingDetailsA.class);

                                    Bundle mBundleA_QM = new Bundle();
                                    mBundleA_QM.putString("mName", mN);
                                    mBundleA_QM.putString("mBirthDay", mB);
                                    mBundleA_QM.putString("mGender", mG);
                                    mIntentA_QM.putExtras(mBundleA_QM);

                                    startActivity(mIntentA_QM);
                                    break;
                                // For status-40 orders the M_ codes show a different toast from
                                // getDataToDetails. It says the result has already been sent by
                                // SMS to the phone number given at booking.
                                case "M_HY":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果已经通过短信形式下发成功，请查看您预约手机号的短信", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_BZSM":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果已经通过短信形式下发成功，请查看您预约手机号的短信", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_QM":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果已经通过短信形式下发成功，请查看您预约手机号的短信", Toast.LENGTH_SHORT, 0);
                                    break;
                                case "M_YC":
                                    UtilsToast.getInstance().showToast(ActivityOrder.this, "您的测试结果已经通过短信形式下发成功，请查看您预约手机号的短信", Toast.LENGTH_SHORT, 0);
                                    break;
                            }
                        }else{
                            UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);

                        }
                    }

                    // A request error shows the same failure toast as a success flag other than 1.
                    @Override
                    public void onError(Throwable e) {
                        UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //订单详情，跳转大师页
    private void getDataToMaster(String infoID, String mCode) {
        //网络请求获取订单详情
        RetrofitTool
                .getAppInstance()
                .getOrderDetails(infoID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyOrderDetilas>() {
                    // Added to mDisposables so closing the activity cancels this request as well.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyOrderDetilas entiyOrderDetilas) {
                        // Every listed code, whether A_ or M_, opens ActivityMaster with the code
                        // forwarded under mCode. So for status-10 orders even the M_ codes open a
                        // screen instead of showing a toast.
                        if (entiyOrderDetilas.getSuccess() == 1){
                            //获取姓名、出生日、性别
                            String mN = entiyOrderDetilas.getData().getInput().getN();
                            String mB = entiyOrderDetilas.getData().getInput().getB();
                            String mG = entiyOrderDetilas.getData().getInput().getS();

                            //根据code跳转详情
                            switch (mCode){
                                // Extras here use the short keys mN, mB and mG, unlike the mName,
                                // mBirthDay and mGender keys of the details screens. Anything
                                // added to this method must use the master screen's keys.
                                case "A_BZSM":
                                    Intent mIntentA_BZSM = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundleA_BZSM = new Bundle();
                                    mBundleA_BZSM.putString("mCode", "A_BZSM");
                                    mBundleA_BZSM.putString("mN", mN);
                                    mBundleA_BZSM.putString("mB", mB);
                                    mBundleA_BZSM.putString("mG", mG);
                                    mIntentA_BZSM.putExtras(mBundleA_BZSM);

                                    startActivity(mIntentA_BZSM);
                                    break;
                                case "A_HY":
                                    //获取用户姓名、出生日
                                    Intent mIntentFragmentHome = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundle = new Bundle();
                                    mBundle.putString("mCode", "A_HY");
                                    mBundle.putString("mN", mN);
                                    mBundle.putString("mB", mB);
                                    mBundle.putString("wmN", entiyOrderDetilas.getData().getInput().getWmn());
                                    mBundle.putString("wmB", entiyOrderDetilas.getData().getInput().getWmb());
                                    mIntentFragmentHome.putExtras(mBundle);

                                    startActivity(mIntentFragmentHome);
                                    break;
                                case "A_YC":
                                    Intent mIntentA_YC = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundleA_YC = new Bundle();
                                    mBundleA_YC.putString("mCode", "A_YC");
                                    mBundleA_YC.putString("mN", mN);
                                    mBundleA_YC.putString("mB", mB);
                                    mBundleA_YC.putString("mG", mG);
                                    mIntentA_YC.putExtras(mBundleA_YC);

                                    startActivity(mIntentA_YC);
                                    break;
                                case "A_QM":
                                    Intent mIntentA_QM = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundleA_QM = new Bundle();
                                    mBundleA_QM.putString("mCode", "A_QM");
                                    mBundleA_QM.putString("mN", mN);
                                    mBundleA_QM.putString("mB", mB);
                                    mBundleA_QM.putString("mG", mG);
                                    mIntentA_QM.putExtras(mBundleA_QM);

                                    startActivity(mIntentA_QM);
                                    break;
                                // Both HY codes carry the second person's fields under wmN and wmB
                                // and leave out mG, mirroring the A_HY branch above.
                                case "M_HY":
                                    Intent mIntentM_HY = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundleM_HY = new Bundle();
                                    mBundleM_HY.putString("mCode", "M_HY");
                                    mBundleM_HY.putString("mN", mN);
                                    mBundleM_HY.putString("mB", mB);
                                    mBundleM_HY.putString("wmN", entiyOrderDetilas.getData().getInput().getWmn());
                                    mBundleM_HY.putString("wmB", entiyOrderDetilas.getData().getInput().getWmb());
                                    mIntentM_HY.putExtras(mBundleM_HY);

                                    startActivity(mIntentM_HY);
                                    break;
                                case "M_BZSM":
                                    Intent mIntentM_BZSM = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle mBundleM_BZSM = new Bundle();
                                    mBundleM_BZSM.putString("mCode", "M_BZSM");
                                    mBundleM_BZSM.putString("mN", mN);
                                    mBundleM_BZSM.putString("mB", mB);
                                    mBundleM_BZSM.putString("mG", mG);
                                    mIntentM_BZSM.putExtras(mBundleM_BZSM);

                                    startActivity(mIntentM_BZSM);
                                    break;
                                case "M_QM":
                                    Intent intentQM = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle bundleQM = new Bundle();
                                    bundleQM.putString("mCode", "M_QM");
                                    bundleQM.putString("mN", mN);
                                    bundleQM.putString("mB", mB);
                                    bundleQM.putString("mG", mG);
                                    intentQM.putExtras(bundleQM);

                                    startActivity(intentQM);
                                    break;
                                case "M_YC":
                                    Intent intentYC = new Intent(ActivityOrder.this, ActivityMaster.class);

                                    Bundle bundleYC = new Bundle();
                                    bundleYC.putString("mCode", "M_YC");
                                    bundleYC.putString("mN", mN);
                                    bundleYC.putString("mB", mB);
                                    bundleYC.putString("mG", mG);
                                    intentYC.putExtras(bundleYC);

                                    startActivity(intentYC);
                                    break;
                            }
                        }else{
                            UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);

                        }
                    }

                    // As in the other detail methods, a failure only shows a toast and no screen
                    // opens.
                    @Override
                    public void onError(Throwable e) {
                        UtilsToast.getInstance().showToast(ActivityOrder.this, "获取订单详情失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //设置toolBar
    private void setToolBar(){
        // 5.0以上修改状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists only from Lollipop on, hence the version check; on older
            // devices the status bar keeps its default look.
            Window window = getWindow();
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Order));
        }

        //设置toolBar
        setSupportActionBar(activityOrderToolbar);
        //设置home点击
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        //设置不显示标题
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //toolBar按键被选中
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is handled here, by finishing the activity. The call still reaches
        // super afterwards, and super's result is returned for every item.
        switch (item.getItemId()){
            //点击后退时
            case android.R.id.home:
                //结束该activity
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // Clearing disposes every pending order and detail request, so no callback can touch a
        // view after the unbind below. The cached list on MainApplication is left as it is, which
        // lets a later visit skip the fetch in getOrderData.
        super.onDestroy();
        mDisposables.clear();
        // 解绑注解
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this activity's resume to Umeng analytics; it is matched by the onPause call
        // below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the pause to Umeng analytics, closing the span opened in onResume.
        MobclickAgent.onPause(this);
    }
}
