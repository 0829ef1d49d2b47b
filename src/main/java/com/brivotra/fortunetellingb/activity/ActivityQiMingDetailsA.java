/*
 * Reads a name, gender and birthday from the launching Intent, puts them into a query URL, and
 * posts that URL inside a JSON body through Retrofit and RxJava. On a successful reply it inflates
 * one tag per returned entry, showing the ming and score values, into a FlexboxLayout. The
 * progress bar is shown in onCreate and hidden once the reply or an error arrives. The
 * subscription is held in a CompositeDisposable that onDestroy clears before the views are
 * unbound. A text button opens ActivityMasterWeChat.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyQiMingDetailsA;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ActivityQiMingDetailsA extends AppCompatActivity {

    @BindView(R.id.activityQiMingDetailsA_Toolbar)
    Toolbar activityQiMingDetailsAToolbar;
    @BindView(R.id.activityQiMingDetailsA_BackImgTop)
    ImageView activityQiMingDetailsABackImgTop;
    @BindView(R.id.activityQiMingDetailsA_toMaster)
    TextView activityQiMingDetailsAToMaster;
    @BindView(R.id.activityQiMingDetailsA_Flex)
    FlexboxLayout activityQiMingDetailsAFlex;
    @BindView(R.id.activityQiMingDetailsA_Progress)
    ProgressBar activityQiMingDetailsAProgress;
    private Unbinder unbinder;
    /**
     * A single container for the network subscription, so that onDestroy can dispose it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * These defaults are overwritten from the extras. A missing key leaves null, which
     * concatenation turns into the text "null" in the URL.
     */
    private String birthDay = "";
    private String gender = "";
    private String name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detailsa_qiming);
        unbinder = ButterKnife.bind(this);
        setToolBar();
        // The request starts here, before the progress bar is made visible. Because replies are
        // delivered on the main thread, they always arrive after onCreate returns, so the bar is
        // visible first.
        getIntentData();
        UtilsGlide.getInstance().setImage(this, R.mipmap.qiming_detailsa_top, activityQiMingDetailsABackImgTop, "");
        // Hidden again once the answer arrives, or when the request ends in an error.
        activityQiMingDetailsAProgress.setVisibility(View.VISIBLE);
    }

    private void getIntentData() {
        Intent mIntent = getIntent();
        // Precondition: the Intent must carry extras, because the getString calls below run on
        // this Bundle without a null check.
        Bundle mBundle = mIntent.getExtras();
        String mName = mBundle.getString("mName");
        String mGender = mBundle.getString("mGender");
        String mBirthDay = mBundle.getString("mBirthDay");
        birthDay = mBirthDay;
        gender = mGender;
        name = mName;
        getDetailsAData(birthDay, gender, name);
    }

    // The target URL is wrapped in a JSON body and posted to the server
    private void getDetailsAData(String mBirthDay, String mGender, String mName) {
        // The values are concatenated as given. For example, birthday 1990-01-01, gender 1 and
        // name A give the query d=1990-01-01&s=1&x=A.
        String url = "http://203.0.113.10/api/xingming/getqiming?d=" + mBirthDay + "&s=" + mGender + "&x=" + mName;
        RequestMingPan requestMingPan = new RequestMingPan();
        requestMingPan.setUrl(url);
        Gson gson = new Gson();
        String json = gson.toJson(requestMingPan);
        // The body is the Gson JSON of a RequestMingPan whose url field holds the query built
        // above.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The request runs on the io scheduler and results are observed on the main thread, so
        // onNext and onError may touch views.
        RetrofitTool.getAppInstance()
                .postQiMingDetailsA(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyQiMingDetailsA>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Adding the disposable here lets mDisposables.clear in onDestroy cancel a
                        // reply that is still pending.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(EntiyQiMingDetailsA entiyQiMingDetailsA) {
                        // Only a success value of 1 builds tags. Any other value shows the server
                        // message as a toast.
                        if (entiyQiMingDetailsA.getSuccess() == 1) {
                            LayoutInflater inflater = LayoutInflater.from(ActivityQiMingDetailsA.this);
                            for (EntiyQiMingDetailsA.DataBean dataBean : entiyQiMingDetailsA.getData()) {
                                // Inflating with the flex parent but attachToRoot false gives the
                                // view layout params without adding it; addView below attaches it.
                                View view = inflater.inflate(R.layout.layout_detilasa_qiming, activityQiMingDetailsAFlex, false);
                                TextView layoutDetailsATitle = view.findViewById(R.id.layoutDetailsATitle);
                                TextView layoutDetailsAFraction = view.findViewById(R.id.layoutDetailsAFraction);
                                // String.valueOf lets non-string values such as a numeric score be
                                // shown, and a null value appears as "null".
                                layoutDetailsATitle.setText(String.valueOf(dataBean.getMing()));
                                layoutDetailsAFraction.setText(String.valueOf(dataBean.getScore()));
                                // Both sizes are set to wrap content, so each tag is as wide as
                                // its text and the flexbox can flow the tags into rows.
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                layoutParams.width = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                                layoutParams.height = FlexboxLayout.LayoutParams.WRAP_CONTENT;
                                view.setLayoutParams(layoutParams);
                                activityQiMingDetailsAFlex.addView(view);
                            }
                            activityQiMingDetailsAProgress.setVisibility(View.GONE);
                        } else {
                            // Appending "" turns a null message into the text "null" rather than
                            // passing null to the toast helper.
                            UtilsToast.getInstance().showToast(ActivityQiMingDetailsA.this, entiyQiMingDetailsA.getMessage() + "", Toast.LENGTH_SHORT, 0);
                            activityQiMingDetailsAProgress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the progress bar is hidden, and no message is shown to the
                        // user.
                        activityQiMingDetailsAProgress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_QiMing));
        }
        setSupportActionBar(activityQiMingDetailsAToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //点击下边会调用这个回调方法，判断哪个被点击了
    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        if (mItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(mItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending subscriptions are disposed before unbind nulls the view fields, so a late reply
        // cannot reach a cleared view.
        mDisposables.clear();
        unbinder.unbind();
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

    @OnClick({R.id.activityQiMingDetailsA_toMaster})
    public void onClick(View view) {
        // Only the toMaster id is handled. Any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.activityQiMingDetailsA_toMaster:
                startActivity(new Intent(this, ActivityMasterWeChat.class));
                break;
        }
    }
}
