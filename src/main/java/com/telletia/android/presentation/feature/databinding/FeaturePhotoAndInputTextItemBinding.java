/*
 * Binds a ConstraintLayout item to nine children: two share buttons and their toggle group, two
 * text-input pairs (edit text plus layout), a shaped photo and a tooltip image. bind resolves them
 * one at a time in a fixed order and constructs the binding only after all nine are found. If any
 * is absent, the method stops and throws an exception that names that ID. Every field is final and
 * typed to the exact view class that bind looks up.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public final class FeaturePhotoAndInputTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNotShare;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final TextInputEditText inputStore;

  /**
   * Looked up by its own ID, separately from inputStore. bind does not check that the edit text
   * sits inside this layout.
   */
  @NonNull
  public final TextInputLayout inputStoreLayout;

  @NonNull
  public final TextInputEditText inputTextWithPhoto;

  @NonNull
  public final TextInputLayout inputTextWithPhotoLayout;

  @NonNull
  public final ShapeableImageView leftAlignPhoto;

  @NonNull
  public final ImageView myMenuShareToolTip;

  /**
   * Held alongside buttonShare and buttonNotShare. Each of the three is found directly under the
   * root by ID, and bind makes no check that the two buttons belong to this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButtonShare;

  private FeaturePhotoAndInputTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNotShare, @NonNull MaterialButton buttonShare,
      @NonNull TextInputEditText inputStore, @NonNull TextInputLayout inputStoreLayout,
      @NonNull TextInputEditText inputTextWithPhoto,
      @NonNull TextInputLayout inputTextWithPhotoLayout,
      @NonNull ShapeableImageView leftAlignPhoto, @NonNull ImageView myMenuShareToolTip,
      @NonNull MaterialButtonToggleGroup toggleButtonShare) {
    this.rootView = rootView;
    this.buttonNotShare = buttonNotShare;
    this.buttonShare = buttonShare;
    this.inputStore = inputStore;
    this.inputStoreLayout = inputStoreLayout;
    this.inputTextWithPhoto = inputTextWithPhoto;
    this.inputTextWithPhotoLayout = inputTextWithPhotoLayout;
    this.leftAlignPhoto = leftAlignPhoto;
    this.myMenuShareToolTip = myMenuShareToolTip;
    this.toggleButtonShare = toggleButtonShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Runs up to nine lookups in the order of the fields. For example, if my_menu_share_tool_tip is
   * absent, seven views have already been found. Those are discarded, the toggle group is never
   * searched for, and the error names the tooltip.
   */
  @NonNull
  public static FeaturePhotoAndInputTextItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.button_not_share;
      MaterialButton buttonNotShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonNotShare == null) {
        break missingId;
      }

      id = R.id.button_share;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.input_store;
      TextInputEditText inputStore = ViewBindings.findChildViewById(rootView, id);
      if (inputStore == null) {
        break missingId;
      }

      id = R.id.input_store_layout;
      TextInputLayout inputStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputStoreLayout == null) {
        break missingId;
      }

      id = R.id.input_text_with_photo;
      TextInputEditText inputTextWithPhoto = ViewBindings.findChildViewById(rootView, id);
      if (inputTextWithPhoto == null) {
        break missingId;
      }

      id = R.id.input_text_with_photo_layout;
      TextInputLayout inputTextWithPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputTextWithPhotoLayout == null) {
        break missingId;
      }

      id = R.id.left_align_photo;
      ShapeableImageView leftAlignPhoto = ViewBindings.findChildViewById(rootView, id);
      if (leftAlignPhoto == null) {
        break missingId;
      }

      id = R.id.my_menu_share_tool_tip;
      ImageView myMenuShareToolTip = ViewBindings.findChildViewById(rootView, id);
      if (myMenuShareToolTip == null) {
        break missingId;
      }

      // This ID uses a mixed-case name, unlike the others, so an ID renamed in the layout must
      // also be renamed here.
      id = R.id.toggleButton_share;
      MaterialButtonToggleGroup toggleButtonShare = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonShare == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last. A root of another type gets through all nine
      // lookups and then throws a ClassCastException.
      return new FeaturePhotoAndInputTextItemBinding((ConstraintLayout) rootView, buttonNotShare,
          buttonShare, inputStore, inputStoreLayout, inputTextWithPhoto, inputTextWithPhotoLayout,
          leftAlignPhoto, myMenuShareToolTip, toggleButtonShare);
    }
    // The message names only the first missing view, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
