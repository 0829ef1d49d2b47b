/*
 * Builds Retrofit service proxies for an interface passed in. The base URL for each is read by
 * reflection from a public String field of that interface, and every proxy gets a Gson converter
 * and an RxJava2 call adapter. The static getters reach one lazily created instance through a
 * holder class, whose only state is the shared Gson. Every call builds a fresh Retrofit, so no
 * service is cached. Only the user-ID variant installs its own OkHttpClient, which stamps every
 * request with an authorization header.
 */
package com.brivotra.fortunetellingb.net;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTool {
    /**
     * Shared by every service built here, so Date fields in JSON bodies are parsed and written
     * with this one pattern.
     */
    private final Gson mGsonDateFormat = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd hh:mm:ss")
            .create();
    /**
     * Private, so the holder's INSTANCE is the only object and callers go through the static
     * getters.
     */
    private RetrofitTool() {}

    /**
     * Holder idiom: INSTANCE is created when this class is first touched, on the first static
     * getter call, and JVM class initialisation makes that happen once even across threads.
     */
    private static class SingletonRetrofit {
        private static final RetrofitTool INSTANCE = new RetrofitTool();
    }

    /**
     * Each call returns a new proxy bound to the given ID; a proxy made earlier keeps sending the
     * ID it was built with.
     */
    public static RetrofitInterface getAppUserIDInstance(final String userID){ //传输用户ID进行重新构造
        return SingletonRetrofit.INSTANCE.createAppUserIDService(RetrofitInterface.class,userID);
    }
    public static RetrofitInterface getAppInstance(){
        return SingletonRetrofit.INSTANCE.createAppService(RetrofitInterface.class);
    }

    /**
     * Same RetrofitInterface type as getAppInstance, but the base URL comes from the OtherAPI
     * field, so the same methods are sent to another base URL.
     */
    public static RetrofitInterface getOtherInstance(){
        return SingletonRetrofit.INSTANCE.createOtherService(RetrofitInterface.class);
    }

    public static RetrofitInterface getHongYinInstance() {  //红颜智能版。请求地址构建
        return SingletonRetrofit.INSTANCE.createHongYinService(RetrofitInterface.class);
    }

    public static RetrofitInterface getShenJianInstance() {  //神剑天下版。请求地址构建
        return SingletonRetrofit.INSTANCE.createShenJianService(RetrofitInterface.class);
    }

    /**
     * Any interface passed must declare a public String field CHILDREN_DAY_BASE_URL; the returned
     * proxy adds userID to every request it sends.
     */
    public <S> S createAppUserIDService(final Class<S> serviceClass,final String userID){ //请求配置，添加用户ID
        String baseUrl = "";
        try {
            // getField finds only public fields, inherited ones included; for a static field the
            // argument to get is ignored. If the lookup fails, the error is only printed, baseUrl
            // stays empty, and Retrofit's baseUrl then throws IllegalArgumentException because an
            // empty string is not an HTTP URL.
            Field field = serviceClass.getField("CHILDREN_DAY_BASE_URL");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
       OkHttpClient.Builder builder = new OkHttpClient.Builder();
       // Runs on every call made through this client; header() replaces any authorization value
       // already on the request instead of adding a second one, and the ID is sent verbatim with
       // no scheme prefix.
       builder.addInterceptor(new Interceptor() {
           @Override
           public Response intercept(Chain chain) throws IOException {
               Request original = chain.request();
               Request request = original.newBuilder()
                       .header("authorization", userID)
                       .method(original.method(), original.body())
                       .build();
               Response response = chain.proceed(request);
               return response;
           }
       });
       // A new client is built on every call; the other factories set no client and use the
       // default one Retrofit creates.
       OkHttpClient client = builder.build();
       Retrofit retrofit = new Retrofit.Builder()
                                       .baseUrl(baseUrl)
                                       .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//对json数据解析
                                       .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2接口回调适配器
                                       .client(client)//链接设置
                                       .build();
        // retrofit.create returns a dynamic proxy; with the RxJava2 adapter, nothing is sent until
        // a returned Observable is subscribed.
        return retrofit.create(serviceClass);
    }

    public <S> S createAppService(final Class<S> serviceClass){
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("CHILDREN_DAY_BASE_URL");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        // No client is set here, so requests from this proxy carry no authorization header.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//对json数据解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2接口回调适配器
                .build();
        return retrofit.create(serviceClass);
    }
    public <S> S createOtherService(final Class<S> serviceClass){
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("OtherAPI");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//对json数据解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2接口回调适配器
                .build();
        return retrofit.create(serviceClass);
    }
    public <S> S createHongYinService(final Class<S> serviceClass){ //访问红颜智能版接口
        String baseUrl = "";
        try {
            // getField is case-sensitive, so this name and SHENJian below must match the
            // interface's field exactly.
            Field field = serviceClass.getField("HongYin");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//对json数据解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2接口回调适配器
                .build();
        return retrofit.create(serviceClass);
    }

    public <S> S createShenJianService(final Class<S> serviceClass){ //访问神剑天下版接口
        String baseUrl = "";
        try {
            Field field = serviceClass.getField("SHENJian");
            baseUrl = (String) field.get(serviceClass);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.getMessage();
            e.printStackTrace();
        }
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(mGsonDateFormat))//对json数据解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//rxjava2接口回调适配器
                .build();
        return retrofit.create(serviceClass);
    }


}
