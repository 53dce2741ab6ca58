/*
 * Builds and shows appcompat AlertDialogs for common cases: messages with OK only, OK/cancel
 * pairs, non-cancelable prompts, permission prompts and a single-choice list. Button taps are
 * forwarded to DialogResultCallback with the `which` value the framework passes. For buttons this
 * is a DialogInterface.BUTTON_* constant; for list items it is the item index. Buttons given a
 * null listener simply dismiss the dialog. Every method except getDialog shows the dialog at once;
 * getDialog returns it unshown.
 */
package com.telletia.android.util.common;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.R;

public class DialogUtils {

    /**
     * Receives the raw `which` value, e.g. -1 for the positive button, or the chosen index in the
     * single-choice list.
     */
    public interface DialogResultCallback {
        void onClickOk(int button);
    }

    public static void choicePrefectures(@NonNull Activity activity,
                                         int array,
                                         DialogResultCallback callback) {
        // array is a string-array resource id; the item labels come from it.
        String[] areas = activity.getResources().getStringArray(array);
        AlertDialog.Builder choiceDialog = new AlertDialog.Builder(activity);

        //Alert
        choiceDialog.setTitle(activity.getString(R.string.txt_choice_prefectures));
        // The checked item comes from the stored PREF_CHOICE_PREFECTURES value, so the previous
        // choice is preselected.
        choiceDialog.setSingleChoiceItems(areas,
                PreferenceUtils.getInt(activity, "PREF_CHOICE_PREFECTURES"),
                (dialog, which) -> {
                // The choice is stored before the callback runs, so the callback sees the new
                // value in preferences. The dialog then closes, so no OK button is needed.
                PreferenceUtils.setInt(activity, "PREF_CHOICE_PREFECTURES", which);
                callback.onClickOk(which);
                dialog.dismiss();
        });
        choiceDialog.setNegativeButton(activity.getString(android.R.string.cancel),
                (dialog, i) -> dialog.dismiss());

        choiceDialog.create().show();
    }

    public static void showDialogPermission(Context context,
                                            @Nullable String messageString,
                                            @StringRes int typeStringId,
                                            @StringRes int cancelText,
                                            DialogInterface.OnClickListener actionButtonCallback,
                                            DialogInterface.OnClickListener cancelCallback) {
        // Not cancelable, so back press and outside touch do nothing; the user must choose one of
        // the two buttons. A null message is allowed.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(messageString)
                .setPositiveButton(typeStringId, actionButtonCallback)
                .setNegativeButton(cancelText, cancelCallback)
                .show();
    }

    public static void showDialogPermission(Context context,
                                            @Nullable String messageString,
                                            @StringRes int typeStringId,
                                            @StringRes int cancelText) {
        // Variant without callbacks: the cancel button only dismisses, and the positive button
        // opens the system app-details settings screen for this app.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage(messageString)
                .setPositiveButton(typeStringId, (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // The settings screen expects a "package:" URI naming the app's package.
                    intent.setData(Uri.fromParts("package", CaloUtils.getPackageName(context), null));
                    context.startActivity(intent);
                })
                .setNegativeButton(cancelText, null)
                .show();
    }

    public static void showDialogWithCancel(Context context,
                                            String messageString,
                                            DialogResultCallback callback) {
        // Delegates with isCancel true, so back press and outside touch dismiss the dialog without
        // calling the callback.
        showDialogWithCancel(context, messageString, true, callback);
    }

    public static void showDialogWithCancel(Context context,
                                            String messageString,
                                            boolean isCancel,
                                            DialogResultCallback callback) {
        // Only OK reaches the callback; cancel dismisses silently.
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok,
                        (dialog, id) -> callback.onClickOk(id))
                .setNegativeButton(android.R.string.cancel, null)
                .setCancelable(isCancel)
                .show();
    }

    public static void showDialogWithCancel(Context context,
                                            String messageString,
                                            DialogResultCallback callback,
                                            DialogResultCallback callbackCancel) {
        // Not cancelable, so the dialog ends through one of the two buttons, and exactly one of
        // the two callbacks is called.
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok,
                        (dialog, id) -> callback.onClickOk(id))
                .setNegativeButton(android.R.string.cancel,
                        (dialog, id) -> callbackCancel.onClickOk(id))
                .setCancelable(false)
                .show();
    }

    public static void showDialogNotCancelAble(Context context,
                                               String messageString,
                                               DialogResultCallback callback) {
        // An OK-only prompt that back press cannot close, so the callback runs when the user
        // dismisses the dialog with OK.
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok,
                        (dialog, id) -> callback.onClickOk(id))
                .setCancelable(false)
                .show();
    }

    public static void showDialogNotCancelAble(Context context,
                                               String btnMsg,
                                               String titleMsg,
                                               String messageString,
                                               DialogResultCallback callback) {
        // Same as above, but with a caller-supplied title and button label.
        new AlertDialog.Builder(context)
                .setTitle(titleMsg)
                .setMessage(messageString)
                .setPositiveButton(btnMsg,
                        (dialog, id) -> callback.onClickOk(id))
                .setCancelable(false)
                .show();
    }

    /**
     * A message with an OK button only.
     */
    public static void showDialog(Context context, String messageString) {
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showDialog(Context context,
                                  String messageString,
                                  DialogResultCallback callback) {
        // The negative button uses the framework "no" label and only dismisses.
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok,
                        (dialog, id) -> callback.onClickOk(id))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    public static void showDialog(Context context,
                                  String btnMsg,
                                  String cancelMsg,
                                  String messageString,
                                  DialogResultCallback callback) {
        // Caller-supplied labels for both buttons; only the positive button calls back.
        new AlertDialog.Builder(context)
                .setMessage(messageString)
                .setPositiveButton(btnMsg, ((dialog, i) -> callback.onClickOk(i)))
                .setNegativeButton(cancelMsg, null)
                .show();
    }

    public static void showDialog(Context context,
                                  String title,
                                  String messageString) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(messageString)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void showDialog(Context context, String title, String message,
                                  int okLabelId, DialogResultCallback okCallback, DialogResultCallback cancelCallback) {
        // okLabelId is a string resource id for the positive label. Both buttons call back, and
        // the dialog is not cancelable.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okLabelId, (dialog, i) -> okCallback.onClickOk(i))
                .setNegativeButton(android.R.string.cancel, (dialog, i) -> cancelCallback.onClickOk(i))
                .show();
    }

    public static void showDialog(Context context, String title, String message,
                                  DialogResultCallback okCallback, DialogResultCallback cancelCallback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, i) -> okCallback.onClickOk(i))
                .setNegativeButton(android.R.string.cancel, (dialog, i) -> cancelCallback.onClickOk(i))
                .show();
    }

    public static AlertDialog getDialog(Context context, String message,
                                        DialogResultCallback callback) {
        // Created without being shown, so the caller controls when it appears. It has no negative
        // button and keeps the default cancelable behavior.
        AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.setMessage(message);
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                context.getString(android.R.string.ok),
                (dialog1, which) -> callback.onClickOk(which));

        return dialog;
    }
}
