/*
 * Saves and reads values in private SharedPreferences files, by default the one named
 * anxinda_master. Objects are stored with Java serialization as Base64 text and read back by
 * reversing those steps. Other values are written with the editor method that matches their
 * runtime type and read with the getter that matches the type of the default. Every write ends in
 * ApplyCompat.applyEditor, which uses apply when reflection finds it and commit otherwise. The
 * short-named methods near the end forward to these.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SharedPrefsUtils {

    /**
     * Writes into the default store that every method here without a store name uses.
     */
    public static void putSerializable(Context context, String key, Object obj) {
        putSerializableToStore(context, "anxinda_master", key, obj);
    }

    public static void putSerializableToStore(Context context, String storeName, String key, Object obj) {
        // Null also fails this check and throws IllegalArgumentException.
        if (obj instanceof Serializable) {
            try {
                //创建字节输出流
                ByteArrayOutputStream baos = new ByteArrayOutputStream();

                //创建字节对象输出流
                ObjectOutputStream oos = new ObjectOutputStream(baos);

                //然后通过writeObject方法将对象写入
                oos.writeObject(obj);

                //最后，用Base64.encode将字节数组转换为String
                String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

                // The Base64.DEFAULT text, line breaks included, is saved as an ordinary string
                // under key; getSerializable reverses the encoding and the serialization.
                SharedPreferences sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sp.edit();

                editor.putString(key, productBase64);

                ApplyCompat.applyEditor(editor);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException("the obj must implement Serializble");
        }

    }

    /**
     * 取出一个Serializable对象
     */
    public static Object getSerializable(Context context, String key) {
        return getSerializable(context, "anxinda_master", key);
    }

    /**
     * 取出一个Serializable对象
     */
    public static Object getSerializable(Context context, String storeName, String key) {
        Object product = null;
        try {
            SharedPreferences sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
            String productBase64 = sp.getString(key, "");
            // A missing key comes back as the empty default and yields null, the same result as
            // any decoding or deserialization failure caught below.
            if (productBase64.equals("")) {
                return null;
            }
            //读取字节
            byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.NO_PADDING);
            //封装到字节流
            ByteArrayInputStream bais = new ByteArrayInputStream(base64);
            //再次封装
            ObjectInputStream bis = new ObjectInputStream(bais);
            //读取对象
            product = bis.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return product;
    }

    /**
     * Put the base data type
     */
    public static void putValue(Context context, String key, Object object) {
        putValue(context, "anxinda_master", key, object);
    }

    /**
     * Put the base data type
     */
    public static void putValue(Context context, String storeName, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The editor method follows the value's runtime class, so the same type must be used as
        // the default when reading.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as a Double, is stored as its toString() text and must be read
            // back with a String default. A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        ApplyCompat.applyEditor(editor);
    }

    /**
     * Get the base data type
     */
    public static Object getValue(Context context, String key, Object defaultObject) {
        return getValueFromStore(context, "anxinda_master", key, defaultObject);
    }

    public static Object getValueFromStore(Context context, String storeName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(storeName, Context.MODE_PRIVATE);

        // The getter follows the default's type. Reading a key saved as an Integer with a String
        // default makes SharedPreferences throw ClassCastException. A null default, or a type not
        // listed, returns null without reading.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    // Names the callers use for the methods above
    public static Object get(Context context, String key, Object defaultObject) {
        return getValue(context, key, defaultObject);
    }

    /**
     * Reads a Base64-serialized object, such as one written by putObject or putSerializable.
     */
    public static Object getSharedValue(Context context, String key) {
        return getSerializable(context, key);
    }

    public static void put(Context context, String key, Object object) {
        putValue(context, key, object);
    }

    /**
     * Stores by the value's type through putValue rather than by serialization.
     */
    public static void putSharedValue(Context context, String key, Object object) {
        putValue(context, key, object);
    }

    public static void putWithContext(Context context, String key, Object object, Context unused) {
        putValue(context, key, object);
    }

    public static void putObject(Context context, String key, Object obj) {
        putSerializable(context, key, obj);
    }

    public static void removeValue(Context context, String key) {
        // Always removes from the default store, never from a named one.
        SharedPreferences sp = context.getSharedPreferences("anxinda_master", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        ApplyCompat.applyEditor(editor);
    }

    private static class ApplyCompat {

        /**
         * Looked up once, when ApplyCompat is first used; null makes every save fall back to
         * commit.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * apply writes to disk in the background, while commit writes at once. commit runs only
         * when apply was not found or invoking it threw.
         */
        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }

    }
}
