/*
 * Downloads a file from a URL into the cache directory and hands it to ApkInstaller. An
 * interceptor replaces each response body with a ProgressResponseBody, so the copy loop in the
 * asynchronous callback feeds the caller's ProgressListener as bytes arrive. The copying, the
 * progress calls and the install all run on OkHttp's callback thread.
 */
package cn.seldenor.ezcx.client.apublic.download.apk;

import android.content.Context;

import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;
import cn.seldenor.ezcx.client.apublic.download.progress.ProgressResponseBody;
import cn.seldenor.ezcx.client.apublic.utils.ApkInstaller;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkDownloader {
    public static void download(final Context context,String url,final ProgressListener listener){
        //得到自定义ProgressBody的client
        OkHttpClient.Builder clientBuilder =new OkHttpClient.Builder();
        // Swapping the body before the Callback sees the response is what makes each read in
        // onResponse report progress.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                Response.Builder builder = originalResponse.newBuilder();
                builder.body(new ProgressResponseBody(originalResponse.body(), listener));
                return builder.build();
            }
        });

        // A new client is built for each download because the interceptor captures this call's
        // listener.
        OkHttpClient client = clientBuilder.build();


        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the body and returns, so nothing is written, installed
                // or reported.
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                InputStream is = response.body().byteStream();
                String path = CacheDirUtils.getCacheDirPath();
                File file  = new File(path, "master.apk");
                // Every download uses the name master.apk, so a file from an earlier run is
                // replaced.
                if(file.exists()){  //判断文件是否存在
                    file.delete();
                }
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buffer = new byte[2048];
                int len = 0;
                while ((len = is.read(buffer))!=-1){
                    fos.write(buffer,0,len);
                }
                // Flushing and closing before the install call means the installer sees the
                // complete file.
                fos.flush();
                fos.close();
                is.close();

                //开始安装
                ApkInstaller.install(context, file);

            }
        });
    }
}
