/*
 * Binds a list of meal responses into food rows. Each row shows a name, a store, calories, an
 * optional intake percentage, an optional square-cropped image and a register/done icon. During
 * binding, each item's registered flag and id are worked out again by matching its menu id against
 * a separate history list, which callers can replace through updateFoodHistories. A tap on a row
 * goes to the View.OnClickListener set on every inflated row. A tap on the icon calls
 * OnRegisterBtnClickListener. Because binding writes into the items themselves, the flag the
 * callback sees is the one set by the last bind of that row.
 */
package com.telletia.android.adapter.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telletia.android.R;
import com.telletia.android.infra.api.response.RegisteredMealResponse;
import com.telletia.android.util.common.ResourceUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.CropSquareTransformation;

public class FoodSearchHistoryAdapter extends RecyclerView.Adapter<FoodSearchHistoryAdapter.MyViewHolder> {
    private Context context;
    private List<RegisteredMealResponse> items;
    /**
     * Entries matched against items by menu id. When this is null or empty, every bound item ends
     * up unregistered with a null id.
     */
    private List<RegisteredMealResponse> foodHistories;

    private View.OnClickListener listener;
    private OnRegisterBtnClickListener clickListener;
    /**
     * When true and an item has a percentage, the intake label is filled in and tinted. The value
     * is also passed through to the register callback.
     */
    private boolean showIntake;
    /**
     * When true, rows hide the image frame, show the dummy spacer, and leave the register icon's
     * image as it was.
     */
    private boolean notShowImage;
    /**
     * One-shot override used together with posReDelete: the item bound at that position is shown
     * as unregistered once, and then both fields reset.
     */
    private boolean isReDelete = false;
    private int posReDelete = -1;

    /**
     * The size is read before clearing because items.size() is 0 afterwards, which would report an
     * empty range. Does nothing when items is null.
     */
    public void clear() {
        if (items != null) {
            final int size = items.size();
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public TextView tvCategory;
        public ImageView ivRegister;
        public View tvSharedMenu;
        public ImageView iv;
        public TextView tvIntake;
        public TextView tvCalorie;
        public LinearLayout llFrameIv, llDummy;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_title);
            tvCategory = view.findViewById(R.id.tv_category);
            ivRegister = view.findViewById(R.id.iv_register);
            iv = view.findViewById(R.id.iv);
            llFrameIv = view.findViewById(R.id.ll_frame_iv);
            llDummy = view.findViewById(R.id.ll_dummy);
            tvIntake = view.findViewById(R.id.tv_intake);
            tvCalorie = view.findViewById(R.id.tv_calorie);
            tvSharedMenu = view.findViewById(R.id.tv_user_share);
        }
    }

    /**
     * Leaves the items, histories and listeners null, so getItemCount returns 0 and clear does
     * nothing.
     */
    public FoodSearchHistoryAdapter(Context context) {
        this.context = context;
    }

    public FoodSearchHistoryAdapter(Context context, List<RegisteredMealResponse> items, List<RegisteredMealResponse> foodHistories,
                                    @NonNull View.OnClickListener listener, @NonNull OnRegisterBtnClickListener clickListener, boolean notShowImage) {
        this.context = context;
        this.items = items;
        this.foodHistories = foodHistories;
        this.listener = listener;
        this.clickListener = clickListener;
        this.notShowImage = notShowImage;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_row_foods, parent, false);

        // One listener instance serves every row, so rows are told apart only by the View passed
        // to it.
        itemView.setOnClickListener(listener);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RegisteredMealResponse item = items.get(position);

        // Falls back to the menu name when the name is null.
        final String name = item.getName() == null ? item.getMenuName() : item.getName();
        final String storeName = item.getStoreName();

        holder.title.setText(name);
        holder.tvCategory.setText(storeName);

        if (showIntake && item.getPercentage() != null) {
            holder.tvIntake.setText(context.getString(R.string.txt_intake, item.getPercentage()));
            holder.tvIntake.setBackgroundColor(ResourceUtils.getColor(context, R.color.colorD7E));
        } else {
            holder.tvIntake.setText(context.getString(R.string.space));
            holder.tvIntake.setBackgroundColor(ResourceUtils.getColor(context, R.color.colorTransparent));
        }
        holder.tvCalorie.setText(context.getString(R.string.unit_kcal_s, item.getCalorie()));

        String url = item.getSourceImageUrl();

        // A null or empty source URL falls back to the item's img value.
        if (url == null || url.length() <= 0) {
            url = item.getImg();
        }
        if (notShowImage) {
            holder.llFrameIv.setVisibility(View.GONE);
            holder.iv.setVisibility(View.GONE);
            holder.llDummy.setVisibility(View.VISIBLE);

        } else {
            // Loads through the application context, with the no-image drawable as placeholder,
            // and crops the result to a square.
            Glide.with(context.getApplicationContext()).load(url).fitCenter().placeholder(R.drawable.ic_no_image_data)
                    .apply(RequestOptions.bitmapTransform(new CropSquareTransformation())).into(holder.iv);
        }

        // Resets first so that a flag or id left by an earlier bind of the same object does not
        // survive when no history entry matches.
        item.setWasRegistered(false);
        item.setId(null);
        if (foodHistories != null && foodHistories.size() > 0) {
            String justWroteMenuId = item.getMenuId();

            for (RegisteredMealResponse foodHistory : foodHistories) {
                String menuIdI = foodHistory.getMenuId();

                // Example: an item with menu id A1 and history [A1 unregistered id 5, A1
                // registered id 7] matches the first entry, taking flag true and id 5. The second
                // entry is skipped because it is already registered. Among several matches, the
                // last unregistered one with a non-null id decides the id. An empty menu id never
                // matches.
                if (justWroteMenuId.length() > 0 && menuIdI.equals(justWroteMenuId) && !foodHistory.getWasRegistered()) {
                    item.setWasRegistered(true);
                    if (foodHistory.getId() != null) {
                        item.setId(foodHistory.getId());
                    }
                }
            }
        }
        // Runs after the history match so that the forced unregistered state wins for this single
        // bind.
        if (isReDelete && position == posReDelete) {
            item.setWasRegistered(false);
            isReDelete = false;
            posReDelete = -1;
        }
        if (!notShowImage) {
            // With notShowImage set, the icon is not updated here and keeps whatever resource it
            // already had.
            holder.ivRegister.setImageResource(item.getWasRegistered() ? R.drawable.ic_food_done : R.drawable.ic_food_register);
        }

        // Only the value 1 shows the shared label; any other value hides it.
        if (item.isSharedMenu() == 1) {
            holder.tvSharedMenu.setVisibility(View.VISIBLE);
        } else {
            holder.tvSharedMenu.setVisibility(View.GONE);
        }

        // The position is the one captured at bind time, while the registered flag is read when
        // the icon is tapped.
        holder.ivRegister.setOnClickListener(view ->
                clickListener.onItemClick(position, item, item.getWasRegistered(), showIntake));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Replaces the reference only, with no notify call, so rows show the new registered state only
     * once they are bound again.
     */
    public void updateFoodHistories(List<RegisteredMealResponse> foodHistories) {
        this.foodHistories = foodHistories;
    }

    public interface OnRegisterBtnClickListener{
        void onItemClick(int position, RegisteredMealResponse objItem, boolean wasRegister, boolean showIntake);
    }
}
