/*
 * Binds GraphModel rows of date, value1 and value2 under a fixed intake title. Only the first row
 * also shows a description built from that row's basis value. Every other row hides the
 * description block.
 */
package com.telletia.android.adapter.graph;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.telletia.android.domain.model.GraphModel;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.List;

public class GraphCalorieAdapter extends RecyclerView.Adapter<GraphCalorieAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvCalorie;
        public TextView tvWeight;
        public TextView tvTitle1;
        public TextView tvSubDesc;
        public LinearLayout llDescSub;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvCalorie = view.findViewById(R.id.tv_calorie);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvTitle1 = view.findViewById(R.id.tv_title1);
            tvSubDesc = view.findViewById(R.id.tv_sub_desc);
            llDescSub = view.findViewById(R.id.ll_desc_sub);
        }
    }

    /**
     * Must be non-null; the basis of entry 0 alone feeds the description.
     */
    private List<GraphModel> list;
    private Context context;

    public GraphCalorieAdapter(Context context, List<GraphModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_graph_calorie, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GraphModel model = list.get(position);

        holder.tvDate.setText(DateFormatUtils.stringFromStrMMddJapForGraph(model.getDate()));
        holder.tvCalorie.setText(model.getValue1());
        holder.tvWeight.setText(model.getValue2());
        // The same resource title for every row, with no label logic as in GraphBasicAdapter.
        holder.tvTitle1.setText(context.getString(R.string.desc_graph_calorie_intake));

        if (position == 0) {
            holder.llDescSub.setVisibility(View.VISIBLE);
            // The basis is parsed as a float and then truncated toward zero, so "2150.8" gives
            // "2150" and "-0.5" gives "0". A null basis shows "-". A non-numeric basis makes
            // Float.valueOf throw NumberFormatException.
            String maintenanceCalorie = model.getBasis() == null ? "-" : String.valueOf((int) Float.valueOf(model.getBasis()).floatValue());
            holder.tvSubDesc.setText(context.getString(R.string.desc_graph_calorie, maintenanceCalorie));
        } else {
            // Recycled holders may still show the description from the first row
            holder.llDescSub.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
