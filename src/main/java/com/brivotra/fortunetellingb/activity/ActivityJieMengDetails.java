/*
 * Shows one dream interpretation. onCreate binds the views, styles the toolbar, and then fills in
 * the background and the two texts. The up arrow finishes the screen, and onResume/onPause report
 * visible periods to the analytics SDK.
 */
package com.brivotra.fortunetellingb.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.umeng.analytics.MobclickAgent;

/**
 * One dream entry: the "title" and "desc" extras from the search list, over the dream page's
 * background image.
 */
public class ActivityJieMengDetails extends AppCompatActivity {

    @BindView(R.id.activityJieMengDetails_Title)
    TextView activityJieMengDetailsTitle;
    @BindView(R.id.activityJieMengDetails_Toolbar)
    Toolbar activityJieMengDetailsToolbar;
    @BindView(R.id.activityJieMengDetails_Back)
    ImageView activityJieMengDetailsBack;
    @BindView(R.id.activityJieMengDetails_Desc)
    TextView activityJieMengDetailsDesc;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiemeng_details);
        // Binding must come before setToolBar and the setText calls, because they all use the
        // bound fields; the Unbinder is released in onDestroy.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        UtilsGlide.getInstance().setImage(this, R.mipmap.jiemeng_back, activityJieMengDetailsBack, "");
        activityJieMengDetailsTitle.setText(getIntent().getStringExtra("title"));
        activityJieMengDetailsDesc.setText(getIntent().getStringExtra("desc"));
    }

    private void setToolBar() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_JieMeng));
        }
        setSupportActionBar(activityJieMengDetailsToolbar);
        // Not null here because setSupportActionBar has just installed the toolbar as the action
        // bar; the arrow it shows raises android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Finishes the activity and then still lets the superclass handle the item; the
            // superclass result is returned for every item.
            finish();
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
        // Paired with MobclickAgent.onPause below, so each foreground period is counted once.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
