/*
 * Binds the views of one day's cell in a meal-recording progress row to typed fields, so callers
 * can reach them without repeated lookups. The static bind method searches the given root for each
 * required child in a fixed order, treats the root itself as the container, and passes everything
 * to the private constructor. getRoot later hands back that same root. If any child is absent,
 * bind stops at the first gap and throws a NullPointerException naming that view, so a built
 * instance holds every view.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class MealRecordingProgressOneDayItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView dayLabelOfWeek;

  @NonNull
  public final AppCompatTextView dayNumberOfWeek;

  @NonNull
  public final AppCompatImageView isTodayMark;

  @NonNull
  public final FrameLayout mealRecordingProgressOneDayBackground;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a child lookup, so
   * this field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout mealRecordingProgressOneDayContainer;

  @NonNull
  public final AppCompatImageView mealRecordingStateImage;

  @NonNull
  public final AppCompatTextView mealRecordingStateLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MealRecordingProgressOneDayItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView dayLabelOfWeek, @NonNull AppCompatTextView dayNumberOfWeek,
      @NonNull AppCompatImageView isTodayMark, @NonNull FrameLayout mealRecordingProgressOneDayBackground,
      @NonNull ConstraintLayout mealRecordingProgressOneDayContainer,
      @NonNull AppCompatImageView mealRecordingStateImage,
      @NonNull AppCompatTextView mealRecordingStateLabel) {
    this.rootView = rootView;
    this.dayLabelOfWeek = dayLabelOfWeek;
    this.dayNumberOfWeek = dayNumberOfWeek;
    this.isTodayMark = isTodayMark;
    this.mealRecordingProgressOneDayBackground = mealRecordingProgressOneDayBackground;
    this.mealRecordingProgressOneDayContainer = mealRecordingProgressOneDayContainer;
    this.mealRecordingStateImage = mealRecordingStateImage;
    this.mealRecordingStateLabel = mealRecordingStateLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MealRecordingProgressOneDayItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, and a null result breaks out of this
    // block. For example, if day_number_of_week is missing, id still holds R.id.day_number_of_week
    // when control reaches the throw below.
    missingId: {
      id = R.id.day_label_of_week;
      AppCompatTextView dayLabelOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayLabelOfWeek == null) {
        break missingId;
      }

      id = R.id.day_number_of_week;
      AppCompatTextView dayNumberOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayNumberOfWeek == null) {
        break missingId;
      }

      id = R.id.is_today_mark;
      AppCompatImageView isTodayMark = ViewBindings.findChildViewById(rootView, id);
      if (isTodayMark == null) {
        break missingId;
      }

      id = R.id.meal_recording_progress_one_day_background;
      FrameLayout mealRecordingProgressOneDayBackground = ViewBindings.findChildViewById(rootView, id);
      if (mealRecordingProgressOneDayBackground == null) {
        break missingId;
      }

      // The root doubles as the container. A root of another type fails here with
      // ClassCastException, before the two remaining lookups run.
      ConstraintLayout mealRecordingProgressOneDayContainer = (ConstraintLayout) rootView;

      id = R.id.meal_recording_state_image;
      AppCompatImageView mealRecordingStateImage = ViewBindings.findChildViewById(rootView, id);
      if (mealRecordingStateImage == null) {
        break missingId;
      }

      id = R.id.meal_recording_state_label;
      AppCompatTextView mealRecordingStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (mealRecordingStateLabel == null) {
        break missingId;
      }

      return new MealRecordingProgressOneDayItemBinding((ConstraintLayout) rootView, dayLabelOfWeek,
          dayNumberOfWeek, isTodayMark, mealRecordingProgressOneDayBackground,
          mealRecordingProgressOneDayContainer, mealRecordingStateImage, mealRecordingStateLabel);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
