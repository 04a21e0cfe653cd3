package cn.seldenor.ezcx.thirdlibrary.timchat.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

/**
 * 即时通讯提示对话框：一条消息和一个确定按钮。
 */
public class NotifyDialog extends DialogFragment {

    private String message;
    private DialogInterface.OnClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created after a rotation or a restore it has no message or listener: the screen, re-created too, logs
        // in to IM again and shows a new one if that fails
        setShowsDialog(message != null);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .create();
    }

    /**
     * 显示对话框。
     */
    public void show(String message, FragmentManager manager, DialogInterface.OnClickListener listener) {
        this.message = message;
        this.listener = listener;
        show(manager, "NotifyDialog");
    }
}
