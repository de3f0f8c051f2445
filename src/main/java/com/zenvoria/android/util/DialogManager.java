/*
 * Builds and shows modal dialogs for one Context: popup messages, alerts, yes/no questions, an
 * error alert, a bail dialog and a single progress HUD. Popup, alert and question dialogs share
 * the mHandyDialog field, so each new one replaces the stored reference, and
 * dismissPopupMessageDialog closes whichever was stored last. The HUD lives in mProgressHUD, and
 * showProgressHUD does nothing while one is held, so dismissProgressHUD must run before a new
 * message can appear. The error alert and the bail dialog keep no reference and close only through
 * their own button.
 */
package com.zenvoria.android.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvoria.android.main.R;
import com.zenvoria.android.main.features.loading.LoadingDialogFactory;
import com.zenvoria.android.main.features.loading.LoadingKey;
import com.zenvoria.android.widget.CTTextView;

import timber.log.Timber;

public class DialogManager {
    private Context mContext;
    /**
     * Holds the dialog most recently opened by showPopupMessageDialog, showAlert or
     * showQuestionAlert, and is null after a button of that dialog or dismissPopupMessageDialog
     * closed it. A new dialog overwrites the field without dismissing the previous one.
     */
    private Dialog mHandyDialog;
    protected Dialog mProgressHUD;

    public DialogManager (Context context) {
        mContext = context;
    }


    /**
     * Called after the confirming button has dismissed its dialog.
     */
    public interface ConfirmCallback {
        public void onConfirm();
    }

    private static Timber.Tree logger() {
        return LoggingUtils.logger(DialogManager.class);
    }

    /**
     * dialogName fills the title view and message fills the body, and a null message hides the
     * body. The dialog is not cancelable, so the OK button is its only way out and the callback
     * always runs when it closes.
     */
    public void showPopupMessageDialog (String dialogName, String message,
                                        final ConfirmCallback callback) {
        mHandyDialog = new Dialog(mContext);
        mHandyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mHandyDialog.setContentView(R.layout.dialog);
        mHandyDialog.setCancelable(false);

        TextView tv = mHandyDialog.findViewById(R.id.tv);
        tv.setText(dialogName);

        TextView etsearch = mHandyDialog.findViewById(R.id.etsearch);
        if (message != null) {
            etsearch.setText(message);
            etsearch.setVisibility(View.VISIBLE);
        }
        else {
            etsearch.setVisibility(View.GONE);
        }

        Button cancel = mHandyDialog.findViewById(R.id.btncancel);
        cancel.setText(mContext.getString(R.string.ok));
        // The listener captures this local instead of the field, so it dismisses its own dialog
        // even after mHandyDialog has moved on to a newer one.
        final Dialog popupDialog = mHandyDialog;
        cancel.setOnClickListener(v -> {
            popupDialog.dismiss();
            // The field is cleared, if it still holds this dialog, before the callback runs, so a
            // callback that opens another dialog keeps its new reference in mHandyDialog.
            if (mHandyDialog == popupDialog) {
                mHandyDialog = null;
            }
            callback.onConfirm();
        });
        logger().d(String.format("showing dialog with name = %1$s and message = %2$s", dialogName, message));
        mHandyDialog.show();
    }

    /**
     * This dialog can also close through back or an outside touch, and in that case mHandyDialog
     * keeps its reference because only the OK listener clears it.
     */
    public void showAlert(final String message) {
        mHandyDialog = new Dialog(mContext);
        mHandyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mHandyDialog.setContentView(R.layout.dialog_alert);
        mHandyDialog.setCancelable(true);
        mHandyDialog.setCanceledOnTouchOutside(true);

        CTTextView title = mHandyDialog.findViewById(R.id.dialogAlertTitle);
        if (message != null) {
            title.setText(message);
            title.setVisibility(View.VISIBLE);
        }
        else {
            title.setVisibility(View.GONE);
        }

        Button okButton = mHandyDialog.findViewById(R.id.dialogAlertButton);
        okButton.setText(mContext.getString(R.string.ok));
        final Dialog alertDialog = mHandyDialog;
        okButton.setOnClickListener(v -> {
            alertDialog.dismiss();
            // The identity check keeps a newer dialog's reference from being cleared when an older
            // dialog's button is pressed.
            if (mHandyDialog == alertDialog) {
                mHandyDialog = null;
            }
        });
        mHandyDialog.show();
    }

    /**
     * The negative button only dismisses, and the positive button dismisses and then runs the
     * callback. Closing through back or an outside touch runs no callback and leaves mHandyDialog
     * set.
     */
    public void showQuestionAlert(final String message, final ConfirmCallback callback) {
        mHandyDialog = new Dialog(mContext);
        mHandyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mHandyDialog.setContentView(R.layout.dialog_question_alert);
        mHandyDialog.setCancelable(true);
        mHandyDialog.setCanceledOnTouchOutside(true);

        TextView titleTextView = mHandyDialog.findViewById(R.id.dialogQuestionAlertTitle);
        titleTextView.setText(message);


        final Dialog questionDialog = mHandyDialog;
        Button negativeButton = mHandyDialog.findViewById(R.id.dialogQuestionAlertNegativeButton);
        negativeButton.setOnClickListener(v -> {
            questionDialog.dismiss();
            if (mHandyDialog == questionDialog) {
                mHandyDialog = null;
            }
        });

        Button positiveButton = mHandyDialog.findViewById(R.id.dialogQuestionAlertPositiveButton);
        positiveButton.setOnClickListener(v -> {
            questionDialog.dismiss();
            if (mHandyDialog == questionDialog) {
                mHandyDialog = null;
            }
            callback.onConfirm();
        });

        mHandyDialog.show();
    }

    // Show a popup error alert with a custom message.
    public void showErrorAlert (String message, final ConfirmCallback callback) {
        // Built with an AppCompat AlertDialog and never stored in mHandyDialog, so
        // dismissPopupMessageDialog cannot close it. Cancelling is disabled both ways, so only the
        // positive button ends it, and it cancels the dialog before running the callback.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(mContext.getString(R.string.ok),
                        (dialog, id) -> {
                            dialog.cancel();
                            callback.onConfirm();
                        });
        AlertDialog alert = builder.create();
        alert.setCanceledOnTouchOutside(false);

        logger().d("showing error alert dialog with message " + message);
        alert.show();
    }

    /**
     * Does nothing when no dialog is held, so repeated calls have no effect after the first.
     */
    public void dismissPopupMessageDialog () {
        if (mHandyDialog != null) {
            mHandyDialog.dismiss();
            mHandyDialog = null;
        }
    }

    public void showServiceRequestRunningProgressHUD (Bundle bundle, ViewGroup rootView) {
        // Picks the HUD text from the int stored under Intent.EXTRA_TEXT: 211 gives the loading
        // text and 215 the submitting text. Any other value shows nothing, and so does a missing
        // key, because getInt then returns 0.
        if (bundle.getInt(Intent.EXTRA_TEXT) == 211) {
            showProgressHUD(mContext.getString(R.string.loading), rootView);
        }
        else if (bundle.getInt(Intent.EXTRA_TEXT) == 215) {
            showProgressHUD(mContext.getString(R.string.submitting_responses), rootView);
        }
    }

    public void showProgressHUD (String message, ViewGroup rootView) {
        logger().v("showProgressHUD");

        // While a HUD is held, the call is ignored even with a new message. For example,
        // showProgressHUD("A") followed by showProgressHUD("B") keeps A on screen until
        // dismissProgressHUD runs.
        if (mProgressHUD == null) {
            final LoadingKey loadingKey = LoadingKey.create(message, null);

            mProgressHUD = new LoadingDialogFactory().dialog(rootView, mContext, loadingKey);
            mProgressHUD.show();
        }
    }

    public void dismissProgressHUD () {
        logger().v("dismissProgressHUD");
        if (mProgressHUD != null) {
            mProgressHUD.dismiss();
            // Clearing the field is what allows the next showProgressHUD call to build a new HUD.
            mProgressHUD = null;
        }
    }

    /**
     * Uses the same layout as the popup message, but the dialog is held only in a local variable,
     * so dismissPopupMessageDialog and mHandyDialog never affect it.
     */
    public void showGenericBailDialog (String dialogName, String message, String closeButtonString, final ConfirmCallback callback) {
        final Dialog d = new Dialog(mContext);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog);
        d.setCancelable(false);

        TextView tv = d.findViewById(R.id.tv);
        tv.setText(dialogName);

        TextView etsearch = d.findViewById(R.id.etsearch);
        if (message != null) {
            etsearch.setText(message);
            etsearch.setVisibility(View.VISIBLE);
        }
        else {
            etsearch.setVisibility(View.GONE);
        }

        Button cancel = d.findViewById(R.id.btncancel);
        // A null or empty label falls back to the OK string, so passing "" shows the OK text.
        if (closeButtonString == null || closeButtonString.isEmpty()) {
            closeButtonString = mContext.getString(R.string.ok);
        }
        cancel.setText(closeButtonString);
        cancel.setOnClickListener(v -> {
            d.dismiss();
            callback.onConfirm();
        });
        logger().d(String.format("showing generic bail dialog with name = %1$s and message = %2$s", dialogName, message));
        d.show();
    }
}
