/*
 * Dialog whose content is built in code: a horizontal row of four equal-width columns, each a
 * label above a NumberPicker. The starting values come from the arguments when that list has
 * exactly four entries, and from DEFAULT_VALUES otherwise. OK reads the pickers in LABELS order
 * and passes the values to whatever listener is set.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.telletia.android.R;

import java.util.ArrayList;

/**
 * Picks how the day's food is split over breakfast, lunch, dinner and snack, one picker each
 * (0 to 10). The caller's values come in "REQUEST_PROFILE_FOOD_INTAKE_VALUES"; OK hands the four
 * values to the listener, and the caller checks that they add up to 10.
 */
public class ProfileFoodIntakeFragment extends DialogFragment {
    private static final int MAX_VALUE = 10;
    /**
     * The defaults add up to 10: 3 + 3 + 3 + 1.
     */
    private static final int[] DEFAULT_VALUES = {3, 3, 3, 1};
    /**
     * Index i labels picker i, and picker i becomes the i-th argument of onClickOk.
     */
    private static final int[] LABELS = {R.string.food1, R.string.food2, R.string.food3, R.string.food4};

    public interface OnOkBtnClickListener {
        void onClickOk(int breakfast, int lunch, int dinner, int snack);
    }

    /**
     * Not saved with the fragment; after the system recreates the dialog, the caller must set it
     * again or OK reports nothing.
     */
    private OnOkBtnClickListener listener;
    /**
     * Filled in onCreateDialog and read by the OK handler.
     */
    private final NumberPicker[] pickers = new NumberPicker[4];

    public void setOnOkBtnClickListener(OnOkBtnClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key give null, so the defaults are used.
        ArrayList<Integer> values = getArguments() == null ? null
                : getArguments().getIntegerArrayList("REQUEST_PROFILE_FOOD_INTAKE_VALUES");

        LinearLayout row = new LinearLayout(requireContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < pickers.length; i++) {
            LinearLayout column = new LinearLayout(requireContext());
            column.setOrientation(LinearLayout.VERTICAL);
            column.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView label = new TextView(requireContext());
            label.setText(LABELS[i]);
            column.addView(label);
            pickers[i] = new NumberPicker(requireContext());
            pickers[i].setMinValue(0);
            // Range 0 to 10 with no wrapping, so scrolling stops at either end instead of jumping
            // from 10 to 0.
            pickers[i].setMaxValue(MAX_VALUE);
            pickers[i].setWrapSelectorWheel(false);
            // A list of the wrong size is ignored as a whole; for example, three values give 3, 3,
            // 3, 1. NumberPicker clamps a value outside 0 to 10 to the nearest end.
            pickers[i].setValue(values != null && values.size() == pickers.length ? values.get(i) : DEFAULT_VALUES[i]);
            column.addView(pickers[i]);
            // Zero width with weight 1 splits the row equally among the four columns.
            row.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }

        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.txt_profile_food_intake_title)
                .setMessage(R.string.txt_profile_food_intake_desc)
                .setView(row)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // No sum check is made here; for example, 5, 5, 5, 5 is passed on as it is.
                    if (listener != null) {
                        listener.onClickOk(pickers[0].getValue(), pickers[1].getValue(),
                                pickers[2].getValue(), pickers[3].getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
