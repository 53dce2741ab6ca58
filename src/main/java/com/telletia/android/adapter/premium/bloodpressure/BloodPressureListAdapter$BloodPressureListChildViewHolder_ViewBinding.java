/*
 * Binds the eight views of a blood pressure child row, from the whole-row layout to the
 * temperature unit label, into the adapter's child holder by id, and releases the holder on
 * unbind. It runs on the UI thread once per inflated row, before the adapter sets any of those
 * fields.
 */
package com.telletia.android.adapter.premium.bloodpressure;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodPressureListAdapter$BloodPressureListChildViewHolder_ViewBinding implements Unbinder {
    private BloodPressureListAdapter.BloodPressureListChildViewHolder target;

    @UiThread
    public BloodPressureListAdapter$BloodPressureListChildViewHolder_ViewBinding(BloodPressureListAdapter.BloodPressureListChildViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw with the quoted field
        // name, so the row layout must contain all eight ids.
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
        target.ivMorningOrNight = Utils.findRequiredViewAsType(source, R.id.iv_morning_or_night, "field 'ivMorningOrNight'", ImageView.class);
        target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
        target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'tvTemperature'", TextView.class);
        target.ivWeather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'ivWeather'", ImageView.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
        target.tvTemperatureUnit = Utils.findRequiredViewAsType(source, R.id.tv_temperature_unit, "field 'tvTemperatureUnit'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the holder reference is cleared.
        target = null;
    }

}
