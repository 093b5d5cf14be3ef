/*
 * Holds one OkHttpClient with 15-second connect, read and write timeouts and builds Retrofit
 * service proxies on top of it. getInstance lazily creates the single manager under the class
 * lock. createService then builds a new Retrofit around the shared client on each call, with Gson
 * conversion and RxJava2 call adaptation.
 */
package com.fensazo.mobile.http;

import com.fensazo.mobile.common.config.AppConst;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理类：生成 http/api 下各 Service 的实现
 */
public class RetroManager {

    /**
     * Seconds, applied to each of the three timeouts.
     */
    private static final int TIMEOUT = 15;

    private static RetroManager instance;

    private final OkHttpClient client;

    private RetroManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized RetroManager getInstance() {
        // Because the method is synchronized, two threads cannot each create their own manager.
        if (instance == null) {
            instance = new RetroManager();
        }
        return instance;
    }

    /**
     * 接口路径不以 "/" 开头，拼在服务器地址之后，例如 "tourist/tempTicket" 请求 POST /tourist/tempTicket。
     * 服务器地址在每次创建时读取，所以设置项改变后新建的 Service 即使用新地址。
     */
    public <T> T createService(Class<T> service) {
        // Each call builds a fresh Retrofit, so services created earlier keep the base URL they
        // were built with.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConst.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }
}
