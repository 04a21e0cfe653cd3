package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The ID number rule: 18 characters, a real past birth date, the check character. */
public class IdCardUtilsTest {

    @Test
    public void acceptsNumbersWithTheRightCheckCharacter() {
        // Seven digits cover 18 characters from these cases: right check, right date, right shape.
        assertTrue(IdCardUtils.isValid("440106198506123510"));
        assertTrue(IdCardUtils.isValid("11010519491231002X"));
        // A lowercase x passes as the check character just like X.
        assertTrue(IdCardUtils.isValid("11010519491231002x"));
    }

    @Test
    public void refusesWrongCheckCharacterDateOrShape() {
        assertFalse(IdCardUtils.isValid("440106198506123511"));
        // Right check characters, but 30 February and a birth date to come.
        assertFalse(IdCardUtils.isValid("440106198502303514"));
        // A birth year of 2099 lies in the future.
        assertFalse(IdCardUtils.isValid("440106209901013515"));
        // 17 and 19 characters are both refused.
        assertFalse(IdCardUtils.isValid("44010619850612351"));
        assertFalse(IdCardUtils.isValid("4401061985061235100"));
        // A leading 0 is refused.
        assertFalse(IdCardUtils.isValid("040106198506123516"));
        // Only a digit or X may end the number.
        assertFalse(IdCardUtils.isValid("44010619850612351A"));
        assertFalse(IdCardUtils.isValid(""));
        // null is refused without an exception.
        assertFalse(IdCardUtils.isValid(null));
    }
}
