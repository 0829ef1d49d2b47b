/*
 * Drives the four paid result screens in Robolectric, starting each the way the paywall would,
 * with the person's name, gender and birth time as string extras. Each test waits for the server
 * answers to fill the pages, then checks them against values recomputed with the lunar calendar
 * library or fetched from the same server. Helpers find a page by a text it shows or by its
 * fragment class, and read TextViews by resource name, so tests can build ids like a prefix plus
 * row and column letters. Later tests check the rules the screens share, and that leaving or
 * rebuilding a screen around its answers still works.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.activity.ActivityHeHunDetails;
import com.brivotra.fortunetellingb.activity.ActivityQiMingDetailsA;
import com.brivotra.fortunetellingb.activity.ActivitySuanMingDetails;
import com.brivotra.fortunetellingb.activity.ActivityYunShiDetails;
import com.brivotra.fortunetellingb.fragment.BaseFragment;
import com.brivotra.fortunetellingb.fragment.FragmentSuanMingMingJu;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyWeekYunShi;
import com.brivotra.fortunetellingb.net.entiy.RequestMingPan;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nlf.calendar.EightChar;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The four paid results, entered with the extras the paywall (ActivityMaster) passes. */
public class ResultsTest extends AppTestBase {

    // ---- entering a result as ActivityMaster does after a payment

    private static Intent result(Class<?> type, String... keysAndValues) {
        // The varargs must hold an even number of strings: each even index is an extra's key and
        // the next index its value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            intent.putExtra(keysAndValues[i], keysAndValues[i + 1]);
        }
        return intent;
    }

    /**
     * Starts the marriage result with both persons, using the "yyyy-MM-dd HH:mm" birth form the
     * tests pass everywhere.
     */
    private static ActivityHeHunDetails heHun(String mName, String mBirthDay, String wmName, String wmBirthDay) {
        return start(ActivityHeHunDetails.class, heHunIntent(mName, mBirthDay, wmName, wmBirthDay));
    }

    /**
     * Kept apart from heHun so resultScreens can build the same intent without starting the
     * activity.
     */
    private static Intent heHunIntent(String mName, String mBirthDay, String wmName, String wmBirthDay) {
        return result(ActivityHeHunDetails.class, "mName", mName, "mBirthDay", mBirthDay, "wmName", wmName, "wmBirthDay", wmBirthDay);
    }

    /**
     * The detailed chart, fortune and naming results all take a single person with name, gender
     * and birth time.
     */
    private static <T extends FragmentActivity> T onePerson(Class<T> type, String mName, String mGender, String mBirthDay) {
        return start(type, result(type, "mName", mName, "mGender", mGender, "mBirthDay", mBirthDay));
    }

    // ---- reading the screen

    /** The view of the page whose texts contain the given text, once it is there. */
    private static View page(FragmentActivity a, String shown) {
        // A one-element array lets the polling lambda hand back the matching view, since a lambda
        // cannot assign a local variable.
        View[] found = new View[1];
        waitFor("page showing " + shown, () -> {
            // The fragment list is read again on every poll, and a fragment whose view is not
            // created yet is skipped.
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (f.getView() != null && texts(f.getView()).contains(shown)) {
                    found[0] = f.getView();
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Unlike page, looks once without waiting and matches on fragment class instead of shown text;
     * it fails the test if no such fragment is attached.
     */
    private static View pageOf(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static String text(View root, String idName) {
        // Resolves the id from its resource name at run time; an unknown name resolves to 0 and
        // finds no view.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The four columns of one chart row: prefix + row letter + A..D. */
    private static List<String> row(View root, String prefix, char row) {
        // For example, prefix layoutMingPan_line and row 'B' read layoutMingPan_lineBA through
        // layoutMingPan_lineBD, the year, month, day and hour columns in that order.
        List<String> cells = new ArrayList<>();
        for (char col = 'A'; col <= 'D'; col++) {
            cells.add(text(root, prefix + row + col));
        }
        return cells;
    }

    /**
     * Counts children whose drawable was created from the full-star resource; every child of the
     * bar must be an ImageView for the cast to hold.
     */
    private static int fullStars(View bar) {
        int n = 0;
        for (int i = 0; i < ((ViewGroup) bar).getChildCount(); i++) {
            ImageView star = (ImageView) ((ViewGroup) bar).getChildAt(i);
            if (shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.icon_star_full) {
                n++;
            }
        }
        return n;
    }

    private static EightChar chart(int y, int m, int d, int h) {
        // Recomputes a chart locally at minute zero of the given hour, for comparison with what
        // the screens show.
        return Solar.fromYmdHms(y, m, d, h, 0, 0).getLunar().getEightChar();
    }

    // ---- one test a job

    @Test
    public void marriageResultShowsBothChartsAndTheRatedAnalysis() {
        ActivityHeHunDetails[] shown = new ActivityHeHunDetails[1];
        // the analysis is asked with both birth minutes
        serverLogAfter(() -> shown[0] = heHun("张三", "1990-05-12 08:30", "李四", "1992-11-03 14:45"),
                Pattern.compile("GET /app/hehun/fenxi\\?b=1990-05-12&\\S*&f=30&\\S*&wmf=45"));
        ActivityHeHunDetails a = shown[0];
        TabLayout tabs = a.findViewById(R.id.activityHeHunDetails_Tablayout);
        assertEquals("男方命盘", tabs.getTabAt(0).getText());
        assertEquals("女方命盘", tabs.getTabAt(1).getText());
        assertEquals("合婚分析", tabs.getTabAt(2).getText());
        // Each page is found by a text only it shows: the two chart pages by their person's name
        // line, the analysis by its man's-name line.
        View man = page(a, "姓名： 张三");
        View woman = page(a, "姓名： 李四");
        View analysis = page(a, "男名： 张三");
        // Waits for one late cell on each of the three pages, so all three server answers are
        // drawn before anything is read.
        waitFor("charts and analysis", () -> !text(man, "layoutMingPan_lineGD").isEmpty()
                && !text(woman, "layoutMingPan_DaYunLineCG").isEmpty() && !text(analysis, "layoutFenXi_DescD").isEmpty());
        assertEquals("生时： 1992-11-03 14:45", text(woman, "layoutMingPan_BirthDay"));
        // The start-of-luck line for this 1990 birth must name a year beginning with 19.
        assertTrue(text(man, "layoutMingPan_DaYunDay").startsWith("交运时间： 19"));
        assertEquals("女名： 李四", text(analysis, "layoutFenXi_WoManName"));
        assertTrue(text(analysis, "layoutFenXi_Summary").contains("综合"));
        // each of the four points is rated in bands of 20: 0-19 one star ... 80-100 five
        for (char c = 'A'; c <= 'D'; c++) {
            // Strips every non-digit from the point line, so a line showing 73 points parses to
            // 73.
            int point = Integer.parseInt(text(analysis, "layoutFenXi_Line" + c).replaceAll("\\D", ""));
            // Worked example: 73 / 20 + 1 = 4 stars; 100 would give 6 by the formula, so it is
            // capped at 5 to match the 80-100 band.
            int expected = point >= 100 ? 5 : point / 20 + 1;
            assertEquals("stars of " + point, expected, fullStars(analysis.findViewById(
                    a.getResources().getIdentifier("layoutFenXi_Star" + c, "id", a.getPackageName()))));
        }
    }

    @Test
    public void detailedChartResultShowsChartLuckPillarsAndTexts() {
        ActivitySuanMingDetails a = onePerson(ActivitySuanMingDetails.class, "王五", "男", "1988-08-08 10:20");
        View pan = page(a, "姓名： 王五");
        waitFor("chart", () -> !text(pan, "layoutSuanMingMingPan_Tu").isEmpty());
        assertEquals("性别： 男", text(pan, "layoutSuanMingMingPan_Gender"));
        assertEquals("生时： 1988-08-08 10:20", text(pan, "layoutSuanMingMingPan_BirthDay"));
        assertTrue(text(pan, "layoutSuanMingMingPan_RiZhu").startsWith("日主： " + chart(1988, 8, 8, 10).getDayGan()));
        RecyclerView daYun = pan.findViewById(R.id.activitySuanMingDaYun_RecyclerView);
        RecyclerView liuNian = pan.findViewById(R.id.activitySuanMingLiuNian_RecyclerView);
        // Eight luck pillars and ten yearly rows are listed once the chart is in.
        assertEquals(8, daYun.getAdapter().getItemCount());
        assertEquals(10, liuNian.getAdapter().getItemCount());
        // the 命局 page: six texts
        View ju = pageOf(a, FragmentSuanMingMingJu.class);
        // Only JiBing is awaited; the other five texts must then hold more than four characters
        // each.
        waitFor("命局 texts", () -> !text(ju, "layoutSuanMingMingJu_JiBing").isEmpty());
        for (String part : new String[]{"XingGe", "XueLi", "CaiFuShiYe", "HunYin", "LiuQin"}) {
            assertTrue(part, text(ju, "layoutSuanMingMingJu_" + part).length() > 4);
        }
    }

    @Test
    public void fortuneResultShowsTodayAndTheWeekInLabelledColumns() {
        String birth = "1995-03-21 06:15";
        ActivityYunShiDetails a = onePerson(ActivityYunShiDetails.class, "赵六", "女", birth);
        TabLayout tabs = a.findViewById(R.id.activityYunShiDetails_Tablayout);
        assertEquals(2, tabs.getTabCount());
        // Read once, so the day and week checks all use the same date.
        Date now = new Date();
        View day = page(a, "本日");
        // The label 本日公历日期 with its colon and space is eight characters, so a longer text means
        // the date has been appended.
        waitFor("day fortune", () -> text(day, "layoutYunShiDay_GongLi").length() > 8);
        assertTrue(text(day, "layoutYunShiDay_GongLi").startsWith("本日公历日期： "
                + new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(now)));
        // Today's day pillar from the library; the QianZhi line must end with it followed by 日.
        Lunar today = Solar.fromDate(now).getLunar();
        assertTrue(text(day, "layoutYunShiDay_QianZhi").endsWith(today.getDayInGanZhi() + "日"));
        assertTrue(fullStars(day.findViewById(R.id.layoutYunShiDay_StarYinYuan)) > 0);
        View week = page(a, "本周运势");
        RecyclerView rows = week.findViewById(R.id.activityYunShiWeek_RecyclerView);
        waitFor("week fortune", () -> rows.getAdapter() != null);
        // One header row plus seven days.
        assertEquals(8, rows.getAdapter().getItemCount());
        // Row 0 holds the column labels, so the day rows start at index 1.
        View labels = item(rows, 0);
        assertEquals("财运：", cell(labels, R.id.layoutYunShiWeekB));
        assertEquals("姻缘运：", cell(labels, R.id.layoutYunShiWeekC));
        assertEquals("事业运：", cell(labels, R.id.layoutYunShiWeekD));
        // what the server computed for this week, asked the way the week page asks
        RequestMingPan ask = new RequestMingPan();
        // The query repeats the week page's parameters: b the full birth time, d today as
        // yyyy-MM-dd, h the birth hour 06, n the name, s the gender and x the name's first
        // character.
        ask.setUrl("http://203.0.113.10/api/yunshi/getWeekYun?b=" + birth + "&d="
                + new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now) + "&h=06&n=赵六&s=女&x=赵");
        // Posts the request as JSON through the app's own Retrofit client and blocks for the first
        // answer, so the expected numbers come from the same server the screen used.
        EntiyWeekYunShi.DataBean answer = RetrofitTool.getAppInstance().postWeekYunShi(RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(ask))).blockingFirst().getData();
        // If the two lists were equal, swapped 姻缘运 and 事业运 columns would go unnoticed.
        assertNotEquals("the two columns can be told apart", answer.getShiYeYun(), answer.getYinYuanYun());
        for (int i = 1; i <= 7; i++) {
            View r = item(rows, i);
            // Day i is labelled 周 plus the i-th character of the weekday string, and its B, C and
            // D cells must show element i-1 of the 财运, 姻缘运 and 事业运 lists.
            assertEquals("周" + "一二三四五六日".charAt(i - 1), cell(r, R.id.layoutYunShiWeekA));
            assertEquals(String.valueOf(answer.getCaiYun().get(i - 1)), cell(r, R.id.layoutYunShiWeekB));
            assertEquals("姻缘运 of day " + i, String.valueOf(answer.getYinYuanYun().get(i - 1)), cell(r, R.id.layoutYunShiWeekC));
            assertEquals("事业运 of day " + i, String.valueOf(answer.getShiYeYun().get(i - 1)), cell(r, R.id.layoutYunShiWeekD));
        }
    }

    @Test
    public void namingResultShowsSuggestedNamesWithScores() {
        // The naming result is given only the surname as its name.
        ActivityQiMingDetailsA a = onePerson(ActivityQiMingDetailsA.class, "王", "男", "2020-02-02 02:00");
        ViewGroup names = a.findViewById(R.id.activityQiMingDetailsA_Flex);
        waitFor("names", () -> names.getChildCount() > 0);
        // Once names have arrived the progress bar must be gone.
        assertEquals(View.GONE, a.findViewById(R.id.activityQiMingDetailsA_Progress).getVisibility());
        for (int i = 0; i < names.getChildCount(); i++) {
            View name = names.getChildAt(i);
            // Each suggestion is the surname plus exactly two characters, and its score exactly
            // two digits before 分, so a score of 100 or one below 10 would fail.
            assertTrue(cell(name, R.id.layoutDetailsATitle).matches("王.."));
            assertTrue(cell(name, R.id.layoutDetailsAFraction).matches("\\d\\d分"));
        }
    }

    // ---- rules the result screens rest on

    /** Each chart row is split into its four pillars: year, month, day, hour, person by person. */
    @Test
    public void chartsShowEachPersonsPillarsInTheirColumns() {
        // same day, two birth hours: two different charts
        ActivityHeHunDetails a = heHun("张三", "1990-05-12 08:30", "李四", "1990-05-12 20:30");
        View man = page(a, "姓名： 张三");
        View woman = page(a, "姓名： 李四");
        waitFor("both charts", () -> !text(man, "layoutMingPan_lineGD").isEmpty() && !text(woman, "layoutMingPan_lineGD").isEmpty());
        // Hours 8 and 20 fall in different two-hour branches, so the two hour branches differ and
        // the final inequality has something to catch.
        EightChar m = chart(1990, 5, 12, 8);
        EightChar w = chart(1990, 5, 12, 20);
        // Row B holds the four stems and row C the four branches, in year, month, day, hour order.
        assertEquals(Arrays.asList(m.getYearGan(), m.getMonthGan(), m.getDayGan(), m.getTimeGan()), row(man, "layoutMingPan_line", 'B'));
        assertEquals(Arrays.asList(m.getYearZhi(), m.getMonthZhi(), m.getDayZhi(), m.getTimeZhi()), row(man, "layoutMingPan_line", 'C'));
        assertEquals(Arrays.asList(w.getYearGan(), w.getMonthGan(), w.getDayGan(), w.getTimeGan()), row(woman, "layoutMingPan_line", 'B'));
        assertEquals(Arrays.asList(w.getYearZhi(), w.getMonthZhi(), w.getDayZhi(), w.getTimeZhi()), row(woman, "layoutMingPan_line", 'C'));
        assertNotEquals(row(man, "layoutMingPan_line", 'C'), row(woman, "layoutMingPan_line", 'C'));
        // the detailed chart: the same columns, and the 副星 row split per pillar on ";"
        ActivitySuanMingDetails s = onePerson(ActivitySuanMingDetails.class, "李四", "女", "1990-05-12 20:30");
        View pan = page(s, "姓名： 李四");
        waitFor("chart", () -> !text(pan, "layoutSuanMingMingPan_lineGD").isEmpty());
        // The detailed chart of the same woman must show the same branch row as her marriage
        // chart.
        assertEquals(row(woman, "layoutMingPan_line", 'C'), row(pan, "layoutSuanMingMingPan_line", 'C'));
        // Row E must hold the library's ShiShenZhi list for each pillar, joined with commas.
        assertEquals(Arrays.asList(String.join(",", w.getYearShiShenZhi()), String.join(",", w.getMonthShiShenZhi()),
                String.join(",", w.getDayShiShenZhi()), String.join(",", w.getTimeShiShenZhi())), row(pan, "layoutSuanMingMingPan_line", 'E'));
        // Row G holds each pillar's XunKong value.
        assertEquals(Arrays.asList(w.getYearXunKong(), w.getMonthXunKong(), w.getDayXunKong(), w.getTimeXunKong()),
                row(pan, "layoutSuanMingMingPan_line", 'G'));
    }

    /** Luck pillars start every ten years from the start of luck; a pillar opens its ten years. */
    @Test
    public void luckPillarsAndTheirYearsLineUpOnBothResults() {
        ActivitySuanMingDetails s = onePerson(ActivitySuanMingDetails.class, "张三", "男", "1990-05-12 08:30");
        View pan = page(s, "姓名： 张三");
        waitFor("chart", () -> !text(pan, "layoutSuanMingMingPan_Tu").isEmpty());
        RecyclerView daYun = pan.findViewById(R.id.activitySuanMingDaYun_RecyclerView);
        RecyclerView liuNian = pan.findViewById(R.id.activitySuanMingLiuNian_RecyclerView);
        // Keeps only the digits of the start-of-luck text and takes the first four as the year,
        // e.g. digits 20000315 give 2000.
        int start = Integer.parseInt(text(pan, "layoutSuanMingMingPan_JiaoYunShiJian").replaceAll("\\D", "").substring(0, 4));
        List<String> pillars = new ArrayList<>();
        for (int i = 0; i < daYun.getAdapter().getItemCount(); i++) {
            View p = item(daYun, i);
            // Pillar i opens at start + 10 * i, e.g. pillar 2 at start + 20.
            assertEquals(String.valueOf(start + 10 * i), cell(p, R.id.layoutLiuNianTime));
            pillars.add(cell(p, R.id.layoutLiuNianTitle));
        }
        // Screen pillar 2 is compared with the library's getDaYun entry 3, so the screen's list
        // starts one entry later than the library's; getYun is given 1 for this male chart.
        assertEquals(chart(1990, 5, 12, 8).getYun(1).getDaYun(9)[3].getGanZhi(), pillars.get(2));
        // tapping the third pillar lists its ten years with their stems and branches
        tap(item(daYun, 2).findViewById(R.id.layoutLiuNianLinearLayout));
        // Still ten rows, now for the third pillar's ten years.
        assertEquals(10, liuNian.getAdapter().getItemCount());
        for (int j = 0; j < 10; j++) {
            View y = item(liuNian, j);
            // The third pillar covers start + 20 through start + 29.
            int year = start + 20 + j;
            assertEquals(String.valueOf(year), cell(y, R.id.layoutLiuNianTime));
            // A mid-year date keeps clear of the year change in January or February, so its year
            // pillar is the one for that year; trim drops padding around the title.
            assertEquals(Solar.fromYmd(year, 7, 1).getLunar().getYearInGanZhi(), cell(y, R.id.layoutLiuNianTitle).trim());
        }
        // the marriage chart of the same man shows the same seven pillars, stem over branch, with ages
        ActivityHeHunDetails a = heHun("张三", "1990-05-12 08:30", "李四", "1992-11-03 14:45");
        // The man's chart page of the new marriage screen, checked against the pillars read from
        // the detailed chart above.
        View man = page(a, "姓名： 张三");
        waitFor("luck pillars", () -> !text(man, "layoutMingPan_DaYunLineCG").isEmpty());
        // Seven columns A to G: line A gives the stem and line B the branch, which together must
        // spell the detailed chart's pillar, and line C gives an age such as 12岁.
        for (int i = 0; i < 7; i++) {
            char col = (char) ('A' + i);
            assertEquals(pillars.get(i), text(man, "layoutMingPan_DaYunLineA" + col) + text(man, "layoutMingPan_DaYunLineB" + col));
            assertTrue(text(man, "layoutMingPan_DaYunLineC" + col).matches("\\d+岁"));
        }
    }

    // ---- leaving and coming back

    /** The three result screens: marriage, detailed chart, fortune. */
    private static List<ActivityController<? extends FragmentActivity>> resultScreens() {
        // Controllers are built but not started, so each test decides how far to drive them.
        return Arrays.asList(
                Robolectric.buildActivity(ActivityHeHunDetails.class, heHunIntent("张三", "1990-05-12 08:30", "李四", "1992-11-03 14:45")),
                Robolectric.buildActivity(ActivitySuanMingDetails.class,
                        result(ActivitySuanMingDetails.class, "mName", "王五", "mGender", "男", "mBirthDay", "1988-08-08 10:20")),
                Robolectric.buildActivity(ActivityYunShiDetails.class,
                        result(ActivityYunShiDetails.class, "mName", "赵六", "mGender", "女", "mBirthDay", "1995-03-21 06:15")));
    }

    /** A result screen left before its answers come back: the late answers find no page to fill. */
    @Test
    public void resultScreensLeftBeforeTheirAnswersArriveDoNotCrash() {
        // Holds all io-scheduled work until triggerActions, so each screen is created and
        // destroyed before any answer is delivered.
        TestScheduler network = new TestScheduler();
        withoutCrashes(() -> {
            // Set inside the block, so the activities' io work is queued on the held scheduler.
            RxJavaPlugins.setIoSchedulerHandler(io -> network);
            for (ActivityController<? extends FragmentActivity> screen : resultScreens()) {
                screen.setup();
                // Runs posted main-thread work so the pages create their views and send their
                // requests.
                shadowOf(Looper.getMainLooper()).idle();
                for (Fragment page : screen.get().getSupportFragmentManager().getFragments()) {
                    // Only BaseFragment pages must have a view by this point.
                    if (page instanceof BaseFragment) {
                        assertNotNull("page asked for its answer", page.getView());
                    }
                }
                // Destroyed while its answers are still held.
                screen.pause().stop().destroy();
            }
            // Delivers every held answer to screens that are already gone, then settles so any
            // work those answers post also runs.
            network.triggerActions();
            settle();
        });
    }

    /** The system rebuilds a result screen (a turn of the phone, a process restored): each page shows its person again. */
    @Test
    public void resultScreensShowTheirPersonAgainWhenRebuilt() {
        List<ActivityController<? extends FragmentActivity>> screens = resultScreens();
        try {
            for (ActivityController<? extends FragmentActivity> screen : screens) {
                // recreate rebuilds each set-up activity, so every page is built again and has to
                // fill itself again.
                screen.setup().recreate();
            }
            // get returns the rebuilt activity, not the one first set up.
            FragmentActivity heHun = screens.get(0).get();
            View man = page(heHun, "姓名： 张三");
            View woman = page(heHun, "姓名： 李四");
            // Here the analysis page is found by its woman's-name line.
            View analysis = page(heHun, "女名： 李四");
            waitFor("charts and analysis", () -> !text(man, "layoutMingPan_lineGD").isEmpty()
                    && !text(woman, "layoutMingPan_DaYunLineCG").isEmpty() && !text(analysis, "layoutFenXi_DescD").isEmpty());
            FragmentActivity suanMing = screens.get(1).get();
            View pan = page(suanMing, "生时： 1988-08-08 10:20");
            View ju = pageOf(suanMing, FragmentSuanMingMingJu.class);
            waitFor("chart and 命局 texts", () -> !text(pan, "layoutSuanMingMingPan_Tu").isEmpty()
                    && !text(ju, "layoutSuanMingMingJu_JiBing").isEmpty());
            FragmentActivity yunShi = screens.get(2).get();
            page(yunShi, "本日公历日期");
            RecyclerView week = page(yunShi, "本周运势").findViewById(R.id.activityYunShiWeek_RecyclerView);
            // The week list has eight rows once filled: the header and seven days.
            waitFor("week fortune", () -> week.getAdapter() != null && week.getAdapter().getItemCount() == 8);
        } finally {
            for (ActivityController<? extends FragmentActivity> screen : screens) {
                try {
                    screen.pause().stop().destroy();
                } catch (RuntimeException notStarted) {
                    // a screen that failed to start
                }
            }
        }
    }
}
