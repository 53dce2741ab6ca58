/*
 * Shows one row per suggested menu item, filling each row with seven nutrient values in the order
 * produced by getupLayoutParam. Each value is scaled by the item's percent. Calories are shown
 * with the kcal unit and the other six with the gram unit. A null list shows no rows, and
 * deleteItem swaps in a whole new list and redraws every row.
 */
package com.telletia.android.paid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.util.common.CaloUtils;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class FoodPaidRegisterAdapter extends RecyclerView.Adapter<FoodPaidRegisterAdapter.DHViewHolder> {
    protected Context context;
    protected List<FoodSuggestionMenu> list;

    public FoodPaidRegisterAdapter(Context context, @Nullable List<FoodSuggestionMenu> list) {
        this.context = context;
        this.list = list;
    }

    public void deleteItem(int position, @NonNull List<FoodSuggestionMenu> list) {
        try {
            this.list = list;
            // Every row is rebound, because the whole list reference changed.
            notifyDataSetChanged();
        } catch (ArrayIndexOutOfBoundsException error) {
            Timber.e(error.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The fixed order matters: onBindViewHolder treats index 0 as calories when choosing rounding
     * and the unit.
     */
    @NonNull
    protected List<String> getupLayoutParam(@NonNull FoodSuggestionMenu item) {
        List<String> i = new ArrayList<>();
        i.add(0, item.getCalorie());
        i.add(1, item.getProtein());
        i.add(2, item.getLipid());
        i.add(3, item.getCarbohydrate());
        i.add(4, item.getAvailableCarbohydrate());
        i.add(5, item.getFiber());
        i.add(6, item.getSaltAmount());
        return i;
    }

    @Override
    public void onBindViewHolder(DHViewHolder holder, int position) {
        if (list != null) {
            // Held views are reused, so value views added by an earlier bind must be removed
            // before adding the new ones.
            holder.llWhole.removeAllViews();
            FoodSuggestionMenu item = list.get(position);
            List<String> items = getupLayoutParam(item);
            for (int i = 0; i < items.size(); i++) {
                View v = LayoutInflater.from(context).
                        inflate(R.layout.item_food_register, holder.llWhole, false);

                TextView mTxtVal = v.findViewById(R.id.tv_val);
                boolean isIndex0 = i == 0;

                // A null value counts as zero; any other string must parse as a float.
                Float original = items.get(i) != null ? Float.valueOf(items.get(i)) : 0;
                // Example: protein "20" at percent 150 gives 20 × 150 / 100 = 30; calorie "400" at
                // percent 50 gives 200.
                Float displayVal = (original * item.getPercent()) / 100;

                // Only calories are rounded to a whole number before formatting. The other values
                // keep their fraction when passed to convertToString.
                mTxtVal.setText(String.format("%s%s",
                        isIndex0 ? CaloUtils.convertToString(Math.round(displayVal)) : CaloUtils.convertToString(displayVal),
                        isIndex0 ? context.getString(R.string.unit_kcal) : context.getString(R.string.unit_g)));
                holder.llWhole.addView(v);
            }
        }
    }

    @NonNull
    @Override
    public DHViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.list_row_item_food_register, viewGroup, false);
        ButterKnife.bind(context, v);

        return new FoodPaidRegisterAdapter.DHViewHolder(v);
    }

    public class DHViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_whole) LinearLayout llWhole;

        public DHViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
