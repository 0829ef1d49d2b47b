/*
 * Builds the "mine" page, which shows the user's nickname, a VIP offer with old and new prices,
 * and rows that open other screens. Login state is kept in shared preferences under userID, isVip
 * and nickName. Three paths redraw the page: initData at setup, a sticky EventBusUserData event in
 * signLayout, and exitLayout on logout or account cancellation. Each path resets the nickname
 * text, the exit and cancel buttons, the not-logged-in row and the VIP banner's click listener, so
 * the page matches the current state.
 */
package com.brivotra.fortunetellingb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityDisclaimer;
import com.brivotra.fortunetellingb.activity.ActivityLogin;
import com.brivotra.fortunetellingb.activity.ActivityMaster;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityOrder;
import com.brivotra.fortunetellingb.activity.ActivityPush;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.utils.EventBusUserData;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.MineLinearLayoutCompat;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FragmentMine extends BaseFragment {

    @BindView(R.id.fragmentMine_Top)
    ImageView fragmentMineTop;
    @BindView(R.id.fragmentMine_NikeName)
    TextView fragmentMineNikeName;
    @BindView(R.id.fragmentMine_exit)
    TextView fragmentMineExit;
    @BindView(R.id.fragmentMine_ZhuXiao)
    TextView fragmentMineZhuXiao;
    @BindView(R.id.fragmentMine_AD_NewPrice)
    TextView fragmentMineADNewPrice;
    @BindView(R.id.fragmentMine_AD_OldPrice)
    TextView fragmentMineADOldPrice;
    @BindView(R.id.fragmentMine_AD_ImageView)
    ImageView fragmentMineADImageView;
    @BindView(R.id.fragmentMine_AD_LiveUp)
    LinearLayoutCompat fragmentMineADLiveUp;
    @BindView(R.id.fragmentMine_IMA)
    ImageView fragmentMineIMA;
    @BindView(R.id.fragmentMine_LLA)
    LinearLayoutCompat fragmentMineLLA;
    @BindView(R.id.fragmentMine_IMB)
    ImageView fragmentMineIMB;
    @BindView(R.id.fragmentMine_LLB)
    LinearLayoutCompat fragmentMineLLB;
    @BindView(R.id.fragmentMine_IMC)
    ImageView fragmentMineIMC;
    @BindView(R.id.fragmentMine_LLC)
    LinearLayoutCompat fragmentMineLLC;
    @BindView(R.id.fragmentMine_IMD)
    ImageView fragmentMineIMD;
    @BindView(R.id.fragmentMine_LLD)
    LinearLayoutCompat fragmentMineLLD;
    @BindView(R.id.fragmentMine_IMI)
    ImageView fragmentMineIMI;
    @BindView(R.id.fragmentMine_LLI)
    LinearLayoutCompat fragmentMineLLI;
    @BindView(R.id.fragmentMine_AD_LL)
    MineLinearLayoutCompat fragmentMineADLL;
    @BindView(R.id.fragmentMine_LLE)
    LinearLayoutCompat fragmentMineLLE;
    @BindView(R.id.fragmentMine_LLF)
    LinearLayoutCompat fragmentMineLLF;
    @BindView(R.id.fragmentMine_XuZhi)
    ImageView fragmentMineXuZhi;
    @BindView(R.id.fragmentMine_XuZhiView)
    LinearLayoutCompat fragmentMineXuZhiView;
    @BindView(R.id.fragmentMine_unLogin)
    LinearLayoutCompat fragmentMineUnLogin;

    Unbinder unbinder;

    /**
     * Returns the single shared instance, so every caller gets the same fragment object and the
     * same bound views.
     */
    public static FragmentMine getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder class: the JVM initializes it only on the first getInstance call, which creates the
     * instance lazily and exactly once, even across threads.
     */
    private static class SingletonInstance {
        private static final FragmentMine INSTANCE = new FragmentMine();
    }

    /**
     * Asks for the price under the code "MEMBER", the same code the VIP banner passes to
     * ActivityMaster.
     */
    @Override
    protected void initView() {

        //加载价格
        UtilsNet.getInstance(mContext).getPrice("MEMBER");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the @BindView fields to the view returned by the base class; the Unbinder is kept
        // so onDestroyView can release these references.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Loads static icons and shows prices and login state, but only when price data is already
     * cached in MainApplication. If getData() is null, the login views and the banner listener
     * keep their layout defaults.
     */
    @Override
    protected void initData() {

        UtilsGlide.getInstance().setImage(mContext, R.mipmap.fragment_mine_c, fragmentMineIMC, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.fragment_mine_a, fragmentMineIMA, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.fragment_mine_i, fragmentMineIMI, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.fragment_mine_xuzhi, fragmentMineXuZhi, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_mine_bagua, fragmentMineTop, "");
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_vip, fragmentMineADImageView, "");

        if (MainApplication.getInstance().getEntiyPrice().getData() != null) {
            fragmentMineADOldPrice.setText("原价： " + MainApplication.getInstance().getEntiyPrice().getData().getOp() + "元");
            fragmentMineADNewPrice.setText("限时价： " + MainApplication.getInstance().getEntiyPrice().getData().getNp() + "元");

            // A non-empty stored nickname counts as logged in. String.valueOf turns a non-string
            // stored value into text before the compare.
            if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "nickName", "")).equals("")) {
                fragmentMineNikeName.setText("用户昵称： " + UtilsSharedPreferences.getParam(mContext, "nickName", ""));
                fragmentMineExit.setVisibility(View.VISIBLE);
                fragmentMineZhuXiao.setVisibility(View.VISIBLE);
                // Disabling the row while logged in stops taps from opening the login screen
                // again.
                fragmentMineUnLogin.setClickable(false);
                fragmentMineUnLogin.setEnabled(false);
            } else {
                fragmentMineNikeName.setText("点击登陆");
                fragmentMineExit.setVisibility(View.GONE);
                fragmentMineZhuXiao.setVisibility(View.GONE);
                fragmentMineUnLogin.setClickable(true);
                fragmentMineUnLogin.setEnabled(true);
                fragmentMineUnLogin.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ActivityLogin.class)));
            }

            // The banner checks preferences when tapped, not when drawn. An empty userID sends the
            // user to login. Only the exact string "true" under isVip counts as VIP, so the
            // default "false" and the "" written by exitLayout both lead to ActivityMaster.
            fragmentMineADLL.setOnClickListener(view -> {
                if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                    if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false")).equals("true")) {
                        UtilsToast.getInstance().showToast(mContext, "您已经是VIP了，快去体验特权吧", Toast.LENGTH_SHORT, 0);
                    } else {
                        Intent intent = new Intent(mContext, ActivityMaster.class);
                        intent.putExtra("mCode", "MEMBER");
                        mContext.startActivity(intent);
                    }
                } else {
                    UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                }
            });

        }

    }

    /**
     * Both calls undo setup: unbinding pairs with onCreateView and unregistering pairs with
     * onStart. The fragment therefore stays subscribed while stopped, until its view is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs each time the fragment becomes visible, and greenrobot EventBus throws if
        // the same subscriber registers twice, so the check is required.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Because the subscription is sticky, the last posted EventBusUserData is delivered as soon as
     * the fragment registers, so a login finished before onStart still updates the page. MAIN mode
     * allows views to be touched, and priority 100 puts this subscriber ahead of lower-priority
     * ones for the same event.
     */
    @Subscribe(priority = 100, sticky = true, threadMode = ThreadMode.MAIN)
    public void getUserData(EventBusUserData userData) {
        signLayout(userData);
    }

    /**
     * Switches the page to the logged-in layout, using the nickname from the event rather than
     * from preferences.
     */
    private void signLayout(EventBusUserData userData) {

        fragmentMineUnLogin.setClickable(false);
        fragmentMineUnLogin.setEnabled(false);

        fragmentMineNikeName.setText("用户昵称： " + userData.getNikeName());
        fragmentMineExit.setVisibility(View.VISIBLE);
        fragmentMineZhuXiao.setVisibility(View.VISIBLE);

        // Unlike the other two banner listeners, this one reads VIP status from the event captured
        // in the lambda, not from the stored isVip value. A tap after a later preference change
        // still sees the event's flag until another listener replaces this one.
        fragmentMineADLL.setOnClickListener(view -> {
            if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                if (userData.getVIP()) {
                    UtilsToast.getInstance().showToast(mContext, "您已经是VIP了，快去体验特权吧", Toast.LENGTH_SHORT, 0);
                } else {
                    Intent intent = new Intent(mContext, ActivityMaster.class);
                    intent.putExtra("mCode", "MEMBER");
                    mContext.startActivity(intent);
                }
            } else {
                UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                mContext.startActivity(new Intent(mContext, ActivityLogin.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the same name that onPause ends, and the two names must match
        // for the page to be tracked.
        MobclickAgent.onPageStart("Fragment-我的");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-我的");
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @OnClick({R.id.fragmentMine_AD_ImageView, R.id.fragmentMine_AD_OldPrice, R.id.fragmentMine_AD_NewPrice, R.id.fragmentMine_AD_LiveUp, R.id.fragmentMine_IMA,
            R.id.fragmentMine_LLA, R.id.fragmentMine_IMB, R.id.fragmentMine_LLB, R.id.fragmentMine_IMC, R.id.fragmentMine_LLC,
            R.id.fragmentMine_IMD, R.id.fragmentMine_XuZhiView, R.id.fragmentMine_LLD, R.id.fragmentMine_LLE, R.id.fragmentMine_LLI, R.id.fragmentMine_ZhuXiao, R.id.fragmentMine_exit})
    public void onClick(View view) {
        // Only six of the bound IDs have a case here, and a tap on any other bound view does
        // nothing in this method.
        switch (view.getId()) {
            //大师微信
            case R.id.fragmentMine_LLA:
                mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
                break;
            //我的订单
            case R.id.fragmentMine_LLC:
                // Orders need a logged-in user. With an empty userID the login screen opens
                // instead.
                if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                    startActivity(new Intent(mContext, ActivityOrder.class));
                } else {
                    mContext.startActivity(new Intent(mContext, ActivityLogin.class));
                }
                break;
            case R.id.fragmentMine_LLI:
                mContext.startActivity(new Intent(mContext, ActivityPush.class));
                break;
            case R.id.fragmentMine_XuZhiView:
                mContext.startActivity(new Intent(mContext, ActivityDisclaimer.class));
                break;
            // Cancelling the account and logging out share exitLayout, and only the "zhuXiao" type
            // adds the cancellation marker and toast.
            case R.id.fragmentMine_ZhuXiao:
                exitLayout("zhuXiao");
                break;
            case R.id.fragmentMine_exit:
                exitLayout("");
                break;
        }
    }

    /*退出登陆，注销账号*/
    private void exitLayout(String type) {

        // Clears the stored login before the layout is redrawn, so the new banner listener below
        // reads empty values. isVip becomes "" rather than "false", but both fail the "true"
        // check. The cached data in MainApplication is also dropped.
        UtilsSharedPreferences.setParam(mContext, "userID", "");
        UtilsSharedPreferences.setParam(mContext, "isVip", "");
        UtilsSharedPreferences.setParam(mContext, "nickName", "");
        MainApplication.getInstance().setLifeDatas(null);

        fragmentMineNikeName.setText("点击登录");
        fragmentMineExit.setVisibility(View.GONE);
        fragmentMineZhuXiao.setVisibility(View.GONE);

        // Replacing the listener drops any one set by signLayout, which would otherwise still use
        // the VIP flag from the old event.
        fragmentMineADLL.setOnClickListener(view -> {
            if (!String.valueOf(UtilsSharedPreferences.getParam(mContext, "userID", "")).equals("")) {
                if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "isVip", "false")).equals("true")) {
                    UtilsToast.getInstance().showToast(mContext, "您已经是VIP了，快去体验特权吧", Toast.LENGTH_SHORT, 0);
                } else {
                    Intent intent = new Intent(mContext, ActivityMaster.class);
                    intent.putExtra("mCode", "MEMBER");
                    mContext.startActivity(intent);
                }
            } else {
                UtilsToast.getInstance().showToast(mContext, "未登录", Toast.LENGTH_SHORT, 0);
                mContext.startActivity(new Intent(mContext, ActivityLogin.class));
            }
        });

        // Turns the not-logged-in row back into a link to the login screen, reversing what
        // signLayout and initData disable when logged in.
        fragmentMineUnLogin.setClickable(true);
        fragmentMineUnLogin.setEnabled(true);
        fragmentMineUnLogin.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, ActivityLogin.class)));

        // An exact match is required, so the "" passed by the exit button skips this block and
        // only clears the login.
        if (type.equals("zhuXiao")) {
            UtilsSharedPreferences.setParam(mContext, "userPhoneZhu", "true");
            UtilsToast.getInstance().showToast(mContext, "账号已注销", Toast.LENGTH_SHORT, 0);
        }

    }

}
