/*
 * Drives the login and registration screens with a server behind them. It checks the order of the
 * field checks, the toasts shown, the values stored in preferences and the user data posted on
 * EventBus. Each test uses a fresh phone number, creates any account it needs through the register
 * endpoint, types into fields, taps buttons and waits for the expected toast.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brivotra.fortunetellingb.activity.ActivityLogin;
import com.brivotra.fortunetellingb.activity.ActivityRegister;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.utils.EventBusUserData;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs 9 (login) and 10 (registration by SMS code), and the account rules they rest on. */
public class AccountTest extends AppTestBase {

    private EventBusUserData posted;

    @Subscribe
    public void onUserData(EventBusUserData data) {
        posted = data;
    }

    @Before
    public void setUp() {
        // Registering before any tap lets onUserData catch the post. Both keys are reset so that
        // each test starts logged out and not blocked.
        EventBus.getDefault().register(this);
        param("userPhoneZhu", "");
        param("userID", "");
    }

    @After
    public void tearDown() {
        // Without this, EventBus keeps the instance and would hand it posts from later tests.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes only a non-null value, then reads the key back with a String default. So null means
     * read only, and a key stored as a non-string type would throw ClassCastException here.
     */
    private static Object param(String key, Object value) {
        if (value != null) {
            UtilsSharedPreferences.setParam(RuntimeEnvironment.getApplication(), key, value);
        }
        return UtilsSharedPreferences.getParam(RuntimeEnvironment.getApplication(), key, "");
    }

    private static String newPhone() {
        // The prefix 13 plus nine zero-padded digits. A nanoTime of 123456789012345 leaves
        // 789012345, giving 13789012345, whose substring(7) is 2345.
        return String.format("13%09d", Math.abs(System.nanoTime()) % 1000000000L);
    }

    /** An account made on the server the way the app's first run makes one. */
    private static void account(String phone, String pwd) {
        RequestRegister r = new RequestRegister();
        r.setM(phone);
        r.setPwd(pwd);
        r.setCode("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(r));
        // blockingFirst waits on this thread for the reply, and the server must answer success 1
        // even though the code is empty.
        assertEquals(1, RetrofitTool.getAppInstance().postNormalRegister(body).blockingFirst().getSuccess());
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static void toast(String expected) {
        // Polls through waitFor until the latest toast equals the expected text, for results that
        // arrive after a server round trip.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void loginChecksFieldsThenServerThenStoresUser() {
        String phone = newPhone();
        account(phone, "secret1");
        ActivityLogin login = start(ActivityLogin.class);
        // Empty account is checked first, then empty password. Both toasts are asserted at once,
        // so these checks must not wait on the server.
        tap(login.findViewById(R.id.activityLogin_Login));
        assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
        // The spaces around the number must not block the later login, so the screen has to trim
        // the account.
        type(login, R.id.activityLogin_ACC, " " + phone + " ");
        tap(login.findViewById(R.id.activityLogin_Login));
        assertEquals("请输入登录密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.activityLogin_PASS, "wrong");
        tap(login.findViewById(R.id.activityLogin_Login));
        toast("密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", param("userID", null));

        type(login, R.id.activityLogin_PASS, "secret1");
        tap(login.findViewById(R.id.activityLogin_Login));
        toast("登录成功");
        assertTrue(login.isFinishing());
        // The expected nickname is the fixed prefix plus the last four digits of the phone.
        String nick = "用户" + phone.substring(7);
        assertEquals(nick, posted.getNikeName());
        assertFalse(posted.getVIP());
        assertFalse(String.valueOf(param("userID", null)).isEmpty());
        assertEquals(nick, param("nickName", null));
        assertEquals("false", param("isVip", null));
        assertEquals(phone, param("userPhone", null));
    }

    @Test
    public void registerWithSmsCodeCountsDownAndLogsIn() throws Exception {
        String phone = newPhone();
        ActivityRegister register = start(ActivityRegister.class);
        TextView getCode = register.findViewById(R.id.activityRegister_GetCode);
        type(register, R.id.activityRegister_Mobbile, phone);
        // The code is taken from the server's log line for this phone, captured while the tap
        // runs.
        String code = smsCodeAfter(() -> tap(getCode), phone);
        // The first tick may come just under 60000 ms, and integer division then gives 59, so both
        // texts are accepted.
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches("(60|59)秒"));
        assertFalse(getCode.isEnabled());
        toast("短信发送成功，请注意查看");

        type(register, R.id.activityRegister_Code, code);
        type(register, R.id.activityRegister_PASS, "pw123");
        tap(register.findViewById(R.id.activityRegister_Register));
        toast("注册成功");
        assertTrue(register.isFinishing());
        // slip 9.8: the Mine tab shows this nickname, not the VIP flag
        String nick = "用户" + phone.substring(7);
        assertEquals(nick, posted.getNikeName());
        assertEquals(nick, param("nickName", null));
        assertEquals("false", param("isVip", null));
        assertFalse(String.valueOf(param("userID", null)).isEmpty());

        // Advancing the main looper by 60 seconds lets the countdown reach onFinish, which
        // restores the end text and enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    /** Runs the tap and returns the code that the server "sends" to the phone (its log line). */
    private static String smsCodeAfter(Runnable tap, String phone) {
        return serverLogAfter(tap, Pattern.compile("\\[SMS] verification code for " + phone + ": (\\d+)")).group(1);
    }

    @Test
    public void registrationChecksInOrderAndServerRefusesWrongCode() {
        ActivityRegister register = start(ActivityRegister.class);
        TextView getCode = register.findViewById(R.id.activityRegister_GetCode);
        // Seven digits is not a valid phone, so getting a code is refused and no countdown starts.
        type(register, R.id.activityRegister_Mobbile, "1380000");
        tap(getCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        // Each row pairs the toast expected from a register tap with the field filled just before
        // it: null fills nothing, m the phone, c the code, p the password.
        String[][] steps = {
                {"请输入正确的手机号", null},
                {"请获取并输入手机验证码", "m"},
                {"请设置您的密码", "c"},
                {"验证码错误", "p"}};
        String phone = newPhone();
        for (String[] step : steps) {
            if ("m".equals(step[1])) {
                type(register, R.id.activityRegister_Mobbile, phone);
            } else if ("c".equals(step[1])) {
                type(register, R.id.activityRegister_Code, "000000");
            } else if ("p".equals(step[1])) {
                type(register, R.id.activityRegister_PASS, "pw");
            }
            int shown = ShadowToast.shownToastCount();
            tap(register.findViewById(R.id.activityRegister_Register));
            toast(step[0]);
            // Exactly one new toast per tap, so validation must stop at the first failing field.
            assertEquals(step[0], shown + 1, ShadowToast.shownToastCount());
        }
        assertFalse(register.isFinishing());
        assertEquals("", param("userID", null));
        // "login" opens the login screen on top
        tap(register.findViewById(R.id.activityRegister_login));
        Intent next = nextStarted(register);
        assertNotNull(next);
        assertEquals(ActivityLogin.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledAccountBlocksLoginUntilARegistration() throws Exception {
        String phone = newPhone();
        account(phone, "secret2");
        // The true flag marks the account on this device as cancelled, so login is refused even
        // with correct credentials.
        param("userPhoneZhu", "true");
        ActivityLogin login = start(ActivityLogin.class);
        type(login, R.id.activityLogin_ACC, phone);
        type(login, R.id.activityLogin_PASS, "secret2");
        tap(login.findViewById(R.id.activityLogin_Login));
        toast("此账号已注销");
        assertFalse(login.isFinishing());
        assertEquals("", param("userID", null));

        // a registration on this device lifts the block
        String other = newPhone();
        ActivityRegister register = start(ActivityRegister.class);
        type(register, R.id.activityRegister_Mobbile, other);
        String code = smsCodeAfter(() -> tap(register.findViewById(R.id.activityRegister_GetCode)), other);
        toast("短信发送成功，请注意查看");
        type(register, R.id.activityRegister_Code, code);
        type(register, R.id.activityRegister_PASS, "pw");
        tap(register.findViewById(R.id.activityRegister_Register));
        toast("注册成功");
        // Registration sets the flag back to empty.
        assertEquals("", param("userPhoneZhu", null));
        // The first login screen is still open with its fields filled, so tapping again now
        // succeeds.
        tap(login.findViewById(R.id.activityLogin_Login));
        toast("登录成功");
        assertTrue(login.isFinishing());
    }
}
