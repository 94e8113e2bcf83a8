package elnevik.com.util;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import elnevik.com.R;

/**
 * The notice shown once to Huawei users: allow the app in the phone's protected apps, or its
 * notifications don't arrive while it is closed.
 */
public class HuaweiNoticeDialog {
    private final AlertDialog dialog;

    public HuaweiNoticeDialog(Activity activity) {
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.huawei_notice_title)
                .setMessage(R.string.huawei_notice_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public void show() {
        dialog.show();
    }
}
