/*
 * Draws a PasswordEditText holding three characters onto a 605x100 canvas and reads the shadow
 * canvas history. It expects five divider lines, three circles centred in the first three boxes at
 * half the height, and no text drawn.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class PasswordEditTextTest {

    /** Six boxes split by five lines; one dot per typed character, centred in its box, the text itself not drawn. */
    @Test
    public void drawsBoxesAndOneDotPerCharacter() {
        PasswordEditText edit = new PasswordEditText(RuntimeEnvironment.getApplication());
        edit.setText("123");
        edit.measure(View.MeasureSpec.makeMeasureSpec(605, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        edit.layout(0, 0, 605, 100);
        Canvas canvas = new Canvas(Bitmap.createBitmap(605, 100, Bitmap.Config.ARGB_8888));

        edit.draw(canvas);

        ShadowCanvas shadow = shadowOf(canvas);
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // The test takes the divider width as one dp, truncated to whole pixels.
        int line = (int) density;
        // The six boxes share the width left after the five lines; at density 1 that is (605 - 5)
        // / 6 = 100.
        int block = (605 - 5 * line) / 6;
        assertEquals(5, shadow.getLinePaintHistoryCount());
        assertEquals(3, shadow.getCirclePaintHistoryCount());
        for (int i = 0; i < 3; i++) {
            // Box i starts after i + 1 lines and i boxes; at density 1 the centres are 51, 152 and
            // 253, with 0.5 allowed for rounding.
            assertEquals(line + i * (block + line) + block / 2, shadow.getDrawnCircle(i).centerX, 0.5f);
            // 50 is half of the 100 px height.
            assertEquals(50f, shadow.getDrawnCircle(i).centerY, 0f);
        }
        assertEquals(0, shadow.getTextHistoryCount());
    }
}
