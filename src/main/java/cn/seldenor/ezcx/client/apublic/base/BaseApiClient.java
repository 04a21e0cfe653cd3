/*
 * Lazily builds a Retrofit service for getServiceClass() and caches it together with the base URL
 * it was built from. The service uses a fresh OkHttpClient, Gson conversion and RxJava call
 * adapters. getService is synchronized and rebuilds the service whenever getBaseUrl() no longer
 * equals that cached URL.
 */
package cn.seldenor.ezcx.client.apublic.base;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口管理基类: 按 getServiceClass() 创建 Retrofit 服务, 服务器地址改变时重建
 */
public abstract class BaseApiClient<S, C> {

    private S service;
    private String serviceBaseUrl;

    /**
     * 服务器地址, 所有接口(含百度 AIP)都由此拼接; 系统属性 api.base.url, 默认本机
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }

    protected abstract Class<S> getServiceClass();

    protected synchronized S getService() {
        // getBaseUrl() rereads the system property on every call, so setting api.base.url at
        // runtime swaps the service on the next request.
        if (service == null || !getBaseUrl().equals(serviceBaseUrl)) {
            serviceBaseUrl = getBaseUrl();
            service = new Retrofit.Builder()
                    .baseUrl(serviceBaseUrl)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(getServiceClass());
        }
        return service;
    }
}
