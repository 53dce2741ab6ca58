/*
 * Shows each suggested menu item as a row with its name, photo and percent, and reports taps
 * through OnDeleteClickListener. The delete icon calls onItemDelete and the percent area calls
 * onPercentItemSelect, both with the position and item from the latest bind. deleteItem swaps in a
 * new list and redraws all rows. A null list shows nothing.
 */
package com.telletia.android.paid;

import android.content.Context;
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
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.util.common.PhotoUtils;

import java.util.List;

import timber.log.Timber;

public class FoodPaidRegisterImageAdapter extends RecyclerView.Adapter<FoodPaidRegisterImageAdapter.DHViewHolder> {
    protected Context context;
    protected List<FoodSuggestionMenu> list;
    /**
     * Receives the delete and percent taps from every row; the constructor requires it to be
     * non-null.
     */
    private OnDeleteClickListener clickListener;

    public FoodPaidRegisterImageAdapter(@NonNull Context context,
                                        @Nullable List<FoodSuggestionMenu> list,
                                        @NonNull OnDeleteClickListener clickListener) {
        this.context = context;
        this.list = list;
        this.clickListener = clickListener;
    }

    public void deleteItem(int position, @NonNull List<FoodSuggestionMenu> list) {
        try {
            this.list = list;
            // Rebinding every row also renews the position and item each click lambda captured.
            notifyDataSetChanged();
        } catch (ArrayIndexOutOfBoundsException error) {
            Timber.e(error.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(DHViewHolder holder, int position) {
        if (list != null) {
            FoodSuggestionMenu item = list.get(position);
            holder.tvName.setText(item.getName());
            PhotoUtils.setImage(context, holder.ivMenuPhoto, item.getSourceImageUrl());
            // The lambda captures this bind's position and item. A held view that is rebound gets
            // new lambdas, so its old values are replaced.
            holder.ivDelete.setOnClickListener(v -> {
                clickListener.onItemDelete(position, item);
            });
            holder.llPercent.setOnClickListener(v -> {
                clickListener.onPercentItemSelect(position, item);
            });
            // The doubled percent sign prints a literal "%". For example, a percent of 150 shows
            // as "150%".
            holder.tvPercent.setText(String.format("%s%%", item.getPercent()));
        }
    }

    @NonNull
    @Override
    public DHViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.list_row_item_food_register_photo, viewGroup, false);
        ButterKnife.bind(context, v);

        return new FoodPaidRegisterImageAdapter.DHViewHolder(v);
    }

    /**
     * Both callbacks receive the adapter position at bind time and the matching list item.
     */
    public interface OnDeleteClickListener {
        void onItemDelete(int position, FoodSuggestionMenu item);
        void onPercentItemSelect(int position, FoodSuggestionMenu item);
    }

    public class DHViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_percent) LinearLayout llPercent;
        @BindView(R.id.tv_percent) TextView tvPercent;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.iv_menu_photo) ImageView ivMenuPhoto;
        @BindView(R.id.iv_delete) ImageView ivDelete;

        public DHViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
