/*
 * Robolectric tests of the five bottom tabs of MainActivity: routing from the home banner,
 * buttons, cards and lists; the master, articles and mine tabs; the tab-switch interval; paging
 * with pull-to-refresh; and login gating. launch waits until the start-up requests have stored
 * their data, then starts MainActivity from the launcher's intent. opens/opened reduce the next
 * started intent to one comparable string of simple class name plus sorted extras. rows reads the
 * titles of laid-out list rows, which is why the screen is tall. logIn registers a fresh server
 * account and writes the preferences the login screen would leave, so tests can switch users
 * mid-test.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivotra.fortunetellingb.activity.ActivityLauncher;
import com.brivotra.fortunetellingb.activity.ActivityOrder;
import com.brivotra.fortunetellingb.net.RetrofitInterface;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyRegister;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Jobs 4–8, the five tabs of MainActivity, and the rules they rest on. A tall screen shows every row. */
@Config(qualifiers = "h3000dp")
public class TabsTest extends AppTestBase {

    /** Launcher → MainActivity with its intent, once the start-up requests have been answered. */
    private static MainActivity launch() {
        // The three values start-up fetches: the ming-li type, the system key and the price data;
        // settle then drains what those answers queued.
        Context app = RuntimeEnvironment.getApplication();
        waitFor("start-up data", () -> !"".equals(UtilsSharedPreferences.getParam(app, "mingLiType", ""))
                && !"".equals(UtilsSharedPreferences.getParam(app, "sysQkey", ""))
                && MainApplication.getInstance().getEntiyPrice().getData() != null);
        settle();
        MainActivity main = start(MainActivity.class, nextStarted(start(ActivityLauncher.class)));
        clearStarted(main); // the first run's phone permission request
        return main;
    }

    /**
     * Child 0 of the bar holds one view per menu item in menu order, so index 0..4 picks a tab.
     */
    private static View item(MainActivity main, int index) {
        BottomNavigationViewEx bar = main.findViewById(R.id.activityMain_BottomNavigationView);
        return ((ViewGroup) bar.getChildAt(0)).getChildAt(index);
    }

    /** Selects a bottom tab as a user does; returns the title the screen then shows. */
    private static String tab(MainActivity main, int index) {
        // Taps like a user rather than setting the selected id, so the activity's click handling,
        // including its interval check, runs.
        tap(item(main, index));
        frames();
        return title(main);
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.activityMain_TextView)).getText().toString();
    }

    private static void frames() {
        // Runs main-looper tasks due within the next 100 ms, enough for posted layout and
        // tab-switch work.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Taps the view; returns the screen it opened with that screen's extras. */
    private static String opens(Activity from, View view) {
        tap(view);
        return opened(from, view);
    }

    private static String opened(Activity from, View view) {
        Intent next = nextStarted(from);
        assertNotNull(view + " opens a screen", next);
        // Keeps only the simple class name, e.g.
        // "com.brivotra.fortunetellingb.activity.ActivityHuangDao" becomes "ActivityHuangDao".
        StringBuilder s = new StringBuilder(next.getComponent().getClassName().replaceAll(".*\\.", ""));
        // A TreeSet sorts the keys so the string has a fixed order; an intent with no extras
        // yields just the class name.
        for (String key : next.getExtras() == null ? new TreeSet<String>() : new TreeSet<>(next.getExtras().keySet())) {
            // Stripping the base URL turns a full article URL into a short "page/h5"; a null extra
            // prints as "null".
            s.append(' ').append(key).append('=').append(String.valueOf(next.getExtras().get(key))
                    .replace(RetrofitInterface.CHILDREN_DAY_BASE_URL, ""));
        }
        return s.toString();
    }

    /** Touches the view of that id as a finger does; returns the screen it opened. */
    private static String opens(Activity from, int id) {
        // Looks the view up again after the touch, since the touch may rebuild the layout.
        touch(from.findViewById(id));
        return opened(from, from.findViewById(id));
    }

    /** The titles of the rows the list shows, top to bottom. */
    private static List<String> rows(Activity screen, int list, int title) {
        frames();
        RecyclerView view = screen.findViewById(list);
        List<String> titles = new ArrayList<>();
        // getChildCount counts only rows laid out on screen, not the adapter's items; the h3000dp
        // qualifier makes them all fit.
        for (int i = 0; i < view.getChildCount(); i++) {
            titles.add(((TextView) view.getChildAt(i).findViewById(title)).getText().toString());
        }
        return titles;
    }

    private static View row(Activity screen, int list, int index) {
        return ((RecyclerView) screen.findViewById(list)).getChildAt(index);
    }

    /** Pulls the list down (refresh) or up (load more) and waits until it shows the answer. */
    private static void pull(Activity screen, int layout, boolean refresh) {
        SmartRefreshLayout view = screen.findViewById(layout);
        // autoRefresh/autoLoadMore return false when the layout refuses to start, which would
        // otherwise leave the wait below waiting on nothing.
        assertTrue(refresh ? view.autoRefresh() : view.autoLoadMore());
        // A full second lets the pull animation run and the request go out before polling.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor("the list's answer", () -> {
            frames();
            // None means the spinner has stopped, whether the answer succeeded or failed.
            return view.getState() == RefreshState.None;
        });
    }

    /** A new account on the server, logged in on this device as the login screen leaves it. */
    private static String logIn() {
        // Same non-negative eight-digit remainder as in StartTest, so each run registers a new
        // number.
        String phone = "136" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;
        EntiyRegister.DataBean user = RetrofitTool.getAppInstance().postNormalRegister(json(
                "{\"m\":\"" + phone + "\",\"pwd\":\"8888\",\"code\":\"8888\"}")).blockingFirst().getData();
        Context app = RuntimeEnvironment.getApplication();
        UtilsSharedPreferences.setParam(app, "userID", user.getId());
        // Stored as the string "true" or "false".
        UtilsSharedPreferences.setParam(app, "isVip", String.valueOf(user.isIsVip()));
        UtilsSharedPreferences.setParam(app, "nickName", user.getNickName());
        return user.getId();
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body);
    }

    @Test
    public void homeTabRoutesBannerButtonsCardsAndList() {
        MainActivity main = launch();
        frames();
        // the banner's pages in order, each routed by its type (1 almanac, 2 dreams, 8 article)
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragmentHome_XBanner)).getChildAt(0);
        // Jumps without animation so the pages lie flat at their final positions.
        pager.setCurrentItem(1, false);
        frames();
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Sorting by left edge puts the laid-out pages in on-screen order, whatever order the
        // pager holds its children in.
        pages.sort((a, b) -> a.getLeft() - b.getLeft());
        assertEquals("ActivityHuangDao", opens(main, pages.get(0)));
        assertEquals("ActivityJieMeng", opens(main, pages.get(1)));
        assertEquals("ActivityWenZhangDetails title=限时活动 url=page/h5", opens(main, pages.get(2)));
        // six service buttons: the four readings on the standard route, the almanac and dreams
        assertEquals("ActivityJingPi orgin=", opens(main, R.id.fragmentHome_ButtonA));
        assertEquals("ActivityHeHun orgin=", opens(main, R.id.fragmentHome_ButtonB));
        assertEquals("ActivityYunShi orgin=", opens(main, R.id.fragmentHome_ButtonC));
        assertEquals("ActivityQiMing orgin=", opens(main, R.id.fragmentHome_ButtonD));
        assertEquals("ActivityHuangDao", opens(main, R.id.fragmentHome_ButtonE));
        assertEquals("ActivityJieMeng", opens(main, R.id.fragmentHome_ButtonF));
        // test cards: the master route
        assertEquals("ActivityJingPi orgin=orgin", opens(main, R.id.fragmentHome_TestLeft));
        assertEquals("ActivityQiMing orgin=orgin", opens(main, R.id.fragmentHome_TestRightA));
        assertEquals("ActivityYunShi orgin=orgin", opens(main, R.id.fragmentHome_TestRightB));
        assertEquals("ActivityHeHun orgin=orgin", opens(main, R.id.fragmentHome_TestRightC));
        // recommended list → its article
        assertEquals("本月桃花运测试", rows(main, R.id.fragmentHomePage_BottomRecyclerView, R.id.fragmentHome_ListItemTitleA).get(0));
        assertEquals("ActivityWenZhangDetails title=你的财运在哪个方位 url=page/h2",
                opens(main, row(main, R.id.fragmentHomePage_BottomRecyclerView, 1)));
        // the list row bound again (as after scrolling off and back) keeps its one divider
        ((RecyclerView) main.findViewById(R.id.fragmentHomePage_RecyclerView)).getAdapter().notifyDataSetChanged();
        frames();
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.fragmentHomePage_BottomRecyclerView)).getItemDecorationCount());
        // master card → the centre tab
        tap(main.findViewById(R.id.fragmentHome_PersonMaster));
        frames();
        assertEquals("大师", title(main));
        assertNotNull(main.findViewById(R.id.fragmentMaster_MasterA));
    }

    @Test
    public void masterTabOpensEachServiceOnTheMasterRoute() {
        MainActivity main = launch();
        // Index 2 is the centre tab.
        assertEquals("大师", tab(main, 2));
        assertEquals("ActivityHeHun orgin=orgin", opens(main, R.id.fragmentMaster_MasterA));
        assertEquals("ActivityJingPi orgin=orgin", opens(main, R.id.fragmentMaster_MasterB));
        assertEquals("ActivityQiMing orgin=orgin", opens(main, R.id.fragmentMaster_MasterC));
        assertEquals("ActivityYunShi orgin=orgin", opens(main, R.id.fragmentMaster_MasterD));
    }

    @Test
    public void mingTabRoutesItsHeaderAndOpensArticles() {
        MainActivity main = launch();
        // shown before any article has come (the start's request failed): the tab fetches them
        waitFor("articles", () -> !MainApplication.getInstance().getEntiyArtcle().isEmpty());
        // Emptying the cached articles forces the tab to fetch its own list when shown.
        MainApplication.getInstance().getEntiyArtcle().clear();
        assertEquals("命理", tab(main, 1));
        waitFor("the tab's articles", () -> !rows(main, R.id.fragmentArtical_RecyclerView, R.id.fragmentHome_Lists_Title).isEmpty());
        // the server's header has type 3: the detailed chart on the standard route
        assertEquals("ActivityJingPi orgin=", opens(main, R.id.fragmentArtical_Iamge));
        assertEquals("八字入门：天干地支是什么", rows(main, R.id.fragmentArtical_RecyclerView, R.id.fragmentHome_Lists_Title).get(0));
        assertEquals("ActivityWenZhangDetails title=日主强弱怎么看 url=page/a3",
                opens(main, row(main, R.id.fragmentArtical_RecyclerView, 2)));
    }

    @Test
    public void shanCeTabOpensArticles() {
        MainActivity main = launch();
        assertEquals("善测", tab(main, 3));
        // Five rows is the first page.
        assertEquals(5, rows(main, R.id.fragmentShanCe_RecyclerView, R.id.fragmentHome_ListItemTitleA).size());
        // The expected text is one row's title and summary, each followed by a newline.
        assertTrue(texts(main.findViewById(R.id.fragmentShanCe_RecyclerView)).contains("属相与职业的搭配\n十二生肖各自适合的行业。\n"));
        assertEquals("ActivityWenZhangDetails title=合婚要看哪几点 url=page/h5",
                opens(main, row(main, R.id.fragmentShanCe_RecyclerView, 4)));
    }

    @Test
    public void mineTabShowsTheUserAndItsEntries() {
        logIn();
        MainActivity main = launch();
        assertEquals("我的", tab(main, 4));
        View mine = main.findViewById(R.id.activityMain_FrameLayout);
        assertTrue(texts(mine).contains("用户昵称： " + UtilsSharedPreferences.getParam(main, "nickName", "") + "\n"));
        assertTrue(texts(mine).contains("原价： 198.00元\n限时价： 68.00元\n"));
        // The VIP banner opens the master screen with the MEMBER service code.
        assertEquals("ActivityMaster mCode=MEMBER", opens(main, R.id.fragmentMine_AD_LL));
        assertEquals("ActivityOrder", opens(main, R.id.fragmentMine_LLC));
        assertEquals("ActivityPush", opens(main, R.id.fragmentMine_LLI));
        assertEquals("ActivityDisclaimer", opens(main, R.id.fragmentMine_XuZhiView));
        assertEquals("ActivityMasterWeChat", opens(main, R.id.fragmentMine_LLA));
        // logout
        tap(main.findViewById(R.id.fragmentMine_exit));
        // Default "x" tells a cleared value ("") apart from a missing key.
        assertEquals("", UtilsSharedPreferences.getParam(main, "userID", "x"));
        assertTrue(texts(mine).contains("点击登录\n"));
        assertEquals(View.GONE, main.findViewById(R.id.fragmentMine_exit).getVisibility());
        assertEquals("ActivityLogin", opens(main, R.id.fragmentMine_unLogin));
        // account cancel, for a user logged in again
        logIn();
        // Switching away and back rebinds the mine tab so it reads the new login.
        tab(main, 0);
        tab(main, 4);
        tap(main.findViewById(R.id.fragmentMine_ZhuXiao));
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());
        assertEquals("true", UtilsSharedPreferences.getParam(main, "userPhoneZhu", ""));
        assertTrue(texts(mine).contains("点击登录\n"));
    }

    @Test
    public void tabSwitchWithinTheIntervalIsRefused() {
        MainActivity main = launch();
        assertEquals("大师", tab(main, 2));
        // performClick right after the last switch, inside the refusal interval.
        assertTrue(item(main, 4).performClick()); // at once
        frames();
        assertEquals("请勿频繁点击", ShadowToast.getTextOfLatestToast());
        assertEquals("大师", title(main));
        assertEquals(R.id.navigation_master, ((BottomNavigationViewEx) main.findViewById(R.id.activityMain_BottomNavigationView)).getSelectedItemId());
        // Null shows the mine tab's views were never attached.
        assertNull(main.findViewById(R.id.fragmentMine_NikeName));
        // after the interval the switch goes through
        assertEquals("我的", tab(main, 4));
        assertNotNull(main.findViewById(R.id.fragmentMine_NikeName));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReplaces() {
        int shan = R.id.fragmentShanCe_RecyclerView, shanTitle = R.id.fragmentHome_ListItemTitleA;
        int ming = R.id.fragmentArtical_RecyclerView, mingTitle = R.id.fragmentHome_Lists_Title;
        MainActivity main = launch();
        tab(main, 3);
        // ShanCe's first load-more asks page 2: the next items, none repeated
        pull(main, R.id.fragmentShanCe_SmartRefreshLayout, false);
        List<String> rows = rows(main, shan, shanTitle);
        // 5 first-page rows plus 3 from page 2 make 8, and the set size shows none repeat.
        assertEquals(8, new HashSet<>(rows).size());
        assertEquals(8, rows.size());
        assertEquals("二十四节气与养生", rows.get(7));
        // Ming: refresh replaces the list with page 1, load-more appends page 2
        tab(main, 1);
        pull(main, R.id.fragmentArtical_SmartRefreshLayout, true);
        // Refresh replaces the list with page 1, so it shows 5 rows.
        assertEquals(5, rows(main, ming, mingTitle).size());
        pull(main, R.id.fragmentArtical_SmartRefreshLayout, false);
        List<String> articles = rows(main, ming, mingTitle);
        // Load-more appends page 2's five, giving ten distinct titles.
        assertEquals(10, new HashSet<>(articles).size());
        assertEquals("空亡是什么意思", articles.get(9));
        // a ShanCe refresh shows page 1 again; load-more then adds rows that show and open
        tab(main, 3);
        pull(main, R.id.fragmentShanCe_SmartRefreshLayout, true);
        assertEquals(5, rows(main, shan, shanTitle).size());
        pull(main, R.id.fragmentShanCe_SmartRefreshLayout, false);
        assertEquals(8, rows(main, shan, shanTitle).size());
        // Row 6 comes from page 2, so appended rows must open too.
        assertEquals("ActivityWenZhangDetails title=梦境与心境 url=page/h7", opens(main, row(main, shan, 6)));
        // and left the Ming tab's articles alone
        tab(main, 1);
        // ShanCe's refresh and paging must not touch the articles tab's list.
        assertEquals(articles, rows(main, ming, mingTitle));
    }

    @Test
    public void failedRefreshKeepsTheListAndStopsTheSpinner() {
        int ming = R.id.fragmentArtical_RecyclerView, shan = R.id.fragmentShanCe_RecyclerView;
        MainActivity main = launch();
        tab(main, 1);
        waitFor("articles", () -> rows(main, ming, R.id.fragmentHome_Lists_Title).size() == 5);
        // Both list endpoints answer with failure (success 0) and an error message.
        StandInServer.ANSWER.put("/app/articles", "{\"success\":0,\"message\":\"服务器忙\"}");
        StandInServer.ANSWER.put("/app/homelist", "{\"success\":0,\"message\":\"服务器忙\"}");
        try {
            pull(main, R.id.fragmentArtical_SmartRefreshLayout, true);
            // pull returned, so the spinner stopped, and the earlier five rows remain.
            assertEquals(5, rows(main, ming, R.id.fragmentHome_Lists_Title).size());
            tab(main, 3);
            pull(main, R.id.fragmentShanCe_SmartRefreshLayout, true);
            assertEquals(5, rows(main, shan, R.id.fragmentHome_ListItemTitleA).size());
        } finally {
            // Cleared even if an assertion fails.
            StandInServer.ANSWER.clear();
        }
    }

    @Test
    public void mineTabGatesPurchaseAndOrdersOnLogin() {
        // Empties the cached order list, so any orders shown later must come from a fresh fetch.
        MainApplication.getInstance().setLifeDatas(null); // no orders cached, as in a new process
        MainActivity main = launch();
        tab(main, 4);
        // logged out: the name row, the VIP banner and the orders all lead to login
        assertTrue(texts(main.findViewById(R.id.activityMain_FrameLayout)).contains("点击登陆\n"));
        assertEquals("ActivityLogin", opens(main, R.id.fragmentMine_unLogin));
        assertEquals("ActivityLogin", opens(main, R.id.fragmentMine_AD_LL));
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals("ActivityLogin", opens(main, R.id.fragmentMine_LLC));
        // a user with an order sees it
        String first = logIn();
        // Creates a MEMBER order on the server through the client bound to this user's id.
        RetrofitTool.getAppUserIDInstance(first).postNewOrder(json("{\"svc\":\"MEMBER\",\"pm\":0}")).blockingFirst();
        tab(main, 0);
        tab(main, 4);
        touch(main.findViewById(R.id.fragmentMine_LLC));
        // Starts the order screen from the intent the touch produced.
        Activity orders = start(ActivityOrder.class, nextStarted(main));
        // The order list is cached on the application once fetched.
        waitFor("orders", () -> MainApplication.getInstance().getLifeDatas() != null);
        frames();
        assertTrue(texts(orders.findViewById(R.id.activityOrder_RecyclerView)).contains("VIP会员"));
        // after logout the banner asks for login again, not for payment
        tap(main.findViewById(R.id.fragmentMine_exit));
        assertEquals("ActivityLogin", opens(main, R.id.fragmentMine_AD_LL));
        // the next account does not see the previous account's orders
        logIn();
        touch(main.findViewById(R.id.fragmentMine_LLC));
        Activity next = start(ActivityOrder.class, nextStarted(main));
        waitFor("orders", () -> MainApplication.getInstance().getLifeDatas() != null);
        frames();
        assertEquals("暂无订单\n", texts(next.findViewById(R.id.activityOrder_RecyclerView)));
    }
}
