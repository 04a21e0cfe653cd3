// Stand-in for the Amap navigation SDK: progress on the route (what remains, and the current step and link).
package com.amap.api.navi.model;

public class NaviInfo {
    private final int pathRetainDistance;
    private final int pathRetainTime;
    private final int curStep;
    private final int curLink;

    public NaviInfo(int pathRetainDistance, int pathRetainTime, int curStep, int curLink) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
        this.curStep = curStep;
        this.curLink = curLink;
    }

    /** Metres left. */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /** Seconds left. */
    public int getPathRetainTime() {
        return pathRetainTime;
    }

    public int getCurStep() {
        return curStep;
    }

    public int getCurLink() {
        return curLink;
    }
}
