/*
 * Builds a six-box password input from layout_password_six and moves focus between the boxes as
 * the user types or deletes. Each box has a TextWatcher: one character moves focus forward, a
 * two-character entry is split into the next box, and an emptied box hands focus back. A key
 * listener also steps back when delete is pressed in a box that is already empty. Clicking the
 * frame shows the soft keyboard on the focused box, or on the box after the stored password.
 * getStrPassword, the setOnFinishInput watcher and clearPassword all write the shared password
 * field.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.seldenor.ezcx.client.apublic.R;

public class PasswordView extends RelativeLayout {

    Context context;

    //输入的密码
    private EditText[] editTexts;
    /**
     * Null until getStrPassword, the setOnFinishInput watcher or clearPassword sets it; the frame
     * click handler checks for that null.
     */
    private String password;

    public PasswordView(Context context) {
        this(context, null);
    }

    /**
     * setupEditTexts runs only after all six boxes are looked up, because it reaches each box and
     * its neighbours by index.
     */
    public PasswordView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //从xml加载布局
        View view = View.inflate(context, R.layout.layout_password_six, null);
        //设置控件
        editTexts = new EditText[6];
        // Array order sets the typing order: index 0 is the first character and index 5 the last.
        editTexts[0] = (EditText) view.findViewById(R.id.tv_pass1);
        editTexts[1] = (EditText) view.findViewById(R.id.tv_pass2);
        editTexts[2] = (EditText) view.findViewById(R.id.tv_pass3);
        editTexts[3] = (EditText) view.findViewById(R.id.tv_pass4);
        editTexts[4] = (EditText) view.findViewById(R.id.tv_pass5);
        editTexts[5] = (EditText) view.findViewById(R.id.tv_pass6);
        //设置焦点
        editTexts[0].setSelected(true);
        editTexts[0].setCursorVisible(true);
        view.findViewById(R.id.framelayout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means no box has focus; if more than one reports focus, the last one found is
                // used.
                int focusView = -1;
                for (int index = 0; index < editTexts.length; index++) {
                    if (editTexts[index].isFocused()) {
                        focusView = index;
                    }
                }
                if (focusView != -1) {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editTexts[focusView], InputMethodManager.SHOW_FORCED);
                } else {
                    // The password length is used as the index of the next empty box; a password
                    // not yet set by getStrPassword or clearPassword starts at the first box, and
                    // a full password stays on the last box.
                    int index = password == null ? 0 : Math.min(password.length(), editTexts.length - 1);
                    editTexts[index].requestFocus();
                    editTexts[index].setSelected(true);
                    editTexts[index].setCursorVisible(true);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editTexts[index], InputMethodManager.SHOW_FORCED);
                }
            }
        });
        //添加View
        addView(view);
        //添加焦点
        setupEditTexts();
    }


    /**
     * Each listener keeps its own box position in index, so its neighbours are reached as index -
     * 1 and index + 1.
     */
    private void setupEditTexts() {
        for (int i = 0; i < editTexts.length; i++) {
            final int index = i;
            editTexts[i].addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Moves forward only from a box other than the last one, and only if the next
                    // box is not already focused. Example: typing "3" into box 1 moves focus to
                    // box 2.
                    if (s.toString().length() == 1 && index != (editTexts.length - 1) && !editTexts[index + 1].isFocused()) {
                        editTexts[index + 1].requestFocus();
                        editTexts[index + 1].setSelected(true);
                        editTexts[index + 1].setCursorVisible(true);
                    }
                    // Example: box 1 holds "34" after a second key press. strNub is "3", box 1 is
                    // reset to "3" and box 2 gets "4". Box 2's own watcher then sees one character
                    // and moves focus on to box 3.
                    if (s.toString().length() == 2) {
                        String strNub = s.toString().substring(0, 1);
                        editTexts[index].setSelection(strNub.length());
                        // The last box takes one character (maxLength in layout_password_six),
                        // so index + 1 stays in range here.
                        if (!editTexts[index + 1].isFocused()) {
                            editTexts[index + 1].requestFocus();
                            editTexts[index + 1].setSelected(true);
                            editTexts[index + 1].setCursorVisible(true);
                            editTexts[index].setText(strNub);
                            editTexts[index + 1].setText(s.toString().substring(1));
                        }
                    }
                    //如果当前输入为空，光标前移
                    if (s.toString().length() == 0) {
                        if (index != 0 && !editTexts[index - 1].isFocused()) {
                            editTexts[index - 1].requestFocus();
                            editTexts[index - 1].setSelected(true);
                            editTexts[index - 1].setCursorVisible(true);
                            // Puts the cursor after the previous box's text, so the next delete
                            // removes that character.
                            editTexts[index - 1].setSelection(editTexts[index - 1].getText().length());
                        }
                    }
                }
            });
            // Covers delete in a box that is already empty, where the text does not change and
            // afterTextChanged has nothing to react to. Returning false lets the EditText handle
            // the key as well.
            editTexts[i].setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                        if (TextUtils.isEmpty(editTexts[index].getText().toString())) {
                            if (index != 0 && !editTexts[index - 1].isFocused()) {
                                editTexts[index - 1].requestFocus();
                                editTexts[index - 1].setSelected(true);
                                editTexts[index - 1].setCursorVisible(true);
                            }
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Joins the trimmed boxes in order, so an empty box just shortens the result: "1", "" and "3"
     * give "13".
     */
    public String getStrPassword() {
        password = "";
        for (int i = 0; i < 6; i++) {
            password += editTexts[i].getText().toString().trim();
        }
        return password;
    }

    interface OnPasswordInputListener {
        void onInputFinished(String password);
    }

    /**
     * Watches only the last box and reports once it holds one character, even if earlier boxes are
     * empty. Clearing and refilling it reports again, and each call adds one more watcher.
     */
    public void setOnFinishInput(final OnPasswordInputListener listener) {
        editTexts[5].addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    password = "";
                    for (int i = 0; i < 6; i++) {
                        password += editTexts[i].getText().toString().trim();
                    }
                    listener.onInputFinished(password);
                }
            }
        });
    }

    //清空数据，焦点回到第一个输入框
    public void clearPassword() {
        // Clearing each box fires its watcher, which can move focus backward. The requests on box
        // 0 afterwards set where focus ends up.
        for (int i = 0; i < editTexts.length; i++) {
            editTexts[i].setText("");
        }
        password = "";
        editTexts[0].requestFocus();
        editTexts[0].setSelected(true);
        editTexts[0].setCursorVisible(true);
    }
}
