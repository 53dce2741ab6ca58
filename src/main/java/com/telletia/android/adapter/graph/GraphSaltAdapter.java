/*
 * Binds each GraphModel to a row showing a formatted date and its value1 as given, with no unit or
 * title logic.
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

public class GraphSaltAdapter extends RecyclerView.Adapter<GraphSaltAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvSalt;

        public MyViewHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
            tvSalt = view.findViewById(R.id.tv_salt);
        }
    }

    /**
     * Must be non-null; its size is the row count.
     */
    private List<GraphModel> list;
    private Context context;

    public GraphSaltAdapter(Context context, List<GraphModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_graph_salt, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GraphModel model = list.get(position);

        holder.tvDate.setText(DateFormatUtils.stringFromStrMMddJapForGraph(model.getDate()));
        // value1 is shown as is, with no parsing or rounding.
        holder.tvSalt.setText(model.getValue1());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
