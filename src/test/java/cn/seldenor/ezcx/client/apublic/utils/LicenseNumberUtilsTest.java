/*
 * Checks that licence numbers pass or fail by the ID number rule. A correct 18-character number
 * passes, the same number with a different last character fails, and a short number with a letter
 * prefix fails.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A driving licence number is its holder's ID number. */
public class LicenseNumberUtilsTest {

    @Test
    public void licenceNumberFollowsTheIdNumberRule() {
        assertTrue(LicenseNumberUtils.isValidLicenseNumber("440305199002032219"));
        assertFalse(LicenseNumberUtils.isValidLicenseNumber("440305199002032210"));
        assertFalse(LicenseNumberUtils.isValidLicenseNumber("B1234567"));
    }
}
