/*
 * Turns a JSON reply into a LivenessVsIdcardResult holding result.score, and throws JSONException
 * when the reply reports an error.
 */
package cn.seldenor.ezcx.client.apublic.request;

import org.json.JSONException;
import org.json.JSONObject;

import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;

/**
 * 解析百度人脸核验返回: result.score
 */
public class ResponseParser {

    public LivenessVsIdcardResult parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        // optInt yields 0 when error_code is absent, so a reply without that key counts as
        // success.
        if (root.optInt("error_code") != 0) {
            throw new JSONException(root.optString("error_msg"));
        }
        LivenessVsIdcardResult result = new LivenessVsIdcardResult();
        // Throws JSONException if result or score is missing.
        result.setScore(root.getJSONObject("result").getDouble("score"));
        return result;
    }
}
