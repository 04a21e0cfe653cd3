/*
 * Shows at most one non-cancelable progress dialog per helper and closes it on request. show
 * creates, styles and shows a dialog only when none is held, so repeated calls keep the first
 * message until dismiss clears the field. DismissHandler holds a weak reference to a helper. On a
 * message whose what is 0, it dismisses that helper's dialog if it is showing.
 */
package cn.seldenor.ezcx.client.apublic.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;

import java.lang.ref.WeakReference;

public class ProgressDialogHelper {
    private Context context;
    /**
     * Null while no dialog is held. show assigns it and dismiss sets it back to null, so it
     * decides whether show builds a new dialog.
     */
    private Dialog dialog;

    public ProgressDialogHelper(Context context) {
        new DismissHandler(this);
        this.context = context;
    }

    public void showDefault() {
        // An empty message makes show hide the message view, so only the rest of the layout
        // appears.
        show("");
    }

    public void show(String message) {
        if (dialog == null) {
            dialog = new AlertDialog.Builder(context).create();
            // The window is configured after show(), so setContentView replaces the content the
            // AlertDialog installs when it is first shown.
            dialog.show();
            dialog.setCancelable(false);

            Window window = dialog.getWindow();
            window.setContentView(R.layout.layout_progress_dialog);
            // An empty BitmapDrawable draws nothing, replacing the default dialog frame so only
            // the custom layout is visible.
            window.setBackgroundDrawable(new BitmapDrawable());

            TextView progress_message = (TextView) window.findViewById(R.id.progress_message);
            if (TextUtils.isEmpty(message)) {
                progress_message.setVisibility(View.GONE);
            } else {
                progress_message.setVisibility(View.VISIBLE);
                progress_message.setText(message);
            }

            // setCancelable(false) stops the back key from cancelling the dialog, so this listener
            // dismisses it on the back key's ACTION_DOWN. Returning false leaves the event
            // unconsumed.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                        dialog.dismiss();
                    }
                    return false;
                }
            });
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the reference lets the next show build a fresh dialog that carries the new
            // message.
            dialog = null;
        }
    }

    public static class DismissHandler extends Handler {

        /**
         * A weak reference, so a pending handler does not keep the helper and its context
         * reachable.
         */
        private WeakReference<ProgressDialogHelper> dialogRef = null;

        public DismissHandler(ProgressDialogHelper dialog) {
            dialogRef = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Only message code 0 is acted on; any other what value is ignored.
                    if (dialogRef.get().dialog != null && dialogRef.get().dialog.isShowing()) {
                        dialogRef.get().dismiss();
                    }
                    break;
            }
        }
    }

}
