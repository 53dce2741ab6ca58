/*
 * Shows a full-screen dialog with no title that announces the level passed to newInstance. The
 * level travels in the fragment arguments and is read back in onCreateDialog, which also sends it
 * as the "origin_level" user property. The checkbox writes its state to the "SkipLevelUpPush"
 * preference each time it is toggled. Taps on the outer layout or the cancel icon close the
 * dialog, and taps on the inner layout are consumed without closing it.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.pref.PreferenceUtils;
import com.google.android.material.checkbox.MaterialCheckBox;

public class DialogLevelUpFragment extends DialogFragment {
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.no_more_level_up_in_next_time)
    MaterialCheckBox noMoreLevelUp;
    private Dialog dialog;

    /**
     * The level is stored under "ARG_LEVEL" so it survives fragment recreation, and onCreateDialog
     * reads it back with the same key.
     */
    public static DialogLevelUpFragment newInstance(int level) {
        Bundle bundle = new Bundle();
        bundle.putInt("ARG_LEVEL", level);

        DialogLevelUpFragment fragment = new DialogLevelUpFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @OnClick({R.id.ll_whole, R.id.ll_child, R.id.iv_cancel})
    public void onClickOutside(View view) {
        // The inner panel shares this handler so that a tap inside the content stops here and does
        // not fall through to the dismiss below.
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
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_fragment_level_up);
        // Binding has to follow setContentView, because the views are looked up inside the
        // dialog's content.
        ButterKnife.bind(this, dialog);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.getWindow()
                .setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        int level = getArguments().getInt("ARG_LEVEL");
        // The level fills the placeholder of the telletia_level_lv format string.
        tvLevel.setText(String.format(getString(R.string.telletia_level_lv), level));

        noMoreLevelUp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The preference tracks the checkbox on every change, so unchecking it again writes
            // false.
            PreferenceUtils.setBoolean(requireContext(), "SkipLevelUpPush", isChecked);
        });

        ((MainApplication) requireActivity().getApplicationContext()).setFAUserProperty("origin_level",
                String.valueOf(level));

        return dialog;
    }
}
