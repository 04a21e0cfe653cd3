package cn.seldenor.ezcx.client.apublic.download.apk;

import android.content.Context;

import cn.seldenor.ezcx.client.apublic.download.listener.ProgressListener;
import cn.seldenor.ezcx.client.apublic.download.progress.ProgressResponseBody;
import cn.seldenor.ezcx.client.apublic.utils.ApkInstaller;
import cn.seldenor.ezcx.client.apublic.utils.CacheDirUtils;

import d.b0;
import d.e_2;
import d.f_2;
import d.t;
import d.w;
import d.z;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApkDownloader {
    public static void download(final Context context,String url,final ProgressListener listener){
        //得到自定义ProgressBody的client
        w.b_2 clientBuilder =new w.b_2();
        clientBuilder.a(new t() {
            @Override
            public b0 a(t.a_2 chain) throws IOException {
                b0 originalResponse = chain.a(chain.request());
                b0.a_2 builder = originalResponse.h();
                builder.a(new ProgressResponseBody(originalResponse.a(), listener));
                return builder.a();
            }
        });

        w client = clientBuilder.a();


        z.a_2 requestBuilder = new z.a_2();
        requestBuilder.b(url);
        client.a(requestBuilder.a()).a(new f_2() {
            @Override
            public void a(e_2 call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void a(e_2 call, b0 response) throws IOException {
                InputStream is = response.a().a();
                String path = CacheDirUtils.getCacheDirPath();
                File file  = new File(path, "master.apk");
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
                fos.flush();
                fos.close();
                is.close();

                //开始安装
                ApkInstaller.install(context, file);

            }
        });
    }
}
