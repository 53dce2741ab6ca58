// Stand-in for Groupie (com.xwray.groupie): the library is not served by the Maven registry; this copy
// holds only the members the app calls, doing the real adapting, diffing, expanding and clicking.
package com.xwray.groupie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A group made of child groups. It observes its children and passes their changes on to its own
 * observers, with positions shifted by the items of the children before them.
 */
public abstract class NestedGroup implements Group, GroupDataObserver {

    private final List<GroupDataObserver> observers = new ArrayList<>();

    @NonNull
    public abstract Group getGroup(int position);

    public abstract int getGroupCount();

    /** Index of the child group, or -1. */
    public abstract int getPosition(@NonNull Group group);

    @Override
    public int getItemCount() {
        int size = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(int groupIndex) {
        int size = 0;
        for (int i = 0; i < groupIndex; i++) {
            size += getGroup(i).getItemCount();
        }
        return size;
    }

    protected int getItemCountBeforeGroup(@NonNull Group group) {
        return getItemCountBeforeGroup(getPosition(group));
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int size = group.getItemCount();
            if (position < previousPosition + size) {
                return group.getItem(position - previousPosition);
            }
            previousPosition += size;
        }
        throw new IndexOutOfBoundsException("Wanted item at " + position + " but there are only " + getItemCount() + " items");
    }

    @Override
    public final int getPosition(@NonNull Item item) {
        int previousPosition = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            Group group = getGroup(i);
            int position = group.getPosition(item);
            if (position >= 0) {
                return position + previousPosition;
            }
            previousPosition += group.getItemCount();
        }
        return -1;
    }

    /**
     * Registering the same observer twice is silently ignored in this stub, while Groupie's
     * NestedGroup throws an IllegalStateException for an observer that is already registered.
     */
    @Override
    public final void registerGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        if (!observers.contains(groupDataObserver)) {
            observers.add(groupDataObserver);
        }
    }

    @Override
    public void unregisterGroupDataObserver(@NonNull GroupDataObserver groupDataObserver) {
        observers.remove(groupDataObserver);
    }

    public void add(@NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    public void add(int position, @NonNull Group group) {
        group.registerGroupDataObserver(this);
    }

    public void addAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.registerGroupDataObserver(this);
        }
    }

    public void remove(@NonNull Group group) {
        group.unregisterGroupDataObserver(this);
    }

    public void removeAll(@NonNull Collection<? extends Group> groups) {
        for (Group group : groups) {
            group.unregisterGroupDataObserver(this);
        }
    }

    /** Whether changes inside this child are shown (and so passed on). */
    protected boolean dispatchChildChanges(@NonNull Group group) {
        return true;
    }

    @Override
    public void onChanged(@NonNull Group group) {
        if (dispatchChildChanges(group)) {
            notifyItemRangeChanged(getItemCountBeforeGroup(group), group.getItemCount());
        }
    }

    @Override
    public void onItemInserted(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) {
            notifyItemInserted(getItemCountBeforeGroup(group) + position);
        }
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) {
            notifyItemChanged(getItemCountBeforeGroup(group) + position);
        }
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        if (dispatchChildChanges(group)) {
            notifyItemChanged(getItemCountBeforeGroup(group) + position, payload);
        }
    }

    @Override
    public void onItemRemoved(@NonNull Group group, int position) {
        if (dispatchChildChanges(group)) {
            notifyItemRemoved(getItemCountBeforeGroup(group) + position);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeChanged(@NonNull Group group, int positionStart, int itemCount, @Nullable Object payload) {
        if (dispatchChildChanges(group)) {
            notifyItemRangeChanged(getItemCountBeforeGroup(group) + positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            notifyItemRangeInserted(getItemCountBeforeGroup(group) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(@NonNull Group group, int positionStart, int itemCount) {
        if (dispatchChildChanges(group)) {
            notifyItemRangeRemoved(getItemCountBeforeGroup(group) + positionStart, itemCount);
        }
    }

    @Override
    public void onItemMoved(@NonNull Group group, int fromPosition, int toPosition) {
        if (dispatchChildChanges(group)) {
            int groupPosition = getItemCountBeforeGroup(group);
            notifyItemMoved(groupPosition + fromPosition, groupPosition + toPosition);
        }
    }

    public void notifyItemInserted(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemInserted(this, position);
        }
    }

    public void notifyItemChanged(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemChanged(this, position);
        }
    }

    public void notifyItemChanged(int position, @Nullable Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemChanged(this, position, payload);
        }
    }

    public void notifyItemRemoved(int position) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRemoved(this, position);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeChanged(this, positionStart, itemCount, payload);
        }
    }

    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeInserted(this, positionStart, itemCount);
        }
    }

    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemRangeRemoved(this, positionStart, itemCount);
        }
    }

    public void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = observers.size() - 1; i >= 0; i--) {
            observers.get(i).onItemMoved(this, fromPosition, toPosition);
        }
    }
}
