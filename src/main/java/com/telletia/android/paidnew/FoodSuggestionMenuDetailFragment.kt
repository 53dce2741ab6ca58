/*
 * Shows one FoodSuggestionMenu's nutrients as a fixed seven-row list. onCreateView takes the menu
 * as a JSON string from the fragment arguments, parses it with the app's shared Moshi converter
 * and gives the result to an inner RecyclerView adapter. Each row position chooses an icon, a
 * label, a value and a unit by index, so both resource arrays and getNutrientVal must keep the
 * same nutrient order.
 */
package com.telletia.android.paidnew

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.ui.fragment.BaseFragment
import timber.log.Timber

class FoodSuggestionMenuDetailFragment : BaseFragment() {
  /**
   * Null until ButterKnife.bind runs in onCreateView.
   */
  @JvmField @BindView(R.id.recycler_view) var recyclerView: RecyclerView? = null

  /**
   * Maps row positions 0 to 6 to nutrient values; any other position falls back to calorie.
   */
  private fun getNutrientVal(position: Int, item: FoodSuggestionMenu): String? {
    return when (position) {
      0 -> item.calorie
      1 -> item.protein
      2 -> item.lipid
      3 -> item.carbohydrate
      4 -> item.availableCarbohydrate
      5 -> item.fiber
      6 -> item.saltAmount
      else -> item.calorie
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_paid_food_suggestion_menu_detail, container,
        false)
    ButterKnife.bind(this, view)

    // Arguments must be set before the view is created; a missing bundle or key throws here.
    val itemStr = requireArguments().getString("FOOD_PAID_SUGGESTION_ITEM")!! // 넘어온 아이템 JSON 문자열
    val adapter = ApiClient.jsonConverter.adapter(FoodSuggestionMenu::class.java)
    // A parse failure is logged and becomes null, which the trailing !! then turns into a
    // NullPointerException.
    val item = try {
      adapter.fromJson(itemStr)
    } catch (e: Exception) {
      Timber.e("JsonParseError : ${e.message}")
      null
    }!!

    // The row count is a constant seven, so the list size never changes.
    recyclerView!!.setHasFixedSize(true)
    recyclerView!!.layoutManager = LinearLayoutManager(activity,
        LinearLayoutManager.VERTICAL, false)
    recyclerView!!.addItemDecoration(DividerItemDecoration(activity,
        LinearLayoutManager.VERTICAL))
    val recyclerAdapter = FSMenuDetailAdapter(activity, item)
    recyclerView!!.adapter = recyclerAdapter

    return view
  }

  inner class FSMenuDetailAdapter(
      private val context: Context?,
      private val foodSuggestionMenu: FoodSuggestionMenu?
  ) : RecyclerView.Adapter<FSMenuDetailAdapter.FSMenuDetailAdapterViewHolder>() {
    /**
     * One row per nutrient; positions 0 to 6 index the icon and label arrays, so each needs at
     * least seven entries.
     */
    override fun getItemCount(): Int {
      return 7
    }

    override fun onBindViewHolder(holder: FSMenuDetailAdapterViewHolder, position: Int) {
      // With a null menu the holder is left untouched and keeps whatever it last showed.
      foodSuggestionMenu?.let { item ->
        val iconTypedArray = resources.obtainTypedArray(R.array.ary_fs_nutrient_icon)
        // The default -1 is used when the icon array has no resource at this position.
        holder.ivNutrient!!.setImageResource(iconTypedArray.getResourceId(position, -1))

        val nutrientLabels = resources.getStringArray(R.array.ary_nutrients)
        holder.tvNutrientLabel!!.text = nutrientLabels[position]

        holder.tvNutrientVal!!.text = getNutrientVal(position, item)
        // Only position 0, calorie, is shown in kcal; positions 1 to 6, for example 6 for
        // saltAmount, are shown in grams.
        holder.tvNutrientUnit!!.text = if (position == 0) {
          context!!.getString(R.string.unit_kcal)
        } else {
          context!!.getString(R.string.unit_g)
        }
      }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FSMenuDetailAdapterViewHolder {
      val view: View = LayoutInflater.from(parent.context)
          .inflate(R.layout.layout_ps_menu_detail, parent, false)
      return FSMenuDetailAdapterViewHolder(view)
    }

    inner class FSMenuDetailAdapterViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
      @JvmField @BindView(R.id.iv_nutrient) var ivNutrient: ImageView? = null
      @JvmField @BindView(R.id.tv_nutrient_label) var tvNutrientLabel: TextView? = null
      @JvmField @BindView(R.id.tv_nutrient_val) var tvNutrientVal: TextView? = null
      @JvmField @BindView(R.id.tv_nutrient_unit) var tvNutrientUnit: TextView? = null

      init {
        // The binding fills the four nutrient view fields from convertView.
        ButterKnife.bind(this, convertView)
      }
    }
  }

  companion object {
    /**
     * Sets no arguments, so the caller must add the item JSON under FOOD_PAID_SUGGESTION_ITEM
     * before the view is created.
     */
    fun newInstance(): FoodSuggestionMenuDetailFragment {
      return FoodSuggestionMenuDetailFragment()
    }
  }
}
