/*
 * Opens a share dialog for one link and then closes itself. It builds a ShareLinkContent from the
 * "ShareURL" string extra with a fixed quote. If MessageDialog can show it and the
 * com.facebook.orca package is installed, it shows the dialog; otherwise it shows a not-found
 * toast. finish() runs on each path.
 */
package elnevik.com.activity;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;

import elnevik.com.R;

public class MessengerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messanger);


        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote("حمل تطبيق المثال")
                .setContentUrl(Uri.parse(getIntent().getExtras().getString("ShareURL")))
                .build();

        // canShow decides whether the dialog can present this content, and only then is the
        // installed-package check made.
        if (new MessageDialog(MessengerActivity.this).canShow(content)) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, so the
                // catch below turns a missing app into the same toast as the else branch.
                getPackageManager().getPackageInfo("com.facebook.orca", PackageManager.GET_META_DATA);
                MessageDialog.show(MessengerActivity.this, content);
            } catch (Exception exception) {
                Toast.makeText(getApplicationContext(), getString(R.string.message_messenger_not_found), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.message_messenger_not_found), Toast.LENGTH_SHORT).show();
        }

        this.finish();
    }
}
