/*
 * Checkout screen for a paid reading or a membership. On creation it reads the product code and
 * the person data from the launching Intent, fills the page text, creates a server order with
 * postNewOrder and loads the price with getPrice. The order id that comes back is stored in payID
 * and used later by the two pay buttons. Those buttons start an Alipay or WeChat payment through
 * postPayOrder. A successful payment is routed by the product code to a results screen, either
 * from the Alipay handler or from an EventBus EntiyResult event. Every network call is added to
 * one CompositeDisposable, which onDestroy clears.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyNewOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyPrice;
import com.brivotra.fortunetellingb.net.entiy.EntiyResult;
import com.brivotra.fortunetellingb.net.entiy.EntiyWeChatPayOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyZhiFuBaoPayOrder;
import com.brivotra.fortunetellingb.net.entiy.RequestHeHunNewOrder;
import com.brivotra.fortunetellingb.net.entiy.RequestPayOrder;
import com.brivotra.fortunetellingb.utils.PayResult;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsIP;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The person fields below are filled once in getIntentData and then read by postNewOrder, the
 * Alipay handler and toDetailsActivity, so those routes depend on getIntentData having run first.
 */
public class ActivityMaster extends AppCompatActivity {

    /**
     * The Alipay worker thread sets this value as Message.what, and mHandler acts only on it.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.activityMaster_BackTop)
    ImageView activityMasterBackTop;
    @BindView(R.id.activityMaster_PriceXian)
    TextView activityMasterPriceXian;
    @BindView(R.id.activityMaster_PriceYuan)
    TextView activityMasterPriceYuan;
    @BindView(R.id.activityMaster_Cotent)
    TextView activityMasterCotent;
    @BindView(R.id.activityMaster_RandomA)
    TextView activityMasterRandomA;
    @BindView(R.id.activityMaster_RandomB)
    TextView activityMasterRandomB;
    @BindView(R.id.activityMaster_noVIP)
    LinearLayoutCompat activityMasterNoVIP;
    @BindView(R.id.activityMaster_PayWeChat)
    LinearLayoutCompat activityMasterPayWeChat;
    @BindView(R.id.activityMaster_PayZhiFuBao)
    LinearLayoutCompat activityMasterPayZhiFuBao;
    @BindView(R.id.activityMaster_TextType)
    TextView activityMasterTextType;
    @BindView(R.id.activityMaster_isVIP)
    LinearLayoutCompat activityMasterIsVIP;
    @BindView(R.id.activityMaster_ToolbarText)
    TextView activityMasterToolbarText;
    @BindView(R.id.activityMaster_Toolbar)
    Toolbar activityMasterToolbar;
    @BindView(R.id.activityMaster_ProgressBar)
    ProgressBar activityMasterProgressBar;
    @BindView(R.id.activityMaster_VIPProgressBar)
    ProgressBar activityMasterVIPProgressBar;
    private Unbinder unbinder;
    /**
     * Payment method sent with the new order (1 is Alipay, 2 is WeChat in postPayOrder).
     * postNewOrder runs from onCreate, before any button press, so the order is always created
     * with the default 2; the click handler changes it afterwards.
     */
    private int payType = 2;
    private String mBD = "";
    private String mCode = "";
    private String mBYear = "";
    private String wmBYear = "";
    private String wmBD = "";
    private String mN = "";
    private String mX = "";
    private String mH = "";
    private String mG = "";
    private String wmN = "";
    private String wmX = "";
    private String wmH = "";
    /**
     * Server order id from the postNewOrder response. It stays "" until that response arrives, so
     * a pay button pressed earlier sends an empty id.
     */
    private String payID = "";
    /**
     * Holds every Retrofit subscription made here so onDestroy can cancel them together and no
     * callback reaches views that have been unbound.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Handler created on the main thread, so handleMessage runs there even though the Alipay
     * result is posted from a background thread. Only the SDK_PAY_FLAG case is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Only "9000" counts as success and leads to navigation and finish(). "8000"
                    // just shows a "confirming" toast, and every other status shows a failure
                    // toast. In both non-success cases the activity stays open so the user can pay
                    // again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        UtilsToast.getInstance().showToast(ActivityMaster.this, "支付成功", Toast.LENGTH_SHORT, 0);
                        // Codes starting with "A_" open a local details screen and are given the
                        // names, birthdays and gender held in the fields. Codes starting with "M_"
                        // open ActivityMasterMobbile and pass only the order id.
                        if (mCode.equals("A_HY"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityHeHunDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mName", mN);
                            bundle.putString("mBirthDay", mBD);
                            bundle.putString("wmName", wmN);
                            bundle.putString("wmBirthDay", wmBD);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (mCode.equals("A_BZSM"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivitySuanMingDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mName", mN);
                            bundle.putString("mGender", mG);
                            bundle.putString("mBirthDay", mBD);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (mCode.equals("A_YC"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityYunShiDetails.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mName", mN);
                            bundle.putString("mGender", mG);
                            bundle.putString("mBirthDay", mBD);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (mCode.equals("A_QM"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityQiMingDetailsA.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("mName", mN);
                            bundle.putString("mGender", mG);
                            bundle.putString("mBirthDay", mBD);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else if (mCode.equals("M_HY"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
                            intent.putExtra("mID", payID);
                            startActivity(intent);
                        }else if (mCode.equals("M_BZSM"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
                            intent.putExtra("mID", payID);
                            startActivity(intent);
                        }else if (mCode.equals("M_YC"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
                            intent.putExtra("mID", payID);
                            startActivity(intent);
                        }else if (mCode.equals("M_QM"))
                        {
                            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
                            intent.putExtra("mID", payID);
                            startActivity(intent);
                        }else if (mCode.equals("MEMBER"))
                        {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "您已成为VIP，快去体验特权吧", Toast.LENGTH_SHORT, 0);
                        }else {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "错误，您可以进入我的订单查看详情", Toast.LENGTH_SHORT, 0);
                        }
                        // Runs for every successful status, so after a success the checkout screen
                        // is never left on the back stack.
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        UtilsToast.getInstance().showToast(ActivityMaster.this, "支付结果确认中", Toast.LENGTH_SHORT, 0);
                    } else {
                        UtilsToast.getInstance().showToast(ActivityMaster.this, "支付失败", Toast.LENGTH_SHORT, 0);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Routes to the same destinations as the Alipay handler, but it runs when an EntiyResult is
     * posted on EventBus. The payload is not read; only mCode and the stored fields decide the
     * route. Because the subscription is sticky, an event posted before onStart registered this
     * activity is still delivered once registration happens. Priority 100 lets it receive the
     * event before lower-priority subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,priority = 100, sticky = true)
    public void toDetailsActivity(EntiyResult entiyResult)
    {
        if (mCode.equals("A_HY"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityHeHunDetails.class);
            Bundle bundle = new Bundle();
            bundle.putString("mName", mN);
            bundle.putString("mBirthDay", mBD);
            bundle.putString("wmName", wmN);
            bundle.putString("wmBirthDay", wmBD);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (mCode.equals("A_BZSM"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivitySuanMingDetails.class);
            Bundle bundle = new Bundle();
            bundle.putString("mName", mN);
            bundle.putString("mGender", mG);
            bundle.putString("mBirthDay", mBD);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (mCode.equals("A_YC"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityYunShiDetails.class);
            Bundle bundle = new Bundle();
            bundle.putString("mName", mN);
            bundle.putString("mGender", mG);
            bundle.putString("mBirthDay", mBD);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (mCode.equals("A_QM"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityQiMingDetailsA.class);
            Bundle bundle = new Bundle();
            bundle.putString("mName", mN);
            bundle.putString("mGender", mG);
            bundle.putString("mBirthDay", mBD);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if (mCode.equals("M_HY"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
            intent.putExtra("mID", payID);
            startActivity(intent);
        }else if (mCode.equals("M_BZSM"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
            intent.putExtra("mID", payID);
            startActivity(intent);
        }else if (mCode.equals("M_YC"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
            intent.putExtra("mID", payID);
            startActivity(intent);
        }else if (mCode.equals("M_QM"))
        {
            Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
            intent.putExtra("mID", payID);
            startActivity(intent);
        }else if (mCode.equals("MEMBER"))
        {
            UtilsToast.getInstance().showToast(ActivityMaster.this, "您已成为VIP，快去体验特权吧", Toast.LENGTH_SHORT, 0);
        }else {
            UtilsToast.getInstance().showToast(ActivityMaster.this, "错误，您可以进入我的订单查看详情", Toast.LENGTH_SHORT, 0);
        }
        // Closes the screen on every branch, including the membership and unknown-code branches.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps a second onStart (after the activity has been stopped) from
        // registering again, which EventBus would reject. Unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master);
        // Views must be bound before getIntentData, because that method sets visibility and text
        // on them straight away.
        unbinder = ButterKnife.bind(this);
        // Starts the order and price requests as well as filling the page. The price callback
        // later overwrites activityMasterCotent for MEMBER.
        getIntentData();
        UtilsGlide.getInstance().setImage(this, R.mipmap.master_new_big, activityMasterBackTop, "");
        // Runs after getIntentData, so the toolbar setup comes after the title text has already
        // been set.
        setToolBar();
    }

    /**
     * Fills the person fields and the page for the product named by the "mCode" extra. Every
     * branch except MEMBER takes the first character of the name as the X field and two characters
     * after the first space of the birthday as the H field. The name must be non-empty and the
     * birthday must hold a space followed by at least two characters, or substring throws. Codes
     * starting with "A_" show the non-VIP block and codes starting with "M_" show the VIP block.
     * An unknown code matches no branch, so no order is created.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, and the equals calls below need a
        // non-null code.
        mCode = intent.getStringExtra("mCode");
        if (mCode.equals("A_HY")) {
            activityMasterNoVIP.setVisibility(View.VISIBLE);
            activityMasterIsVIP.setVisibility(View.GONE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            wmN = intent.getStringExtra("wmN");
            wmBD = intent.getStringExtra("wmB");
            mX = mN.substring(0, 1);
            // For a birthday such as "1990-01-01 08:30", indexOf(" ") is 10, so this takes
            // substring(11, 13), which is "08".
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            wmX = wmN.substring(0, 1);
            wmH = wmBD.substring(wmBD.indexOf(" ") + 1, wmBD.indexOf(" ") + 1 + 2);
            // Marriage orders carry two people. The first set is passed with "0" and "男" and the
            // second with "0" and "女" as their P and S values.
            postNewOrder(mCode, mN, mBD, mX, mH, "0", "男", wmN, wmBD, wmX, wmH, "0", "女");
            // The order and price requests run in parallel and their callbacks may arrive in
            // either order. Neither callback depends on the other.
            getPrice(mCode);
            activityMasterCotent.setText("“合婚”是中国传统习俗，男女在婚前互换庚帖，鉴定二人是否相配。合婚会研究双方的五行等是否合谐，鉴定两人是否在一起。");
            // getRandomA(100000, 50000) gives a whole number from 50000 to 100000. This number and
            // the percentage below are drawn fresh on every creation and do not come from the
            // server.
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            // getRandomB gives a value from 95.0 up to 98.0, and only its first four characters
            // are kept. For example, 96.73421 becomes "96.7%". A value of exactly 95.0 gives
            // "95.0", which is still four characters long.
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("八字合婚");
        } else if (mCode.equals("A_BZSM")) {
            activityMasterNoVIP.setVisibility(View.VISIBLE);
            activityMasterIsVIP.setVisibility(View.GONE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            // Single-person orders leave every second-person field empty and put the gender extra
            // into the S field.
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("命格：正统八字方法批定命格，详细命卦分析提供诸事吉凶方位。\n" +
                    "现在：衣食住行面面俱到，帮助你从当下日常小事中改善运势。\n" +
                    "未来：着眼未来，根据命理走势，提供专业建议，助您趋吉避凶。");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("八字算命");
        } else if (mCode.equals("A_YC")) {
            activityMasterNoVIP.setVisibility(View.VISIBLE);
            activityMasterIsVIP.setVisibility(View.GONE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("1、深究命理，专业性鉴定。\n" +
                    "2、追溯前后，一览无遗。\n" +
                    "3、催旺运势，助运效果显著。");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("每天运势");
        } else if (mCode.equals("A_QM")) {
            activityMasterNoVIP.setVisibility(View.VISIBLE);
            activityMasterIsVIP.setVisibility(View.GONE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("根据命主八字与性格，好名精选出数十套符合命主气质、数理、音译、寓意皆为最优，以及补运最佳的吉名供命主任意选择。");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("八字起名");
        } else if (mCode.equals("M_HY")) {
            // The "M_" products swap which block is visible compared with the "A_" branches.
            // Otherwise they fill the same fields and create the order the same way.
            activityMasterNoVIP.setVisibility(View.GONE);
            activityMasterIsVIP.setVisibility(View.VISIBLE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            wmN = intent.getStringExtra("wmN");
            wmBD = intent.getStringExtra("wmB");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            wmX = wmN.substring(0, 1);
            wmH = wmBD.substring(wmBD.indexOf(" ") + 1, wmBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "0", "男", wmN, wmBD, wmX, wmH, "0", "女");
            getPrice(mCode);
            activityMasterCotent.setText("1、看婚姻基础，双方是否有相冲相克？\n" +
                    "2、看婚姻质量，各自的婚姻情况。\n" +
                    "3、看婚后发展，两人能否互助？\n" +
                    "4、看家庭财富，双方婚后财运？\n" +
                    "5、看婚姻危机，看夫妻是否犯桃花？");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("直连大师");
        } else if (mCode.equals("M_BZSM")) {
            activityMasterNoVIP.setVisibility(View.GONE);
            activityMasterIsVIP.setVisibility(View.VISIBLE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("1、白字命理是研究命理规律的科学。\n" +
                    "2、不同的八字预示着不同的人生轨迹。\n" +
                    "3、通过八字测算，可知命运惯性与造化。\n" +
                    "4、知晓命运，才能更好的把握自己未来。");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("直连大师");
        } else if (mCode.equals("M_YC")) {
            activityMasterNoVIP.setVisibility(View.GONE);
            activityMasterIsVIP.setVisibility(View.VISIBLE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("今年的运势发展\n" +
                    "财运，事业，爱情运逐一分析每月发展要点。\n" +
                    "本月你该怎么做？是该低调谦虚？还是大胆表现自我？解锁每月分析给你万全之策！");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("直连大师");
        } else if (mCode.equals("M_QM")) {
            activityMasterNoVIP.setVisibility(View.GONE);
            activityMasterIsVIP.setVisibility(View.VISIBLE);
            mN = intent.getStringExtra("mN");
            mBD = intent.getStringExtra("mB");
            mG = intent.getStringExtra("mG");
            mX = mN.substring(0, 1);
            mH = mBD.substring(mBD.indexOf(" ") + 1, mBD.indexOf(" ") + 1 + 2);
            postNewOrder(mCode, mN, mBD, mX, mH, "", mG, "", "", "", "", "", "");
            getPrice(mCode);
            activityMasterCotent.setText("1、专业计算八字五行三才五格，喜用神。\n" +
                    "2、八字分析性格、婚姻、事业财运、健康、社交等人生各个领域。\n" +
                    "3、大师研究多部文学经典，让名字更显气质。\n" +
                    "4、一次提供3个美名，满足喜欢。");
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("直连大师");
        } else if (mCode.equals("MEMBER")) {
            activityMasterNoVIP.setVisibility(View.VISIBLE);
            activityMasterIsVIP.setVisibility(View.GONE);
            activityMasterRandomA.setText(String.valueOf(getRandomA(100000, 50000)));
            activityMasterRandomB.setText(String.valueOf(getRandomB(98.0, 95.0)).substring(0, 4) + "%");
            activityMasterToolbarText.setText("VIP会员");
            // The membership order sends no person data at all, only the code and the pay type.
            postNewOrder(mCode, "", "", "", "", "", "", "", "", "", "", "", "");
            getPrice(mCode);
        }
    }

    /**
     * Math.random() is in [0, 1), so the result is in [min, max]. For min 50000 and max 100000 the
     * span is 50001; a draw of 0.5 gives 50000 + 25000.5, which truncates to 75000.
     */
    private int getRandomA(int max, int min){
        return (int) (min + Math.random() * (max - min + 1));
    }

    /**
     * Unlike getRandomA, there is no +1 here, so the result is in [min, max). The caller cuts it
     * to four characters for display.
     */
    private double getRandomB(double max, double min){
        return min + Math.random() * (max - min);
    }

    /**
     * Asks the server to create a payment for order id under method pm (1 for Alipay, 2 for
     * WeChat) and then hands the reply to that payment SDK. Any other pm value does nothing, and
     * the progress bar that the click handler showed stays visible. The client IP comes from
     * UtilsIP.
     */
    private void postPayOrder(int pm, String id, String clientId) {
        if (pm == 1) {
            RequestPayOrder requestPayOrder = new RequestPayOrder();
            requestPayOrder.setPm(pm);
            requestPayOrder.setId(id);
            requestPayOrder.setClientId(clientId);
            Gson gson = new Gson();
            String json = gson.toJson(requestPayOrder);
            // Both branches send the same JSON body built from RequestPayOrder; only the Retrofit
            // endpoint and the reply type differ.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The Retrofit instance is keyed by the userID stored in SharedPreferences. Unlike
            // postNewOrder, there is no empty-ID check here.
            RetrofitTool.getAppUserIDInstance(String.valueOf(UtilsSharedPreferences.getParam(ActivityMaster.this, "userID", ""))).postPayZhiFuBaoOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntiyZhiFuBaoPayOrder>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Registering the subscription lets onDestroy cancel a request that is
                            // still running.
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(EntiyZhiFuBaoPayOrder entiyZhiFuBaoPayOrder) {
                            // A success value of 1 means getData() holds the signed order string
                            // that the Alipay SDK expects.
                            if (entiyZhiFuBaoPayOrder.getSuccess() == 1) {
                                final String orderInfo = entiyZhiFuBaoPayOrder.getData();
                                // PayTask.payV2 blocks while the Alipay UI is open, so it runs on
                                // its own thread. The result then goes back through mHandler to
                                // the main thread.
                                Runnable payRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        PayTask alipay = new PayTask(ActivityMaster.this);
                                        // The second argument, true, asks the SDK to show its
                                        // loading UI.
                                        Map<String, String> result = alipay.payV2(orderInfo, true);
                                        Message msg = new Message();
                                        msg.what = SDK_PAY_FLAG;
                                        msg.obj = result;
                                        // This Message is handled by mHandler, which decides
                                        // navigation from the resultStatus it contains.
                                        mHandler.sendMessage(msg);
                                    }
                                };
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                            } else {
                                UtilsToast.getInstance().showToast(ActivityMaster.this, "创建支付宝订单失败", Toast.LENGTH_SHORT, 0);
                            }
                            // The null check guards against the view having been unbound; the
                            // other callbacks here access the progress bar directly.
                            if (activityMasterProgressBar != null) {
                                activityMasterProgressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "创建支付宝订单失败", Toast.LENGTH_SHORT, 0);
                            activityMasterProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (pm == 2) {
            RequestPayOrder requestPayOrder = new RequestPayOrder();
            requestPayOrder.setPm(pm);
            requestPayOrder.setId(id);
            requestPayOrder.setClientId(clientId);
            Gson gson = new Gson();
            String json = gson.toJson(requestPayOrder);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            RetrofitTool.getAppUserIDInstance(String.valueOf(UtilsSharedPreferences.getParam(ActivityMaster.this, "userID", ""))).postPayWeChatOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntiyWeChatPayOrder>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(EntiyWeChatPayOrder entiyWeChatPayOrder) {
                            if (entiyWeChatPayOrder.getSuccess() == 1) {
                                // WeChat payment runs inside the WeChat app. This code only
                                // registers the app id and sends the PayReq; no result comes back
                                // in this method.
                                IWXAPI api = WXAPIFactory.createWXAPI(ActivityMaster.this, null);
                                // The app must be registered under an id before sendReq can be
                                // used.
                                api.registerApp("YOUR_WECHAT_APP_ID");
                                PayReq req = new PayReq();
                                // Each PayReq field is copied one-to-one from the server reply,
                                // whose sign value covers these fields, so none of them can be
                                // changed here.
                                req.appId = entiyWeChatPayOrder.getData().getAppid();
                                req.partnerId = entiyWeChatPayOrder.getData().getPartnerid();
                                req.prepayId = entiyWeChatPayOrder.getData().getPrepayid();
                                req.nonceStr = entiyWeChatPayOrder.getData().getNoncestr();
                                req.timeStamp = entiyWeChatPayOrder.getData().getTimestamp();
                                req.packageValue = entiyWeChatPayOrder.getData().getPackageX();
                                req.sign = entiyWeChatPayOrder.getData().getSign();
                                api.sendReq(req);
                            } else {
                                UtilsToast.getInstance().showToast(ActivityMaster.this, "创建微信订单失败", Toast.LENGTH_SHORT, 0);
                            }
                            // Hidden as soon as the request is handed to WeChat, not when payment
                            // finishes.
                            activityMasterProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "创建微信订单失败", Toast.LENGTH_SHORT, 0);
                            activityMasterProgressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Builds a RequestHeHunNewOrder from the product code and up to two people's fields, with
     * payType as the method, and posts it. On a successful reply it stores the order id in payID.
     * When no userID is stored, it opens the login screen instead of sending anything. Callers
     * pass "" for any field that does not apply.
     */
    private void postNewOrder(String mCode, String mN, String mBD, String mX, String mH, String mP, String mG, String wmN, String wmBD, String wmX, String wmH, String wmP, String wmG) {
        RequestHeHunNewOrder requestHeHunNewOrder = new RequestHeHunNewOrder();
        requestHeHunNewOrder.setSvc(mCode);
        RequestHeHunNewOrder.Input input = new RequestHeHunNewOrder.Input();
        input.setB(mBD);
        input.setN(mN);
        input.setX(mX);
        input.setH(mH);
        input.setP(mP);
        input.setS(mG);
        input.setWmb(wmBD);
        input.setWmn(wmN);
        input.setWmx(wmX);
        input.setWmh(wmH);
        input.setWmp(wmP);
        input.setWms(wmG);
        requestHeHunNewOrder.setInput(input);
        // payType is still its default here when called from onCreate, because no button has been
        // pressed yet.
        requestHeHunNewOrder.setPm(payType);
        Gson gson = new Gson();
        String json = gson.toJson(requestHeHunNewOrder);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // An empty stored userID is taken to mean not logged in. In that case no order is created
        // and payID stays "".
        if (!String.valueOf(UtilsSharedPreferences.getParam(ActivityMaster.this, "userID", "")).equals("")) {
            RetrofitTool.getAppUserIDInstance(String.valueOf(UtilsSharedPreferences.getParam(ActivityMaster.this, "userID", ""))).postNewOrder(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<EntiyNewOrder>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposables.add(d);
                        }

                        @Override
                        public void onNext(EntiyNewOrder entiyNewOrder) {
                            // On a non-1 success value the server message is shown and payID is
                            // left unchanged, so a later payment would use an empty id.
                            if (entiyNewOrder.getSuccess() != 1) {
                                UtilsToast.getInstance().showToast(ActivityMaster.this, "" + entiyNewOrder.getMessage(), Toast.LENGTH_SHORT, 0);
                                return;
                            }
                            // A user whose stored isVip flag is the string "true" skips payment:
                            // the new order opens straight in ActivityMasterMobbile and this
                            // screen closes.
                            if (String.valueOf(UtilsSharedPreferences.getParam(ActivityMaster.this, "isVip", "false")).equals("true")) {
                                Intent intent = new Intent(ActivityMaster.this, ActivityMasterMobbile.class);
                                intent.putExtra("mID", entiyNewOrder.getData().getId());
                                startActivity(intent);
                                finish();
                            }
                            // Set even in the VIP branch. It is the id that the pay buttons and
                            // the "M_" routes read later.
                            payID = entiyNewOrder.getData().getId();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "创建订单失败", Toast.LENGTH_SHORT, 0);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // This activity stays underneath the login screen; after the user comes back, the
            // order is not retried because that only happens in onCreate.
            startActivity(new Intent(this, ActivityLogin.class));
        }
    }

    /**
     * Loads the product's name, original price (op) and current price (np) for the code and writes
     * them into the price views. Errors are ignored without a message; a non-1 success value shows
     * the server message instead.
     */
    private void getPrice(String mCode) {
        RetrofitTool.getAppInstance().getPrice(mCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyPrice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyPrice entiyPrice) {
                        if (entiyPrice.getSuccess() == 1) {
                            // MEMBER also replaces the description text with a line containing the
                            // current price. Every other code keeps the text set in getIntentData.
                            if (mCode.equals("MEMBER")) {
                                activityMasterCotent.setText("可免费算所有内容，限时优惠 " + String.valueOf(entiyPrice.getData().getNp()) + "元");
                                activityMasterTextType.setText("付费项目： " + entiyPrice.getData().getTypename());
                                activityMasterPriceYuan.setText("原价： " + String.valueOf(entiyPrice.getData().getOp()) + "元");
                                // Setting the flags draws the original price with a line through
                                // it. setFlags replaces all earlier paint flags, which is why the
                                // anti-alias flag is added back here.
                                activityMasterPriceYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                activityMasterPriceXian.setText("限时优惠： " + String.valueOf(entiyPrice.getData().getNp()) + "元");
                            } else {
                                activityMasterTextType.setText("付费项目： " + entiyPrice.getData().getTypename());
                                activityMasterPriceYuan.setText("原价： " + String.valueOf(entiyPrice.getData().getOp()) + "元");
                                activityMasterPriceYuan.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                activityMasterPriceXian.setText("限时优惠： " + String.valueOf(entiyPrice.getData().getNp()) + "元");
                            }
                        } else {
                            UtilsToast.getInstance().showToast(ActivityMaster.this, "" + entiyPrice.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * On API 21 and above the status bar is coloured to match the toolbar. The toolbar becomes the
     * action bar with an up arrow and no title, because activityMasterToolbarText shows the title
     * instead.
     */
    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Master));
        }
        setSupportActionBar(activityMasterToolbar);
        // Calling getSupportActionBar() right after setSupportActionBar returns the toolbar just
        // set, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in setToolBar arrives as android.R.id.home and simply closes the
        // screen without any payment.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposables are cleared before unbind so that no request callback can run against
        // unbound views.
        mDisposables.clear();
        unbinder.unbind();
        // Matches the registration in onStart. Unregistering here means a sticky EntiyResult can
        // still arrive while the activity is stopped but not yet destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Both buttons record the chosen method, show the progress bar and request payment for the
     * current payID. The progress bar is hidden again by the postPayOrder callbacks.
     */
    @OnClick({R.id.activityMaster_PayZhiFuBao, R.id.activityMaster_PayWeChat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activityMaster_PayZhiFuBao:
                payType = 1;
                activityMasterProgressBar.setVisibility(View.VISIBLE);
                // The IP address is sent as the clientId of the payment request.
                postPayOrder(payType, payID, UtilsIP.getIPAddress(this));
                break;
            case R.id.activityMaster_PayWeChat:
                payType = 2;
                activityMasterProgressBar.setVisibility(View.VISIBLE);
                postPayOrder(payType, payID, UtilsIP.getIPAddress(this));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page statistics need onResume and onPause to be called in pairs for each activity.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the Umeng session opened in onResume.
        MobclickAgent.onPause(this);
    }
}
