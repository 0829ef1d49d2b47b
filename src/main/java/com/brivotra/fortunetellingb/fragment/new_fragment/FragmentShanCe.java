/*
 * Shows a top image over a paged article list kept in MainApplication's home list. A tap opens
 * ActivityWenZhangDetails with the item's title and link. Pull to refresh reloads page 1 through
 * UtilsNet, while load-more fetches the next page here and appends its items to the same list. The
 * two gestures share pageIndex: refresh resets it, load-more advances it, and getHome winds it
 * back when a page fails.
 */
package com.brivotra.fortunetellingb.fragment.new_fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.fragment.BaseFragment;
import com.brivotra.fortunetellingb.fragment.adapter.new_adapter.AdapterHomeList;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyHomeList;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentShanCe extends BaseFragment {

    /**
     * Filled by initView; initData uses all three, so it must run after initView.
     */
    private ImageView fragmentShanCeTopImage;
    private RecyclerView fragmentShanCeRecyclerView;
    private SmartRefreshLayout fragmentShanCeSmartRefreshLayout;

    public static FragmentShanCe getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final FragmentShanCe INSTANCE = new FragmentShanCe();
    }

    @Override
    protected void initView() {
        fragmentShanCeTopImage = fvbi(R.id.fragmentShanCe_TopImage);
        fragmentShanCeRecyclerView = fvbi(R.id.fragmentShanCe_RecyclerView);
        fragmentShanCeSmartRefreshLayout = fvbi(R.id.fragmentShanCe_SmartRefreshLayout);
    }

    @Override
    protected void initData() {
        UtilsGlide.getInstance().setImage(mContext, R.mipmap.icon_home_bottom_img, fragmentShanCeTopImage, "");

        // getHome appends to the list MainApplication returns and then notifies this adapter, so
        // new pages reach the screen through this same adapter.
        AdapterHomeList adapterShanCeList = new AdapterHomeList(MainApplication.getInstance().getHomeLists());
        adapterShanCeList.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ActivityWenZhangDetails.class);
            // The position indexes MainApplication's list as it stands at tap time, so it has to
            // match the adapter's rows.
            intent.putExtra("title", MainApplication.getInstance().getHomeLists().get(position).getTitle());
            intent.putExtra("url", MainApplication.getInstance().getHomeLists().get(position).getLink());
            mContext.startActivity(intent);
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        fragmentShanCeRecyclerView.setLayoutManager(linearLayoutManager);

        // The divider follows the list's vertical orientation and draws the divider_item_list
        // drawable between rows.
        dividerItemDecoration = new DividerItemDecoration(fragmentShanCeRecyclerView.getContext(), linearLayoutManager.getOrientation());
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.divider_item_list);
        dividerItemDecoration.setDrawable(drawable);

        fragmentShanCeRecyclerView.addItemDecoration(dividerItemDecoration);

        fragmentShanCeRecyclerView.setAdapter(adapterShanCeList);
        adapterShanCeList.notifyDataSetChanged();
        // Both refresh callbacks capture this adapter, so they redraw the same list the user sees.
        setSmartRefrenshLayout(adapterShanCeList);
    }

    /**
     * Starts at 1, the page loaded at start-up, so the first load-more asks for page "2", as it
     * does after a refresh.
     */
    private int pageIndex = 1;

    private void setSmartRefrenshLayout(AdapterHomeList adapterShanCeList) {
        fragmentShanCeSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        // The footer shows a ball-pulse spinner while a page loads, and the header is the classic
        // pull-down header.
        fragmentShanCeSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        fragmentShanCeSmartRefreshLayout.setEnableRefresh(true);
        fragmentShanCeSmartRefreshLayout.setEnableLoadMore(true);

        fragmentShanCeSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh hands page 1 to UtilsNet with the layout and adapter, so the next
                // load-more after it asks for page 2 again.
                pageIndex = 1;
                UtilsNet.getInstance(mContext).getHome("1", refreshlayout, adapterShanCeList);
            }
        });

        fragmentShanCeSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter moves before the request and is restored on failure, so the
                // following load-more asks for the failed page again.
                pageIndex++;
                getHome(String.valueOf(pageIndex), refreshlayout, adapterShanCeList);
            }
        });
    }

    /**
     * Fetches one page on an IO thread and handles the reply on the main thread, where views and
     * the adapter may be touched. Example: with pageIndex at 3, a reply whose success code is not
     * 1 shows a toast and drops the counter to 2, so the next load-more asks for 3 again.
     */
    public void getHome(String page, RefreshLayout refreshlayout, AdapterHomeList adapterShanCeList) {
        RetrofitTool.getAppInstance()
                .getHomeList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyHomeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyHomeList result) {
                        // Only a success code of 1 counts as a page; any other value is handled as
                        // a failure.
                        if (result.getSuccess() == 1) {
                            // New items go after the old ones and never replace them, so the list
                            // grows page by page.
                            MainApplication.getInstance().getHomeLists().addAll(result.getData().getItems());
                            adapterShanCeList.notifyDataSetChanged();
                            // Every path ends with finishLoadMore, whether the page arrived, was
                            // refused or failed, so the footer stops spinning in each case.
                            refreshlayout.finishLoadMore();
                        } else {
                            UtilsToast.getInstance().showToast(mContext, "获取失败", Toast.LENGTH_SHORT, 0);
                            refreshlayout.finishLoadMore();
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error winds the counter back the same way a refusal does, but
                        // shows no toast.
                        refreshlayout.finishLoadMore();
                        pageIndex--;
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private DividerItemDecoration dividerItemDecoration;

    @Override
    protected int setLayout() {
        return R.layout.fragment_shance;
    }

}
