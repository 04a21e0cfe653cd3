/*
 * Holds the keep-alive broadcast action and builds an Intent with only that action set, with no
 * extras or target component.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import android.content.Intent;

/**
 * 保活相关广播
 */
public class KeepLivingBroadcasts {
    public static final String ACTION_KEEP_LIVING = "cn.seldenor.anxinda.driverkeep_living";

    public static Intent createIntent() {
        return new Intent(ACTION_KEEP_LIVING);
    }
}
