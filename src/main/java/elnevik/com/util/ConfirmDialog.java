/*
 * Shows modal alert dialogs and routes their button taps to hooks that subclasses supply. A
 * subclass implements onPositive and may override onNegative. The showDialog variants take text
 * either from resource ids or directly, then build a non-cancelable AlertDialog with either an OK
 * button or a yes/no pair. A separate static helper shows a custom email-verification dialog whose
 * button opens VerifyEmailActivity. The class extends AlertDialog, but it builds separate dialogs
 * through AlertDialog.Builder instead of showing itself.
 */
package elnevik.com.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import elnevik.com.R;
import elnevik.com.activity.VerifyEmailActivity;

public abstract class ConfirmDialog extends AlertDialog {
    /**
     * Set once in the constructor; used both to build the dialogs and to resolve their strings.
     */
    public Context context;

    public ConfirmDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static void showVerifyEmailDialog(Context context) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context );
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_error_view, null, false);
        alertDialogBuilder.setView(v);
        ((TextView) v.findViewById(R.id.dialogTitle)).setText(context.getString(R.string.confirmEmail));
        ((TextView) v.findViewById(R.id.dialogMsg)).setText(context.getString(R.string.pleaseVreifyEmail));
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        // Set after show(); makes the window background transparent so that only the inflated
        // layout draws.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color. TRANSPARENT));

        v.findViewById(R.id.confirmButton).setOnClickListener(view -> startVerifyEmailActivity(context, alertDialog, view));

    }

    /**
     * Starts the activity first and then dismisses the dialog, so the dialog does not stay behind
     * the new screen.
     */
    private static void startVerifyEmailActivity(Context context, AlertDialog alertDialog, View view) {
        context.startActivity(new Intent(context, VerifyEmailActivity.class));
        alertDialog.dismiss();
    }

    /**
     * Both resource ids go through context.getString, so an invalid id throws
     * Resources.NotFoundException. The buttons use the shared yes and no strings.
     */
    public void showDialogFromResIds(DialogType dialogType, int titleResId, int msgResId) {
        showDialog(dialogType, context.getString(titleResId), context.getString(msgResId), context.getString(R.string.yes_text), context.getString(R.string.no_text));
    }

    public void showDialogWithText(DialogType dialogType, String title, String msg) {
        showDialog(dialogType, title, msg, context.getString(R.string.yes_text), context.getString(R.string.no_text));
    }

    public void showDialog(DialogType dialogType, String title, String msg, String positiveText, String negativeText) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);


        // OK shows a single button labelled with dialog_action_ok and ignores positiveText and
        // negativeText; YES_NO uses both texts. A type matched by neither case gets no buttons,
        // and because the dialog is not cancelable, back presses and outside taps then cannot
        // close it.
        switch (dialogType) {
            case OK: {
                builder.setPositiveButton(context.getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }

                });
                break;
            }
            case YES_NO: {
                builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onPositive();
                    }
                });
                builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onNegative();
                    }
                });
                break;
            }
        }
        builder.setTitle(title);
        // Back presses and outside taps do not close the dialog, so the user has to choose one of
        // its buttons.
        builder.setCancelable(false);
        builder.setMessage(msg).show();
    }

    /**
     * Subclass hook that runs when the OK button or the positive button is tapped.
     */
    public abstract void onPositive();

    /**
     * Empty by default, so a subclass that only needs a confirmation can leave it out.
     */
    public void onNegative() {
    }
}
