/*
 * Shows a two-column grid of nutrient summary rows inside a single Groupie item on the meal
 * screen. Each bind attaches a grid layout and this item's own adapter to the nested list. It then
 * rebuilds the rows from the summary list and memo and pushes them through update. Row taps and
 * the menu, memo and detail buttons go back through the lambdas passed in. Beyond that adapter,
 * the item keeps no state of its own.
 */
package com.telletia.android.meal

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.telletia.android.R
import com.telletia.android.databinding.MealTopGraphItemBinding
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.meal.summary.MainNutrientSummaryItem
import com.telletia.android.meal.summary.MainNutrientSummaryLargeItem
import com.telletia.android.meal.summary.NutritionSummaryViewHelper
import com.telletia.android.presentation.feature.meal.MemoAndShowDetailButtonItem
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.viewbinding.BindableItem

import timber.log.Timber

/**
 * The data class's generated equality covers only these constructor values; the nested adapter is
 * declared in the body and is left out.
 */
data class MealTopGraphItem(
    private val nutrientSummaryList: List<NutrientSummary>,
    private val memo: String?,
    private val nutritionViewHelper: NutritionSummaryViewHelper,
    private val showLeftGram: Boolean,
    private val showNutritionDetails: (String) -> Unit,
    private val showNutrientSummaryDetails: () -> Unit,
    private val showMenu: () -> Unit,
    private val onTapMemo: () -> Unit
) : BindableItem<MealTopGraphItemBinding>(2131558834L) {

    /**
     * One adapter per item instance, kept across binds so update can diff the new rows against the
     * ones already shown.
     */
    private val nutrientListAdapter = GroupAdapter<GroupieViewHolder>()

    private fun generateListGroups(
        summaryNutrientList: List<NutrientSummary>,
        memo: String?
    ): List<Group> {
        val list = mutableListOf<Group>().apply {
            // Input order is kept. Main summaries become small cells, and Calorie summaries become
            // large cells with a menu button. Any other state adds nothing. map is used only for
            // its side effect of adding to the list.
            summaryNutrientList.map { summary ->
                when (summary.state()) {
                    NutrientSummary.State.Main -> {
                        add(
                            MainNutrientSummaryItem(
                                nutrientSummary = summary,
                                helper = nutritionViewHelper,
                                showLeftGram = showLeftGram,
                                onClickListener = { showNutritionDetails(summary.nutrition.id) }
                            )
                        )
                    }
                    NutrientSummary.State.Calorie -> {
                        add(
                            MainNutrientSummaryLargeItem(
                                nutrientSummary = summary, helper = nutritionViewHelper,
                                showLeftGram = showLeftGram,
                                onClickListener = { showNutritionDetails(summary.nutrition.id) },
                                onMenuButtonClickListener = { showMenu() }
                            )
                        )

                        Timber.i("test for: ${summary.nutrition.id}: ${summary.intake}")
                    }
                    else -> {
                    }
                }
            }
        }

        // The memo and detail-button row is always appended last, even when no summary matched or
        // memo is null, so the grid never comes out empty.
        list.add(
            MemoAndShowDetailButtonItem(
                memoString = memo,
                openAllNutritionPage = { showNutrientSummaryDetails() },
                openMemoPage = { onTapMemo() }
            )
        )

        return list
    }

    private fun setupObservers() {
        val list = generateListGroups(nutrientSummaryList, memo)
        nutrientListAdapter.update(list)
    }

    override fun getLayout() = R.layout.meal_top_graph_item

    override fun bind(binding: MealTopGraphItemBinding, position: Int) {
        binding.nutrientSummaryList.apply {
            // A new layout manager is built on every bind, so the span rule below always applies
            // to the current view.
            val layoutManager =
                GridLayoutManager(binding.root.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Positions 0 and 7 fill both columns; every other position takes one
                            // column. For example, positions 1 and 2 sit side by side, and so do 3
                            // and 4.
                            return if (position == 0 || position == 7) {
                                2
                            } else 1
                        }
                    }
                }

            this.layoutManager = layoutManager
            adapter = nutrientListAdapter
        }

        // refresh list view
        setupObservers()
    }

    override fun initializeViewBinding(view: View) = MealTopGraphItemBinding.bind(view)
    /**
     * Besides the data fields, this compares the callbacks with ==. Lambda objects created anew
     * for each new item therefore count as changed content. It also compares how many rows each
     * nested adapter currently holds.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean {
        return other is MealTopGraphItem
                && this.nutrientSummaryList == other.nutrientSummaryList
                && this.memo == other.memo
                && this.showLeftGram == other.showLeftGram
                && this.nutritionViewHelper == other.nutritionViewHelper
                && this.showNutritionDetails == other.showNutritionDetails
                && this.showNutrientSummaryDetails == other.showNutrientSummaryDetails
                && this.showMenu == other.showMenu
                && this.onTapMemo == other.onTapMemo
                && this.nutrientListAdapter.itemCount == other.nutrientListAdapter.itemCount
    }
}
