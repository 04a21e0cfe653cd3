/*
 * Checks a piece of user text against a remote spam service and returns whether it passed,
 * blocking the caller for up to 4 s. A background FutureTask fetches a token, builds an OkHttp
 * client whose interceptor appends that token to the URL, and posts the text as a form. The caller
 * parses the reply with JsonUtil.getJsonValue: it reads the "result" object, then its "spam" and
 * "labels" fields. On rejection it shows a toast chosen by label, which needs the static context
 * stored by init.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class ContentChecker {
    /**
     * Created eagerly at class load; init hands out this one instance.
     */
    private static ContentChecker instance=new ContentChecker();
    /**
     * Static and shared by every instance, since the constructor is public; the toasts in
     * checkContent read it, so init should run first.
     */
    private static Context appContext;

    public ContentChecker() {

    }

    /**
     * Stores the context for later toasts and returns the shared instance, not a new one.
     */
    public static ContentChecker init(Context context){
        appContext=context;
        return instance;
    }

    /**
     * This blocks the calling thread until the request finishes, for at most 4 s. It returns
     * true only when the service reports spam as "0"; network errors, a late reply, empty
     * replies and missing fields all return false.
     */
    public boolean checkContent(final String content){

        // Runs on the thread started below, so the network call never runs on the caller's thread.
        FutureTask<String> future = new FutureTask<String>(new Callable<String>() {
            @Override
            public String call() throws Exception {
                //调取接口
                okhttp3.OkHttpClient mOkhttpClient=new okhttp3.OkHttpClient();
                // The token is fetched once per check on the worker thread, and the interceptor
                // below captures it.
                final String token = BaiduTokenFetcher.fetchToken();
                okhttp3.OkHttpClient.Builder mClient =mOkhttpClient.newBuilder();
                //添加拦截器，请求前在URL上添加access_token参数
                mClient.addInterceptor(new okhttp3.Interceptor() {
                    @Override
                    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
                        okhttp3.Request request = chain.request();
                        // Rebuilds the URL with an extra access_token query parameter, so every
                        // request through the built client carries the token without the request
                        // code adding it.
                        okhttp3.HttpUrl newHeaders = request.url().newBuilder()
                                .addQueryParameter("access_token", token)
                                .build();
                        okhttp3.Request.Builder b2 = request.newBuilder();
                        b2.url(newHeaders);
                        return chain.proceed(b2.build());
                    }
                });


                //设置超时
                mClient.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                // These 60 s limits apply only to the worker thread; the caller stops waiting
                // after 4 s, so the request may keep running after the check has already returned
                // false.
                mClient.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                mClient.writeTimeout(60 * 1000, TimeUnit.MILLISECONDS);
                //该client会在请求过程中自动添加access_token
                okhttp3.OkHttpClient mAuthorizedClient = mClient.build();
                okhttp3.FormBody.Builder formBody = new okhttp3.FormBody.Builder();
                //指定command_no
                formBody.add("command_no", "500071");
                //设置要检测的content
                formBody.add("content", content);
                okhttp3.FormBody body=formBody.build();
                okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
                //设置请求接口地址
                builder.url(cn.seldenor.ezcx.client.apublic.base.BaseApiClient.getBaseUrl() + "rest/2.0/antispam/v1/spam");
                //设置请求头
                builder.header("Content-Type", "application/x-www-form-urlencoded");
                //设置请求body
                builder.post(body);
                //创建request
                okhttp3.Request request = builder.build();
                // Stays empty when execute or reading the body throws, so the caller then sees an
                // empty reply.
                String result="";
                try {
                    okhttp3.Response response = mAuthorizedClient.newCall(request).execute();
                    // Reads the whole response body into memory as one string.
                    result = response.body().string();
                    Log.e("---", result);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return result;
            }
        });

        // A new thread is started for every check.
        new Thread(future).start();
        // Stays empty on timeout, interruption or a failure inside the task.
        String resultjson="";
        try {
            // The caller's thread waits at most 4 s, below the 5 s after which Android reports the
            // app as not responding; a later reply is dropped and the check fails.
            resultjson = future.get(4, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // getJsonValue gives null for an empty reply and an empty string when "result" is absent;
        // TextUtils.isEmpty below treats both alike.
        String result = JsonUtil.getJsonValue(resultjson, "result");

        if (!TextUtils.isEmpty(result)) {
            // The nested object comes back as its JSON text, so it can be parsed again for its own
            // fields.
            String isSpam = JsonUtil.getJsonValue(result, "spam");
            if (!TextUtils.isEmpty(isSpam)) {
                // 接口返回0，检测通过；否则，检测不通过。
                if (isSpam.equals("0")) {
                    return true;
                } else {
                    // Labels are matched by substring in the order 1 to 5, so only the first
                    // matching category is shown. A missing or empty labels field shows no toast.
                    String labels = JsonUtil.getJsonValue(result, "labels");
                    // getJsonValue returns null if the text fails to parse, so null is turned into
                    // an empty string before the contains checks.
                    if (labels == null) {
                        labels = "";
                    }

                    // Example: labels "[2,4]" has no "1" but contains "2", so only the category-2
                    // toast is shown.
                    if (labels.contains("1")) {
                        Toast.makeText(appContext, "\u63d0\u4ea4\u5931\u8d25,\u6587\u672c\u5305\u542b\u66b4\u6050\u8fdd\u7981\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    } else if (labels.contains("2")) {
                        Toast.makeText(appContext, "\u63d0\u4ea4\u5931\u8d25,\u6587\u672c\u5305\u542b\u8272\u60c5\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    } else if (labels.contains("3")) {
                        Toast.makeText(appContext, "\u63d0\u4ea4\u5931\u8d25,\u6587\u672c\u5305\u542b\u653f\u6cbb\u654f\u611f\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    } else if (labels.contains("4")) {
                        Toast.makeText(appContext, "\u63d0\u4ea4\u5931\u8d25,\u6587\u672c\u5305\u542b\u6076\u610f\u63a8\u5e7f\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    } else if (labels.contains("5")) {
                        Toast.makeText(appContext, "\u63d0\u4ea4\u5931\u8d25,\u6587\u672c\u5305\u542b\u4f4e\u4fd7\u8fb1\u9a82\u5185\u5bb9", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            } else {
                Log.e("checkcontenterror", "spam\u4e3a\u7a7a");
            }
        } else {
            Log.e("checkcontenterror", "result\u4e3a\u7a7a,\u8bf7\u68c0\u67e5tooken\u6216app key");
        }


        // Reached when "result" or "spam" is missing or empty; an error has already been logged.
        return false;
    }

}
