/*
 * Process-wide singleton, built from the application context, that owns one SQLite database file
 * and one private preferences file. insertLocation writes a GDLocationLatLng row and sets the new
 * row id on the object, and queryLocations reads back one key's rows within a time window.
 * Distances are kept per terminal id, and start and end times per driver key, each under its own
 * prefix. clearAll empties the table and the distance entries but keeps the times.
 */
package cn.seldenor.ezcx.client.apublic.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import cn.seldenor.ezcx.client.apublic.greendao.entity.GDLocationLatLng;

/**
 * 行程本地存储:定位点存数据库(GDLocationLatLng),里程与起止时间存 SharedPreferences
 */
public class SpStore extends SQLiteOpenHelper {
    private static final String TABLE = "GDLocationLatLng";
    private static SpStore instance;
    private final SharedPreferences preferences;

    private SpStore(Context context) {
        super(context, "seldenor_trace.db", null, 1);
        preferences = context.getSharedPreferences("seldenor_trace", Context.MODE_PRIVATE);
    }

    public static synchronized SpStore getInstance(Context context) {
        if (instance == null) {
            // Storing the application context instead of the caller's keeps the singleton from
            // holding on to an Activity.
            instance = new SpStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // queryLocations reads columns by position, so this order is a contract: _id is 0 and
        // locationTime is 10.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uniqueKey TEXT, latitude REAL,"
                + " longitude REAL, cityCode TEXT, address TEXT, distance TEXT, duration TEXT, bearing REAL, speed REAL,"
                + " locationTime INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertLocation(GDLocationLatLng location) {
        ContentValues values = new ContentValues();
        values.put("uniqueKey", location.getUniqueKey());
        values.put("latitude", location.getLatitude());
        values.put("longitude", location.getLongitude());
        values.put("cityCode", location.getCityCode());
        values.put("address", location.getAddress());
        values.put("distance", location.getDistance());
        values.put("duration", location.getDuration());
        values.put("bearing", location.getBearing());
        values.put("speed", location.getSpeed());
        values.put("locationTime", location.getLocationTime());
        // insert returns the new _id, or -1 if the row could not be written, and that value
        // becomes the entity's id.
        location.setId(getWritableDatabase().insert(TABLE, null, values));
    }

    /**
     * terminalId 在 [startTime, endTime] 内的定位点,按时间先后
     */
    public List<GDLocationLatLng> queryLocations(String terminalId, long startTime, long endTime) {
        List<GDLocationLatLng> list = new ArrayList<>();
        // Both bounds are inclusive, and rows with equal locationTime fall back to insertion order
        // through _id.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "uniqueKey = ? AND locationTime >= ? AND locationTime <= ?",
                new String[]{terminalId, String.valueOf(startTime), String.valueOf(endTime)}, null, null, "locationTime, _id")) {
            while (c.moveToNext()) {
                // These are positional reads, so this argument order must match both the table
                // columns and the GDLocationLatLng constructor.
                list.add(new GDLocationLatLng(c.getLong(0), c.getString(1), c.getDouble(2), c.getDouble(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getString(7), c.getFloat(8), c.getFloat(9), c.getLong(10)));
            }
        }
        return list;
    }

    public void saveDistance(float distance, String terminalId) {
        // apply() writes to disk in the background, but a getDistance right after it already sees
        // the new value.
        preferences.edit().putFloat("distance_" + terminalId, distance).apply();
    }

    public float getDistance(String terminalId) {
        return preferences.getFloat("distance_" + terminalId, 0);
    }

    public void putStartTime(String driverKey, long time) {
        preferences.edit().putLong("start_" + driverKey, time).apply();
    }

    public long getStartTime(String driverKey) {
        return preferences.getLong("start_" + driverKey, 0);
    }

    public void putEndTime(String driverKey, long time) {
        preferences.edit().putLong("end_" + driverKey, time).apply();
    }

    public long getEndTime(String driverKey) {
        return preferences.getLong("end_" + driverKey, 0);
    }

    /**
     * 清空定位点与里程
     */
    public void clearAll() {
        getWritableDatabase().delete(TABLE, null, null);
        SharedPreferences.Editor editor = preferences.edit();
        // Removals are collected on one editor and applied once; keys with the start_ or end_
        // prefix are left alone.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith("distance_")) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
