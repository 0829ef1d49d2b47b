/*
 * Displays an article in an embedded browser. onCreate binds the views, styles the toolbar, sets
 * the title text and enables JavaScript. It then installs a WebViewClient that toggles the
 * progress bar and loads the url extra. The up arrow finishes the activity, and the lifecycle
 * callbacks pair the analytics calls and release the bindings.
 */
package com.brivotra.fortunetellingb.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.R;
import com.umeng.analytics.MobclickAgent;

/**
 * Article page: shows the "title" extra and loads the "url" extra in the WebView, with the
 * progress bar up while a page loads.
 */
public class ActivityWenZhangDetails extends AppCompatActivity {

    @BindView(R.id.activityWenZhangDetails_Title)
    TextView activityWenZhangDetailsTitle;
    @BindView(R.id.activityWenZhangDetails_Toolbar)
    Toolbar activityWenZhangDetailsToolbar;
    /**
     * Bound through activityJieMengDetails_* ids, which must exist in activity_wenzhang_details
     * for binding to succeed.
     */
    @BindView(R.id.activityJieMengDetails_Content)
    WebView activityJieMengDetailsContent;
    @BindView(R.id.activityJieMengDetails_ProgressBar)
    ProgressBar activityJieMengDetailsProgressBar;
    @BindView(R.id.activityWenZhangDetails_TopRight)
    ImageView activityWenZhangDetailsTopRight;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wenzhang_details);
        unbinder = ButterKnife.bind(this);
        setToolBar();
        activityWenZhangDetailsTitle.setText(getIntent().getStringExtra("title"));

        // JavaScript is off by default in a WebView; without this line, script-driven pages would
        // render incompletely.
        activityJieMengDetailsContent.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView; the progress bar follows each page load.
        activityJieMengDetailsContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Fires for every navigation inside the WebView, including link taps after the
                // first load, so the bar reappears for each new page.
                activityJieMengDetailsProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // GONE hides the bar and also frees its layout space.
                activityJieMengDetailsProgressBar.setVisibility(View.GONE);
            }
        });
        // Shown before loadUrl so the bar is visible from the moment the activity appears, ahead
        // of the client's first onPageStarted callback.
        activityJieMengDetailsProgressBar.setVisibility(View.VISIBLE);
        activityJieMengDetailsContent.loadUrl(getIntent().getStringExtra("url"));
    }

    private void setToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_JieMeng));
        }
        setSupportActionBar(activityWenZhangDetailsToolbar);
        // Shows the up arrow, which raises android.R.id.home and is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Leaves the screen; the WebView's own back history is not consulted.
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
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
