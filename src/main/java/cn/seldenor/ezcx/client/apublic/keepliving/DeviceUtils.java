/*
 * Static helpers that read device and network identifiers, format times and AMap locations as
 * text, and forward log text to Logger. The telephony getters return an empty string instead of
 * throwing when permission is missing. getIpAddress returns an empty string when no address
 * matches or interfaces cannot be listed.
 */
package cn.seldenor.ezcx.client.apublic.keepliving;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.amap.api.location.AMapLocation;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import cn.seldenor.ezcx.client.apublic.utils.ApkInstaller;
import cn.seldenor.ezcx.client.apublic.utils.Logger;

/**
 * 设备信息与日志文件
 */
@SuppressLint({"HardwareIds", "MissingPermission"})
public class DeviceUtils {

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getAppVersion(Context context) {
        return ApkInstaller.getVersionName(context);
    }

    public static String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /**
     * 无权限读取时为空串
     */
    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getImsi(Context context) {
        try {
            // Permission handling matches getImei; the subscriber id itself can also be null when
            // no SIM information is available.
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (SecurityException e) {
            return "";
        }
    }

    public static String getMacAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    /**
     * 第一个非回环的 IPv4 地址
     */
    public static String getIpAddress(Context context) {
        try {
            // Interfaces and their addresses are walked in enumeration order and the first match
            // wins, so with Wi-Fi and mobile data both up the result depends on that order.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            // On failure the stack trace is printed and the method falls through to the empty
            // string.
            e.printStackTrace();
        }
        return "";
    }

    public static String formatTime(long time, String pattern) {
        // A null pattern falls back to yyyy-MM-dd HH:mm:ss. A new formatter is built on each call
        // in the default locale and time zone, so calls from several threads never share one.
        return new SimpleDateFormat(pattern == null ? "yyyy-MM-dd HH:mm:ss" : pattern).format(new Date(time));
    }

    public static String formatLocation(AMapLocation location) {
        // Builds a multi-line label in which each field ends with a newline; the time uses the
        // default pattern.
        return "经度：" + location.getLongitude() + "\n纬度：" + location.getLatitude()
                + "\n精度：" + location.getAccuracy() + "\n类型：" + location.getLocationType()
                + "\n地址：" + location.getAddress() + "\n时间：" + formatTime(location.getTime(), null) + "\n";
    }

    /**
     * 追加或覆盖写入日志目录下的 fileName
     */
    public static void writeToFile(String text, String fileName, boolean append) {
        Logger.writeToLogDir(fileName, text, append);
    }

    public static void saveLog(String text, String fileName, boolean append) {
        // Same as writeToFile.
        writeToFile(text, fileName, append);
    }
}
