/*
 * Shows a caller-supplied HTML string in a WebView inside a dialog. newInstance stores the markup
 * in the fragment arguments, onCreateView inflates the layout, and onViewCreated reads the
 * argument back and loads it, so the fragment must be built through newInstance for the intended
 * content to appear.
 */
package elnevik.com.fragments;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import elnevik.com.R;

public class HtmlDialogFragment extends DialogFragment {

    public static HtmlDialogFragment newInstance(String html) {
        HtmlDialogFragment fragment = new HtmlDialogFragment();
        Bundle args = new Bundle();
        args.putString("html", html);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        WebView mWebView = view.findViewById(R.id.web_view);
        mWebView.setInitialScale(0);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // If the arguments hold no "html" entry, or it is null, the fixed fallback text is loaded
        // instead; the null encoding means the data is passed as plain text, not base64.
        mWebView.loadData(getArguments().getString("html", "table"), "text/html; charset=utf-8", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }
}
