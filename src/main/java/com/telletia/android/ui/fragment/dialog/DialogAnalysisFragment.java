/*
 * newInstance stores the position, image type and row type in the arguments, so they survive
 * recreation of the dialog. onCreateDialog reads the position and row back and builds a numeric
 * EditText. The OK handler reports through the host activity's ImageAnalysisInterfaceCommunicator.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telletia.android.R;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.interface_.ImageAnalysisInterfaceCommunicator;

/**
 * Edits one value row of an analysed photo (weight, blood pressure or glucose). OK hands the typed
 * number back to the host activity with REQUEST_CODE_ANALYSIS, the card position and the row.
 * An empty entry is not sent.
 */
public class DialogAnalysisFragment extends DialogFragment {
    private static final String ARG_POSITION = "ARG_POSITION";
    private static final String ARG_SELECT_IMAGE_TYPE = "ARG_SELECT_IMAGE_TYPE";
    private static final String ARG_ROW_TYPE = "ARG_ROW_TYPE";

    public static DialogAnalysisFragment newInstance(int position, String selectImageType, int rowType) {
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putString(ARG_SELECT_IMAGE_TYPE, selectImageType);
        args.putInt(ARG_ROW_TYPE, rowType);
        DialogAnalysisFragment fragment = new DialogAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if the fragment was created without the bundle that newInstance
        // sets.
        int position = requireArguments().getInt(ARG_POSITION);
        int rowType = requireArguments().getInt(ARG_ROW_TYPE);
        EditText input = new EditText(requireContext());
        // The number class with the decimal flag allows digits and a decimal point but no sign, so
        // negative values cannot be typed. The keyboard limit is the only check on the text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_analysis_edit_value_title)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // Trimming first means an entry of only spaces also counts as empty. The value
                    // goes out as text and is never parsed here.
                    String value = input.getText().toString().trim();
                    // If the host does not implement the interface, or getActivity is null, OK
                    // just closes the dialog.
                    if (!value.isEmpty() && getActivity() instanceof ImageAnalysisInterfaceCommunicator) {
                        ((ImageAnalysisInterfaceCommunicator) getActivity()).sendRequestCode(
                                ImageAnalysisResultActivity.REQUEST_CODE_ANALYSIS, value, position, rowType);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
