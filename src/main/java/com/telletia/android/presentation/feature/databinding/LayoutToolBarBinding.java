/*
 * Wraps an already-inflated toolbar layout: bind finds each required child view by id under the
 * given root and passes them, with the root, to the private constructor, which stores them as
 * final fields. The root itself serves as the toolbar, so getRoot and the toolbar field refer to
 * the same Toolbar object. There is no inflate method here, so callers inflate or include the
 * layout themselves and then call bind.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class LayoutToolBarBinding implements ViewBinding {
  /**
   * Same object as the public toolbar field, because bind casts its root argument into both
   * constructor slots.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivPreviousArrow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Barrier toolbarBarrier;

  @NonNull
  public final TextView tvTitle;

  private LayoutToolBarBinding(@NonNull Toolbar rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView ivNextArrow, @NonNull ImageView ivPreviousArrow,
      @NonNull Toolbar toolbar, @NonNull Barrier toolbarBarrier, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivNextArrow = ivNextArrow;
    this.ivPreviousArrow = ivPreviousArrow;
    this.toolbar = toolbar;
    this.toolbarBarrier = toolbarBarrier;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * Each lookup first writes its id into the shared variable id, so when a view is absent the
   * break leaves id naming that view. Lookups run in field order, so only the first absent view is
   * reported, even if several are absent.
   */
  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_next_arrow;
      ImageView ivNextArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivNextArrow == null) {
        break missingId;
      }

      id = R.id.iv_previous_arrow;
      ImageView ivPreviousArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousArrow == null) {
        break missingId;
      }

      // The toolbar is the root itself rather than a child found by id. A root that is not a
      // Toolbar fails here with ClassCastException, not the missing-view NullPointerException, and
      // only after the three image lookups have passed.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.toolbar_barrier;
      Barrier toolbarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBarrier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolBarBinding((Toolbar) rootView, btnCancel, ivNextArrow, ivPreviousArrow,
          toolbar, toolbarBarrier, tvTitle);
    }
    // Reached only through a break. getResourceName turns the failing id into its full resource
    // name, so an absent title gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
