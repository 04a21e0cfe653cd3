// Stand-in for the Amap search SDK: the nearby service, keeping each user's latest uploaded position in memory.
package com.amap.api.services.nearby;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NearbySearch {
    private static NearbySearch instance;
    private final Map<String, UploadInfo> positions = new HashMap<>();

    private NearbySearch() {
    }

    public static synchronized NearbySearch getInstance(Context context) {
        if (instance == null) {
            instance = new NearbySearch();
        }
        return instance;
    }

    public synchronized void uploadNearbyInfoAsyn(UploadInfo info) {
        positions.put(info.getUserID(), info);
    }

    public synchronized UploadInfo getUploaded(String userID) {
        return positions.get(userID);
    }
}
