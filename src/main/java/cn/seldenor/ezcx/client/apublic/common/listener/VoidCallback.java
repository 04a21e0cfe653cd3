/*
 * Callback with one method that takes no arguments and returns nothing.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

/**
 * desc : 无参数、无返回值回调
 */
public interface VoidCallback {
    void onAction();
}
