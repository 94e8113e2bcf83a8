/*
 * Connects a SettingsNotificationActivity to its layout by filling its two Switch fields and
 * routing back button clicks to backButton(), and undoes this in unbind, which throws if called a
 * second time.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import elnevik.com.R;

/**
 * SettingsNotificationActivity_ViewBinding source class
 */
public class SettingsNotificationActivity_ViewBinding implements Unbinder {

    /** target */
    private SettingsNotificationActivity target;

    /** backButtonView */
    private View backButtonView;

    /**
     * Instantiates a new Settings notification activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public SettingsNotificationActivity_ViewBinding(SettingsNotificationActivity target, View source) {
        this.target = target;

        target.commentSwitch = Utils.findRequiredViewAsType(source, R.id.commentSwitch, "field 'commentSwitch'", Switch.class);
        target.dailySwitch = Utils.findRequiredViewAsType(source, R.id.dailySwitch, "field 'dailySwitch'", Switch.class);
        // The back button gets no field in the activity, only a click listener, so this binding
        // keeps the view itself to detach that listener in unbind.
        View backButtonView = Utils.findRequiredView(source, R.id.backButton, "method 'backButton'");
        this.backButtonView = backButtonView;
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View p0) {
                target.backButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingsNotificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This binding puts no listener on the switches, so nulling their fields is enough; their
        // check-change listener is set by the activity in loadUserSettings.
        target.commentSwitch = null;
        target.dailySwitch = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
