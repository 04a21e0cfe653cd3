/*
 * Builds two 256-entry tables at class load that give the uppercase hex digit for a byte value's
 * high and low four bits. It also offers isEqual overloads, which compare objects with equals and
 * primitives with ==.
 */
package app.codec;

/**
 * Hex codec utilities.
 */
public final class HexUtils
{
    private static final byte[] digits =
        {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final byte[] hiDigitBytes;
    private static final byte[] lowDigitBytes;

    static
    {
        hiDigitBytes = new byte[256];
        lowDigitBytes = new byte[256];

        for (int b = 0; b < 256; b++)
        {
            // For b = 0xAB, b >>> 4 is 10 giving 'A' and b & 15 is 11 giving 'B'.
            hiDigitBytes[b] = digits[b >>> 4];
            lowDigitBytes[b] = digits[b & 15];
        }
    }

    
    public static boolean isEqual(final Object a, final Object b)
    {
        return a.equals(b);
    }

   
    public static boolean isEqual(final byte a, final byte b)
    {
        return a == b;
    }

   
    public static boolean isEqual(final int a, final int b)
    {
        return a == b;
    }

   
    public static boolean isEqual(final long a, final long b)
    {
        return a == b;
    }

}
