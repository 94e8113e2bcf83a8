/*
 * Shows an update prompt whose layout depends on the "updateType" extra, and lists the
 * "newFeatures" string extras as bullet lines in a scrolling text view, hiding that view when none
 * are given. The two button handlers finish with result code 3001 or 3002 and an empty intent for
 * the caller to act on.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import em.app.analytics.AnalyticsTracker;
import elnevik.com.R;

public class UpdateActivity extends BaseActivity {
    @BindView(R.id.newFeatures)
    TextView newFeatures;

    String updateType;
    ArrayList<String> featureList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the layout choice below, which reads updateType.
        loadIntentExtras();
        AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name), UpdateActivity.class.getSimpleName(), getString(R.string.EM_product_key), false).track();

        // The layout must be set before ButterKnife.bind below, which looks up newFeatures in it.
        // "force" has its own layout; "optional", and a missing or unknown type, the optional one.
        if ("force".equals(updateType)) {
            setContentView(R.layout.activity_update_force);
        } else {
            setContentView(R.layout.activity_update_optional);
        }

        ButterKnife.bind(this);
        newFeatures.setMovementMethod(new ScrollingMovementMethod());
        if(featureList!=null && featureList.size()>0){
            for (int i = 0; i < featureList.size() ; i++) {
                // Each feature becomes one line; for example, "Dark mode" is appended as " * Dark
                // mode" followed by a newline.
                newFeatures.append(" * ".concat(featureList.get(i)).concat("\n"));
            }
        }
        else{
            // With a null or empty list the text view is removed from the layout rather than left
            // blank.
            newFeatures.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, so the caller gets the default canceled result
        // instead of 3001 or 3002.
        finish();
    }

    private void loadIntentExtras() {
        // Without extras both fields stay null, which selects the optional layout and hides the
        // feature list.
        if(getIntent().getExtras() != null){
            updateType = getIntent().getExtras().getString("updateType");
            featureList = getIntent().getStringArrayListExtra("newFeatures");
        }
    }

    public void goToPlayStore(View view) {
        // Returns result code 3002 to the caller; the view argument is unused.
        setResult(3002, new Intent());
        finish();
    }

    public void goToHomePage(View view) {
        setResult(3001, new Intent());
        finish();
    }
}
