/*
 * Shows a full-screen, titleless dialog with two action buttons and reports which button was
 * pressed. The result goes to a callback set through setOnDialogResultClickListener or, when no
 * callback is set, to the target fragment's onActivityResult. onCreateDialog builds the dialog,
 * binds its views and stores it in a field that the click handlers later dismiss. onResume reads
 * back the newInstance argument to relabel the first button as a close button. Taps on the outer
 * layout dismiss the dialog, while taps on the inner layout are swallowed.
 */
package com.telletia.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.util.common.ResourceUtils;

import java.io.Serializable;

public class DialogResultFragment extends DialogFragment {
    @BindView(R.id.btn_go_to_top)
    Button btnGoToTop;

    /**
     * Set in onCreateDialog. The two button handlers dismiss through it without a null check, so
     * they rely on the dialog having been created.
     */
    private Dialog dialog;
    private DialogResultCallbacks listener;

    private static final String REQUEST_FLAG_NOT_GO_TO_TOP = "REQUEST_FLAG_NOT_GO_TO_TOP";
    /**
     * Result codes passed to the callback or placed in the "RESULT_STATE" extra: 99998 for the
     * go-to-top button and 99999 for the continue button.
     */
    private static final int REQUEST_FLAG_CLOSE_FEED_ANALYSIS = 99998;
    private static final int REQUEST_FLAG_CLOSE_FEED_ANALYSIS_AND_GO_TO_MEAL_SCREEN = 99999;

    public DialogResultFragment() {

    }

    /**
     * @param notGoToTop true to show a close button instead of the go-to-top button
     */
    public static DialogResultFragment newInstance(boolean notGoToTop) {
        Bundle args = new Bundle();
        args.putBoolean(REQUEST_FLAG_NOT_GO_TO_TOP, notGoToTop);
        DialogResultFragment fragment = new DialogResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The callback takes priority over the target fragment. The target receives RESULT_OK under
     * its own target request code, with the button's code in "RESULT_STATE". With neither set,
     * nothing is reported, but the caller still closes the dialog.
     */
    private void setCallBack(int requestCode) {
        if (listener != null) {
            listener.onResult(requestCode);
        } else if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra("RESULT_STATE", requestCode);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
    }

    @OnClick(R.id.btn_go_to_top)
    public void onClick() {
        setCallBack(REQUEST_FLAG_CLOSE_FEED_ANALYSIS);
        dialog.dismiss();
    }

    @OnClick(R.id.btn_continue)
    public void onClickContinue() {
        setCallBack(REQUEST_FLAG_CLOSE_FEED_ANALYSIS_AND_GO_TO_MEAL_SCREEN);
        dialog.dismiss();
    }

    @OnClick({R.id.ll_whole, R.id.ll_child})
    public void onClickOutside(View view) {
        // The inner layout sits inside the outer one, so this check consumes taps on the content
        // and keeps them from counting as an outside tap.
        if (view.getId() == R.id.ll_child) return;
        if (dialog != null)
            dialog.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_result);
        ButterKnife.bind(this, dialog);

        // A transparent background and MATCH_PARENT size make the layout fill the screen, so the
        // outer layout covers all of the area that counts as outside.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        dialog.setCancelable(true);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, not only the first. Only a true flag changes the button; a false
        // or missing flag leaves the layout's defaults in place.
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isNotGoToFirst = bundle.getBoolean(REQUEST_FLAG_NOT_GO_TO_TOP);
            if (isNotGoToFirst) {
                btnGoToTop.setBackground(ResourceUtils.getDrawable(getActivity(), R.drawable.ic_add_more111));
                btnGoToTop.setText(getString(R.string.txt_close_view));
            }
        }
    }

    public interface DialogResultCallbacks extends Serializable {
        void onResult(int requestCode);
    }

    /**
     * Must be set before a button is pressed for the callback to take priority over the target
     * fragment. Passing null falls back to the target.
     */
    public void setOnDialogResultClickListener(DialogResultCallbacks listener) {
        this.listener = listener;
    }
}
