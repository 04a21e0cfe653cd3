// Stand-in for the Amap navigation SDK: the listener of AMapNaviView. This plain view has no buttons of its own,
// so it calls nothing back.
package com.amap.api.navi;

public interface AMapNaviViewListener {
}
