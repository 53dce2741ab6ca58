/*
 * Shows one paid food-suggestion recipe. onCreateView inflates the layout, binds views with
 * ButterKnife, and parses a JSON string from the fragment's arguments into a FoodSuggestionMenu.
 * It fills the quantity, method and memo texts, and hides the method and memo headings when their
 * text is empty. The foodstuff list goes into a RecyclerView through the inner adapter, whose view
 * holders bind their own row views. The arguments must hold the FOOD_PAID_SUGGESTION_ITEM string
 * before the view is created.
 */
package com.telletia.android.paidnew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.paid.FoodSuggestionFoodStuff
import com.telletia.android.ui.fragment.BaseFragment
import timber.log.Timber

class FoodSuggestionRecipeFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.tv_quantity_sub)
    var tvQuantitySub: TextView? = null

    @JvmField
    @BindView(R.id.tv_how_to_make_sub)
    var tvHowToMakeSub: TextView? = null

    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null

    @JvmField
    @BindView(R.id.tv_how_to_make)
    var tvHowToMake: TextView? = null

    @JvmField
    @BindView(R.id.tv_memo)
    var tvMemo: TextView? = null

    @JvmField
    @BindView(R.id.tv_memo_sub)
    var tvMemoSub: TextView? = null

    @JvmField
    @BindView(R.id.tv_quantity)
    var tvQuantity: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_paid_food_suggestion_recipe, container, false)
        // Binding must run before any of the !! field reads below, or those fields are still null.
        ButterKnife.bind(this, view)

        // requireArguments throws if no bundle was set, and !! throws if the key is absent;
        // newInstance sets no arguments, so the caller must attach them.
        val json = requireArguments().getString("FOOD_PAID_SUGGESTION_ITEM")!!
        val adapter = ApiClient.jsonConverter.adapter(FoodSuggestionMenu::class.java)
        var item: FoodSuggestionMenu? = null
        // A parse error is only logged; item then stays null and the !! on the next statement
        // throws.
        try {
            item = adapter.fromJson(json)
        } catch (e: Exception) {
            Timber.e("JsonParseError : " + e.message)
        }

        val foodSuggestionRecipe = item!!.foodSuggestionRecipe

        // With no recipe, the views keep their layout defaults and the list gets no adapter.
        if (foodSuggestionRecipe != null) {
            // The amount is formatted through the txt_parenthesis string resource rather than
            // shown raw.
            tvQuantitySub!!.text = getString(R.string.txt_parenthesis, foodSuggestionRecipe.foodstuffAmount)

            val method_ = foodSuggestionRecipe.method_
            // A null or empty method hides both the heading and its body, so no empty section is
            // left on screen.
            if (method_ != null && method_.length > 0) {
                tvHowToMakeSub!!.text = method_
            } else {
                tvHowToMake!!.visibility = View.GONE
                tvHowToMakeSub!!.visibility = View.GONE
            }

            val memo = foodSuggestionRecipe.memo
            // Same rule as the method: null or "" hides the memo heading and body together.
            if (memo != null && memo.length > 0) {
                tvMemoSub!!.text = memo
            } else {
                tvMemo!!.visibility = View.GONE
                tvMemoSub!!.visibility = View.GONE
            }

            // Fixed size is set because the list's size does not change after this adapter is
            // attached.
            recyclerView!!.setHasFixedSize(true)
            recyclerView!!.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            recyclerView!!.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            recyclerView!!.itemAnimator = DefaultItemAnimator()
            // foodstuff may be null; the adapter then reports zero rows.
            val adapter1 = FoodPaidRecipeAdapter(activity, foodSuggestionRecipe.foodstuff)
            recyclerView!!.adapter = adapter1
        }

        return view
    }

    /**
     * Shows each foodstuff as one row, with its name as the title and its value as the
     * description; context is stored but not read here.
     */
    inner class FoodPaidRecipeAdapter(private val context: Context?, private val items: List<FoodSuggestionFoodStuff>?): RecyclerView.Adapter<FoodPaidRecipeAdapter.MyViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_row_food_paid_recipe, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: MyViewHolder, position: Int) {
            // When items is null, getItemCount returns 0, so this guard only matters if a bind
            // arrives anyway.
            if (items != null) {
                val item: FoodSuggestionFoodStuff = items.get(position)
                viewHolder.tvFoodTitle!!.text = item.name
                viewHolder.tvFoodDesc!!.text = item.value
            }
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Each holder binds its row's views once, on creation, and the adapter reuses them on
         * every bind.
         */
        inner class MyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
            @JvmField
            @BindView(R.id.rl_row)
            var rlRow: RelativeLayout? = null

            @JvmField
            @BindView(R.id.tv_food_desc)
            var tvFoodDesc: TextView? = null

            @JvmField
            @BindView(R.id.tv_food_title)
            var tvFoodTitle: TextView? = null

            init {
                ButterKnife.bind(this, convertView)
            }
        }
    }

    companion object {
        /**
         * Returns a fragment with no arguments; onCreateView fails unless a bundle with
         * FOOD_PAID_SUGGESTION_ITEM is attached before the view is created.
         */
        fun newInstance(): FoodSuggestionRecipeFragment {
            return FoodSuggestionRecipeFragment()
        }
    }
}
