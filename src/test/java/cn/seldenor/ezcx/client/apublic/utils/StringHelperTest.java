package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;

public class StringHelperTest {

    /** Money and count formatting rounds to 0 or 2 decimals. */
    @Test
    public void formatsNumbers() {
        // 12.6 is rounded, not truncated, giving 13.
        assertEquals("13", StringHelper.formatInteger(12.6));
        // 12.346 rounds to 12.35; a whole number still shows ".00".
        assertEquals("12.35", StringHelper.formatTwoDecimals(12.346));
        assertEquals("3.00", StringHelper.formatTwoDecimals(3));
    }

    /** The password rule wants a mix: not only lower case, upper case, digits or punctuation. */
    @Test
    public void checksPasswordsAndEmails() {
        assertTrue(StringHelper.isMixedCharacters("abc12345"));
        assertTrue(StringHelper.isMixedCharacters("Abcdefgh"));
        assertFalse(StringHelper.isMixedCharacters("abcdefgh"));
        assertFalse(StringHelper.isMixedCharacters("12345678"));
        // Punctuation alone is a single kind too, so it fails.
        assertFalse(StringHelper.isMixedCharacters("!!!???"));
        // An empty string has no mix, so false.
        assertFalse(StringHelper.isMixedCharacters(""));
        assertTrue(StringHelper.isValidEmail("li_1@mail.example.cn"));
        // A domain with no dot fails.
        assertFalse(StringHelper.isValidEmail("li@mail"));
        assertTrue(StringHelper.isBlank("  "));
    }

    /** A stream is read whole, each line ending in a line break. */
    @Test
    public void readsStream() {
        // The last line also gets a line break, though the input has none.
        assertEquals("a\nb\n", StringHelper.readStreamToString(new ByteArrayInputStream("a\nb".getBytes())));
    }
}
