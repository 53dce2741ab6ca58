/*
 * Shows one row per category, each with a parent check box and a nested list of that category's
 * items built by RestaurantMenuChildAdapter. Selection lives in two lists shared with the caller:
 * menuList holds category names whose parent box starts checked, and menuListDetailIds holds
 * selected item ids, which this adapter both reads and changes. Child taps and parent toggles go
 * out through ClickedParentCallback, and the unChecked* methods edit the id list and then rebind
 * every row.
 */
package com.telletia.android.paidnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RestaurantMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<String> categoryNameList, menuList, menuListDetailIds;
    private ClickedParentCallback callback;
    private Context context;
    private HashMap<String, List<RestaurantMenuDetailItem>> data;
    /**
     * Records each category's item count the first time its row binds; later binds keep the first
     * value.
     */
    private Map<String, Integer> sizeMap = new HashMap<>();

    public RestaurantMenuAdapter(
        List<String> categoryNameList, HashMap<String, List<RestaurantMenuDetailItem>> data, List<String> menuList, List<String> menuListDetailIds, ClickedParentCallback callbackParent) {
        this.categoryNameList = categoryNameList;
        this.data = data;
        this.menuList = menuList;
        this.menuListDetailIds = menuListDetailIds;
        this.callback = callbackParent;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Position indexes categoryNameList while getItemCount uses data.size(), so the name list
        // needs at least as many entries as data has keys.
        final String categoryName = categoryNameList.get(position);
        // A name that is not a key in data gives null, and size() on it then throws
        // NullPointerException.
        final List<RestaurantMenuDetailItem> listByCategoryName = getListByCategoryName(categoryName);

        if (!sizeMap.containsKey(categoryName)) {
            sizeMap.put(categoryName, listByCategoryName.size());
        }

        bindToView(holder, position, categoryName, listByCategoryName);

    }

    private List<RestaurantMenuDetailItem> getListByCategoryName(String categoryName) {
        return data.get(categoryName);
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // context is cached here and read by bindToView, which relies on RecyclerView creating a
        // holder before binding it.
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_row_paid_food_suggestion_restaurant, parent, false));
    }

    /**
     * remove(Object) deletes only the first match, so an id present twice in menuListDetailIds
     * stays once after this call.
     */
    public void unCheckedCategory(@NonNull String categoryName) {
        // 一気に外す時
        for (RestaurantMenuDetailItem detailItem : getListByCategoryName(categoryName)) {
            String strId = String.valueOf(detailItem.id);
            menuListDetailIds.remove(strId);
        }
        notifyDataSetChanged();
    }

    /**
     * Ids are appended without checking for existing entries; for a category with ids 1, 2, 3 and
     * deleteId "2", this adds "1" and "3".
     */
    public void unCheckedCategoryDeleteOneFromAll(@NonNull String categoryName, @NonNull String deleteId) {
        // 全選択されている所を解除する場合
        // 削除したもの以外を再登録
        for (RestaurantMenuDetailItem detailItem : getListByCategoryName(categoryName)) {
            String strId = String.valueOf(detailItem.id);
            if (!deleteId.equals(strId)) {
                menuListDetailIds.add(strId);
            }
        }
        notifyDataSetChanged();
    }

    private void bindToView(RecyclerView.ViewHolder holder, final int position, final String categoryName, List<RestaurantMenuDetailItem> childList) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.setIsRecyclable(false);//別のviewが出てくる現象を回避
        viewHolder.tvLabelName.setText(categoryName);

        // LinearLayoutManagerのインスタンスを生成
        LinearLayoutManager layoutManager = new LinearLayoutManager(context
                , RecyclerView.VERTICAL
                , false);
        viewHolder.childRecyclerView.setLayoutManager(layoutManager);
        viewHolder.childRecyclerView.setItemAnimator(new DefaultItemAnimator());

        RestaurantMenuChildAdapter childAdapter = new RestaurantMenuChildAdapter(
                childList, categoryName, menuListDetailIds, (c, s, pos, b) -> {
            if (!b && menuList.contains(c)) {
                viewHolder.checkBoxParent.setChecked(false);
                callback.onClickCategoryDeleteOneFromAll(c, s, pos);
            } else {
                viewHolder.checkBoxParent.setChecked(b);
                callback.onClickCategoryMenu(s, pos);
            }
        });
        viewHolder.childRecyclerView.setAdapter(childAdapter);

        // Set after the child adapter exists so it can push the parent state down to the children,
        // and before the check below so that check fires it.
        viewHolder.checkBoxParent.setOnCheckedChangeListener((compoundButton, b) -> {
            childAdapter.updateChildCheckState(b);
            callback.onClickCategory(categoryName, b);
        });

        // When the box was unchecked this fires the listener, calling updateChildCheckState(true)
        // and onClickCategory during binding; a category not in menuList is never set to unchecked
        // here.
        if (menuList.contains(categoryName)) {
            viewHolder.checkBoxParent.setChecked(true);
        }
    }

    public interface ClickedParentCallback {
        void onClickCategory(@NonNull String category, boolean checked);

        void onClickCategoryMenu(@NonNull String category, boolean checked);

        void onClickCategoryDeleteOneFromAll(@NonNull String category, @NonNull String id, boolean checked);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_parent_name)
        TextView tvLabelName;
        @BindView(R.id.child_recyclerView)
        RecyclerView childRecyclerView;
        @BindView(R.id.check_box_parent)
        CheckBox checkBoxParent;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
