package app.codec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class HexUtilsTest {

    /** isEqual compares by value; a null first argument throws, a null second one is unequal. */
    @Test
    public void isEqualComparesByValue() {
        assertTrue(HexUtils.isEqual(new String("7A"), "7A"));
        assertFalse(HexUtils.isEqual("7A", null));
        // 0xA7 cast to byte is 167 − 256 = −89, so both arguments are the same byte written two
        // ways.
        assertTrue(HexUtils.isEqual((byte) 0xA7, (byte) -89));
        assertFalse(HexUtils.isEqual(1L << 40, 0L));
        try {
            HexUtils.isEqual(null, "7A");
            throw new AssertionError("no NullPointerException");
        } catch (NullPointerException expected) {
        }
    }
}
