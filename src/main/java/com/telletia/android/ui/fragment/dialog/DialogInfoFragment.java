/*
 * One help dialog shared by several screens. showDialogInfoFragment puts the type in the arguments
 * and shows the fragment tagged with its simple class name. onCreateDialog starts from the general
 * title and message and replaces both only for TYPE_USER_EXERCISE_LIST.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.telletia.android.R;

/**
 * Explains a screen. The type picks the text: 3 is the list of the user's own exercises.
 */
public class DialogInfoFragment extends DialogFragment {
    private static final String ARG_TYPE = "ARG_TYPE";
    public static final int TYPE_USER_EXERCISE_LIST = 3;

    public static void showDialogInfoFragment(@NonNull FragmentActivity activity, int type) {
        DialogInfoFragment fragment = new DialogInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_TYPE, type);
        fragment.setArguments(bundle);
        // Tagged with the simple class name, so findFragmentByTag with that name finds the dialog;
        // calling this twice adds two instances under the same tag.
        fragment.show(activity.getSupportFragmentManager(), DialogInfoFragment.class.getSimpleName());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int type = requireArguments().getInt(ARG_TYPE);
        int title = R.string.dialog_info_title;
        int message = R.string.dialog_info_message;
        // Any other type, for example 0 or 1, keeps the general title and message.
        if (type == TYPE_USER_EXERCISE_LIST) {
            title = R.string.dialog_info_user_exercise_list_title;
            message = R.string.dialog_info_user_exercise_list_message;
        }
        return new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
