/*
 * Reads the system locale list and applies either a chosen locale or the first system locale to
 * both the JVM default and one context's resources.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 应用语言切换
 */
public class LocaleUtils {

    /**
     * 系统的语言列表,第一个为系统当前语言
     */
    public static List<Locale> getLocales() {
        List<Locale> locales = new ArrayList<>();
        // Reads Resources.getSystem rather than an app context, so the list reflects the device
        // settings even after setLocale has changed the app's resources.
        LocaleList list = Resources.getSystem().getConfiguration().getLocales();
        for (int i = 0; i < list.size(); i++) {
            locales.add(list.get(i));
        }
        return locales;
    }

    /**
     * language 为 null 时跟随系统
     */
    public static void setLocale(Context context, String language, String country) {
        // For example, setLocale(ctx, "en", null) builds Locale("en", ""), while a null language
        // falls back to the first system locale.
        Locale locale = language == null ? getLocales().get(0) : new Locale(language, country == null ? "" : country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
