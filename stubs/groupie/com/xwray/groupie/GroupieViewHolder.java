// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/** View holder of an {@link Item}; forwards clicks on the row to the adapter's listeners. */
public class GroupieViewHolder extends RecyclerView.ViewHolder {

    @Nullable
    private Item item;
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;

    private final View.OnClickListener onClickListener = v -> {
        if (onItemClickListener != null && item != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            onItemClickListener.onItemClick(item, v);
        }
    };

    private final View.OnLongClickListener onLongClickListener = v -> {
        if (onItemLongClickListener != null && item != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
            return onItemLongClickListener.onItemLongClick(item, v);
        }
        return false;
    };

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public void bind(@NonNull Item item, @Nullable OnItemClickListener onItemClickListener,
                     @Nullable OnItemLongClickListener onItemLongClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(onClickListener);
            this.onItemClickListener = onItemClickListener;
        }
        if (onItemLongClickListener != null && item.isLongClickable()) {
            itemView.setOnLongClickListener(onLongClickListener);
            this.onItemLongClickListener = onItemLongClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null) {
            itemView.setOnClickListener(null);
            onItemClickListener = null;
        }
        if (onItemLongClickListener != null) {
            itemView.setOnLongClickListener(null);
            onItemLongClickListener = null;
        }
        item = null;
    }

    @Nullable
    public Item getItem() {
        return item;
    }

    @NonNull
    public View getRoot() {
        return itemView;
    }
}
