/*
 * Starts the app once per process and holds data that screens share. onCreate stores the instance
 * first, measures the screen, registers the device for JPush, sets up Umeng, starts a series of
 * network requests through UtilsNet, and registers a connectivity receiver. The public and
 * getter/setter lists are filled and read elsewhere through getInstance(), so they only hold data
 * once those requests or other callers have set them. getInstance() returns null until onCreate
 * has run.
 */
package com.brivotra.fortunetellingb;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.brivotra.fortunetellingb.fragment.adapter.PushMessageAdapter;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyArtcle;
import com.brivotra.fortunetellingb.net.entiy.EntiyHomeList;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyPrice;
import com.brivotra.fortunetellingb.net.entiy.EntiyPush;
import com.brivotra.fortunetellingb.net.entiy.EntiyXBannerInfo;
import com.brivotra.fortunetellingb.utils.broadcast.NetBroadcastReceiver;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends MultiDexApplication so that multidex is set up before onCreate runs.
 */
public class MainApplication extends MultiDexApplication {

    //设备的尺寸属性
    public static int FACILITYWIDTH;
    /**
     * Both sizes stay 0 until getFacilityParameter runs in onCreate. After that they hold the
     * default display's width and height in pixels.
     */
    public static int FACILITYHEIGHT;

    //资讯
    public List<EntiyArtcle.DataBean.ItemsBean> entiyArtcle = new ArrayList<>();
    //首页轮播数据源
    public List<EntiyXBannerInfo> bannerLists = new ArrayList<>();
    //首页推送推流列表数据源
    public List<EntiyPush.DataBean.ItemsBean> entiyPush = new ArrayList<>();
    //历史订单列表
    public List<EntiyOrder.DataBean.ItemsBean> lifeDatas;
    //推荐大师列表
    public List<EntiyHomeList.DataBean.ItemsBean> homeLists = new ArrayList<>();
    //服务价格属性
    private EntiyPrice entiyPrice = new EntiyPrice();

    //单例实例
    private static class SingletonInstance {
        /**
         * The application the system created: onCreate stores it first, before anything reads it.
         */
        private static MainApplication INSTANCE;
    }

    //单例获取方法
    public static MainApplication getInstance() {
        // Returns null before onCreate has set the holder field.
        return SingletonInstance.INSTANCE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before setJpush on the next lines, because setJpush reaches UtilsNet through
        // getInstance(). Moving it later would pass null there.
        SingletonInstance.INSTANCE = this;
        getFacilityParameter();//获取设备的尺寸
        //极光推送
        setJpush(String.valueOf(UtilsSharedPreferences.getParam(getApplicationContext(), "userID", "")));
        //友盟
        UMConfigure.init(getApplicationContext(), 1, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        //页面采集模式设为手动
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        //禁止日志
        UMConfigure.setLogEnabled(false);
        //异步获取服务价格数据
        UtilsNet.getInstance(getApplicationContext()).getPrice("MEMBER");
        //异步获取资讯数据
        UtilsNet.getInstance(getApplicationContext()).getHomeWenZhang("1", null, null);
        //异步获取首页命理图片
        UtilsNet.getInstance(getApplicationContext()).getMingLiImage();
        //异步获取系统数据
        UtilsNet.getInstance(getApplicationContext()).getSys();
        //异步获取广告图片
        UtilsNet.getInstance(getApplicationContext()).getAD();
        //异步获取排行榜数据
        UtilsNet.getInstance(getApplicationContext()).getHome("1", null, null);
        //异步获取推流数据
        UtilsNet.getInstance(getApplicationContext()).getPush(1, new PushMessageAdapter(MainApplication.this));
        // The upload runs only when a non-empty userID is stored. An empty default means no user
        // has been saved yet.
        if (!String.valueOf(UtilsSharedPreferences.getParam(this, "userID", "")).equals("")) {
            //异步上传用户信息到应用服务器
            UtilsNet.getInstance(getApplicationContext()).updataUserInfo(String.valueOf(UtilsSharedPreferences.getParam(this, "userID", "")));
        }
        //异步获取轮播数据
        UtilsNet.getInstance(getApplicationContext()).getBanner();
        // The receiver is registered on the application context, so it listens for connectivity
        // changes for the life of the process, not of one screen.
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));//网络变化广播
    }


    //设置极光推送插件
    private void setJpush(String userID) {
        // init has to come before getRegistrationID so that the ID is read from an initialised
        // client.
        JPushInterface.init(getApplicationContext());
        //RID就是CRID(Client Registration ID)，设备标识
        String driverRegistrationID = String.valueOf(JPushInterface.getRegistrationID(getApplicationContext()));
        // Both driverID branches run the same two steps. An empty ID is posted as read again,
        // without being saved. A non-empty ID is first saved under userRegistrationID and then
        // posted together with the userID.
        if (!String.valueOf(UtilsSharedPreferences.getParam(getApplicationContext(), "driverID", "")).equals("")) {
            if (driverRegistrationID.equals("")) {
                UtilsNet.getInstance(MainApplication.getInstance()).postDeviceInfo(String.valueOf(JPushInterface.getRegistrationID(getApplicationContext())), userID);
            } else {
                UtilsSharedPreferences.setParam(getApplicationContext(), "userRegistrationID", driverRegistrationID);
                UtilsNet.getInstance(MainApplication.getInstance()).postDeviceInfo(driverRegistrationID, userID);
            }
        } else {
            if (driverRegistrationID.equals("")) {
                UtilsNet.getInstance(MainApplication.getInstance()).postDeviceInfo(String.valueOf(JPushInterface.getRegistrationID(getApplicationContext())), userID);
            } else {
                UtilsSharedPreferences.setParam(getApplicationContext(), "userRegistrationID", driverRegistrationID);
                UtilsNet.getInstance(MainApplication.getInstance()).postDeviceInfo(driverRegistrationID, userID);
            }
        }
    }

    public void setEntiyPrice(EntiyPrice entiyPrice) {
        this.entiyPrice = entiyPrice;
    }

    public EntiyPrice getEntiyPrice() {
        return entiyPrice;
    }

    /**
     * Appends to the current list.
     */
    public void addEntiyPush(List<EntiyPush.DataBean.ItemsBean> entiyPush) {
        this.entiyPush.addAll(entiyPush);
    }

    public void setEntiyPush(List<EntiyPush.DataBean.ItemsBean> entiyPush) {
        // Replaces the reference without copying it. Later addEntiyPush calls append into the list
        // passed here, so the caller sees those additions. Passing null makes a later append
        // throw.
        this.entiyPush = entiyPush;
    }

    public List<EntiyPush.DataBean.ItemsBean> getEntiyPush() {
        return entiyPush;
    }

    public List<EntiyArtcle.DataBean.ItemsBean> getEntiyArtcle() {
        return entiyArtcle;
    }

    public void setEntiyArtcle(List<EntiyArtcle.DataBean.ItemsBean> entiyArtcle) {
        this.entiyArtcle = entiyArtcle;
    }

    public void setBannerLists(List<EntiyXBannerInfo> bannerLists) {
        this.bannerLists = bannerLists;
    }

    public List<EntiyXBannerInfo> getBannerLists() {
        return bannerLists;
    }

    public void setLifeDatas(List<EntiyOrder.DataBean.ItemsBean> lifeDatas) {
        this.lifeDatas = lifeDatas;
    }

    /**
     * setLifeDatas must come first, because lifeDatas starts null.
     */
    public void addLifeDatas(List<EntiyOrder.DataBean.ItemsBean> lifeDatas) {
        this.lifeDatas.addAll(lifeDatas);
    }

    public List<EntiyOrder.DataBean.ItemsBean> getLifeDatas() {
        return lifeDatas;
    }

    public void setHomeLists(List<EntiyHomeList.DataBean.ItemsBean> homeLists) {
        this.homeLists = homeLists;
    }

    public List<EntiyHomeList.DataBean.ItemsBean> getHomeLists() {
        return homeLists;
    }

    //    获取手机的具体的尺寸参数
    private void getFacilityParameter() {
        // Called from onCreate before any network request. It writes the static size fields that
        // other code reads through the class.
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();//创建了一张白纸
        wm.getDefaultDisplay().getMetrics(dm);//给白纸设置宽高
        WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        FACILITYWIDTH = manager.getDefaultDisplay().getWidth();
        FACILITYHEIGHT = manager.getDefaultDisplay().getHeight();
    }
}
