/*
 * Loads an SVG resource once and either draws it scaled and centred onto a canvas or gathers the
 * paths it draws. collectPaths passes the renderer a Canvas subclass whose drawPath copies each
 * path through the current matrix and wraps it, with a stroke-style paint, in an SvgPath that
 * records its length and bounds. loadResource must succeed before render or collectPaths; until
 * then both do nothing and the list stays empty.
 */
package cn.seldenor.anxinda.driver.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for allowing SVGs to be used other than just drawing them on a canvas.
 */
public class SvgPathLoader {
    public interface SvgListener {
    }

    /**
     * Basically a wrapper class that keeps track of paths.
     */
    public static class SvgPath {
        /**
         * Scratch region shared by every SvgPath for computing bounds; the clip region spans the
         * full int range so no part of the path is cut off.
         */
        private static final Region clipRegion = new Region();
        private static final Region maxClipRegion = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
        final Path path;
        final Paint paint;
        final PathMeasure measure;
        final Rect bounds;
        float length;

        SvgPath(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
            this.measure = new PathMeasure(path, false);
            // PathMeasure.getLength measures only the current contour, which is the path's first
            // one, treated as unclosed.
            this.length = measure.getLength();
            clipRegion.setPath(path, maxClipRegion);
            bounds = clipRegion.getBounds();
        }

        public void accept(SvgListener listener) {

        }

        /**
         * @return the length of the path
         */
        public float getLength() {
            return length;
        }
    }

    private final Paint paint;
    private final List<SvgPath> paths = new ArrayList<>();
    private SVG svg;

    public SvgPathLoader(Paint paint) {
        this.paint = paint;
    }

    public void loadResource(Context context, int resId) {
        // Only the first successful load counts; later calls are ignored even with a different
        // resource id.
        if (svg != null) {
            return;
        }

        try {
            svg = SVG.getFromResource(context, resId);
            svg.setDocumentPreserveAspectRatio(PreserveAspectRatio.UNSCALED);
        } catch (SVGParseException e) {
            Log.e("SVGUtils", "Could not load specified SVG resource", e);
        }
    }

    public void render(Canvas svgDrawCanvas, int w, int h) {
        renderScaled(w, h, paint.getStrokeWidth(), svgDrawCanvas);
    }

    /**
     * Paths are appended to the member list, which is returned as is, so calling this again adds a
     * second set of paths to the same list.
     */
    public List<SvgPath> collectPaths(final int width, final int height) {
        final float strokeWidth = paint.getStrokeWidth();
        renderScaled(width, height, strokeWidth, new Canvas() {
            private final Matrix matrix = new Matrix();

            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public void drawPath(Path pathOriginal, Paint paint) {
                Path path = new Path();
                // Grab the current matrix and apply it to a copy of the path
                this.getMatrix(matrix);
                pathOriginal.transform(matrix, path);
                // Change the paint to have the desired strokeWidth
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paths.add(new SvgPath(path, paint));
            }
        });
        return paths;
    }

    private void renderScaled(int width, int height, float strokeWidth, Canvas canvas) {
        if (svg == null) {
            return;
        }

        final RectF viewBox = svg.getDocumentViewBox();

        // Scale keeping the aspect ratio
        final float scale = Math.min(width / (viewBox.width() + strokeWidth),
                height / (viewBox.height() + strokeWidth));

        // Trying to keep the svg centered
        canvas.translate((width - (viewBox.width() * scale)) / 2,
                (height - (viewBox.height() * scale)) / 2);
        canvas.scale(scale, scale);

        svg.renderToCanvas(canvas);
    }
}
