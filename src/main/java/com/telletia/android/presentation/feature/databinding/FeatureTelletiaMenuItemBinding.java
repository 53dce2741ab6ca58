/*
 * Binds a menu item row under a ConstraintLayout root: an image, title, name and menu texts, a
 * detail button, and a user-share label with a spacer. bind resolves seven children by id in a
 * fixed order: telletia_menu, telletia_menu_go_detail, telletia_menu_image, telletia_menu_name,
 * telletia_menu_title, user_share_label and user_share_label_margin. The first null result stops
 * the search and throws a NullPointerException naming that id. Only when all seven are found does
 * bind build the binding.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FeatureTelletiaMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView telletiaMenu;

  @NonNull
  public final ImageButton telletiaMenuGoDetail;

  @NonNull
  public final ShapeableImageView telletiaMenuImage;

  @NonNull
  public final TextView telletiaMenuName;

  @NonNull
  public final TextView telletiaMenuTitle;

  @NonNull
  public final TextView userShareLabel;

  /**
   * A Space draws nothing and only takes up layout room, yet bind requires it like every other
   * child.
   */
  @NonNull
  public final Space userShareLabelMargin;

  private FeatureTelletiaMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView telletiaMenu, @NonNull ImageButton telletiaMenuGoDetail,
      @NonNull ShapeableImageView telletiaMenuImage, @NonNull TextView telletiaMenuName,
      @NonNull TextView telletiaMenuTitle, @NonNull TextView userShareLabel,
      @NonNull Space userShareLabelMargin) {
    this.rootView = rootView;
    this.telletiaMenu = telletiaMenu;
    this.telletiaMenuGoDetail = telletiaMenuGoDetail;
    this.telletiaMenuImage = telletiaMenuImage;
    this.telletiaMenuName = telletiaMenuName;
    this.telletiaMenuTitle = telletiaMenuTitle;
    this.userShareLabel = userShareLabel;
    this.userShareLabelMargin = userShareLabelMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureTelletiaMenuItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A missing view breaks out with id left at that lookup. For example, if only user_share_label
    // is absent, the first five lookups pass and the error names user_share_label.
    missingId: {
      id = R.id.telletia_menu;
      TextView telletiaMenu = ViewBindings.findChildViewById(rootView, id);
      if (telletiaMenu == null) {
        break missingId;
      }

      id = R.id.telletia_menu_go_detail;
      ImageButton telletiaMenuGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (telletiaMenuGoDetail == null) {
        break missingId;
      }

      id = R.id.telletia_menu_image;
      // The field is declared as ShapeableImageView, so the view with this id must be that class
      // or a subclass, or the assignment throws ClassCastException.
      ShapeableImageView telletiaMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (telletiaMenuImage == null) {
        break missingId;
      }

      id = R.id.telletia_menu_name;
      TextView telletiaMenuName = ViewBindings.findChildViewById(rootView, id);
      if (telletiaMenuName == null) {
        break missingId;
      }

      id = R.id.telletia_menu_title;
      TextView telletiaMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (telletiaMenuTitle == null) {
        break missingId;
      }

      id = R.id.user_share_label;
      TextView userShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (userShareLabel == null) {
        break missingId;
      }

      id = R.id.user_share_label_margin;
      // This is the last lookup, so when it passes every required child has been found.
      Space userShareLabelMargin = ViewBindings.findChildViewById(rootView, id);
      if (userShareLabelMargin == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups return non-null. The root cast assumes a
      // ConstraintLayout root and throws ClassCastException otherwise.
      return new FeatureTelletiaMenuItemBinding((ConstraintLayout) rootView, telletiaMenu,
          telletiaMenuGoDetail, telletiaMenuImage, telletiaMenuName, telletiaMenuTitle,
          userShareLabel, userShareLabelMargin);
    }
    // getResourceName converts the missing id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
