/*
 * On any broadcast, calls ActivityStack.finishAllExcept with no arguments; the intent's action and
 * extras are ignored.
 */
package cn.seldenor.anxinda.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;

public class MainReceiver extends BroadcastReceiver {
    public MainReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ActivityStack.finishAllExcept();
    }
}
