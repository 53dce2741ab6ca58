// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** An optional header followed by child groups. */
public class Section extends NestedGroup {

    @Nullable
    private Group header;
    private final List<Group> children = new ArrayList<>();

    public Section() {
        this(null, new ArrayList<Group>());
    }

    public Section(@Nullable Group header) {
        this(header, new ArrayList<Group>());
    }

    public Section(@NonNull Collection<? extends Group> children) {
        this(null, children);
    }

    public Section(@Nullable Group header, @NonNull Collection<? extends Group> children) {
        this.header = header;
        if (header != null) {
            header.registerGroupDataObserver(this);
        }
        addAll(children);
    }

    @Override
    public void add(@NonNull Group group) {
        super.add(group);
        int position = getItemCount();
        children.add(group);
        notifyItemRangeInserted(position, group.getItemCount());
    }

    @Override
    public void add(int position, @NonNull Group group) {
        super.add(position, group);
        children.add(position, group);
        notifyItemRangeInserted(getItemCountBeforeGroup(group), group.getItemCount());
    }

    @Override
    public void addAll(@NonNull Collection<? extends Group> groups) {
        if (groups.isEmpty()) {
            return;
        }
        super.addAll(groups);
        int position = getItemCount();
        children.addAll(groups);
        notifyItemRangeInserted(position, GroupAdapter.itemCountOf(groups));
    }

    @Override
    public void remove(@NonNull Group group) {
        int index = children.indexOf(group);
        if (index < 0) {
            return;
        }
        super.remove(group);
        int position = getItemCountBeforeGroup(group);
        children.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    @Override
    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : new ArrayList<>(groups)) {
            remove(group);
        }
    }

    /** Replaces the children and tells the observers only what changed (by the items' diff rules). */
    public void update(@NonNull Collection<? extends Group> newBodyGroups) {
        List<Group> oldGroups = new ArrayList<>(children);
        List<Group> newGroups = new ArrayList<>(newBodyGroups);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new GroupAdapter.DiffCallback(oldGroups, newGroups), true);
        super.removeAll(children);
        children.clear();
        children.addAll(newGroups);
        super.addAll(newGroups);
        final int offset = header != null ? header.getItemCount() : 0;
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                notifyItemRangeInserted(offset + position, count);
            }

            @Override
            public void onRemoved(int position, int count) {
                notifyItemRangeRemoved(offset + position, count);
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                notifyItemMoved(offset + fromPosition, offset + toPosition);
            }

            @Override
            public void onChanged(int position, int count, @Nullable Object payload) {
                notifyItemRangeChanged(offset + position, count, payload);
            }
        });
    }


    @NonNull
    @Override
    public Group getGroup(int position) {
        if (header != null) {
            if (position == 0) {
                return header;
            }
            position--;
        }
        return children.get(position);
    }

    /**
     * Counts only the header and the children, because this stub has no footer, placeholder or
     * hide-when-empty state; Groupie's Section also counts its footer and, when there are no
     * children, its placeholder.
     */
    @Override
    public int getGroupCount() {
        return (header != null ? 1 : 0) + children.size();
    }

    @Override
    public int getPosition(@NonNull Group group) {
        int offset = 0;
        if (header != null) {
            if (group == header) {
                return 0;
            }
            offset = 1;
        }
        int index = children.indexOf(group);
        return index >= 0 ? index + offset : -1;
    }
}
