// Stand-in for the Amap navigation SDK: the navigation callbacks plus the engine's inner ones.
package com.amap.api.navi;

import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviPath;
import com.autonavi.ae.guide.model.NaviCongestionInfo;

public interface MyNaviListener extends AMapNaviListener {
    void onGpsSignalWeak(boolean weak);

    void onInnerNaviInfoUpdate(InnerNaviInfo info);

    void onInnerNaviInfoUpdate(InnerNaviInfo[] infos);

    void onStopNavi();

    void onSelectRouteId(int routeId);

    void updateBackupPath(NaviPath[] paths);

    void onDeletePath(long[] pathIds);

    void onSelectMainPathStatus(long pathId);

    void onChangeNaviPath(int pathId);

    void onSuggestChangePath(long newPathId, long oldPathId, int reason);

    void onUpdateTmcStatus(NaviCongestionInfo info);

    void carProjectionChange(AmapCarLocation location);
}
