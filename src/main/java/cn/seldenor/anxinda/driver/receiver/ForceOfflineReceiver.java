/*
 * Handles a forced logout. It marks the user as logged out in shared preferences, opens the login
 * screen in a new task, and then finishes the activities tracked by ActivityStack.
 */
package cn.seldenor.anxinda.driver.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;
import cn.seldenor.ezcx.thirdlibrary.router.Router;

public class ForceOfflineReceiver extends BroadcastReceiver {
    public ForceOfflineReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPrefsUtils.putSharedValue(context.getApplicationContext(), "isLogin", false);
        Intent intent1 = (Intent) Router.resolve(context, "activity://app.NewloginAty");
        // A receiver's context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent1);
        ActivityStack.finishAllExcept();
    }
}
