/*
 * Feeds a RecyclerView with a flat list of blood pressure items in which date headers (view type
 * 0) and measurement rows (any other type) are interleaved in the order the list gives. Binding a
 * measurement row fills its morning-or-night icon, time, temperature with its unit, weather icon,
 * the systolic/diastolic reading and pulse, with setBpTextView building the reading as markup that
 * marks exceeded values. Taps on a row reach the listener passed to the constructor with that
 * row's BloodPressure. The list is held by reference and replaced through listDataChanged, which
 * rebinds everything.
 */
package com.telletia.android.adapter.premium.bloodpressure;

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
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.domain.model.BloodPressure;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureListFragment.BloodPressureListItem;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.util.List;

public class BloodPressureListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<BloodPressureListItem> listItems;

    private onItemClickListener listener;

    public BloodPressureListAdapter(Context context, List<BloodPressureListItem> listItems, onItemClickListener listener) {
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
        // The item's type picks both the holder in onCreateViewHolder and the cast in
        // onBindViewHolder; both test against 0, so they must stay in step.
        return listItems.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            BloodPressureListChildViewHolder item = (BloodPressureListChildViewHolder) holder;
            final BloodPressure bloodPressure = listItems.get(position).getBloodPressure();
            setBloodPressureListView(item, bloodPressure);
            // The listener is set again on every bind so a recycled row reports its current
            // reading; taps pass only when CaloUtils.isClickEvent() returns true.
            item.llWhole.setOnClickListener(v -> {
                if (!CaloUtils.isClickEvent()) {
                    return;
                }
                listener.onClick(bloodPressure);
            });
            // Clears any selected state a recycled row may keep from its earlier item.
            item.llWhole.setSelected(false);
        } else {
            BloodPressureListSectionViewHolder item = (BloodPressureListSectionViewHolder) holder;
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
            view = LayoutInflater.from(context).inflate(R.layout.list_row_blood_pressure_child, viewGroup, false);
            holder = new BloodPressureListChildViewHolder(view);
        } else {
            View view;
            view = LayoutInflater.from(context).inflate(R.layout.list_row_section, viewGroup, false);
            holder = new BloodPressureListSectionViewHolder(view);
        }
        return holder;
    }

    public void listDataChanged(List<BloodPressureListItem> listItems) {
        this.listItems = listItems;
        // The whole list is rebound; count and types are reread from the new list.
        notifyDataSetChanged();
    }

    //endregion

    //region Private Method

    private void setBloodPressureListView(BloodPressureListChildViewHolder item, BloodPressure bloodPressure) {
        String morningOrNight = bloodPressure.getMorningOrNight();
        // Empty or null clears the icon; otherwise the value must be a decimal index into
        // ary_morning_or_night_drawable, such as "1" for the second entry, and a non-numeric value
        // throws.
        if (TextUtils.isEmpty(morningOrNight)) {
            item.ivMorningOrNight.setImageDrawable(null);
        } else {
            TypedArray aryMorningOrNightDrawable = context.getResources().obtainTypedArray(R.array.ary_morning_or_night_drawable);
            item.ivMorningOrNight.setImageDrawable(ResourceUtils.getDrawable(context, aryMorningOrNightDrawable.getResourceId(Integer.valueOf(morningOrNight), -1)));
            aryMorningOrNightDrawable.recycle();
        }

        item.tvMeasureTime.setText(DateFormatUtils.getHHmmColonStringFromString(bloodPressure.getMeasureDatetime()));

        String strTemperature = bloodPressure.getTemperature();
        // Without a temperature the unit label shows the line string and the value view gets the
        // empty or null text unchanged.
        if (TextUtils.isEmpty(strTemperature)) {
            item.tvTemperatureUnit.setText(context.getString(R.string.line));
        } else {
            // Parsing and printing back normalises the number: "36.50" becomes "36.5" and "36"
            // becomes "36.0"; a non-numeric value throws.
            strTemperature = String.valueOf(Double.valueOf(strTemperature));
            item.tvTemperatureUnit.setText(context.getString(R.string.unit_temperature));
        }
        item.tvTemperature.setText(strTemperature);

        String weather = bloodPressure.getWeather();
        if (TextUtils.isEmpty(weather)) {
            item.ivWeather.setImageDrawable(null);
        } else {
            TypedArray aryWeatherDrawable = context.getResources().obtainTypedArray(R.array.ary_weather_drawable);
            int resWeather = getWeather(weather);
            item.ivWeather.setImageDrawable(ResourceUtils.getDrawable(context, aryWeatherDrawable.getResourceId(resWeather, -1)));
            aryWeatherDrawable.recycle();
        }

        setBpTextView(item.tvBloodPressure, bloodPressure);

        String pulse = bloodPressure.getPulse();
        String strPulse;
        if (TextUtils.isEmpty(pulse)) {
            strPulse = context.getString(R.string.line);
        } else {
            strPulse = pulse;
        }
        item.tvPulse.setText(strPulse);
    }

    /**
     * Writes the reading as systolic, slash, diastolic, each value wrapped with txt_red_color when
     * its exceed flag equals the number_one string; for example systolic "145" exceeded and
     * diastolic "85" not gives the txt_red_color text for 145, then the slash string, then 85.
     */
    private void setBpTextView(@NonNull TextView view, @Nullable BloodPressure bloodPressure) {
        if (bloodPressure == null) {
            // A null reading returns before setText, so the view keeps whatever text it had.
            return;
        }

        String strBpResult = context.getString(R.string.txt_bp_nothing);

        String systolicBloodPressure = bloodPressure.getSystolicBloodPressure();
        String diastolicBloodPressure = bloodPressure.getDiastolicBloodPressure();

        // When both values are empty the txt_bp_nothing text is shown; if only one is empty the
        // slash is still written with an empty side. Both value getters and both exceed flags must
        // not return null here, as they are used without checks.
        if (!systolicBloodPressure.isEmpty() || !diastolicBloodPressure.isEmpty()) {
            StringBuilder bpResult = new StringBuilder();
            String systolicBloodPressureExceed = bloodPressure.getSystolicBloodPressureExceed();
            String diastolicBloodPressureExceed = bloodPressure.getDiastolicBloodPressureExceed();

            if(systolicBloodPressureExceed.equals(context.getString(R.string.number_one))) {
                bpResult.append(context.getString(R.string.txt_red_color, systolicBloodPressure));
            } else {
                bpResult.append(systolicBloodPressure);
            }
            bpResult.append(context.getString(R.string.slash));
            if(diastolicBloodPressureExceed.equals(context.getString(R.string.number_one))) {
                bpResult.append(context.getString(R.string.txt_red_color, diastolicBloodPressure));
            } else {
                bpResult.append(diastolicBloodPressure);
            }

            strBpResult = bpResult.toString();
        }
        // The result goes through ResourceUtils.fromHtml, so markup carried by the string
        // resources is rendered rather than shown as text.
        view.setText(ResourceUtils.fromHtml(strBpResult));
    }

    //endregion

    //region publicInterface

    public String getBloodPressureId(int position) {
        BloodPressure bloodPressure = listItems.get(position).getBloodPressure();
        return bloodPressure.getBloodPressureId();
    }

    public interface onItemClickListener {
        void onClick(BloodPressure bloodPressure);
    }

    /**
     * Maps "sunny" to 0, "cloudy" to 1, "rain" to 2 and any other name to 3, giving the index into
     * ary_weather_drawable; a null argument throws, which the caller above avoids by checking for
     * empty first.
     */
    public int getWeather(String weather) {
        switch (weather) {
            case "sunny":
                return 0;
            case "cloudy":
                return 1;
            case "rain":
                return 2;
            default:
                return 3;
        }
    }

    //endregion

    //region viewHolder

    class BloodPressureListChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_whole)
        LinearLayout llWhole;
        @BindView(R.id.iv_morning_or_night)
        ImageView ivMorningOrNight;
        @BindView(R.id.tv_measure_time)
        TextView tvMeasureTime;
        @BindView(R.id.tv_temperature)
        TextView tvTemperature;
        @BindView(R.id.iv_weather)
        ImageView ivWeather;
        @BindView(R.id.tv_blood_pressure)
        TextView tvBloodPressure;
        @BindView(R.id.tv_pulse)
        TextView tvPulse;
        @BindView(R.id.tv_temperature_unit)
        TextView tvTemperatureUnit;

        BloodPressureListChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class BloodPressureListSectionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_measure_date)
        TextView tvMeasureDate;

        BloodPressureListSectionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //endregion
}
