/*
 * Connects BloodGlucoseEnterFragment's annotated fields and click handlers to the views under a
 * given root, and undoes that in unbind. The constructor looks up each id with
 * Utils.findRequiredView, which fails when the layout lacks it, and casts the view into the
 * target's field. Each clickable view gets a DebouncingOnClickListener that calls the matching
 * handler. The clickable views are also kept in this object's own fields, so unbind can detach
 * their listeners after clearing the target's fields. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.telletia.android.ui.fragment.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseEnterFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared.
     */
    private BloodGlucoseEnterFragment target;

    /**
     * Views that carry click listeners, kept so unbind can detach them after the target's fields
     * are nulled. btn_update and btn_delete have no field in the fragment and are reachable only
     * here.
     */
    private View viewIvClose;
    private View viewBtnDelete;
    private View viewTvMeasureDateTime;
    private View viewBtnRegister;
    private View viewBtnBeforeMeal;
    private View viewBtnAfterMeal;
    private View viewBtnBeforeSleep;
    private View viewBtnUpdate;

    public BloodGlucoseEnterFragment_ViewBinding(final BloodGlucoseEnterFragment target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when the id is missing or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickClose'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.clickClose(); }});
        view = Utils.findRequiredView(source, R.id.tv_measure_datetime, "field 'tvMeasureDateTime' and method 'onClickDate'");
        target.tvMeasureDateTime = Utils.castView(view, R.id.tv_measure_datetime, "field 'tvMeasureDateTime'", TextView.class);
        viewTvMeasureDateTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onClickDate(view); }});
        // Views without a handler are looked up and cast in one step and get no listener.
        target.etBloodGlucose = Utils.findRequiredViewAsType(source, R.id.et_blood_glucose, "field 'etBloodGlucose'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewBtnRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onClickRegister(); }});
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_before_meal, "field 'btnBeforeMeal' and method 'clickMeasureTiming'");
        target.btnBeforeMeal = Utils.castView(view, R.id.btn_before_meal, "field 'btnBeforeMeal'", Button.class);
        viewBtnBeforeMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.clickMeasureTiming(view); }});
        view = Utils.findRequiredView(source, R.id.btn_after_meal, "field 'btnAfterMeal' and method 'clickMeasureTiming'");
        target.btnAfterMeal = Utils.castView(view, R.id.btn_after_meal, "field 'btnAfterMeal'", Button.class);
        viewBtnAfterMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.clickMeasureTiming(view); }});
        view = Utils.findRequiredView(source, R.id.btn_before_sleep, "field 'btnBeforeSleep' and method 'clickMeasureTiming'");
        target.btnBeforeSleep = Utils.castView(view, R.id.btn_before_sleep, "field 'btnBeforeSleep'", Button.class);
        viewBtnBeforeSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.clickMeasureTiming(view); }});
        // The update and delete buttons only get listeners, since the fragment holds no fields for
        // them.
        view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
        viewBtnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onClickUpdate(); }});
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
        viewBtnDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(View view) { target.onClickDelete(); }});
    }

    @Override public void unbind() {
        BloodGlucoseEnterFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the target before anything else, so any later call fails the check above.
        this.target = null;

        // Nulls every view field in the fragment, so the fragment no longer holds the dialog's
        // views.
        target.ivClose = null;
        target.tvMeasureDateTime = null;
        target.etBloodGlucose = null;
        target.btnRegister = null;
        target.llBtn = null;
        target.btnBeforeMeal = null;
        target.btnAfterMeal = null;
        target.btnBeforeSleep = null;

        // Each listener is removed before its reference is dropped, so these views can no longer
        // call back into the fragment.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvMeasureDateTime.setOnClickListener(null);
        viewTvMeasureDateTime = null;
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
        viewBtnBeforeMeal.setOnClickListener(null);
        viewBtnBeforeMeal = null;
        viewBtnAfterMeal.setOnClickListener(null);
        viewBtnAfterMeal = null;
        viewBtnBeforeSleep.setOnClickListener(null);
        viewBtnBeforeSleep = null;
        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
