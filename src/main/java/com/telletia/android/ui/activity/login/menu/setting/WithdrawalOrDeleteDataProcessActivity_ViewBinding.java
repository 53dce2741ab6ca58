/*
 * Binds the withdrawal screen's fields to views in a root view and wires the withdraw, cancel and
 * store buttons to their handler methods through debouncing listeners. Every lookup is required,
 * so a layout missing one of these ids fails at construction. unbind clears the target's fields
 * and the three listeners, and throws if it is called a second time.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class WithdrawalOrDeleteDataProcessActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null so a repeated call can be detected.
     */
    private WithdrawalOrDeleteDataProcessActivity target;

    private View viewWithdraw;

    private View viewCancel;

    private View viewGoToStore;

    public WithdrawalOrDeleteDataProcessActivity_ViewBinding(final WithdrawalOrDeleteDataProcessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup checks both that the id exists and that the view has the declared type,
        // naming the field in the error otherwise.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.checkBoxWithdraw = Utils.findRequiredViewAsType(source, R.id.check_box_withdraw, "field 'checkBoxWithdraw'", CheckBox.class);
        target.tvTitleRed = Utils.findRequiredViewAsType(source, R.id.tv_title_red, "field 'tvTitleRed'", TextView.class);
        target.tvTitleDesc = Utils.findRequiredViewAsType(source, R.id.tv_title_desc, "field 'tvTitleDesc'", TextView.class);
        // btn_withdraw is both the btnWithdraw field and the click source for clickWithdraw, so it
        // is found once and then cast.
        view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'clickWithdraw'");
        target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
        viewWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickWithdraw();
            }
        });
        // The cancel and store buttons have no field on the target; only these local references
        // keep them for unbind.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.go_to_store, "method 'clickGoToStore'");
        viewGoToStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickGoToStore();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy allows the shared reference to be nulled before the fields are cleared
        // through it.
        WithdrawalOrDeleteDataProcessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.toolbar = null;
        target.tvTitle = null;
        target.checkBoxWithdraw = null;
        target.tvTitleRed = null;
        target.tvTitleDesc = null;
        target.btnWithdraw = null;

        // Detaching the three listeners drops their references to the activity.
        viewWithdraw.setOnClickListener(null);
        viewWithdraw = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewGoToStore.setOnClickListener(null);
        viewGoToStore = null;
    }
}
