/*
 * Sends POST requests through one shared OkHttpClient and hands each outcome back on the main
 * thread. post sends a form body and reads the reply as a token result. execute builds a JSON body
 * from DynamicParams and reads the reply through a ResponseParser. Both go through enqueue, which
 * runs the call asynchronously, and then deliver, which posts either onResult or onError to the
 * main looper. init must run before any request, because client is null until then.
 */
package cn.seldenor.ezcx.client.apublic.request;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import cn.seldenor.ezcx.client.apublic.model.entity.DynamicParams;
import cn.seldenor.ezcx.client.apublic.model.entity.LivenessVsIdcardResult;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 百度 AIP 接口请求 (token, 人脸核验); 结果在主线程回调
 */
public class HttpManager {

    /**
     * Eager singleton, so every caller shares one client and one handler.
     */
    private static final HttpManager instance = new HttpManager();
    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever OkHttp thread finished
     * the call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public static HttpManager getInstance() {
        return instance;
    }

    public void init() {
        client = new OkHttpClient();
    }

    /**
     * 表单 POST, 返回 access_token
     */
    public void post(ResultCallback<AccessTokenResult> callback, String url, String formBody) {
        enqueue(url, RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), formBody), null, callback);
    }

    /**
     * JSON POST, 图片 Base64 放在 fileKey 下
     */
    public void execute(String url, String fileKey, DynamicParams params, ResponseParser parser,
                        ResultCallback<LivenessVsIdcardResult> callback) {
        // Copies the params so that adding the image leaves the DynamicParams map unchanged. A
        // fileKey equal to an existing key replaces that entry in the copy.
        Map<String, String> body = new HashMap<>(params.getParams());
        body.put(fileKey, params.getBase64Img());
        enqueue(url, RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body)), parser, callback);
    }

    private void enqueue(String url, RequestBody body, final ResponseParser parser, final ResultCallback callback) {
        client.newCall(new Request.Builder().url(url).post(body).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures, such as no connection or a timeout, arrive here and are passed
                // on as onError.
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = response.body().string();
                try {
                    // 无 parser 时为 token 请求
                    deliver(callback, parser == null ? new Gson().fromJson(json, AccessTokenResult.class) : parser.parse(json), null);
                } catch (Exception e) {
                    // Any parse failure, including the JSONException that ResponseParser throws
                    // for a nonzero error_code, is delivered as onError.
                    deliver(callback, null, e);
                }
            }
        });
    }

    private void deliver(final ResultCallback callback, final Object result, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null exception selects onResult, even when the parsed result itself is null.
                if (e == null) {
                    callback.onResult(result);
                } else {
                    callback.onError(e);
                }
            }
        });
    }
}
