/*
 * Connects DialogNoLoginProfileFragment's fields to the views in its dialog and sends clicks to
 * its handlers. The start button goes to onClickView, the prefecture button to onClickPrefectures
 * and the cancel icon to onClickCancel. unbind clears every field the constructor assigned and
 * detaches the three listeners, so it must only run after the constructor has completed.
 */
package com.telletia.android.ui.fragment.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class DialogNoLoginProfileFragment_ViewBinding implements Unbinder {
    private DialogNoLoginProfileFragment target;
    private View btnStart;
    private View btnPrefectures;
    private View ivCancel;

    public DialogNoLoginProfileFragment_ViewBinding(DialogNoLoginProfileFragment target, View view) {
        this.target = target;

        // Each lookup throws with the field name in its message when the id is missing or the view
        // has another type, so a layout mismatch fails at bind time rather than at first use.
        target.etYear = Utils.findRequiredViewAsType(view, R.id.et_year, "field 'etYear'", EditText.class);
        target.etMonth = Utils.findRequiredViewAsType(view, R.id.et_month, "field 'etMonth'", EditText.class);
        target.etDay = Utils.findRequiredViewAsType(view, R.id.et_day, "field 'etDay'", EditText.class);
        target.etHeight = Utils.findRequiredViewAsType(view, R.id.et_height, "field 'etHeight'", EditText.class);
        target.etWeight = Utils.findRequiredViewAsType(view, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.radioGroup = Utils.findRequiredViewAsType(view, R.id.toggle_sex, "field 'radioGroup'", RadioGroup.class);
        target.rbman = Utils.findRequiredViewAsType(view, R.id.rb_man, "field 'rbman'", RadioButton.class);
        target.rbwoman = Utils.findRequiredViewAsType(view, R.id.rb_woman, "field 'rbwoman'", RadioButton.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        // The start and prefecture buttons are both fields and click targets. Each is found once,
        // cast to Button for the fragment's field, and also kept untyped here so unbind can detach
        // its listener.
        View view2 = Utils.findRequiredView(view, R.id.btn_start, "field 'btnStart' and method 'onClickView'");
        target.btnStart = Utils.castView(view2, R.id.btn_start, "field 'btnStart'", Button.class);
        btnStart = view2;
        // The debouncing listener ignores clicks that come in quick succession after one has been
        // handled, which keeps a double tap from starting onClickView twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView();
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btn_prefectures, "field 'btnPrefectures' and method 'onClickPrefectures'");
        target.btnPrefectures = Utils.castView(view3, R.id.btn_prefectures, "field 'btnPrefectures'", Button.class);
        btnPrefectures = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickPrefectures();
            }
        });
        // The cancel icon is only a click target, so no fragment field is assigned for it.
        View view4 = Utils.findRequiredView(view, R.id.iv_cancel, "method 'onClickCancel'");
        ivCancel = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field cleared, so this binding no longer holds
        // the fragment while its fields are nulled.
        DialogNoLoginProfileFragment target = this.target;

        this.target = null;

        target.etYear = null;
        target.etMonth = null;
        target.etDay = null;
        target.etHeight = null;
        target.etWeight = null;
        target.radioGroup = null;
        target.rbman = null;
        target.rbwoman = null;
        target.progressBar = null;
        target.btnStart = null;
        target.btnPrefectures = null;

        // These references belong to this class, not to the fragment, so they are still set after
        // the fragment's fields were cleared and can be used to remove the listeners.
        btnStart.setOnClickListener(null);
        btnStart = null;
        btnPrefectures.setOnClickListener(null);
        btnPrefectures = null;
        ivCancel.setOnClickListener(null);
        ivCancel = null;

    }
}
