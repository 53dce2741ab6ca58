/*
 * Connects BloodGlucoseListActivity's container field and its cancel and output click handlers to
 * the layout, sending clicks through debouncing listeners to clickCancel and clickOutput.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which throws IllegalStateException on a second call.
     */
    private BloodGlucoseListActivity target;

    private View viewBtnCancel;
    private View viewIvOutput;

    public BloodGlucoseListActivity_ViewBinding(BloodGlucoseListActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.fl_fragment_blood_glucose_list_container, "field 'container'", FrameLayout.class);
        viewBtnCancel = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewBtnCancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
        viewIvOutput = Utils.findRequiredView(source, R.id.iv_output, "method 'clickOutput'");
        viewIvOutput.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOutput();
            }
        });
    }


    @Override
    public void unbind() {
        // Nulls the container field and detaches both listeners, so the views stop calling into
        // the activity.
        BloodGlucoseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewIvOutput.setOnClickListener(null);
        viewIvOutput = null;
    }
}
