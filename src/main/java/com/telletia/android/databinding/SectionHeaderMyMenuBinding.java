/*
 * Binds a section-header layout whose root view is itself a RelativeLayout and contains one
 * required title TextView. The root is exposed twice, as the private rootView returned by getRoot
 * and as the public rlAll. bind builds the binding from an already inflated view, and throws a
 * NullPointerException naming the resource if the title is absent.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class SectionHeaderMyMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView tvTitle;

  private SectionHeaderMyMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlAll, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlAll = rlAll;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderMyMenuBinding bind(@NonNull View view) {
    // The passed view doubles as rlAll; the cast throws ClassCastException before any lookup if
    // the root is not a RelativeLayout.
    RelativeLayout rlAll = (RelativeLayout) view;

    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SectionHeaderMyMenuBinding((RelativeLayout) view, rlAll, tvTitle);
    }
    // Reached only through the break, so id still holds R.id.tvTitle, the lookup that failed.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
