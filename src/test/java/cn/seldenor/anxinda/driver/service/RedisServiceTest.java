/*
 * Checks that RedisService, once created, takes OkhttpBean messages from the default EventBus and
 * writes the "config" preference from each message's encrypt_state, and that it stops doing so
 * after destroy. The main looper is idled after each post so that any delivery on the main thread
 * has run before the preference is read.
 */
package cn.seldenor.anxinda.driver.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import cn.seldenor.ezcx.client.apublic.model.entity.OkhttpBean;
import cn.seldenor.ezcx.client.apublic.utils.SharedPrefsUtils;

@RunWith(RobolectricTestRunner.class)
public class RedisServiceTest {

    /** A socket message with status 0 switches the request encryption as its encrypt_state says, while the service runs. */
    @Test
    public void socketConfigSwitchesEncryptionWhileRunning() {
        // create() runs only onCreate, so the service is neither started nor bound while it
        // receives the messages.
        ServiceController<RedisService> service = Robolectric.buildService(RedisService.class).create();
        EventBus.getDefault().post(new OkhttpBean("{\"status\":0,\"data\":{\"encrypt_state\":\"1\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The default passed to getValue is the opposite of the expected value, so the assert
        // fails if nothing was written.
        assertEquals(true, SharedPrefsUtils.getValue(RuntimeEnvironment.getApplication(), "config", false));
        EventBus.getDefault().post(new OkhttpBean("{\"status\":0,\"data\":{\"encrypt_state\":\"0\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, SharedPrefsUtils.getValue(RuntimeEnvironment.getApplication(), "config", true));

        // After destroy, a message with "1" must leave the stored false in place, which shows the
        // service stopped receiving when it was destroyed.
        service.destroy();
        EventBus.getDefault().post(new OkhttpBean("{\"status\":0,\"data\":{\"encrypt_state\":\"1\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, SharedPrefsUtils.getValue(RuntimeEnvironment.getApplication(), "config", true));
    }
}
