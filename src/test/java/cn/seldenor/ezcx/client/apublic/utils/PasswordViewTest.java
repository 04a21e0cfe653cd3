package cn.seldenor.ezcx.client.apublic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.seldenor.ezcx.client.apublic.R;

@RunWith(RobolectricTestRunner.class)
public class PasswordViewTest {

    /** A tap on the row focuses the first box; focus follows typing and deleting across the six boxes; the sixth digit hands on the whole password. */
    @Test
    public void focusFollowsInputAndSixthDigitFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code, so its six boxes come from the view itself and not from an activity
        // layout.
        PasswordView view = new PasswordView(activity);
        activity.setContentView(view);
        int[] ids = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        EditText[] boxes = new EditText[6];
        for (int i = 0; i < 6; i++) {
            boxes[i] = (EditText) view.findViewById(ids[i]);
        }
        final List<String> finished = new ArrayList<>();
        view.setOnFinishInput(new PasswordView.OnPasswordInputListener() {
            @Override
            public void onInputFinished(String password) {
                finished.add(password);
            }
        });
        for (EditText box : boxes) {
            // No box takes focus until the row is tapped.
            assertFalse(box.isFocused());
        }
        view.findViewById(R.id.framelayout).performClick();   // a tap before anything is typed
        assertTrue(boxes[0].isFocused());

        boxes[0].setText("1");
        assertTrue(boxes[1].isFocused());
        // Setting two characters keeps the first and pushes the second into the next box, moving
        // focus past both.
        boxes[1].setText("23");   // a second character moves on into the next box
        assertEquals("2", boxes[1].getText().toString());
        assertEquals("3", boxes[2].getText().toString());
        assertTrue(boxes[3].isFocused());
        // Box 3 is empty here, so DEL moves focus back to box 2 instead of deleting.
        boxes[3].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertTrue(boxes[2].isFocused());   // delete on an empty box goes back

        boxes[3].setText("4");
        boxes[4].setText("5");
        boxes[5].setText("6");
        // A seventh digit is dropped; the listener has fired once, with the six digits only.
        boxes[5].append("7");   // the last box holds one digit
        assertEquals("[123456]", finished.toString());
        assertEquals("123456", view.getStrPassword());

        // Clearing empties the password and puts focus back on the first box.
        view.clearPassword();
        assertEquals("", view.getStrPassword());
        assertTrue(boxes[0].isFocused());
    }
}
