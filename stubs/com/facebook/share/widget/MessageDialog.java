// Stand-in for the Facebook SDK's MessageDialog: hands a link to the Messenger app.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.share.model.ShareLinkContent;

public class MessageDialog {

    private final Activity activity;

    public MessageDialog(Activity activity) {
        this.activity = activity;
    }

    /** A link can be shown only when an app handles the Messenger share intent. */
    public boolean canShow(ShareLinkContent content) {
        return content.getContentUrl() != null
                && shareIntent(content).resolveActivity(activity.getPackageManager()) != null;
    }

    public static void show(Activity activity, ShareLinkContent content) {
        activity.startActivity(shareIntent(content));
    }

    private static Intent shareIntent(ShareLinkContent content) {
        String text = content.getQuote() == null ? content.getContentUrl().toString()
                : content.getQuote() + "\n" + content.getContentUrl();
        return new Intent(Intent.ACTION_SEND).setPackage("com.facebook.orca").setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
    }
}
