/*
 * Checks that ToastUtil keeps one Toast and reuses it. After showShort and then showLong, the
 * latest toast is still the first object, now carrying the second text and the long duration.
 * showResource shows the string for a resource id.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.seldenor.ezcx.client.apublic.R;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    /** One toast is reused: a second message replaces the first, with its own duration. */
    @Test
    public void secondMessageReplacesFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ToastUtil.showShort(activity, "first");
        Toast first = ShadowToast.getLatestToast();

        ToastUtil.showLong(activity, "second");

        // assertSame compares identity, so creating a new Toast for each call would fail here.
        assertSame(first, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, first.getDuration());
        ToastUtil.showResource(activity, R.string.statuscons_1);
        assertEquals(activity.getString(R.string.statuscons_1), ShadowToast.getTextOfLatestToast());
    }
}
