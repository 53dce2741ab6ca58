/*
 * Wraps an inflated meal-top item layout, whose root must be a ConstraintLayout, and exposes its
 * nine child views as final fields. The static bind method looks up each child by resource ID in a
 * fixed order. The private constructor only stores what bind found, so bind is the only way to get
 * an instance. getRoot returns the same view that was passed to bind. No lookups happen after
 * construction, so the fields keep pointing at the views that were present when bind ran.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.telletia.android.component.SquareTextView;

public final class MealTopCameraRollAnalysisAndChatGptItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, as the ViewBinding interface requires; it is the
   * very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aiChatNewMark;

  @NonNull
  public final ConstraintLayout btnAiConsultationChatContainer;

  @NonNull
  public final ImageView btnAiConsultationChatImage;

  @NonNull
  public final TextView btnAiConsultationChatText;

  @NonNull
  public final ConstraintLayout btnCameraRollAnalysisContainer;

  @NonNull
  public final ImageView btnCameraRollAnalysisImage;

  @NonNull
  public final TextView btnCameraRollAnalysisText;

  @NonNull
  public final ConstraintLayout llChild;

  /**
   * Typed with the app's own SquareTextView class. The view under tv_image_analysis_count must be
   * that class or a subclass, or the generic lookup fails with a ClassCastException when its
   * result is assigned.
   */
  @NonNull
  public final SquareTextView tvImageAnalysisCount;

  private MealTopCameraRollAnalysisAndChatGptItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aiChatNewMark, @NonNull ConstraintLayout btnAiConsultationChatContainer,
      @NonNull ImageView btnAiConsultationChatImage, @NonNull TextView btnAiConsultationChatText,
      @NonNull ConstraintLayout btnCameraRollAnalysisContainer,
      @NonNull ImageView btnCameraRollAnalysisImage, @NonNull TextView btnCameraRollAnalysisText,
      @NonNull ConstraintLayout llChild, @NonNull SquareTextView tvImageAnalysisCount) {
    this.rootView = rootView;
    this.aiChatNewMark = aiChatNewMark;
    this.btnAiConsultationChatContainer = btnAiConsultationChatContainer;
    this.btnAiConsultationChatImage = btnAiConsultationChatImage;
    this.btnAiConsultationChatText = btnAiConsultationChatText;
    this.btnCameraRollAnalysisContainer = btnCameraRollAnalysisContainer;
    this.btnCameraRollAnalysisImage = btnCameraRollAnalysisImage;
    this.btnCameraRollAnalysisText = btnCameraRollAnalysisText;
    this.llChild = llChild;
    this.tvImageAnalysisCount = tvImageAnalysisCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTopCameraRollAnalysisAndChatGptItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried, so after a break it still names the view that was
    // missing.
    int id;
    // Labelled block: any null lookup breaks out to the exception code below, while finding all
    // nine views reaches the return inside the block.
    missingId: {
      id = R.id.ai_chat_new_mark;
      // A null result from findChildViewById counts as a missing view and ends the lookup sequence
      // at once.
      ImageView aiChatNewMark = ViewBindings.findChildViewById(rootView, id);
      if (aiChatNewMark == null) {
        break missingId;
      }

      id = R.id.btn_ai_consultation_chat_container;
      ConstraintLayout btnAiConsultationChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnAiConsultationChatContainer == null) {
        break missingId;
      }

      id = R.id.btn_ai_consultation_chat_image;
      ImageView btnAiConsultationChatImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAiConsultationChatImage == null) {
        break missingId;
      }

      id = R.id.btn_ai_consultation_chat_text;
      TextView btnAiConsultationChatText = ViewBindings.findChildViewById(rootView, id);
      if (btnAiConsultationChatText == null) {
        break missingId;
      }

      id = R.id.btn_camera_roll_analysis_container;
      ConstraintLayout btnCameraRollAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRollAnalysisContainer == null) {
        break missingId;
      }

      id = R.id.btn_camera_roll_analysis_image;
      ImageView btnCameraRollAnalysisImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRollAnalysisImage == null) {
        break missingId;
      }

      id = R.id.btn_camera_roll_analysis_text;
      TextView btnCameraRollAnalysisText = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraRollAnalysisText == null) {
        break missingId;
      }

      id = R.id.ll_child;
      ConstraintLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.tv_image_analysis_count;
      SquareTextView tvImageAnalysisCount = ViewBindings.findChildViewById(rootView, id);
      if (tvImageAnalysisCount == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The cast still throws a
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new MealTopCameraRollAnalysisAndChatGptItemBinding((ConstraintLayout) rootView,
          aiChatNewMark, btnAiConsultationChatContainer, btnAiConsultationChatImage,
          btnAiConsultationChatText, btnCameraRollAnalysisContainer, btnCameraRollAnalysisImage,
          btnCameraRollAnalysisText, llChild, tvImageAnalysisCount);
    }
    // For example, if llChild is null, id still holds R.id.ll_child, so getResourceName puts that
    // resource's full name into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
