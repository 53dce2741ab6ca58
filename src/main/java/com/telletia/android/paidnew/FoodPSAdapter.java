/*
 * Shows food-suggestion menus in a RecyclerView, one row per menu with an image, name, calories
 * and a gram value chosen by fsTypePosition. Tapping the image toggles the menu's checked state,
 * records it in stockList and posts a ThreadFoodSuggestionSelectEvent on RxBus, and tapping the
 * info icon opens the detail screen. Each row's check mark is recomputed from stockList on every
 * bind, so updateMenuList decides which menus appear selected. The context must be a
 * FoodPaidSuggestionActivity for image taps and an Activity for info taps, since the handlers cast
 * it.
 */
package com.telletia.android.paidnew;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.paid.ThreadFoodSuggestionSelectEvent;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.util.common.PhotoUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FoodPSAdapter
        extends RecyclerView.Adapter<FoodPSAdapter.FoodPSViewHolder> {

    private Context context;
    /**
     * Rows to display; a null list shows zero rows and onBindViewHolder then does nothing.
     */
    private List<FoodSuggestionMenu> list;
    /**
     * Selects the gram value and its icon: 1 shows fiber, 2 available carbohydrate, and any other
     * value protein.
     */
    private int fsTypePosition;
    /**
     * Menus currently checked; membership here, not the menu's own flag, sets the check mark when
     * a row is bound.
     */
    private List<FoodSuggestionMenu> stockList = new ArrayList<>();

    public FoodPSAdapter(Context context,List<FoodSuggestionMenu> list,int fsTypePosition) {
        this.context=context;
        this.list = list;
        this.fsTypePosition = fsTypePosition;
    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;

    }

    public void updateMenuList(@NonNull Map<Long, FoodSuggestionMenu> menus) {
        // Only the map's values are kept, in the map's iteration order; the keys are discarded and
        // every row is redrawn.
        stockList = new ArrayList<>(menus.values());
        notifyDataSetChanged();
    }

    @Override
    public FoodPSViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_ps_food, parent, false);
        return new FoodPSViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodPSViewHolder holder,final int position) {
        if(list != null)  {
            final FoodSuggestionMenu fsm = list.get(position);
            String str_img;
            // A null or empty img falls back to the source image URL.
            if(fsm.getImg() != null && fsm.getImg().length() > 0) {
                str_img=fsm.getImg();
            }else{
                str_img=fsm.getSourceImageUrl();
            }
            PhotoUtils.setImageRoundedWithNoImage(context, holder.ivFood, str_img);

            holder.tvMenuName.setText(fsm.getName());
            holder.tvValChildKcal.setText(context.getString(R.string.unit_kcal_s, fsm.getCalorie()));
            //タイプ値により表示するタンパク質、食物繊維、炭水化物を切り替え
            String valChildGram;
            // Example: with fsTypePosition 2, the menu's available carbohydrate is formatted
            // through unit_g_s and the staple icon is shown below.
            if(fsTypePosition==1){
                valChildGram=fsm.getFiber();
            }else if(fsTypePosition==2){
                valChildGram=fsm.getAvailableCarbohydrate();
            }else{
                valChildGram=fsm.getProtein();
            }
            holder.tvValChildGram.setText(context.getString(R.string.unit_g_s, valChildGram));

            int idGram;
            if(fsTypePosition==1){
                idGram=R.drawable.ic_fs_side_gray;
            }else if(fsTypePosition==2){
                idGram=R.drawable.ic_fs_staple_gray;
            }else{
                idGram=R.drawable.ic_fs_main_gray;
            }

            Drawable drawable = ResourceUtils.getDrawable(context, idGram);
            holder.ivChildGram.setImageDrawable(drawable);
            String finalStr_img = str_img;
            // The lambda captures the bound position and image string; the listener is replaced
            // whenever the holder is bound again.
            holder.ivFood.setOnClickListener(view -> {
                final boolean checked = !fsm.isChecked();
                // The limit counts selections held by the activity, not the size of stockList.
                // With 9 already counted, checking a tenth menu only shows the toast, while
                // unchecking still works because checked is false.
                int sockMapAllCount = ((FoodPaidSuggestionActivity)context).getSockMapAllCount();
                Timber.d("");
                //選択できるのは9件まで
                if (checked && sockMapAllCount >= 9) {
                    ToastUtils.showToast(context, "9件を超えるメニューは選択できません。選択するメニューを削除してください。", false);
                }else {
                    fsm.setChecked(checked);
                    if(checked) {
                        stockList.add(fsm);
                    }else {
                        stockList.remove(fsm);
                    }
                    // Redrawing only this row rebinds it, and that rebind derives the check mark
                    // from the stockList updated just above.
                    notifyItemChanged(position);//全体に影響されないように、item単独の変更にする
                    RxBus.instanceOf().post(new ThreadFoodSuggestionSelectEvent(fsm.getName(), finalStr_img, fsm, checked));
                }
            });
            holder.ivInfo.setOnClickListener(v -> FoodPaidSuggestionDetailActivity.startFoodPaidSuggestionDetailActivity((Activity) context, fsm));
            // Overwrites the menu's flag from stockList on every bind, so a flag set elsewhere is
            // lost unless stockList agrees with it.
            fsm.setChecked(stockList.contains(fsm));
            holder.ivChecked.setVisibility(fsm.isChecked() ? View.VISIBLE : View.GONE);
        }
    }


    public class FoodPSViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_checked)
        ImageView ivChecked;
        @BindView(R.id.iv_child_gram)
        ImageView ivChildGram;
        @BindView(R.id.iv_1)
        RoundedImageView ivFood;
        @BindView(R.id.iv_info_1)
        ImageView ivInfo;
        @BindView(R.id.tv_menu_name)
        TextView tvMenuName;
        @BindView(R.id.tv_val_child_gram)
        TextView tvValChildGram;
        @BindView(R.id.tv_val_child_kcal)
        TextView tvValChildKcal;

        public FoodPSViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
