/*
 * Runs the screen where a user enters a phone number to receive a result for an order, and shows a
 * contact number and QR image read from shared preferences. onCreate binds the views and reads the
 * order id passed under the intent extra "mID". It then fills the order label, image and contact
 * text from the UtilsSharedPreferences keys "sysTqr" and "sysTwechat". A tap on submit sends the
 * order id and the trimmed phone number as JSON through RetrofitTool, and the reply toggles
 * success views on the main thread. Each request subscription is held in mDisposables, so
 * onDestroy can cancel it before the view bindings are released.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyMasterMobbile;
import com.brivotra.fortunetellingb.net.entiy.RequestMobbile;
import com.brivotra.fortunetellingb.utils.CopyButtonLibrary;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivityMasterMobbile extends AppCompatActivity {

    @BindView(R.id.activityMasterMobbile_Toolbar)
    Toolbar activityMasterMobbileToolbar;
    @BindView(R.id.activityMasterMobbile_Back)
    ImageView activityMasterMobbileBack;
    @BindView(R.id.activityMasterMobbile_SuccessTEXT)
    TextView activityMasterMobbileSuccessTEXT;
    @BindView(R.id.activityMasterMobbile_SuccessIMG)
    ImageView activityMasterMobbileSuccessIMG;
    @BindView(R.id.activityMasterMobbile_Num)
    TextView activityMasterMobbileNum;
    @BindView(R.id.activityMasterMobbile_EditMobbile)
    EditText activityMasterMobbileEditMobbile;
    @BindView(R.id.activityMasterMobbile_SubMit)
    TextView activityMasterMobbileSubMit;
    @BindView(R.id.activityMasterMobbile_WeChatNum)
    TextView activityMasterMobbileWeChatNum;
    @BindView(R.id.activityMasterMobbile_ErWeiMa)
    ImageView activityMasterMobbileErWeiMa;
    private Unbinder unbinder;
    /**
     * Collects the disposable of each postMobbile call; clearing it in onDestroy stops late
     * replies from reaching the views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * Set from the "mID" extra in onCreate and sent as the request id by every submit.
     */
    private String orderID = "";   //公共 订单id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_mobbile);
        // Must run before setToolBar and any view access below, since those use the fields this
        // call fills.
        unbinder = ButterKnife.bind(this);

        UtilsGlide.getInstance().setImage(this, R.mipmap.icon_master_back_wechat, activityMasterMobbileBack, "");

        setToolBar();

        orderID = getIntent().getStringExtra("mID");

        activityMasterMobbileNum.setText("订单号： " + orderID);

        // When the stored "sysTqr" value is empty, the bundled R.mipmap.wechat_erweima image is
        // loaded; otherwise the stored value is passed to UtilsGlide. The preference is read
        // twice, once for the test and once for the value.
        UtilsGlide.getInstance().setImage(this, String.valueOf(UtilsSharedPreferences.getParam(this, "sysTqr", "")).equals("") ? R.mipmap.wechat_erweima : String.valueOf(UtilsSharedPreferences.getParam(this, "sysTqr", "")), activityMasterMobbileErWeiMa, "");
        activityMasterMobbileWeChatNum.setText(String.valueOf(UtilsSharedPreferences.getParam(this, "sysTwechat", "")));

        //文本复制到剪贴板
        CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), activityMasterMobbileWeChatNum);
        copyButtonLibrary.init("");
    }

    /**
     * Both ids reach this method through ButterKnife's listeners, and the switch picks the action
     * by the clicked view's id.
     */
    @OnClick({R.id.activityMasterMobbile_SubMit, R.id.activityMasterMobbile_WeChatNum})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityMasterMobbile_SubMit:
                // Only an empty number is rejected: input of only spaces trims to "" and shows the
                // prompt, while any other text is sent without further checks.
                if (activityMasterMobbileEditMobbile.getText().toString().trim().equals("")) {
                    UtilsToast.getInstance().showToast(this, "请输入接收结果的手机号", Toast.LENGTH_SHORT, 0);
                } else {
                    postMobbile(orderID);
                }
                break;

            case R.id.activityMasterMobbile_WeChatNum:
                //获取到系统的剪贴板管理器
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the preference value rather than the TextView text, so the clipboard and
                // the label both come from the "sysTwechat" key.
                cmb.setText(String.valueOf(UtilsSharedPreferences.getParam(this, "sysTwechat", "")));
                UtilsToast.getInstance().showToast(this, "复制大师微信号成功", Toast.LENGTH_SHORT, 0);

                // Names the launcher activity of package com.tencent.mm explicitly;
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                // startActivity throws when that component is not installed or can't be started;
                // the catch turns this into a toast instead of a crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    UtilsToast.getInstance().showToast(this, "自动跳转微信失败", Toast.LENGTH_SHORT, 0);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are paired with the activity lifecycle so the
        // analytics agent can time each visible period.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Builds the request from id and the current trimmed phone text, serialises it with Gson into
     * a UTF-8 JSON RequestBody, and posts it through a Retrofit client keyed by the stored
     * "userID" (an empty string if none is stored). The network work runs on the io scheduler and
     * results arrive on the main thread, where views may be touched.
     */
    private void postMobbile(String id) {
        RequestMobbile requestMobbile = new RequestMobbile();
        requestMobbile.setId(id);
        requestMobbile.setMobile(activityMasterMobbileEditMobbile.getText().toString().trim());

        Gson gson = new Gson();
        String strJSON = gson.toJson(requestMobbile);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJSON);

        RetrofitTool.getAppUserIDInstance(String.valueOf(UtilsSharedPreferences.getParam(this, "userID", ""))).postMobbile(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyMasterMobbile>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the disposable here lets the clear() in onDestroy dispose a
                        // request that is still in flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyMasterMobbile entiyMasterMobbile) {
                        // Only success == 1 counts; any other value, such as 0, is reported with
                        // the same toast as a network error.
                        if (entiyMasterMobbile.getSuccess() == 1) {
                            activityMasterMobbileSuccessTEXT.setVisibility(View.VISIBLE);
                            activityMasterMobbileSuccessIMG.setVisibility(View.VISIBLE);

                            // The success views stay visible after this; nothing here hides them
                            // again if a later submit fails.
                            activityMasterMobbileEditMobbile.clearFocus();

                            UtilsToast.getInstance().showToast(ActivityMasterMobbile.this, "提交成功,请留意手机短信", Toast.LENGTH_SHORT, 0);

                        } else {
                            UtilsToast.getInstance().showToast(ActivityMasterMobbile.this, "提交失败", Toast.LENGTH_SHORT, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UtilsToast.getInstance().showToast(ActivityMasterMobbile.this, "提交失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Needs the bound toolbar, so it runs after ButterKnife.bind.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect on API 21
     * and above; older versions keep the theme's status bar.
     */
    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Order));
        }
        setSupportActionBar(activityMasterMobbileToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in setToolBar arrives as android.R.id.home and closes the screen;
        // other items fall through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDestroy() {
        // Disposables are cleared before unbind, so no queued onNext or onError runs against views
        // that unbind has set to null.
        super.onDestroy();
        mDisposables.clear();
        unbinder.unbind();
    }
}
