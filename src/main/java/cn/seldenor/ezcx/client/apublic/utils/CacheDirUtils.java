/*
 * Resolves the app's cache directory, preferring external storage and falling back to internal
 * storage. It also provides helpers to empty a directory and to copy a stream into a file.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.seldenor.ezcx.client.apublic.base.BaseApplication;

/**
 * 应用缓存目录:图片、下载的安装包都放在这里
 */
public class CacheDirUtils {

    public static File getCacheDir() {
        File dir = BaseApplication.getAppContext().getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is unavailable.
        if (dir == null) {
            dir = BaseApplication.getAppContext().getCacheDir();
        }
        // The result is ignored, because the directory may already exist.
        dir.mkdirs();
        return dir;
    }

    public static String getCacheDirPath() {
        return getCacheDir().getAbsolutePath();
    }

    /**
     * 安装包下载目录,与 ApkDownloader 写入的目录相同
     */
    public static File getDownloadDir() {
        return getCacheDir();
    }

    /**
     * 拍照输出文件
     */
    public static File getCaptureFile(Context context) {
        // Fixed name in internal files, so each capture replaces the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static void clearDir(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory. dir itself is kept.
                clearDir(file);
            }
            file.delete();
        }
    }

    /**
     * 把流写入 dir/name,返回文件路径;失败返回 null
     */
    public static String writeStreamToDir(File dir, String name, InputStream in) {
        File file = new File(dir, name);
        // Both streams close on exit, including the stream the caller passed in.
        try (InputStream is = in; OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null to signal the failure to the caller.
            return null;
        }
    }

    public static String saveToFile(File dir, String name, InputStream in) {
        return writeStreamToDir(dir, name, in);
    }
}
