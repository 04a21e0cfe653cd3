/*
 * Accepts only an eleven-digit string that starts with 1 and has 3 to 8 as its second digit; null
 * or empty gives false.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.text.TextUtils;

public class PhoneNumberValidator {

    public static boolean isValidPhone(String phoneNumber) {
        boolean isValid = false;
        String expression = "^1[3-8][0-9]{9}$";
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.matches(expression)) {
            isValid = true;
        }
        return isValid;
    }
}
