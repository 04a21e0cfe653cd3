/*
 * Decimal arithmetic on float and double values through BigDecimal.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 距离与金额的精确运算(BigDecimal)
 */
public class DistanceUtils {

    /**
     * a / b,保留两位小数
     */
    public static String divide(float a, float b) {
        // Going through Float.toString keeps the printed decimal, so 1235 / 1000 gives 1.235,
        // which rounds half up to "1.24". A b of 0 throws ArithmeticException.
        return new BigDecimal(Float.toString(a)).divide(new BigDecimal(Float.toString(b)), 2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 米转公里
     */
    public static String formatKilometers(float meters, float unit) {
        return divide(meters, unit);
    }

    public static float add(float a, float b) {
        // Example: 0.1f + 0.2f sums as 0.3 before converting back to a float.
        return new BigDecimal(Float.toString(a)).add(new BigDecimal(Float.toString(b))).floatValue();
    }

    public static String subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).toPlainString();
    }
}
