/*
 * Callback interface declaring a single void, no-argument method.
 */
package cn.seldenor.ezcx.client.apublic.common.listener;

/**
 * desc : 页面运行中内存吃紧时的回调（Activity 自带同名方法，可直接实现本接口）
 */
public interface OnLowMemoryListener {
    void onLowMemory();
}
