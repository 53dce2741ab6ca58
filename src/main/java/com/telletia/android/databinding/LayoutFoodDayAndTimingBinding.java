/*
 * Base binding for the food day-and-timing layout, exposing its tvDay and tvTiming text views. The
 * static bind methods attach it to an already inflated view using layout id
 * R.layout.layout_food_day_and_timing.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public abstract class LayoutFoodDayAndTimingBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvTiming;

    protected LayoutFoodDayAndTimingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView tvDay, TextView tvTiming) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDay = tvDay;
        this.tvTiming = tvTiming;
    }

    public static LayoutFoodDayAndTimingBinding bind(@NonNull View view) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFoodDayAndTimingBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Delegates to ViewDataBinding's bind with this layout's id and casts the result to this
        // type.
        return (LayoutFoodDayAndTimingBinding)bind(component, view, R.layout.layout_food_day_and_timing);
    }
}
