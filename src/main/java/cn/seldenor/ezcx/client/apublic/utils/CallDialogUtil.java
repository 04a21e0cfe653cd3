/*
 * Shows a confirm-to-call dialog on the activity that ActivityStack reports as current, displaying
 * the number. When privacyNumberSwitch is 2 it adds a second line with the privacy-number notice,
 * styled through SpannableUtil. Cancel only dismisses the dialog; Call dismisses it and starts a
 * direct ACTION_CALL to the number.
 */
package cn.seldenor.ezcx.client.apublic.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.ezcx.client.apublic.R;

public class CallDialogUtil {
    public static void showCallDialog(final String phoneNumber, int privacyNumberSwitch) {
        Activity activity = ActivityStack.getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View content = View.inflate(activity, R.layout.dialog_call, null);
        final AlertDialog dialog = builder.setView(content).create();

        TextView tvPhoneNumber = content.findViewById(R.id.tv_phone_number);
        if (privacyNumberSwitch == 2) {
            // The number and the notice are joined by a newline, and the notice alone is passed
            // again as the target array together with red_normal.
            tvPhoneNumber.setText(SpannableUtil.applySpansByType(activity, 3, R.color.red_normal, 10, phoneNumber + "\n" + activity.getString(R.string.current_privacy_number), new String[]{activity.getString(R.string.current_privacy_number)}));
        } else {
            tvPhoneNumber.setText(phoneNumber);
        }
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        content.findViewById(R.id.tv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // ACTION_CALL places the call without a dialer confirmation step and needs the
                // CALL_PHONE permission granted; without it startActivity throws
                // SecurityException.
                intent.setData(Uri.parse("tel:" + phoneNumber));
                // The activity is looked up again at tap time instead of reusing the one that
                // built the dialog.
                ActivityStack.getCurrentActivity().startActivity(intent);
            }
        });
        dialog.show();
    }
}
