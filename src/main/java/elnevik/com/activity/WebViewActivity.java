/*
 * Shows the page named by the "REFERENCE_URL" extra in a WebView with JavaScript enabled, with a
 * loading indicator shown while each page loads.
 */
package elnevik.com.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;

public class WebViewActivity extends BaseActivity {
    /**
     * The web view that loads the reference URL
     */
    WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webview);

        webView = findViewById(R.id.webView);

        final AVLoadingIndicatorView progressIndicator = findViewById(R.id.progress);

        // getExtras() must be non-null; a missing key yields an empty string rather than null.
        String referenceUrl = getIntent().getExtras().getString("REFERENCE_URL", "");
        webView.loadUrl(referenceUrl);

        //set web view settings
        webView.getSettings().setJavaScriptEnabled(true);

        // The client shows the indicator when any page starts and hides it when the page finishes,
        // including pages reached through links, which stay inside this WebView.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressIndicator.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressIndicator.hide();
                super.onPageFinished(view, url);
            }
        });
    }
}
