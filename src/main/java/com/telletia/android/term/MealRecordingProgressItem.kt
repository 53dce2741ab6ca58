/*
 * Renders one week of meal-recording status as a Groupie list item. bind walks the seven per-day
 * bindings of the layout in order and pairs each with the entry at the same index in
 * mealRecordingStateOfTheDays. For each day it wires a click that reports that day's registration
 * date. It then sets the background colour, state icon and state label from the day model, shows
 * or hides the today marker, and fills in the day number and weekday label.
 */
package com.telletia.android.term

import android.view.View
import androidx.core.content.ContextCompat
import com.telletia.android.R
import com.telletia.android.databinding.MealRecordingProgressItemBinding
import com.telletia.android.databinding.MealRecordingProgressOneDayItemBinding
import com.telletia.android.term.model.MealRecordingStateOfTheDay
import com.telletia.android.util.common.ResourceUtils
import com.xwray.groupie.viewbinding.BindableItem

data class MealRecordingProgressItem(
    private val mealRecordingStateOfTheDays: List<MealRecordingStateOfTheDay>,
    private val onClick: (date: String) -> Unit
) : BindableItem<MealRecordingProgressItemBinding>() {

  override fun getLayout(): Int {
    return R.layout.meal_recording_progress_item
  }

  override fun initializeViewBinding(view: View): MealRecordingProgressItemBinding {
    val viewBind = MealRecordingProgressItemBinding.bind(view)
    return viewBind
  }

  /**
   * mealRecordingStateOfTheDays needs at least seven entries: index 0 goes to day1OfWeek through
   * index 6 to day7OfWeek. A shorter list throws IndexOutOfBoundsException, and entries past the
   * seventh are ignored.
   */
  override fun bind(viewBinding: MealRecordingProgressItemBinding, position: Int) {
    listOf<MealRecordingProgressOneDayItemBinding>(
        viewBinding.day1OfWeek,
        viewBinding.day2OfWeek,
        viewBinding.day3OfWeek,
        viewBinding.day4OfWeek,
        viewBinding.day5OfWeek,
        viewBinding.day6OfWeek,
        viewBinding.day7OfWeek
    ).forEachIndexed { index, oneDayItem ->

      val mealRecordingStateOfTheDay = mealRecordingStateOfTheDays[index]

      // The listener captures this day's model, so tapping the third cell calls onClick with entry
      // 2's dateForRegister. Binding again replaces the listener.
      oneDayItem.mealRecordingProgressOneDayContainer.setOnClickListener {
        onClick(mealRecordingStateOfTheDay.dateForRegister)
      }

      // getColor yields a colour resource id, which ContextCompat resolves against the view's
      // context before it is applied.
      oneDayItem.mealRecordingProgressOneDayBackground.setBackgroundColor(
          ContextCompat.getColor(
              oneDayItem.mealRecordingProgressOneDayBackground.context,
              mealRecordingStateOfTheDay.getColor()
          )
      )

      // INVISIBLE, unlike GONE, keeps the marker's layout space reserved on days that are not
      // today.
      oneDayItem.isTodayMark.visibility =
          if (mealRecordingStateOfTheDay.isToday) View.VISIBLE else View.INVISIBLE

      // dayNumber is turned into a String first because setText with an Int would treat it as a
      // string resource id.
      oneDayItem.dayNumberOfWeek.text = mealRecordingStateOfTheDay.dayNumber.toString()
      oneDayItem.dayLabelOfWeek.setText(mealRecordingStateOfTheDay.dayOfWeekLabelResourceId)
      // The state icon is set as the view's background, not as its image content.
      oneDayItem.mealRecordingStateImage.background = ResourceUtils.getDrawable(
          oneDayItem.mealRecordingStateImage.context,
          mealRecordingStateOfTheDay.recordingState.iconResourceId
      )
      oneDayItem.mealRecordingStateLabel.setText(mealRecordingStateOfTheDay.recordingState.labelResourceId)
    }
  }
}
