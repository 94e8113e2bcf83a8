package elnevik.com.util.indicator;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * One overlay at a time over an activity's content: init picks the activity (and the container,
 * its content view when null), setView the view shown, show() puts it on top while enabled, and
 * hide() takes it off.
 */
public final class ProgressIndicator {
    private static ViewGroup container;
    private static View view;
    private static int topMarginDp;
    private static boolean enabled;
    private static ProgressMode mode;

    private ProgressIndicator() {
    }

    public static void init(Activity activity, ViewGroup parent) {
        hide();
        container = parent != null ? parent : (ViewGroup) activity.findViewById(android.R.id.content);
        view = null;
        enabled = false;
    }

    /** The view to show, below a top margin in dp that leaves the top of the screen uncovered. */
    public static void setView(View overlay, int marginTopDp) {
        view = overlay;
        topMarginDp = marginTopDp;
    }

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void setMode(ProgressMode progressMode) {
        mode = progressMode;
    }

    public static void show() {
        if (!enabled || view == null || view.getParent() != null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topMarginDp, view.getResources().getDisplayMetrics());
        // Takes the touches, so the screen below can't be used while it shows.
        view.setClickable(true);
        container.addView(view, params);
    }

    public static void hide() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
