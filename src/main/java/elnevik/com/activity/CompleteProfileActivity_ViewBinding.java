/*
 * Connects a CompleteProfileActivity to its inflated layout. The constructor looks up each view by
 * resource ID inside source and stores it in a field of the activity. It also wires six clickable
 * views to activity methods: country, gender, birthday, editImage, setBackButton and saveData.
 * Those six views are kept in this binder's own fields so that unbind can detach their listeners
 * later. The activity's view fields are valid only between construction and unbind; after unbind
 * they are null, and a second unbind throws.
 */
package elnevik.com.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import elnevik.com.R;

public class CompleteProfileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private CompleteProfileActivity target;

  /**
   * Views kept only so unbind can clear their click listeners; the constructor assigns each one
   * once.
   */
  private View countryButtonView;

  private View genderButtonView;

  private View birthdayButtonView;

  private View editImageView;

  private View backButtonView;

  private View saveButtonView;

  public CompleteProfileActivity_ViewBinding(CompleteProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from source or the view is not of the requested
    // class. The quoted text names the field in that error, so a layout change fails here at bind
    // time rather than later as a null field.
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.userCountryText = Utils.findRequiredViewAsType(source, R.id.userCountryText, "field 'userCountryText'", TextView.class);
    target.userGenderTextView = Utils.findRequiredViewAsType(source, R.id.userGenderTextView, "field 'userGenderTextView'", TextView.class);
    target.userBirthdayTextView = Utils.findRequiredViewAsType(source, R.id.userBirthdayTextView, "field 'userBirthdayTextView'", TextView.class);
    // Indicators are bound as plain View, so any view type the layout uses for these IDs is
    // accepted.
    target.userNameIndicator = Utils.findRequiredView(source, R.id.userNameIndicator, "field 'userNameIndicator'");
    target.userCountryIndicator = Utils.findRequiredView(source, R.id.userCountryIndicator, "field 'userCountryIndicator'");
    target.userGenderIndicator = Utils.findRequiredView(source, R.id.userGenderIndicator, "field 'userGenderIndicator'");
    target.userBirthdayIndicator = Utils.findRequiredView(source, R.id.userBirthdayIndicator, "field 'userBirthdayIndicator'");
    target.userNameButton = Utils.findRequiredViewAsType(source, R.id.userNameButton, "field 'userNameButton'", RelativeLayout.class);
    // Views that are both a field and a click target are fetched once as View and then cast, so
    // the same instance holds the listener and fills the field. The message names both uses for
    // the error text.
    view = Utils.findRequiredView(source, R.id.userCountryButton, "field 'userCountryButton' and method 'country'");
    target.userCountryButton = Utils.castView(view, R.id.userCountryButton, "field 'userCountryButton'", RelativeLayout.class);
    countryButtonView = view;
    // The debouncing listener drops repeated taps that arrive before it is re-enabled on the main
    // thread, so a fast double tap calls country once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.country();
      }
    });
    view = Utils.findRequiredView(source, R.id.userGenderButton, "field 'userGenderButton' and method 'gender'");
    target.userGenderButton = Utils.castView(view, R.id.userGenderButton, "field 'userGenderButton'", RelativeLayout.class);
    genderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gender();
      }
    });
    view = Utils.findRequiredView(source, R.id.userBirthdayButton, "field 'userBirthdayButton' and method 'birthday'");
    target.userBirthdayButton = Utils.castView(view, R.id.userBirthdayButton, "field 'userBirthdayButton'", RelativeLayout.class);
    birthdayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.birthday();
      }
    });
    // The view with ID user_editimage_textView fills the userProfileTextView field, and a tap on
    // it calls editImage.
    view = Utils.findRequiredView(source, R.id.user_editimage_textView, "field 'userProfileTextView' and method 'editImage'");
    target.userProfileTextView = Utils.castView(view, R.id.user_editimage_textView, "field 'userProfileTextView'", TextView.class);
    editImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editImage();
      }
    });
    target.userImage = Utils.findRequiredViewAsType(source, R.id.user_profile_image, "field 'userImage'", ImageView.class);
    target.uploadProgress = Utils.findRequiredViewAsType(source, R.id.upload_progress, "field 'uploadProgress'", AVLoadingIndicatorView.class);
    // The back and save buttons have no activity field; only their listeners are bound, and the
    // views are kept in backButtonView and saveButtonView.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'setBackButton'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setBackButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'saveData'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveData();
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy is taken before this.target is cleared, so the activity's fields can still be
    // nulled below.
    CompleteProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the activity's references into the view hierarchy.
    target.userNameTextView = null;
    target.userCountryText = null;
    target.userGenderTextView = null;
    target.userBirthdayTextView = null;
    target.userNameIndicator = null;
    target.userCountryIndicator = null;
    target.userGenderIndicator = null;
    target.userBirthdayIndicator = null;
    target.userNameButton = null;
    target.userCountryButton = null;
    target.userGenderButton = null;
    target.userBirthdayButton = null;
    target.userProfileTextView = null;
    target.userImage = null;
    target.uploadProgress = null;

    // Removing each listener breaks the link from the view back to the activity, and the stored
    // view is then released.
    countryButtonView.setOnClickListener(null);
    countryButtonView = null;
    genderButtonView.setOnClickListener(null);
    genderButtonView = null;
    birthdayButtonView.setOnClickListener(null);
    birthdayButtonView = null;
    editImageView.setOnClickListener(null);
    editImageView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
