/*
 * Binds VitalFragment's tab bar through ButterKnife: it fills viewPager and three tab TextViews on
 * the fragment and routes clicks on each tab to clickTab through a debouncing listener. unbind,
 * called once, nulls those fields and removes the listeners.
 */
package com.telletia.android.ui.fragment.vital;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.CustomSimpleSwipeDisableViewPager;

public final class VitalFragment_ViewBinding implements Unbinder {
    private VitalFragment target;
    /**
     * The three tab views are held only so unbind can remove their listeners.
     */
    private View viewTabBloodPressure, viewTabWeightBfp, viewTabBloodGlucose;

    public VitalFragment_ViewBinding(final VitalFragment target, View source) {
        this.target = target;

        View view;
        // findOptionalViewAsType leaves viewPager null when the layout has no view_pager, while
        // each tab must exist or findRequiredView throws.
        target.viewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomSimpleSwipeDisableViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_blood_pressure, "method 'clickTab'");
        // Each tab is both a typed TextView field on the fragment and a click source for clickTab.
        target.tvTabBloodPressure = Utils.castView(view, R.id.tv_tab_blood_pressure, "field 'tvTabBloodPressure'", TextView.class);
        viewTabBloodPressure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_weight_bfp, "method 'clickTab'");
        target.tvTabWeightBfp = Utils.castView(view, R.id.tv_tab_weight_bfp, "field 'tvTabWeightBfp'", TextView.class);
        viewTabWeightBfp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_blood_glucose, "method 'clickTab'");
        target.tvTabBloodGlucose = Utils.castView(view, R.id.tv_tab_blood_glucose, "field 'tvTabBloodGlucose'", TextView.class);
        viewTabBloodGlucose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTab(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VitalFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All four fragment fields are reset, including viewPager even when it was never found.
        target.viewPager = null;
        target.tvTabBloodPressure = null;
        target.tvTabWeightBfp = null;
        target.tvTabBloodGlucose = null;

        // Listeners are removed before the fields are nulled, so no tab can call clickTab on a
        // released fragment.
        viewTabBloodPressure.setOnClickListener(null);
        viewTabBloodPressure = null;
        viewTabWeightBfp.setOnClickListener(null);
        viewTabWeightBfp = null;
        viewTabBloodGlucose.setOnClickListener(null);
        viewTabBloodGlucose = null;
    }
}
