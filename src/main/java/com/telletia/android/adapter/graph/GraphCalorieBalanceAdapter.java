/*
 * Binds GraphModel rows into the basic graph row layout, filling the date, value1, value2 and a
 * fixed literal title. Its holder never looks up the unit view, so the unit keeps whatever the
 * layout defines.
 */
package com.telletia.android.adapter.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.domain.model.GraphModel;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.List;

public class GraphCalorieBalanceAdapter extends RecyclerView.Adapter<GraphCalorieBalanceAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvCalorie;
        public TextView tvWeight;
        public TextView tvTitle1;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvCalorie = view.findViewById(R.id.tv_calorie);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvTitle1 = view.findViewById(R.id.tv_title1);
        }
    }

    /**
     * Must be non-null; it is read by both onBindViewHolder and getItemCount.
     */
    private List<GraphModel> list;
    private Context context;

    public GraphCalorieBalanceAdapter(Context context, List<GraphModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the layout of GraphBasicAdapter, but only four of its views are bound.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_graph_basic, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GraphModel model = list.get(position);

        holder.tvDate.setText(DateFormatUtils.stringFromStrMMddJapForGraph(model.getDate()));
        holder.tvCalorie.setText(model.getValue1());
        holder.tvWeight.setText(model.getValue2());
        // The title is a string literal here rather than a string resource as in the other graph
        // adapters.
        holder.tvTitle1.setText("カロリー収支");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
