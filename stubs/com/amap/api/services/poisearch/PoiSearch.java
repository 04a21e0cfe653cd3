// Stand-in for the Amap search SDK: searches the POI data file by keyword (name, address, city or district) and city.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers searches from the local POI data file rather than the Amap service, so results depend
 * only on that file's contents.
 */
public class PoiSearch {
    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread with code 1000 and the requested page (pageNum counts from 0). */
    public void searchPOIAsyn() {
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem poi : PoiData.all(context)) {
            boolean cityOk = !query.cityLimit || TextUtils.isEmpty(query.city) || PoiData.inCity(poi, query.city);
            // The query's category is never read, while the SDK also filters by POI type.
            if (cityOk && (poi.getTitle().contains(query.keyword) || poi.getSnippet().contains(query.keyword)
                    || poi.getCityName().contains(query.keyword) || poi.getAdName().contains(query.keyword))) {
                matches.add(poi);
            }
        }
        int from = Math.min(query.pageNum * query.pageSize, matches.size());
        int to = Math.min(from + query.pageSize, matches.size());
        final PoiResult result = new PoiResult(query, new ArrayList<>(matches.subList(from, to)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Always reports code 1000, and onPoiItemSearched is never called.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }
}
