/*
 * Connects BloodGlucoseGraphActivity's annotated fields and click handlers to the views in its
 * layout, and undoes the connection in unbind. The constructor looks up each required view in
 * source and casts it into the matching activity field. It then attaches debouncing click
 * listeners that forward to clickChangeButton, clickCancel or clickOutput. The four clickable
 * views are also kept in fields so unbind can later detach their listeners.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseGraphActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which relies on that to detect a second call.
     */
    private BloodGlucoseGraphActivity target;

    private View viewBtnLeft;
    private View viewBtnRight;
    private View viewIvCancel;
    private View viewIvOutput;

    /**
     * Each lookup goes through findRequiredView or findRequiredViewAsType, and its description
     * string names the field or method that needs the view.
     */
    public BloodGlucoseGraphActivity_ViewBinding(BloodGlucoseGraphActivity target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.fl_graph_fragment_container, "field 'container'", FrameLayout.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_graph, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_graph_title, "field 'tvTitle'", TextView.class);
        // Both arrows share clickChangeButton and pass in the clicked view, so the activity tells
        // them apart by id.
        viewBtnLeft = Utils.findRequiredView(source, R.id.btn_graph_left, "field 'btnLeft' and method 'clickChangeButton'");
        target.btnLeft = Utils.castView(viewBtnLeft, R.id.btn_graph_left, "field 'btnLeft'", ImageView.class);
        viewBtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeButton(v);
            }
        });
        viewBtnRight = Utils.findRequiredView(source, R.id.btn_graph_right, "field 'btnRight' and method 'clickChangeButton'");
        target.btnRight = Utils.castView(viewBtnRight, R.id.btn_graph_right, "field 'btnRight'", ImageView.class);
        viewBtnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickChangeButton(v);
            }
        });
        // The cancel and output views are bound only for clicks and have no activity field.
        viewIvCancel = Utils.findRequiredView(source, R.id.iv_cancel, "method 'clickCancel'");
        viewIvCancel.setOnClickListener(new DebouncingOnClickListener() {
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
        // Throws if the bindings were already cleared. Otherwise it nulls every bound field and
        // removes all four listeners, so the views no longer call into the activity.
        BloodGlucoseGraphActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.tvProgress = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.btnLeft = null;
        target.btnRight = null;

        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewIvCancel.setOnClickListener(null);
        viewIvCancel = null;
        viewIvOutput.setOnClickListener(null);
        viewIvOutput = null;
    }
}
