/*
 * Shows RestaurantMenuDetailItem children as rows with a name and a checkbox, and reports each
 * checkbox change through ClickedCBCallback along with whether every child is now checked. Checked
 * state is kept on the items, not the views. That lets updateChildCheckState set all items at once
 * and then rebind. Binding also stamps each item with this adapter's parentName and checks rows
 * whose id, as a string, is in menuListDetailIds.
 */
package com.telletia.android.paidnew;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telletia.android.R;

import java.util.List;

public class RestaurantMenuChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private final List<RestaurantMenuDetailItem> data;
    private String parentName;
    private final List<String> menuListDetailIds;
    private ClickedCBCallback callback;

    public RestaurantMenuChildAdapter(List<RestaurantMenuDetailItem> data
            , String parentName
            , List<String> menuListDetailIds
            , ClickedCBCallback callback) {
        this.data = data;
        this.parentName = parentName;
        this.menuListDetailIds = menuListDetailIds;
        this.callback = callback;
    }

    private void bindViewHolderDef(RecyclerView.ViewHolder itemHolder, int position) {
        final RestaurantMenuDetailItem itemChild = data.get(position);
        ViewHolderDef holder = (ViewHolderDef) itemHolder;
        // Each holder stays out of the recycling pool, so its checkbox listener stays with the
        // item it was bound to.
        holder.setIsRecyclable(false);

        // 子項目名稱
        holder.tvChildName.setText(itemChild.name);

        //為了 on check box
        itemChild.parentName = parentName;

        // 為了 checked check box
        holder.checkBoxChild.setChecked(itemChild.isChecked());
        // The listener is attached after the box is set from the item, so restoring saved state on
        // a fresh holder does not report a change.
        holder.checkBoxChild.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            itemChild.setChecked(isChecked);
            // 更新狀態 讓外面知道自己狀態改變了
            callback.onClickChild(parentName, String.valueOf(itemChild.id), isChecked, isChildItemCheckedAll());
        });

        // This runs after the listener is attached, so an unchecked box switched on here fires it.
        // For example, an item with id 12 and "12" in the list becomes checked and the callback
        // gets (parentName, "12", true, all-checked).
        if (menuListDetailIds.contains(String.valueOf(itemChild.id))) {
            holder.checkBoxChild.setChecked(true);
        }
    }

    // 子項目是不是都被選擇了
    public boolean isChildItemCheckedAll() {
        // An empty list skips the loop and counts as all checked.
        boolean checkedAll = true;
        for (RestaurantMenuDetailItem item : data) {
            if (!item.isChecked()) checkedAll = false;
        }
        return checkedAll;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        View itemView = LayoutInflater.from(context).inflate(R.layout.child_items_list_row_restaurant_menu, parent, false);
        return new ViewHolderDef(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolderDef(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return data == null ? 0 : data.size();
    }

    // 指示下面更新 cell 狀態
    public void updateChildCheckState(boolean isChecked) {
        for (RestaurantMenuDetailItem detailItem : data) {
            detailItem.setChecked(isChecked);
        }
        // Rebinds every row so each box shows the state just written to its item.
        notifyDataSetChanged();
    }

    public interface ClickedCBCallback {
        void onClickChild(String parentName, String childId, boolean isChecked, boolean isAllChildrenChecked);
    }

    public static class ViewHolderDef extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.check_box_child)
        CheckBox checkBoxChild;
        @BindView(R.id.tv_child_name)
        TextView tvChildName;


        public ViewHolderDef(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
