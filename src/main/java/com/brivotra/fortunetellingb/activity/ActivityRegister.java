/*
 * Drives a phone-number registration screen: the user asks for an SMS code, then enters it with a
 * password, and the activity posts both as JSON through RetrofitTool. onCreate binds the views
 * with ButterKnife, styles the toolbar and loads a background image. onClick, attached through
 * ActivityRegister_ViewBinding, sends each of the three buttons to postRegisterCode, postRegister
 * or the login screen. Both network calls run on the io scheduler and report back on the main
 * thread, where they show toasts. After a successful registration the code also saves user fields
 * to shared preferences and posts an EventBusUserData event.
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
import com.brivotra.fortunetellingb.net.entiy.EntiyRegister;
import com.brivotra.fortunetellingb.net.entiy.EntiyRegisterCode;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.net.entiy.RequestRegisterCode;
import com.brivotra.fortunetellingb.utils.EventBusUserData;
import com.brivotra.fortunetellingb.utils.UtilCountDownTimer;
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

public class ActivityRegister extends AppCompatActivity {
    /**
     * Handle returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which nulls
     * the bound view fields below, so they must not be used after that.
     */
    private Unbinder unbinder;//解绑
    @BindView(R.id.activityRegister_Toolbar)
    Toolbar activityRegisterToolbar;
    @BindView(R.id.activityRegister_Mobbile)
    EditText activityRegisterACC;
    @BindView(R.id.activityRegister_Code)
    EditText activityRegisterCode;
    @BindView(R.id.activityRegister_PASS)
    EditText activityRegisterPASS;
    @BindView(R.id.activityRegister_GetCode)
    TextView activityRegisterGetCode;
    @BindView(R.id.activityRegister_Register)
    TextView activityRegisterRegister;
    @BindView(R.id.activityRegister_login)
    TextView activityRegisterLogin;
    @BindView(R.id.activityRegister_BackBottom)
    ImageView activityRegisterBackBottom;
    //EventBus
    private EventBusUserData eventBusUserData = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must happen right after setContentView, because setToolBar and setBack read the
        // bound fields and would find them null otherwise.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        setBack();
    }
    private void setToolBar() {
        // Status-bar colouring needs API 21; older devices skip it and keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //让窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_login));
        }
        // The toolbar must become the support action bar before getSupportActionBar is used, or
        // those calls would get null; the up arrow it shows is handled in onOptionsItemSelected.
        setSupportActionBar(activityRegisterToolbar);
        //ToolBar Navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void setBack(){
        // Loads the bottom decoration image through the shared Glide helper, passing the empty
        // string as its last argument as it stands.
        UtilsGlide.getInstance().setImage(this,R.mipmap.login_bottom,activityRegisterBackBottom,"");
    }

    /**
     * Handles the three buttons; ActivityRegister_ViewBinding attaches a listener that calls this
     * method to each of them, so a new id listed here also needs a listener there.
     */
    @OnClick({R.id.activityRegister_GetCode, R.id.activityRegister_Register, R.id.activityRegister_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityRegister_GetCode://获取验证码
                // Only the trimmed length is checked: any entry of 11 or more characters passes,
                // so "13800000000" is accepted and a 10-character entry gets the invalid-number
                // toast.
                if (activityRegisterACC.getText().toString().trim().length() >= 11) {
                    // The countdown on the get-code button starts before the request is sent, so
                    // it runs whether or not the SMS request later succeeds; each valid tap
                    // creates a new timer.
                    UtilCountDownTimer timer = new UtilCountDownTimer(activityRegisterGetCode, 60000 , 1000,"重新获取");
                    timer.start();
                    postRegisterCode(activityRegisterACC.getText().toString().trim());
                } else {
                    UtilsToast.getInstance().showToast(ActivityRegister.this,"请输入正确的手机号",Toast.LENGTH_SHORT,0);
                }
                break;
            case R.id.activityRegister_Register://注册
                // The checks run in the order phone length, code, password, and the first one that
                // fails decides which toast appears; no request is sent unless all three pass.
                if (activityRegisterACC.getText().toString().trim().length() >= 11) {
                    if (!activityRegisterCode.getText().toString().trim().equals("")) {
                        if (!activityRegisterPASS.getText().toString().trim().equals("")) {
                            postRegister(activityRegisterACC.getText().toString().trim(),activityRegisterCode.getText().toString().trim(),
                                    activityRegisterPASS.getText().toString().trim());
                        }else {
                            UtilsToast.getInstance().showToast(this,"请设置您的密码",Toast.LENGTH_SHORT,0);
                        }
                    }else {
                        UtilsToast.getInstance().showToast(this,"请获取并输入手机验证码",Toast.LENGTH_SHORT,0);
                    }
                } else {
                    UtilsToast.getInstance().showToast(ActivityRegister.this,"请输入正确的手机号",Toast.LENGTH_SHORT,0);
                }
                break;
            case R.id.activityRegister_login:
                // Opens the login screen without finishing this one, so pressing back returns
                // here.
                startActivity(new Intent(ActivityRegister.this,ActivityLogin.class));
                break;
        }
    }

    //注册
    private void postRegister(final String mobile, String code, String pwd) {
        // Builds a RequestRegister with m set to the mobile number plus code and pwd, serialises
        // it with Gson and sends it as a UTF-8 JSON body; mobile is final because onNext saves it
        // to preferences after success.
        RequestRegister requestRegister = new RequestRegister();
        requestRegister.setPwd(pwd);
        requestRegister.setM(mobile);
        requestRegister.setCode(code);
        String json = new Gson().toJson(requestRegister);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler and the Observer callbacks run on the main thread,
        // which the toasts and finish() inside them require.
        RetrofitTool.getAppInstance().postRegister(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyRegister>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntiyRegister registerResponse) {
                        // If the preference userPhoneZhu holds the string "true", this branch only
                        // shows the success toast and resets that preference to an empty string;
                        // the response is not read, nothing else is saved and the screen stays
                        // open.
                        if ("true".equals(String.valueOf(UtilsSharedPreferences.getParam(ActivityRegister.this, "userPhoneZhu", "")))) {
                            UtilsToast.getInstance().showToast(ActivityRegister.this,"注册成功",Toast.LENGTH_SHORT,0);
                            UtilsSharedPreferences.setParam(ActivityRegister.this,"userPhoneZhu","");
                        } else {
                            // A success value of 1 means registration went through; any other
                            // value shows the server message, and a null message would show as the
                            // text "null" through the string concatenation.
                            if (registerResponse.getSuccess() == 1) {
                                // String.valueOf turns a null registration ID into "null", so the
                                // empty check below is false in that case and the else branch
                                // runs.
                                String userRegistrationID = String.valueOf(JPushInterface.getRegistrationID(ActivityRegister.this));
                                if (userRegistrationID.equals("")) {
                                    UtilsNet.getInstance(ActivityRegister.this).postDeviceInfo
                                            (String.valueOf(JPushInterface.getRegistrationID(ActivityRegister.this)), String.valueOf(registerResponse.getData().getId()));
                                } else {
                                    // A non-empty JPush registration ID is cached under
                                    // userRegistrationID before it is sent with the new user id to
                                    // postDeviceInfo.
                                    UtilsSharedPreferences.setParam(ActivityRegister.this,"userRegistrationID",userRegistrationID);
                                    UtilsNet.getInstance(ActivityRegister.this).postDeviceInfo
                                            (userRegistrationID, String.valueOf(registerResponse.getData().getId()));
                                }
                                // Posting this event lets any subscriber to EventBusUserData on
                                // the default bus receive the new nickname and VIP flag; the same
                                // values are also saved to preferences just below.
                                eventBusUserData = new EventBusUserData(String.valueOf(registerResponse.getData().getNickName()),registerResponse.getData().isIsVip());
                                EventBus.getDefault().post(eventBusUserData);
                                UtilsToast.getInstance().showToast(ActivityRegister.this,"注册成功",Toast.LENGTH_SHORT,0);
                                // All four values are stored as strings; isVip is saved as "true"
                                // or "false" through String.valueOf.
                                UtilsSharedPreferences.setParam(ActivityRegister.this,"userPhone", mobile);
                                UtilsSharedPreferences.setParam(ActivityRegister.this,"userID",String.valueOf(registerResponse.getData().getId()));
                                UtilsSharedPreferences.setParam(ActivityRegister.this,"isVip",String.valueOf(registerResponse.getData().isIsVip()));
                                UtilsSharedPreferences.setParam(ActivityRegister.this,"nickName", String.valueOf(registerResponse.getData().getNickName()));
                                // The screen closes only after every preference has been written.
                                finish();
                            } else {
                                UtilsToast.getInstance().showToast(ActivityRegister.this, "" + registerResponse.getMessage(),Toast.LENGTH_SHORT,0);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport or parsing error ends here with a generic
                        // registration-failed toast; the throwable is neither shown nor logged.
                        UtilsToast.getInstance().showToast(ActivityRegister.this,"注册失败",Toast.LENGTH_SHORT,0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //获取验证码
    private void postRegisterCode(String mobile) {
        // Sends only the mobile number, in field m, as a JSON body to request the SMS code; the
        // result reaches the user only as a toast and changes no state.
        RequestRegisterCode requestRegisterCode = new RequestRegisterCode();
        requestRegisterCode.setM(mobile);
        String json = new Gson().toJson(requestRegisterCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitTool.getAppInstance().postRegisterCode(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyRegisterCode>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntiyRegisterCode registerCodeResponse) {
                        // A success value of 1 shows the SMS-sent toast; anything else shows the
                        // server's message.
                        if (registerCodeResponse.getSuccess() == 1) {
                            UtilsToast.getInstance().showToast(ActivityRegister.this,"短信发送成功，请注意查看",Toast.LENGTH_SHORT,0);
                        } else {
                            UtilsToast.getInstance().showToast(ActivityRegister.this, "" + registerCodeResponse.getMessage(),Toast.LENGTH_SHORT,0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure shows an SMS-failed toast, while the
                        // countdown already started in onClick keeps running.
                        UtilsToast.getInstance().showToast(ActivityRegister.this,"短信发送失败",Toast.LENGTH_SHORT,0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow arrives as android.R.id.home and closes the screen; the call still
        // falls through to super, and its return value is what is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding after super.onDestroy clears every bound view and click listener; a second
        // call would throw from ActivityRegister_ViewBinding.unbind.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below, so the analytics SDK can record how long this
        // page stays in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
