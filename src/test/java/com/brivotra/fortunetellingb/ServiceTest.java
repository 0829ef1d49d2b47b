/*
 * Drives the four service entry screens, their input dialogs and the paywall against the app's
 * server. Tests check that fields are checked in order, that login, VIP and master routes reach
 * the right screen with the person's extras, and how the paywall answers each payment result.
 * Tests needing an account register a fresh one and store its id and VIP flag in shared
 * preferences, where the screens read them. The paywall helper waits until the server lists a new
 * order matching the screen's private payID, so pay buttons are tapped only once an order exists.
 * A PayTask shadow returns a set result status, and calendar dialogs are checked through the
 * events they post.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brivotra.fortunetellingb.activity.ActivityHeHunDetails;
import com.brivotra.fortunetellingb.activity.ActivityLogin;
import com.brivotra.fortunetellingb.activity.ActivityMaster;
import com.brivotra.fortunetellingb.activity.ActivityMasterMobbile;
import com.brivotra.fortunetellingb.activity.ActivityQiMingDetailsA;
import com.brivotra.fortunetellingb.activity.ActivitySuanMingDetails;
import com.brivotra.fortunetellingb.activity.ActivityYunShiDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyBirthDayA;
import com.brivotra.fortunetellingb.net.entiy.EntiyBirthDayB;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.view.DilogCalendar;
import com.brivotra.fortunetellingb.view.DilogCalendarB;
import com.brivotra.fortunetellingb.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs 11, 12, 17, 26 and 27, slip 9.9, and the input, payment, VIP and login rules. */
public class ServiceTest extends AppTestBase {

    /**
     * Four parallel arrays indexed by service in the same order: entry screen, id-name part, A_
     * order code and result screen; index 0 is the marriage service, the only one with two
     * persons.
     */
    private static final Class<?>[] ENTRY = {ActivityHeHun.class, ActivityJingPi.class, ActivityQiMing.class, ActivityYunShi.class};
    private static final String[] P = {"HeHun", "JingPi", "QiMing", "YunShi"};
    private static final String[] A_CODE = {"A_HY", "A_BZSM", "A_QM", "A_YC"};
    private static final Class<?>[] RESULT = {ActivityHeHunDetails.class, ActivitySuanMingDetails.class, ActivityQiMingDetailsA.class, ActivityYunShiDetails.class};
    /** Lunar 1990, first month, first day, hour 8 in the picker is this solar time. */
    private static final String BIRTH = "1990-01-27 08:00";

    /**
     * Set by login and used by latestOrder to query that account's orders.
     */
    private String userID;
    /**
     * Filled by the EventBus handlers below with each posted birth time, newest last.
     */
    private final List<String> picked = new ArrayList<>();

    /** Test-only billing answer: the payment went through (or the given status). */
    @Implements(PayTask.class)
    public static class ShadowPaidPayTask {
        /**
         * Static, so it is shared by every test using this shadow; each such test sets it before
         * paying, 9000 for paid and 8000 for still being confirmed.
         */
        static String status = "9000";

        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            // The returned map holds only resultStatus.
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", status);
            return result;
        }
    }

    @Subscribe
    public void onBirthDayA(EntiyBirthDayA e) {
        // Prefixed A or B so a test can tell which dialog posted.
        picked.add("A " + e.getBirthDay());
    }

    @Subscribe
    public void onBirthDayB(EntiyBirthDayB e) {
        picked.add("B " + e.getBirthDay());
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static int id(String name) {
        // Run-time lookup by resource name, so ids can be built from P and the field names; an
        // unknown name resolves to 0.
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    /** A server account, logged in on this device with the given VIP flag. */
    private void login(String isVip) {
        RequestRegister r = new RequestRegister();
        // An 11-digit number: 15 followed by the last nine digits of nanoTime, e.g. nanoTime
        // 1234567890 gives 15234567890, so each run registers a new account.
        r.setM(String.format("15%09d", Math.abs(System.nanoTime()) % 1000000000L));
        r.setPwd("pw");
        r.setCode("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(r));
        // Blocks for the server's reply and keeps the new account's id.
        userID = RetrofitTool.getAppInstance().postNormalRegister(body).blockingFirst().getData().getId();
        // Written before any screen starts, so screens see the user as logged in with this VIP
        // flag, stored as the text true or false.
        UtilsSharedPreferences.setParam(app(), "userID", userID);
        UtilsSharedPreferences.setParam(app(), "isVip", isVip);
    }

    private EntiyOrder.DataBean.ItemsBean latestOrder() {
        // Asks for page 1 with up to 99 orders and treats the first item as the newest; an account
        // without orders gives null.
        List<EntiyOrder.DataBean.ItemsBean> items = RetrofitTool.getAppUserIDInstance(userID).getOrder(1, 99).blockingFirst().getData().getItems();
        return items.isEmpty() ? null : items.get(0);
    }

    private static Activity entry(int i, String orgin) {
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) ENTRY[i];
        // orgin is always passed; a non-empty value sends the entry's dialog down the M_ route.
        return start(type, new Intent(app(), type).putExtra("orgin", orgin));
    }

    private static Dialog openDialog(Activity entry, int i) {
        // The test image opens the service's input dialog, which is then the latest dialog shown.
        tap(entry.findViewById(id("activity" + P[i] + "_ImageTest")));
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the birth-time picker, turns the wheels to lunar 1990-1-1, hour 8, and confirms. */
    private static void pickBirth(Dialog dialog, String field) {
        tap(dialog.findViewById(id(field)));
        // The birth field opens its own AlertDialog of number wheels.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered depth-first in layout order, used below as year, month, day and
        // hour.
        collect(picker.getWindow().getDecorView(), wheels);
        wheels.get(0).setValue(1990);
        // Month value 0 is the first lunar month and day value 1 the first day, which with hour 8
        // gives the BIRTH solar time.
        wheels.get(1).setValue(0);
        wheels.get(2).setValue(1);
        wheels.get(3).setValue(8);
        tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static void collect(View view, List<NumberPicker> found) {
        // Stops at each NumberPicker; any other group is searched child by child.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++) {
                collect(((ViewGroup) view).getChildAt(c), found);
            }
        }
    }

    /** Fills a dialog's next field: a name, a birth time or the agreement box. */
    private static void fill(Dialog dialog, String field) {
        View view = dialog.findViewById(id(field));
        // The field kind comes from the name's ending: Name fields get a man's or, for WoMan
        // fields, a woman's name; anything not ending in Name or BirthDay is the agreement box.
        if (field.endsWith("Name")) {
            ((TextView) view).setText(field.contains("WoMan") ? "李小红" : "王小明");
        } else if (field.endsWith("BirthDay")) {
            pickBirth(dialog, field);
        } else {
            press(view);
        }
    }

    /** A tap on a box or a radio button (these have no click listener of their own). */
    private static void press(View view) {
        // performClick works without a click listener, and idling the main looper runs any work
        // the click posted.
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String[] fields(int i) {
        // Field names in the order the dialog checks them, e.g. marriage gives
        // dialogHeHun_ManName, ManBirthDay, WoManName, WoManBirthDay, CheckBox.
        String d = "dialog" + P[i] + "_";
        return i == 0 ? new String[]{d + "ManName", d + "ManBirthDay", d + "WoManName", d + "WoManBirthDay", d + "CheckBox"}
                : new String[]{d + "Name", d + "BirthDay", d + "CheckBox"};
    }

    private static Intent master(String code) {
        // Builds what an entry dialog would send: the order code and, depending on the code, the
        // persons' extras.
        Intent in = new Intent(app(), ActivityMaster.class).putExtra("mCode", code);
        // Codes ending in _HY carry both persons, MEMBER carries none, and every other code one
        // male person.
        if (code.endsWith("_HY")) {
            in.putExtra("mN", "王小明").putExtra("mB", BIRTH).putExtra("wmN", "李小红").putExtra("wmB", BIRTH);
        } else if (!code.equals("MEMBER")) {
            in.putExtra("mN", "王小明").putExtra("mB", BIRTH).putExtra("mG", "男");
        }
        return in;
    }

    /** Opens the paywall and waits until the screen holds the order that the server made for it. */
    private ActivityMaster paywall(String code) {
        // Taken before the paywall starts, so an order left from an earlier step is not taken for
        // the new one.
        EntiyOrder.DataBean.ItemsBean before = latestOrder();
        ActivityMaster master = start(ActivityMaster.class, master(code));
        waitFor("order " + code, () -> {
            EntiyOrder.DataBean.ItemsBean now = latestOrder();
            // The latest order must differ from the one before and equal the screen's payID, e.g.
            // with earlier order X, a new order Y passes only once payID also reads Y.
            return now != null && (before == null || !now.getId().equals(before.getId())) && now.getId().equals(payID(master));
        });
        return master;
    }

    private static Object payID(ActivityMaster master) {
        try {
            // payID is private, so it is read by reflection; any reflection failure becomes a test
            // failure.
            Field payID = ActivityMaster.class.getDeclaredField("payID");
            payID.setAccessible(true);
            return payID.get(master);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void toast(String expected) {
        // Polls until the newest toast has exactly this text.
        waitFor("toast " + expected, () -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void serviceEntryDialogLeadsToPaywall() {
        login("false");
        // Index 3 is the fortune entry; an empty orgin takes the A_ route.
        Activity yunShi = entry(3, "");
        assertEquals("八字运势", text(yunShi, R.id.activityYunShi_Title));
        Dialog dialog = openDialog(yunShi, 3);
        ((TextView) dialog.findViewById(R.id.dialogYunShi_Name)).setText("王小明");
        // The female radio is pressed so the mG extra shows that the gender choice is read.
        press(dialog.findViewById(R.id.dialogYunShi_GenderWoMan));
        pickBirth(dialog, "dialogYunShi_BirthDay");
        // The lunar pick is shown in the field as its solar date and hour.
        assertEquals("1990年01月27日08点", ((TextView) dialog.findViewById(R.id.dialogYunShi_BirthDay)).getText().toString());
        press(dialog.findViewById(R.id.dialogYunShi_CheckBox));
        tap(dialog.findViewById(R.id.dialogYunShi_Submit));
        Intent next = nextStarted(yunShi);
        assertEquals(ActivityMaster.class.getName(), next.getComponent().getClassName());
        assertEquals("A_YC", next.getStringExtra("mCode"));
        assertEquals("王小明", next.getStringExtra("mN"));
        assertEquals(BIRTH, next.getStringExtra("mB"));
        assertEquals("女", next.getStringExtra("mG"));
        // The entry closes itself once it has sent the user on.
        assertTrue(yunShi.isFinishing());
    }

    @Test
    public void paywallCreatesOrderShowsPriceAndStaysUnpaid() {
        login("false");
        ActivityMaster master = paywall("A_BZSM");
        EntiyOrder.DataBean.ItemsBean order = latestOrder();
        assertEquals("A_BZSM", order.getCode());
        // 10 is the status of the new unpaid order; it must still be 10 after the failed pay
        // attempts below.
        assertEquals(10, order.getStatus());
        waitFor("price", () -> text(master, R.id.activityMaster_PriceXian).contains("元"));
        assertEquals("八字算命", text(master, R.id.activityMaster_ToolbarText));
        assertEquals("付费项目： 八字精批", text(master, R.id.activityMaster_TextType));
        assertEquals("原价： 68.00元", text(master, R.id.activityMaster_PriceYuan));
        assertEquals("限时优惠： 19.90元", text(master, R.id.activityMaster_PriceXian));
        // The non-VIP block is shown because login stored isVip as false.
        assertEquals(View.VISIBLE, master.findViewById(R.id.activityMaster_noVIP).getVisibility());

        // the billing stand-in answers unpaid
        tap(master.findViewById(R.id.activityMaster_PayZhiFuBao));
        toast("支付失败");
        tap(master.findViewById(R.id.activityMaster_PayWeChat));
        // The WeChat order request shows a progress bar, and its hiding marks the request as
        // finished.
        waitFor("WeChat order", () -> master.findViewById(R.id.activityMaster_ProgressBar).getVisibility() == View.GONE);
        settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(master));
        assertFalse(master.isFinishing());
        // Neither pay attempt changed the order on the server.
        assertEquals(10, latestOrder().getStatus());

        // a second paywall whose order is not made yet pays for no earlier order
        TestScheduler held = new TestScheduler();
        // All io work is held and never released, so the second paywall starts without its order.
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        ActivityMaster second;
        try {
            second = start(ActivityMaster.class, master("A_YC"));
        } finally {
            // Reset in finally so that only the start runs with held io.
            RxJavaPlugins.reset();
        }
        // Paying before this screen has an order must fail, not pay the first paywall's order.
        tap(second.findViewById(R.id.activityMaster_PayWeChat));
        toast("创建微信订单失败");
        // an order the server refuses (an account it does not know) is told
        UtilsSharedPreferences.setParam(app(), "userID", "0");
        ActivityMaster refused = start(ActivityMaster.class, master("A_YC"));
        toast("请先登录");
        // The refused paywall stays open.
        assertFalse(refused.isFinishing());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void masterContactTakesPhoneAndCopiesWeChatId() {
        login("false");
        // 9000 makes the shadowed pay call report success.
        ShadowPaidPayTask.status = "9000";
        // An M_ code, which after payment leads to the contact screen.
        ActivityMaster master = paywall("M_YC");
        String order = latestOrder().getId();
        tap(master.findViewById(R.id.activityMaster_PayZhiFuBao));
        waitFor("paid", master::isFinishing);
        // Waits until the sysTwechat setting is stored, since the contact screen shows that WeChat
        // id.
        waitFor("system config", () -> !"".equals(UtilsSharedPreferences.getParam(app(), "sysTwechat", "")));
        // Starts the contact screen from the intent the paywall sent.
        ActivityMasterMobbile contact = start(ActivityMasterMobbile.class, nextStarted(master));
        assertEquals("订单号： " + order, text(contact, R.id.activityMasterMobbile_Num));

        // Submitting with no phone number only shows a toast.
        tap(contact.findViewById(R.id.activityMasterMobbile_SubMit));
        assertEquals("请输入接收结果的手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) contact.findViewById(R.id.activityMasterMobbile_EditMobbile)).setText("13912345678");
        tap(contact.findViewById(R.id.activityMasterMobbile_SubMit));
        toast("提交成功,请留意手机短信");
        assertEquals(View.VISIBLE, contact.findViewById(R.id.activityMasterMobbile_SuccessTEXT).getVisibility());

        String weChat = text(contact, R.id.activityMasterMobbile_WeChatNum);
        assertEquals("mingli_dashi01", weChat);
        // Tapping the id copies it to the clipboard and then starts WeChat's launcher screen.
        tap(contact.findViewById(R.id.activityMasterMobbile_WeChatNum));
        assertEquals("复制大师微信号成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(weChat, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("com.tencent.mm.ui.LauncherUI", nextStarted(contact).getComponent().getClassName());
    }

    @Test
    public void calendarDialogsPostPickedDayAndHour() {
        // Registered so onBirthDayA and onBirthDayB collect posted events; unregistered in finally
        // so other tests get no events here.
        EventBus.getDefault().register(this);
        try {
            // Any entry can host the dialogs; index 0 is the marriage entry.
            Activity host = entry(0, "");
            Calendar now = Calendar.getInstance();
            // The month is not zero-padded, e.g. year Y and March give Y-3-.
            String month = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-";
            DilogCalendar a = new DilogCalendar(host);
            a.showADDialog(a);
            // Picking a day without an hour only toasts and keeps the dialog open.
            tapText(a.findViewById(R.id.activityHuangDao_CalendarView), "15");
            assertEquals("请选择出生时间，例如：上午,0点", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isShowing());
            // After 下午, tapping 3点 posts day 15 at hour 15, as month-15 15help, and closes the
            // dialog.
            press(a.findViewById(R.id.layoutCanlendarView_XiaWu));
            tapText(a.findViewById(R.id.layoutCanlendarView_FlexBoxLayout), "3点");
            assertEquals("A " + month + "15 15help", picked.get(picked.size() - 1));
            assertFalse(a.isShowing());

            // Dialog B needs no day tap: it posts today's date with the tapped hour, zero-padded
            // to 09.
            DilogCalendarB b = new DilogCalendarB(host);
            b.showADDialog(b);
            tapText(b.findViewById(R.id.layoutCanlendarView_FlexBoxLayout), "9点");
            assertEquals("B " + month + now.get(Calendar.DAY_OF_MONTH) + " 09help", picked.get(picked.size() - 1));
            assertFalse(b.isShowing());
            // shown again, 下午 moves the picked hour to the afternoon
            b.showADDialog(b);
            // The hour 9 picked before becomes 21 when 下午 is pressed, and a new event is posted
            // without another hour tap.
            press(b.findViewById(R.id.layoutCanlendarView_XiaWu));
            assertEquals("B " + month + now.get(Calendar.DAY_OF_MONTH) + " 21help", picked.get(picked.size() - 1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Taps the child of the group (or the view below it) that shows exactly this text. */
    private static void tapText(ViewGroup group, String text) {
        // Only the first child group that contains the text is searched further, so the search
        // follows a single branch.
        for (int c = 0; c < group.getChildCount(); c++) {
            View child = group.getChildAt(c);
            // A child is the target when its gathered texts are exactly this text and a newline
            // and it has a click listener; a group holding the text among others is searched
            // inside instead.
            if (texts(child).equals(text + "\n") && child.hasOnClickListeners()) {
                tap(child);
                return;
            }
            if (child instanceof ViewGroup && texts(child).contains(text + "\n")) {
                tapText((ViewGroup) child, text);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" to tap");
    }

    @Test
    public void serviceEntryToastsNetworkChanges() {
        entry(1, "");
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each case pairs a network type, or null for none, with the toast the entry must show.
        Object[][] cases = {
                {ConnectivityManager.TYPE_WIFI, "当前为无线网络"},
                {ConnectivityManager.TYPE_MOBILE, "当前为移动网络"},
                {null, "当前为无网络"}};
        for (Object[] c : cases) {
            // null clears the active network; otherwise a connected network of the given type
            // becomes active.
            shadowOf(cm).setActiveNetworkInfo(c[0] == null ? null : ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, (Integer) c[0], 0, true, NetworkInfo.State.CONNECTED));
            // Counting toasts checks that each broadcast shows exactly one toast.
            int shown = ShadowToast.shownToastCount();
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            toast((String) c[1]);
            assertEquals(shown + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void upArrowClosesServiceEntry() {
        Activity qiMing = entry(2, "");
        ViewGroup bar = qiMing.findViewById(R.id.activityQiMing_Toolbar);
        View up = null;
        // The last ImageButton child of the toolbar is taken as the up arrow.
        for (int c = 0; c < bar.getChildCount(); c++) {
            if (bar.getChildAt(c) instanceof ImageButton) {
                up = bar.getChildAt(c);
            }
        }
        tap(up);
        assertTrue(qiMing.isFinishing());
    }

    @Test
    public void inputDialogsCheckFieldsInOrderThenLogin() {
        // An empty userID is read as not logged in.
        UtilsSharedPreferences.setParam(app(), "userID", "");
        for (int i = 0; i < 4; i++) {
            Activity entry = entry(i, "");
            Dialog dialog = openDialog(entry, i);
            View submit = dialog.findViewById(id("dialog" + P[i] + "_Submit"));
            // the hint text counts as no name
            ((TextView) dialog.findViewById(id(fields(i)[0]))).setText(" 请输入姓名 ");
            // Each submit must toast about the first empty field and start nothing; filling that
            // field then moves the next submit on to the next field.
            for (String field : fields(i)) {
                // E.g. dialogHeHun_WoManBirthDay gives 请填写女方出生日期; WoMan is tested before Man
                // because WoMan contains Man, and single-person fields get no side, as in 请填写姓名.
                String expected = field.endsWith("CheckBox") ? "请勾选同意用户协议"
                        : "请填写" + (field.contains("WoMan") ? "女方" : field.contains("Man") ? "男方" : "")
                        + (field.endsWith("Name") ? "姓名" : "出生日期");
                int shown = ShadowToast.shownToastCount();
                tap(submit);
                assertEquals(P[i], expected, ShadowToast.getTextOfLatestToast());
                assertEquals(P[i] + " " + expected, shown + 1, ShadowToast.shownToastCount());
                assertNull(nextStarted(entry));
                fill(dialog, field);
            }
            if (i == 0) { // the typed name is drawn dark on the white form
                // A luminance below 0.5 means a dark text colour.
                assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.dialogHeHun_ManName)).getCurrentTextColor()) < 0.5f);
            }
            // With every field filled, the login check comes last: it sends to the login screen
            // and the entry stays open.
            tap(submit);
            assertEquals("未登录", ShadowToast.getTextOfLatestToast());
            assertEquals(ActivityLogin.class.getName(), nextStarted(entry).getComponent().getClassName());
            assertFalse(entry.isFinishing());
        }
    }

    @Test
    public void vipAndMasterRoutesOfDialogsAndPaywall() {
        login("false");
        for (int i = 0; i < 4; i++) {
            // An empty orgin follows the A_ route, a non-empty one the M_ route.
            for (String orgin : new String[]{"", "orgin"}) {
                Activity entry = entry(i, orgin);
                Dialog dialog = openDialog(entry, i);
                for (String field : fields(i)) {
                    fill(dialog, field);
                }
                View submit = dialog.findViewById(id("dialog" + P[i] + "_Submit"));
                tap(submit);
                Intent pay = nextStarted(entry);
                assertEquals(ActivityMaster.class.getName(), pay.getComponent().getClassName());
                // E.g. A_HY with orgin set becomes M_HY.
                assertEquals((orgin.isEmpty() ? "A" : "M") + A_CODE[i].substring(1), pay.getStringExtra("mCode"));
                assertTrue(entry.isFinishing());
                // The dialog stays usable after the entry starts finishing, so the same submit is
                // tapped again, now as a VIP.
                UtilsSharedPreferences.setParam(app(), "isVip", "true");
                tap(submit);
                Intent result = nextStarted(entry);
                // Reset at once so the next entry starts as non-VIP.
                UtilsSharedPreferences.setParam(app(), "isVip", "false");
                if (!orgin.isEmpty()) {
                    // the master route goes to the paywall whatever the VIP flag
                    assertEquals("M" + A_CODE[i].substring(1), result.getStringExtra("mCode"));
                    continue;
                }
                assertEquals(RESULT[i].getName(), result.getComponent().getClassName());
                assertEquals("王小明", result.getStringExtra("mName"));
                assertEquals(BIRTH, result.getStringExtra("mBirthDay"));
                // Marriage carries the woman's name; the others carry the gender, which is male
                // when no gender is pressed.
                assertEquals(i == 0 ? "李小红" : "男", result.getStringExtra(i == 0 ? "wmName" : "mGender"));
            }
        }
        // the paywall sends a VIP to the master contact with the new order
        UtilsSharedPreferences.setParam(app(), "isVip", "true");
        // With the VIP flag set, the paywall for an M_ code closes without any pay tap.
        ActivityMaster vip = paywall("M_HY");
        waitFor("VIP route", vip::isFinishing);
        Intent contact = nextStarted(vip);
        assertEquals(ActivityMasterMobbile.class.getName(), contact.getComponent().getClassName());
        assertEquals(latestOrder().getId(), contact.getStringExtra("mID"));
        // and one who is not logged in to the login
        UtilsSharedPreferences.setParam(app(), "userID", "");
        ActivityMaster guest = start(ActivityMaster.class, master("A_QM"));
        assertEquals(ActivityLogin.class.getName(), nextStarted(guest).getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowPaidPayTask.class)
    public void paywallRoutesByCodeAndPaymentResult() {
        login("false");
        // Codes and expected next screens pair by index; null means MEMBER opens no screen.
        String[] codes = {"A_HY", "A_BZSM", "A_YC", "A_QM", "M_QM", "MEMBER"};
        Class<?>[] targets = {ActivityHeHunDetails.class, ActivitySuanMingDetails.class, ActivityYunShiDetails.class,
                ActivityQiMingDetailsA.class, ActivityMasterMobbile.class, null};
        ShadowPaidPayTask.status = "9000";
        for (int c = 0; c < codes.length; c++) {
            ActivityMaster master = paywall(codes[c]);
            String order = latestOrder().getId();
            tap(master.findViewById(R.id.activityMaster_PayZhiFuBao));
            // A successful payment closes the paywall.
            waitFor("paid " + codes[c], master::isFinishing);
            Intent next = nextStarted(master);
            // MEMBER opens nothing: a toast says the VIP status is active and the toolbar names
            // the VIP product.
            if (targets[c] == null) {
                assertNull(next);
                assertEquals("您已成为VIP，快去体验特权吧", ShadowToast.getTextOfLatestToast());
                assertEquals("VIP会员", text(master, R.id.activityMaster_ToolbarText));
            } else if (codes[c].startsWith("M_")) {
                assertEquals(targets[c].getName(), next.getComponent().getClassName());
                assertEquals(order, next.getStringExtra("mID"));
            } else {
                assertEquals(codes[c], targets[c].getName(), next.getComponent().getClassName());
                assertEquals("王小明", next.getStringExtra("mName"));
                assertEquals(BIRTH, next.getStringExtra("mBirthDay"));
                // Only c == 0, A_HY, carries wmBirthDay; the rest carry mGender.
                assertEquals(c == 0 ? BIRTH : "男", next.getStringExtra(c == 0 ? "wmBirthDay" : "mGender"));
                assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
            }
        }
        // a payment still being confirmed opens nothing
        ShadowPaidPayTask.status = "8000";
        // Status 8000 toasts that the result is being confirmed and keeps the paywall open.
        ActivityMaster pending = paywall("A_YC");
        tap(pending.findViewById(R.id.activityMaster_PayZhiFuBao));
        toast("支付结果确认中");
        assertNull(nextStarted(pending));
        assertFalse(pending.isFinishing());
    }

    /** WeChat hands its pay result to WXPayEntryActivity: a success opens the paywall's result, else nothing. */
    @Test
    public void weChatPayResultRoutesThePaywall() {
        login("false");
        // An A_HY paywall with its order is waiting when the callbacks arrive.
        ActivityMaster master = paywall("A_HY");
        PayResp cancelled = new PayResp();
        // -2 is the user-cancel code, which here is reported as a failed payment.
        cancelled.errCode = -2;
        WXPayEntryActivity callback = start(WXPayEntryActivity.class);
        callback.onResp(cancelled);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The callback screen closes itself after reporting.
        assertTrue(callback.isFinishing());
        assertNull(nextStarted(master));
        assertFalse(master.isFinishing());

        PayResp paid = new PayResp();
        paid.errCode = 0;
        // A fresh callback screen with errCode 0 makes the waiting paywall open the marriage
        // result with both persons.
        start(WXPayEntryActivity.class).onResp(paid);
        waitFor("paid", master::isFinishing);
        Intent next = nextStarted(master);
        assertEquals(ActivityHeHunDetails.class.getName(), next.getComponent().getClassName());
        assertEquals("王小明", next.getStringExtra("mName"));
        assertEquals(BIRTH, next.getStringExtra("mBirthDay"));
        assertEquals("李小红", next.getStringExtra("wmName"));
        assertEquals(BIRTH, next.getStringExtra("wmBirthDay"));
    }
}
