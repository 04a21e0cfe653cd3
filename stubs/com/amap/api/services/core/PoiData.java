// Stand-in for the Amap search SDK: reads the POI data file assets/amap_pois.json that the search and location stand-ins answer from.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class PoiData {
    private static List<PoiItem> pois;

    private PoiData() {
    }

    public static synchronized List<PoiItem> all(Context context) {
        if (pois == null) {
            List<PoiItem> list = new ArrayList<>();
            try (InputStream in = context.getAssets().open("amap_pois.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONArray array = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new PoiItem(o.getString("name"), o.getString("address"),
                            new LatLonPoint(o.getDouble("lat"), o.getDouble("lon")), o.getString("province"),
                            o.getString("city"), o.getString("citycode"), o.getString("district"), o.getString("adcode")));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("amap_pois.json unreadable", e);
            }
            pois = list;
        }
        return pois;
    }

    /** True when the POI lies in the city given by name ("深圳" or "深圳市"), city code or adcode. */
    public static boolean inCity(PoiItem poi, String city) {
        return poi.getCityName().startsWith(city) || city.startsWith(poi.getCityName())
                || city.equals(poi.getCityCode()) || city.equals(poi.getAdCode()) || city.equals(cityAdcode(poi));
    }

    /** The city-level adcode: the district adcode with its last two digits zeroed. */
    public static String cityAdcode(PoiItem poi) {
        return poi.getAdCode().substring(0, 4) + "00";
    }

    /** The POI nearest to the point, or null when none lies within maxMeters. */
    public static PoiItem nearest(Context context, double latitude, double longitude, double maxMeters) {
        PoiItem best = null;
        double bestMeters = maxMeters;
        for (PoiItem poi : all(context)) {
            double meters = distance(latitude, longitude, poi.getLatLonPoint().getLatitude(),
                    poi.getLatLonPoint().getLongitude());
            if (meters <= bestMeters) {
                best = poi;
                bestMeters = meters;
            }
        }
        return best;
    }

    /** Haversine distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dLat = p2 - p1;
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }
}
