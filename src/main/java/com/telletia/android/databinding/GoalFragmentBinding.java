/*
 * Holds typed references to the views of the goal_fragment layout, so callers can reach them
 * without their own findViewById calls. inflate turns the layout resource into a view tree and
 * hands it to bind. bind looks up each required child by its R.id in a fixed order and, only when
 * every one is found, passes them with the root to the private constructor. A lookup that returns
 * null ends the search and raises an exception naming that id, so an instance never holds a null
 * field. getRoot then returns the ScrollView at the top of the whole tree.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

public final class GoalFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree: bind casts whatever view it receives to ScrollView before storing it
   * here, and getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field below, this is set once in the constructor to the child bind
   * found under the matching R.id, so it is non-null for the life of the binding and never
   * reassigned.
   */
  @NonNull
  public final CardView advertisementCard;

  @NonNull
  public final WebView advertisementPrWeb;

  @NonNull
  public final AppCompatEditText goalCalorieInput;

  @NonNull
  public final AppCompatEditText goalCarbohydrateInput;

  @NonNull
  public final TextView goalDate;

  @NonNull
  public final TextView goalDateHeader;

  @NonNull
  public final TextView goalDateLabel;

  @NonNull
  public final AppCompatEditText goalFatInput;

  /**
   * Typed as plain EditText, unlike the AppCompatEditText fields around it, so bind accepts any
   * EditText subclass at R.id.goal_fat_rate, and callers see only EditText methods through it.
   */
  @NonNull
  public final EditText goalFatRate;

  @NonNull
  public final TextView goalFatRateLabel;

  @NonNull
  public final TextView goalFatRateUnit;

  @NonNull
  public final AppCompatEditText goalFiberInput;

  @NonNull
  public final TextView goalHeader;

  /**
   * A Guideline is a ConstraintLayout positioning helper that draws nothing, yet it is held here
   * like the visible views and bind requires it just the same.
   */
  @NonNull
  public final Guideline goalInputGuideline;

  @NonNull
  public final MaterialTextView goalLabelCalorie;

  @NonNull
  public final MaterialTextView goalLabelCalorieUnit;

  @NonNull
  public final MaterialTextView goalLabelCarbohydrate;

  @NonNull
  public final MaterialTextView goalLabelCarbohydrateUnit;

  @NonNull
  public final MaterialTextView goalLabelFat;

  @NonNull
  public final MaterialTextView goalLabelFatUnit;

  @NonNull
  public final MaterialTextView goalLabelFiber;

  @NonNull
  public final MaterialTextView goalLabelFiberUnit;

  @NonNull
  public final MaterialTextView goalLabelProtein;

  @NonNull
  public final MaterialTextView goalLabelProteinUnit;

  @NonNull
  public final MaterialTextView goalLabelSalt;

  @NonNull
  public final MaterialTextView goalLabelSaltUnit;

  @NonNull
  public final MaterialTextView goalLabelSugar;

  @NonNull
  public final MaterialTextView goalLabelSugarUnit;

  @NonNull
  public final MaterialButton goalNutritionAuto;

  @NonNull
  public final MaterialButtonToggleGroup goalNutritionCourse;

  @NonNull
  public final MaterialButton goalNutritionCustom;

  @NonNull
  public final MaterialButton goalNutritionPfc;

  @NonNull
  public final MaterialTextView goalPresetCarbohydratePercentage;

  @NonNull
  public final MaterialTextView goalPresetFatPercentage;

  @NonNull
  public final MaterialTextView goalPresetProteinPercentage;

  @NonNull
  public final AppCompatEditText goalProteinInput;

  @NonNull
  public final AppCompatEditText goalSaltInput;

  @NonNull
  public final TextView goalSettingNutritionHeader;

  @NonNull
  public final AppCompatEditText goalSugarInput;

  /**
   * Plain EditText like goalFatRate, so any EditText subclass at R.id.goal_weight is accepted.
   */
  @NonNull
  public final EditText goalWeight;

  @NonNull
  public final TextView goalWeightLabel;

  @NonNull
  public final TextView goalWeightUnit;

  /**
   * Declared as plain View, so bind accepts a view of any class at R.id.pr_wrapped; callers must
   * cast it themselves to reach type-specific methods.
   */
  @NonNull
  public final View prWrapped;

  /**
   * Typed as TextView, so only TextView behaviour is reachable through this field, whatever
   * subclass the layout uses.
   */
  @NonNull
  public final TextView weekCalorieFreelyButton;

  private GoalFragmentBinding(@NonNull ScrollView rootView, @NonNull CardView advertisementCard,
      @NonNull WebView advertisementPrWeb, @NonNull AppCompatEditText goalCalorieInput,
      @NonNull AppCompatEditText goalCarbohydrateInput, @NonNull TextView goalDate,
      @NonNull TextView goalDateHeader, @NonNull TextView goalDateLabel,
      @NonNull AppCompatEditText goalFatInput, @NonNull EditText goalFatRate,
      @NonNull TextView goalFatRateLabel, @NonNull TextView goalFatRateUnit,
      @NonNull AppCompatEditText goalFiberInput, @NonNull TextView goalHeader,
      @NonNull Guideline goalInputGuideline, @NonNull MaterialTextView goalLabelCalorie,
      @NonNull MaterialTextView goalLabelCalorieUnit,
      @NonNull MaterialTextView goalLabelCarbohydrate,
      @NonNull MaterialTextView goalLabelCarbohydrateUnit, @NonNull MaterialTextView goalLabelFat,
      @NonNull MaterialTextView goalLabelFatUnit, @NonNull MaterialTextView goalLabelFiber,
      @NonNull MaterialTextView goalLabelFiberUnit, @NonNull MaterialTextView goalLabelProtein,
      @NonNull MaterialTextView goalLabelProteinUnit, @NonNull MaterialTextView goalLabelSalt,
      @NonNull MaterialTextView goalLabelSaltUnit, @NonNull MaterialTextView goalLabelSugar,
      @NonNull MaterialTextView goalLabelSugarUnit, @NonNull MaterialButton goalNutritionAuto,
      @NonNull MaterialButtonToggleGroup goalNutritionCourse,
      @NonNull MaterialButton goalNutritionCustom, @NonNull MaterialButton goalNutritionPfc,
      @NonNull MaterialTextView goalPresetCarbohydratePercentage,
      @NonNull MaterialTextView goalPresetFatPercentage,
      @NonNull MaterialTextView goalPresetProteinPercentage,
      @NonNull AppCompatEditText goalProteinInput, @NonNull AppCompatEditText goalSaltInput,
      @NonNull TextView goalSettingNutritionHeader, @NonNull AppCompatEditText goalSugarInput,
      @NonNull EditText goalWeight, @NonNull TextView goalWeightLabel,
      @NonNull TextView goalWeightUnit, @NonNull View prWrapped,
      @NonNull TextView weekCalorieFreelyButton) {
    this.rootView = rootView;
    this.advertisementCard = advertisementCard;
    this.advertisementPrWeb = advertisementPrWeb;
    this.goalCalorieInput = goalCalorieInput;
    this.goalCarbohydrateInput = goalCarbohydrateInput;
    this.goalDate = goalDate;
    this.goalDateHeader = goalDateHeader;
    this.goalDateLabel = goalDateLabel;
    this.goalFatInput = goalFatInput;
    this.goalFatRate = goalFatRate;
    this.goalFatRateLabel = goalFatRateLabel;
    this.goalFatRateUnit = goalFatRateUnit;
    this.goalFiberInput = goalFiberInput;
    this.goalHeader = goalHeader;
    this.goalInputGuideline = goalInputGuideline;
    this.goalLabelCalorie = goalLabelCalorie;
    this.goalLabelCalorieUnit = goalLabelCalorieUnit;
    this.goalLabelCarbohydrate = goalLabelCarbohydrate;
    this.goalLabelCarbohydrateUnit = goalLabelCarbohydrateUnit;
    this.goalLabelFat = goalLabelFat;
    this.goalLabelFatUnit = goalLabelFatUnit;
    this.goalLabelFiber = goalLabelFiber;
    this.goalLabelFiberUnit = goalLabelFiberUnit;
    this.goalLabelProtein = goalLabelProtein;
    this.goalLabelProteinUnit = goalLabelProteinUnit;
    this.goalLabelSalt = goalLabelSalt;
    this.goalLabelSaltUnit = goalLabelSaltUnit;
    this.goalLabelSugar = goalLabelSugar;
    this.goalLabelSugarUnit = goalLabelSugarUnit;
    this.goalNutritionAuto = goalNutritionAuto;
    this.goalNutritionCourse = goalNutritionCourse;
    this.goalNutritionCustom = goalNutritionCustom;
    this.goalNutritionPfc = goalNutritionPfc;
    this.goalPresetCarbohydratePercentage = goalPresetCarbohydratePercentage;
    this.goalPresetFatPercentage = goalPresetFatPercentage;
    this.goalPresetProteinPercentage = goalPresetProteinPercentage;
    this.goalProteinInput = goalProteinInput;
    this.goalSaltInput = goalSaltInput;
    this.goalSettingNutritionHeader = goalSettingNutritionHeader;
    this.goalSugarInput = goalSugarInput;
    this.goalWeight = goalWeight;
    this.goalWeightLabel = goalWeightLabel;
    this.goalWeightUnit = goalWeightUnit;
    this.prWrapped = prWrapped;
    this.weekCalorieFreelyButton = weekCalorieFreelyButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the goal_fragment view tree, optionally adds it to parent, and binds it through bind.
   */
  @NonNull
  public static GoalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater returns the layout's own root rather than
    // parent; with a non-null parent the inflater still uses it to build suitable layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.goal_fragment, parent, false);
    // Attaching here, after inflation, means the same root object is both added and bound; parent
    // is dereferenced on this path, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so when a required child is missing the exception
    // comes after the root has already joined parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate. rootView must be a ScrollView and
   * must contain every required id; otherwise this throws rather than returning null.
   */
  @NonNull
  public static GoalFragmentBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup under way, so after a failed lookup it still names the
    // view that was missing.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the code after the block only when some required view was not found.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing id
      // is reported; for example, if goal_date and goal_weight are both absent, the message names
      // goal_date.
      id = R.id.advertisement_card;
      // findChildViewById is generic in its return type, so this assignment casts the found view;
      // a view of the wrong class at this id throws ClassCastException here instead of taking the
      // missing-id path.
      CardView advertisementCard = ViewBindings.findChildViewById(rootView, id);
      if (advertisementCard == null) {
        break missingId;
      }

      id = R.id.advertisement_pr_web;
      WebView advertisementPrWeb = ViewBindings.findChildViewById(rootView, id);
      if (advertisementPrWeb == null) {
        break missingId;
      }

      id = R.id.goal_calorie_input;
      AppCompatEditText goalCalorieInput = ViewBindings.findChildViewById(rootView, id);
      if (goalCalorieInput == null) {
        break missingId;
      }

      id = R.id.goal_carbohydrate_input;
      AppCompatEditText goalCarbohydrateInput = ViewBindings.findChildViewById(rootView, id);
      if (goalCarbohydrateInput == null) {
        break missingId;
      }

      id = R.id.goal_date;
      TextView goalDate = ViewBindings.findChildViewById(rootView, id);
      if (goalDate == null) {
        break missingId;
      }

      id = R.id.goal_date_header;
      TextView goalDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalDateHeader == null) {
        break missingId;
      }

      id = R.id.goal_date_label;
      TextView goalDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalDateLabel == null) {
        break missingId;
      }

      id = R.id.goal_fat_input;
      AppCompatEditText goalFatInput = ViewBindings.findChildViewById(rootView, id);
      if (goalFatInput == null) {
        break missingId;
      }

      // The assignment cast to plain EditText accepts any EditText subclass found at this id.
      id = R.id.goal_fat_rate;
      EditText goalFatRate = ViewBindings.findChildViewById(rootView, id);
      if (goalFatRate == null) {
        break missingId;
      }

      id = R.id.goal_fat_rate_label;
      TextView goalFatRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalFatRateLabel == null) {
        break missingId;
      }

      id = R.id.goal_fat_rate_unit;
      TextView goalFatRateUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalFatRateUnit == null) {
        break missingId;
      }

      id = R.id.goal_fiber_input;
      AppCompatEditText goalFiberInput = ViewBindings.findChildViewById(rootView, id);
      if (goalFiberInput == null) {
        break missingId;
      }

      id = R.id.goal_header;
      TextView goalHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalHeader == null) {
        break missingId;
      }

      // The Guideline is checked like every other view, so a layout without it fails bind even
      // though it draws nothing.
      id = R.id.goal_input_guideline;
      Guideline goalInputGuideline = ViewBindings.findChildViewById(rootView, id);
      if (goalInputGuideline == null) {
        break missingId;
      }

      id = R.id.goal_label_calorie;
      MaterialTextView goalLabelCalorie = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelCalorie == null) {
        break missingId;
      }

      id = R.id.goal_label_calorie_unit;
      MaterialTextView goalLabelCalorieUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelCalorieUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_carbohydrate;
      MaterialTextView goalLabelCarbohydrate = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelCarbohydrate == null) {
        break missingId;
      }

      id = R.id.goal_label_carbohydrate_unit;
      MaterialTextView goalLabelCarbohydrateUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelCarbohydrateUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_fat;
      MaterialTextView goalLabelFat = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelFat == null) {
        break missingId;
      }

      id = R.id.goal_label_fat_unit;
      MaterialTextView goalLabelFatUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelFatUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_fiber;
      MaterialTextView goalLabelFiber = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelFiber == null) {
        break missingId;
      }

      id = R.id.goal_label_fiber_unit;
      MaterialTextView goalLabelFiberUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelFiberUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_protein;
      MaterialTextView goalLabelProtein = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelProtein == null) {
        break missingId;
      }

      id = R.id.goal_label_protein_unit;
      MaterialTextView goalLabelProteinUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelProteinUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_salt;
      MaterialTextView goalLabelSalt = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelSalt == null) {
        break missingId;
      }

      id = R.id.goal_label_salt_unit;
      MaterialTextView goalLabelSaltUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelSaltUnit == null) {
        break missingId;
      }

      id = R.id.goal_label_sugar;
      MaterialTextView goalLabelSugar = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelSugar == null) {
        break missingId;
      }

      id = R.id.goal_label_sugar_unit;
      MaterialTextView goalLabelSugarUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalLabelSugarUnit == null) {
        break missingId;
      }

      id = R.id.goal_nutrition_auto;
      MaterialButton goalNutritionAuto = ViewBindings.findChildViewById(rootView, id);
      if (goalNutritionAuto == null) {
        break missingId;
      }

      id = R.id.goal_nutrition_course;
      MaterialButtonToggleGroup goalNutritionCourse = ViewBindings.findChildViewById(rootView, id);
      if (goalNutritionCourse == null) {
        break missingId;
      }

      id = R.id.goal_nutrition_custom;
      MaterialButton goalNutritionCustom = ViewBindings.findChildViewById(rootView, id);
      if (goalNutritionCustom == null) {
        break missingId;
      }

      id = R.id.goal_nutrition_pfc;
      MaterialButton goalNutritionPfc = ViewBindings.findChildViewById(rootView, id);
      if (goalNutritionPfc == null) {
        break missingId;
      }

      id = R.id.goal_preset_carbohydrate_percentage;
      MaterialTextView goalPresetCarbohydratePercentage = ViewBindings.findChildViewById(rootView, id);
      if (goalPresetCarbohydratePercentage == null) {
        break missingId;
      }

      id = R.id.goal_preset_fat_percentage;
      MaterialTextView goalPresetFatPercentage = ViewBindings.findChildViewById(rootView, id);
      if (goalPresetFatPercentage == null) {
        break missingId;
      }

      id = R.id.goal_preset_protein_percentage;
      MaterialTextView goalPresetProteinPercentage = ViewBindings.findChildViewById(rootView, id);
      if (goalPresetProteinPercentage == null) {
        break missingId;
      }

      id = R.id.goal_protein_input;
      AppCompatEditText goalProteinInput = ViewBindings.findChildViewById(rootView, id);
      if (goalProteinInput == null) {
        break missingId;
      }

      id = R.id.goal_salt_input;
      AppCompatEditText goalSaltInput = ViewBindings.findChildViewById(rootView, id);
      if (goalSaltInput == null) {
        break missingId;
      }

      id = R.id.goal_setting_nutrition_header;
      TextView goalSettingNutritionHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalSettingNutritionHeader == null) {
        break missingId;
      }

      id = R.id.goal_sugar_input;
      AppCompatEditText goalSugarInput = ViewBindings.findChildViewById(rootView, id);
      if (goalSugarInput == null) {
        break missingId;
      }

      id = R.id.goal_weight;
      EditText goalWeight = ViewBindings.findChildViewById(rootView, id);
      if (goalWeight == null) {
        break missingId;
      }

      id = R.id.goal_weight_label;
      TextView goalWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightLabel == null) {
        break missingId;
      }

      id = R.id.goal_weight_unit;
      TextView goalWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (goalWeightUnit == null) {
        break missingId;
      }

      // Declared as View, so this lookup can fail only by the id being absent, never by a class
      // mismatch.
      id = R.id.pr_wrapped;
      View prWrapped = ViewBindings.findChildViewById(rootView, id);
      if (prWrapped == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local passed below is known to be non-null.
      id = R.id.week_calorie_freely_button;
      TextView weekCalorieFreelyButton = ViewBindings.findChildViewById(rootView, id);
      if (weekCalorieFreelyButton == null) {
        break missingId;
      }

      // The ScrollView cast happens only after all children are found, so a root of another class
      // passes every lookup and then throws ClassCastException here.
      return new GoalFragmentBinding((ScrollView) rootView, advertisementCard, advertisementPrWeb,
          goalCalorieInput, goalCarbohydrateInput, goalDate, goalDateHeader, goalDateLabel,
          goalFatInput, goalFatRate, goalFatRateLabel, goalFatRateUnit, goalFiberInput, goalHeader,
          goalInputGuideline, goalLabelCalorie, goalLabelCalorieUnit, goalLabelCarbohydrate,
          goalLabelCarbohydrateUnit, goalLabelFat, goalLabelFatUnit, goalLabelFiber,
          goalLabelFiberUnit, goalLabelProtein, goalLabelProteinUnit, goalLabelSalt,
          goalLabelSaltUnit, goalLabelSugar, goalLabelSugarUnit, goalNutritionAuto,
          goalNutritionCourse, goalNutritionCustom, goalNutritionPfc,
          goalPresetCarbohydratePercentage, goalPresetFatPercentage, goalPresetProteinPercentage,
          goalProteinInput, goalSaltInput, goalSettingNutritionHeader, goalSugarInput, goalWeight,
          goalWeightLabel, goalWeightUnit, prWrapped, weekCalorieFreelyButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, ending for instance in ":id/goal_date", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise of both bind and inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
