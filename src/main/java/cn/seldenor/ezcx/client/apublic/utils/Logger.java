/*
 * Logs messages to logcat, prefixed with the file, line and method of the code that called Logger,
 * and writes exception traces to files in a directory on external storage. All output is governed
 * by the isOut switch.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Logger {
    /**
     * Global switch checked by log, logWithCaller, writeStream and logException.
     */
    private static boolean isOut = true;
    private static String defaultTag = "hcb";
    /**
     * Computed once when the class loads, from the external storage root.
     */
    final static String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "anxinda_log";

    public static void logEmpty() {

        Logger.log("");
    }

    private static String tag(String _d) {
        if (!TextUtils.isEmpty(_d)) {
            return _d;
        }
        return defaultTag;
    }

    public static boolean ensureDirectory(String _dir) {

        if (TextUtils.isEmpty(_dir)) {
            return false;
        }

        File f = new File(_dir);
        // mkdirs returns false when the directory already exists, so isDirectory makes an existing
        // directory count as success.
        boolean b = f.mkdirs();
        boolean b1 = f.isDirectory();


        return  b || b1;
    }

    public static void log(String str) {
        if (!isOut) {
            return;
        }


        logWithCaller(null, str);
    }

    // 查找调用Logger的那一层堆栈
    private static StackTraceElement easst() {

        // Frames run from the innermost call outward, so Logger's own frames come just before its
        // caller's frame.
        final StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        boolean wantNext = false;

        // Returns the first non-Logger frame after a Logger frame; for getStackTrace, easst,
        // logWithCaller, log, then Foo.bar, it returns Foo.bar.
        for (StackTraceElement st : sts) {

            String className = st.getClassName();

            boolean isLogCls = className.equals(Logger.class.getName());

            if (wantNext && !isLogCls) {

                return st;
            }

            wantNext = isLogCls;
        }


        return null;
    }

    public static void logWithCaller(String _d, String str) {

        if (!isOut) {
            return;
        }

        String d = tag(_d);

        StackTraceElement st = easst();

        // Example output prefix: "(Foo.java:42)bar::message".
        String msg = "(" + st.getFileName() + ":" + st.getLineNumber() + ")" + st.getMethodName() + "::" + str;


        Log.e(d, msg);

    }

    public static boolean writeToLogDir(final String name, final String log, final boolean isAppend) {

        // The text is converted to bytes with the platform's default charset.
        boolean b = Logger.writeStream(dir, name, new ByteArrayInputStream(log.getBytes()), isAppend);

        return b;
    }

    public static boolean writeStream(String _dir, String name, InputStream stream, final boolean isAppend) {

        if (!isOut) {
            return false;
        }

        final boolean b = ensureDirectory(_dir);

        if (!b) {
            return false;
        }

        try {
            // isAppend chooses between adding to the file and replacing its contents.
            FileOutputStream out = new FileOutputStream(new File(_dir, name), isAppend);

            byte[] buffer = new byte[1024];

            // Copies through a 1024-byte buffer until read returns -1.
            for (int len = -1; (len = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, len);
            }

            stream.close();
            out.close();

            return true;
        } catch (FileNotFoundException e) {

            e.printStackTrace();

        } catch (IOException e) {

            e.printStackTrace();
        }
        return false;
    }

    public static boolean logException(String name, Throwable exception) {
        if (!isOut) {
            return false;
        }

        StringBuffer sb = new StringBuffer();
        StringWriter stackTrace = new StringWriter();
        PrintWriter pw = new PrintWriter(stackTrace);

        exception.printStackTrace(pw);
        // Each cause's trace is also printed, after the outer exception's trace.
        for (Throwable t = exception.getCause(); t != null; t = t.getCause()) {
            t.printStackTrace(pw);
        }

        pw.flush();
        pw.close();
        String errorMessage = stackTrace.toString();
        // A blank line, then a header with the current time, then the traces.
        String log = sb.append("\n\nException:" + formatTime(System.currentTimeMillis(), null) + "\n").append(errorMessage).toString();

        if (isOut) {
            logWithCaller("REDIS_", log);
        }

        // Always appends, so repeated exceptions collect in the one named file.
        return writeToLogDir(name, log, true);
    }


    public static String formatTime(long start, String _f) {
        // Default pattern, used when _f is null or empty.
        String f = "yyyy-MM-dd HH:mm:ss";

        if (!TextUtils.isEmpty(_f)) {
            f = _f;
        }

        SimpleDateFormat sdf = null;
        try {
            sdf = new SimpleDateFormat(f, Locale.CHINA);
            sdf.applyPattern(f);
        } catch (Throwable e) {

        }

        // Returned when the pattern is rejected and no formatter could be built.
        String format = "NULL";

        if (null != sdf) {
            format = sdf.format(start);
        }

        return format;
    }

}
