/*
 * Checks the mobile number rule on its edges: 11-digit numbers beginning 138 and 189 pass, while
 * second digits 2 and 9, ten and twelve digits, and null fail.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberValidatorTest {

    /** Eleven digits starting 13..18 pass; other prefixes, lengths and empty input fail. */
    @Test
    public void acceptsMainlandMobileNumbers() {
        assertTrue(PhoneNumberValidator.isValidPhone("13800000001"));
        assertTrue(PhoneNumberValidator.isValidPhone("18912345678"));
        // Numbers starting 12 and 19 sit just outside the accepted second-digit range of 3 to 8.
        assertFalse(PhoneNumberValidator.isValidPhone("12800000001"));
        assertFalse(PhoneNumberValidator.isValidPhone("19800000001"));
        assertFalse(PhoneNumberValidator.isValidPhone("1380000000"));
        assertFalse(PhoneNumberValidator.isValidPhone("138000000012"));
        assertFalse(PhoneNumberValidator.isValidPhone(null));
    }
}
