// Stand-in for the Amap search SDK: finds the city named by the keyword (name, city code or adcode) in the POI data file.
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class DistrictSearch {
    private final Context context;
    private DistrictSearchQuery query;
    private OnDistrictSearchListener listener;

    public DistrictSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread (to the listener set by then): code 1000 with the matching city, or code 1900 with
     * an empty list when the data file has no such city.
     */
    public void searchDistrictAsyn() {
        final ArrayList<DistrictItem> found = new ArrayList<>();
        for (PoiItem poi : PoiData.all(context)) {
            if (PoiData.inCity(poi, query.getKeywords())) {
                found.add(new DistrictItem(poi.getCityName(), poi.getCityCode(), PoiData.cityAdcode(poi)));
                // Only the first matching city is kept; the Amap SDK can return several districts
                // for one keyword.
                break;
            }
        }
        final AMapException code = found.isEmpty()
                ? new AMapException(AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR, "no such district")
                : new AMapException(AMapException.CODE_AMAP_SUCCESS, "success");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDistrictSearched(new DistrictResult(code, found));
            }
        });
    }

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }
}
