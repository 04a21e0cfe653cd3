/*
 * Callback interface with one method taking no arguments and returning nothing.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

/**
 * desc : 系统内存不足时的回调
 */
public interface MemoryWarningListener {
    void onMemoryWarning();
}
