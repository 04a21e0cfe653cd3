/*
 * Receives either a parsed result or the exception that stopped the request.
 */
package cn.seldenor.ezcx.client.apublic.request;

/**
 * HttpManager 请求结果回调 (主线程)
 */
public interface ResultCallback<T> {

    void onResult(T result);

    void onError(Exception e);
}
