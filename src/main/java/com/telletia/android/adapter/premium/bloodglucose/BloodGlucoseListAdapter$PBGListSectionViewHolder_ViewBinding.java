/*
 * Fills the section header holder's single date text view from the inflated row by id, and drops
 * the holder reference on unbind.
 */
package com.telletia.android.adapter.premium.bloodglucose;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class BloodGlucoseListAdapter$PBGListSectionViewHolder_ViewBinding implements Unbinder {
    private BloodGlucoseListAdapter.PBGListSectionViewHolder target;

    @UiThread
    public BloodGlucoseListAdapter$PBGListSectionViewHolder_ViewBinding(BloodGlucoseListAdapter.PBGListSectionViewHolder target, View source) {
        this.target = target;

        target.tvMeasureDate = Utils.findRequiredViewAsType(source, R.id.tv_measure_date, "field 'tvMeasureDate'", TextView.class);
    }

    @Override
    public void unbind() {
        // Only the reference to the holder is cleared; the holder's tvMeasureDate field keeps its
        // view.
        target = null;
    }

}
