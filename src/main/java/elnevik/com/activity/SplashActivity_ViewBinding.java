package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

/**
 * SplashActivity_ViewBinding source class
 */
public class SplashActivity_ViewBinding implements Unbinder {

    /** target */
    private SplashActivity target;

    /**
     * Instantiates a new Splash activity view binding.
     *
     * @param target the target
     * @param source the source
     */
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // This is the only bound view. The lookup throws if R.id.version is missing or is not a
        // TextView.
        target.versionTextView = Utils.findRequiredViewAsType(source, R.id.version, "field 'versionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTextView = null;
    }
}
