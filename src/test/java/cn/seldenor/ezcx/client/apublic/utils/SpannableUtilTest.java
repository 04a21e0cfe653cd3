/*
 * Builds styled text with SpannableUtil on the Robolectric application context and reads the spans
 * back from the returned SpannableStringBuilder. The first test covers colour, size and combined
 * styling, plus the null result for an unknown type. The second covers clickable words and the
 * link movement method set on the TextView.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.seldenor.ezcx.client.apublic.R;

@RunWith(RobolectricTestRunner.class)
public class SpannableUtilTest {

    /** Each match, searched in order, gets the colour (type 1), the size (type 2) or both (type 3); other types give null. */
    @Test
    public void spansMatchesInOrder() {
        Context app = RuntimeEnvironment.getApplication();
        // "ab" occurs twice in "ab ab". The matches are searched in order, with each search
        // starting after the previous match, so the spans start at 0 and 3 rather than both at 0.
        SpannableStringBuilder colored = SpannableUtil.applySpans(app, 1, R.color.gray_333, "ab ab", "ab", "ab");
        ForegroundColorSpan[] colors = colored.getSpans(0, 5, ForegroundColorSpan.class);
        assertEquals(2, colors.length);
        assertEquals(3, colored.getSpanStart(colors[1]));
        // The colour is resolved from the resource id, so it is compared with getColor of that
        // same id.
        assertEquals(app.getResources().getColor(R.color.gray_333), colors[0].getForegroundColor());

        SpannableStringBuilder sized = SpannableUtil.applySpans(app, 2, 16, "price 12 yuan", "12");
        AbsoluteSizeSpan size = sized.getSpans(0, 13, AbsoluteSizeSpan.class)[0];
        assertEquals(6, sized.getSpanStart(size));
        // Type 2 treats 16 as sp and converts it with DisplayUtil.sp2px; "12" starts at index 6 of
        // "price 12 yuan".
        assertEquals(DisplayUtil.sp2px(app, 16), size.getSize());

        SpannableStringBuilder both = SpannableUtil.applyColorAndTextSize(app, R.color.gray_333, 20f, "a b", "b");
        // The 20f given to applyColorAndTextSize is expected as the raw span size 20, with no sp
        // conversion as in type 2.
        assertEquals(20, both.getSpans(0, 3, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(1, both.getSpans(0, 3, ForegroundColorSpan.class).length);
        // Type 4 is outside 1 to 3, so no builder is returned.
        assertNull(SpannableUtil.applySpans(app, 4, 16, "a", "a"));
    }

    /** Each matched word becomes a click target and the TextView is made to take link clicks. */
    @Test
    public void makesWordsClickable() {
        Context app = RuntimeEnvironment.getApplication();
        TextView text = new TextView(app);
        final boolean[] clicked = {false};
        ClickableSpan link = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clicked[0] = true;
            }
        };
        SpannableStringBuilder ssb = SpannableUtil.applyClickableSpan(app, R.color.gray_333, text, link,
                "Read the privacy policy and the terms", "privacy policy", "terms");
        ClickableSpan[] spans = ssb.getSpans(0, ssb.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // "privacy policy" starts at 9 and "terms" at 32 in "Read the privacy policy and the
        // terms".
        assertEquals(9, ssb.getSpanStart(spans[0]));
        assertEquals(32, ssb.getSpanStart(spans[1]));
        // Calling the first span's onClick checks that it reaches the handler of the link that was
        // passed in.
        spans[0].onClick(text);
        assertTrue(clicked[0]);
        // LinkMovementMethod is what routes taps on the text to its ClickableSpans.
        assertTrue(text.getMovementMethod() instanceof LinkMovementMethod);
    }
}
