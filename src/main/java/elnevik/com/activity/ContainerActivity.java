/*
 * Inflates the container layout and, when the FRAGMENT_NAME extra equals the
 * CachedArticlesFragment class name, puts that fragment into the frame; for any other name the
 * frame stays empty.
 */
package elnevik.com.activity;

import android.os.Bundle;

import elnevik.com.R;
import elnevik.com.util.AppHelper;

public class ContainerActivity extends BaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_container);
    if (getIntent().getStringExtra("FRAGMENT_NAME").equals(CachedArticlesFragment.class.getName()))
      AppHelper.getInstance()
          .replaceFragment(CachedArticlesFragment.class.getName(),
              R.id.frameLayout_containerActivity_container, false, null);
  }
}
