// Stand-in for the Amap 3D map SDK: the map's control switches, kept as plain values.
package com.amap.api.maps;

public final class UiSettings {
    private int logoBottomMargin;
    private boolean zoomControlsEnabled = true;
    private boolean tiltGesturesEnabled = true;

    /**
     * Only stored here; the Amap map moves its logo.
     */
    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }
}
