/*
 * Robolectric tests of the app's start-up: the launcher hands its intent to MainActivity, which
 * fills its tabs from data the application prefetched, shows the notice or ad dialog, and wires
 * its top buttons, back key and phone-permission request. Other tests call the networking layer
 * directly to check what start-up sends to or receives from the server. Tests share state through
 * shared preferences and StandInServer.ANSWER. Any test that overrides server answers clears them
 * in a finally block, so the next test sees the default answers.
 */
package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityLauncher;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.view.dialog.Dialog_AD;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;
import server.StandInServer;

/**
 * Uses AppTestBase's helpers (start, nextStarted, clearStarted, tap, waitFor, settle) to drive
 * activities and wait on asynchronous work.
 */
public class StartTest extends AppTestBase {

    /**
     * Starts MainActivity with the exact intent the launcher started, so any extras the launcher
     * adds reach it, and fails fast if the launcher routed anywhere else.
     */
    private static MainActivity launch() {
        ActivityLauncher launcher = start(ActivityLauncher.class);
        Intent intent = nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return start(MainActivity.class, intent);
    }

    @Test
    public void launcherOpensMainWithTabsFilledFromServer() {
        MainActivity main = launch();
        BottomNavigationViewEx tabs = main.findViewById(R.id.activityMain_BottomNavigationView);
        // One menu item per bottom tab; TabsTest relies on these five indices.
        assertEquals(5, tabs.getMenu().size());
        // the prefetched data is held by the application the system started
        waitFor("home list", () -> main.findViewById(R.id.fragmentHomePage_RecyclerView) != null
                && !((MainApplication) main.getApplication()).getHomeLists().isEmpty());
        // The waitFor above guarantees this view exists and the application's list is non-empty
        // before the adapter is read.
        RecyclerView home = main.findViewById(R.id.fragmentHomePage_RecyclerView);
        assertTrue(home.getAdapter().getItemCount() > 0);
        // the notice dialog shows the disclaimer until it is accepted
        waitFor("notice text", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Content)).getText().length() > 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Y));
        // Accepting writes "y" under isLookDone; the ad test sets the same value so the notice
        // does not cover the ad dialog.
        assertEquals("y", UtilsSharedPreferences.getParam(main, "isLookDone", "n"));
        // top right: the WeChat page; top left: QQ with the key from the system config
        tap(main.findViewById(R.id.activityMain_TopRight));
        assertEquals(ActivityWeChat.class.getName(), nextStarted(main).getComponent().getClassName());
        // sysQkey arrives asynchronously from the system-config request; tapping earlier would
        // build the link from an empty key.
        waitFor("system config", () -> !"".equals(UtilsSharedPreferences.getParam(main, "sysQkey", "")));
        tap(main.findViewById(R.id.activityMain_TopLeft));
        assertTrue(nextStarted(main).getDataString().endsWith("uin=" + UtilsSharedPreferences.getParam(main, "sysQkey", "")));
        // the first back press only warns
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        // a QQ-group key, with no app for its link: nothing opens, the app goes on
        shadowOf(main.getApplication()).checkActivities(true);
        // Drops intents started so far, so nextStarted sees only what the next tap opens.
        clearStarted(main);
        UtilsSharedPreferences.setParam(main, "sysQkey", "https://qm.qq.com/cgi-bin/qm/qr?k=AbCdEfGh");
        tap(main.findViewById(R.id.activityMain_TopLeft));
        assertNull(nextStarted(main));
    }

    @Test
    public void laterLaunchShowsTheAdRoutedByItsType() {
        Context app = RuntimeEnvironment.getApplication();
        // Marks this launch as a later one with the notice already accepted, so the latest dialog
        // is the ad.
        UtilsSharedPreferences.setParam(app, "isFirst", "no");
        UtilsSharedPreferences.setParam(app, "isLookDone", "y");
        // Ad config is stored once the pop-up request answers: either adType differs from the
        // default "1" or an image URL is stored.
        waitFor("pop-up ad", () -> !"1".equals(UtilsSharedPreferences.getParam(app, "adType", "1"))
                || !"".equals(UtilsSharedPreferences.getParam(app, "adImage", "")));
        MainActivity main = launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_AD);
        Dialog_AD ad = (Dialog_AD) ShadowDialog.getLatestDialog();
        // each type opens its one screen (type 7 used to fall through to the article page)
        String[][] routes = {{"1", ActivityHuangDao.class.getName()}, {"7", ActivityMasterWeChat.class.getName()},
                {"8", ActivityWenZhangDetails.class.getName()}};
        // adType is changed after the dialog is shown, so each pass checks that the type is read
        // at tap time; the second nextStarted must be null, so exactly one screen opens per tap.
        for (String[] route : routes) {
            clearStarted(main);
            UtilsSharedPreferences.setParam(app, "adType", route[0]);
            tap(ad.findViewById(R.id.dialogAD_ADImage));
            assertEquals(route[1], nextStarted(main).getComponent().getClassName());
            assertNull("type " + route[0] + " opens one screen", nextStarted(main));
        }
    }

    @Test
    public void firstRunRegistersThePhoneNumber() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Non-negative remainder in 0..99999999, e.g. nanoTime % 100000000 = -5 gives 99999995; it
        // is not zero-padded, so a small value such as 42 gives "13942".
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        launch();
        // "is" under isOrNo marks that start-up finished registering the number.
        waitFor("registration", () -> "is".equals(UtilsSharedPreferences.getParam(app, "isOrNo", "")));
        // the number is now an account, and not one that a shared password opens
        settle();
        // blockingFirst runs the Retrofit call synchronously; the server's wrong-password message
        // proves the account exists.
        assertEquals("密码错误", com.brivotra.fortunetellingb.net.RetrofitTool.getAppInstance().postLogin(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        "{\"m\":\"" + phone + "\",\"pwd\":\"8888\",\"code\":\"\"}")).blockingFirst().getMessage());
    }

    @Test
    public void phonePermissionDeniedForGoodIsNotAskedAgain() {
        MainActivity main = launch();
        // The request MainActivity made during launch; non-null means it asked at start.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull(asked);
        // denied with "don't ask again" (no rationale to show)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        // Same object means no new request was made after the denial.
        assertSame(asked, shadowOf(main).getLastRequestedPermission());
    }

    @Test
    public void startWithNoAdAndNoHeaderImageGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Both endpoints succeed but with no items, the empty case start-up must tolerate.
        StandInServer.ANSWER.put("/app/popup", "{\"success\":1,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        StandInServer.ANSWER.put("/app/mingli/image", "{\"success\":1,\"message\":\"ok\",\"data\":{\"items\":[]}}");
        try {
            // serverLogAfter waits until the server log matches; the two lookaheads with (?s)
            // accept both GETs in either order and across lines.
            withoutCrashes(() -> {
                serverLogAfter(() -> {
                    UtilsNet.getInstance(app).getAD();
                    UtilsNet.getInstance(app).getMingLiImage();
                }, Pattern.compile("(?s)(?=.*GET /app/popup)(?=.*GET /app/mingli/image)"));
                settle();
            });
        } finally {
            // Cleared even on failure so later tests get default answers.
            StandInServer.ANSWER.clear();
        }
    }

    @Test
    public void startWithAStoredUserSendsThePushId() {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "137" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;
        String body = "{\"m\":\"" + phone + "\",\"pwd\":\"8888\",\"code\":\"8888\"}";
        // Registers straight on the server with code 8888 and stores the returned id, as a stored
        // login would leave it.
        String userId = com.brivotra.fortunetellingb.net.RetrofitTool.getAppInstance().postNormalRegister(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body))
                .blockingFirst().getData().getId();
        UtilsSharedPreferences.setParam(app, "userID", userId);
        // the next start of the app, now with a stored user
        serverLogAfter(app::onCreate, Pattern.compile(Pattern.quote(
                "[PUSH] user " + userId + " device android " + JPushInterface.getRegistrationID(app))));
    }
}
