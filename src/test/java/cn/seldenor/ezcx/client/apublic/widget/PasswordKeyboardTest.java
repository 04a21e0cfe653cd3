/*
 * Checks that the password keyboard turns clicks on its twelve leaf views into listener calls: the
 * digits one to nine and then zero in layout order, nothing from the blank tenth key, and a delete
 * from the final image key.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PasswordKeyboardTest {

    /** A digit key sends its digit, the blank key nothing, the image key a delete. */
    @Test
    public void keysSendDigitsAndDelete() {
        PasswordKeyboard keyboard = new PasswordKeyboard(RuntimeEnvironment.getApplication());
        // Final so that the anonymous listener can append to it; it records the calls in the order
        // the clicks fire them.
        final List<String> keys = new ArrayList<>();
        keyboard.setOnPasswordKeyClickListener(new PasswordKeyboard.OnPasswordKeyListener() {
            @Override
            public void onNumberClick(String number) {
                keys.add(number);
            }

            @Override
            public void onDeleteClick() {
                keys.add("del");
            }
        });
        List<View> leaves = new ArrayList<>();
        collect(keyboard, leaves);
        // Every leaf is clicked, including the blank one, which adds nothing, so twelve leaves
        // give eleven entries.
        for (View key : leaves) {
            key.performClick();
        }

        assertEquals(12, leaves.size());
        assertEquals("[1, 2, 3, 4, 5, 6, 7, 8, 9, 0, del]", keys.toString());
        // Index 9 is the tenth leaf, the key between 9 and 0, which is why "0" directly follows
        // "9" in the recorded list.
        assertEquals("", ((TextView) leaves.get(9)).getText().toString());
        assertEquals(ImageView.class, leaves.get(11).getClass());
    }

    /**
     * Depth-first, in child order, adding only views that are not groups, so the leaves come out
     * in the order the keyboard lays out its rows; a group with no children adds nothing.
     */
    private static void collect(ViewGroup group, List<View> leaves) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                collect((ViewGroup) child, leaves);
            } else {
                leaves.add(child);
            }
        }
    }
}
