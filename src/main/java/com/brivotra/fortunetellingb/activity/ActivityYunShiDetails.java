/*
 * Shows a person's fortune in two tabs. onCreate reads the name, gender and birth string from the
 * extras and derives the surname, birth hour and today's date. It hands all six strings to a day
 * fragment and a week fragment. A ViewPager with MyPagerAdapter holds the fragments, TabLayout
 * mirrors the pager, and the toolbar is styled last.
 */
package com.brivotra.fortunetellingb.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.FragmentYunShiDay;
import com.brivotra.fortunetellingb.fragment.FragmentYunShiWeek;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Fortune result with two tabs, today's and this week's fortune, both built from the name, gender
 * and birth string passed in the intent.
 */
public class ActivityYunShiDetails extends AppCompatActivity {

    @BindView(R.id.activityYunShiDetails_Toolbar)
    Toolbar activityYunShiDetailsToolbar;
    @BindView(R.id.activityYunShiDetails_Tablayout)
    TabLayout activityYunShiDetailsTablayout;
    @BindView(R.id.activityYunShiDetails_viewpager)
    ViewPager activityYunShiDetailsViewpager;

    private Unbinder unbinder;//解绑

    /**
     * Titles and fragments are parallel lists: index 0 is the day page and index 1 the week page.
     * MyPagerAdapter takes its count from the titles and its items from the fragments, so both
     * lists must stay the same length.
     */
    private ArrayList<String> activityYunShiDetailsTitles = null;
    private ArrayList<Fragment> activityYunShiDetailsFragments = null;

    //intent data
    private String birthday = "", name = "", surname = "", birthHour = "", gender = "", today = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_yun_shi);
        unbinder = ButterKnife.bind(this);
        // Must run before the fragments are built, since they receive the field values at
        // construction; until then every field is "".
        getIntentData();
        activityYunShiDetailsTitles = new ArrayList<>();
        activityYunShiDetailsFragments = new ArrayList<>();
        activityYunShiDetailsTitles.add("今日运势");
        activityYunShiDetailsTitles.add("本周运势");
        // Both fragments take their arguments in the order birthday, today, birthHour, name,
        // surname, gender.
        activityYunShiDetailsFragments.add(new FragmentYunShiDay(birthday, today, birthHour, name, surname, gender));
        activityYunShiDetailsFragments.add(new FragmentYunShiWeek(birthday, today, birthHour, name, surname, gender));
        activityYunShiDetailsTablayout.addTab(activityYunShiDetailsTablayout.newTab().setText(activityYunShiDetailsTitles.get(0)), true);
        activityYunShiDetailsTablayout.addTab(activityYunShiDetailsTablayout.newTab().setText(activityYunShiDetailsTitles.get(1)));
        // With only two pages, both stay created whichever one is shown, so switching tabs does
        // not rebuild the other page.
        activityYunShiDetailsViewpager.setOffscreenPageLimit(2);
        activityYunShiDetailsViewpager.setCurrentItem(0);
        activityYunShiDetailsViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), activityYunShiDetailsFragments, activityYunShiDetailsTitles));
        // setupWithViewPager removes the tabs added above, recreates them from the adapter's
        // getPageTitle, and keeps tab taps and swipes in sync.
        activityYunShiDetailsTablayout.setupWithViewPager(activityYunShiDetailsViewpager);
        setToolBar();
    }

    /**
     * The extras "mName", "mGender" and "mBirthDay" as ActivitySuanMingDetails reads them; the day
     * of the reading is today.
     */
    private void getIntentData() {
        // getExtras returns null when the intent carries no extras; the reads below assume mName
        // and mBirthDay are present.
        Bundle extras = getIntent().getExtras();
        String birth = extras.getString("mBirthDay");
        name = extras.getString("mName");
        gender = extras.getString("mGender");
        birthday = birth;
        // The surname is the first character of the name; an empty name makes substring throw
        // StringIndexOutOfBoundsException.
        surname = name.substring(0, 1);
        // Takes the two characters after the first space. For a "yyyy-MM-dd HH:mm" string, indexOf
        // gives 10 and substring(11, 13) is the hour digits. With no space, indexOf is -1 and the
        // first two characters are taken instead; fewer than two characters after the space
        // throws.
        birthHour = birth.substring(birth.indexOf(" ") + 1, birth.indexOf(" ") + 1 + 2);
        // Zero-padded year-month-day, a four-digit year followed by a two-digit month and day.
        today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_YunShi));
        }
        setSupportActionBar(activityYunShiDetailsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<String> list_Title;
        private ArrayList<Fragment> fragmentList;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> list, ArrayList<String> titles) {
            super(fm);
            fragmentList = list;
            list_Title = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // ViewPager passes positions from 0 to getCount() - 1, which is 0 or 1 here.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
