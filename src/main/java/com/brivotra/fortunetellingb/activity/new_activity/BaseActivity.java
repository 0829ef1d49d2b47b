/*
 * Base class for the app's activities. onCreate sets up the window and registers the activity with
 * UtilsApplication. It then calls the subclass hooks in a fixed order: layout, views, data, then
 * status-bar color and toolbar. The static mINetEvent points at the newest instance, so
 * network-change callbacks reach it, and network types 0, 1 and -1 become toasts. The back key,
 * the toolbar home button and onDestroy each remove the activity from UtilsApplication. toClass
 * starts other BaseActivity subclasses with an optional Bundle and request code.
 */
package com.brivotra.fortunetellingb.activity.new_activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brivotra.fortunetellingb.utils.UtilsApplication;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.utils.broadcast.INetEvent;

/**
 * <p>功能描述：activity基类
 */
public abstract class BaseActivity extends AppCompatActivity implements INetEvent, View.OnClickListener {
    /**
     * Static and overwritten by every onCreate, so it always refers to the most recently created
     * BaseActivity, not necessarily the one on screen. Cleared when that activity is destroyed.
     */
    public static INetEvent mINetEvent;//网络广播接口

    /**
     * onCreate calls setLayout, setView and setData in that order, so setView may look up views
     * but setData must not be needed by setView.
     */
    abstract protected int setLayout();
    abstract protected void setView();
    abstract protected void setData();
    /**
     * Must return a color resource id, not a color value, because setToolBar resolves it through
     * getResources().getColor.
     */
    abstract protected int setColor();
    /**
     * Called after setContentView, so it can return a Toolbar found in the layout from setLayout.
     */
    abstract protected Toolbar setActivityToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mINetEvent = this;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must come before setContentView; Android rejects window features
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        UtilsApplication.getInstance().addActivity(this);
        setContentView(setLayout());
        setView();
        setData();
        setToolBar(setColor(), setActivityToolBar());
    }

    /**
     * 拥有contentView后才可以使用
     * <p>
     * activity.derId = (DerId) fvbi(R.id.dxrder);
     */
    protected <T extends View> T fvbi(int viewId) {
        // T is inferred from the assignment target, so a wrong type surfaces as a
        // ClassCastException at the caller.
        return findViewById(viewId);
    }

    //页面跳转
    protected void toClass(Context context, Class<? extends BaseActivity> target) {
        Intent intent = new Intent(context, target);
        // The context argument only builds the Intent; the launch always goes through this
        // activity's startActivity.
        startActivity(intent);
    }
    protected void toClass(Context context, Class<? extends BaseActivity> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    protected void toClass(Context context, Class<? extends BaseActivity> target, Bundle bundle, int REQUESTCODE) {
        Intent intent = new Intent(context, target);
        intent.putExtras(bundle);
        // The result comes back to this activity's onActivityResult with REQUESTCODE.
        startActivityForResult(intent, REQUESTCODE);
    }
    //设置沉浸式状态栏、Toolbar
    private void setToolBar(int color, Toolbar toolbar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }
        setSupportActionBar(toolbar);
        // setDisplayHomeAsUpEnabled shows the home arrow whose click onOptionsItemSelected turns
        // into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    //广播回调处理
    @Override
    public void onNetChange(int netMobile) {
        // Delegates to the public onNetChanged so subclasses can override the reaction without
        // touching the interface method.
        onNetChanged(netMobile);
    }
    public void onNetChanged(int netMobile) {
        // Any value other than 0, 1 or -1 shows no toast.
        switch (netMobile) {
            case 0:
                //移动网络
                UtilsToast.getInstance().showToast(this, "当前为移动网络", Toast.LENGTH_SHORT, 0);
                break;
            case 1:
                //无线网络
                UtilsToast.getInstance().showToast(this, "当前为无线网络", Toast.LENGTH_SHORT, 0);
                break;
            case -1:
                //无网络
                UtilsToast.getInstance().showToast(this, "当前为无网络", Toast.LENGTH_SHORT, 0);
                break;
        }
    }
    //按键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The key event still goes to super, so the default back handling runs after the
            // removal.
            UtilsApplication.getInstance().removeActivity(this);//Activity移出栈
        }
        return super.onKeyDown(keyCode, event);
    }
    //Activity移出栈
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsApplication.getInstance().removeActivity(this);
        // The static field is cleared only if no newer BaseActivity has replaced it.
        if (mINetEvent == this) {
            mINetEvent = null;
        }
    }
    //Toolbar监听
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            UtilsApplication.getInstance().removeActivity(this);
            finish();
        }
        // super is called even after finish(), so the home item reports whatever the default
        // handling returns.
        return super.onOptionsItemSelected(item);
    }
}
