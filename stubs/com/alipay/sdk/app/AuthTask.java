// Stand-in for the Alipay SDK: a sign-in stand-in whose authV2 authorises the account at once and answers with the result map.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AuthTask {
    /** One Alipay account per process: the same user id is answered for every authorisation. */
    private static final String USER_ID = "2088" + String.format("%012d", Math.abs(new Random().nextLong()) % 1000000000000L);

    public AuthTask(Activity activity) {
    }

    /**
     * Answers as a granted authorisation: resultStatus "9000", and a result string of
     * key=value pairs joined by '&' (success, result_code "200", auth_code, user_id).
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Ignores authInfo in this stub; the Alipay SDK has the user confirm the sign-in in
        // Alipay.
        String authCode = UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=" + authCode + "&user_id=" + USER_ID);
        result.put("memo", "");
        return result;
    }
}
