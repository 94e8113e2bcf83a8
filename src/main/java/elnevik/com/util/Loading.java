/*
 * A RelativeLayout that inflates the custom_loading layout into itself from each of its three
 * constructors and keeps references to its circle and dots images.
 */
package elnevik.com.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import elnevik.com.R;

public class Loading extends RelativeLayout {
    private ImageView circleImage;
    private ImageView dotsImage;

    public Loading(Context context) {
        super(context);
        initViews();
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // With this view as root, inflate attaches the layout's children to this view and returns
        // it, so the lookups below search this view's own children.
        View view = inflate(getContext(), R.layout.custom_loading, this);

        circleImage = view.findViewById(R.id.img_circle);
        dotsImage = view.findViewById(R.id.img_dots);
    }
}
