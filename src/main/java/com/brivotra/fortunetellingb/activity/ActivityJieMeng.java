/*
 * Runs a keyword search screen: text typed into MineSearchView goes through
 * RetrofitTool.getShenJianInstance().getJieMeng, and the returned entries are listed in a
 * RecyclerView. Tapping an entry opens ActivityJieMengDetails with that entry's title and
 * description. onCreate inflates the layout, binds views, sets up the toolbar and registers this
 * activity as the search listener. Each search shows the progress bar, runs the request on an IO
 * thread and handles the reply on the main thread. Every subscription is collected in mDisposables
 * so onDestroy can dispose them before the views are unbound.
 */
package com.brivotra.fortunetellingb.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterJieMeng;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterSuanMingLiuNian;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.entiy.EntiyJieMeng;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.search.MineSearchView;
import com.brivotra.fortunetellingb.view.search.OnSearchListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivityJieMeng extends AppCompatActivity implements OnSearchListener {

    private Unbinder unbinder;
    /**
     * Collects each request's Disposable. onDestroy clears it so no callback reaches views that
     * have already been nulled.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    /**
     * ButterKnife.bind in onCreate fills these view fields, and unbind in onDestroy sets them back
     * to null, so they are valid only between those two calls.
     */
    @BindView(R.id.activityJieMeng_Toolbar)
    Toolbar activityJieMengToolbar;
    @BindView(R.id.activityJieMeng_SearcheView)
    MineSearchView activityJieMengSearcheView;
    @BindView(R.id.activityJieMeng_Back)
    ImageView activityJieMengBack;
    @BindView(R.id.activityJieMeng_RecyclerView)
    RecyclerView activityJieMengRecyclerView;
    @BindView(R.id.activityJieMeng_ProgressBar)
    ProgressBar activityJieMengProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiemeng);
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        // The returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this);
        setToolBar();
        UtilsGlide.getInstance().setImage(this, R.mipmap.jiemeng_back, activityJieMengBack, "");
        // After this, every search submitted in the search view calls search below.
        activityJieMengSearcheView.setOnSearchListener(this);
    }

    @Override
    public void search(String keywords) {
        // The bar is hidden again in onNext for both outcomes, or in onError.
        activityJieMengProgressBar.setVisibility(View.VISIBLE);
        getJieMeng(keywords);
    }

    private void setToolBar() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.toolBar_JieMeng));
        }

        setSupportActionBar(activityJieMengToolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        // The up arrow it shows is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void getJieMeng(String search) {
        String key = "YOUR_SHENJIAN_API_KEY";
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch views directly.
        RetrofitTool.getShenJianInstance().getJieMeng(key, search)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyJieMeng>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(EntiyJieMeng entiyJieMeng) {
                        // Only a reason of exactly "success" fills the list. Any other reason
                        // shows a failure toast and leaves the previously shown adapter in place.
                        if (entiyJieMeng.getReason().equals("success")) {
                            // Each successful search builds a new adapter over the returned data,
                            // which replaces the previous results entirely.
                            AdapterJieMeng adapterJieMeng = new AdapterJieMeng(ActivityJieMeng.this, entiyJieMeng.getData());
                            adapterJieMeng.notifyDataSetChanged();
                            LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityJieMeng.this);
//设置布局管理器
                            activityJieMengRecyclerView.setLayoutManager(layoutManager);
                            // The click position indexes the same getData() list the adapter was
                            // built from. For example, position 2 sends the third entry's title
                            // and desc.
                            adapterJieMeng.setOnItemClickListener(new AdapterSuanMingLiuNian.OnItemClickListener() {
                                @Override
                                public void onClick(int position) {

                                    // The entry is passed under the extra keys "title" and "desc".
                                    Intent intent = new Intent(ActivityJieMeng.this, ActivityJieMengDetails.class);
                                    intent.putExtra("title", entiyJieMeng.getData().get(position).getTitle());
                                    intent.putExtra("desc", entiyJieMeng.getData().get(position).getDesc());
                                    startActivity(intent);
                                }
                            });
//设置适配器
                            activityJieMengRecyclerView.setAdapter(adapterJieMeng);
                        } else {
                            UtilsToast.getInstance().showToast(ActivityJieMeng.this, "关键词搜索失败", Toast.LENGTH_SHORT, 0);
                        }
                        // Runs after both the success and the failure branch, so the bar never
                        // stays visible after a reply arrives.
                        activityJieMengProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a network or parsing error the bar is hidden and the current list is
                        // left as it was, with no message shown.
                        activityJieMengProgressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow. Finishing returns to the previous screen,
        // and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending requests here, before unbind, stops onNext from writing to views that
        // are about to become null.
        mDisposables.clear();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair in the matching lifecycle
        // methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
