/*
 * Connects VitalBloodPressureFragment to its inflated layout through ButterKnife. The constructor
 * looks up twenty views by id, stores fab_register in the fragment's field, and gives every one of
 * them a debouncing click listener that calls onClickButton. Each looked-up view is also held in a
 * private field so that unbind can later detach its listener. unbind releases the fragment and all
 * twenty views and may run only once, because it clears the fragment reference first and a second
 * call throws.
 */
package com.telletia.android.ui.fragment.vital;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public class VitalBloodPressureFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and checked there, so it marks whether the bindings are still live.
     */
    private VitalBloodPressureFragment target;

    /**
     * Every clicked view is held here, one field per id, so unbind can remove its listener even
     * though the fragment keeps only fab_register.
     */
    private View viewFabRegister;

    private View viewBtnBpList;

    private View viewBtnBpReport;

    private View viewBtnBpOutput;

    private View viewBtnBpSetting;

    /**
     * The container, text and image of each graph row are bound separately, and onClickButton maps
     * all three ids of a row to the same screen.
     */
    private View viewRlDayTransition;

    private View viewRlTemperature;

    private View viewRlTiming;

    private View viewRlWeight;

    private View viewRlNutrients;

    private View viewTvDayTransition;

    private View viewTvTemperature;

    private View viewTvTiming;

    private View viewTvWeight;

    private View viewTvNutrients;

    private View viewIvDayTransition;

    private View viewIvTemperature;

    private View viewIvTiming;

    private View viewIvWeight;

    private View viewIvNutrients;

    /**
     * Looks up each view in source by id; findRequiredView throws when an id is missing and uses
     * the description string in its message, so the layout must contain all twenty views.
     */
    public VitalBloodPressureFragment_ViewBinding(final VitalBloodPressureFragment target, View source) {
        this.target = target;

        // One local is reused for every lookup; each result is copied into its own field before
        // the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.fab_register, "field 'fab_register' and method 'onClickButton'");
        // castView also checks the type, so fab_register must be an ExtendedFloatingActionButton
        // in the layout.
        target.fab_register = Utils.castView(view, R.id.fab_register, "field 'fab_register'", ExtendedFloatingActionButton.class);
        viewFabRegister = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before doClick,
        // which passes on the clicked view so onClickButton can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // From here on, views are bound only for clicks and set no field on the fragment.
        view = Utils.findRequiredView(source, R.id.btn_bp_list, "method 'onClickButton'");
        viewBtnBpList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bp_report, "method 'onClickButton'");
        viewBtnBpReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bp_output, "method 'onClickButton'");
        viewBtnBpOutput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bp_setting, "method 'onClickButton'");
        viewBtnBpSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // Row containers come first, then their texts, then their images; each lookup sets its own
        // listener, so the order does not change behavior.
        view = Utils.findRequiredView(source, R.id.rl_day_transition, "method 'onClickButton'");
        viewRlDayTransition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_temperature, "method 'onClickButton'");
        viewRlTemperature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_timing, "method 'onClickButton'");
        viewRlTiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_weight, "method 'onClickButton'");
        viewRlWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_nutrients, "method 'onClickButton'");
        viewRlNutrients = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // Text views of the same rows; onClickButton handles them together with the matching
        // container id.
        view = Utils.findRequiredView(source, R.id.tv_day_transition, "method 'onClickButton'");
        viewTvDayTransition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_temperature, "method 'onClickButton'");
        viewTvTemperature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_timing, "method 'onClickButton'");
        viewTvTiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weight, "method 'onClickButton'");
        viewTvWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_nutrients, "method 'onClickButton'");
        viewTvNutrients = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        // Image views of the same rows, handled like the container and the text.
        view = Utils.findRequiredView(source, R.id.iv_day_transition, "method 'onClickButton'");
        viewIvDayTransition = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_temperature, "method 'onClickButton'");
        viewIvTemperature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_timing, "method 'onClickButton'");
        viewIvTiming = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_weight, "method 'onClickButton'");
        viewIvWeight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_nutrients, "method 'onClickButton'");
        viewIvNutrients = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickButton(v);
            }
        });
    }

    /**
     * Releases everything bound by the constructor; afterwards this object refers to neither the
     * fragment nor any view.
     */
    @Override
    @CallSuper
    public void unbind() {
        VitalBloodPressureFragment target = this.target;
        // A second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the guard above trips on any later call.
        this.target = null;

        // Only fab_register was assigned on the fragment, so it is the only fragment field reset.
        target.fab_register = null;

        // Each listener is removed so the view can no longer call into the fragment, then each
        // field is nulled so this binding keeps no view.
        viewFabRegister.setOnClickListener(null);
        viewFabRegister = null;
        viewBtnBpList.setOnClickListener(null);
        viewBtnBpList = null;
        viewBtnBpReport.setOnClickListener(null);
        viewBtnBpReport = null;
        viewBtnBpOutput.setOnClickListener(null);
        viewBtnBpOutput = null;
        viewBtnBpSetting.setOnClickListener(null);
        viewBtnBpSetting = null;
        viewRlDayTransition.setOnClickListener(null);
        viewRlDayTransition = null;
        viewRlTemperature.setOnClickListener(null);
        viewRlTemperature = null;
        viewRlTiming.setOnClickListener(null);
        viewRlTiming = null;
        viewRlWeight.setOnClickListener(null);
        viewRlWeight = null;
        viewRlNutrients.setOnClickListener(null);
        viewRlNutrients = null;
        viewTvDayTransition.setOnClickListener(null);
        viewTvDayTransition = null;
        viewTvTemperature.setOnClickListener(null);
        viewTvTemperature = null;
        viewTvTiming.setOnClickListener(null);
        viewTvTiming = null;
        viewTvWeight.setOnClickListener(null);
        viewTvWeight = null;
        viewTvNutrients.setOnClickListener(null);
        viewTvNutrients = null;
        viewIvDayTransition.setOnClickListener(null);
        viewIvDayTransition = null;
        viewIvTemperature.setOnClickListener(null);
        viewIvTemperature = null;
        viewIvTiming.setOnClickListener(null);
        viewIvTiming = null;
        viewIvWeight.setOnClickListener(null);
        viewIvWeight = null;
        viewIvNutrients.setOnClickListener(null);
        viewIvNutrients = null;
    }
}
