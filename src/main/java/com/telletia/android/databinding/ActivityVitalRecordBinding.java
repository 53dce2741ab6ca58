/*
 * Holds typed references to the vital record screen's views: an ad container and its parent,
 * remove and record buttons, text inputs for weight and etBfp, a support plan text, a close icon
 * with its RelativeLayout, a date row with its text, a morning or night segmented choice, and a
 * toolbar with title. Unlike the profile bindings, it also carries a VitalRecordViewModel in
 * mViewModel, supplied through the abstract setViewModel.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.anthropometric.vital.VitalRecordViewModel;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityVitalRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ConstraintLayout adViewContainerParent;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnVitalRecord;

  @NonNull
  public final TextInputEditText etBfp;

  @NonNull
  public final TextInputEditText etWeight;

  @NonNull
  public final TextView goToSupportPlanLp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSelectDate;

  @NonNull
  public final RadioButton rbWeightMorning;

  @NonNull
  public final RadioButton rbWeightNight;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final SegmentedGroup segmentedGroupTiming;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvDate;

  /**
   * Null until a model is supplied; protected so a concrete subclass can read it when applying
   * bindings.
   */
  protected VitalRecordViewModel mViewModel;

  /**
   * View arguments follow field name order and are only stored; mViewModel is left unset here.
   */
  protected ActivityVitalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, ConstraintLayout adViewContainerParent, Button btnRemove,
      Button btnVitalRecord, TextInputEditText etBfp, TextInputEditText etWeight,
      TextView goToSupportPlanLp, ImageView ivClose, LinearLayout llSelectDate,
      RadioButton rbWeightMorning, RadioButton rbWeightNight, RelativeLayout rlClose,
      SegmentedGroup segmentedGroupTiming, Toolbar toolbar, TextView toolbarTitle,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.adViewContainerParent = adViewContainerParent;
    this.btnRemove = btnRemove;
    this.btnVitalRecord = btnVitalRecord;
    this.etBfp = etBfp;
    this.etWeight = etWeight;
    this.goToSupportPlanLp = goToSupportPlanLp;
    this.ivClose = ivClose;
    this.llSelectDate = llSelectDate;
    this.rbWeightMorning = rbWeightMorning;
    this.rbWeightNight = rbWeightNight;
    this.rlClose = rlClose;
    this.segmentedGroupTiming = segmentedGroupTiming;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvDate = tvDate;
  }

  /**
   * Accepts null; each concrete subclass must implement this and decides how the model reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable VitalRecordViewModel viewModel);
}
