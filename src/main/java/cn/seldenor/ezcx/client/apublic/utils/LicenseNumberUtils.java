/*
 * Passes the number unchanged to IdCardUtils.isValid and returns its answer.
 */
package cn.seldenor.ezcx.client.apublic.utils;

/**
 * 驾驶证号码校验:驾驶证号码即持证人的身份证号码
 */
public class LicenseNumberUtils {

    public static boolean isValidLicenseNumber(String licenseNumber) {
        return IdCardUtils.isValid(licenseNumber);
    }
}
