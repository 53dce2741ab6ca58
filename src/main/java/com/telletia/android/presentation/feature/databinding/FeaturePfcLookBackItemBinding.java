/*
 * Exposes a root ConstraintLayout twice, as rootView and as item, together with a message TextView
 * that is found by ID. bind casts the root, looks up the message, and throws an exception naming
 * the resource when the message is absent.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

@SuppressWarnings("ALL")
public final class FeaturePfcLookBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView message;

  private FeaturePfcLookBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout item, @NonNull TextView message) {
    this.rootView = rootView;
    this.item = item;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturePfcLookBackItemBinding bind(@NonNull View rootView) {
    // The root view itself is the "item" view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore fails
      // with a ClassCastException even when message exists. No id is involved, so the missing-view
      // message cannot describe the root.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // item and the cast rootView are the same object, so getRoot() and item return one identical
      // view.
      return new FeaturePfcLookBackItemBinding((ConstraintLayout) rootView, item, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
