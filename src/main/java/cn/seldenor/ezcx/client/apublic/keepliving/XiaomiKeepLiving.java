/*
 * Passes keep-alive requests to shared singletons. start and startWithFlags forward straight to
 * KeepLivingManager, and isXiaomi tests the device manufacturer. handleState takes one of three
 * paths: a relaunch, an early return, or a KeepAliveStarter launch.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Describle ： 小米
 */
public class XiaomiKeepLiving implements KeepLiving {

    @Override
    public void start(Context context) {
        KeepLivingManager.getInstance().start(context);
    }

    @Override
    public boolean isXiaomi(Context context) {
        String manufacturer = DeviceUtils.getManufacturer(context);
        // find() matches a case-insensitive substring, so a manufacturer of "Xiaomi" or "XIAOMI
        // Inc" returns true. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("xiaomi", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(manufacturer);
        return matcher.find();
    }

    @Override
    public void startWithFlags(Context context, boolean startOrderService, boolean startOrderReceiver) {
        KeepLivingManager.getInstance().startWithFlags(context, startOrderService, startOrderReceiver);
    }

    @Override
    public void handleState(Context context, int state,  boolean startOrderService, boolean startOrderReceiver) {
        // state 4 with only the service flag set: relaunch instead of handling the state
        if (startOrderService && state == 4 && !startOrderReceiver){
            KeepLivingManager.getInstance().relaunch(context);

            return;
        }

        // A false result from the manager ends the call here, so KeepAliveStarter launches only
        // after the manager accepts the state.
        if (!KeepLivingManager.getInstance().handleState(context, state, startOrderService, startOrderReceiver)) {

            return;
        }

        KeepAliveStarter.getInstance().launch(context);
    }


}
