package com.brivotra.fortunetellingb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.activity.ActivityLauncher;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensMainWithTabsFilledFromServer() {
        ActivityLauncher launcher = start(ActivityLauncher.class);
        Intent intent = nextStarted(launcher);
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity main = start(MainActivity.class, intent);
        BottomNavigationViewEx tabs = main.findViewById(R.id.activityMain_BottomNavigationView);
        assertEquals(5, tabs.getMenu().size());
        RecyclerView home = main.findViewById(R.id.fragmentHomePage_RecyclerView);
        waitFor("home list", () -> !MainApplication.getInstance().getHomeLists().isEmpty());
        assertTrue(home.getAdapter().getItemCount() > 0);
        // the notice dialog shows until it is accepted
        waitFor("notice text", () -> ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Content)).getText().length() > 0);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialogXuZhi_Y));
        assertEquals("y", UtilsSharedPreferences.getParam(main, "isLookDone", "n"));
    }
}
