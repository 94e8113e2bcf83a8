/*
 * Runs the settings screen. Click handlers open the profile, interests, notification-settings and
 * about screens, show the license and privacy pages in a full-screen popup WebView, clear stored
 * search history after a confirmation, and sign the user out. Screens that need an account first
 * call AppHelper.redirectIfAnonymous and stop when it returns true. Sign-out removes the server
 * token, ends the Firebase and Facebook sessions, wipes local user data and cache, and restarts at
 * LoginActivity.
 */
package elnevik.com.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.wang.avi.AVLoadingIndicatorView;

import em.app.analytics.AnalyticsTracker;

import elnevik.com.R;
import elnevik.com.activity.AboutActivity;
import elnevik.com.activity.CompleteProfileActivity;
import elnevik.com.activity.InterestsActivity;
import elnevik.com.activity.LoginActivity;
import elnevik.com.activity.Mawdoo3App;
import elnevik.com.activity.SettingsNotificationActivity;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.response.Meta;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.CacheHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment {

    @BindView(R.id.log_out_textView)
    TextView logout;

    @BindView(R.id.licenseAgreemntButton)
    RelativeLayout licenseAgreemntButton;

    @BindView(R.id.privacyPolicyButton)
    RelativeLayout privacyPolicyButton;

    @OnClick(R.id.notificationButton)
    public void notification() {
            // When redirectIfAnonymous returns true, no settings screen opens. The profile and
            // interests buttons use the same guard.
            if (AppHelper.getInstance().redirectIfAnonymous())
                return;


            Intent intent = new Intent(getActivity(), SettingsNotificationActivity.class);
            getActivity().startActivity(intent);
    }
    @OnClick(R.id.licenseAgreemntButton)
    public void licenseAgreemntButton(){
        // Offline, an error dialog is shown instead of the popup. Online, the button itself is
        // passed so that showPopupWebView can pick the page from its id.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessageDialog(getActivity(), R.string.error, R.string.checkInternetConniction);
        } else {
            showPopupWebView(licenseAgreemntButton);
        }
    }

    @OnClick(R.id.my_profile)
    public void myProfileButton(){
        if (AppHelper.getInstance().redirectIfAnonymous())
            return;


        Intent intent = new Intent(getActivity(), CompleteProfileActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.myInterestsButton)
    public void myInterestsButton(){
        if (AppHelper.getInstance().redirectIfAnonymous())
            return;

        startActivity(new Intent(getActivity(), InterestsActivity.class));
    }

    @OnClick(R.id.about_app)
    public void aboutAppButton() {
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.privacyPolicyButton)
    public void privacyPolicyButton(){
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            showMessageDialog(getActivity(), R.string.error, R.string.checkInternetConniction);
        }else {
            showPopupWebView(privacyPolicyButton);
        }
    }

    @OnClick(R.id.backButton)
    public void backButton() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_settings, null);
        ButterKnife.bind(this, v);

        // Anonymous users see a different fixed caption on the log-out row, but the row still runs
        // signOut, which ends at LoginActivity. This needs a current Firebase user to exist.
        if (FirebaseAuth.getInstance().getCurrentUser().isAnonymous()){
            logout.setText("تسجيل الدخول");
        }
        AnalyticsTracker.create(getActivity().getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), SettingsFragment.class.getSimpleName(), getString(R.string.EM_product_key), false).track();
        return v;
    }

    @Override
    public void onResume() {
        // Passes the "settings" tag to AppHelper before the base class resume runs.
        AppHelper.getInstance().loadBlueKaiData("settings" , "" , "" , "");
        super.onResume();
    }

    private void showPopupWebView(RelativeLayout relativeLayout) {
        final View container = LayoutInflater.from(getActivity()).inflate(R.layout.popup_web_view, null, false);
        final AVLoadingIndicatorView progressBar = container.findViewById(R.id.progress);
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The popup is as large as the display size reported by getSize and takes focus, so back
        // presses and outside taps reach it. It is anchored to the given button's window at the
        // bottom with a 100 pixel vertical offset.
        final PopupWindow mPopupWindow = new PopupWindow(container, size.x, size.y, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.popup_animation);
        mPopupWindow.showAtLocation(relativeLayout, Gravity.BOTTOM, 0, 100);

        WebView webView = container.findViewById(R.id.webView);
        // JavaScript is enabled for the loaded page. The client only shows the popup's spinner
        // when a page starts and hides it when the page finishes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.show();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.hide();
                super.onPageFinished(view, url);
            }
        });

        // Any view other than privacyPolicyButton gets the terms-of-use page; for example,
        // licenseAgreemntButton falls to the else branch. Each branch logs a click event, sets the
        // title and loads its URL from string resources.
        if (relativeLayout.getId() == R.id.privacyPolicyButton) {
            Mawdoo3App.getInstance().trackEvent("settings", R.string.action_click, "privacy policy");
            ((TextView) container.findViewById(R.id.title)).setText("سياسة الخصوصية");
            webView.loadUrl(getString(R.string.privacy_policy));
            AppHelper.getInstance().loadBlueKaiData("" , "" , "" , "");
        } else {
            Mawdoo3App.getInstance().trackEvent("settings", R.string.action_click, "terms of use");
            ((TextView) container.findViewById(R.id.title)).setText("شروط الاستخدام");
            webView.loadUrl(getString(R.string.terms_of_use));
            AppHelper.getInstance().loadBlueKaiData("" , "" , "" , "");
        }

        // The popup's own back button closes it from inside the page.
        container.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.delete_search_history)
    public void clearSearchHistory(View view){
        // Only the positive answer clears the history, shows the toast and logs the event; a
        // negative answer does nothing.
        new ConfirmDialog(getActivity()) {
            @Override
            public void onPositive() {
                RealmHelper.getInstance().clearSearchHistory();
                Toast.makeText(getContext(), R.string.seach_history_cleared_successfully_toast, Toast.LENGTH_LONG).show();
                Mawdoo3App.getInstance().trackEvent(R.string.settings_menu_event, R.string.action_click, R.string.clear_history);
            }
        }.showDialogFromResIds(DialogType.YES_NO, R.string.clearHistory, R.string.areYouSureClearHistory);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R.id.log_out)
    public void signOut(){
        // deleteToken runs first because it reads the Firebase user and the stored token, which
        // signOut and clearUserData below remove.
        deleteToken();
        Mawdoo3App.getInstance().trackEvent(R.string.application, R.string.action_click, getString(R.string.signout));
        if (FirebaseAuth.getInstance() != null) {
            FirebaseAuth.getInstance().signOut();
        }
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
        // USER_VISIT is reset to 0 in preferences before local user data is cleared.
        Mawdoo3App.getInstance().getPreferences().putInt("USER_VISIT", 0);
        RealmHelper.getInstance().clearUserData();
        CacheHelper.clearCacheAsync(FacebookSdk.getApplicationContext());
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity after starting LoginActivity removes it from the back stack,
        // so back does not return here.
        getActivity().finish();
    }
    public void deleteToken() {
        // Anonymous users have no server token to delete, so nothing is sent for them.
        if(!FirebaseAuth.getInstance().getCurrentUser().isAnonymous()){
            String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
            // tokenId is read from preferences. On success the whole preferences store is cleared,
            // and failures are ignored.
            String tokenId = Mawdoo3App.getInstance().getPreferences().getString("tokenId");
            Call<Meta> call = ApiClient.getInstance().getApiInterface().deleteTokenId(token, tokenId);
            call.enqueue(new NetworkCallback<Meta>() {
                @Override
                public void onSuccess(Response<Meta> response) {
                    Mawdoo3App.getInstance().getPreferences().clear();
                }

                @Override
                public void onNetworkFailure() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }
}
