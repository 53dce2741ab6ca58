/*
 * Binds the PFC editing screen: three MaterialNumberPicker rate pickers, text views for labels,
 * gram amounts, the rate sum and descriptions, register and reset buttons, and three Guidelines
 * used for layout. inflate creates the layout and passes its root to bind, which looks up all
 * eighteen children in a fixed order and only then constructs the binding. The first id not found
 * stops the lookups and causes a NullPointerException naming that id, so a layout that lacks even
 * one Guideline cannot be bound. The fields are public and final: callers use the views directly
 * but cannot reassign the references.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.telletia.android.component.MaterialNumberPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class PfcEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind's lookup is generic and the result is assigned to this type, so the view with this id
   * must be a MaterialNumberPicker or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final MaterialNumberPicker carbohydrateRatePicker;

  @NonNull
  public final MaterialNumberPicker fatRatePicker;

  @NonNull
  public final MaterialTextView pfcCarbohydrateGram;

  @NonNull
  public final MaterialTextView pfcCarbohydrateLabel;

  /**
   * Guidelines are layout helpers but still views with ids, so bind requires them just like the
   * visible views.
   */
  @NonNull
  public final Guideline pfcEditCenter;

  @NonNull
  public final MaterialTextView pfcFatGram;

  @NonNull
  public final MaterialTextView pfcFatLabel;

  @NonNull
  public final MaterialTextView pfcProteinGram;

  @NonNull
  public final MaterialTextView pfcProteinLabel;

  @NonNull
  public final MaterialTextView pfcRateDescription;

  @NonNull
  public final MaterialTextView pfcRateSumLabel;

  @NonNull
  public final MaterialTextView pfcRateSumValue;

  @NonNull
  public final MaterialTextView pfcRecommend;

  @NonNull
  public final MaterialButton pfcRegister;

  @NonNull
  public final MaterialButton pfcReset;

  @NonNull
  public final MaterialNumberPicker proteinRatePicker;

  @NonNull
  public final Guideline rightOfFat;

  @NonNull
  public final Guideline rightOfProtein;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of these arguments is null.
   */
  private PfcEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialNumberPicker carbohydrateRatePicker,
      @NonNull MaterialNumberPicker fatRatePicker,
      @NonNull MaterialTextView pfcCarbohydrateGram,
      @NonNull MaterialTextView pfcCarbohydrateLabel, @NonNull Guideline pfcEditCenter,
      @NonNull MaterialTextView pfcFatGram, @NonNull MaterialTextView pfcFatLabel,
      @NonNull MaterialTextView pfcProteinGram, @NonNull MaterialTextView pfcProteinLabel,
      @NonNull MaterialTextView pfcRateDescription, @NonNull MaterialTextView pfcRateSumLabel,
      @NonNull MaterialTextView pfcRateSumValue, @NonNull MaterialTextView pfcRecommend,
      @NonNull MaterialButton pfcRegister, @NonNull MaterialButton pfcReset,
      @NonNull MaterialNumberPicker proteinRatePicker, @NonNull Guideline rightOfFat,
      @NonNull Guideline rightOfProtein) {
    this.rootView = rootView;
    this.carbohydrateRatePicker = carbohydrateRatePicker;
    this.fatRatePicker = fatRatePicker;
    this.pfcCarbohydrateGram = pfcCarbohydrateGram;
    this.pfcCarbohydrateLabel = pfcCarbohydrateLabel;
    this.pfcEditCenter = pfcEditCenter;
    this.pfcFatGram = pfcFatGram;
    this.pfcFatLabel = pfcFatLabel;
    this.pfcProteinGram = pfcProteinGram;
    this.pfcProteinLabel = pfcProteinLabel;
    this.pfcRateDescription = pfcRateDescription;
    this.pfcRateSumLabel = pfcRateSumLabel;
    this.pfcRateSumValue = pfcRateSumValue;
    this.pfcRecommend = pfcRecommend;
    this.pfcRegister = pfcRegister;
    this.pfcReset = pfcReset;
    this.proteinRatePicker = proteinRatePicker;
    this.rightOfFat = rightOfFat;
    this.rightOfProtein = rightOfProtein;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PfcEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the pfc layout root and not parent;
    // parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.pfc_edit_fragment, parent, false);
    if (attachToParent) {
      // Attached after inflation, which keeps root pointing at the layout root that bind expects.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PfcEditFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the constructor call and fall through to the exception
    // below.
    missingId: {
      id = R.id.carbohydrate_rate_picker;
      // Each lookup follows the same pattern: set id first, look the view up, and break on null,
      // so id always names the failing view.
      MaterialNumberPicker carbohydrateRatePicker = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateRatePicker == null) {
        break missingId;
      }

      id = R.id.fat_rate_picker;
      MaterialNumberPicker fatRatePicker = ViewBindings.findChildViewById(rootView, id);
      if (fatRatePicker == null) {
        break missingId;
      }

      id = R.id.pfc_carbohydrate_gram;
      MaterialTextView pfcCarbohydrateGram = ViewBindings.findChildViewById(rootView, id);
      if (pfcCarbohydrateGram == null) {
        break missingId;
      }

      id = R.id.pfc_carbohydrate_label;
      MaterialTextView pfcCarbohydrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pfcCarbohydrateLabel == null) {
        break missingId;
      }

      // A missing Guideline aborts binding the same way a missing visible view does.
      id = R.id.pfc_edit_center;
      Guideline pfcEditCenter = ViewBindings.findChildViewById(rootView, id);
      if (pfcEditCenter == null) {
        break missingId;
      }

      id = R.id.pfc_fat_gram;
      MaterialTextView pfcFatGram = ViewBindings.findChildViewById(rootView, id);
      if (pfcFatGram == null) {
        break missingId;
      }

      id = R.id.pfc_fat_label;
      MaterialTextView pfcFatLabel = ViewBindings.findChildViewById(rootView, id);
      if (pfcFatLabel == null) {
        break missingId;
      }

      id = R.id.pfc_protein_gram;
      MaterialTextView pfcProteinGram = ViewBindings.findChildViewById(rootView, id);
      if (pfcProteinGram == null) {
        break missingId;
      }

      id = R.id.pfc_protein_label;
      MaterialTextView pfcProteinLabel = ViewBindings.findChildViewById(rootView, id);
      if (pfcProteinLabel == null) {
        break missingId;
      }

      id = R.id.pfc_rate_description;
      MaterialTextView pfcRateDescription = ViewBindings.findChildViewById(rootView, id);
      if (pfcRateDescription == null) {
        break missingId;
      }

      id = R.id.pfc_rate_sum_label;
      MaterialTextView pfcRateSumLabel = ViewBindings.findChildViewById(rootView, id);
      if (pfcRateSumLabel == null) {
        break missingId;
      }

      id = R.id.pfc_rate_sum_value;
      MaterialTextView pfcRateSumValue = ViewBindings.findChildViewById(rootView, id);
      if (pfcRateSumValue == null) {
        break missingId;
      }

      id = R.id.pfc_recommend;
      MaterialTextView pfcRecommend = ViewBindings.findChildViewById(rootView, id);
      if (pfcRecommend == null) {
        break missingId;
      }

      id = R.id.pfc_register;
      MaterialButton pfcRegister = ViewBindings.findChildViewById(rootView, id);
      if (pfcRegister == null) {
        break missingId;
      }

      id = R.id.pfc_reset;
      MaterialButton pfcReset = ViewBindings.findChildViewById(rootView, id);
      if (pfcReset == null) {
        break missingId;
      }

      id = R.id.protein_rate_picker;
      MaterialNumberPicker proteinRatePicker = ViewBindings.findChildViewById(rootView, id);
      if (proteinRatePicker == null) {
        break missingId;
      }

      id = R.id.right_of_fat;
      Guideline rightOfFat = ViewBindings.findChildViewById(rootView, id);
      if (rightOfFat == null) {
        break missingId;
      }

      id = R.id.right_of_protein;
      Guideline rightOfProtein = ViewBindings.findChildViewById(rootView, id);
      if (rightOfProtein == null) {
        break missingId;
      }

      // Lookups run in field order, so when several ids are missing the message names only the
      // first, e.g. carbohydrate_rate_picker even if fat_rate_picker is also absent; later missing
      // ids show up only once the earlier ones are present.
      return new PfcEditFragmentBinding((ConstraintLayout) rootView, carbohydrateRatePicker,
          fatRatePicker, pfcCarbohydrateGram, pfcCarbohydrateLabel, pfcEditCenter, pfcFatGram,
          pfcFatLabel, pfcProteinGram, pfcProteinLabel, pfcRateDescription, pfcRateSumLabel,
          pfcRateSumValue, pfcRecommend, pfcRegister, pfcReset, proteinRatePicker, rightOfFat,
          rightOfProtein);
    }
    // Uses the root's Resources to turn the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
