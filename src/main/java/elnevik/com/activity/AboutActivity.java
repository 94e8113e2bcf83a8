/*
 * Shows a static about screen. onCreate inflates the layout, binds views with ButterKnife and
 * calls track on an AnalyticsTracker. onStart renders the embedded HTML into the bound text view,
 * and onResume reports the screen by its string resource. The binding class routes the back
 * control to setBackButton, which uses the normal back handling.
 */
package elnevik.com.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import elnevik.com.R;
import elnevik.com.util.AppHelper;

import em.app.analytics.AnalyticsTracker;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AboutActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate assigns this view, and it is null before that call. setHtml in
     * onStart can use it because the activity lifecycle always runs onCreate before onStart.
     */
    @BindView(R.id.aboutUsText) HtmlTextView aboutUsTextView;

    /**
     * onStart passes this markup to HtmlTextView each time the activity starts.
     */
    String aboutHtml = "<!--Content-->\n" +
            "<section class=\"container\">\n" +
            "  <h2 class=\"title\">نبذة عن التطبيق</h2>\n" +
            "  <p> دليلي، تطبيق عربي يهدف لإثراء المخزون التفاعلي العربي على الإنترنت من المقالات، الأسئلة والأجوبة المتداولة بين الناس، وتقديمها بأسلوب بسيط لتحفيز الناس على البحث لما يخطر في ذهنهم لتلقي المعلومة المطلوبة، ويتيح لك التطبيق أيضاً البحث الصوتي، الإستماع، التصويت، كتابة تعليقك، والعديد من المميزات الأخرى. </p>\n" +
            "  <p> دليلي، تطبيق لأكبر موقع عربي بالعالم (دليلي.example)، وهو موسوعة إلكترونيّة بأيادٍ عربيّة، أخذَت على عاتقها مُهمّة إثراء المحتوى العربي على الإنترنت، وجذب معرفة الكتبِ والعقولِ، إلى ميدانِ الموسوعاتِ الإلكترونيّة. </p>\n" +
            "</section>\n" +
            "<!--/Content-->\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);


        // The tracker is built from resource strings and this class's simple name. It sits in
        // onCreate, so it fires once per activity creation, including recreation after rotation,
        // and not on every return to the screen.
        AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain),
                getString(R.string.elnevik_app_name), AboutActivity.class.getSimpleName(), getString(R.string.EM_product_key), false)
                .track();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppHelper.getInstance().loadBlueKaiData("", "", "", "");
        Mawdoo3App.getInstance().trackScreen(getString(R.string.aboutApp));
    }

    @Override
    protected void onStart() {
        super.onStart();
        aboutUsTextView.setHtml(aboutHtml);
    }

    @OnClick(R.id.backButton)
    public void setBackButton() {
        onBackPressed();
    }

}
