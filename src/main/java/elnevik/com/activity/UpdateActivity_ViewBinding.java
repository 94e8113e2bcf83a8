/*
 * ButterKnife binding for UpdateActivity: the constructor looks up the required newFeatures text
 * view in the source view and assigns it, and unbind clears it.
 */
package elnevik.com.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import elnevik.com.R;

public class UpdateActivity_ViewBinding implements Unbinder {
    private UpdateActivity target;

    public UpdateActivity_ViewBinding(UpdateActivity target, View source) {
        this.target = target;

        target.newFeatures = Utils.findRequiredViewAsType(source, R.id.newFeatures, "field 'newFeatures'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newFeatures = null;
    }
}
