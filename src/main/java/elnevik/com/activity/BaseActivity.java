/*
 * Shared base for the app's activities: on create, resume and restart each records itself as the
 * current activity through AppHelper, and on resume it registers itself as the connectivity
 * listener with the application singleton. Connectivity changes, and the check made on each
 * resume, either hide the ProgressIndicator or cover the screen with an offline view whose button
 * opens the cached-articles screen. The static toast helpers share one Toast instance, so a later
 * call replaces the text of a toast returned earlier. Subclasses also inherit small helpers for
 * dialogs, snackbars, toasts and hiding the keyboard.
 */
package elnevik.com.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.util.AnalyticsTracker;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.NetworkUtils;
import elnevik.com.util.indicator.ProgressIndicator;
import elnevik.com.util.indicator.ProgressMode;

public class BaseActivity extends AppCompatActivity implements NetworkUtils.ConnectivityListener {
    /**
     * Shared by createInternetToast and getMessageToast: it is created lazily with the first
     * context passed and reused afterwards, with only its text changing.
     */
    private static Toast toast;

    /**
     * Delegates to createInternetToast, so both return the same shared instance.
     */
    public static Toast getInternetToast(Context context) {
        return createInternetToast(context);
    }

    public static Toast createInternetToast(Context context) {
        if (toast == null)
            toast = Toast.makeText(context, R.string.connect_to_internet, Toast.LENGTH_SHORT);
        // The text is reset on every call because getMessageToast may have put other text on the
        // shared toast.
        toast.setText(R.string.connect_to_internet);
        return toast;
    }

    public static Toast getMessageToast(Context context, String text) {
        if (toast == null)
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        toast.setText(text);
        return toast;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recorded again in onResume and onRestart, because showOfflineView reads the current
        // activity to decide what to show.
        AppHelper.setCurrentActivity(this);
        /* set default tracker with user uid */
        if (RealmHelper.getInstance().getUser() != null && RealmHelper.getInstance().getUser().getUid() != null)
            AnalyticsTracker.getInstance().initTracker(getApplicationContext(), RealmHelper.getInstance().getUser().getUid());
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume so that the activity in front receives onConnectionChanged
        // callbacks.
        Mawdoo3App.getInstance().setConnectivityListener(this);
        AppHelper.setCurrentActivity(this);
        // Country data is fetched only when the local store has none.
        if (!RealmHelper.getInstance().hasCountries()) AppHelper.getInstance().saveCountries(this);
        // Checked on every resume as well as through onConnectionChanged, so the offline view
        // matches the state at the moment the activity returns.
        if (NetworkUtils.isConnected())
            hideProgress();
        else showOfflineView();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        AppHelper.setCurrentActivity(this);
    }

    /**
     * Callback will be triggered when there is change in
     * network connection
     */
    @Override
    public void onConnectionChanged(boolean isConnected) {
        if (isConnected) {
            hideProgress();
        } else {
            showOfflineView();
        }
    }

    /**
     * Builds a fresh toast each time, unlike the shared static one above.
     */
    public void showNoConnectionMessage() {
        Toast toast = Toast.makeText(getApplicationContext(),
                getString(R.string.checkInternetConniction),
                Toast.LENGTH_SHORT);
        toast.show();
    }

    public void hideKeyboard() {
        AppHelper.getInstance().hideKeyboard(this);

    }

    /**
     * Shows an OK-only dialog from string resource ids; onPositive is empty, so pressing OK runs
     * no extra action.
     */
    public void showDialog(Context context, int title, int message) {
        new ConfirmDialog(context) {
            @Override
            public void onPositive() {

            }
        }.showDialogWithText(DialogType.OK, getString(title), getString(message));
    }

    /**
     * Writes the static field on NetworkUtils directly, whereas onResume registers through the
     * application singleton.
     */
    public void setConnectionListener(NetworkUtils.ConnectivityListener listener) {
        NetworkUtils.connectivityListener = listener;
    }


    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }


    public void showOfflineView() {
        // Inflated with a null parent, so it is a detached view that is handed to
        // ProgressIndicator below.
        View offlineView = getLayoutInflater().inflate(R.layout.show_saved_topic_msg, null);
        Button button = offlineView.findViewById(R.id.navigate_to_cached_article);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens ContainerActivity hosting CachedArticlesFragment; reflection failures
                    // are only printed.
                    AppHelper.getInstance().startActivityByName(ContainerActivity.class.getName(), CachedArticlesFragment.class.getName(), null);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                }
            }
        });
        // The splash and login screens never get the offline view.
        if (!(AppHelper.getCurrentActivity() instanceof SplashActivity) &&
                !(AppHelper.getCurrentActivity() instanceof LoginActivity) &&
                !(AppHelper.getCurrentActivity() instanceof EmailLoginActivity)) {
            // Screens that already show saved content, OfflineCardPageActivity or a
            // ContainerActivity whose container frame holds CachedArticlesFragment, get the
            // indicator hidden instead of being covered.
            if (AppHelper.getCurrentActivity() instanceof OfflineCardPageActivity ||
                    (AppHelper.getCurrentActivity() instanceof ContainerActivity && getSupportFragmentManager().findFragmentById(R.id.frameLayout_containerActivity_container) instanceof CachedArticlesFragment)) {
                hideProgress();
            } else {
                // ProgressIndicator is configured through static calls in order: init with this
                // activity, then the offline view, then enabling and infinite mode, and only then
                // show.
                ProgressIndicator.init(this, null);
                ProgressIndicator.setView(offlineView, 70);
                ProgressIndicator.setEnabled(true);
                ProgressIndicator.setMode(ProgressMode.INFINITE);
                ProgressIndicator.show();
            }
        }
    }
    /**
     * Also called when connectivity returns, which removes an offline view shown through the same
     * indicator.
     */
    public void hideProgress() {
        ProgressIndicator.hide();
    }
}
