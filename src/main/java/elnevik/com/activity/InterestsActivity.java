/*
 * Lets the user pick interests from the locally stored list and send the chosen ids to the server.
 * The adapter holds the selection. Each change, whether from a row through onInterestsChanged or
 * from the select-all controls, sets hasChanges and recomputes whether save is enabled, which
 * needs at least five selected. Saving checks connectivity, a non-empty selection and a stored
 * token, then posts the ids; only on success are they written locally and the screen left. Once
 * anything has changed, back navigation asks for confirmation.
 */
package elnevik.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;

import em.app.analytics.AnalyticsTracker;
import elnevik.com.R;
import elnevik.com.adapters.InterestsAdapter;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.Interests;
import elnevik.com.model.response.Meta;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ConfirmDialog;
import elnevik.com.util.DialogType;
import elnevik.com.util.NetworkUtils;

import retrofit2.Response;

public class InterestsActivity extends BaseActivity implements InterestsAdapter.ViewHolder.InterestChangeListener {

    @BindView(R.id.interestsListView) ListView interestsListView;
    @BindView(R.id.backButton) ImageView backButton;
    @BindView(R.id.selectAllCheckBox) CheckBox selectAllCheckBox;
    @BindView(R.id.saveButton) FrameLayout continueButton;
    @BindView(R.id.saveImg) ImageView saveImg;
    @BindView(R.id.loading) ProgressBar loading;
    @BindView(R.id.selectAllTextView) TextView selectAllTextView;

    private InterestsAdapter adapter;
    /**
     * Filled once in onCreate from the local store and handed to the adapter, which renders and
     * selects from it.
     */
    private ArrayList<Interests> interestList;
    /**
     * Select-all toggle state, changed only by the two select-all handlers; it starts false, so
     * the first select-all tap always selects every row.
     */
    private boolean allSelected;
    /**
     * Set by any selection change and never cleared here; while true, back asks before leaving.
     */
    private boolean hasChanges = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interests);

        AnalyticsTracker.create(this.getApplicationContext(),getString(R.string.elnevik_top_domain),getString(R.string.elnevik_app_name),InterestsActivity.class.getSimpleName(),this.getString(R.string.EM_product_key),false).track();

        // Must run after setContentView so the ids resolve, and before the adapter is attached,
        // because interestsListView is null until bound.
        ButterKnife.bind(this);

        interestList = new ArrayList<>();

        interestList.addAll(RealmHelper.getInstance().getInterests());
        adapter = new InterestsAdapter(this, interestList, this);
        interestsListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Sets the initial save state from whatever the adapter reports as selected at start; for
        // example, three preselected rows leave save disabled.
        updateContinueButton();
    }

    @Override
    public void onResume() {
        AppHelper.getInstance().loadBlueKaiData("interests","","","");
        Mawdoo3App.getInstance().trackScreen(getString(R.string.chooseInterest));
        super.onResume();
    }

    @OnClick(R.id.backButton)
    public void backButton() {
        onBackPressed();
    }

    @OnClick(R.id.saveButton)
    public void saveButton() {
        // Reads the selection from the adapter at click time rather than keeping a copy here.
        saveInterests(adapter.getSelectedIds());
    }


    /**
     * Guards run in order: offline, empty selection, then missing token. Each returns before the
     * loading state is shown, so the save icon stays visible. The UI only enables save at five or
     * more selections, but this method is public and checks emptiness on its own.
     */
    public void saveInterests(final ArrayList<Integer> interestIds) {

        if (!NetworkUtils.isOnline()) {
            showNoConnectionMessage();
            return;
        }

        if (interestIds.isEmpty()) {
            Toast.makeText(this, getString(R.string.something_went_wrong) + " error 100", Toast.LENGTH_LONG).show();
            return;
        }

        // Copies the boxed list into a primitive array; for example, [3, 7, 12] becomes int[]{3,
        // 7, 12} under the key "card_interests".
        int[] arr = new int[interestIds.size()];
        for (int index = 0; index < interestIds.size(); index++) {
            arr[index] = interestIds.get(index);
        }

        HashMap<String, int[]> param = new HashMap<>();
        param.put("card_interests", arr);

        // A missing token object or an empty token string sends the user to login and closes this
        // screen instead of making the request.
        if (RealmHelper.getInstance().getToken() == null || RealmHelper.getInstance().getToken().getToken().isEmpty()) {
            Toast.makeText(this, R.string.session_expired, Toast.LENGTH_LONG).show();
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            finish();
            return;
        }
        // Hides the save icon behind a spinner while the request is in flight; each of the three
        // callbacks restores both.
        showLoading(true);
        showSaveButton(false);
        final String tokenid = RealmHelper.getInstance().getToken().getToken();
        final String userId = RealmHelper.getInstance().getUser().getUid();

        // The stored token goes in as a Bearer authorization value, and the user's uid is passed
        // as a separate argument.
        ApiClient.getInstance().getApiInterface().sendInterestsToServer("Bearer " + tokenid, userId, param)
                .enqueue(new NetworkCallback<Meta>() {
                    @Override
                    public void onSuccess(Response<Meta> response) {

                        // The local copy is updated only after the server accepts, using the same
                        // id list that was sent, and a static flag on the app class is raised.
                        RealmHelper.getInstance().saveInterestIds(userId, interestIds);
                        Mawdoo3App.interestsChanged = true;
                        showLoading(false);
                        showSaveButton(true);

                        // COME_FROM 0 is set by LoginActivity.navigateAfterLogin, which opens this
                        // screen in a cleared task, so MainActivity is started here with the login
                        // extras carried along. Any other value, including 7 and the -1 default,
                        // just finishes.
                        int comeFrom = getIntent().getIntExtra("COME_FROM", -1);

                        if (comeFrom == 7) {
                            finish();
                        } else if (comeFrom == 0) {
                            startActivity(new Intent(InterestsActivity.this, MainActivity.class).putExtra("LOGIN_EXTRA_BUNDLE", getIntent().getBundleExtra("LOGIN_EXTRA_BUNDLE")));
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onError() {
                        showLoading(false);
                        showSaveButton(true);
                    }

                    @Override
                    public void onNetworkFailure() {
                        showLoading(false);
                        showSaveButton(true);
                    }
                });

    }

    private void showLoading(boolean show) {
        if (show) {
            loading.setVisibility(View.VISIBLE);
        } else {
            loading.setVisibility(View.GONE);
        }
    }

    private void showSaveButton(boolean show) {
        if (show) {
            saveImg.setVisibility(View.VISIBLE);
        } else {
            saveImg.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.selectAllLayout)
    public void selectAll() {
        //TRACK EVENT SELECT ALL
        Mawdoo3App.getInstance().trackEvent(R.string.chooseInterestScreen, R.string.action_click, R.string.label_select_all);
        allSelected = !allSelected;
        if (allSelected) {
            adapter.selectAll();
            selectAllCheckBox.setChecked(true);
            selectAllTextView.setText(R.string.clearSelection);
        } else {
            adapter.clearSelection();
            selectAllCheckBox.setChecked(false);
            selectAllTextView.setText(R.string.selectAll);
        }
        hasChanges = true;
        updateContinueButton();
    }

    @OnClick(R.id.selectAllCheckBox)
    public void setSelectAllCheckBox() {
        allSelected = !allSelected;
        if (allSelected) {
            adapter.selectAll();
            selectAllCheckBox.setChecked(true);
            selectAllTextView.setText(R.string.clearSelection);
        } else {
            adapter.clearSelection();
            selectAllCheckBox.setChecked(false);
            selectAllTextView.setText(R.string.selectAll);
        }
        hasChanges = true;
        updateContinueButton();
    }

    private void updateContinueButton() {
        // For example, four selected leaves save disabled at half opacity, while five or more
        // enables it at full opacity.
        if (adapter.getSelectedCount() >= 5) {
            continueButton.setEnabled(true);
            saveImg.setAlpha(1.0f);
        } else {
            continueButton.setEnabled(false);
            saveImg.setAlpha(0.5f);
        }
    }

    @Override
    public void onInterestsChanged() {
        hasChanges = true;
        updateContinueButton();
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes, a yes/no dialog appears: yes finishes without saving, and no keeps
        // the user here. Otherwise default back handling applies.
        if (hasChanges) {
            new ConfirmDialog(this) {
                @Override
                public void onPositive() {
                    InterestsActivity.this.finish();
                }
            }.showDialogFromResIds(DialogType.YES_NO, R.string.ignore_changes, R.string.exit_without_save_message);
        } else {
            super.onBackPressed();
        }
    }
}
