/*
 * Runs a login screen: it checks that the account and password fields are not blank, then posts
 * them as JSON through RetrofitTool.getAppInstance().postLogin. On a successful reply it registers
 * the JPush registration ID with the server through UtilsNet and publishes the nickname and VIP
 * flag on the default EventBus. It then stores the user's details in UtilsSharedPreferences and
 * closes. The register link replaces this screen with ActivityRegister. Views are bound in
 * onCreate and unbound in onDestroy, and MobclickAgent is notified on resume and pause.
 */
package com.brivotra.fortunetellingb.activity;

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

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyLogin;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.utils.EventBusUserData;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面
 */
public class ActivityLogin extends AppCompatActivity {

    /**
     * Returned by ButterKnife.bind in onCreate and released in onDestroy. The view fields below
     * are non-null only between those calls.
     */
    private Unbinder unbinder;
    @BindView(R.id.activityLogin_Toolbar)
    Toolbar activityLoginToolbar;
    @BindView(R.id.activityLogin_BackTop)
    ImageView activityLoginBackTop;
    @BindView(R.id.activityLogin_ACC)
    EditText activityLoginACC;
    @BindView(R.id.activityLogin_PASS)
    EditText activityLoginPASS;
    @BindView(R.id.activityLogin_Login)
    TextView activityLoginLogin;
    @BindView(R.id.activityLogin_forget)
    TextView activityLoginForget;
    @BindView(R.id.activityLogin_register)
    TextView activityLoginRegister;
    @BindView(R.id.activityLogin_BackBottom)
    ImageView activityLoginBackBottom;
    /**
     * Replaced on each successful login with the event just posted.
     */
    private EventBusUserData eventBusUserData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        setToolBar();
        setBack();
    }

    private void setToolBar() {
        // Status bar colouring needs API 21 or higher; older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_login));
        }

        setSupportActionBar(activityLoginToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setBack() {
        // Fills the top and bottom decorative images through UtilsGlide.
        UtilsGlide.getInstance().setImage(ActivityLogin.this, R.mipmap.login_back_top, activityLoginBackTop, "");
        UtilsGlide.getInstance().setImage(ActivityLogin.this, R.mipmap.login_bottom, activityLoginBackBottom, "");
    }

    /**
     * The binding class routes clicks on the login, forget and register views to this method.
     */
    @OnClick({R.id.activityLogin_Login, R.id.activityLogin_forget, R.id.activityLogin_register})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityLogin_Login:
                // The account is checked first, so when both fields are blank only the account
                // prompt appears. Trimmed values are what gets sent: " 1380 " is posted as "1380".
                if (activityLoginACC.getText().toString().trim().equals("")) {
                    UtilsToast.getInstance().showToast(this, "请输入登录账号", Toast.LENGTH_SHORT, 0);
                } else {
                    if (activityLoginPASS.getText().toString().trim().equals("")) {
                        UtilsToast.getInstance().showToast(this, "请输入登录密码", Toast.LENGTH_SHORT, 0);
                    } else {
                        postLogin(activityLoginACC.getText().toString().trim(), activityLoginPASS.getText().toString().trim());
                    }
                }
                break;
            case R.id.activityLogin_register:
                startActivity(new Intent(ActivityLogin.this, ActivityRegister.class));
                // Finishing after starting registration means pressing back from that screen does
                // not return here.
                finish();
                break;
            default:
                break;
        }
    }

    private void postLogin(final String mobbile, final String pwd) {
        // The same request type used for registration is reused here, with the code field set to
        // an empty string.
        RequestRegister requestRegister = new RequestRegister();
        requestRegister.setPwd(pwd);
        requestRegister.setM(mobbile);
        requestRegister.setCode("");
        Gson gson = new Gson();
        String str = gson.toJson(requestRegister);

        // The Gson JSON text becomes the body sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), str);

        // The request runs on an IO thread, and the callbacks run on the main thread so they can
        // show toasts and finish the activity.
        RetrofitTool.getAppInstance().postLogin(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyLogin>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntiyLogin entiyRegister) {
                        // getParam defaults to "", so an absent key passes this check. When the
                        // stored value is "true", the account-cancelled toast is shown and nothing
                        // else happens, whatever the server replied.
                        if (String.valueOf(UtilsSharedPreferences.getParam(ActivityLogin.this, "userPhoneZhu", "")).equals("true")) {
                            UtilsToast.getInstance().showToast(ActivityLogin.this, "此账号已注销", Toast.LENGTH_SHORT, 0);
                        } else {
                            // A success value of 1 means the login was accepted. Any other value
                            // shows the server's message, and appending "" prints a null message
                            // as "null" instead of throwing.
                            if (entiyRegister.getSuccess() == 1) {
                                // String.valueOf turns a null ID into the text "null", so the
                                // equals check below cannot throw.
                                String registrationID = String.valueOf(JPushInterface.getRegistrationID(ActivityLogin.this));
                                if (registrationID.equals("")) {
                                    // post数据到服务器
                                    UtilsNet.getInstance(ActivityLogin.this).postDeviceInfo(String.valueOf(JPushInterface.getRegistrationID(ActivityLogin.this)), String.valueOf(entiyRegister.getData().getId()));
                                } else {
                                    // A non-empty ID is also stored locally under
                                    // userRegistrationID before being posted with the user's id.
                                    UtilsSharedPreferences.setParam(ActivityLogin.this, "userRegistrationID", registrationID);
                                    // post数据到服务器
                                    UtilsNet.getInstance(ActivityLogin.this).postDeviceInfo(registrationID, String.valueOf(entiyRegister.getData().getId()));
                                }

                                // Posting on the default EventBus delivers the nickname and VIP
                                // flag to any subscriber registered at that moment.
                                eventBusUserData = new EventBusUserData(String.valueOf(entiyRegister.getData().getNickName()), entiyRegister.getData().isIsVip());
                                EventBus.getDefault().post(eventBusUserData);
                                UtilsToast.getInstance().showToast(ActivityLogin.this, "登录成功", Toast.LENGTH_SHORT, 0);
                                // All values are stored as strings. isVip is saved as "true" or
                                // "false".
                                UtilsSharedPreferences.setParam(ActivityLogin.this, "userPhone", mobbile);
                                UtilsSharedPreferences.setParam(ActivityLogin.this, "userID", String.valueOf(entiyRegister.getData().getId()));
                                UtilsSharedPreferences.setParam(ActivityLogin.this, "isVip", String.valueOf(entiyRegister.getData().isIsVip()));
                                UtilsSharedPreferences.setParam(ActivityLogin.this, "nickName", String.valueOf(entiyRegister.getData().getNickName()));
                                ActivityLogin.this.finish();
                            } else {
                                UtilsToast.getInstance().showToast(ActivityLogin.this, entiyRegister.getMessage() + "", Toast.LENGTH_SHORT, 0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any network or parsing error ends with this generic failure toast and
                        // leaves the screen open.
                        UtilsToast.getInstance().showToast(ActivityLogin.this, "登录失败", Toast.LENGTH_SHORT, 0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the toolbar closes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views and detaches the click listeners set by the binding.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair in the matching lifecycle
        // methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
