/*
 * Wires BloodGlucoseSettingActivity's fields and click handlers to the views in source. The
 * constructor looks up each required view, casts it into the activity's field, and attaches a
 * DebouncingOnClickListener that forwards to the matching activity method. All six time labels go
 * to onClickDate with the tapped view passed as a TextView. Register goes to onClickRegister and
 * cancel goes to clickCancel. Each clickable view is also kept in a field of this object next to
 * the target.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * 血糖設定画面
 */
public class BloodGlucoseSettingActivity_ViewBinding implements Unbinder {

    /**
     * Has an empty body, so the activity's fields and the listeners stay in place after it is
     * called.
     */
    @Override
    @CallSuper
    public void unbind() {
    }

    /**
     * The target is stored first so the anonymous listeners below can reach the activity.
     */
    public BloodGlucoseSettingActivity_ViewBinding(BloodGlucoseSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and its
        // message names the field given here.
        target.etFastingBgLevel = Utils.findRequiredViewAsType(source, R.id.et_fasting_bg_level, "field 'etFastingBgLevel'", EditText.class);
        target.etAfterMealBgLevel = Utils.findRequiredViewAsType(source, R.id.et_after_meal_bg_level, "field 'etAfterMealBgLevel'", EditText.class);
        // The lookup and the cast are separate steps because the same view also gets a click
        // listener; the description names both the field and the method for error messages.
        View view = Utils.findRequiredView(source, R.id.tv_morning_start_time, "field 'tvMorningStartTime' and method 'onClickDate'");
        target.tvMorningStartTime = Utils.castView(view, R.id.tv_morning_start_time, "field 'tvMorningStartTime'", TextView.class);
        viewMorningStartTime = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one
        // has been handled, on top of the activity's own isClickEvent check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                // castParam turns the clicked View into the TextView parameter that onClickDate
                // expects; the name and index arguments only feed its error message if the cast
                // fails.
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_morning_end_time, "field 'tvMorningEndTime' and method 'onClickDate'");
        target.tvMorningEndTime = Utils.castView(view, R.id.tv_morning_end_time, "field 'tvMorningEndTime'", TextView.class);
        viewMorningEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daytime_start_time, "field 'tvDayTimeStartTime' and method 'onClickDate'");
        target.tvDayTimeStartTime = Utils.castView(view, R.id.tv_daytime_start_time, "field 'tvDayTimeStartTime'", TextView.class);
        viewDayTimeStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daytime_end_time, "field 'tvDayTimeEndTime' and method 'onClickDate'");
        target.tvDayTimeEndTime = Utils.castView(view, R.id.tv_daytime_end_time, "field 'tvDayTimeEndTime'", TextView.class);
        viewDayTimeEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_night_start_time, "field 'tvNightStartTime' and method 'onClickDate'");
        target.tvNightStartTime = Utils.castView(view, R.id.tv_night_start_time, "field 'tvNightStartTime'", TextView.class);
        viewNightStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_night_end_time, "field 'tvNightEndTime' and method 'onClickDate'");
        target.tvNightEndTime = Utils.castView(view, R.id.tv_night_end_time, "field 'tvNightEndTime'", TextView.class);
        viewNightEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickDate(Utils.castParam(v, "doClick", 0, "onClickDate", 0, TextView.class));
            }
        });
        // Register is bound both as a field, which the activity uses as its in-flight flag, and as
        // a click handler.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
        target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
        viewRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickRegister();
            }
        });
        // Cancel gets only a click handler, since the activity has no field for that button.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.clickCancel();
            }
        });
    }

    /**
     * References to the activity and to each view that received a click listener.
     */
    private BloodGlucoseSettingActivity target;
    private View viewMorningStartTime;
    private View viewMorningEndTime;
    private View viewDayTimeStartTime;
    private View viewDayTimeEndTime;
    private View viewNightStartTime;
    private View viewNightEndTime;
    private View viewRegister;
    private View viewCancel;
}
