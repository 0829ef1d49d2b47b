package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityLauncher;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.view.dialog.Dialog_AD;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.regex.Pattern;

import cn.jpush.android.api.JPushInterface;

public class StartTest extends AppTestBase {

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
        assertEquals(5, tabs.getMenu().size());
        waitFor("home list", () -> main.findViewById(R.id.fragmentHomePage_RecyclerView) != null
                && !MainApplication.getInstance().getHomeLists().isEmpty());
        RecyclerView home = main.findViewById(R.id.fragmentHomePage_RecyclerView);
        assertTrue(home.getAdapter().getItemCount() > 0);
        // the notice dialog shows the disclaimer until it is accepted
        waitFor("notice text", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Content)).getText().length() > 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Y));
        assertEquals("y", UtilsSharedPreferences.getParam(main, "isLookDone", "n"));
        // top right: the WeChat page; top left: QQ with the key from the system config
        tap(main.findViewById(R.id.activityMain_TopRight));
        assertEquals(ActivityWeChat.class.getName(), nextStarted(main).getComponent().getClassName());
        waitFor("system config", () -> !"".equals(UtilsSharedPreferences.getParam(main, "sysQkey", "")));
        tap(main.findViewById(R.id.activityMain_TopLeft));
        assertTrue(nextStarted(main).getDataString().endsWith("uin=" + UtilsSharedPreferences.getParam(main, "sysQkey", "")));
        // the first back press only warns
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
    }

    @Test
    public void laterLaunchShowsTheAdRoutedByItsType() {
        Context app = RuntimeEnvironment.getApplication();
        UtilsSharedPreferences.setParam(app, "isFirst", "no");
        UtilsSharedPreferences.setParam(app, "isLookDone", "y");
        waitFor("pop-up ad", () -> !"1".equals(UtilsSharedPreferences.getParam(app, "adType", "1"))
                || !"".equals(UtilsSharedPreferences.getParam(app, "adImage", "")));
        MainActivity main = launch();
        assertTrue(ShadowDialog.getLatestDialog() instanceof Dialog_AD);
        Dialog_AD ad = (Dialog_AD) ShadowDialog.getLatestDialog();
        // each type opens its one screen (type 7 used to fall through to the article page)
        String[][] routes = {{"1", ActivityHuangDao.class.getName()}, {"7", ActivityMasterWeChat.class.getName()},
                {"8", ActivityWenZhangDetails.class.getName()}};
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
        String phone = "139" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number(phone);
        launch();
        waitFor("registration", () -> "is".equals(UtilsSharedPreferences.getParam(app, "isOrNo", "")));
        // the number is now an account with the first-run password
        settle();
        assertEquals(1, com.brivotra.fortunetellingb.net.RetrofitTool.getAppInstance().postLogin(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                        "{\"m\":\"" + phone + "\",\"pwd\":\"8888\",\"code\":\"\"}")).blockingFirst().getSuccess());
    }

    @Test
    public void startWithAStoredUserSendsThePushId() {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "137" + (System.nanoTime() % 100000000L + 100000000L) % 100000000L;
        String body = "{\"m\":\"" + phone + "\",\"pwd\":\"8888\",\"code\":\"8888\"}";
        String userId = com.brivotra.fortunetellingb.net.RetrofitTool.getAppInstance().postNormalRegister(
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), body))
                .blockingFirst().getData().getId();
        UtilsSharedPreferences.setParam(app, "userID", userId);
        // the next start of the app, now with a stored user
        serverLogAfter(app::onCreate, Pattern.compile(Pattern.quote(
                "[PUSH] user " + userId + " device android " + JPushInterface.getRegistrationID(app))));
    }
}
