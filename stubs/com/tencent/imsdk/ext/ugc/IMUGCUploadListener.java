// Stand-in for Tencent IM (imsdk): progress/result callback (the app reads its own profile through it).
package com.tencent.imsdk.ext.ugc;

public interface IMUGCUploadListener<T> {
    void onProgress(int percent, long done, long total);

    void onSuccess(T value);

    void onError(int code, String desc);
}
