/*
 * Connects BloodGlucoseRecordActivity's view fields and click handlers to a view hierarchy, and
 * later undoes that. The constructor looks up each id in source, assigns the matching field, keeps
 * every clickable view, and attaches listeners that forward clicks to the activity's methods.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;

public class BloodGlucoseRecordActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is set to null by unbind, which uses it as a guard against a second
     * call.
     */
    private BloodGlucoseRecordActivity target;

    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    private View tvDateClickView;
    private View ivCloseView;
    private View rlCloseView;
    private View btnRecordView;

    public BloodGlucoseRecordActivity_ViewBinding(final BloodGlucoseRecordActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing from source.
        view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'clickDate'");
        // tv_date is both a field and a click target, so one lookup serves both uses.
        target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        tvDateClickView = view;
        // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not open two
        // pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickDate();
            }
        });

        target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
        target.etBfp = Utils.findRequiredViewAsType(source, R.id.et_bfp, "field 'etBfp'", EditText.class);
        target.segmentedGroupTiming = Utils.findRequiredViewAsType(source, R.id.segmented_group_timing, "field 'segmentedGroupTiming'", SegmentedGroup.class);
        target.rbMorning = Utils.findRequiredViewAsType(source, R.id.rb_morning, "field 'rbMorning'", RadioButton.class);
        target.rbNight = Utils.findRequiredViewAsType(source, R.id.rb_night, "field 'rbNight'", RadioButton.class);

        // iv_close and rl_close both call clickCancel, so each needs its own listener and stored
        // view.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickCancel'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_close, "method 'clickCancel'");
        rlCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_record, "method 'clickRecord'");
        btnRecordView = view;
        // Debouncing here keeps a quick double tap from sending the same record request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRecord();
            }
        });
    }

    @Override
    public void unbind() {
        BloodGlucoseRecordActivity target = this.target;
        // A second unbind throws instead of running on null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.etWeight = null;
        target.etBfp = null;
        target.segmentedGroupTiming = null;
        target.rbMorning = null;
        target.rbNight = null;

        // Removing listeners drops the anonymous classes' references to the activity.
        tvDateClickView.setOnClickListener(null);
        tvDateClickView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        rlCloseView.setOnClickListener(null);
        rlCloseView = null;

        btnRecordView.setOnClickListener(null);
        btnRecordView = null;

    }
}
