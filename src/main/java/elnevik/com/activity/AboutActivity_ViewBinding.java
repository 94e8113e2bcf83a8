/*
 * ButterKnife binding for AboutActivity. The constructor finds the HTML text view and the back
 * button under the source view and throws if either is missing. It then routes back-button taps to
 * setBackButton.
 */
package elnevik.com.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View backButtonView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    target.aboutUsTextView = Utils.findRequiredViewAsType(source, R.id.aboutUsText, "field 'aboutUsTextView'", HtmlTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "method 'setBackButton'");
    backButtonView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive almost at once, so a quick double
    // tap calls setBackButton a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackButton();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
