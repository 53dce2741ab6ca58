// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A RecyclerView adapter over a list of groups. Each item's layout is its view type; the item makes
 * and binds its own view holder. Updates are diffed with the items' isSameAs / hasSameContentAs.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();

    private final List<Group> groups = new ArrayList<>();
    @Nullable
    private OnItemClickListener onItemClickListener;
    @Nullable
    private OnItemLongClickListener onItemLongClickListener;
    private int spanCount = 1;
    @Nullable
    private Item lastItemForViewTypeLookup;
    private int maxScheduledGeneration = 0;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /** Replaces the groups, diffing on this thread. */
    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        maxScheduledGeneration++;
        List<Group> oldGroups = new ArrayList<>(groups);
        List<Group> updated = new ArrayList<>(newGroups);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldGroups, updated), detectMoves);
        setNewGroups(updated);
        diffResult.dispatchUpdatesTo(this);
    }

    /** Replaces the groups, diffing on a background thread; the result is applied on the main thread. */
    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        // Nothing tells the caller when the diff has been applied. The library also offers an
        // overload taking an OnAsyncUpdateListener for that.
        final int generation = ++maxScheduledGeneration;
        final List<Group> oldGroups = new ArrayList<>(groups);
        final List<Group> updated = new ArrayList<>(newGroups);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        DIFF_EXECUTOR.execute(() -> {
            final DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffCallback(oldGroups, updated), true);
            mainHandler.post(() -> {
                if (generation == maxScheduledGeneration) {
                    setNewGroups(updated);
                    diffResult.dispatchUpdatesTo(this);
                }
            });
        });
    }

    private void setNewGroups(@NonNull Collection<? extends Group> newGroups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
        }
    }

    public void add(@NonNull Group group) {
        int itemCountBeforeGroup = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(itemCountBeforeGroup, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int itemCountBeforeGroup = getItemCount();
        for (Group group : newGroups) {
            group.registerGroupDataObserver(this);
        }
        groups.addAll(newGroups);
        notifyItemRangeInserted(itemCountBeforeGroup, itemCountOf(newGroups));
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index < 0) {
            return;
        }
        int position = itemCountBefore(index);
        group.unregisterGroupDataObserver(this);
        groups.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void removeAll(@NonNull Collection<? extends Group> removed) {
        for (Group group : new ArrayList<>(removed)) {
            remove(group);
        }
    }

    public void clear() {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
        groups.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCountOf(groups);
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Item getItem(int position) {
        return itemAt(groups, position);
    }

    /** The top-level group that holds the item at this adapter position. */
    @NonNull
    public Group getGroupAtAdapterPosition(int position) {
        int previous = 0;
        for (Group group : groups) {
            if (position - previous < group.getItemCount()) {
                return group;
            }
            previous += group.getItemCount();
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + previous + " items");
    }

    public int getAdapterPosition(@NonNull Item contentItem) {
        int count = 0;
        for (Group group : groups) {
            int index = group.getPosition(contentItem);
            if (index >= 0) {
                return index + count;
            }
            count += group.getItemCount();
        }
        return -1;
    }

    /** Adapter position of the first item of this top-level group, or -1. */
    public int getAdapterPosition(@NonNull Group group) {
        int index = groups.indexOf(group);
        return index < 0 ? -1 : itemCountBefore(index);
    }

    private int itemCountBefore(int groupIndex) {
        int count = 0;
        for (int i = 0; i < groupIndex; i++) {
            count += groups.get(i).getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item<VH> item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return item.createViewHolder(itemView);
    }

    @SuppressWarnings("unchecked")
    private Item<VH> getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) {
                return item;
            }
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Payloads are passed through the other overload.
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item<VH> item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    /**
     * Recycling reaches the item's unbind, but attaching to and detaching from the window reach no
     * item callback. The library's adapter forwards both to the item.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item<VH> item = holder.getItem();
        if (item != null) {
            item.unbind(holder);
        }
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item != null && item.isRecyclable();
    }

    // GroupDataObserver: positions inside a group become adapter positions.

    @Override
    public void onChanged(@NonNull Group group) {
        notifyItemRangeChanged(getAdapterPosition(group), group.getItemCount());
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        notifyItemInserted(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        notifyItemChanged(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        notifyItemChanged(getAdapterPosition(group) + position, payload);
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        notifyItemRemoved(getAdapterPosition(group) + position);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        notifyItemRangeChanged(getAdapterPosition(group) + positionStart, itemCount, payload);
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeInserted(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        notifyItemRangeRemoved(getAdapterPosition(group) + positionStart, itemCount);
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        int groupAdapterPosition = getAdapterPosition(group);
        notifyItemMoved(groupAdapterPosition + fromPosition, groupAdapterPosition + toPosition);
    }

    static int itemCountOf(@NonNull Collection<? extends Group> groups) {
        int count = 0;
        for (Group group : groups) {
            count += group.getItemCount();
        }
        return count;
    }

    @NonNull
    static Item itemAt(@NonNull Collection<? extends Group> groups, int position) {
        int previous = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < previous + size) {
                return group.getItem(position - previous);
            }
            previous += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + previous + " items");
    }

    /** Diffs the flattened items of two lists of groups. */
    static final class DiffCallback extends DiffUtil.Callback {
        private final List<? extends Group> oldGroups;
        private final List<? extends Group> newGroups;
        private final int oldCount;
        private final int newCount;

        DiffCallback(@NonNull List<? extends Group> oldGroups, @NonNull List<? extends Group> newGroups) {
            this.oldGroups = oldGroups;
            this.newGroups = newGroups;
            this.oldCount = itemCountOf(oldGroups);
            this.newCount = itemCountOf(newGroups);
        }

        @Override
        public int getOldListSize() {
            return oldCount;
        }

        @Override
        public int getNewListSize() {
            return newCount;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return itemAt(newGroups, newItemPosition).isSameAs(itemAt(oldGroups, oldItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return itemAt(newGroups, newItemPosition).hasSameContentAs(itemAt(oldGroups, oldItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return itemAt(oldGroups, oldItemPosition).getChangePayload(itemAt(newGroups, newItemPosition));
        }
    }
}
