/*
 * Lets a signed-in user complete a profile by picking a country, gender, birth year and photo,
 * then sends the choices to the server. onCreate binds the views, guesses a country code from the
 * SIM or, failing that, an IP lookup, loads the stored profile through the API to prefill the
 * fields, and registers on EventBus for upload results. Each picker opens a wheel dialog kept in
 * the shared dialog field. Confirming a choice writes it into the row's label and into a selected*
 * field; saveData checks the labels and saveProfile sends the fields. A photo goes through a popup
 * menu, runtime permission checks, the camera or gallery, and UploadImageService, whose
 * UploadEvent ends the progress indicator.
 */
package elnevik.com.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wang.avi.AVLoadingIndicatorView;

import em.app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import elnevik.com.R;
import elnevik.com.data.RealmHelper;
import elnevik.com.model.CountryResponse;
import elnevik.com.model.UploadEvent;
import elnevik.com.model.realm.Country;
import elnevik.com.model.response.Meta;
import elnevik.com.model.response.user.UserData;
import elnevik.com.model.response.user.UserResponse;
import elnevik.com.network.ApiClient;
import elnevik.com.network.NetworkCallback;
import elnevik.com.util.AppHelper;
import elnevik.com.util.ImageHelper;
import elnevik.com.util.UploadImageService;
import elnevik.com.view.WheelView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * EventBus registration in onCreate is paired with unregistration in onDestroy, so upload events
 * reach only an instance whose views still exist.
 */
public class CompleteProfileActivity extends BaseActivity {

    /**
     * Both request codes are final with constant initializers, so they are constant expressions
     * that can serve as case labels in onRequestPermissionsResult.
     */
    private final int readStoragePermissionRequestCode = 102;
    private final int cameraPermissionRequestCode = 103;
    /**
     * Set when the user confirms the country wheel, and also prefilled from the server profile;
     * saveProfile sends it only when it is non-null and non-empty.
     */
    private String selectedCountry;
    /**
     * Set only by confirming the gender wheel, so a gender shown from the server profile is not
     * resent unless the user picks again.
     */
    private String selectedGender;
    /**
     * Set only by confirming the birth year wheel; holds the year text, such as "1990".
     */
    private String selectedBirthYear;
    /**
     * Static, so every instance of this activity shares it; it stays null until loadUserData's
     * response arrives, and the gender and birth year wheels read it to preselect the stored
     * value.
     */
    private static UserData currentUser;

    /**
     * Holds the most recently shown wheel dialog; each confirm listener dismisses whatever this
     * references at the moment of the click.
     */
    private AlertDialog dialog;

    /**
     * ISO country code from the SIM or the IP lookup, replaced by the code of selectedCountry
     * whenever the country wheel opens; used only to preselect that wheel.
     */
    private String countryCode;
    /**
     * Once true, later gender wheels reopen at genderIndex instead of deriving a position from the
     * server profile.
     */
    private boolean genderChosen;
    private int genderIndex;
    /**
     * Same role as genderChosen, for the birth year wheel and birthYearIndex.
     */
    private boolean birthYearChosen ;
    private int birthYearIndex;
    /**
     * Result of the last saveData check; saveProfile runs only when it ends up true.
     */
    private boolean dataValid;
    @BindView(R.id.user_editimage_textView)
    TextView userProfileTextView;

    @BindView(R.id.user_profile_image)
    ImageView userImage;

    @BindView(R.id.upload_progress)
    AVLoadingIndicatorView uploadProgress;

    @BindView(R.id.userNameTextView)
    TextView userNameTextView;

    @BindView(R.id.userCountryText)
    TextView userCountryText;
    @BindView(R.id.userGenderTextView)
    TextView userGenderTextView;
    @BindView(R.id.userBirthdayTextView)
    TextView userBirthdayTextView;
    /**
     * The indicator views turn colorPrimary once their field has a value, and
     * colorAccentMwdoo3Dark when saveData finds the field still empty.
     */
    @BindView(R.id.userCountryIndicator)
    View userCountryIndicator;
    @BindView(R.id.userGenderIndicator)
    View userGenderIndicator;
    @BindView(R.id.userBirthdayIndicator)
    View userBirthdayIndicator;
    @BindView(R.id.userNameIndicator)
    View userNameIndicator;
    /**
     * The row containers turn colorWhite once their field has a value.
     */
    @BindView(R.id.userNameButton)
    RelativeLayout userNameButton;

    @BindView(R.id.userCountryButton)
    RelativeLayout userCountryButton;
    @BindView(R.id.userGenderButton)
    RelativeLayout userGenderButton;
    @BindView(R.id.userBirthdayButton)
    RelativeLayout userBirthdayButton;


    /**
     * Views are bound before detectCountry and loadUserData start their asynchronous calls,
     * because the callbacks write to those bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        ButterKnife.bind(this);

        AnalyticsTracker.create(getApplicationContext(), getString(R.string.elnevik_top_domain), getString(R.string.elnevik_app_name), CompleteProfileActivity.class.getSimpleName(), getString(R.string.EM_product_key), false).track();
        detectCountry();
        loadUserData();
        // Registered after binding, so an UploadEvent can always reach uploadProgress and
        // userImage.
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onResume() {
        // Screen tracking runs on every return to the foreground, not only on first creation.
        AppHelper.getInstance().loadBlueKaiData("user profile", "", "", "");
        Mawdoo3App.getInstance().trackScreen(getString(R.string.myProfile));
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no later UploadEvent touches views of a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Hides the progress indicator shown in onActivityResult; on success the uploaded URL goes
     * through loadProfileImage, otherwise a generic error toast appears.
     */
    @Subscribe
    public void onImageUploadedEvent(UploadEvent event) {
        uploadProgress.hide();
        if (event.success)
            loadProfileImage(event.url);
        else
            BaseActivity.getMessageToast(AppHelper.getCurrentActivity(), getResources().getString(R.string.something_went_wrong)).show();

    }


    @OnClick(R.id.backButton)
    public void setBackButton() {
        onBackPressed();
    }

    @OnClick(R.id.user_editimage_textView)
    public void editImage() {
        showImageMenu(userProfileTextView);
    }

    /**
     * The wheel methods declare JSONException, so each click handler catches and logs it.
     */
    @OnClick(R.id.userCountryButton)
    public void country() {
        try {
            showCountryWheel(getString(R.string.chooseCountry), userCountryText, userCountryIndicator, userCountryButton);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.userGenderButton)
    public void gender() {
        try {
            // The two literal labels map to wheel positions 0 and 1; showGenderWheel relies on
            // this order when it preselects from the server gender.
            showGenderWheel(getString(R.string.chooseGender), userGenderTextView, userGenderIndicator,userGenderButton, new String[] {"ذكر","انثى"});

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.userBirthdayButton)
    public void birthday() {
        // Years run from 1950 up to and including 2016, 67 entries, so index 0 is "1950" and index
        // 40 is "1990".
        ArrayList<String> years = new ArrayList<>();
        for(int i=1950; i<2017; i++)
            years.add(String.valueOf(i));
        try {
            showBirthYearWheel(getString(R.string.chooseBirthday), userBirthdayTextView, userBirthdayIndicator,userBirthdayButton, years);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields are checked in order: name, country, gender, birthday. The first one whose label
     * still shows its placeholder gets the accent indicator, and the later fields are not checked.
     * For example, with a name set and the country still on chooseCountry, only the country
     * indicator is marked and gender is not looked at. The name is compared against a literal
     * placeholder; the other fields are compared against string resources.
     */
    @OnClick(R.id.saveButton)
    public void saveData() {
        if(userNameTextView.getText().toString().equalsIgnoreCase("الاسم")){
            userNameIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccentMwdoo3Dark));
            dataValid = false;
        }
        else{
            dataValid = true;
            if(userCountryText.getText().toString().equalsIgnoreCase(getString(R.string.chooseCountry))){
                userCountryIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccentMwdoo3Dark));
                dataValid = false;
            }
            else{
                dataValid = true;
                if(userGenderTextView.getText().toString().equalsIgnoreCase(getString(R.string.chooseGender))){
                    userGenderIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccentMwdoo3Dark));
                    dataValid = false;
                }
                else{
                    dataValid = true;
                    if(userBirthdayTextView.getText().toString().equalsIgnoreCase(getString(R.string.chooseBirthday))){
                        userBirthdayIndicator.setBackgroundColor(ContextCompat.getColor(this,R.color.colorAccentMwdoo3Dark));
                        dataValid = false;
                    }
                    else{
                        dataValid = true;
                    }
                }
            }
        }

        // Reached as true only when all four labels have moved off their placeholders.
        if (dataValid) {
            saveProfile();
        }
    }

    /**
     * Lists country names from RealmHelper in the order it returns them. It preselects the index
     * stored on the Country whose code matches countryCode, and falls back to position 0 when no
     * country matches.
     */
    public void showCountryWheel(String title, TextView countryText, View indicator, RelativeLayout button) throws JSONException {
        View view = LayoutInflater.from(this).inflate(R.layout.view_wheel, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        wheelView.setOffset(2);
        ArrayList<String> countryNames = new ArrayList<>();
        for (Country country : RealmHelper.getInstance().getCountries()) countryNames.add(country.getName());
        wheelView.setItems(countryNames);
        // A confirmed or prefilled country overrides the detected code, so reopening the wheel
        // lands on the current choice.
        if (null != selectedCountry && selectedCountry.length() > 0){
            countryCode = RealmHelper.getInstance().getCountryByName(selectedCountry).getCode();
        }


        if (null != RealmHelper.getInstance().getCountryByCode(countryCode)){
            wheelView.setSeletion(RealmHelper.getInstance().getCountryByCode(countryCode).getIndex());
        }else{
            wheelView.setSeletion(0);
        }

        TextView title_tv = view.findViewById(R.id.choosingTitle);
        title_tv.setText(title);

        // The parameters and wheelView are captured by the anonymous listener; confirming copies
        // the selected name into the label, marks the row as filled and records selectedCountry.
        view.findViewById(R.id.confirmButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        countryText.setText(wheelView.getSeletedItem());
                        button.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                        indicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                        selectedCountry = wheelView.getSeletedItem();
                    }
                }
        );
        // Builder.show() both creates and displays the dialog; the reference is kept so the
        // confirm listener can dismiss it.
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();

    }

    /**
     * Preselection priority: an index the user already confirmed comes first; otherwise position 0
     * while the profile is not loaded; otherwise 0 when the server gender equals the first literal
     * label, and 1 for any other value.
     */
    public void showGenderWheel(String title, TextView genderText, View indicator, RelativeLayout button , String[] items) throws JSONException {
        View view = LayoutInflater.from(this).inflate(R.layout.view_wheel, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        wheelView.setOffset(2);
        wheelView.setItems(Arrays.asList(items));
        if (genderChosen){
            wheelView.setSeletion(genderIndex);
        }else if(currentUser == null){
            wheelView.setSeletion(0);
        }else if ("ذكر".equals(currentUser.getGender())){
            wheelView.setSeletion(0);
        }else{
            wheelView.setSeletion(1);
        }

        TextView title_tv = view.findViewById(R.id.choosingTitle);
        // The heading is the choose string followed by the passed title.
        title_tv.setText(getString(R.string.choose).concat(title));

        view.findViewById(R.id.confirmButton).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Recording genderChosen and genderIndex makes the next opening show this
                        // pick rather than the server value.
                        genderChosen=true;
                        genderText.setText(wheelView.getSeletedItem());
                        button.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                        indicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                        selectedGender = wheelView.getSeletedItem();
                        genderIndex = wheelView.getSeletedIndex();
                    }
                }
        );
        dialog = new AlertDialog.Builder(this)
                .setView(view)
                .show();

    }

    /**
     * Shows nothing when years is null. Otherwise it preselects the confirmed index, or 40 (that
     * is "1990" with the list from birthday()) when no year is stored on the server, or the
     * position of the stored year in the list.
     */
    public void showBirthYearWheel(String title, TextView birthYearText, View indicator, RelativeLayout button , ArrayList<String> years) throws JSONException {
        View view = LayoutInflater.from(this).inflate(R.layout.view_wheel, null);
        final WheelView wheelView = view.findViewById(R.id.wheelView);
        if(years != null ){
            wheelView.setOffset(2);
            wheelView.setItems(years);
            wheelView.setSeletion(40);
            if (birthYearChosen){
                wheelView.setSeletion(birthYearIndex);
            }else if(currentUser == null || currentUser.getYob() == null || currentUser.getYob().equals("")){
                wheelView.setSeletion(40);
            }else {
                wheelView.setSeletion(years.indexOf(currentUser.getYob()));
            }

            TextView title_tv = view.findViewById(R.id.choosingTitle);
            title_tv.setText(getString(R.string.choose).concat(title));

            view.findViewById(R.id.confirmButton).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            birthYearChosen = true;
                            birthYearText.setText(wheelView.getSeletedItem());
                            button.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                            indicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                            selectedBirthYear = wheelView.getSeletedItem();
                            birthYearIndex = wheelView.getSeletedIndex();
                        }
                    }
            );
            dialog = new AlertDialog.Builder(this)
                    .setView(view)
                    .show();
        }
    }
    /**
     * Uses the SIM's country ISO code in upper case. When that is empty it asks an IP-geolocation
     * endpoint asynchronously, and that result arrives later, so a country wheel opened before it
     * uses the older value. The code is updated only when the response body and its country are
     * both present; a failure leaves it unchanged.
     */
    public void detectCountry(){
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        countryCode = tm.getSimCountryIso().toUpperCase();

        if(countryCode == null || countryCode.equals("")){
            Call<CountryResponse> detect_country = ApiClient.getInstance().getApiInterface().getCountryAPI("https://ipapi.co/json/");
            detect_country.enqueue(new Callback<CountryResponse>() {
                @Override
                public void onResponse(Call<CountryResponse> call, Response<CountryResponse> response) {
                    if(response.body() != null && response.body().getCountry() != null)
                        countryCode = response.body().getCountry().toUpperCase();
                }
                @Override
                public void onFailure(Call<CountryResponse> call, Throwable t) {

                }
            });
        }


    }
    /**
     * Requires a stored token and user in RealmHelper; the request carries "Bearer " plus the
     * token and the user's uid.
     */
    private void loadUserData() {
        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        Call<UserResponse> call = ApiClient.getInstance().getApiInterface().getUserInfoByUid(token, uid);
        call.enqueue(new NetworkCallback<UserResponse>() {
            @Override
            public void onSuccess(Response<UserResponse> response) {
                // Stored in the shared static field so the wheels can preselect from it later.
                currentUser = response.body().getData();
                // Null profile data leaves every row showing its placeholder.
                if(currentUser == null)
                    return;

                if(currentUser.getName() != null && !currentUser.getName().equalsIgnoreCase("")){
                    userNameTextView.setText(currentUser.getName());
                    userNameButton.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                    userNameIndicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                }

                // A null or empty image, like any unset field below, skips loading.
                if(currentUser.getImage() != null && !currentUser.getImage().equalsIgnoreCase("")){
                    loadProfileImage(currentUser.getImage());
                }

                // The country is the only prefilled value also copied into a selected* field, so
                // it is resent on save even if the user never reopens its wheel.
                if(currentUser.getCountry() != null && !currentUser.getCountry().equalsIgnoreCase("")){
                    userCountryText.setText(currentUser.getCountry());
                    userCountryButton.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                    userCountryIndicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                    selectedCountry=currentUser.getCountry();
                }

                if(currentUser.getGender() != null && !currentUser.getGender().equalsIgnoreCase("")){
                    userGenderTextView.setText(currentUser.getGender());
                    userGenderButton.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                    userGenderIndicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                }

                if(currentUser.getYob() != null && !currentUser.getYob().equalsIgnoreCase("")){
                    userBirthdayTextView.setText(currentUser.getYob());
                    userBirthdayButton.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorWhite));
                    userBirthdayIndicator.setBackgroundColor(ContextCompat.getColor(CompleteProfileActivity.this,R.color.colorPrimary));
                }
            }

            @Override
            public void onError() {
            }

            @Override
            public void onNetworkFailure() {
            }
        });
    }

    /**
     * Always sends verifyProfile=true, plus country, gender and yob only when each selection is
     * non-empty. On success it marks the profile as verified locally and closes the screen. On a
     * server error it closes without that local update. On network failure the screen stays open,
     * so the user can retry.
     */
    private void saveProfile() {
        HashMap<String, Object> userUpdatedData = new HashMap<>();
        userUpdatedData.put("verifyProfile",true);
        if(selectedCountry != null && !selectedCountry.isEmpty())
            userUpdatedData.put("country", selectedCountry);
        if(selectedGender != null && !selectedGender.isEmpty())
            userUpdatedData.put("gender", selectedGender);
        if(selectedBirthYear != null  && !selectedBirthYear.isEmpty())
            userUpdatedData.put("yob", selectedBirthYear);

        String token = "Bearer " + RealmHelper.getInstance().getToken().getToken();
        String uid = RealmHelper.getInstance().getUser().getUid();
        Call<Meta> call = ApiClient.getInstance().getApiInterface().updateUserData(token, uid, userUpdatedData);
        call.enqueue(new NetworkCallback<Meta>() {
            @Override
            public void onSuccess(Response<Meta> response) {
                RealmHelper.getInstance().updateVerifyProfile(true);
                finish();
            }

            @Override
            public void onError() {
                finish();
            }

            @Override
            public void onNetworkFailure() {
            }
        });

    }


    /**
     * The menu is anchored to the edit-image label and aligned right; the click listener is
     * attached after show(), which still works because clicks come only from later user input.
     */
    private void showImageMenu(View v) {
        PopupMenu popup = new PopupMenu(AppHelper.getCurrentActivity(), v);
        popup.setGravity(Gravity.RIGHT);
        popup.inflate(R.menu.menu_upload_image);
        popup.show();

        popup.setOnMenuItemClickListener((MenuItem menuItem) -> {
            return handleImageMenuItem(menuItem);
        });
    }

    /**
     * On API 23 and above, the camera item needs CAMERA and WRITE_EXTERNAL_STORAGE, and the
     * gallery item needs READ_EXTERNAL_STORAGE. When Android says a rationale should be shown, a
     * Snackbar offers an action that asks again; otherwise the permissions are requested directly.
     * When they are already granted, or on an older API, the camera or picker opens at once.
     * Returns true for every item, marking the click as handled.
     */
    private boolean handleImageMenuItem(MenuItem item) {
        switch (item.getItemId()){
            case R.id.usingCamera:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ContextCompat.checkSelfPermission(AppHelper.getCurrentActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(AppHelper.getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AppHelper.getCurrentActivity(), Manifest.permission.CAMERA) || ActivityCompat.shouldShowRequestPermissionRationale(AppHelper.getCurrentActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        Snackbar.make(userImage, R.string.enable_permission_from_settings, Snackbar.LENGTH_INDEFINITE).setAction(R.string.enable_text, v -> requestCameraPermission(v)).show();
                    }

                    // No explanation needed, we can request the permission.
                    else {
                        ActivityCompat.requestPermissions(AppHelper.getCurrentActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionRequestCode );
                    }
                } else {
                    ImageHelper.getInstance().openCamera(AppHelper.getCurrentActivity());
                }
                break;
            case R.id.usingImagePiker:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(AppHelper.getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Should we show an explanation?
                    if (ActivityCompat.shouldShowRequestPermissionRationale(AppHelper.getCurrentActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        Snackbar.make(userImage, R.string.enable_permission_from_settings, Snackbar.LENGTH_INDEFINITE).setAction(R.string.enable_text, v -> requestStoragePermission(v)).show();
                    }
                    // No explanation needed, we can request the permission.
                    else {
                        ActivityCompat.requestPermissions(AppHelper.getCurrentActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, readStoragePermissionRequestCode);
                    }
                } else {
                    ImageHelper.getInstance().pickImage(AppHelper.getCurrentActivity());
                }

                break;
        }
        return true;
    }

    /**
     * Requests the camera and write storage permissions.
     */
    private void requestCameraPermission(View v) {
        // Request for camera permission.
        ActivityCompat.requestPermissions(AppHelper.getCurrentActivity(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraPermissionRequestCode);
    }

    /**
     * Snackbar action for the gallery path; asks for the same permission and request code as the
     * direct request, so the result lands in the same case below.
     */
    private void requestStoragePermission(View v) {
        ActivityCompat.requestPermissions(AppHelper.getCurrentActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, readStoragePermissionRequestCode);
    }

    /**
     * The camera case reads grantResults[0] and [1] in the order they were requested, CAMERA then
     * WRITE_EXTERNAL_STORAGE, and opens the camera only when both are granted. Any denial shows a
     * Snackbar whose action opens the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions,  int[] grantResults) {
        switch (requestCode) {
            case readStoragePermissionRequestCode: {
                if (grantResults.length == 0) {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    return;
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Read storage permission was granted.
                    ImageHelper.getInstance().pickImage(AppHelper.getCurrentActivity());
                } else {
                    // Read storage permission denied
                    Snackbar.make(userImage, R.string.enable_permission_from_settings, Snackbar.LENGTH_INDEFINITE).setAction(R.string.enable_text, v -> openSettingsAfterStorageDenied(v)).show();
                }
                return;
            }
            case cameraPermissionRequestCode: {
                if (grantResults.length == 0) {
                    // If user interaction was interrupted, the permission request is cancelled and you
                    // receive empty arrays.
                    return;
                } else if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED &&  grantResults[1]==PackageManager.PERMISSION_GRANTED) {
                    // Camera and storage permissions were granted.
                    ImageHelper.getInstance().openCamera(AppHelper.getCurrentActivity());
                } else {
                    // Camera permission denied
                    Snackbar.make(userImage, R.string.enable_permission_from_settings, Snackbar.LENGTH_INDEFINITE).setAction(R.string.enable_text, v -> openSettingsAfterCameraDenied(v)).show();
                }

                return;
            }
        }
    }

    /**
     * The View argument only satisfies the Snackbar action signature; both denial paths end in
     * openAppSettings.
     */
    private void openSettingsAfterCameraDenied(View view) {
        openAppSettings();
    }

    private void openSettingsAfterStorageDenied(View view) {
        openAppSettings();
    }

    /**
     * Opens the system details page for this app's package. NO_HISTORY and EXCLUDE_FROM_RECENTS
     * keep that settings screen out of the back stack and the recents list after the user leaves
     * it.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + AppHelper.getCurrentActivity().getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    /**
     * Shows the placeholder while loading and again on error, then loads the image at 100x100,
     * center-cropped. Called both for the server profile image and after an upload, so it hides
     * the progress indicator in either case.
     */
    public void loadProfileImage(String url) {
        Glide.with(getApplicationContext())
                .load(url)
                .placeholder(R.drawable.ic_profile_placeholder)
                .error(R.drawable.ic_profile_placeholder)
                .override(100, 100)
                .centerCrop()
                .into(userImage);
        uploadProgress.hide();

    }


    /**
     * Both branches resolve a file path, show a preview bitmap scaled to the image view's width,
     * and then start UploadImageService with that path under IMAGE_PATH. The progress shown here
     * is hidden when onImageUploadedEvent arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400: photo taken with the camera, 300: image picked from the gallery
        if (requestCode == 400 && resultCode == RESULT_OK) {
            // The camera result carries no data URI of its own; the path comes from the capture
            // URI that ImageHelper kept when it opened the camera.
            String path = ImageHelper.getInstance().getPathFromUri(AppHelper.getCurrentActivity(), ImageHelper.getInstance().getCaptureUri());
            try {
                Bitmap bmp = ImageHelper.getInstance().decodeScaledBitmap(path, userImage.getWidth());
                userImage.setImageBitmap(bmp);

            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
            }
            // Decode errors are only logged, so the upload still starts even when no preview
            // appeared.
            uploadProgress.show();
            Intent myIntent = new Intent(AppHelper.getCurrentActivity(), UploadImageService.class);
            myIntent.putExtra("IMAGE_PATH", path);
            AppHelper.getCurrentActivity().startService(myIntent);
        } else if (requestCode == 300 && resultCode == RESULT_OK && data != null) {

            Uri photoUri = data.getData();
            String path = ImageHelper.getInstance().getPathFromUri(AppHelper.getCurrentActivity(), photoUri);
            // A gallery item that has no resolvable file path stops here with a toast, before
            // anything is uploaded.
            if(path == null) {
                getMessageToast(AppHelper.getCurrentActivity(), getString(R.string.image_not_exists_in_gallary)).show();
                return;
            }
            try {

                Bitmap bmp = ImageHelper.getInstance().decodeScaledBitmap(path, userImage.getWidth());
                userImage.setImageBitmap(bmp);

            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
            }
            uploadProgress.show();
            Intent myIntent = new Intent(AppHelper.getCurrentActivity(), UploadImageService.class);
            myIntent.putExtra("IMAGE_PATH", path);
            AppHelper.getCurrentActivity().startService(myIntent);

        }
    }

}
