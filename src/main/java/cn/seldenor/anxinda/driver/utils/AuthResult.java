/*
 * Parses an authorization result map into four strings, any of which stays null when not found,
 * and all four do when the map is null. resultStatus is read straight from the map. result_code,
 * auth_code and user_id are picked out of the result string, which is split on ampersands.
 */
package cn.seldenor.anxinda.driver.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：resultStatus 以及 result 串（"k=v&k=v"）中的 result_code、auth_code、user_id。
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String authCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // Only the first = splits a pair, so auth_code=a=b gives the value a=b. Pairs with no =
        // are skipped, and a repeated key keeps its last value.
        for (String pair : result.split("&")) {
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Applied only when asked for, e.g. user_id="abc" becomes abc.
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    /**
     * 去掉值两端的引号或大括号
     */
    private String removeBrackets(String value) {
        // Strips at most one character from each end, and the two ends are checked separately, so
        // {"v"} becomes "v" and a value with only an opening quote loses just that quote.
        if (value.startsWith("\"") || value.startsWith("{")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"") || value.endsWith("}")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
