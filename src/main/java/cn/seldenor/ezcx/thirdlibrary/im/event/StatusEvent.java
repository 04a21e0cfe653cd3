/*
 * Lazily created singleton Observable for account status; getInstance is synchronized, so threads
 * calling it together share one instance, and init adds no listener of its own.
 */
package cn.seldenor.ezcx.thirdlibrary.im.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 账号状态事件（被踢下线、签名过期）。
 */
public class StatusEvent extends Observable {

    private static StatusEvent instance;

    private StatusEvent() {
    }

    public static synchronized StatusEvent getInstance() {
        if (instance == null) {
            instance = new StatusEvent();
        }
        return instance;
    }

    /**
     * 账号状态由调用方设置的 TIMUserStatusListener 处理，配置原样返回。
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
