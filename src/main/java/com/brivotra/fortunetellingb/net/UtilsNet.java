/*
 * Wraps the app's server calls. Each method gets a RetrofitTool proxy, runs the request on the
 * RxJava io scheduler and handles the answer on the Android main thread. Results go to lists and
 * objects held by MainApplication, which passed-in adapters then redraw, or to
 * UtilsSharedPreferences keys that other screens read later. Each handler acts on an answer only
 * when getSuccess() is 1. Most ignore network errors; the rest stop a refresh spinner or show a
 * toast. getInstance must run before any request, since it stores the Context used for those
 * writes and toasts.
 */
package com.brivotra.fortunetellingb.net;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.brivotra.fortunetellingb.MainApplication;
import com.brivotra.fortunetellingb.fragment.adapter.AdapterOrder;
import com.brivotra.fortunetellingb.fragment.adapter.FragmengHomeBottomRVAdapter;
import com.brivotra.fortunetellingb.fragment.adapter.PushMessageAdapter;
import com.brivotra.fortunetellingb.fragment.adapter.new_adapter.AdapterHomeList;
import com.brivotra.fortunetellingb.net.entiy.EntiyArtcle;
import com.brivotra.fortunetellingb.net.entiy.EntiyBanner;
import com.brivotra.fortunetellingb.net.entiy.EntiyDeviceInfo;
import com.brivotra.fortunetellingb.net.entiy.EntiyHomeList;
import com.brivotra.fortunetellingb.net.entiy.EntiyMingLiImage;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyPopup;
import com.brivotra.fortunetellingb.net.entiy.EntiyPrice;
import com.brivotra.fortunetellingb.net.entiy.EntiyPush;
import com.brivotra.fortunetellingb.net.entiy.EntiySys;
import com.brivotra.fortunetellingb.net.entiy.EntiyUserInfo;
import com.brivotra.fortunetellingb.net.entiy.EntiyXBannerInfo;
import com.brivotra.fortunetellingb.net.entiy.RequestDeviceInfo;
import com.brivotra.fortunetellingb.utils.UtilsSharedPreferences;
import com.brivotra.fortunetellingb.utils.UtilsToast;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UtilsNet { //封装网络请求方法。
    /**
     * Static and overwritten by every getInstance call, so all requests, including ones still in
     * flight, write and toast with the last Context passed in.
     */
    private static Context mContext;

    /**
     * Always returns the one shared object; the context argument only replaces mContext.
     */
    public static UtilsNet getInstance(Context context){
        mContext = context;
        return SingletonInstance.INSTANCE;
    }
    private static class SingletonInstance{
        private static final UtilsNet INSTANCE = new UtilsNet();
    }
    /**
     * Page greater than 1 appends to the shared order list, and anything else replaces it. The
     * adapter is refreshed in both cases. A network error shows the same message as a failed
     * answer.
     */
    public void getLifeData(final int Page, final AdapterOrder orderAdapter){ //获取订单数据
        // The stored userID, defaulting to an empty string, becomes the authorization header; Page
        // is sent as given with a fixed page size of 99.
        RetrofitTool.getAppUserIDInstance(String.valueOf(UtilsSharedPreferences.getParam(mContext,"userID",""))).getOrder(Page,99)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<EntiyOrder>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(EntiyOrder result) {
                        if (result.getSuccess()==1){
                            if (Page > 1){ //上拉加载更多数据
                                // Nothing checks for duplicates, so loading the same page twice
                                // appends its items twice. notifyDataSetChanged only redraws, so
                                // the adapter must read its rows from MainApplication's life list
                                // for new items to appear.
                                MainApplication.getInstance().addLifeDatas(result.getData().getItems());
                                orderAdapter.notifyDataSetChanged();
                            }else {  //下拉刷新
                                MainApplication.getInstance().setLifeDatas(result.getData().getItems());
                                orderAdapter.notifyDataSetChanged();
                            }
                        }else {
                            UtilsToast.getInstance().showToast(mContext,"未获取到订单列表",Toast.LENGTH_SHORT,0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        UtilsToast.getInstance().showToast(mContext,"未获取到订单列表",Toast.LENGTH_SHORT,0);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getHomeWenZhang(String htype, final RefreshLayout mRefreshLayout, final FragmengHomeBottomRVAdapter adapter){//获取首页文章信息
        RetrofitTool.getAppInstance().getArtcle(htype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyArtcle>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyArtcle result) {
                        // The list is replaced only on success; any other answer keeps it.
                        if (result.getSuccess()==1){
                            // An empty item list on success clears the stored articles.
                            List<EntiyArtcle.DataBean.ItemsBean> list = result.getData().getItems();
                            // The list is cleared and refilled in place rather than swapped, so an
                            // adapter holding a reference to this same list sees the new items.
                            MainApplication.getInstance().getEntiyArtcle().clear();
                            MainApplication.getInstance().getEntiyArtcle().addAll(list);
                            // Callers may pass null for either, as for a background load.
                            if (adapter!=null){
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // Runs whatever the success flag was, so a failed answer still stops the
                        // spinner.
                        if (mRefreshLayout!=null){
                            mRefreshLayout.finishRefresh();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRefreshLayout!=null){
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    }

    /**
     * page is sent with the request; page 1 replaces the stored push list, later pages append to
     * it.
     */
    public void getPush(final int page, final PushMessageAdapter pushMessageAdapter){ //获取推送消息
        // No user ID is sent here; a failed answer or a network error is dropped and leaves the
        // stored push list as it was.
        RetrofitTool.getAppInstance().getPush(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyPush>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EntiyPush result) {
                        if (result.getSuccess()==1){
                            if (page > 1){ //上拉加载更多数据
                                // Append or replace depends only on page, so a repeated page 2
                                // adds its items a second time.
                                MainApplication.getInstance().addEntiyPush(result.getData().getItems());
                                pushMessageAdapter.notifyDataSetChanged();
                            }else {  //下拉刷新
                                MainApplication.getInstance().setEntiyPush(result.getData().getItems());
                                pushMessageAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getAD(){  //广告图片获取
        RetrofitTool.getAppInstance().getAD()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyPopup>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    // Of the returned items only the first is kept; its image, type and link
                    // overwrite the previous adImage, adType and adLink values together.
                    @Override
                    public void onNext(EntiyPopup result) {
                        // An empty item list stores nothing and keeps the previous ad.
                        if (result.getSuccess()==1 && result.getData().getItems().size() > 0){
                            // String.valueOf turns a null field into the text null rather than
                            // skipping the write.
                            UtilsSharedPreferences.setParam(mContext,"adImage",String.valueOf(result.getData().getItems().get(0).getImage()));
                            UtilsSharedPreferences.setParam(mContext,"adType",String.valueOf(result.getData().getItems().get(0).getType()));
                            UtilsSharedPreferences.setParam(mContext,"adLink",String.valueOf(result.getData().getItems().get(0).getLink()));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getSys(){  //获取系统配置信息，失败时重新请求
        RetrofitTool.getAppInstance().getSys()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiySys>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(EntiySys entiySys) {
                        // Each field that comes back null is stored as an empty string, so readers
                        // of these sys keys get an empty value, not null.
                        if (entiySys.getSuccess()==1){
                            UtilsSharedPreferences.setParam(mContext,"sysUa",entiySys.getData().getUa()==null?"":entiySys.getData().getUa());
                            UtilsSharedPreferences.setParam(mContext,"sysTwechat",entiySys.getData().getTwechat()==null?"":entiySys.getData().getTwechat());
                            UtilsSharedPreferences.setParam(mContext,"sysTqr",entiySys.getData().getTqr()==null?"":entiySys.getData().getTqr());
                            UtilsSharedPreferences.setParam(mContext,"sysTqrname",entiySys.getData().getTqrname()==null?"":entiySys.getData().getTqrname());
                            UtilsSharedPreferences.setParam(mContext,"sysTimg",entiySys.getData().getTimg()==null?"":entiySys.getData().getTimg());
                            UtilsSharedPreferences.setParam(mContext,"sysTimgname",entiySys.getData().getTimgname()==null?"":entiySys.getData().getTimgname());
                            UtilsSharedPreferences.setParam(mContext,"sysTdesc",entiySys.getData().getTdesc()==null?"":entiySys.getData().getTdesc());
                            UtilsSharedPreferences.setParam(mContext,"sysQlink",entiySys.getData().getQlink()==null?"":entiySys.getData().getQlink());
                            UtilsSharedPreferences.setParam(mContext,"sysQkey",entiySys.getData().getQkey()==null?"":entiySys.getData().getQkey());
                        }else {
                            // A failed answer repeats the whole request straight away, with no
                            // delay or limit, until the server reports success; a network error
                            // ends the chain because onError does nothing.
                            getSys();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The body is the RequestDeviceInfo bean serialised by Gson and posted as UTF-8 JSON, with
     * userID as the authorization header.
     */
    public void postDeviceInfo(final String jPushUID, final String userID){ //上传设备信息 jpush推送
        RequestDeviceInfo rdi = new RequestDeviceInfo();
        rdi.setPlatform("android");
        rdi.setRegid(jPushUID);
        rdi.setSource("八字合婚");
        Gson g = new Gson();
        String json = g.toJson(rdi);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitTool.getAppUserIDInstance(userID).postDeviceInfo(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyDeviceInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyDeviceInfo result) {
                        // All three retries are started inside this loop without waiting for each
                        // other, so all three are sent even when the first one succeeds; their
                        // answers change nothing here.
                        if (result.getSuccess() != 1) { //上传失败时再重复提交三次
                            for (int i = 0; i < 3; i++) {
                                // The body is rebuilt for each retry with the same platform, regid
                                // and source as the first post.
                                RequestDeviceInfo rdi = new RequestDeviceInfo();
                                rdi.setPlatform("android");
                                rdi.setRegid(jPushUID);
                                rdi.setSource("八字合婚");
                                Gson g = new Gson();
                                String json = g.toJson(rdi);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                RetrofitTool.getAppUserIDInstance(userID).postDeviceInfo(body)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                                            .subscribe(new Observer<EntiyDeviceInfo>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {
                                                }

                                                @Override
                                                public void onNext(EntiyDeviceInfo result) {
                                                    if (result.getSuccess() == 1) {
                                                        return;
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                }

                                                @Override
                                                public void onComplete() {//和Exception互斥
                                                }
                                            });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    }

    public void getMingLiImage() { //获取命理页面中的头图
        RetrofitTool.getAppInstance().getMingLiImage()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyMingLiImage>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyMingLiImage result) {
                        // Only the first item is stored; an empty list or failed answer keeps the
                        // previous mingLi values. Image and link are stored as returned, while the
                        // type is turned into a string.
                        if (result.getSuccess() == 1 && result.getData().getItems().size() > 0) {
                            UtilsSharedPreferences.setParam(mContext,"mingLiImage",result.getData().getItems().get(0).getImage());
                            UtilsSharedPreferences.setParam(mContext,"mingLiLink",result.getData().getItems().get(0).getLink());
                            UtilsSharedPreferences.setParam(mContext,"mingLiType",String.valueOf(result.getData().getItems().get(0).getType()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    };

    /**
     * Fetches the profile for the given ID and, on success, saves the ID the server returns under
     * userID, which getLifeData later sends as authorization.
     */
    public void updataUserInfo(String userID) {//更新用户ID
        RetrofitTool.getAppUserIDInstance(userID).getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyUserInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyUserInfo result) {
                        if (result.getSuccess() == 1) {
                            UtilsSharedPreferences.setParam(mContext,"userID",result.getData().getId());
                            // isVip and nickName are rewritten together with userID, so all three
                            // stay from the same answer.
                            UtilsSharedPreferences.setParam(mContext,"isVip",String.valueOf(result.getData().isIsVip()));
                            UtilsSharedPreferences.setParam(mContext,"nickName",result.getData().getNickName());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    };

    public void getBanner(){
        RetrofitTool.getAppInstance().getBanner() //获取服务端广告页banner信息
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyBanner>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyBanner entiyBanner) {
                        // A new list is built each time and stored only on success, so a failed
                        // answer leaves the previous banners in MainApplication.
                        List<EntiyXBannerInfo> list = new ArrayList<>();
                        if (entiyBanner.getSuccess()==1){
                            for (int i=0;i<entiyBanner.getData().size();i++){
                                // The same getType() value fills both integer arguments of
                                // EntiyXBannerInfo; image and link are passed through unchanged.
                                list.add(new EntiyXBannerInfo(entiyBanner.getData().get(i).getImage(),Integer.valueOf(entiyBanner.getData().get(i).getType()),Integer.valueOf(entiyBanner.getData().get(i).getType()),entiyBanner.getData().get(i).getLink()));
                            }
                            // The list is swapped in whole, so an empty data array on success
                            // leaves no banners.
                            MainApplication.getInstance().setBannerLists(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    }

    public void getPrice(String priceKey) {
        RetrofitTool.getAppInstance().getPrice(priceKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyPrice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyPrice result) {
                        if (result.getSuccess() == 1) {
                            // The whole response object is stored, not only its data part.
                            MainApplication.getInstance().setEntiyPrice(result);
                        } else {
                            // The "" + prefix turns a null server message into the text null in
                            // the toast.
                            UtilsToast.getInstance().showToast(mContext, "" + result.getMessage(), Toast.LENGTH_SHORT, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    }

    /**
     * Stores the home list in MainApplication. Like getHomeWenZhang, it stops the refresh spinner
     * on any answer and on network error.
     */
    public void getHome(String htype, final RefreshLayout mRefreshLayout, final AdapterHomeList adapterHomeList){//获取首页信息
        // Replaces the home list in MainApplication on success; the spinner and adapter handling
        // differ between the success and failure paths below.
        RetrofitTool.getAppInstance().getHomeList(htype)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//将结果切换到主线程
                .subscribe(new Observer<EntiyHomeList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(EntiyHomeList entiyHomeList) {
                        if (entiyHomeList.getSuccess()==1){
                            List<EntiyHomeList.DataBean.ItemsBean> list = entiyHomeList.getData().getItems();
                            MainApplication.getInstance().getHomeLists().clear();
                            MainApplication.getInstance().getHomeLists().addAll(list);
                            // After a successful answer, the spinner stops and the adapter redraws
                            // only when both are non-null; with just a RefreshLayout the list
                            // updates but finishRefresh is not called here.
                            if (mRefreshLayout!=null && adapterHomeList!=null){
                                mRefreshLayout.finishRefresh();
                                adapterHomeList.notifyDataSetChanged();
                            }
                        }
                        // Repeats the clear-and-refill above with the same items, so the list ends
                        // the same; its else branch is where a failed answer stops the spinner.
                        if (entiyHomeList.getSuccess() == 1) {
                            List<EntiyHomeList.DataBean.ItemsBean> list = entiyHomeList.getData().getItems();
                            MainApplication.getInstance().getHomeLists().clear();
                            MainApplication.getInstance().getHomeLists().addAll(list);
                        } else if (mRefreshLayout!=null) {
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error stops the spinner but leaves the stored home list
                        // untouched.
                        if (mRefreshLayout!=null){
                            mRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onComplete() {//和Exception互斥
                    }
                });
    }



}
