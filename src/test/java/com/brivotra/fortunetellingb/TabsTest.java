package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.ActivityLauncher;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.utils.UtilsButtonClickController;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

public class TabsTest extends AppTestBase {

    private ActivityController<MainActivity> controller;

    /** Robolectric's clock restarts with each test; the tab guard's last click must not lie ahead of it. */
    @Before
    public void resetClickGuard() throws Exception {
        Field last = UtilsButtonClickController.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(UtilsButtonClickController.getInstance(), Long.MIN_VALUE / 2);
    }

    /** The tab fragments are singletons: the next test's MainActivity can only add them once this one is gone. */
    @After
    public void closeMain() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Launcher → MainActivity with its intent, once the start-up requests have been answered. */
    private MainActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        waitFor("start-up data", () -> !"".equals(UtilsSharedPreferences.getParam(app, "mingLiType", ""))
                && !"".equals(UtilsSharedPreferences.getParam(app, "sysQkey", "")));
        settle();
        ActivityLauncher launcher = start(ActivityLauncher.class);
        controller = Robolectric.buildActivity(MainActivity.class, nextStarted(launcher)).setup();
        MainActivity main = controller.get();
        while (nextStarted(main) != null) {
            // the first run's phone permission request
        }
        return main;
    }

    private static void tab(MainActivity main, int index) {
        BottomNavigationViewEx bar = main.findViewById(R.id.activityMain_BottomNavigationView);
        tap(((ViewGroup) bar.getChildAt(0)).getChildAt(index));
    }

    /** The list laid out tall enough to show every row, as a user scrolling through it sees them. */
    private static RecyclerView shown(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 30000);
        return list;
    }

    /** Taps the view and returns the screen it opened, with the given extra ("" when absent). */
    private static String opens(Activity from, View view, String extra) {
        tap(view);
        Intent next = nextStarted(from);
        assertTrue(view + " opens a screen", next != null);
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + ":" + (extra == null ? "" : next.getStringExtra(extra));
    }

    @Test
    public void homeTabRoutesEveryEntry() {
        MainActivity main = launch();
        RecyclerView home = shown(main, R.id.fragmentHomePage_RecyclerView);
        System.out.println("HOME " + texts(home) + " children " + home.getChildCount());
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.fragmentHome_XBanner)).getChildAt(0);
        System.out.println("PAGES " + pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            System.out.println("P " + opens(main, pages.getChildAt(i), "url"));
        }
        assertEquals("ActivityJingPi:orgin", opens(main, main.findViewById(R.id.fragmentHome_TestLeft), "orgin"));
        RecyclerView list = main.findViewById(R.id.fragmentHomePage_BottomRecyclerView);
        System.out.println("LIST " + texts(list));
        assertEquals("ActivityWenZhangDetails:本月桃花运测试", opens(main, list.getChildAt(0), "title"));
        tap(main.findViewById(R.id.fragmentHome_PersonTop));
        assertEquals("大师", ((TextView) main.findViewById(R.id.activityMain_TextView)).getText().toString());
    }
}
