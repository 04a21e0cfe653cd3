// Stand-in for Umeng share: its log helper, handing on to android.util.Log.
package com.umeng.socialize.utils;

public final class Log {
    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
