/*
 * Binds GraphWeight rows of date, weight and fat. Only the first row also shows the target weight
 * passed in at construction, or "-" when that is null. Every other row hides the target block.
 */
package com.telletia.android.adapter.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.domain.model.GraphWeight;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.List;

public class GraphWeightAdapter extends RecyclerView.Adapter<GraphWeightAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvWeight;
        public TextView tvFat;
        public TextView tvTarget;
        public LinearLayout llTargetWeight;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvFat = view.findViewById(R.id.tv_fat);
            tvTarget = view.findViewById(R.id.tv_target);
            llTargetWeight = view.findViewById(R.id.ll_target_weight);
        }
    }

    /**
     * Must be non-null; its size is the row count.
     */
    private List<GraphWeight> list;
    private Context context;
    /**
     * One value shared by all rows but shown only at position 0. Unlike the basis in
     * GraphCalorieAdapter, it is displayed as given, without parsing.
     */
    private final String targetWeight;

    public GraphWeightAdapter(Context context, List<GraphWeight> list, @Nullable String targetWeight) {
        this.context = context;
        this.list = list;
        this.targetWeight = targetWeight;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_graph_weight, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GraphWeight model = list.get(position);

        // The weight and fat strings are shown exactly as the model holds them.
        holder.tvDate.setText(DateFormatUtils.stringFromStrMMddJapForGraph(model.getDate()));
        holder.tvWeight.setText(model.getWeight());
        holder.tvFat.setText(model.getFat());

        // Keyed to position 0, so whichever entry sorts first in the list carries the target line.
        if (position == 0) {
            holder.llTargetWeight.setVisibility(View.VISIBLE);
            holder.tvTarget.setText(context.getString(R.string.desc_graph_weight, targetWeight == null ? "-" : targetWeight));
        } else {
            // Recycled holders may still show the target from the first row
            holder.llTargetWeight.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
