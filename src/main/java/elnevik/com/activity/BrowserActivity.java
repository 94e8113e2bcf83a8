/*
 * Shows one web page whose address comes from the launching intent's "URL" extra. The same string
 * is shown as the title and loaded into the WebView. A WebViewClient shows the progress bar when
 * each page starts and hides it when the page finishes.
 */
package elnevik.com.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import elnevik.com.R;

public class BrowserActivity extends AppCompatActivity {

  @BindView(R.id.title) TextView txtTitle;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.backButton)  ImageView imageBack;
  @BindView(R.id.web_view) WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_browser);
    ButterKnife.bind(this);

    // If the launcher leaves out the "URL" extra, getStringExtra returns null and setText shows an
    // empty title.
    txtTitle.setText(getIntent().getStringExtra("URL"));

    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    // With a WebViewClient set, tapped links load inside this WebView instead of being handed to
    // another app. Each new page or redirect fires these callbacks again and toggles the progress
    // bar.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        progress.setVisibility(View.VISIBLE);
        super.onPageStarted(view, url, favicon);
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        progress.setVisibility(View.GONE);
        super.onPageFinished(view, url);
      }
    });
    webView.loadUrl(getIntent().getStringExtra("URL"));

    imageBack.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });
  }
}
