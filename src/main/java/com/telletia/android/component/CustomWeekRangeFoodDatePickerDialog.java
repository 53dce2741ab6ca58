/*
 * Shows an AlertDialog where the user picks a day and one of four meal timings, with buttons that
 * step the picker back or forward by one or two weeks or jump to today, and returns the day and
 * timing through SelectedFoodPickCallback on the positive button. showDatePicker inflates the
 * layout, binds the four icon fields through the generated ButterKnife class, and seeds calSet
 * from the given time. The week buttons move calSet relative to its current value and push it into
 * the picker, whose change listener copies the picker's date back into calSet. footTypeStr holds
 * the caller's timing until an icon tap replaces it.
 */
package com.telletia.android.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.food.MealTimingEnum;

import java.util.Calendar;
import java.util.Date;

public class CustomWeekRangeFoodDatePickerDialog {

  /**
   * Working date shared by the step buttons, the picker listener and the positive button.
   */
  private Calendar calSet = Calendar.getInstance();

  /**
   * Timing string passed to the callback; replaced by onClickMealTiming.
   */
  private String footTypeStr;
  /**
   * Used for drawable lookups by the icon handlers; set in showDatePicker before binding.
   */
  private Activity activity;
  private DatePicker datePicker;

  /**
   * Package-private so the generated _ViewBinding in this package can assign them; null until
   * ButterKnife.bind.
   */
  @BindView(R.id.iv_morning) ImageView ivMorning;
  @BindView(R.id.iv_noon) ImageView ivNoon;
  @BindView(R.id.iv_dinner) ImageView ivDinner;
  @BindView(R.id.iv_meal) ImageView ivMeal;

  /**
   * Length of one step; the buttons move by one or two multiples of it.
   */
  private static final int DAY_COUNT = 7;

  public interface SelectedFoodPickCallback {
    void onSelected(@NonNull Date firstSelectedDate, @NonNull String footType);
  }

  /**
   * Returns the icon view and highlighted drawable for a timing string, matching what
   * onClickMealTiming sets for the same tap. Breakfast, lunch and dinner are compared with equals;
   * any other value goes to ivMeal.
   */
  private Pair<ImageView, Integer> getTimingResources(@NonNull String footType) {
    ImageView iv = null;
    int iconId = 0;
    if (MealTimingEnum.TYPE_BREAKFAST.getMealTiming().equals(footType)) {
      iv = ivMorning;
      iconId = R.drawable.icon_morning_green;
    } else if (MealTimingEnum.TYPE_LUNCH.getMealTiming().equals(footType)) {
      iv = ivNoon;
      iconId = R.drawable.icon_noon_s;
    } else if (MealTimingEnum.TYPE_DINNER.getMealTiming().equals(footType)) {
      iv = ivDinner;
      iconId = R.drawable.icon_night_s;
    } else {
      iv = ivMeal;
      iconId = R.drawable.icon_nosh_s;
    }
    return new Pair<>(iv, iconId);
  }

  /**
   * Restores the unselected drawable on all four icons before a new one is highlighted.
   */
  private void resetMealTiming() {
    ivMorning.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_morning_origin));
    ivNoon.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_noon_origin));
    ivDinner.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_dinner_origin));
    ivMeal.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_meal_origin));
  }

  /**
   * Copies calSet's zero-based month and its year and day into the picker unchanged; a changed
   * date triggers the listener set in showDatePicker.
   */
  private void updateDatePicker() {
    // Resolve year, month and day from the calendar
    int tomYear = this.calSet.get(Calendar.YEAR);
    int tomMonth = this.calSet.get(Calendar.MONTH);
    int tomDayOfMonth = this.calSet.get(Calendar.DAY_OF_MONTH);

    datePicker.updateDate(tomYear, tomMonth, tomDayOfMonth);
  }

  /**
   * Resets all icons, then highlights the tapped one and stores its timing for the positive
   * button; ivMeal stands for the snack timing. Invoked by the binding class's click listeners.
   */
  @OnClick({R.id.iv_morning, R.id.iv_noon, R.id.iv_dinner, R.id.iv_meal}) public void onClickMealTiming(View v) {
    resetMealTiming();
    switch (v.getId()) {
      case R.id.iv_morning:
        ivMorning.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_morning_green));
        footTypeStr = MealTimingEnum.TYPE_BREAKFAST.getMealTiming();
        break;
      case R.id.iv_noon:
        ivNoon.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_noon_s));
        footTypeStr = MealTimingEnum.TYPE_LUNCH.getMealTiming();
        break;
      case R.id.iv_dinner:
        ivDinner.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_night_s));
        footTypeStr = MealTimingEnum.TYPE_DINNER.getMealTiming();
        break;
      case R.id.iv_meal:
        ivMeal.setImageDrawable(ResourceUtils.getDrawable(activity, R.drawable.icon_nosh_s));
        footTypeStr = MealTimingEnum.TYPE_SNACK.getMealTiming();
        break;
      // The four bound ids are all handled above, so this branch does not run for them.
      default:
        break;
    }
  }

  /**
   * Must run before any icon tap, since it sets activity and binds the icons. Null maxDate or
   * minDate leaves that picker bound unset; both are epoch milliseconds. selectedTime fixes the
   * first day and the time of day returned, unless the today button replaces it.
   */
  public void showDatePicker(
      // required
      @NonNull Activity fragmentActivity,
      @NonNull Long selectedTime,
      // optional
      @Nullable Long maxDate,
      @Nullable Long minDate,
      // must present
      @NonNull String footType,
      @NonNull SelectedFoodPickCallback callback
  ) throws IllegalArgumentException {

    // activity is needed by the icon handlers, so it is stored first.
    this.activity = fragmentActivity;
    this.footTypeStr = footType;

    // init Dialog builder
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(fragmentActivity);
    LayoutInflater inflater = fragmentActivity.getLayoutInflater();
    // Parentless inflate; setView below attaches it to the dialog.
    View ll = inflater.inflate(R.layout.custom_week_range_food_date_picker, null);

    // bind butter knife
    ButterKnife.bind(this, ll);

    alertDialogBuilder.setView(ll);

    // Init Custom Date Picker
    datePicker = (DatePicker) ll.findViewById(R.id.dialog_date_picker);

    if (maxDate != null) {
      datePicker.setMaxDate(maxDate);
    }

    if (minDate != null) {
      datePicker.setMinDate(minDate);
    }

    // Steps are relative to calSet, so repeated taps keep moving; e.g. from 20 January, back two
    // weeks gives 6 January, and forward one week from 28 December gives 4 January of the next
    // year.
    ll.findViewById(R.id.btn_prev_2w).setOnClickListener(v -> {
      this.calSet.add(Calendar.DAY_OF_MONTH, -2 * DAY_COUNT);

      updateDatePicker();
    });

    ll.findViewById(R.id.btn_prev_1w).setOnClickListener(v -> {
      this.calSet.add(Calendar.DAY_OF_MONTH, -DAY_COUNT);

      updateDatePicker();
    });

    ll.findViewById(R.id.btn_next_1w).setOnClickListener(v -> {
      this.calSet.add(Calendar.DAY_OF_MONTH, DAY_COUNT);

      updateDatePicker();
    });

    ll.findViewById(R.id.btn_next_2w).setOnClickListener(v -> {
      this.calSet.add(Calendar.DAY_OF_MONTH, 2 * DAY_COUNT);

      updateDatePicker();
    });

    // The only shortcut that jumps to an absolute date; it also replaces calSet's time of day.
    ll.findViewById(R.id.btn_today).setOnClickListener(v -> {
      this.calSet.setTime(DateFormatUtils.getNewDate());

      updateDatePicker();
    });

    // Resolve Set Default Time Picker Variable
    calSet.setTimeInMillis(selectedTime);
    // e.g. a selectedTime on 3 July gives month 6 and day 3, ready for DatePicker.init.
    int defYear = this.calSet.get(Calendar.YEAR);
    int defMonth = this.calSet.get(Calendar.MONTH);
    int defDayOfMonth = this.calSet.get(Calendar.DAY_OF_MONTH);
    // Only year, month and day are set, so selectedTime's time of day stays.
    calSet.set(defYear, defMonth, defDayOfMonth);

    // Set Date Picker Button
    alertDialogBuilder.setPositiveButton(fragmentActivity.getString(R.string.setting), (dialog, whichButton) -> {
      // Takes the date from the picker itself, so the returned day is the shown one, with calSet's
      // time of day.
      calSet.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

      // caller callback
      callback.onSelected(this.calSet.getTime(), footTypeStr);
      // Dismissed only after the callback returns.
      dialog.dismiss();
    });

    // create dialog
    AlertDialog alertDialog = alertDialogBuilder.create();

    // Init date picker from Calendar setup
    datePicker.init(defYear, defMonth, defDayOfMonth, (view, year, monthOfYear, dayOfMonth) -> {
      // Keeps calSet on the picker's date, so later week steps start from it.
      calSet.set(year, monthOfYear, dayOfMonth);

      // The lambda captures alertDialog, which is why the dialog is created before init.
      alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
    });

    // setup day picker
    datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);

    // Needs the bound fields; marks the caller's timing as selected.
    Pair<ImageView, Integer> iconResourcePair = getTimingResources(footType);
    iconResourcePair.first.setImageDrawable(
        ResourceUtils.getDrawable(fragmentActivity, iconResourcePair.second)
    );

    alertDialog.show();
  }
}
