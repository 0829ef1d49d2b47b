/*
 * Shows two analysis pages in a tabbed pager, built from a person's name, gender and birth time.
 * onCreate reads those values from the launching intent and builds a FragmentSuanMingMingPan and a
 * FragmentSuanMingMingJu from them, in that order. It hands both fragments with their tab titles
 * to MyPagerAdapter and links the TabLayout to the ViewPager, so swiping and tapping a tab select
 * the same page.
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
import com.brivotra.fortunetellingb.fragment.FragmentSuanMingMingJu;
import com.brivotra.fortunetellingb.fragment.FragmentSuanMingMingPan;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActivitySuanMingDetails extends AppCompatActivity {

    @BindView(R.id.activitySuanMingDetails_Toolbar)
    Toolbar activitySuanMingDetailsToolbar;
    @BindView(R.id.activitySuanMingDetails_Tablayout)
    TabLayout activitySuanMingDetailsTablayout;
    @BindView(R.id.activitySuanMingDetails_viewpager)
    ViewPager activitySuanMingDetailsViewpager;

    private Unbinder unbinder;//解绑

    /**
     * Titles and fragments are parallel lists filled in onCreate; index i of one belongs with
     * index i of the other, and the adapter takes its page count from the titles list.
     */
    private ArrayList<String> activitySuanMingDetailsTitles = null;
    private ArrayList<Fragment> activitySuanMingDetailsFragments = null;

    //intent data
    private String birthday = "", name = "", surname = "", birthHour = "", birthMinute = "", defaultTime = "0", gender = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_suan_ming);
        unbinder = ButterKnife.bind(this);
        // Must run before the fragments are built, since they take the fields it fills.
        getIntentData();
        activitySuanMingDetailsTitles = new ArrayList<>();
        activitySuanMingDetailsFragments = new ArrayList<>();
        activitySuanMingDetailsTitles.add("命盘分析");
        activitySuanMingDetailsTitles.add("命局分析");
        // The order of adding fixes page order: FragmentSuanMingMingPan is index 0 and
        // FragmentSuanMingMingJu index 1, matching the titles added above.
        activitySuanMingDetailsFragments.add(new FragmentSuanMingMingPan(birthday, birthHour, name, surname, gender));
        activitySuanMingDetailsFragments.add(new FragmentSuanMingMingJu(birthday, birthHour, name, surname, gender));
        activitySuanMingDetailsTablayout.addTab(activitySuanMingDetailsTablayout.newTab().setText(activitySuanMingDetailsTitles.get(0)), true);
        activitySuanMingDetailsTablayout.addTab(activitySuanMingDetailsTablayout.newTab().setText(activitySuanMingDetailsTitles.get(1)));
        // An offscreen limit of 2 keeps both pages alive, so neither fragment is rebuilt while the
        // user moves between the tabs.
        activitySuanMingDetailsViewpager.setOffscreenPageLimit(2);
        activitySuanMingDetailsViewpager.setCurrentItem(0);
        activitySuanMingDetailsViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), activitySuanMingDetailsFragments, activitySuanMingDetailsTitles));
        // setupWithViewPager rebuilds the tabs from the adapter's page titles, replacing the two
        // tabs added by hand above.
        activitySuanMingDetailsTablayout.setupWithViewPager(activitySuanMingDetailsViewpager);
        activitySuanMingDetailsTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        activitySuanMingDetailsFragments.get(0);
                        break;
                    case 1:
                        activitySuanMingDetailsFragments.get(1);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setToolBar();
    }

    private void getIntentData() {
        // Expects extras holding mName, mGender and mBirthDay; missing extras, or a null name or
        // birth string, would throw below.
        Bundle extras = getIntent().getExtras();
        String name = extras.getString("mName");
        String sex = extras.getString("mGender");
        String birth = extras.getString("mBirthDay");
        birthday = birth;
        gender = sex;
        this.name = name;
        // The surname is the first character of the name; an empty name makes substring throw.
        surname = name.substring(0, 1);
        // birthHour is the two characters after the first space: for "1990-05-20 08:30" indexOf
        // gives 10, so substring(11, 13) yields "08"; with no space indexOf is -1 and the first
        // two characters are taken, and fewer than two characters after the space makes substring
        // throw.
        birthHour = birth.substring(birth.indexOf(" ") + 1, birth.indexOf(" ") + 1 + 2);
        // Minutes are fixed to "00", and the fragments receive only the hour.
        birthMinute = "00";
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            //让窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏的颜色
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_SuanMing));
        }
        setSupportActionBar(activitySuanMingDetailsToolbar);
        //ToolBar Navigation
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

    /**
     * Serves the fragment and the title at each position from the lists it was given, keeping the
     * same list references, so later changes to those lists show through.
     */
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
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The page count comes from the titles list, so that list must be no longer than the
            // fragment list or getItem would go out of range.
            return list_Title.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }
    }
}
