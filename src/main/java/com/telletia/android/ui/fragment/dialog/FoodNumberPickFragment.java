/*
 * Shows a full-screen dialog with a number field and a setting button. When the typed text is
 * non-empty and passes CaloUtils.isGreaterZero, the text is handed on. It goes to the callback set
 * through setOnNumberPickClickListener when one is present, otherwise to the target fragment as
 * RESULT_OK with the text in "REQUEST_FOOD_NUM". A dismiss listener reports RESULT_CANCELED to the
 * target fragment.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.telletia.android.R;
import com.telletia.android.util.common.CaloUtils;

import java.io.Serializable;

public class FoodNumberPickFragment extends DialogFragment {
    private FoodNumberPickCallbacks listener;

    public FoodNumberPickFragment() {
    }

    /**
     * Empty text fails before CaloUtils.isGreaterZero is reached. The result decides whether a
     * button click delivers the value and closes the dialog or does nothing.
     */
    private boolean validEditText(EditText editText) {
        if (TextUtils.isEmpty(editText.getText())) return false;
        return CaloUtils.isGreaterZero(editText.getText().toString());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_food_number_pick);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        EditText etFoodNumber = dialog.findViewById(R.id.et_number);
        dialog.setOnDismissListener(OnDismissListener);

        // Invalid input returns before dismiss, so the dialog stays open for another try. With
        // neither a callback nor a target fragment, the click only closes the dialog.
        dialog.findViewById(R.id.btn_setting).setOnClickListener(v -> {
            if (listener != null) {
                if (!validEditText(etFoodNumber)) return;
                listener.onSelectFoodIntake(etFoodNumber.getText().toString());
            } else {
                if (getTargetFragment() != null) {
                    if (!validEditText(etFoodNumber)) return;
                    Intent intent = new Intent();
                    // The text is sent as typed, not parsed, so the receiver must do its own
                    // conversion.
                    intent.putExtra("REQUEST_FOOD_NUM", etFoodNumber.getText().toString());
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                }
            }
            dialog.dismiss();
        });

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * When run, sends an empty intent with RESULT_CANCELED to the target fragment under the same
     * target request code. The callback path gets no cancel notice.
     */
    private DialogInterface.OnDismissListener OnDismissListener = (dialogInterface) -> {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, intent);
        }
        dialogInterface.dismiss();
    };

    public interface FoodNumberPickCallbacks extends Serializable {
        void onSelectFoodIntake(String numberPick);
    }

    /**
     * Set this before the dialog is used so the callback takes priority over the target fragment.
     */
    public void setOnNumberPickClickListener(FoodNumberPickCallbacks listener) {
        this.listener = listener;
    }
}
