/*
 * Feeds SvgPathLoader an inline SVG through a Context whose Resources return that SVG for any id.
 * It then checks that each shape yields one stroked path with the paint's stroke width, and that
 * the lengths keep the shapes' ratio.
 */
package cn.seldenor.anxinda.driver.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SvgPathLoaderTest {

    private static final String SVG = "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 100 50\">"
            + "<path d=\"M0 0 L100 0\"/><rect x=\"0\" y=\"10\" width=\"100\" height=\"40\"/></svg>";

    /** The SVG a resource id names gives one stroked path per drawn shape, with the loader's stroke width and its length. */
    @Test
    public void collectsOnePathPerShapeOfTheResource() {
        Context app = RuntimeEnvironment.getApplication();
        // Any id opens a fresh stream of the same SVG bytes, so the id passed to loadResource does
        // not matter.
        final Resources resources = new Resources(app.getAssets(), app.getResources().getDisplayMetrics(),
                app.getResources().getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new ByteArrayInputStream(SVG.getBytes(StandardCharsets.UTF_8));
            }
        };
        // Wraps the application so only getResources is replaced.
        Context context = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
        Paint paint = new Paint();
        paint.setStrokeWidth(3);
        SvgPathLoader loader = new SvgPathLoader(paint);
        // The id 1 is arbitrary; the overridden Resources ignore it.
        loader.loadResource(context, 1);

        List<SvgPathLoader.SvgPath> paths = loader.collectPaths(206, 106);

        assertEquals(2, paths.size());
        for (SvgPathLoader.SvgPath path : paths) {
            assertEquals(Paint.Style.STROKE, path.paint.getStyle());
            assertEquals(3f, path.paint.getStrokeWidth(), 0f);
        }
        // the rect's outline (2 * (100 + 40)) is 2.8 times the line, whatever the scale
        assertEquals(2.8f, paths.get(1).getLength() / paths.get(0).getLength(), 0.01f);
    }
}
