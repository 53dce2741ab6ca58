/*
 * Binds the date text view of a blood pressure section header into its holder by id from the
 * inflated row, and clears the holder reference on unbind.
 */
package com.telletia.android.adapter.premium.bloodpressure;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodPressureListAdapter$BloodPressureListSectionViewHolder_ViewBinding implements Unbinder {
    private BloodPressureListAdapter.BloodPressureListSectionViewHolder target;

    @UiThread
    public BloodPressureListAdapter$BloodPressureListSectionViewHolder_ViewBinding(BloodPressureListAdapter.BloodPressureListSectionViewHolder target, View source) {
        this.target = target;

        // Throws with the quoted field name if the layout lacks tv_measure_date or that view is
        // not a TextView.
        target.tvMeasureDate = Utils.findRequiredViewAsType(source, R.id.tv_measure_date, "field 'tvMeasureDate'", TextView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
