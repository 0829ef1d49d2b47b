/*
 * Shows the article screen: a banner image, whose picture and tap target come from stored
 * preferences, above a RecyclerView with pull-to-refresh and load-more. A refresh goes through
 * UtilsNet with page "1". Load-more calls getHomeWenZhang here, which appends the fetched items to
 * the article list kept in MainApplication and redraws the adapter. pageIndex is the paging state
 * shared by the two listeners and the request callbacks. ButterKnife binds the view fields in
 * onCreateView and releases them in onDestroyView, while onResume and onPause start and end
 * analytics page tracking.
 */
package com.brivotra.fortunetellingb.fragment.new_fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.R;
import com.brivotra.fortunetellingb.activity.ActivityHuangDao;
import com.brivotra.fortunetellingb.activity.ActivityJieMeng;
import com.brivotra.fortunetellingb.activity.ActivityMasterWeChat;
import com.brivotra.fortunetellingb.activity.ActivityRegister;
import com.brivotra.fortunetellingb.activity.ActivityWeChat;
import com.brivotra.fortunetellingb.activity.ActivityWenZhangDetails;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityHeHun;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityJingPi;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityQiMing;
import com.brivotra.fortunetellingb.activity.new_activity.ActivityYunShi;
import com.brivotra.fortunetellingb.fragment.BaseFragment;
import com.brivotra.fortunetellingb.fragment.adapter.FragmengHomeBottomRVAdapter;
import com.brivotra.fortunetellingb.net.RetrofitTool;
import com.brivotra.fortunetellingb.net.UtilsNet;
import com.brivotra.fortunetellingb.net.entiy.EntiyArtcle;
import com.brivotra.fortunetellingb.utils.UtilsGlide;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.brivotra.fortunetellingb.view.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentArticle extends BaseFragment {


    @BindView(R.id.fragmentArtical_Iamge)
    AppCompatImageView fragmentArticalIamge;
    @BindView(R.id.fragmentArtical_RecyclerView)
    RecyclerView fragmentArticalRecyclerView;
    @BindView(R.id.fragmentArtical_SmartRefreshLayout)
    SmartRefreshLayout fragmentArticalSmartRefreshLayout;
    /**
     * Holds the ButterKnife binding so that onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    /**
     * The last article page requested. It is 1 after a refresh, is raised before each load-more,
     * and is lowered again when that request fails.
     */
    private int pageIndex = 1;

    /**
     * Always returns the same instance, so pageIndex carries over every time this fragment is
     * reused.
     */
    public static FragmentArticle getInstance() {


        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE the first time SingletonInstance is accessed, which
     * is the first getInstance call. Class initialization makes sure that creation happens only
     * once.
     */
    private static class SingletonInstance {
        private static final FragmentArticle INSTANCE = new FragmentArticle();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_artical;
    }

    @Override
    protected void initView() {
        // A new adapter and layout manager are built each time initView runs. The adapter is then
        // passed to the refresh setup, so both listeners redraw that same adapter.
        FragmengHomeBottomRVAdapter fragmengHomeBottomRVAdapter = new FragmengHomeBottomRVAdapter(mContext);
        RecyclerViewNoBugLinearLayoutManager recyclerViewNoBugLinearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(mContext);
        fragmentArticalRecyclerView.setLayoutManager(recyclerViewNoBugLinearLayoutManager);
        fragmentArticalRecyclerView.setAdapter(fragmengHomeBottomRVAdapter);
        fragmengHomeBottomRVAdapter.notifyDataSetChanged();
        setSmartRefrenshLayout(fragmengHomeBottomRVAdapter);
    }

    @Override
    protected void initData() {
        // Uses the bundled images_suanming mipmap when the stored mingLiImage value is an empty
        // string, and otherwise loads the stored string as the image. The preference is read
        // twice: once for the test and once for the value.
        UtilsGlide.getInstance().setImage(mContext, String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiImage", "")).equals("") ? R.mipmap.images_suanming : String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiImage", "")), fragmentArticalIamge, "");
        fragmentArticalIamge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target is read from mingLiType at tap time, with "92" passed as the default,
                // and that value leads to ActivityRegister. The cases match the push-message
                // adapter's table, and a code not listed does nothing.
                switch (String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiType", "92"))) {
                    case "1":
                        mContext.startActivity(new Intent(mContext, ActivityHuangDao.class));
                        break;
                    case "2":
                        mContext.startActivity(new Intent(mContext, ActivityJieMeng.class));
                        break;
                    case "3":
                        // Cases 3 to 6 each add an empty "orgin" extra.
                        Intent intent = new Intent(mContext, ActivityJingPi.class);
                        intent.putExtra("orgin", "");
                        mContext.startActivity(intent);
                        break;
                    case "4":
                        Intent intent1 = new Intent(mContext, ActivityHeHun.class);
                        intent1.putExtra("orgin", "");
                        mContext.startActivity(intent1);
                        break;
                    case "5":
                        Intent intent2 = new Intent(mContext, ActivityYunShi.class);
                        intent2.putExtra("orgin", "");
                        mContext.startActivity(intent2);
                        break;
                    case "6":
                        Intent intent3 = new Intent(mContext, ActivityQiMing.class);
                        intent3.putExtra("orgin", "");
                        mContext.startActivity(intent3);
                        break;
                    case "7":
                        mContext.startActivity(new Intent(mContext, ActivityMasterWeChat.class));
                        break;
                    case "8":
                        // Opens the details activity with a fixed title and the stored mingLiLink
                        // as its url.
                        Intent intent4 = new Intent(mContext, ActivityWenZhangDetails.class);
                        intent4.putExtra("title", "限时活动");
                        intent4.putExtra("url", String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")));
                        mContext.startActivity(intent4);
                        break;
                    case "90":
                        // A link longer than 15 characters is appended to the first URI, and
                        // anything shorter goes to the chat URI. For example, a 9-digit value
                        // takes the second branch.
                        if (String.valueOf(UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")).length() > 15) {

                            try {
                                Intent intentQQ = new Intent();
                                intentQQ.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "")));
                                // A failed start in this branch is caught and dropped with no
                                // output.
                                mContext.startActivity(intentQQ);
                            } catch (Exception e) {
                            }
                        } else {
                            try {
                                String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + UtilsSharedPreferences.getParam(mContext, "mingLiLink", "");//uin是发送过去的qq号码
                                // A failed start in this branch is only printed.
                                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached after either branch, whether the launch above worked or not, so
                        // this case also opens ActivityRegister.
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                    case "91":
                        mContext.startActivity(new Intent(mContext, ActivityWeChat.class));
                        break;
                    case "92":
                        mContext.startActivity(new Intent(mContext, ActivityRegister.class));
                        break;
                }

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class builds the view first. Binding has to follow it, because ButterKnife
        // needs the inflated view to fill the @BindView fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the fields bound in onCreateView. Each new view gets a fresh binding there.
        unbinder.unbind();
    }

    private void setSmartRefrenshLayout(FragmengHomeBottomRVAdapter fragmengHomeBottomRVAdapter) {

        // Sets a classic header for pull-to-refresh and a ball-pulse footer that scales while more
        // items load.
        fragmentArticalSmartRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        fragmentArticalSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(mContext).setSpinnerStyle(SpinnerStyle.Scale));
        fragmentArticalSmartRefreshLayout.setEnableRefresh(true);
        fragmentArticalSmartRefreshLayout.setEnableLoadMore(true);

        // A refresh resets paging to 1 and fetches page "1" through UtilsNet rather than
        // getHomeWenZhang, passing in the same adapter to redraw.
        fragmentArticalSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                UtilsNet.getInstance(mContext).getHomeWenZhang("1", refreshlayout, fragmengHomeBottomRVAdapter);
            }
        });

        fragmentArticalSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The counter is raised before the request is sent and lowered again if it fails.
                // Starting from 1, the first load-more requests page "2" and the next one "3".
                pageIndex++;
                getHomeWenZhang(String.valueOf(pageIndex), refreshlayout, fragmengHomeBottomRVAdapter);
            }
        });


    }

    /**
     * Fetches one article page on an IO thread and handles the result on the main thread, so the
     * shared list and the adapter are only changed on the UI thread. data is the page number as
     * text. Every path ends the load-more spinner, and every failure path gives back the page
     * number taken in onLoadMore.
     */
    public void getHomeWenZhang(String data, final RefreshLayout refreshLayout, final FragmengHomeBottomRVAdapter fragmengHomeBottomRVAdapter) {
        RetrofitTool.getAppInstance().getArtcle(data).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<EntiyArtcle>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(EntiyArtcle entiyArtcle) {

                // Only success code 1 counts. In that case the new items are appended after the
                // ones already held, never replacing them, and the adapter redraws the whole list.
                if (entiyArtcle.getSuccess() == 1) {
                    MainApplication.getInstance().getEntiyArtcle().addAll(entiyArtcle.getData().getItems());
                    fragmengHomeBottomRVAdapter.notifyDataSetChanged();
                    refreshLayout.finishLoadMore();
                } else {

                    // Any other code shows a short toast before the spinner stops.
                    UtilsToast.getInstance().showToast(mContext, "获取失败", Toast.LENGTH_SHORT, 0);
                    refreshLayout.finishLoadMore();
                    // 失败的页下次加载更多时重新请求
                    pageIndex--;
                }
            }

            @Override
            public void onError(Throwable e) {
                // A request error stops the spinner with no message and gives back the page
                // number, just as a failed response does.
                refreshLayout.finishLoadMore();
                pageIndex--;
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opens an analytics page record under a fixed name. onPause closes it with the same name,
        // so the two strings must stay equal.
        MobclickAgent.onPageStart("Fragment-直连大师");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Fragment-直连大师");
    }

}
