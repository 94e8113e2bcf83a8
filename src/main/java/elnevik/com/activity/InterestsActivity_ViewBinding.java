/*
 * Connects InterestsActivity's view fields and click handlers to a given view tree, and later
 * undoes that. The constructor looks up each id in source, stores the views in the activity's
 * fields and attaches debounced listeners that call saveButton, backButton, setSelectAllCheckBox
 * and selectAll. The four clickable views are also kept here so unbind can remove their listeners.
 * unbind can succeed only once per instance.
 */
package elnevik.com.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

public class InterestsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind sees null and throws IllegalStateException.
   */
  private InterestsActivity target;

  private View saveButtonView;

  private View backButtonView;

  private View selectAllCheckBoxView;

  private View selectAllLayoutView;

  /**
   * Every lookup is required: a missing id or wrong view type throws, with the quoted text naming
   * the field or method involved.
   */
  public InterestsActivity_ViewBinding(final InterestsActivity target, View source) {
    this.target = target;

    View view;
    target.interestsListView = Utils.findRequiredViewAsType(source, R.id.interestsListView, "field 'interestsListView'", ListView.class);
    // One lookup serves both the continueButton field and the saveButton handler, because they
    // share the saveButton id.
    view = Utils.findRequiredView(source, R.id.saveButton, "field 'continueButton' and method 'saveButton'");
    target.continueButton = Utils.castView(view, R.id.saveButton, "field 'continueButton'", FrameLayout.class);
    saveButtonView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks, so a double tap does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'backButton'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backButton();
      }
    });
    target.saveImg = Utils.findRequiredViewAsType(source, R.id.saveImg, "field 'saveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.selectAllCheckBox, "field 'selectAllCheckBox' and method 'setSelectAllCheckBox'");
    target.selectAllCheckBox = Utils.castView(view, R.id.selectAllCheckBox, "field 'selectAllCheckBox'", CheckBox.class);
    selectAllCheckBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSelectAllCheckBox();
      }
    });
    target.selectAllTextView = Utils.findRequiredViewAsType(source, R.id.selectAllTextView, "field 'selectAllTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    // selectAllLayout has no field on the activity, only a click handler, so it is held only in
    // selectAllLayoutView.
    view = Utils.findRequiredView(source, R.id.selectAllLayout, "method 'selectAll'");
    selectAllLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectAll();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled.
    InterestsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interestsListView = null;
    target.continueButton = null;
    target.backButton = null;
    target.saveImg = null;
    target.selectAllCheckBox = null;
    target.selectAllTextView = null;
    target.loading = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click listeners.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    selectAllCheckBoxView.setOnClickListener(null);
    selectAllCheckBoxView = null;
    selectAllLayoutView.setOnClickListener(null);
    selectAllLayoutView = null;
  }
}
