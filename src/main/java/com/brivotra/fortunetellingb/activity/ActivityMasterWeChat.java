/*
 * Contact page for the master. onCreate binds the views, loads a bundled backdrop and styles the
 * toolbar. It then shows the QR image and WeChat id read from shared preferences under sysTqr and
 * sysTwechat. The commit handler reads sysTwechat again, puts it on the clipboard and tries to
 * open WeChat by explicit component, showing a toast if that fails. The lifecycle callbacks pair
 * the analytics calls and release the ButterKnife binding.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

/**
 * The master's WeChat contact: QR image and WeChat id from the stored system config. The commit
 * button copies the id and opens WeChat.
 */
public class ActivityMasterWeChat extends AppCompatActivity {

    @BindView(R.id.activityMasterWeChat_Toolbar)
    Toolbar activityMasterWeChatToolbar;
    @BindView(R.id.activityMasterWeChat_Back)
    ImageView activityMasterWeChatBack;
    @BindView(R.id.activityMasterWeChatErWeiMa)
    ImageView activityMasterWeChatErWeiMa;
    @BindView(R.id.activityMasterWeChat_WeChatID)
    TextView activityMasterWeChatWeChatID;
    @BindView(R.id.activityMasterWeChat_Commit)
    TextView activityMasterWeChatCommit;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_wechat);
        unbinder = ButterKnife.bind(this);

        UtilsGlide.getInstance().setImage(this, R.mipmap.icon_master_back_wechat, activityMasterWeChatBack, "");

        setToolBar();

        // An empty stored sysTqr falls back to the bundled R.mipmap.wechat_erweima resource id; a
        // missing key counts as empty, since the default is "". Otherwise the stored string is
        // passed to the loader as the image source.
        UtilsGlide.getInstance().setImage(this, String.valueOf(UtilsSharedPreferences.getParam(this, "sysTqr", "")).equals("") ? R.mipmap.wechat_erweima : String.valueOf(UtilsSharedPreferences.getParam(this, "sysTqr", "")), activityMasterWeChatErWeiMa, "");
        activityMasterWeChatWeChatID.setText(String.valueOf(UtilsSharedPreferences.getParam(this, "sysTwechat", "")));
    }

    @OnClick(R.id.activityMasterWeChat_Commit)
    public void onClick() {
        //获取到系统的剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the preference afresh instead of the TextView, so the copied id is whatever is
        // stored at the moment of the click.
        cmb.setText(String.valueOf(UtilsSharedPreferences.getParam(this, "sysTwechat", "")));
        UtilsToast.getInstance().showToast(this, "复制大师微信号成功", Toast.LENGTH_SHORT, 0);

        Intent intent = new Intent();
        // The explicit package and activity class, with MAIN and LAUNCHER, open the target app's
        // main screen the way a launcher tap would. NEW_TASK starts it in its own task instead of
        // on this activity's back stack.
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        // When the target app is not installed, startActivity throws ActivityNotFoundException.
        // The catch shows a failure toast instead of crashing, and the id stays on the clipboard.
        try {
            startActivity(intent);
        } catch (Exception e) {
            UtilsToast.getInstance().showToast(this, "自动跳转微信失败", Toast.LENGTH_SHORT, 0);
        }
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Order));
        }
        setSupportActionBar(activityMasterWeChatToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears the bound view fields; unbinder was set in
        // onCreate.
        unbinder.unbind();
    }
}
