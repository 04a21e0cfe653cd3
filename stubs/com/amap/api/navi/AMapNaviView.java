// Stand-in for the Amap navigation SDK: a plain View that draws the current route fitted to its size.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNaviView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMapNaviViewListener listener;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * The listener is only stored and never called, whereas the real view reports its button
     * presses through it.
     */
    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        this.listener = listener;
    }

    /**
     * Draws only the route, fitted to the view, with no base map, car position or guidance panels,
     * unlike the real AMapNaviView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        AMapNavi navi = AMapNavi.current();
        AMapNaviPath path = navi == null ? null : navi.getNaviPath();
        if (path == null) return;
        List<NaviLatLng> coords = path.getCoordList();
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (NaviLatLng c : coords) {
            minLat = Math.min(minLat, c.getLatitude());
            maxLat = Math.max(maxLat, c.getLatitude());
            minLng = Math.min(minLng, c.getLongitude());
            maxLng = Math.max(maxLng, c.getLongitude());
        }
        float margin = 40;
        double scale = Math.min((getWidth() - 2 * margin) / Math.max(maxLng - minLng, 1e-6),
                (getHeight() - 2 * margin) / Math.max(maxLat - minLat, 1e-6));
        paint.setColor(Color.rgb(0, 160, 80));
        paint.setStrokeWidth(12);
        for (int i = 1; i < coords.size(); i++) {
            NaviLatLng a = coords.get(i - 1);
            NaviLatLng b = coords.get(i);
            canvas.drawLine((float) (margin + (a.getLongitude() - minLng) * scale), (float) (getHeight() - margin - (a.getLatitude() - minLat) * scale),
                    (float) (margin + (b.getLongitude() - minLng) * scale), (float) (getHeight() - margin - (b.getLatitude() - minLat) * scale), paint);
        }
    }
}
