/*
 * Tests the app's secondary screens under Robolectric against the local test server. Each test
 * either registers a fresh account through RetrofitTool or seeds MainApplication's caches of
 * orders and push messages, then starts a screen, taps its rows and checks what happened: the
 * intent it started, the latest toast, the clipboard or the texts it shows. State passes between
 * steps through MainApplication and UtilsSharedPreferences. For that reason every test clears the
 * cached order list afterwards, and logIn does the same before storing the new user. The leave
 * helper holds the IO scheduler so a screen's answers arrive only after the screen is destroyed.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.activity.ActivityDisclaimer;
import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.ActivityJieMengDetails;
import com.brivotra.fortunetellingb.activity.ActivityMaster;
import com.brivotra.fortunetellingb.activity.ActivityMasterMobbile;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityOrder;
import com.brivotra.fortunetellingb.activity.ActivityPush;
import com.brivotra.fortunetellingb.activity.ActivityQiMingDetailsA;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyPush;
import com.brivotra.fortunetellingb.net.entiy.RequestRegister;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.wxapi.WXEntryActivity;
import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The pages around the results: contacts, orders, messages, almanac, dreams, texts, callbacks. */
public class PagesTest extends AppTestBase {

    /**
     * Added to the microsecond clock so that two registrations made within the same microsecond
     * still get different phone numbers.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * Key/value pairs for intent(), first the man's name and birth, then the woman's;
     * ordersRouteByStatusAndCode later reads the woman's birth back as the wmB extra.
     */
    private static final String[] HE_HUN = {"mN", "张三", "mB", "1990-05-12 08:30", "wmN", "李四", "wmB", "1992-11-03 14:45"};

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Takes alternating keys and values; an odd count throws ArrayIndexOutOfBoundsException when
     * it reads the missing last value.
     */
    private static Intent intent(Class<?> type, String... keysAndValues) {
        Intent intent = new Intent(app(), type);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    /** A new account on the server, logged in as ActivityLogin leaves it (userID, isVip). */
    private static String logIn() {
        RequestRegister r = new RequestRegister();
        // Builds an 11-digit number: "135" plus eight zero-padded digits, with the modulo keeping
        // at most eight. For example, a sum of 123456 gives "13500123456".
        r.setM("135" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000L));
        r.setPwd("123456");
        r.setCode("");
        // blockingFirst waits on the test thread for the server's answer and rethrows any request
        // error, which fails the test.
        String id = RetrofitTool.getAppInstance().postNormalRegister(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(r))).blockingFirst().getData().getId();
        // Writes the same preferences the login screen leaves behind, and drops any cached orders
        // so the screens load this user's own.
        UtilsSharedPreferences.setParam(app(), "userID", id);
        UtilsSharedPreferences.setParam(app(), "isVip", "false");
        MainApplication.getInstance().setLifeDatas(null);
        return id;
    }

    private static List<EntiyOrder.DataBean.ItemsBean> serverOrders(String user, int page) {
        // Asks for pages of 99, so pages 1 and 2 hold every order these tests create.
        return RetrofitTool.getAppUserIDInstance(user).getOrder(page, 99).blockingFirst().getData().getItems();
    }

    /** The paywall, opened for a logged-in user, creates the order; waits until the server holds it. */
    private static void order(String user, String code, String... extras) {
        // Counts the orders before opening the paywall, so the wait below can tell when the new
        // order has been stored.
        int before = serverOrders(user, 1).size() + serverOrders(user, 2).size();
        start(ActivityMaster.class, intent(ActivityMaster.class, extras).putExtra("mCode", code));
        // Each poll is a fresh blocking request, so the condition reflects the server and not any
        // cache in the app.
        waitFor("order created", () -> serverOrders(user, 1).size() + serverOrders(user, 2).size() > before);
    }

    private static String text(Activity a, int id) {
        return cell(a.getWindow().getDecorView(), id);
    }

    /** Pulls the list down (refresh) or up (load more) and lets the layout's animation end. */
    private static void pull(SmartRefreshLayout layout, boolean more) {
        // Both calls return false when the layout cannot start the gesture, and the assertion
        // catches that.
        assertTrue(more ? layout.autoLoadMore() : layout.autoRefresh());
        // Always idles at least once, because the state may still read None right after the call.
        // It then stops once the layout returns to None, or after 20 rounds of 500 ms of looper
        // time.
        for (int i = 0; i < 20 && (i == 0 || layout.getState() != RefreshState.None); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        }
    }

    private static Intent tapAndNext(Activity from, View view) {
        tap(view);
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        waitFor("next screen", () -> (next[0] = nextStarted(from)) != null);
        return next[0];
    }

    private static void tapAndToast(View view, String toast) {
        tap(view);
        // Polls, because the toast appears only once the server's answer has been handled on the
        // main looper.
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String sysWeChat() {
        // The value is loaded into preferences from the server after start-up; waiting keeps the
        // test from comparing against an empty one.
        waitFor("system config", () -> !"".equals(UtilsSharedPreferences.getParam(app(), "sysTwechat", "")));
        return String.valueOf(UtilsSharedPreferences.getParam(app(), "sysTwechat", ""));
    }

    private static String clipboard() {
        // String.valueOf turns an empty clipboard into the text "null", so the comparison fails
        // instead of throwing.
        return String.valueOf(((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getText());
    }

    /** The order cache outlives the test's application: leave it as a logout does. */
    @After
    public void forgetOrders() {
        // Runs after each test, because a later test may otherwise read this test's cached orders.
        MainApplication.getInstance().setLifeDatas(null);
    }

    // ---- one test a job

    @Test
    public void masterWeChatPageFromTheNamingResultCopiesTheId() {
        ActivityQiMingDetailsA naming = start(ActivityQiMingDetailsA.class, intent(ActivityQiMingDetailsA.class,
                "mName", "王", "mGender", "男", "mBirthDay", "2020-02-02 02:00"));
        // Robolectric only records started intents, so the next page is started by hand from the
        // recorded intent.
        Intent next = tapAndNext(naming, naming.findViewById(R.id.activityQiMingDetailsA_toMaster));
        String id = sysWeChat();
        ActivityMasterWeChat page = start(ActivityMasterWeChat.class, next);
        assertEquals(id, text(page, R.id.activityMasterWeChat_WeChatID));
        tap(page.findViewById(R.id.activityMasterWeChat_Commit));
        assertEquals(id, clipboard());
        assertEquals("复制大师微信号成功", ShadowToast.getTextOfLatestToast());
        // After copying, the page also fires an intent at another app's package, which is recorded
        // but not opened.
        assertEquals("com.tencent.mm", nextStarted(page).getComponent().getPackageName());
    }

    @Test
    public void weChatPageShowsAndCopiesTheNumber() {
        // Read before opening the page, so the page is sure to find the value already stored.
        String id = sysWeChat();
        // MainActivity's top-right icon opens it without extras
        ActivityWeChat page = start(ActivityWeChat.class);
        assertEquals(id, text(page, R.id.activityWeChat_WeChatNum));
        tap(page.findViewById(R.id.activityWeChat_WeChatNum));
        assertEquals(id, clipboard());
        assertEquals("复制微信号成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordersListRefreshLoadMoreAndPayOn() {
        String user = logIn();
        ActivityOrder first = start(ActivityOrder.class);
        RecyclerView list = first.findViewById(R.id.activityOrder_RecyclerView);
        waitFor("empty list", () -> list.getAdapter() != null);
        // With no orders, the adapter's row 0 is the empty-list view.
        assertEquals(View.VISIBLE, item(list, 0).findViewById(R.id.activityOrder_Null).getVisibility());
        order(user, "A_HY", HE_HUN);
        // Five daily-fortune orders dated the 21st to the 25th, created after the pairing order,
        // so they are the newest.
        for (int i = 1; i <= 5; i++) {
            order(user, "A_YC", "mN", "赵" + i, "mB", "1995-03-2" + i + " 06:15", "mG", "女");
        }
        SmartRefreshLayout refresh = first.findViewById(R.id.fragmentLife_RefreshLayout);
        pull(refresh, false);
        // The first page shows five of the six orders, newest first.
        waitFor("first page", () -> list.getAdapter().getItemCount() == 5);
        // The first nine characters are the service name (four characters), a newline, the status
        // (three characters) and a newline.
        assertEquals("每日运势\n待支付\n", texts(item(list, 0)).substring(0, 9));
        assertTrue(texts(item(list, 0)).endsWith("9.90 元\n继续支付\n"));
        pull(refresh, true);
        // Loading more adds the oldest order, the pairing one, as the sixth row at index 5.
        waitFor("second page", () -> list.getAdapter().getItemCount() == 6);
        assertEquals("八字合婚", cell(item(list, 5), R.id.itemOrder_Svc));
        // an unpaid order goes back to the paywall with what was entered
        Intent pay = tapAndNext(first, item(list, 0).findViewById(R.id.activityOrder_Frame));
        assertEquals(ActivityMaster.class.getName(), pay.getComponent().getClassName());
        // Row 0 is the last order created, the one dated the 25th, and its extras carry the
        // entered data back to the paywall.
        assertEquals("A_YC 赵5 1995-03-25 06:15 女", pay.getStringExtra("mCode") + " " + pay.getStringExtra("mN")
                + " " + pay.getStringExtra("mB") + " " + pay.getStringExtra("mG"));
        // opened again, the list comes from the cache: shown at once, no progress left spinning
        ActivityOrder again = start(ActivityOrder.class);
        // The second page is built from the list the first page cached in MainApplication, without
        // waiting for the server.
        assertEquals(6, ((RecyclerView) again.findViewById(R.id.activityOrder_RecyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, again.findViewById(R.id.fragmentLife_ProgressBar).getVisibility());
    }

    @Test
    public void pushMessagesListRefreshLoadMoreAndTap() {
        // The app fetches the first page of five messages by itself at start-up.
        waitFor("messages", () -> MainApplication.getInstance().getEntiyPush() != null
                && MainApplication.getInstance().getEntiyPush().size() == 5);
        // the user's orders, cached by the order page
        EntiyOrder.DataBean.ItemsBean mine = new EntiyOrder.DataBean.ItemsBean();
        mine.setSvc("八字合婚");
        // A mutable list, since the app may add to the cached list.
        MainApplication.getInstance().setLifeDatas(new ArrayList<>(Collections.singletonList(mine)));
        ActivityPush push = start(ActivityPush.class);
        RecyclerView list = push.findViewById(R.id.activityPush_RecyclerView);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("今日黄道吉日已更新，快来查看宜忌。", cell(item(list, 0), R.id.fragmentHome_Lists_Title));
        SmartRefreshLayout refresh = push.findViewById(R.id.activityPush_RefreshLayout);
        // load-more brings the next page, none repeated, then nothing more
        pull(refresh, true);
        waitFor("more messages", () -> list.getAdapter().getItemCount() > 5);
        // The second load-more finds nothing new; settle gives its answer time to arrive before
        // counting.
        pull(refresh, true);
        settle();
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.add(cell(item(list, i), R.id.fragmentHome_Lists_Title));
        }
        assertEquals(8, list.getAdapter().getItemCount());
        // Eight distinct titles among eight rows shows that no message was added twice.
        assertEquals(8, shown.size());
        // the type-8 message opens its page
        Intent page = tapAndNext(push, item(list, 7).findViewById(R.id.fragmentHome_Lists_LinearLayout));
        assertEquals(ActivityWenZhangDetails.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("page/h5"));
        pull(refresh, false);
        waitFor("refreshed messages", () -> list.getAdapter().getItemCount() == 5);
        // refreshing the messages leaves the order list alone
        UtilsSharedPreferences.setParam(app(), "userID", "");
        RecyclerView orders = start(ActivityOrder.class).findViewById(R.id.activityOrder_RecyclerView);
        assertNotNull("the orders are still listed", orders.getAdapter());
        assertEquals("八字合婚", cell(item(orders, 0), R.id.itemOrder_Svc));
        // Row 0 is again the first message after the refresh, and it opens the almanac.
        Intent next = tapAndNext(push, item(list, 0).findViewById(R.id.fragmentHome_Lists_LinearLayout));
        assertEquals(ActivityHuangDao.class.getName(), next.getComponent().getClassName());
        // opened with no messages from the start, the page asks for them
        MainApplication.getInstance().setEntiyPush(new ArrayList<>());
        RecyclerView asks = start(ActivityPush.class).findViewById(R.id.activityPush_RecyclerView);
        waitFor("messages on opening", () -> asks.getAdapter().getItemCount() == 5);
    }

    @Test
    public void almanacShowsTodayThenThePickedDay() {
        ActivityHuangDao page = start(ActivityHuangDao.class);
        // Expected values come from the same calendar library the page uses, so the test holds on
        // any day it runs.
        Solar today = Solar.fromDate(new Date());
        waitFor("today's almanac", () -> text(page, R.id.activityHuangDao_YangLi).startsWith(today.toYmd()));
        String month = today.getYear() + "年" + today.getMonth() + "月";
        assertEquals(month + today.getDay() + "日", text(page, R.id.activityHuangDao_CurrentDate));
        // Picks the 15th, or the 16th when today is the 15th, so the tap always changes the day;
        // every month has both.
        int day = today.getDay() == 15 ? 16 : 15;
        tap(cellWithText(page.findViewById(R.id.activityHuangDao_CalendarView), String.valueOf(day)));
        Solar picked = Solar.fromYmd(today.getYear(), today.getMonth(), day);
        waitFor("that day's almanac", () -> text(page, R.id.activityHuangDao_YangLi).startsWith(picked.toYmd()));
        assertEquals(month + day + "日", text(page, R.id.activityHuangDao_CurrentDate));
        // the day's fields, split into their places
        Lunar l = picked.getLunar();
        assertEquals(l.getYearInGanZhi() + "年", text(page, R.id.activityHuangDao_SuiCiA));
        assertEquals(l.getMonthInGanZhi() + "月 " + l.getDayInGanZhi() + "日", text(page, R.id.activityHuangDao_SuiCiBC));
        assertEquals(l.getYearShengXiao() + "年", text(page, R.id.activityHuangDao_ShengXiao));
        assertEquals(labels(l.getDayYi()), texts(page.findViewById(R.id.activityHuangDao_FlexYiRed)));
        assertEquals(labels(l.getDayJi()), texts(page.findViewById(R.id.activityHuangDao_FlexJiGreen)));
        assertEquals(labels(l.getDayJiShen()), texts(page.findViewById(R.id.activityHuangDao_FlexYiText)));
        assertEquals(labels(l.getDayXiongSha()), texts(page.findViewById(R.id.activityHuangDao_FlexJiText)));
    }

    @Test
    public void dreamSearchOpensTheDreamsDetails() {
        ActivityJieMeng page = start(ActivityJieMeng.class);
        EditText words = page.findViewById(R.id.layoutSearch_EditText);
        words.setText("没有这样的梦");
        // An unknown keyword makes the page show a failure toast.
        tapAndToast(page.findViewById(R.id.layoutSearch_Image), "关键词搜索失败");
        words.setText("蛇");
        tap(page.findViewById(R.id.layoutSearch_Image));
        RecyclerView list = page.findViewById(R.id.activityJieMeng_RecyclerView);
        // The adapter is set only once the search has answered.
        waitFor("hits", () -> list.getAdapter() != null);
        View hit = item(list, 0);
        assertEquals("梦见蛇", cell(hit, R.id.layoutJieMeng_Title));
        // The details page is started from the intent the tap recorded.
        ActivityJieMengDetails details = start(ActivityJieMengDetails.class, tapAndNext(page, hit.findViewById(R.id.layoutJieMeng_LL)));
        assertEquals("梦见蛇", text(details, R.id.activityJieMengDetails_Title));
        assertEquals(cell(hit, R.id.layoutJieMeng_Desc), text(details, R.id.activityJieMengDetails_Desc));
    }

    @Test
    public void disclaimerShowsTheNotice() {
        ActivityDisclaimer page = start(ActivityDisclaimer.class);
        // Over 100 characters means the notice text has arrived.
        waitFor("notice", () -> text(page, R.id.activityDisclaimer_Content).length() > 100);
        assertTrue(text(page, R.id.activityDisclaimer_Content).startsWith("用户须知与免责声明\n"));
        assertEquals(View.GONE, page.findViewById(R.id.activityDisclaimer_ProgressBar).getVisibility());
    }

    @Test
    public void articlePageLoadsTheUrl() {
        // The article list is fetched by the app at start-up.
        waitFor("articles", () -> !MainApplication.getInstance().getEntiyArtcle().isEmpty());
        String title = MainApplication.getInstance().getEntiyArtcle().get(0).getTitle();
        String url = MainApplication.getInstance().getEntiyArtcle().get(0).getLink();
        ActivityWenZhangDetails page = start(ActivityWenZhangDetails.class, intent(ActivityWenZhangDetails.class, "title", title, "url", url));
        assertEquals(title, text(page, R.id.activityWenZhangDetails_Title));
        // The WebView's shadow records the URL passed to it, which must be the article's link.
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.activityJieMengDetails_Content)).getLastLoadedUrl());
    }

    @Test
    public void weChatCallbackActivityIsDeclaredAndStarts() throws Exception {
        // Reads the exported flag from the manifest that Robolectric loads.
        assertTrue(app().getPackageManager().getActivityInfo(new ComponentName(app(), WXEntryActivity.class), 0).exported);
        // Started without any callback data, the activity finishes itself straight away.
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }

    /** Screens closed before their answer comes: the late answer touches nothing of them. */
    @Test
    public void pagesLeftBeforeTheAnswerStayQuiet() {
        String user = logIn();
        order(user, "M_YC", "mN", "赵六", "mB", "1995-03-21 06:15", "mG", "女");
        // The mobile-number page needs the id of an order that exists on the server.
        String id = serverOrders(user, 1).get(0).getId();
        // Any error that RxJava could not deliver while the screens below are left fails the test.
        withoutCrashes(() -> {
            leave(ActivityOrder.class, null);
            leave(ActivityHuangDao.class, null);
            leave(ActivityQiMingDetailsA.class, null, "mName", "王", "mGender", "男", "mBirthDay", "2020-02-02 02:00");
            leave(ActivityMaster.class, null, "mCode", "A_YC", "mN", "赵六", "mB", "1995-03-21 06:15", "mG", "女");
            leave(ActivityJieMeng.class, a -> {
                ((EditText) a.findViewById(R.id.layoutSearch_EditText)).setText("蛇");
                a.findViewById(R.id.layoutSearch_Image).performClick();
            });
            leave(ActivityMasterMobbile.class, a -> {
                ((EditText) a.findViewById(R.id.activityMasterMobbile_EditMobbile)).setText("13912345678");
                a.findViewById(R.id.activityMasterMobbile_SubMit).performClick();
            }, "mID", id);
        });
    }

    /** Opens the screen with its requests held (and does what the user does), closes it, then lets them go. */
    private static <T extends Activity> void leave(Class<T> type, Consumer<T> then, String... extras) {
        // Work scheduled on Schedulers.io() is queued on this scheduler and runs only when
        // triggerActions is called.
        TestScheduler held = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> held);
        ActivityController<T> screen = Robolectric.buildActivity(type, intent(type, extras)).setup();
        if (then != null) {
            then.accept(screen.get());
        }
        // The screen is destroyed while its requests are still queued, so their answers arrive
        // late.
        screen.pause().stop().destroy();
        // The handler is reset before the queued work runs, so later requests use the real IO
        // scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null);
        held.triggerActions();
        // Lets the answers posted to the main thread run against the destroyed screen.
        settle();
    }

    // ---- rules the pages rest on

    /** Unpaid orders pay on; delivered and other orders open the result, or tell of the SMS. */
    @Test
    public void ordersRouteByStatusAndCode() {
        String user = logIn();
        order(user, "A_QM", "mN", "王", "mB", "2020-02-02 02:00", "mG", "男");
        order(user, "A_HY", HE_HUN);
        order(user, "M_YC", "mN", "赵六", "mB", "1995-03-21 06:15", "mG", "女");
        order(user, "M_HY", HE_HUN);
        // the server's list (newest first: M_HY, M_YC, A_HY, A_QM) with the statuses of paid orders,
        // which the stand-in never confirms; the last row names an order the server does not have
        List<EntiyOrder.DataBean.ItemsBean> items = serverOrders(user, 1);
        // Rows use the server items newest first (0 M_HY, 1 M_YC, 2 A_HY, 3 A_QM). With these
        // statuses they become M_HY 10, M_YC 20, A_HY 20, A_QM 40, M_HY 40 and A_QM 40.
        int[] from = {0, 1, 2, 3, 0, 3};
        int[] status = {10, 20, 20, 40, 40, 40};
        List<EntiyOrder.DataBean.ItemsBean> rows = new ArrayList<>();
        for (int i = 0; i < from.length; i++) {
            // A Gson round trip makes a copy, so rows 0 and 4 can take different statuses although
            // both come from the same item.
            rows.add(new Gson().fromJson(new Gson().toJson(items.get(from[i])), EntiyOrder.DataBean.ItemsBean.class));
            rows.get(i).setStatus(status[i]);
        }
        // The server has no order with this id, so opening the row must fail.
        rows.get(5).setId("0");
        MainApplication.getInstance().setLifeDatas(rows);
        ActivityOrder page = start(ActivityOrder.class);
        RecyclerView list = page.findViewById(R.id.activityOrder_RecyclerView);
        assertEquals("继续支付", cell(item(list, 0), R.id.activityOrder_ToDetails));
        // Only status 10 is labelled as paying on; the other statuses show the details label.
        assertEquals("订单详情", cell(item(list, 1), R.id.activityOrder_ToDetails));
        // 10: the paywall again, the partner's data included
        Intent pay = tapAndNext(page, item(list, 0).findViewById(R.id.activityOrder_Frame));
        // Row 0 is the pairing order, so the paywall intent also carries the partner's birth from
        // HE_HUN.
        assertEquals("M_HY 1992-11-03 14:45", pay.getStringExtra("mCode") + " " + pay.getStringExtra("wmB"));
        // 20: a master order is being sent by SMS, a self-service one opens its result
        tapAndToast(item(list, 1).findViewById(R.id.activityOrder_Frame), "您的测试结果正在通过短信形式下发中,请注意查收");
        // Row 2 is a self-service pairing order at 20, so it opens its result with the data that
        // was entered.
        Intent heHun = tapAndNext(page, item(list, 2).findViewById(R.id.activityOrder_Frame));
        assertTrue(heHun.getComponent().getClassName().endsWith(".ActivityHeHunDetails"));
        assertEquals("张三 1990-05-12 08:30 李四 1992-11-03 14:45", heHun.getStringExtra("mName") + " " + heHun.getStringExtra("mBirthDay")
                + " " + heHun.getStringExtra("wmName") + " " + heHun.getStringExtra("wmBirthDay"));
        // 40: delivered
        Intent naming = tapAndNext(page, item(list, 3).findViewById(R.id.activityOrder_Frame));
        assertEquals(ActivityQiMingDetailsA.class.getName(), naming.getComponent().getClassName());
        assertEquals("王 男 2020-02-02 02:00", naming.getStringExtra("mName") + " " + naming.getStringExtra("mGender")
                + " " + naming.getStringExtra("mBirthDay"));
        // Row 4 is a master order at 40, so it shows the delivered toast.
        tapAndToast(item(list, 4).findViewById(R.id.activityOrder_Frame), "您的测试结果已经通过短信形式下发成功，请查看您预约手机号的短信");
        tapAndToast(item(list, 5).findViewById(R.id.activityOrder_Frame), "获取订单详情失败");
        // The toast rows started nothing, and each screen that was started has already been taken
        // from the queue.
        assertNull(nextStarted(page));
    }

    /** Each message type opens its screen; 90 tries QQ and then registration; others do nothing. */
    @Test
    public void pushMessagesRouteByType() {
        // Lets the start-up requests answer before the message cache is replaced below.
        settle();
        // The preference is used in two places: as the chat number in type 90's URI, and as the
        // url extra of type 8.
        UtilsSharedPreferences.setParam(app(), "mingLiLink", "800012345");
        // Twelve types; type 0 expects no screen at all.
        String[][] routes = {{"1", "ActivityHuangDao"}, {"2", "ActivityJieMeng"}, {"3", "ActivityJingPi"}, {"4", "ActivityHeHun"},
                {"5", "ActivityYunShi"}, {"6", "ActivityQiMing"}, {"7", "ActivityMasterWeChat"}, {"8", "ActivityWenZhangDetails"},
                {"90", "ActivityRegister"}, {"91", "ActivityWeChat"}, {"92", "ActivityRegister"}, {"0", null}};
        List<EntiyPush.DataBean.ItemsBean> messages = new ArrayList<>();
        for (String[] route : routes) {
            EntiyPush.DataBean.ItemsBean m = new EntiyPush.DataBean.ItemsBean();
            m.setType(Integer.parseInt(route[0]));
            messages.add(m);
        }
        MainApplication.getInstance().setEntiyPush(messages);
        ActivityPush page = start(ActivityPush.class);
        RecyclerView list = page.findViewById(R.id.activityPush_RecyclerView);
        for (int i = 0; i < routes.length; i++) {
            tap(item(list, i).findViewById(R.id.fragmentHome_Lists_LinearLayout));
            // Takes the latest recorded start, so each iteration sees only what its own tap
            // started.
            Intent next = nextStarted(page);
            if (routes[i][1] == null) {
                assertNull(next);
                continue;
            }
            assertTrue("type " + routes[i][0], next.getComponent().getClassName().endsWith("." + routes[i][1]));
            // Index 8 is type 90, which starts two screens: the chat URI first and the
            // registration page last.
            if (i == 8) {
                // registration opens after the QQ chat was tried (the latest screen comes first)
                assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345", nextStarted(page).getDataString());
            }
            // Indices 2 to 5 (types 3 to 6) pass an empty origin extra; the others pass none.
            assertEquals(i >= 2 && i <= 5 ? "" : null, next.getStringExtra("orgin"));
            // Index 7 is type 8, whose url comes from the stored preference.
            assertEquals(i == 7 ? "800012345" : null, next.getStringExtra("url"));
            // After the intents read above, nothing else may be queued.
            assertNull("type " + routes[i][0] + " opens one screen", nextStarted(page));
        }
    }

    // ---- small readers

    private static String labels(List<String> words) {
        // The trailing newline matches texts(), which ends every text with one.
        return String.join("\n", words) + "\n";
    }

    private static View cellWithText(View root, String text) {
        // contentEquals compares the shown CharSequence directly; the search is depth first and
        // returns the first match, or null when there is none.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = cellWithText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
