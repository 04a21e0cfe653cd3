package cn.seldenor.ezcx.client.apublic.base;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口管理基类: 首次调用 getService() 时按 getServiceClass() 创建 Retrofit 服务
 */
public abstract class BaseApiClient<S, C> {

    private S service;

    /**
     * 服务器地址, 所有接口(含百度 AIP)都由此拼接; 系统属性 api.base.url, 默认本机
     */
    public static String getBaseUrl() {
        return System.getProperty("api.base.url", "http://127.0.0.1:8080/");
    }

    protected abstract Class<S> getServiceClass();

    protected synchronized S getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(getBaseUrl())
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(getServiceClass());
        }
        return service;
    }
}
