/*
 * Shows one row per GraphModel with a formatted date, two value columns, and a title and unit
 * chosen from the label passed in. When the label equals the model_kcal string, the title gets the
 * consumption suffix and the unit is kcal. Any other label gets the intake suffix and the gram
 * unit. The list and label are fixed at construction.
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

public class GraphBasicAdapter extends RecyclerView.Adapter<GraphBasicAdapter.BasicViewHolder> {

    public class BasicViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDate;
        public TextView tvCalorie;
        public TextView tvWeight;
        public TextView tvTitle1;
        public TextView tvUnit;

        public BasicViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvCalorie = view.findViewById(R.id.tv_calorie);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvTitle1 = view.findViewById(R.id.tv_title1);
            tvUnit = view.findViewById(R.id.unit);
        }
    }

    /**
     * Read on every bind and by getItemCount; it must be non-null.
     */
    private List<GraphModel> list;
    private Context context;
    /**
     * Compared against the model_kcal resource string on each bind. It must be non-null because
     * equals is called on it.
     */
    private String label;

    public GraphBasicAdapter(Context context, List<GraphModel> list, String label) {
        this.context = context;
        this.label = label;
        this.list = list;
    }

    @Override
    public BasicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_graph_basic, parent, false);

        return new BasicViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(BasicViewHolder holder, final int position) {
        GraphModel model = list.get(position);

        holder.tvDate.setText(DateFormatUtils.stringFromStrMMddJapForGraph(model.getDate()));
        holder.tvCalorie.setText(model.getValue1());
        holder.tvWeight.setText(model.getValue2());
        // Example: a label equal to the model_kcal string is followed by the consumption string,
        // and any other label is followed by the intake string.
        holder.tvTitle1.setText(String.format("%s%s", label, label.equals(context.getString(R.string.model_kcal)) ?
                context.getString(R.string.consumption) : context.getString(R.string.intake)));

        // Uses the same comparison as the title, so the title and unit always agree on kcal versus
        // grams.
        holder.tvUnit.setText(
                String.format("%s", label.equals(context.getString(R.string.model_kcal)) ? context.getString(R.string.unit_kcal) : context.getString(R.string.unit_g)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
