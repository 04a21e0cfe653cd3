// Stand-in for the Amap navigation SDK: the kinds of guidance startNavi takes.
package com.amap.api.navi.enums;

public class NaviType {
    /**
     * Only GPS is defined here; the SDK also has EMULATOR, for simulated guidance along the route.
     */
    public static final int GPS = 1;
}
