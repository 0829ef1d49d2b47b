/*
 * Declares the HTTP endpoints as Retrofit methods, each returning an RxJava Observable that sends
 * its request when subscribed. The four base-URL constants are built from SERVER by string
 * concatenation. GET methods pass their parameters as query strings, POST methods send a
 * RequestBody built by the caller, and getOrderDetails fills the {id} segment of orders/{id}.
 * Retrofit leaves a query parameter passed as null out of the URL.
 */
package com.brivotra.fortunetellingb.net;

import com.brivotra.fortunetellingb.net.entiy.EntiyArtcle;
import com.brivotra.fortunetellingb.net.entiy.EntiyBanner;
import com.brivotra.fortunetellingb.net.entiy.EntiyBaZiMingPan;
import com.brivotra.fortunetellingb.net.entiy.EntiyDayYunShi;
import com.brivotra.fortunetellingb.net.entiy.EntiyDeviceInfo;
import com.brivotra.fortunetellingb.net.entiy.EntiyHeHunFenXi;
import com.brivotra.fortunetellingb.net.entiy.EntiyHeHunMingPan;
import com.brivotra.fortunetellingb.net.entiy.EntiyHomeList;
import com.brivotra.fortunetellingb.net.entiy.EntiyHuangDao;
import com.brivotra.fortunetellingb.net.entiy.EntiyJieMeng;
import com.brivotra.fortunetellingb.net.entiy.EntiyLogin;
import com.brivotra.fortunetellingb.net.entiy.EntiyMasterMobbile;
import com.brivotra.fortunetellingb.net.entiy.EntiyMingJu;
import com.brivotra.fortunetellingb.net.entiy.EntiyMingLiImage;
import com.brivotra.fortunetellingb.net.entiy.EntiyNewOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyOrderDetilas;
import com.brivotra.fortunetellingb.net.entiy.EntiyPopup;
import com.brivotra.fortunetellingb.net.entiy.EntiyPrice;
import com.brivotra.fortunetellingb.net.entiy.EntiyPush;
import com.brivotra.fortunetellingb.net.entiy.EntiyQiMingDetailsA;
import com.brivotra.fortunetellingb.net.entiy.EntiyRegister;
import com.brivotra.fortunetellingb.net.entiy.EntiyRegisterCode;
import com.brivotra.fortunetellingb.net.entiy.EntiySys;
import com.brivotra.fortunetellingb.net.entiy.EntiyUserInfo;
import com.brivotra.fortunetellingb.net.entiy.EntiyWeChatPayOrder;
import com.brivotra.fortunetellingb.net.entiy.EntiyWeekYunShi;
import com.brivotra.fortunetellingb.net.entiy.EntiyZhiFuBaoPayOrder;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service used by RetrofitTool. The base URLs read the system property
 * "fortunetellingb.server" (default http://127.0.0.1:18080/), so every request goes to this machine.
 * Paths are relative and resolve under the base URL of the getter that builds the service.
 */
public interface RetrofitInterface {

    /**
     * Read once, when the interface constants are first initialized, so the property must be set
     * before any of them is touched; later changes have no effect. The value needs a trailing
     * slash, because a value ending in ":8080" would produce ":8080app/".
     */
    String SERVER = System.getProperty("fortunetellingb.server", "http://127.0.0.1:18080/");

    //应用服务端
    String CHILDREN_DAY_BASE_URL = SERVER + "app/";
    //黄道日历接口
    String HongYin = SERVER + "huangdao/";
    //解梦接口
    String SHENJian = SERVER + "jiemeng/";
    /**
     * Built the same way as the other three: SERVER followed by other/.
     */
    String OtherAPI = SERVER + "other/";

    //订单列表
    @GET("orders")
    Observable<EntiyOrder> getOrder(@Query("page") int page, @Query("status") int status);

    //文章列表
    @GET("articles")
    Observable<EntiyArtcle> getArtcle(@Query("page") String page);

    //推送消息
    @GET("pushes")
    Observable<EntiyPush> getPush(@Query("page") int page);

    //弹窗广告
    @GET("popup")
    Observable<EntiyPopup> getAD();

    //系统配置
    @GET("sys")
    Observable<EntiySys> getSys();

    //推送设备注册
    @POST("device")
    Observable<EntiyDeviceInfo> postDeviceInfo(@Body RequestBody body);

    //命理页头图
    @GET("mingli/image")
    Observable<EntiyMingLiImage> getMingLiImage();

    //用户信息
    @GET("user")
    Observable<EntiyUserInfo> getUserInfo();

    //首页banner
    @GET("banners")
    Observable<EntiyBanner> getBanner();

    //价格
    @GET("price")
    Observable<EntiyPrice> getPrice(@Query("code") String code);

    //善策列表
    @GET("homelist")
    Observable<EntiyHomeList> getHomeList(@Query("page") String page);

    //首次启动自动注册
    @POST("register/normal")
    Observable<EntiyRegister> postNormalRegister(@Body RequestBody body);

    /**
     * A relative path, resolved against the base URL: with an app/ base this requests app/login. A
     * leading slash would resolve from the host root and drop app/.
     */
    @POST("login")
    Observable<EntiyLogin> postLogin(@Body RequestBody body);

    /**
     * Distinct from register/normal above; both post a RequestBody and return EntiyRegister, and
     * they differ only in path.
     */
    @POST("register")
    Observable<EntiyRegister> postRegister(@Body RequestBody body);

    //短信验证码
    @POST("register/code")
    Observable<EntiyRegisterCode> postRegisterCode(@Body RequestBody body);

    //订单详情
    @GET("orders/{id}")
    Observable<EntiyOrderDetilas> getOrderDetails(@Path("id") String id);

    //大师订单留手机号
    @POST("orders/mobile")
    Observable<EntiyMasterMobbile> postMobbile(@Body RequestBody body);

    /**
     * The body is sent unchanged with the media type it was built with; the result is an
     * EntiyZhiFuBaoPayOrder.
     */
    @POST("pay/alipay")
    Observable<EntiyZhiFuBaoPayOrder> postPayZhiFuBaoOrder(@Body RequestBody body);

    /**
     * Same request shape as pay/alipay, but with its own path and an EntiyWeChatPayOrder result.
     */
    @POST("pay/wechat")
    Observable<EntiyWeChatPayOrder> postPayWeChatOrder(@Body RequestBody body);

    //创建订单
    @POST("orders")
    Observable<EntiyNewOrder> postNewOrder(@Body RequestBody body);

    //起名
    @POST("qiming")
    Observable<EntiyQiMingDetailsA> postQiMingDetailsA(@Body RequestBody body);

    //八字命盘
    @POST("bazi/mingpan")
    Observable<EntiyBaZiMingPan> postBaZiMingPan(@Body RequestBody body);

    //合婚命盘
    @POST("hehun/mingpan")
    Observable<EntiyHeHunMingPan> postHeHunMingPan(@Body RequestBody body);

    //八字命局
    @POST("bazi/mingju")
    Observable<EntiyMingJu> postSuanMingBaZiMingJu(@Body RequestBody body);

    /**
     * The day and week fortunes are separate POST endpoints with separate result types, and the
     * caller builds each body.
     */
    @POST("yunshi/day")
    Observable<EntiyDayYunShi> postDayYunShi(@Body RequestBody body);

    /**
     * Retrofit creates a new request for each subscription, so subscribing twice to one returned
     * Observable sends two requests.
     */
    @POST("yunshi/week")
    Observable<EntiyWeekYunShi> postWeekYunShi(@Body RequestBody body);

    //合婚分析
    @GET("hehun/fenxi")
    Observable<EntiyHeHunFenXi> getHeHunFenXi(@Query("b") String mB, @Query("n") String mN, @Query("x") String mX,
                                              @Query("h") String mH, @Query("f") String mF,
                                              @Query("wmb") String wmB, @Query("wmn") String wmN, @Query("wmx") String wmX,
                                              @Query("wmh") String wmH, @Query("wmf") String wmF);

    //黄道日历（HongYin）
    @GET("calendar")
    Observable<EntiyHuangDao> getHuangDaoData(@Query("appkey") String appkey, @Query("sign") String sign,
                                              @Query("year") String year, @Query("month") String month,
                                              @Query("day") String day);

    //周公解梦（SHENJian）
    @GET("dream")
    Observable<EntiyJieMeng> getJieMeng(@Query("key") String key, @Query("q") String q);
}
