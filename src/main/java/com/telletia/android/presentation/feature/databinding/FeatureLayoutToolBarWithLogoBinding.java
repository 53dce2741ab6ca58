/*
 * Wraps a toolbar layout with logo, title, cancel button, next and previous arrows and a
 * right-side spacer. The root is itself the Toolbar, so getRoot and toolbar return the same view.
 * bind looks up btn_cancel, iv_logo, iv_next_arrow, iv_previous_arrow, space_right and tv_title in
 * that order and breaks out of the labelled block at the first one missing. id then still holds
 * that view's id, so the thrown message names the missing view.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class FeatureLayoutToolBarWithLogoBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNextArrow;

  @NonNull
  public final ImageView ivPreviousArrow;

  @NonNull
  public final Space spaceRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  private FeatureLayoutToolBarWithLogoBinding(@NonNull Toolbar rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView ivLogo, @NonNull ImageView ivNextArrow,
      @NonNull ImageView ivPreviousArrow, @NonNull Space spaceRight, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.ivLogo = ivLogo;
    this.ivNextArrow = ivNextArrow;
    this.ivPreviousArrow = ivPreviousArrow;
    this.spaceRight = spaceRight;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureLayoutToolBarWithLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break it names the missing view, for example iv_logo
    // when btn_cancel was found but the logo was not.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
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

      id = R.id.space_right;
      Space spaceRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceRight == null) {
        break missingId;
      }

      // toolbar needs no lookup because it is the root, so it can never be the missing view.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to Toolbar twice, once for the root field and once above for toolbar;
      // both refer to the same view.
      return new FeatureLayoutToolBarWithLogoBinding((Toolbar) rootView, btnCancel, ivLogo,
          ivNextArrow, ivPreviousArrow, spaceRight, toolbar, tvTitle);
    }
    // This is reached only by a break, after one of the six lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
