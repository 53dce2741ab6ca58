/*
 * Binds the five views of a blood glucose child row into the adapter's child holder by looking
 * each one up by id in the source view, and releases the holder on unbind. It runs on the UI
 * thread, once per inflated row, before the adapter writes to those fields.
 */
package com.telletia.android.adapter.premium.bloodglucose;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseListAdapter$PBGListChildViewHolder_ViewBinding implements Unbinder {
    private BloodGlucoseListAdapter.PBGListChildViewHolder target;

    @UiThread
    public BloodGlucoseListAdapter$PBGListChildViewHolder_ViewBinding(BloodGlucoseListAdapter.PBGListChildViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is absent from the
        // layout or the view is of another type.
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
        target.ivTimeZone = Utils.findRequiredViewAsType(source, R.id.iv_time_zone, "field 'ivTimeZone'", ImageView.class);
        target.tvMeasureTiming = Utils.findRequiredViewAsType(source, R.id.tv_measure_timing, "field 'tvMeasureTiming'", TextView.class);
        target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
        target.tvBloodGlucose = Utils.findRequiredViewAsType(source, R.id.tv_blood_glucose, "field 'tvBloodGlucose'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
