/*
 * Shows push messages in a RecyclerView fed by one PushMessageAdapter, and uses a
 * SmartRefreshLayout to drive paging. Every fetch goes through UtilsNet.getPush with the current
 * page number and that adapter, so results reach the list through that call. Two pieces of state
 * are shared: mPage, which both the refresh and load-more listeners update, and the app-wide
 * entiyPush list held by MainApplication, which the refresh path clears. ButterKnife binding must
 * happen before setToolBar and setData, since both read the bound views. The bindings are released
 * in onDestroy, and Umeng analytics sessions are opened and closed in onResume and onPause.
 */
package com.brivotra.fortunetellingb.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.adapter.PushMessageAdapter;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

/**
 * Lists push messages in pages. Opening asks for page 1 when the start-up prefetch left no messages,
 * pulling down starts again from page 1, and pulling up asks for the next page.
 */
public class ActivityPush extends AppCompatActivity {

    @BindView(R.id.activityPush_RecyclerView)
    RecyclerView activityPushRecyclerView;
    @BindView(R.id.activityPush_RefreshLayout)
    SmartRefreshLayout activityPushRefreshLayout;
    @BindView(R.id.activityPush_Toolbar)
    Toolbar activityPushToolbar;
    private Unbinder unbinder;
    /**
     * Page numbers start at 1. For example, opening gives 1, two pulls up give 3, and a pull down
     * resets the page to 1.
     */
    private int mPage = 1;
    /**
     * Starts true and is set false only inside onRefresh. While it stays true, the refresh
     * listener may send a second getPush for page 1.
     */
    private Boolean refreshBoolean = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push);
        // Must run before setToolBar and setData, which use the bound toolbar, list and refresh
        // layout.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        setData();
    }

    private void setData() {

        // The adapter stays local, but both listeners capture it, so every request from this
        // screen fills the same adapter.
        PushMessageAdapter pushMessageAdapter = new PushMessageAdapter(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        activityPushRecyclerView.setLayoutManager(mLinearLayoutManager);
        activityPushRecyclerView.setAdapter(pushMessageAdapter);
        activityPushRecyclerView.setItemAnimator(new DefaultItemAnimator());

        activityPushRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        activityPushRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        activityPushRefreshLayout.setEnableRefresh(true);//启用刷新
        activityPushRefreshLayout.setEnableLoadMore(true);//启用加载
        //启动时没有取到消息则请求第一页
        if (MainApplication.getInstance().getEntiyPush().size() == 0) {
            UtilsNet.getInstance(this).getPush(mPage, pushMessageAdapter);
        }

        activityPushRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Go back to page 1 and empty the shared push list before asking again.
                mPage = 1;
                MainApplication.getInstance().entiyPush.clear();
                UtilsNet.getInstance(ActivityPush.this).getPush(mPage, pushMessageAdapter);
                if (refreshBoolean) {
                    MainApplication.getInstance().entiyPush.clear();
                    // If the shared list holds items at this point, refreshBoolean turns false and
                    // later refreshes skip this block. Otherwise the list is cleared again and
                    // page 1 is requested a second time.
                    if (MainApplication.getInstance().getEntiyPush().size() != 0 && MainApplication.getInstance().getEntiyPush() != null) {
                        refreshBoolean = false;
                    } else {
                        MainApplication.getInstance().entiyPush.clear();
                        UtilsNet.getInstance(ActivityPush.this).getPush(mPage, pushMessageAdapter);
                    }
                }
                // Ends the header animation after a 2000 ms delay, whether or not the request has
                // returned by then.
                refreshlayout.finishRefresh(2000);
            }
        });

        activityPushRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page advances before the request and has no upper bound here, so each pull
                // up asks for the next page number.
                mPage += 1;
                UtilsNet.getInstance(ActivityPush.this).getPush(mPage, pushMessageAdapter);
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    //设置ToolBar
    private void setToolBar() {
        // Status bar colouring needs API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_login));
        }
        setSupportActionBar(activityPushToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar. The up arrow is shown and the title is hidden.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    //点击下边会调用这个回调方法，判断哪个被点击了
    @Override
    public boolean onOptionsItemSelected(MenuItem mItem) {
        // android.R.id.home is the toolbar's up arrow. It closes this screen, and super still gets
        // to handle the item.
        if (mItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(mItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng counts a page session between this onResume call and the matching onPause call.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
