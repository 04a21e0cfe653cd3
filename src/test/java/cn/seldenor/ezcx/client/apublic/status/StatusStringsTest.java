/*
 * Checks that StatusStrings.getStatus returns the string resource labelled with a code's number
 * and null for codes that have no label.
 */
package cn.seldenor.ezcx.client.apublic.status;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.ezcx.client.apublic.R;

@RunWith(RobolectricTestRunner.class)
public class StatusStringsTest {

    /** A status code shows the label of the same number; codes with no label give null. */
    @Test
    public void labelsStatusCodes() {
        Context app = RuntimeEnvironment.getApplication();
        // The label for -1 is the resource named statuscons_fu1.
        assertEquals(app.getString(R.string.statuscons_fu1), StatusStrings.getStatus(-1));
        assertEquals(app.getString(R.string.statuscons_16), StatusStrings.getStatus(16));
        assertEquals(app.getString(R.string.statuscons_123), StatusStrings.getStatus(123));
        assertEquals(app.getString(R.string.statuscons_255), StatusStrings.getStatus(255));
        // 0 and 117 have no label and return null, not an empty string.
        assertNull(StatusStrings.getStatus(0));
        assertNull(StatusStrings.getStatus(117));
    }
}
