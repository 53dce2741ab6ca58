/*
 * Holds typed references to the footer item's label, link and layout, built by bind from a view
 * tree that already exists. bind finds the two text views by ID and throws naming the first one
 * that is missing.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class FooterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerLink;

  private FooterItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView footerLabel,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerLink) {
    this.rootView = rootView;
    this.footerLabel = footerLabel;
    this.footerLayout = footerLayout;
    this.footerLink = footerLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.footer_label;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // footerLayout is the root itself, not a child, so no lookup or null check applies; it and
      // rootView refer to the same object.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = R.id.footer_link;
      TextView footerLink = ViewBindings.findChildViewById(rootView, id);
      if (footerLink == null) {
        break missingId;
      }

      // Reached only when both text views were found; if the root is not a ConstraintLayout, the
      // earlier cast has already thrown ClassCastException.
      return new FooterItemBinding((ConstraintLayout) rootView, footerLabel, footerLayout,
          footerLink);
    }
    // id still holds the ID of the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
