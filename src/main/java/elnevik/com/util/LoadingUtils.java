/*
 * A FrameLayout placed in a layout that holds a spinner and a no-connection text. setState is the
 * only switch: it shows the frame with at most one of its two children, or hides the whole frame.
 */
package elnevik.com.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import elnevik.com.R;

/**
 * The loading state of a screen: a spinner while LOADING (the state it starts in), a "no
 * connection" text for NO_CONNECTION, and nothing once DONE.
 */
public class LoadingUtils extends FrameLayout {
    public enum LoadingState {
        DONE, LOADING, NO_CONNECTION
    }

    private final ProgressBar progressBar;
    private final TextView noConnectionText;

    /**
     * This two-argument constructor is the one used when the view is inflated from layout XML.
     */
    public LoadingUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        noConnectionText = new TextView(context);
        noConnectionText.setText(R.string.loading_utils_no_connection);
        addView(noConnectionText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Starting in LOADING means the spinner shows until the screen calls setState with DONE.
        setState(LoadingState.LOADING);
    }

    public void setState(LoadingState state) {
        // GONE, rather than INVISIBLE, so a DONE frame takes no space in the layout.
        setVisibility(state == LoadingState.DONE ? GONE : VISIBLE);
        progressBar.setVisibility(state == LoadingState.LOADING ? VISIBLE : GONE);
        noConnectionText.setVisibility(state == LoadingState.NO_CONNECTION ? VISIBLE : GONE);
    }
}
