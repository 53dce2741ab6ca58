/*
 * Binds the list fragment's single RecyclerView from the inflated view, failing if the id is
 * missing, and clears that reference on unbind.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * 一覧画面のインスタンス生成時にインジェクションするクラスです.<br>
 *
 */
public class BloodPressureListFragment_ViewBinding implements Unbinder {
  private BloodPressureListFragment target;

  public BloodPressureListFragment_ViewBinding(BloodPressureListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BloodPressureListFragment target = this.target;
    // Since target is nulled on the first unbind, calling it again throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
  }
}
