/*
 * Keeps a single instance that init installs as the default uncaught-exception handler. When a
 * thread dies, it writes the exception's stack trace and then that of each cause into one string.
 * It sends that string to Logger.log and to crash.log in the log directory, then passes the
 * exception to the handler that was the default before init.
 */
package cn.seldenor.anxinda.driver.crash;

import android.content.Context;

import cn.seldenor.ezcx.client.apublic.utils.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误日志.
 */

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler INSTANCE = new CrashHandler();

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread t, Throwable ex) {
        // A null throwable returns without logging or delegating.
        if (ex == null) {
            return;
        }

        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        ex.printStackTrace(writer);
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(writer);
            cause = cause.getCause();
        }

        Logger.log(stringWriter.toString());
        Logger.writeToLogDir("crash.log", stringWriter.toString(), true);

        writer.close();

        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, ex);
        }
    }

    public void init(Context context) {
        // The previous default handler is kept so uncaught exceptions are passed on to it after
        // being logged here.
        Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping this step when init runs again stops the handler from storing itself and
        // calling itself forever.
        if (defaultUncaughtExceptionHandler != this) {
            mDefaultHandler = defaultUncaughtExceptionHandler;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
        Context applicationContext = context.getApplicationContext();

    }
}
