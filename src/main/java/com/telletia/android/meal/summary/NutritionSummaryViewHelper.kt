/*
 * Drives a nutrient summary row. It counts the intake text up from the previously shown value,
 * formats the goal and unit, and animates the stack bar's background width from its last width to
 * a new width computed by NutrientSummaryGraphUseCase. Earlier values are read by key with
 * getPreviousAnimationData, and the new ones go back to the caller through
 * setCurrentAnimationData. The daily path computes the target width on a new thread and animates
 * on the main thread, while the weekly path does everything inside the pre-draw callback. Both
 * wait for a pre-draw pass so that backGroundStandard has a measured width.
 */
package com.telletia.android.meal.summary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.domain.model.NutrientSummaryAnimationData
import com.telletia.android.domain.model.WeeklyNutritionSummary
import com.telletia.android.domain.usecase.NutrientSummaryGraphUseCase
import com.telletia.android.helpers.android.nutritionCountUpNumberText
import com.telletia.android.helpers.android.showFromStartToEnd
import com.telletia.android.util.DataCenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class NutritionSummaryViewHelper {
    private val _useCase: NutrientSummaryGraphUseCase = NutrientSummaryGraphUseCase()
    /**
     * Keyed by whatever string the caller chooses. The getter below hands out this same mutable
     * instance, so writes made through it change what getPreviousAnimationData returns.
     */
    private val _animationDataDictionary: MutableMap<String, NutrientSummaryAnimationData> = mutableMapOf()
    val animationDataDictionary: MutableMap<String, NutrientSummaryAnimationData> get() = _animationDataDictionary

    /**
     * Returns the stored data for key. When the key is absent, it returns a fresh object with null
     * intake and width, which makes the bar start at zero layout width and animate from the full
     * standard width.
     */
    fun getPreviousAnimationData(key: String): NutrientSummaryAnimationData {
        var previousAnimationData = NutrientSummaryAnimationData(intake = null, width = null)

        if (_animationDataDictionary.isNotEmpty() && _animationDataDictionary.any { e -> e.key == key }) {
            val data = _animationDataDictionary[key]
            previousAnimationData = data ?: previousAnimationData
        }

        return previousAnimationData
    }

    fun setupCommonProcess(
        animationData: NutrientSummaryAnimationData,
        nutrientSummary: NutrientSummary,
        nutrientSummaryIntake: TextView,
        nutrientSummaryGoal: TextView,
        nutrientSummaryUnit: TextView,
        nutrientStackBarBackground: ImageView,
        backGroundStandard: View,
        isCommaNeeded: Boolean,
        setCurrentAnimationData: (current: NutrientSummaryAnimationData) -> Unit
    ) {
        // nutrientSummaryIntake
        nutrientSummaryIntake.nutritionCountUpNumberText(
            start = animationData.intake,
            end = nutrientSummary.intake,
            scale = nutrientSummary.nutrition.decimalScale,
            delay = 600L,
            isCommaNeeded = isCommaNeeded
        )

        // nutrientSummaryGoal
        val goaltext = if (isCommaNeeded)
            // Builds the pattern from decimalScale. For example, a scale of 1 gives "%,.1f", so a
            // goal of 1234.5 prints as "1,234.5", with grouping and the decimal mark taken from
            // DataCenter.locale.
            String.format(DataCenter.locale, "%,.${nutrientSummary.nutrition.decimalScale}f", nutrientSummary.goal)
        else
            String.format(DataCenter.locale, "%.${nutrientSummary.nutrition.decimalScale}f", nutrientSummary.goal)

        nutrientSummaryGoal.text = String.format(DataCenter.locale, goaltext, nutrientSummary.goal)

        // nutrientSummaryUnit
        nutrientSummaryUnit.text = nutrientSummary.nutrition.unit


        // nutrientStackBarBackground.width
        val params = nutrientStackBarBackground.layoutParams
        // Puts the bar at its last known width before the first draw, so the animation starts from
        // what was shown before.
        params.width = animationData.width ?: 0
        nutrientStackBarBackground.layoutParams = params

        // nutrientStackBarBackground showFromStartToEnd
        nutrientStackBarBackground.doOnPreDraw {
            // Written by the Completable body on the new thread and read in onComplete on the main
            // thread, which runs only after that body has finished.
            var to = 0
            var from = 0

            Completable.create {
                // The background covers the part of the standard width that the use case does not
                // fill. For example, a standard width of 300 and a use-case width of 120 give to =
                // 180.
                to = backGroundStandard.width - _useCase.getStackBarBackgroundWidth(
                    level = nutrientSummary.levelForBarAnimationRange,
                    percent = nutrientSummary.percentage(),
                    defaultWidth = backGroundStandard.width
                )

                // With no earlier width, the animation starts from the full standard width.
                from = animationData.width ?: backGroundStandard.width

                val newAnimationData =
                    _useCase.getApplyingAnimationData(width = to, intake = nutrientSummary.intake)

                // Posted separately to the main thread, so the caller receives the new data on the
                // UI thread, with no fixed order relative to onComplete.
                AndroidSchedulers.mainThread().scheduleDirect { setCurrentAnimationData(newAnimationData) }

                // Completing triggers onComplete on the main thread, which starts the bar
                // animation from from to to after a 1000 ms delay.
                it.onComplete()
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onComplete = {
                        nutrientStackBarBackground.showFromStartToEnd(
                            start = from,
                            end = to,
                            delay = 1000L
                        )

                        Timber.i("nutrition id: ${nutrientSummary.nutrition.id}")
                    }
                )
        }
    }

    fun setupCommonProcessForWeekly(
        animationData: NutrientSummaryAnimationData,
        nutrientSummary: WeeklyNutritionSummary,
        nutrientSummaryIntake: TextView,
        nutrientSummaryGoal: TextView,
        nutrientSummaryUnit: TextView,
        nutrientStackBarBackground: ImageView,
        backGroundStandard: View,
        setCurrentAnimationData: (current: NutrientSummaryAnimationData) -> Unit
    ) {
        // The weekly row always groups digits and shows sum against basis, where the daily row
        // shows intake against goal.
        nutrientSummaryIntake.nutritionCountUpNumberText(
            start = animationData.intake,
            end = nutrientSummary.sum,
            scale = nutrientSummary.nutrition.decimalScale,
            delay = 600L,
            isCommaNeeded = true
        )

        // nutrientSummaryGoal
        nutrientSummaryGoal.text = String.format(
            DataCenter.locale,
            "%,.${nutrientSummary.nutrition.decimalScale}f",
            nutrientSummary.basis
        )

        // nutrientStackBarBackground.width
        val params = nutrientStackBarBackground.layoutParams
        params.width = animationData.width ?: 0
        nutrientStackBarBackground.layoutParams = params

        // nutrientSummaryUnit
        nutrientSummaryUnit.text = nutrientSummary.nutrition.unit

        // Uses the same width arithmetic as the daily path but runs synchronously on the main
        // thread. Here the callback receives the new data only after the animation has been
        // started.
        nutrientStackBarBackground.doOnPreDraw {
            val to = backGroundStandard.width - _useCase.getStackBarBackgroundWidth(
                level = nutrientSummary.levelForBarAnimationRange,
                percent = nutrientSummary.percentage(),
                defaultWidth = backGroundStandard.width
            )
            val from = animationData.width ?: backGroundStandard.width

            nutrientStackBarBackground.showFromStartToEnd(start = from, end = to, delay = 1000L)
            Timber.i("nutrition id: ${nutrientSummary.nutrition.id}")

            val newAnimationData =
                _useCase.getApplyingAnimationData(width = to, intake = nutrientSummary.sum)
            setCurrentAnimationData(newAnimationData)
        }
    }

    companion object
}
