/*
 * Binds image analysis results to cards, choosing the food or vital layout for each item. Every
 * button leads to an overridable hook that receives the card's position at click time. Choices the
 * user makes, such as the image type, ticked rows and registered dishes, are written back into the
 * shared result objects, so a rebind shows them again. The list passed in is kept as is, not
 * copied, so removeItem also changes the caller's list.
 */
package com.telletia.android.adapter.imageanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telletia.android.R;
import com.telletia.android.domain.model.ImageAnalysisResult;
import com.telletia.android.domain.model.MealImageAnalysisResult;
import com.telletia.android.domain.model.MultipleMealImageAnalysisResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of analysed photos, one card a photo. A meal photo (image type 1 or none) shows the
 * photo and a horizontal row of tiles: "search" first, then one tile for the single food found
 * (viewType 0) or one a dish when several were found (viewType 1, hPosition - 1 indexes
 * multi_results), then "record complete". A photo of a scale, blood pressure or glucose meter
 * (image type 2, 3, 4) shows the values read, each with a tick box, a choice of the type, and
 * "register". Both cards have "not used". The on* hooks do nothing here and are overridden by the
 * screen.
 */
public class ImageAnalysisVerticalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Image types 2 to 4 use the vital layout; type 1, null or any other value use the food
     * layout.
     */
    private static final int TYPE_FOOD = 0;
    private static final int TYPE_VITAL = 1;

    private final Context context;
    private final List<ImageAnalysisResult> items;
    /**
     * When set, onRecyclerViewChooseItem receives the date and meal timing below; otherwise it
     * receives nulls.
     */
    private final boolean isRealTime;
    @Nullable
    private final String realTimeRegisterYyyyMmDd;
    @Nullable
    private final Integer realTimeRegisterMealTiming;

    public ImageAnalysisVerticalAdapter(Context context, @Nullable List<ImageAnalysisResult> items, boolean isRealTime,
                                        @Nullable String realTimeRegisterYyyyMmDd, @Nullable Integer realTimeRegisterMealTiming) {
        this.context = context;
        // A null list becomes an empty one, so the adapter shows no cards.
        this.items = items != null ? items : new ArrayList<>();
        this.isRealTime = isRealTime;
        this.realTimeRegisterYyyyMmDd = realTimeRegisterYyyyMmDd;
        this.realTimeRegisterMealTiming = realTimeRegisterMealTiming;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ImageAnalysisResult getItem(int position) {
        return items.get(position);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
        // Later cards are rebound too. Removing position 1 of 4 leaves 3 items and rebinds
        // positions 1 and 2 (count 3 - 1 = 2).
        notifyItemRangeChanged(position, items.size() - position);
    }

    /** Marks one dish tile of a card as registered with the chosen candidate row. */
    public void registeredItemHorizontal(@NonNull VerticalViewHolderFood viewHolder, int hPosition, int selectRow) {
        // The tile is marked first. Then the item is looked up at the holder's current layout
        // position, not at a stored index.
        viewHolder.horizontalAdapter.registeredItem(hPosition, selectRow);
        ImageAnalysisResult item = items.get(viewHolder.getLayoutPosition());
        // Dish i sits at tile i + 1 because the search tile is 0. The check skips positions with
        // no dish behind them, such as the search tile or a card whose multiResults is null.
        if (item.multiResults != null && hPosition - 1 >= 0 && hPosition - 1 < item.multiResults.size()) {
            MultipleMealImageAnalysisResult result = item.multiResults.get(hPosition - 1);
            // Both values are stored on the result, so bindFood passes them to a fresh tile when
            // the card is rebound.
            result.setIsRegister(true);
            result.selectRow = selectRow;
        }
    }

    @Override
    public int getItemViewType(int position) {
        String type = items.get(position).getSelectImageType();
        return "2".equals(type) || "3".equals(type) || "4".equals(type) ? TYPE_VITAL : TYPE_FOOD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_VITAL) {
            return new VerticalViewHolderVital(inflater.inflate(R.layout.list_item_image_analysis_vertical_vital, parent, false));
        }
        return new VerticalViewHolderFood(inflater.inflate(R.layout.list_item_image_analysis_vertical_food, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ImageAnalysisResult item = items.get(position);
        // The holder's class decides the binding, and it always matches the layout chosen in
        // onCreateViewHolder.
        if (holder instanceof VerticalViewHolderFood) {
            bindFood((VerticalViewHolderFood) holder, item);
        } else {
            bindVital((VerticalViewHolderVital) holder, item);
        }
    }

    /**
     * Listeners call getLayoutPosition when clicked, so they stay correct after cards above are
     * removed. An empty or null url shows the no-image drawable.
     */
    private void bindCommon(ImageView image, TextView dateTaken, View noUse, final RecyclerView.ViewHolder holder, final ImageAnalysisResult item) {
        if (item.url != null && !item.url.isEmpty()) {
            Glide.with(context).load(item.url).into(image);
        } else {
            image.setImageResource(R.drawable.ic_no_image_data);
        }
        dateTaken.setText(item.dateTaken);
        image.setOnClickListener(v -> onClickItemImageView(holder.getLayoutPosition(), item));
        noUse.setOnClickListener(v -> onClickNoUse(holder.getLayoutPosition(), item.id));
    }

    private void bindFood(final VerticalViewHolderFood holder, final ImageAnalysisResult item) {
        bindCommon(holder.image, holder.dateTaken, holder.noUse, holder, item);
        // With more than one dish, tiles are search, the dishes at 1..n, then complete. With three
        // dishes, complete sits at 4. One dish or none uses item.results in a single tile at 1.
        final int cardType = item.multiResults != null && item.multiResults.size() > 1 ? 1 : 0;
        List<ImageAnalysisHorizontalAdapter.ImageAnalysisHorizontalData> tiles = new ArrayList<>();
        // The first argument is the tile type: 2 for search, 1 for a dish, 0 for a single food, 3
        // for record complete. The second is the tile's index, 0 for the fixed tiles.
        tiles.add(new ImageAnalysisHorizontalAdapter.ImageAnalysisHorizontalData(2, 0, new ArrayList<>()));
        if (cardType == 1) {
            for (int i = 0; i < item.multiResults.size(); i++) {
                MultipleMealImageAnalysisResult dish = item.multiResults.get(i);
                tiles.add(new ImageAnalysisHorizontalAdapter.ImageAnalysisHorizontalData(1, i + 1, dish.getResults(), dish.getIsRegister(), dish.getSelectRow()));
            }
        } else {
            // Null results give a food tile with an empty list.
            List<MealImageAnalysisResult> results = item.results != null ? item.results : new ArrayList<>();
            tiles.add(new ImageAnalysisHorizontalAdapter.ImageAnalysisHorizontalData(0, 1, results));
        }
        tiles.add(new ImageAnalysisHorizontalAdapter.ImageAnalysisHorizontalData(3, 0, new ArrayList<>()));
        // Each bind makes a new tile adapter. The holder keeps it, so registeredItemHorizontal can
        // reach the tiles.
        holder.horizontalAdapter = new ImageAnalysisHorizontalAdapter(context, tiles) {
            @Override
            protected void onClickItemIcon(int position, int rvType, @NonNull MealImageAnalysisResult result, int row) {
                // The card type is passed as viewType, and the tile's own rvType is dropped.
                onRecyclerViewClickItemIcon(holder, position, cardType, item, result, row);
            }

            @Override
            protected void onClickRecordComplete() {
                onClickComplete(holder.getLayoutPosition(), item.id);
            }

            @Override
            protected void onClickSearch(int position, int rvType) {
                onRecyclerViewClickSearch(holder, position, cardType, item);
            }

            @Override
            protected void onChooseItem(int position, int rvType, @NonNull MealImageAnalysisResult result, int row) {
                onRecyclerViewChooseItem(holder, position, cardType, item, result, row,
                        isRealTime ? realTimeRegisterYyyyMmDd : null, isRealTime ? realTimeRegisterMealTiming : null);
            }
        };
        holder.foods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.foods.setAdapter(holder.horizontalAdapter);
    }

    private void bindVital(final VerticalViewHolderVital holder, final ImageAnalysisResult item) {
        bindCommon(holder.image, holder.dateTaken, holder.noUse, holder, item);
        String type = item.getSelectImageType();
        // The listener is removed before check(), which would otherwise fire it, rewrite the type
        // and rebind during binding.
        holder.type.setOnCheckedChangeListener(null);
        // Type 3 checks blood pressure, type 4 checks glucose, and anything else checks weight.
        holder.type.check("3".equals(type) ? R.id.rb_image_type_blood_pressure : "4".equals(type) ? R.id.rb_image_type_blood_glucose : R.id.rb_image_type_weight);
        holder.type.setOnCheckedChangeListener((group, checkedId) -> {
            // Writing the type and rebinding updates the row count. Choosing glucose stores "4"
            // and the card shows one row.
            item.setSelectImageType(checkedId == R.id.rb_image_type_blood_pressure ? "3" : checkedId == R.id.rb_image_type_blood_glucose ? "4" : "2");
            notifyItemChanged(holder.getLayoutPosition());
        });
        // Blood pressure shows three rows, glucose one and weight two.
        int rows = "3".equals(type) ? 3 : "4".equals(type) ? 1 : 2;
        bindRow(holder.row1, holder.cb1, holder, item, 1, item.getTvRowValue1(), true);
        bindRow(holder.row2, holder.cb2, holder, item, 2, item.getTvRowValue2(), rows >= 2);
        bindRow(holder.row3, holder.cb3, holder, item, 3, item.getTvRowValue3(), rows >= 3);
        holder.register.setOnClickListener(v -> onClickRegister(holder.getLayoutPosition(), item));
    }

    private void bindRow(TextView value, CheckBox check, final RecyclerView.ViewHolder holder, final ImageAnalysisResult item,
                         final int rowType, String text, boolean shown) {
        // A hidden row keeps its stored value and tick state.
        value.setVisibility(shown ? View.VISIBLE : View.GONE);
        check.setVisibility(shown ? View.VISIBLE : View.GONE);
        value.setText(text != null ? text : "");
        value.setOnClickListener(v -> onClickTvValue(holder.getLayoutPosition(), item, rowType));
        // On a recycled view, the old listener still holds the previous item. Without clearing it,
        // setChecked would overwrite that item's flag.
        check.setOnCheckedChangeListener(null);
        // Row 1, 2 and 3 map to isCheckedCb1, 2 and 3.
        check.setChecked(rowType == 1 ? item.isCheckedCb1 : rowType == 2 ? item.isCheckedCb2 : item.isCheckedCb3);
        check.setOnCheckedChangeListener((button, isChecked) -> {
            if (rowType == 1) item.isCheckedCb1 = isChecked;
            else if (rowType == 2) item.isCheckedCb2 = isChecked;
            else item.isCheckedCb3 = isChecked;
        });
    }

    /**
     * These hooks do nothing here; a subclass overrides the ones it needs.
     */
    public void onClickNoUse(int position, long id) {
    }

    public void onClickComplete(int position, long id) {
    }

    public void onClickItemImageView(int position, @NonNull ImageAnalysisResult item) {
    }

    public void onClickRegister(int position, @NonNull ImageAnalysisResult item) {
    }

    public void onClickTvValue(int position, @NonNull ImageAnalysisResult item, int rowType) {
    }

    /**
     * hPosition is the tile's position in the row and viewType is the card type, 0 or 1. selectRow
     * is the chosen candidate row.
     */
    public void onRecyclerViewChooseItem(@NonNull VerticalViewHolderFood viewHolder, int hPosition, int viewType,
                                         @NonNull ImageAnalysisResult item, @NonNull MealImageAnalysisResult dashboardItem,
                                         int selectRow, @Nullable String registerMealYyyyMmDd, @Nullable Integer registerMealTiming) {
    }

    public void onRecyclerViewClickSearch(@NonNull VerticalViewHolderFood viewHolder, int hPosition, int viewType,
                                          @NonNull ImageAnalysisResult item) {
    }

    public void onRecyclerViewClickItemIcon(@NonNull VerticalViewHolderFood viewHolder, int hPosition, int viewType,
                                            @NonNull ImageAnalysisResult item, @NonNull MealImageAnalysisResult dashboardItem, int selectRow) {
    }

    /** A meal photo's card: the photo, when it was taken, the row of dish tiles and "not used". */
    public static class VerticalViewHolderFood extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView dateTaken;
        final View noUse;
        final RecyclerView foods;
        /**
         * This field is not final because bindFood replaces it on every bind.
         */
        ImageAnalysisHorizontalAdapter horizontalAdapter;

        VerticalViewHolderFood(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_analysis_image);
            dateTaken = itemView.findViewById(R.id.tv_date_taken);
            noUse = itemView.findViewById(R.id.tv_no_use);
            foods = itemView.findViewById(R.id.rv_analysis_foods);
        }
    }

    /** A weight, blood pressure or glucose photo's card: the values read, their type and "register". */
    public static class VerticalViewHolderVital extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView dateTaken;
        final View noUse;
        final RadioGroup type;
        final TextView row1;
        final TextView row2;
        final TextView row3;
        final CheckBox cb1;
        final CheckBox cb2;
        final CheckBox cb3;
        final View register;

        VerticalViewHolderVital(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_analysis_image);
            dateTaken = itemView.findViewById(R.id.tv_date_taken);
            noUse = itemView.findViewById(R.id.tv_no_use);
            type = itemView.findViewById(R.id.rg_image_type);
            row1 = itemView.findViewById(R.id.tv_row_value_1);
            row2 = itemView.findViewById(R.id.tv_row_value_2);
            row3 = itemView.findViewById(R.id.tv_row_value_3);
            cb1 = itemView.findViewById(R.id.cb_row_1);
            cb2 = itemView.findViewById(R.id.cb_row_2);
            cb3 = itemView.findViewById(R.id.cb_row_3);
            register = itemView.findViewById(R.id.tv_register);
        }
    }
}
