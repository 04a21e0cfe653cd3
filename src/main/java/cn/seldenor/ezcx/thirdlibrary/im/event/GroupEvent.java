/*
 * Lazily created singleton Observable; getInstance is synchronized, so threads that call it at the
 * same time all get the same instance.
 */
package cn.seldenor.ezcx.thirdlibrary.im.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 群组事件。
 */
public class GroupEvent extends Observable {

    private static GroupEvent instance;

    private GroupEvent() {
    }

    public static synchronized GroupEvent getInstance() {
        if (instance == null) {
            instance = new GroupEvent();
        }
        return instance;
    }

    /**
     * 群组事件不改变配置，原样返回。
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
