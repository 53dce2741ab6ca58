/*
 * Holds the views of a blood pressure summary row: the whole-row layout, row number, measure time,
 * an up image, the reading, pulse and a bottom line, which ButterKnife fills using the ids in the
 * @BindView annotations. The matching _ViewBinding class performs those lookups.
 */
package com.telletia.android.adapter.premium.bloodpressure;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telletia.android.R;

public class BloodPressureSummaryAdapter$ViewHolderBloodPressure extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_whole)
    LinearLayout llWhole;
    @BindView(R.id.tv_row_no)
    TextView tvRowNo;
    @BindView(R.id.tv_measure_time)
    TextView tvMeasureTime;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_blood_pressure)
    TextView tvBloodPressure;
    @BindView(R.id.tv_pulse)
    TextView tvPulse;
    @BindView(R.id.tv_bottom_line)
    TextView tvBottomLine;

    protected BloodPressureSummaryAdapter$ViewHolderBloodPressure() {
        super(null);
    }
}
