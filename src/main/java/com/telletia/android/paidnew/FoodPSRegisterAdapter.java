/*
 * Lists food items, one row per entry in allList, each with an image, name, percentage, colored
 * circle and line. Tapping the percent of a non-editable item reports its position and current
 * percent through OnPercentSelectCallbacks. The caller can write a new value back with
 * updatePercent, which changes the item and redraws only that row. Tapping the image opens the
 * detail screen, so the context has to be an Activity. Circle drawables and line colors come from
 * two resource arrays indexed by row position.
 */
package com.telletia.android.paidnew;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.Serializable;
import java.util.List;

public class FoodPSRegisterAdapter extends RecyclerView.Adapter<FoodPSRegisterAdapter.FoodPSViewHolder> {

    private Context context;
    private List<FoodSuggestionMenu> registeredList;
    private List<FoodSuggestionMenu> allList;
    private TypedArray circleTypedArray;
    private int[] colorArray;
    private OnPercentSelectCallbacks callbacks;

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return allList != null ? allList.size() : 0;
    }

    public FoodPSRegisterAdapter(Context context, List<FoodSuggestionMenu> allList,
                                 List<FoodSuggestionMenu> registeredList, @NonNull FoodPSRegisterAdapter.OnPercentSelectCallbacks callbacks) {
        this.context = context;
        this.allList = allList;
        this.registeredList = registeredList;
        this.callbacks = callbacks;
        // Both arrays are read once in the constructor and indexed by adapter position in
        // onBindViewHolder.
        this.circleTypedArray = context.getResources().obtainTypedArray(R.array.ary_fs_register_circles);
        this.colorArray = context.getResources().getIntArray(R.array.ary_fs_register_colors);
    }

    @NonNull
    @Override
    public FoodPSViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ps_register_food_child, parent, false);
        return new FoodPSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FoodPSViewHolder holder, int position) {
        if (allList != null) {
            FoodSuggestionMenu menu = allList.get(position);
            // A null or empty img falls back to the source image URL.
            String url = menu.getImg() != null && menu.getImg().length() > 0 ? menu.getImg() : menu.getSourceImageUrl();
            PhotoUtils.setImageRoundedWithNoImage(context, holder.ivFood, url);
            holder.tvFoodName.setText(menu.getName());

            String percent = context.getString(R.string.percent_d, menu.getPercent());
            holder.tvPercent.setText(percent);
            if (!menu.isEditable()) {
                // Editable rows clear the listener because holders are reused and would otherwise
                // keep the listener bound for an earlier row.
                holder.tvPercent.setOnClickListener(v -> callbacks.onSelectPercent(position, menu.getPercent()));
            } else {
                holder.tvPercent.setOnClickListener(null);
            }

            holder.ivFood.setOnClickListener(v -> {
                FoodPaidSuggestionDetailActivity.startFoodPaidSuggestionDetailActivity((Activity) context, menu);
            });

            // -1 is returned when the array has no resource at this position, and it is passed on
            // to ResourceUtils as is.
            int resourceId = circleTypedArray.getResourceId(position, -1);
            Drawable drawable = ResourceUtils.getDrawable(context, resourceId);
            holder.viewCircle.setBackground(drawable);

            // colorArray needs an entry for each row position, since it is indexed directly.
            holder.viewLine.setBackgroundColor(colorArray[position]);
        }
    }

    /**
     * Changes the item in place and rebinds only that row; position has to lie within allList.
     */
    public void updatePercent(int position, int percent) {
        allList.get(position).setPercent(percent);
        notifyItemChanged(position);
    }

    public class FoodPSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_1)
        RoundedImageView ivFood;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.view_circle)
        View viewCircle;
        @BindView(R.id.view_line)
        View viewLine;


        public FoodPSViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnPercentSelectCallbacks extends Serializable {
        void onSelectPercent(int position, int percent);
    }
}
