/*
 * Connects the wearable screen's fields and click handlers to views found in a given root view,
 * and later releases them. The constructor looks up each required view by id and assigns it into
 * the target's package-visible fields. Both setting rows call clickSetting with the tapped view,
 * which lets that method switch on the id, and the cancel button calls clickCancel. All listeners
 * are ButterKnife's debouncing ones. unbind clears the fields and listeners and may run only once;
 * a second call throws.
 */
package com.telletia.android.ui.activity.login.menu.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class WearableSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being populated. unbind sets this to null, which is how a repeated unbind is
     * detected.
     */
    private WearableSettingActivity target;

    /**
     * Held so unbind can detach the row's listener; the target's own field for the row is cleared
     * separately.
     */
    private View viewSettingFitbit;

    private View viewSettingGarmin;

    private View viewCancel;

    public WearableSettingActivity_ViewBinding(final WearableSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is absent from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_setting_fitbit, "field 'llSettingFitbit' and method 'clickSetting'");
        target.llSettingFitbit = Utils.castView(view, R.id.ll_setting_fitbit, "field 'llSettingFitbit'", LinearLayout.class);
        viewSettingFitbit = view;
        // Passes the tapped view through, so clickSetting sees the fitbit row's id and picks its
        // URL segment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSetting(v);
            }
        });
        // Same wiring as the fitbit row: one view serves as both a field and a click source for
        // the shared handler.
        view = Utils.findRequiredView(source, R.id.ll_setting_garmin, "field 'llSettingGarmin' and method 'clickSetting'");
        target.llSettingGarmin = Utils.castView(view, R.id.ll_setting_garmin, "field 'llSettingGarmin'", LinearLayout.class);
        viewSettingGarmin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSetting(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvTitle'", TextView.class);
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_wearable_logo, "field 'ivLogo'", ImageView.class);
        target.tvWearableDesc = Utils.findRequiredViewAsType(source, R.id.tv_wearable_desc, "field 'tvWearableDesc'", TextView.class);
        target.tvWearableAbout = Utils.findRequiredViewAsType(source, R.id.tv_wearable_about, "field 'tvWearableAbout'", TextView.class);
        target.tvWearableAttention = Utils.findRequiredViewAsType(source, R.id.tv_wearable_attention, "field 'tvWearableAttention'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvFitbitStatus = Utils.findRequiredViewAsType(source, R.id.tv_fitbit_status, "field 'tvFitbitStatus'", TextView.class);
        target.tvGarminStatus = Utils.findRequiredViewAsType(source, R.id.tv_garmin_status, "field 'tvGarminStatus'", TextView.class);
        // The cancel button gets only a click handler and has no field on the target, so this
        // binding keeps the only reference to it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the shared reference be nulled at once while the target's fields are
        // still cleared through it.
        WearableSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
        target.llSettingFitbit = null;
        target.llSettingGarmin = null;
        target.tvTitle = null;
        target.ivLogo = null;
        target.tvWearableDesc = null;
        target.tvWearableAbout = null;
        target.tvWearableAttention = null;
        target.tvStatus = null;
        target.tvFitbitStatus = null;
        target.tvGarminStatus = null;

        // Removing the listeners stops the views from holding references to the activity through
        // the anonymous classes.
        viewSettingFitbit.setOnClickListener(null);
        viewSettingFitbit = null;
        viewSettingGarmin.setOnClickListener(null);
        viewSettingGarmin = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
