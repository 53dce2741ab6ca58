/*
 * A dialog for choosing a food percentage. It offers fixed choices from 25 to 200, a free choice
 * equal to a saved preference, and an entry choice that opens a number picker. The current choice
 * lives in percent. btn_setting hands it to the direct callback if one is set, otherwise to the
 * target fragment.
 */
package com.telletia.android.paid;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.fragment.dialog.FoodNumberPickFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.food.FoodUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.io.Serializable;

public class FoodPercentFragment extends DialogFragment {
    @BindView(R.id.radioGroup) MaterialButtonToggleGroup radioGroup;
    @BindView(R.id.rb_enter) MaterialButton rbEnter;
    @BindView(R.id.rb_free) MaterialButton rbFree;

    /**
     * Starts at 100. It may be replaced by the VAL_FOOD_PERCENT argument, a button choice or a
     * typed value.
     */
    private int percent = 100;
    private FoodNumberPickCallbacks listener;
    private Dialog dialog;
    /**
     * The saved free percentage read in onCreateDialog; rb_free copies it into percent.
     */
    private int defPercentage;

    public interface FoodNumberPickCallbacks extends Serializable {
        void onSelectFoodIntake(int num);
    }

    public FoodPercentFragment() {
    }

    /**
     * Maps a button id to its percent and then checks that button. rb_100, and any id not listed,
     * falls to the default of 100. rb_enter opens the picker with this fragment as target under
     * request code 99.
     */
    private void setRb(int id) {
        switch (id) {
            case R.id.rb_25:
                percent = 25;
                break;

            case R.id.rb_50:
                percent = 50;
                break;

            case R.id.rb_75:
                percent = 75;
                break;

            case R.id.rb_125:
                percent = 125;
                break;

            case R.id.rb_150:
                percent = 150;
                break;

            case R.id.rb_free:
                percent = defPercentage;
                break;

            case R.id.rb_enter:
                // percent keeps its previous value until a typed value arrives. It is replaced only
                // when the picker returns RESULT_OK with non-empty text.
                FoodNumberPickFragment frag = new FoodNumberPickFragment();
                frag.setTargetFragment(this,99);
                frag.show(getParentFragmentManager(), frag.getTag());
                break;

            case R.id.rb_200:
                percent = 200;
                break;

            default:
                percent = 100;
                break;
        }
        // The entry button is checked at once, even before any typed value comes back.
        radioGroup.check(id);
    }

    @OnClick({R.id.rb_25, R.id.rb_50, R.id.rb_75, R.id.rb_100, R.id.rb_125, R.id.rb_150, R.id.rb_200, R.id.rb_enter, R.id.rb_free})
    void clickRadioButton(View view) {
        setRb(view.getId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getActivity() == null) {
            return;
        }

        if (resultCode == Activity.RESULT_OK && requestCode == 99 ) {
            // The picker's text arrives under REQUEST_FOOD_NUM, the same key this dialog uses when
            // it reports to its own target.
            String strRes = data.getStringExtra("REQUEST_FOOD_NUM");

            if(strRes != null && strRes.length() > 0) {
                rbEnter.setText(getString(R.string.txt_percent_w_num, strRes));
                // Example: a typed "80" sets percent to 80 and relabels the entry button. The text
                // must be an integer string.
                percent = Integer.valueOf(strRes);
                radioGroup.check(R.id.rb_enter);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btnCancel})
    public void onClickOutside(View view) {
        if (view.getId() == R.id.ll_child) {
            return;
        }

        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_food_percent);
        ButterKnife.bind(this, dialog);

        // -1 marks a missing argument, which keeps the default of 100.
        int selectedIntake = getArguments().getInt("VAL_FOOD_PERCENT", -1);

        if(selectedIntake != -1) {
            percent = selectedIntake;
        }

        // The helper gives the button id for percent and a flag. When the flag is set, the entry
        // button is also labelled with the value and becomes the checked button.
        Pair<Integer,Boolean> res = FoodUtils.getFoodSelectedButtonId(percent);
        MaterialButton rb = dialog.findViewById(res.first);
        rb.setChecked(true);

        if (res.second) {
            rbEnter.setText(percent + "%");
            radioGroup.check(R.id.rb_enter);
        }

        this.defPercentage = PreferenceUtils.getFreePercentage(getActivity());
        rbFree.setText(getString(R.string.txt_percent_w_num, String.valueOf(defPercentage)));

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnDismissListener(OnDismissListener);

        dialog.findViewById(R.id.btn_setting).setOnClickListener(v -> {
            // The direct callback takes priority. The target fragment receives percent, as a
            // string, only when no callback was set.
            if (this.listener != null) {
                listener.onSelectFoodIntake(percent);
            } else if (getTargetFragment() != null) {
                Intent i = new Intent();
                i.putExtra("REQUEST_FOOD_NUM", CaloUtils.convertToString(percent));
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
            }
            // Dismissing here also fires OnDismissListener, so a target fragment gets RESULT_OK
            // followed by RESULT_CANCELED.
            dialog.dismiss();
        });
        return dialog;
    }

    public void setOnNumberPickClickListener(FoodNumberPickCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Runs on every dismissal and sends RESULT_CANCELED, with an empty intent and the target
     * request code, to any target fragment.
     */
    private DialogInterface.OnDismissListener OnDismissListener = (dialogInterface -> {
        if (getTargetFragment() != null) {
            Intent i = new Intent();
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, i);
        }
        dialogInterface.dismiss();
    });
}
