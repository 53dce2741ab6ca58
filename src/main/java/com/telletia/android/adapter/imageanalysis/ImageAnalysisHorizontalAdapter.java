/*
 * Drives a horizontal list of image-analysis cards in which each entry's viewType picks both
 * layout and binding. Type 0 shows up to three candidate food labels, types 2 and 3 show an add
 * card and a record-complete card, and every other type shows a numbered multi-food card that can
 * be marked registered. Taps go through CaloUtils.isClickEvent and the register flag and then to
 * protected hook methods, whose bodies are empty here, so they act only when a subclass overrides
 * them. registeredItem changes one entry and redraws all cards, and every bind recomputes card
 * width and edge margins from the screen width.
 */
package com.telletia.android.adapter.imageanalysis;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.domain.model.MealImageAnalysisResult;
import com.telletia.android.util.common.CaloUtils;

import java.util.List;

/**
 * The adapter is declared without a holder type, so holders arrive as RecyclerView.ViewHolder and
 * are cast in onBindViewHolder according to their view type.
 */
public class ImageAnalysisHorizontalAdapter extends RecyclerView.Adapter {
    /**
     * Read on each bind for colors, dimensions and the window service.
     */
    private Context context;
    /**
     * Stored by reference with no copy, so registeredItem changes the caller's entries and the
     * list must be non-null.
     */
    private List<ImageAnalysisHorizontalData> items;

    ImageAnalysisHorizontalAdapter(Context context, List<ImageAnalysisHorizontalData> itemSet) {
        this.context = context;
        this.items = itemSet;
    }

    @Override
    public int getItemCount() {
        // Also decides which position counts as the last card in settingLayoutParams.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types follow the mapping in onCreateViewHolder: 0 is food, 2 and 3 are add-or-complete,
        // and anything else is multi-food.
        return this.items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The type is re-derived from the same entry that chose the holder class, so each cast
        // below matches the holder's real class.
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                HorizontalViewHolderFood horizontalViewHolderFood = (HorizontalViewHolderFood) holder;

                List<MealImageAnalysisResult> mealImageAnalysisResultList = this.items.get(position).getMealImageAnalysisResultList();

                // getLabel pads missing rows. A list of two results with labels "rice" and "soup"
                // yields "rice", "soup" and "", so row 3 shows empty text. Only the string half of
                // each pair is read.
                Pair<String, Boolean> label1 = getLabel(mealImageAnalysisResultList, 0);
                Pair<String, Boolean> label2 = getLabel(mealImageAnalysisResultList, 1);
                Pair<String, Boolean> label3 = getLabel(mealImageAnalysisResultList, 2);

                horizontalViewHolderFood.rvTvFoodName1.setText(label1.first);
                horizontalViewHolderFood.rvTvFoodName2.setText(label2.first);
                horizontalViewHolderFood.rvTvFoodName3.setText(label3.first);


                // Holders are recycled, so listeners from an earlier entry are cleared first.
                // Otherwise a holder that last showed three results would keep a row-3 listener
                // for old data after being bound to an entry with one result.
                horizontalViewHolderFood.rvTvFoodName1.setOnClickListener(null);
                horizontalViewHolderFood.rvIvFoodIcon1.setOnClickListener(null);
                horizontalViewHolderFood.rvTvFoodName2.setOnClickListener(null);
                horizontalViewHolderFood.rvIvFoodIcon2.setOnClickListener(null);
                horizontalViewHolderFood.rvTvFoodName3.setOnClickListener(null);
                horizontalViewHolderFood.rvIvFoodIcon3.setOnClickListener(null);
                // This branch calls size() with no null check, so a type-0 entry must carry a
                // non-null list.
                if (mealImageAnalysisResultList.size() > 0) {
                    MealImageAnalysisResult mealImageAnalysisResult0 = mealImageAnalysisResultList.get(0);
                    // The lambdas capture position and the result at bind time, and rows are
                    // numbered from 1. isRegister is passed as false, so food cards never block
                    // taps by register state.
                    horizontalViewHolderFood.rvTvFoodName1.setOnClickListener(v -> setRvTvFoodName(position, viewType, mealImageAnalysisResult0, false, 1));
                    horizontalViewHolderFood.rvIvFoodIcon1.setOnClickListener(v -> setRvIvFoodIcon(position, viewType, mealImageAnalysisResult0, false, 1));
                }

                if (mealImageAnalysisResultList.size() > 1) {
                    MealImageAnalysisResult mealImageAnalysisResult1 = mealImageAnalysisResultList.get(1);
                    horizontalViewHolderFood.rvTvFoodName2.setOnClickListener(v -> setRvTvFoodName(position, viewType, mealImageAnalysisResult1, false, 2));
                    horizontalViewHolderFood.rvIvFoodIcon2.setOnClickListener(v -> setRvIvFoodIcon(position, viewType, mealImageAnalysisResult1, false, 2));
                }

                if (mealImageAnalysisResultList.size() > 2) {
                    MealImageAnalysisResult mealImageAnalysisResult2 = mealImageAnalysisResultList.get(2);
                    horizontalViewHolderFood.rvTvFoodName3.setOnClickListener(v -> setRvTvFoodName(position, viewType, mealImageAnalysisResult2, false, 3));
                    horizontalViewHolderFood.rvIvFoodIcon3.setOnClickListener(v -> setRvIvFoodIcon(position, viewType, mealImageAnalysisResult2, false, 3));
                }

                horizontalViewHolderFood.rvRlSearchFromMenu.setOnClickListener(v -> setRvClickSearch(position, viewType, false));

                // Width and margins depend on position, for example the first or last card, so
                // they are reset on every bind rather than once at creation.
                horizontalViewHolderFood.rlRootView.setLayoutParams(settingLayoutParams(horizontalViewHolderFood.rlRootView.getLayoutParams(), position));
                break;
            case 2:
                HorizontalViewHolderAddOrComplete horizontalViewHolderAddOrCompleteNotWant = (HorizontalViewHolderAddOrComplete) holder;
                // Types 2 and 3 share one holder class, so each case sets the image and both
                // visibilities explicitly. A recycled holder would otherwise keep the other card's
                // state.
                horizontalViewHolderAddOrCompleteNotWant.ivImage.setImageResource(R.drawable.icon_plus);
                horizontalViewHolderAddOrCompleteNotWant.tvAdd.setVisibility(View.VISIBLE);
                horizontalViewHolderAddOrCompleteNotWant.tvRecordComplete.setVisibility(View.GONE);

                horizontalViewHolderAddOrCompleteNotWant.rlRootView.setLayoutParams(settingLayoutParams(horizontalViewHolderAddOrCompleteNotWant.rlRootView.getLayoutParams(), position));

                // The add card calls the same search hook as the food cards' menu-search row, with
                // the register flag forced to false.
                horizontalViewHolderAddOrCompleteNotWant.rlRootView.setOnClickListener(v -> setRvClickSearch(position, viewType, false));
                break;
            case 3:
                HorizontalViewHolderAddOrComplete horizontalViewHolderAddOrCompleteRecordComplete = (HorizontalViewHolderAddOrComplete) holder;
                horizontalViewHolderAddOrCompleteRecordComplete.ivImage.setImageResource(R.drawable.icon_complete);
                horizontalViewHolderAddOrCompleteRecordComplete.tvAdd.setVisibility(View.GONE);
                horizontalViewHolderAddOrCompleteRecordComplete.tvRecordComplete.setVisibility(View.VISIBLE);

                horizontalViewHolderAddOrCompleteRecordComplete.rlRootView.setLayoutParams(settingLayoutParams(horizontalViewHolderAddOrCompleteRecordComplete.rlRootView.getLayoutParams(), position));

                // Unlike the other taps, this one calls its hook directly, without the
                // isClickEvent gate.
                horizontalViewHolderAddOrCompleteRecordComplete.rlRootView.setOnClickListener(v -> onClickRecordComplete());
                break;
            default:
                // Covers every type other than 0, 2 and 3.
                HorizontalViewHolderMultiFood horizontalViewHolderMultiFood = (HorizontalViewHolderMultiFood) holder;

                List<MealImageAnalysisResult> multiMealImageAnalysisResultList = this.items.get(position).getMealImageAnalysisResultList();
                horizontalViewHolderMultiFood.rvTvFoodNo.setText(CaloUtils.convertToString(this.items.get(position).getMultiFoodNumber()));

                Pair<String, Boolean> multiLabel1 = getLabel(multiMealImageAnalysisResultList, 0);
                Pair<String, Boolean> multiLabel2 = getLabel(multiMealImageAnalysisResultList, 1);
                Pair<String, Boolean> multiLabel3 = getLabel(multiMealImageAnalysisResultList, 2);

                horizontalViewHolderMultiFood.rvTvFoodName1.setText(multiLabel1.first);
                horizontalViewHolderMultiFood.rvTvFoodName2.setText(multiLabel2.first);
                horizontalViewHolderMultiFood.rvTvFoodName3.setText(multiLabel3.first);

                // Like getLabel, missing results are tolerated; their rows get no click listener.
                int multiSize = multiMealImageAnalysisResultList == null ? 0 : multiMealImageAnalysisResultList.size();
                MealImageAnalysisResult multimealImageAnalysisResult0 = multiSize > 0 ? multiMealImageAnalysisResultList.get(0) : null;
                MealImageAnalysisResult multimealImageAnalysisResult1 = multiSize > 1 ? multiMealImageAnalysisResultList.get(1) : null;
                MealImageAnalysisResult multimealImageAnalysisResult2 = multiSize > 2 ? multiMealImageAnalysisResultList.get(2) : null;


                // The register flag drives the badge level and the highlighted row, and it is
                // passed to every row handler, which then ignores taps.
                boolean isRegister = this.items.get(position).getIsRegister();

                if (isRegister) {
                    // Sets the badge background's drawable level to 1, or to 0 when unregistered,
                    // so a level-aware background shows the registered state.
                    horizontalViewHolderMultiFood.rvRlTvFoodNo.getBackground().setLevel(1);

                    // selectRow counts from 1. Values 1 to 3 colour that row green, while 0 or any
                    // other value colours none.
                    switch (this.items.get(position).getSelectRow()) {
                        case 1:
                            horizontalViewHolderMultiFood.rvTvFoodName1.setTextColor(context.getResources().getColor(R.color.colorGreen));
                            break;
                        case 2:
                            horizontalViewHolderMultiFood.rvTvFoodName2.setTextColor(context.getResources().getColor(R.color.colorGreen));
                            break;
                        case 3:
                            horizontalViewHolderMultiFood.rvTvFoodName3.setTextColor(context.getResources().getColor(R.color.colorGreen));
                            break;
                    }
                } else {
                    horizontalViewHolderMultiFood.rvRlTvFoodNo.getBackground().setLevel(0);

                    // An unregistered card resets all three rows to color6C6.
                    horizontalViewHolderMultiFood.rvTvFoodName1.setTextColor(context.getResources().getColor(R.color.color6C6));
                    horizontalViewHolderMultiFood.rvTvFoodName2.setTextColor(context.getResources().getColor(R.color.color6C6));
                    horizontalViewHolderMultiFood.rvTvFoodName3.setTextColor(context.getResources().getColor(R.color.color6C6));
                }

                final int viewTypeMF = viewType;
                final boolean isRegisterMF = isRegister;
                // A null listener on rows without a result also removes a stale listener left by a
                // recycled holder. Registered cards keep their listeners, but the handlers return
                // early.
                horizontalViewHolderMultiFood.rvTvFoodName1.setOnClickListener(multiSize > 0 ? v -> setRvTvFoodName(position, viewTypeMF, multimealImageAnalysisResult0, isRegisterMF, 1) : null);
                horizontalViewHolderMultiFood.rvTvFoodName2.setOnClickListener(multiSize > 1 ? v -> setRvTvFoodName(position, viewTypeMF, multimealImageAnalysisResult1, isRegisterMF, 2) : null);
                horizontalViewHolderMultiFood.rvTvFoodName3.setOnClickListener(multiSize > 2 ? v -> setRvTvFoodName(position, viewTypeMF, multimealImageAnalysisResult2, isRegisterMF, 3) : null);

                horizontalViewHolderMultiFood.rvIvFoodIcon1.setOnClickListener(multiSize > 0 ? v -> setRvIvFoodIcon(position, viewTypeMF, multimealImageAnalysisResult0, isRegisterMF, 1) : null);
                horizontalViewHolderMultiFood.rvIvFoodIcon2.setOnClickListener(multiSize > 1 ? v -> setRvIvFoodIcon(position, viewTypeMF, multimealImageAnalysisResult1, isRegisterMF, 2) : null);
                horizontalViewHolderMultiFood.rvIvFoodIcon3.setOnClickListener(multiSize > 2 ? v -> setRvIvFoodIcon(position, viewTypeMF, multimealImageAnalysisResult2, isRegisterMF, 3) : null);

                horizontalViewHolderMultiFood.rvRlSearchFromMenu.setOnClickListener(v -> setRvClickSearch(position, viewTypeMF, isRegisterMF));

                horizontalViewHolderMultiFood.rlRootView.setLayoutParams(settingLayoutParams(horizontalViewHolderMultiFood.rlRootView.getLayoutParams(), position));

                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;

        switch (viewType) {
            case 2:
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_analysis_horizontal_add_or_complete, parent, false);
                holder = new HorizontalViewHolderAddOrComplete(view);
                break;
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_analysis_horizontal_food, parent, false);
                holder = new HorizontalViewHolderFood(view);
                break;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_image_analysis_horizontal_multi_food, parent, false);
                holder = new HorizontalViewHolderMultiFood(view);
                break;
        }
        return holder;
    }

    /**
     * Called when a row's icon is tapped. row is 1 to 3, and position is -1 with an empty result
     * when the first call threw.
     */
    protected void onClickItemIcon(final int position, final int rvType, @NonNull final MealImageAnalysisResult mealImageAnalysisResult, final int row) {

    }

    /**
     * Called when the record-complete card is tapped.
     */
    protected void onClickRecordComplete() {

    }

    /**
     * Called from the menu-search row and from the add card. position is -1 when the first call
     * threw.
     */
    protected void onClickSearch(final int position, final int rvType) {

    }

    /**
     * Called when a row's label is tapped, with the same arguments as onClickItemIcon.
     */
    protected void onChooseItem(final int position, final int rvType, @NonNull final MealImageAnalysisResult mealImageAnalysisResult, final int row) {

    }

    /**
     * For example, registeredItem(2, 3) sets entry 2's badge to level 1, turns row 3 green and
     * makes that card ignore taps. An out-of-range index throws from List.get.
     * notifyDataSetChanged rebinds every card, margins included.
     */
    void registeredItem(int positionInAnalyzeList, int row) {
        this.items.get(positionInAnalyzeList).setIsRegister(true);
        this.items.get(positionInAnalyzeList).setSelectRow(row);

        notifyDataSetChanged();
    }

    /**
     * Returns "" when the list is null, too short, holds null at that index, or holds a null
     * label, and otherwise returns the label. The Boolean is true only for a non-empty label, so a
     * result with label null gives ("", false).
     */
    private Pair<String, Boolean> getLabel(List<MealImageAnalysisResult> mealImageAnalysisResultList, int position) {
        String label = "";

        if (mealImageAnalysisResultList != null && mealImageAnalysisResultList.size() > position && mealImageAnalysisResultList.get(position) != null) {
            if (mealImageAnalysisResultList.get(position).getLabel() != null) {
                label = mealImageAnalysisResultList.get(position).getLabel();
            }
        }
        return new Pair<>(label, label.length() > 0);
    }

    private void setRvClickSearch(int position, int viewType, boolean isRegister) {
        // The register check makes a registered multi-food card ignore taps even though its
        // listeners stay attached.
        if (!CaloUtils.isClickEvent() || isRegister) {
            return;
        }
        try {
            // Only the first call is guarded, so an exception from the second call propagates to
            // the click dispatcher.
            onClickSearch(position, viewType);
        } catch (Exception e) {
            // Retry with an invalid position when the callback fails
            onClickSearch(-1, viewType);
        }
    }

    private void setRvIvFoodIcon(int position, int viewType, MealImageAnalysisResult mealImageAnalysisResult0, boolean isRegister, int row) {
        if (!CaloUtils.isClickEvent() || isRegister) {
            return;
        }
        try {
            onClickItemIcon(position, viewType, mealImageAnalysisResult0, row);
        } catch (Exception e) {
            // The retry passes a new empty result so that the @NonNull parameter of the hook still
            // holds.
            onClickItemIcon(-1, viewType, new MealImageAnalysisResult(), row);
        }

    }

    private void setRvTvFoodName(int position, int viewType, MealImageAnalysisResult mealImageAnalysisResult0, boolean isRegister, int row) {
        if (!CaloUtils.isClickEvent() || isRegister) {
            return;
        }
        try {
            onChooseItem(position, viewType, mealImageAnalysisResult0, row);
        } catch (Exception e) {
            onChooseItem(-1, viewType, new MealImageAnalysisResult(), row);
        }

    }

    /**
     * Changes params in place and returns it. Width is the screen width minus size_144, so with a
     * 1080 px screen and size_144 at 400 px a card is 680 px wide. If the window service is
     * unavailable, the width stays as inflated.
     */
    private ViewGroup.LayoutParams settingLayoutParams(ViewGroup.LayoutParams params, int position) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(displayMetrics);

            params.width = displayMetrics.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.size_144);
        }

        // Inner cards get feature_size_12 on the left and 0 on the right, so the gap between two
        // neighbours is one left margin.
        final int DIMENSION = context.getResources().getDimensionPixelSize(R.dimen.feature_size_12);
        final int MARGIN_72 = context.getResources().getDimensionPixelSize(R.dimen.size_72);

        // First and last items get a wider outer margin
        int leftMargin = DIMENSION, rightMargin = 0;
        if (position == 0) {
            leftMargin = MARGIN_72;
        }
        // Not an else: in a one-card list position 0 is both first and last, so that card gets
        // size_72 on both sides.
        if (position == this.getItemCount() - 1) {
            rightMargin = MARGIN_72;
        }

        ((ViewGroup.MarginLayoutParams) params).setMargins(leftMargin, ((ViewGroup.MarginLayoutParams) params).topMargin, rightMargin, ((ViewGroup.MarginLayoutParams) params).bottomMargin);
        return params;
    }

    class HorizontalViewHolderFood extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_tv_food_name_1)
        TextView rvTvFoodName1;
        @BindView(R.id.rv_tv_food_name_2)
        TextView rvTvFoodName2;
        @BindView(R.id.rv_tv_food_name_3)
        TextView rvTvFoodName3;

        @BindView(R.id.rv_iv_food_icon_1)
        ImageView rvIvFoodIcon1;
        @BindView(R.id.rv_iv_food_icon_2)
        ImageView rvIvFoodIcon2;
        @BindView(R.id.rv_iv_food_icon_3)
        ImageView rvIvFoodIcon3;

        @BindView(R.id.rv_tv_search_from_menu)
        TextView rvTvSearchFromMenu;

        @BindView(R.id.rv_rl_search_from_menu)
        RelativeLayout rvRlSearchFromMenu;

        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        HorizontalViewHolderFood(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Used by both type 2 and type 3. The views shown depend on which case binds the holder.
     */
    class HorizontalViewHolderAddOrComplete extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add)
        TextView tvAdd;

        @BindView(R.id.tv_record_complete)
        TextView tvRecordComplete;

        @BindView(R.id.iv_image)
        ImageView ivImage;

        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        HorizontalViewHolderAddOrComplete(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds the numbered badge to the food card's fields.
     */
    class HorizontalViewHolderMultiFood extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_rl_tv_food_no)
        RelativeLayout rvRlTvFoodNo;

        @BindView(R.id.rv_tv_food_no)
        TextView rvTvFoodNo;

        @BindView(R.id.rv_v_under_line_0)
        View rvVUnderLine0;

        @BindView(R.id.rv_tv_food_name_1)
        TextView rvTvFoodName1;
        @BindView(R.id.rv_tv_food_name_2)
        TextView rvTvFoodName2;
        @BindView(R.id.rv_tv_food_name_3)
        TextView rvTvFoodName3;

        @BindView(R.id.rv_iv_food_icon_1)
        ImageView rvIvFoodIcon1;
        @BindView(R.id.rv_iv_food_icon_2)
        ImageView rvIvFoodIcon2;
        @BindView(R.id.rv_iv_food_icon_3)
        ImageView rvIvFoodIcon3;

        @BindView(R.id.rv_tv_search_from_menu)
        TextView rvTvSearchFromMenu;

        @BindView(R.id.rv_rl_search_from_menu)
        RelativeLayout rvRlSearchFromMenu;

        @BindView(R.id.rl_root_view)
        RelativeLayout rlRootView;

        HorizontalViewHolderMultiFood(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Mutable state for one card, read on each bind. registeredItem changes isRegister and
     * selectRow in place.
     */
    public static class ImageAnalysisHorizontalData {
        boolean isRegister;
        /**
         * Shown as the badge text of multi-food cards.
         */
        int multiFoodNumber;
        /**
         * Fixed at construction, and it selects both layout and binding.
         */
        int viewType;
        /**
         * The highlighted row, counted from 1. 0 means none.
         */
        int selectRow;
        /**
         * May be null for types 2 and 3. getLabel and the multi-food branch accept null, but the
         * type-0 branch does not.
         */
        List<MealImageAnalysisResult> mealImageAnalysisResultList;

        /**
         * Starts unregistered with no selected row.
         */
        ImageAnalysisHorizontalData(int viewType, int multiFoodNumber, List<MealImageAnalysisResult> mealImageAnalysisResultList) {
            this.viewType = viewType;
            this.multiFoodNumber = multiFoodNumber;
            this.mealImageAnalysisResultList = mealImageAnalysisResultList;
            this.isRegister = false;
            this.selectRow = 0;
        }

        /**
         * Lets a caller restore a card that is already registered, with its selected row.
         */
        ImageAnalysisHorizontalData(int viewType, int multiFoodNumber, List<MealImageAnalysisResult> mealImageAnalysisResultList, boolean isRegister, int selectRow) {
            this.viewType = viewType;
            this.multiFoodNumber = multiFoodNumber;
            this.mealImageAnalysisResultList = mealImageAnalysisResultList;
            this.isRegister = isRegister;
            this.selectRow = selectRow;
        }

        boolean getIsRegister() {
            return isRegister;
        }

        List<MealImageAnalysisResult> getMealImageAnalysisResultList() {
            return mealImageAnalysisResultList;
        }

        int getMultiFoodNumber() {
            return multiFoodNumber;
        }

        int getSelectRow() {
            return selectRow;
        }

        public int getViewType() {
            return viewType;
        }

        void setIsRegister(boolean isRegister) {
            this.isRegister = isRegister;
        }

        void setSelectRow(int selectRow) {
            this.selectRow = selectRow;
        }
    }
}
