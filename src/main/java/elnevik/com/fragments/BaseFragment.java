package elnevik.com.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import elnevik.com.util.DialogType;
import elnevik.com.util.ConfirmDialog;

/**
 * super class of fragments to handle and override fragment events
 */
public class BaseFragment extends Fragment {
    /**
     * This holds a value only between onAttach and onDetach; it is null outside that window.
     */
    private AppCompatActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the host context is not an AppCompatActivity. The field is set
        // before super.onAttach runs.
        activity = (AppCompatActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Drop the reference so the detached fragment no longer holds its former host.
        activity = null;
        super.onDetach();
    }

    public void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * To show alert dialog which has only one positive button
     *
     * @param context the context of the activity or fragment
     * @param title   the title of the dialog
     * @param message the body message of the dialog
     */
    public void showMessageDialog(Context context, int title, int message) {
        // title and message are string resource ids. getString needs the fragment to be attached.
        new ConfirmDialog(context) {
            // Nothing extra happens when OK is pressed.
            @Override
            public void onPositive() {

            }
        }
                .showDialogWithText(DialogType.OK, getString(title), getString(message));
    }
}
