/*
 * Holds typed references for a row of seven day cells, six border TextViews and six Guidelines,
 * all found by id under one ConstraintLayout. Only bind is offered, so the caller must inflate the
 * view tree before binding it. bind checks each id in a fixed order and passes each day cell's
 * view to MealRecordingProgressOneDayItemBinding.bind. It builds the instance only after every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

/**
 * All fields are final and assigned once, so a binding is tied to the single view tree it was
 * built from.
 */
public final class MealRecordingProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Border views exist for days 1 to 6 only; day 7 has no border field, and bind does not look one
   * up.
   */
  @NonNull
  public final TextView day1Border;

  /**
   * Each day cell is held as a nested binding, so its inner views are reached through that
   * binding's own fields rather than looked up again.
   */
  @NonNull
  public final MealRecordingProgressOneDayItemBinding day1OfWeek;

  @NonNull
  public final TextView day2Border;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day2OfWeek;

  @NonNull
  public final TextView day3Border;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day3OfWeek;

  @NonNull
  public final TextView day4Border;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day4OfWeek;

  @NonNull
  public final TextView day5Border;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day5OfWeek;

  @NonNull
  public final TextView day6Border;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day6OfWeek;

  @NonNull
  public final MealRecordingProgressOneDayItemBinding day7OfWeek;

  /**
   * Six guidelines are held, named Monday through Saturday; there is no Sunday guideline among
   * them.
   */
  @NonNull
  public final Guideline forFriday;

  @NonNull
  public final Guideline forMonday;

  @NonNull
  public final Guideline forSaturday;

  @NonNull
  public final Guideline forThursday;

  @NonNull
  public final Guideline forTuesday;

  @NonNull
  public final Guideline forWednesday;

  /**
   * Private, so bind is the only caller, and the argument order there must match this parameter
   * list exactly.
   */
  private MealRecordingProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day1Border, @NonNull MealRecordingProgressOneDayItemBinding day1OfWeek,
      @NonNull TextView day2Border, @NonNull MealRecordingProgressOneDayItemBinding day2OfWeek,
      @NonNull TextView day3Border, @NonNull MealRecordingProgressOneDayItemBinding day3OfWeek,
      @NonNull TextView day4Border, @NonNull MealRecordingProgressOneDayItemBinding day4OfWeek,
      @NonNull TextView day5Border, @NonNull MealRecordingProgressOneDayItemBinding day5OfWeek,
      @NonNull TextView day6Border, @NonNull MealRecordingProgressOneDayItemBinding day6OfWeek,
      @NonNull MealRecordingProgressOneDayItemBinding day7OfWeek, @NonNull Guideline forFriday,
      @NonNull Guideline forMonday, @NonNull Guideline forSaturday,
      @NonNull Guideline forThursday, @NonNull Guideline forTuesday,
      @NonNull Guideline forWednesday) {
    this.rootView = rootView;
    this.day1Border = day1Border;
    this.day1OfWeek = day1OfWeek;
    this.day2Border = day2Border;
    this.day2OfWeek = day2OfWeek;
    this.day3Border = day3Border;
    this.day3OfWeek = day3OfWeek;
    this.day4Border = day4Border;
    this.day4OfWeek = day4OfWeek;
    this.day5Border = day5Border;
    this.day5OfWeek = day5OfWeek;
    this.day6Border = day6Border;
    this.day6OfWeek = day6OfWeek;
    this.day7OfWeek = day7OfWeek;
    this.forFriday = forFriday;
    this.forMonday = forMonday;
    this.forSaturday = forSaturday;
    this.forThursday = forThursday;
    this.forTuesday = forTuesday;
    this.forWednesday = forWednesday;
  }

  /**
   * Returns the ConstraintLayout that bind received and cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout whose children include every id below, including each day
   * cell's inner views required by the nested bind.
   */
  @NonNull
  public static MealRecordingProgressItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Order decides which id is reported: if day3_of_week and day5_border are both absent, the
    // loop breaks at day3_of_week because days are checked 1 to 7 before any guideline.
    missingId: {
      id = R.id.day1_border;
      TextView day1Border = ViewBindings.findChildViewById(rootView, id);
      if (day1Border == null) {
        break missingId;
      }

      id = R.id.day1_of_week;
      View day1OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day1OfWeek == null) {
        break missingId;
      }
      // The nested bind runs only after the cell view is found; a view missing inside the cell
      // makes that call throw its own exception, which propagates out of this method.
      MealRecordingProgressOneDayItemBinding binding_day1OfWeek = MealRecordingProgressOneDayItemBinding.bind(day1OfWeek);

      id = R.id.day2_border;
      TextView day2Border = ViewBindings.findChildViewById(rootView, id);
      if (day2Border == null) {
        break missingId;
      }

      id = R.id.day2_of_week;
      View day2OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day2OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day2OfWeek = MealRecordingProgressOneDayItemBinding.bind(day2OfWeek);

      id = R.id.day3_border;
      TextView day3Border = ViewBindings.findChildViewById(rootView, id);
      if (day3Border == null) {
        break missingId;
      }

      id = R.id.day3_of_week;
      View day3OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day3OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day3OfWeek = MealRecordingProgressOneDayItemBinding.bind(day3OfWeek);

      id = R.id.day4_border;
      TextView day4Border = ViewBindings.findChildViewById(rootView, id);
      if (day4Border == null) {
        break missingId;
      }

      id = R.id.day4_of_week;
      View day4OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day4OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day4OfWeek = MealRecordingProgressOneDayItemBinding.bind(day4OfWeek);

      id = R.id.day5_border;
      TextView day5Border = ViewBindings.findChildViewById(rootView, id);
      if (day5Border == null) {
        break missingId;
      }

      id = R.id.day5_of_week;
      View day5OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day5OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day5OfWeek = MealRecordingProgressOneDayItemBinding.bind(day5OfWeek);

      id = R.id.day6_border;
      TextView day6Border = ViewBindings.findChildViewById(rootView, id);
      if (day6Border == null) {
        break missingId;
      }

      id = R.id.day6_of_week;
      View day6OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day6OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day6OfWeek = MealRecordingProgressOneDayItemBinding.bind(day6OfWeek);

      // Day 7 is checked right after day 6's cell, with no border lookup between them.
      id = R.id.day7_of_week;
      View day7OfWeek = ViewBindings.findChildViewById(rootView, id);
      if (day7OfWeek == null) {
        break missingId;
      }
      MealRecordingProgressOneDayItemBinding binding_day7OfWeek = MealRecordingProgressOneDayItemBinding.bind(day7OfWeek);

      // Guidelines are checked in name order, Friday, Monday, Saturday, Thursday, Tuesday,
      // Wednesday, not weekday order, so if for_monday and for_friday are both absent the error
      // names for_friday.
      id = R.id.for_friday;
      Guideline forFriday = ViewBindings.findChildViewById(rootView, id);
      if (forFriday == null) {
        break missingId;
      }

      id = R.id.for_monday;
      Guideline forMonday = ViewBindings.findChildViewById(rootView, id);
      if (forMonday == null) {
        break missingId;
      }

      id = R.id.for_saturday;
      Guideline forSaturday = ViewBindings.findChildViewById(rootView, id);
      if (forSaturday == null) {
        break missingId;
      }

      id = R.id.for_thursday;
      Guideline forThursday = ViewBindings.findChildViewById(rootView, id);
      if (forThursday == null) {
        break missingId;
      }

      id = R.id.for_tuesday;
      Guideline forTuesday = ViewBindings.findChildViewById(rootView, id);
      if (forTuesday == null) {
        break missingId;
      }

      id = R.id.for_wednesday;
      Guideline forWednesday = ViewBindings.findChildViewById(rootView, id);
      if (forWednesday == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MealRecordingProgressItemBinding((ConstraintLayout) rootView, day1Border,
          binding_day1OfWeek, day2Border, binding_day2OfWeek, day3Border, binding_day3OfWeek,
          day4Border, binding_day4OfWeek, day5Border, binding_day5OfWeek, day6Border,
          binding_day6OfWeek, binding_day7OfWeek, forFriday, forMonday, forSaturday, forThursday,
          forTuesday, forWednesday);
    }
    // Reached only through a break, so id holds the lookup that returned null and getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
