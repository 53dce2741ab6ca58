/*
 * Finds and holds the six views of content_exercise, which are three icons and three calorie
 * texts. It looks each one up by id below the given root. There is no observing or updating here:
 * callers read the public fields and set their values themselves.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

/**
 * Holds the views of R.layout.content_exercise, the burned-calorie summary that fragment_exercise
 * includes as exercise_content. Instances come only from bind, which throws rather than leave a
 * field null.
 */
public final class ContentExerciseBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, which is the same view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFitbitMini;

  @NonNull
  public final ImageView ivGarminMinis;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvBasalMetabolismActivityCalorie;

  @NonNull
  public final TextView tvExerciseCalorie;

  @NonNull
  public final TextView tvExerciseConsumptionCalorie;

  private ContentExerciseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFitbitMini, @NonNull ImageView ivGarminMinis, @NonNull ImageView ivInfo, @NonNull TextView tvBasalMetabolismActivityCalorie, @NonNull TextView tvExerciseCalorie, @NonNull TextView tvExerciseConsumptionCalorie) {
    this.rootView = rootView;
    this.ivFitbitMini = ivFitbitMini;
    this.ivGarminMinis = ivGarminMinis;
    this.ivInfo = ivInfo;
    this.tvBasalMetabolismActivityCalorie = tvBasalMetabolismActivityCalorie;
    this.tvExerciseCalorie = tvExerciseCalorie;
    this.tvExerciseConsumptionCalorie = tvExerciseConsumptionCalorie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExerciseBinding bind(@NonNull View rootView) {
    // id always holds the last id tried. It is read after the labeled block to name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.iv_fitbit_mini;
      ImageView ivFitbitMini = ViewBindings.findChildViewById(rootView, id);
      if (ivFitbitMini == null) {
        // Leaving the labeled block skips the return and goes to the throw below.
        break missingId;
      }

      id = R.id.iv_garmin_minis;
      ImageView ivGarminMinis = ViewBindings.findChildViewById(rootView, id);
      if (ivGarminMinis == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_basal_metabolism_activity_calorie;
      TextView tvBasalMetabolismActivityCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvBasalMetabolismActivityCalorie == null) {
        break missingId;
      }

      id = R.id.tv_exercise_calorie;
      TextView tvExerciseCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseCalorie == null) {
        break missingId;
      }

      id = R.id.tv_exercise_consumption_calorie;
      TextView tvExerciseConsumptionCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvExerciseConsumptionCalorie == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast assumes the root of content_exercise
      // is a LinearLayout, and any other root type fails here with a ClassCastException.
      return new ContentExerciseBinding((LinearLayout) rootView, ivFitbitMini, ivGarminMinis, ivInfo, tvBasalMetabolismActivityCalorie, tvExerciseCalorie, tvExerciseConsumptionCalorie);
    }
    // The resource name of the failed id goes into the exception message, so the missing view can
    // be seen directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
