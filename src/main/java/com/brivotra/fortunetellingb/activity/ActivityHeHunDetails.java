/*
 * Shows a marriage-matching result for two people on three swipeable tabs: a chart for the man, a
 * chart for the woman, and an analysis. getIntentData first splits each person's name and birth
 * string from the intent extras into a first character, a date, an hour and a minute. These values
 * are passed into the three fragments' constructors, and the fragments are shown in a ViewPager
 * linked to a TabLayout. The toolbar's up arrow finishes the screen.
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
import com.brivotra.fortunetellingb.fragment.FragmentHeHunFenXi;
import com.brivotra.fortunetellingb.fragment.FragmentMinePan;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ActivityHeHunDetails extends AppCompatActivity {
    @BindView(R.id.activityHeHunDetails_Toolbar)
    Toolbar activityHeHunDetailsToolbar;
    @BindView(R.id.activityHeHunDetails_Tablayout)
    TabLayout activityHeHunDetailsTablayout;
    @BindView(R.id.activityHeHunDetails_viewpager)
    ViewPager activityHeHunDetailsViewpager;
    private Unbinder unbinder;

    /**
     * The titles and fragments lists are filled in parallel: title i labels fragment i. The
     * adapter takes its page count from the titles, so both lists must keep the same length.
     */
    private ArrayList<String> activityHeHunDetailsTitles = null;
    private ArrayList<Fragment> activityHeHunDetailsFragments = null;

    private String maleName;
    private String maleBirthDay;
    private String maleSurname;
    private String maleBirthDate;
    private String maleHour;
    private String maleMinute;

    private String partnerName;
    private String partnerBirthDay;
    private String partnerSurname;
    private String partnerBirthDate;
    private String partnerHour;
    private String partnerMinute;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_he_hun);
        unbinder = ButterKnife.bind(this);
        // Must run before the fragments are built, because they take the parsed fields as
        // constructor arguments. Until then those fields are null.
        getIntentData();
        activityHeHunDetailsTitles = new ArrayList<>();
        activityHeHunDetailsFragments = new ArrayList<>();
        activityHeHunDetailsTitles.add("男方命盘");
        activityHeHunDetailsTitles.add("女方命盘");
        activityHeHunDetailsTitles.add("合婚分析");

        // Both chart pages get the same data for both people. Only the first argument, "男" or "女",
        // differs between them.
        activityHeHunDetailsFragments.add(new FragmentMinePan(
                "男", maleBirthDay, partnerBirthDay, maleBirthDate, maleName, maleSurname, maleHour, maleMinute, partnerName, partnerBirthDate, partnerSurname, partnerHour, partnerMinute));
        activityHeHunDetailsFragments.add(new FragmentMinePan(
                "女", maleBirthDay, partnerBirthDay, maleBirthDate, maleName, maleSurname, maleHour, maleMinute, partnerName, partnerBirthDate, partnerSurname, partnerHour, partnerMinute));
        activityHeHunDetailsFragments.add(new FragmentHeHunFenXi(maleBirthDay, partnerBirthDay, maleBirthDate, maleName, maleSurname, maleHour, maleMinute, partnerName, partnerBirthDate, partnerSurname, partnerHour, partnerMinute));
        // setupWithViewPager further down rebuilds the tabs from the adapter's page titles, which
        // come from this same titles list.
        activityHeHunDetailsTablayout.addTab(activityHeHunDetailsTablayout.newTab().setText(activityHeHunDetailsTitles.get(0)), true);
        activityHeHunDetailsTablayout.addTab(activityHeHunDetailsTablayout.newTab().setText(activityHeHunDetailsTitles.get(1)));
        activityHeHunDetailsTablayout.addTab(activityHeHunDetailsTablayout.newTab().setText(activityHeHunDetailsTitles.get(2)));
        // With three pages, a limit of 3 keeps every page's fragment in place once it has been
        // created, so switching tabs does not rebuild the other pages' views.
        activityHeHunDetailsViewpager.setOffscreenPageLimit(3);
        activityHeHunDetailsViewpager.setCurrentItem(0);
        activityHeHunDetailsViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), activityHeHunDetailsFragments, activityHeHunDetailsTitles));
        activityHeHunDetailsTablayout.setupWithViewPager(activityHeHunDetailsViewpager);
        //监听
        activityHeHunDetailsTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        activityHeHunDetailsFragments.get(0);
                        break;
                    case 1:
                        activityHeHunDetailsFragments.get(1);
                        break;
                    case 2:
                        activityHeHunDetailsFragments.get(2);
                        break;
                    default:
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

    /**
     * Serves the prepared fragment instances by position and labels each page from the titles
     * list. The FragmentManager then keeps the fragments it has attached.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> fragmentList;
        private ArrayList<String> list_Title;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentList, ArrayList<String> list_Title) {
            super(fm);
            this.fragmentList = fragmentList;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int position) {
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

    /**
     * Expects the extras "mName", "mBirthDay", "wmName" and "wmBirthDay". If the bundle or one of
     * these values is missing, the calls below throw a NullPointerException. Each birth string
     * must be a date, a space, two hour digits, one separator and two minute digits.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        String mName = bundle.getString("mName");
        String mBirthDay = bundle.getString("mBirthDay");

        String wmName = bundle.getString("wmName");
        String wmBirthDay = bundle.getString("wmBirthDay");

        maleName = mName;
        maleBirthDay = mBirthDay;
        // Example: for "1990-05-12 08:30", indexOf(" ") is 10. The date is substring(0,10) =
        // "1990-05-12", the hour is substring(11,13) = "08" and the minute is substring(14,16) =
        // "30". With no space, indexOf returns -1 and substring throws.
        maleBirthDate = mBirthDay.substring(0, mBirthDay.indexOf(" "));
        // Takes only the first character of the name. An empty name throws a
        // StringIndexOutOfBoundsException.
        maleSurname = mName.substring(0, 1);
        // Any single character between the hour and the minute is skipped. The string must have at
        // least five characters after the space, or the minute substring throws.
        maleHour = mBirthDay.substring(mBirthDay.indexOf(" ") + 1, mBirthDay.indexOf(" ") + 1 + 2);
        maleMinute = mBirthDay.substring(mBirthDay.indexOf(" ") + 1 + 2 + 1, mBirthDay.indexOf(" ") + 1 + 2 + 1 + 2);

        partnerName = wmName;
        partnerBirthDay = wmBirthDay;
        partnerBirthDate = wmBirthDay.substring(0, wmBirthDay.indexOf(" "));
        partnerSurname = wmName.substring(0, 1);
        partnerHour = wmBirthDay.substring(wmBirthDay.indexOf(" ") + 1, wmBirthDay.indexOf(" ") + 1 + 2);
        partnerMinute = wmBirthDay.substring(wmBirthDay.indexOf(" ") + 1 + 2 + 1, wmBirthDay.indexOf(" ") + 1 + 2 + 1 + 2);
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Uses the he-hun toolbar colour for the status bar, only on API 21 or higher.
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Hehun));
        }
        setSupportActionBar(activityHeHunDetailsToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The up arrow finishes this screen.
        if (i == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views. Nothing should touch them after this point.
        unbinder.unbind();
    }

    //友盟统计页面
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
}
