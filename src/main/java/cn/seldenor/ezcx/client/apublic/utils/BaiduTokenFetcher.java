/*
 * Gets an OAuth access token with the client-credentials grant through a GET to the token endpoint
 * under BaseApiClient's base URL, then reads access_token from the JSON reply. fetchToken only
 * passes a fixed key pair to requestToken. requestToken returns null instead of throwing when
 * anything fails.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaiduTokenFetcher {

    public static String fetchToken() {
        return requestToken("YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    //发送 get 请求，获取Token
    public static String requestToken(String ak, String sk) {
        // The path is appended with no separator, so getBaseUrl must already end with a slash.
        String host = cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "oauth/2.0/token?";//地址
        String sBuffer = host + "grant_type=client_credentials" +
            "&client_id=" + ak +
            "&client_secret=" + sk;
        String result;
        try {
            URL url = new URL(sBuffer);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.connect();
            // 获取所有响应头字段
            Map<String, List<String>> map = connection.getHeaderFields();
            // 遍历所有的响应头字段
            for (String key : map.keySet()) {
                // HttpURLConnection lists the status line under a null key, so one printed entry
                // starts with "null--->".
                System.err.println(key + "--->" + map.get(key));
            }
            // 定义 BufferedReader输入流来读取URL的响应
            BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            result = "";
            String line;
            while ((line = in.readLine()) != null) {
                // Lines are joined without separators; the JSON parser does not need them.
                result += line;
            }
            JSONObject jsonObject = new JSONObject(result);
            // getString throws if access_token is absent. That case, a connection failure and an
            // HTTP error status (where getInputStream throws) all reach the catch, so the method
            // returns null.
            return jsonObject.getString("access_token");//获取并返回 Token
        } catch (Exception e) {
            System.err.printf("获取token失败！");
            e.printStackTrace(System.err);
        }
        return null;
    }
}
