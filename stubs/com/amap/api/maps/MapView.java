// Stand-in for the Amap 3D map SDK: a plain View that draws the map's lines and markers (Web Mercator around the camera).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final AMap map = new AMap(new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    });

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * The lifecycle calls do nothing in this stub, whereas the real MapView needs them to create,
     * pause, resume and release its map rendering.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Screen position of a point: world pixels at 256 * 2^zoom, relative to the camera target at the centre. */
    private PointF toScreen(LatLng latLng, CameraPosition camera) {
        double scale = 256 * Math.pow(2, camera.zoom);
        double x = worldX(latLng, scale) - worldX(camera.target, scale);
        double y = worldY(latLng, scale) - worldY(camera.target, scale);
        double rad = Math.toRadians(-camera.bearing);
        return new PointF((float) (getWidth() / 2.0 + x * Math.cos(rad) - y * Math.sin(rad)),
                (float) (getHeight() / 2.0 + x * Math.sin(rad) + y * Math.cos(rad)));
    }

    private static double worldX(LatLng latLng, double scale) {
        return (latLng.longitude + 180) / 360 * scale;
    }

    private static double worldY(LatLng latLng, double scale) {
        double sin = Math.sin(Math.toRadians(latLng.latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale;
    }

    /**
     * Draws only a plain background, lines and markers, with no map tiles and with tilt ignored,
     * unlike the real MapView, which renders the base map and tilts the view.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(242, 239, 233));
        CameraPosition camera = map.getCameraPosition();
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline line : map.getPolylines()) {
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            List<LatLng> points = line.getPoints();
            for (int i = 1; i < points.size(); i++) {
                PointF a = toScreen(points.get(i - 1), camera);
                PointF b = toScreen(points.get(i), camera);
                canvas.drawLine(a.x, a.y, b.x, b.y, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) continue;
            PointF p = toScreen(marker.getPosition(), camera);
            Bitmap icon = iconOf(marker.getIcon());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), paint);
            } else {
                canvas.drawCircle(p.x, p.y, 12, paint);
            }
        }
    }

    private Bitmap iconOf(BitmapDescriptor descriptor) {
        if (descriptor == null) return null;
        if (descriptor.getBitmap() != null) return descriptor.getBitmap();
        return descriptor.getResId() != 0 ? BitmapFactory.decodeResource(getResources(), descriptor.getResId()) : null;
    }
}
