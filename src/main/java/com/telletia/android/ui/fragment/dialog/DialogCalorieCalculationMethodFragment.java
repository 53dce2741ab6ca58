/*
 * Informational dialog whose only button, OK, just closes it. It takes no arguments and has no
 * callback, so newInstance only calls the constructor and the two string resources supply all of
 * the text.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telletia.android.R;

/**
 * Explains how the calories burned by exercise are calculated.
 */
public class DialogCalorieCalculationMethodFragment extends DialogFragment {

    public static DialogCalorieCalculationMethodFragment newInstance() {
        return new DialogCalorieCalculationMethodFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.dialog_calorie_calculation_method_title)
                .setMessage(R.string.dialog_calorie_calculation_method_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
