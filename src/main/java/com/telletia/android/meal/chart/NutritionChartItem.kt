/*
 * Turns one nutrient response into a Groupie list item that draws a seven-point filled radar
 * chart, with an empty-state text shown when there are no meals. bind shows or hides that text and
 * styles the chart through the RadarChart.init extension. It then maps each nutrient string to a
 * RadarEntry, wraps the entries in one green filled data set and redraws the chart. The hasMeals
 * flag also decides whether missing or zero values sit at 0.3 or at the centre.
 */
package com.telletia.android.meal.chart

import android.graphics.Color
import android.view.View
import com.telletia.android.R
import com.telletia.android.databinding.NutritionChartItemBinding
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.telletia.android.util.common.ResourceUtils
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.xwray.groupie.viewbinding.BindableItem

class NutritionChartItem(
    private val baseNutrientResponse: BaseNutrientResponse,
    private val hasMeals: Boolean
) : BindableItem<NutritionChartItemBinding>(R.layout.nutrition_chart_item.toLong()) {

    companion object {}

    override fun getLayout(): Int {
        return R.layout.nutrition_chart_item
    }

    override fun bind(viewBinding: NutritionChartItemBinding, position: Int) {
        // hasMeals is also passed on as hasGraphV, so the same flag lifts zero values off the
        // centre when meals exist.
        viewBinding.tvEmpty.visibility = if (hasMeals) View.GONE else View.VISIBLE
        viewBinding.radarChartV.init()

        val radarDataSets = getRadarChartSets(
            baseNutrientResponse,
            hasMeals
        )
        viewBinding.radarChartV.data = RadarData(radarDataSets).apply {
            setValueTextSize(8f)
            setDrawValues(false)
        }
        // The chart is told to redraw after the new data is assigned.
        viewBinding.radarChartV.invalidate()
    }

    /**
     * null 또는 "0" 값은 hasGraphV이면 0.3, 아니면 0으로 삼음
     */
    private fun getNutrientBalanceEntry(
        value: String?,
        hasGraphV: Boolean
    ) =
        RadarEntry(
            value?.let {
                // A value of "3" gives 3f, while "0" gives 0.3f when hasGraphV is true and 0f
                // otherwise, so a meal with no nutrient still leaves a small visible polygon.
                if (it.toInt() != 0) {
                    it.toFloat()
                } else {
                    if (hasGraphV) 0.3f else 0f
                }
            } ?: if (hasGraphV) 0.3f else 0f
        )

    private fun getRadarChartSets(
        nutrientBalance: BaseNutrientResponse,
        hasGraphV: Boolean
    ): List<RadarDataSet> {
        // Entry order must match R.array.ary_nutrients, because the x-axis formatter labels each
        // point by its index in that array.
        val entries = listOf(
            getNutrientBalanceEntry(nutrientBalance.calorie, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.protein, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.lipid, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.carbohydrate, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.availableCarbohydrate, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.fiber, hasGraphV),
            getNutrientBalanceEntry(nutrientBalance.saltAmount, hasGraphV)
        )
        // The data set label is empty, and the legend that would show it is disabled in init.
        val set1 = RadarDataSet(entries, "")
        set1.color = Color.rgb(0, 168, 120)
        set1.fillColor = Color.rgb(0, 168, 120)
        set1.setDrawFilled(true)
        // An alpha of 180 out of 255 keeps the web lines faintly visible under the fill.
        set1.fillAlpha = 180
        set1.lineWidth = 1f
        set1.isDrawHighlightCircleEnabled = false
        set1.setDrawHighlightIndicators(false)

        return listOf(set1)
    }

    override fun initializeViewBinding(view: View): NutritionChartItemBinding {
        return NutritionChartItemBinding.bind(view)
    }
}

/**
 * Sets up a radar chart's appearance: no description or legend, no rotation, labelled spokes and a
 * fixed 0 to 5 value scale with hidden value labels.
 */
fun RadarChart.init() {
    description.isEnabled = false
    legend.isEnabled = false

    // A width of 0 hides the lines running out from the centre, and webLineWidthInner draws the
    // rings between them.
    webLineWidth = 0f
    webColor = ResourceUtils.getColor(
        context,
        R.color.feature_colorWhite
    )
    webLineWidthInner = 1f
    webColorInner = ResourceUtils.getColor(
        context,
        R.color.colorB5B7B7
    )
    webAlpha = 100
    isRotationEnabled = false

    val labelVs = context.resources.getStringArray(R.array.ary_nutrients)
    xAxis.apply {
        textSize = 12f
        yOffset = 0f
        xOffset = 0f
        valueFormatter = object : IAxisValueFormatter {
            override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                // The modulo keeps the index inside the label array, so with seven labels a value
                // of 8 shows label 1.
                return labelVs[value.toInt() % labelVs.size]
            }
        }
    }

    val yAxis = yAxis
    yAxis.setLabelCount(labelVs.size, false)
    // Forcing six labels across 0 to 5 gives one web ring per whole unit. This replaces the count
    // set on the line above.
    yAxis.setLabelCount(6, true)
    yAxis.textSize = 12f
    yAxis.axisMinimum = 0f
    // A fixed maximum keeps the scale the same for every meal instead of fitting it to the largest
    // value.
    yAxis.axisMaximum = 5f
    yAxis.setDrawLabels(false)
}
