/*
 * Wraps Gson and org.json for turning maps into JSON, parsing JSON into objects and lists, and
 * reading one top-level field as a string.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    public static String toJson2(Map<?, ?> src) {

        try {
            // Any serialization error gives null rather than an exception.
            return new Gson().toJson(src);
        } catch (Exception e) {
            return null;
        }

    }

    @SuppressWarnings("hiding")
    public static <T> T fromJson2(String resp, Class<T> clazz) {


        Gson gson = new Gson();

        T t = null;

        try {
            // Parse errors are swallowed, so null means either bad JSON or a JSON null.
            t = gson.fromJson(resp, clazz);
        } catch (Exception e1) {
        }

        return t;
    }

    //解析json数组
    public static List<?> fromJsonList(String json, Type type) {
        Gson gson = new Gson();
        // Unlike fromJson2, parse errors propagate to the caller.
        List<?> list = gson.fromJson(json, type);
        return list;
    }

    /**
     * Returns null for empty input, an empty string when the query text appears nowhere, and null
     * when parsing fails or the key is missing; object values come back as their JSON text.
     */
    public static String getJsonValue(String jsonStr, String query) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }

        // Quick substring pre-check: if the name appears only inside a value, parsing still runs,
        // getString throws, and null is returned.
        if (!jsonStr.contains(query)) {
            return "";
        }

        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            value = jsonObject.getString(query);

        } catch (JSONException e) {
            e.printStackTrace();

        }
        return value;
    }

}
