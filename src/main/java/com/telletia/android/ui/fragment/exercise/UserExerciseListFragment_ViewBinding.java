/*
 * Builds the binding when constructed: it looks up the fragment's RecyclerView and
 * SwipeRefreshLayout in the inflated layout and assigns them to the fragment's fields. unbind only
 * drops this object's reference to the fragment.
 */
package com.telletia.android.ui.fragment.exercise;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * Binds the list and its pull-to-refresh container; both are required.
 */
public final class UserExerciseListFragment_ViewBinding implements Unbinder {
  private UserExerciseListFragment target;

  @UiThread
  public UserExerciseListFragment_ViewBinding(UserExerciseListFragment target, View source) {
    this.target = target;

    // The Required lookup throws if the id is missing or holds a view of another class, so a
    // layout without these ids fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserExerciseListFragment target = this.target;
    // unbind may run once: the first call nulls target, so a second call throws; the fragment's
    // view fields are not cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
