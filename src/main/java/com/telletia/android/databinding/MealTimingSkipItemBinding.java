/*
 * Binds a skip row whose LinearLayout root doubles as llChild and contains one title text; bind
 * throws with the title's resource name if that text is absent.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class MealTimingSkipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final TextView tvTitle;

  private MealTimingSkipItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChild,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llChild = llChild;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTimingSkipItemBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a LinearLayout fails with
    // ClassCastException before the title search. llChild ends up the same view as rootView.
    LinearLayout llChild = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MealTimingSkipItemBinding((LinearLayout) rootView, llChild, tvTitle);
    }
    // Only tv_title can fail, so id always names it when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
