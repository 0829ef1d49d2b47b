/*
 * Shows a disclaimer text that is read from a raw resource. A spinner stays visible while a
 * background AsyncTask reads the file. onCreate binds the views, sets up the toolbar and then
 * starts the read. onPostExecute swaps the spinner for the text, but only if the activity still
 * exists. onDestroy unbinds the views, and onResume/onPause report the page to Umeng.
 */
package com.brivotra.fortunetellingb.activity;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.R;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ActivityDisclaimer extends AppCompatActivity {
    @BindView(R.id.activityDisclaimer_Toolbar)
    Toolbar activityDisclaimerToolbar;
    @BindView(R.id.activityDisclaimer_Content)
    TextView activityDisclaimerContent;
    @BindView(R.id.activityDisclaimer_ProgressBar)
    ProgressBar activityDisclaimerProgressBar;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        unbinder = ButterKnife.bind(this);
        setToolBar();
        getTextData();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and touch the views. doInBackground
     * does only the file reading, so the UI does not block while the resource loads.
     */
    private void getTextData() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                activityDisclaimerProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected String doInBackground(Void... voids) {
                InputStream fis = getResources().openRawResource(R.raw.disclaimer);
                StringBuffer sb = new StringBuffer();
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line = "";
                try {
                    // readLine drops line endings, so one "\n" is added back after each line. For
                    // example, the lines "a" and "b" become "a\nb\n".
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                        sb.append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (fis != null) {
                            fis.close();
                        }
                        br.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return sb.toString();
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // 页面已关闭（视图已解绑）时不再显示
                if (isDestroyed()) {
                    return;
                }
                activityDisclaimerProgressBar.setVisibility(View.GONE);
                activityDisclaimerContent.setText(s);
            }
        }.execute(null, null, null);
    }

    private void setToolBar() {
        // Status bar colouring needs API 21 or higher. On older devices only the toolbar setup
        // below runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_Order));
        }
        setSupportActionBar(activityDisclaimerToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent.
        if (i == android.R.id.home) {
            finish();

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. A second unbind call on the same binding throws an
        // IllegalStateException.
        unbinder.unbind();
    }

    //友盟统计页面
    @Override
    public void onResume() {
        super.onResume();
        // Each onResume report is paired with the onPause report below, so Umeng can time the page
        // visit.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
