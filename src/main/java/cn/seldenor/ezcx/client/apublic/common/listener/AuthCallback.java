/*
 * Callback interface that delivers a result as a map of string keys to string values.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

import java.util.Map;

/**
 * 返回键值对结果的回调
 */
public interface AuthCallback {
    void onMapResult(Map<String, String> result);
}
