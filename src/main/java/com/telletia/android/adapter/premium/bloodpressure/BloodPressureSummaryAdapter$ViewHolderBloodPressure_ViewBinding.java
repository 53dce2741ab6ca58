/*
 * Fills the seven view fields of a summary-row holder by id from the source view, and releases the
 * holder reference on unbind. It runs on the UI thread before anything reads those fields.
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

public class BloodPressureSummaryAdapter$ViewHolderBloodPressure_ViewBinding implements Unbinder {
    private BloodPressureSummaryAdapter$ViewHolderBloodPressure target;

    @UiThread
    public BloodPressureSummaryAdapter$ViewHolderBloodPressure_ViewBinding(BloodPressureSummaryAdapter$ViewHolderBloodPressure target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type, so the summary row layout needs all seven ids with matching widget types.
        target.llWhole = Utils.findRequiredViewAsType(source, R.id.ll_whole, "field 'llWhole'", LinearLayout.class);
        target.tvRowNo = Utils.findRequiredViewAsType(source, R.id.tv_row_no, "field 'tvRowNo'", TextView.class);
        target.tvMeasureTime = Utils.findRequiredViewAsType(source, R.id.tv_measure_time, "field 'tvMeasureTime'", TextView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.tvBloodPressure = Utils.findRequiredViewAsType(source, R.id.tv_blood_pressure, "field 'tvBloodPressure'", TextView.class);
        target.tvPulse = Utils.findRequiredViewAsType(source, R.id.tv_pulse, "field 'tvPulse'", TextView.class);
        target.tvBottomLine = Utils.findRequiredViewAsType(source, R.id.tv_bottom_line, "field 'tvBottomLine'", TextView.class);
    }

    @Override
    public void unbind() {
        // Drops only the reference; the holder's fields keep their views.
        target = null;
    }

}
