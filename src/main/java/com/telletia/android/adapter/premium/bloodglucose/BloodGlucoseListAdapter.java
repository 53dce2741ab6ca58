/*
 * Feeds a RecyclerView with a flat list of blood glucose items in which date section headers and
 * measurement rows are interleaved. Each item's view type picks the row kind: 0 makes a header
 * that shows the item's date text, and any other value makes a measurement row. Binding a
 * measurement row fills its time-zone icon, timing label, time and level, colouring the level by
 * its exceed flag, and forwards taps to the listener given at construction. The list is held by
 * reference and replaced wholesale through listDataChanged.
 */
package com.telletia.android.adapter.premium.bloodglucose;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.domain.model.BloodGlucose;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseListFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.util.List;

public class BloodGlucoseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<BloodGlucoseListFragment.BloodGlucoseListItem> listItems;

    private onItemClickListener listener;

    public BloodGlucoseListAdapter(Context context, List<BloodGlucoseListFragment.BloodGlucoseListItem> listItems, onItemClickListener listener) {
        this.context = context;
        this.listItems = listItems;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on the item decides both the holder built in onCreateViewHolder and the
        // cast in onBindViewHolder, so the two checks against 0 must stay in step.
        return listItems.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            // The cast holds because onCreateViewHolder builds a child holder for every non-zero
            // type.
            PBGListChildViewHolder item = (PBGListChildViewHolder) holder;
            final BloodGlucose bloodGlucose = listItems.get(position).getBloodGlucose();
            setBloodGlucoseListView(item, bloodGlucose);
            // A new listener is set on every bind, so a recycled row reports the reading it
            // currently shows; a tap is passed on only when CaloUtils.isClickEvent() returns true.
            item.llWhole.setOnClickListener(v -> {
                if (!CaloUtils.isClickEvent()) {
                    return;
                }
                listener.onClick(bloodGlucose);
            });
            // Selection is reset on each bind so a recycled row does not keep the selected state
            // of its previous item.
            item.llWhole.setSelected(false);
        } else {
            PBGListSectionViewHolder item = (PBGListSectionViewHolder) holder;
            String dateTime = listItems.get(position).getDateTime();
            item.tvMeasureDate.setText(dateTime);
        }
    }

    //region Public Method

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.list_row_blood_glucose_child, viewGroup, false);
            holder = new PBGListChildViewHolder(view);
        } else {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.list_row_section, viewGroup, false);
            holder = new PBGListSectionViewHolder(view);
        }
        return holder;
    }

    public void listDataChanged(List<BloodGlucoseListFragment.BloodGlucoseListItem> listItems) {
        this.listItems = listItems;
        // notifyDataSetChanged rebinds every visible row and rereads the count and types from the
        // new list.
        notifyDataSetChanged();
    }

    //endregion

    //region Private Method

    private void setBloodGlucoseListView(PBGListChildViewHolder item, BloodGlucose bloodGlucose) {
        // An empty or null time zone clears the icon, so a recycled row shows none.
        String measureTimezone = bloodGlucose.getMeasureTimezone();
        if (TextUtils.isEmpty(measureTimezone)) {
            item.ivTimeZone.setImageDrawable(null);
        } else {
            TypedArray aryTimeZones = context.getResources().obtainTypedArray(R.array.ary_time_zone);
            int index = 0;
            // Maps the stored code to an index into ary_time_zone: "1" gives 2, "3" gives 1, and
            // any other non-empty code keeps 0; for example "3" shows the drawable at index 1.
            switch (measureTimezone) {
                case "1":
                    index = 2;
                    break;
                case "3":
                    index = 1;
                    break;
            }
            item.ivTimeZone.setImageDrawable(ResourceUtils.getDrawable(context, aryTimeZones.getResourceId(index, -1)));
            // The TypedArray is recycled after its single lookup, as the platform requires, so it
            // must not be used after this line.
            aryTimeZones.recycle();
        }

        String measureTiming = bloodGlucose.getMeasureTiming();
        String strMeasureTiming;
        if (!TextUtils.isEmpty(measureTiming)) {
            // measureTiming must be a decimal index into ary_measure_timing; "2", for instance,
            // shows the third entry, while a non-numeric or out-of-range value throws.
            strMeasureTiming = context.getResources().getStringArray(R.array.ary_measure_timing)[Integer.valueOf(measureTiming)];
        } else {
            strMeasureTiming = measureTiming;
        }
        item.tvMeasureTiming.setText(strMeasureTiming);
        item.tvMeasureTime.setText(DateFormatUtils.getHHmmColonStringFromString(bloodGlucose.getMeasureDatetime()));

        String strBgHigh = CaloUtils.getStrNullCheckString(bloodGlucose.getBloodGlucoseLevelExceed());
        String strBgResult = bloodGlucose.getBloodGlucoseLevel();
        int resultColor;
        // The level is drawn in colorFF3F00 when the exceed flag equals the number_one string
        // resource, and in color585E5E otherwise.
        if (strBgHigh.equals(context.getString(R.string.number_one))) {
            resultColor = ResourceUtils.getColor(context, R.color.colorFF3F00);
        } else {
            resultColor = ResourceUtils.getColor(context, R.color.color585E5E);
        }
        item.tvBloodGlucose.setText(strBgResult);
        item.tvBloodGlucose.setTextColor(resultColor);
    }

    //endregion

    //region publicInterface

    public String getBloodGlucoseId(int position) {
        BloodGlucose bloodGlucose = listItems.get(position).getBloodGlucose();
        return bloodGlucose.getBloodGlucoseId();
    }

    public interface onItemClickListener {
        void onClick(BloodGlucose bloodGlucose);
    }

    //endregion

    //region viewHolder

    class PBGListChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;
        @BindView(R.id.iv_time_zone)
        ImageView ivTimeZone;
        @BindView(R.id.tv_measure_timing)
        TextView tvMeasureTiming;
        @BindView(R.id.tv_measure_time)
        TextView tvMeasureTime;
        @BindView(R.id.tv_blood_glucose)
        TextView tvBloodGlucose;

        PBGListChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PBGListSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_measure_date)
        TextView tvMeasureDate;

        PBGListSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //endregion
}
