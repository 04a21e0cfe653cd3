/*
 * Lazily created singleton Observable for profile changes; getInstance is synchronized, so
 * concurrent first calls all receive one shared instance.
 */
package cn.seldenor.ezcx.thirdlibrary.im.event;

import com.tencent.imsdk.TIMUserConfig;

import java.util.Observable;

/**
 * 资料变更事件。
 */
public class ProfileEvent extends Observable {

    private static ProfileEvent instance;

    private ProfileEvent() {
    }

    public static synchronized ProfileEvent getInstance() {
        if (instance == null) {
            instance = new ProfileEvent();
        }
        return instance;
    }

    /**
     * 资料事件不改变配置，原样返回。
     */
    public TIMUserConfig init(TIMUserConfig config) {
        return config;
    }
}
