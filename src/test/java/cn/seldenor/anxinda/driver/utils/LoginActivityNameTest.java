/*
 * Checks that the class name held in LoginActivityName.loginActivityName resolves, through the
 * manifest, to NewloginAty.
 */
package cn.seldenor.anxinda.driver.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityNameTest {

    /** The name alone starts the login screen: it resolves to the phone-entry activity the manifest declares. */
    @Test
    public void nameResolvesToLoginScreen() {
        Context app = RuntimeEnvironment.getApplication();
        // resolveActivity gives null when no declared activity matches, so a wrong name fails the
        // test.
        ResolveInfo info = app.getPackageManager().resolveActivity(
                new Intent().setClassName(app, LoginActivityName.loginActivityName), 0);
        assertEquals("cn.seldenor.anxinda.driver.ui.activity.NewloginAty", info.activityInfo.name);
    }
}
