/*
 * Shows a meal's suggested foods in a three-column grid, lets the user change each food's portion
 * percent, and redraws four nutrient rings (calorie, protein, available carbohydrate, fiber)
 * against either a one-meal or a whole-day basis. The companion starter serializes both food lists
 * and both bases into JSON intent extras, and onCreate parses them back and binds the four
 * included ring layouts through the hand-written binding class. setToCircleView recomputes every
 * total from stockListAll on each call, so any percent change must be written there first.
 * Registering posts the non-editable foods, and on an "ok" reply it broadcasts
 * ThreadFSRegisteredEvent and closes.
 */
package com.telletia.android.paidnew

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.base.BaseActivity
import com.telletia.android.component.wheelindicator.WheelIndicatorItem
import com.telletia.android.component.wheelindicator.WheelIndicatorView
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.telletia.android.network.Networks
import com.telletia.android.paid.FoodPercentFragment
import com.telletia.android.paid.ThreadFSRegisteredEvent
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DateFormatUtils
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.MealTimingEnum
import com.telletia.android.util.food.getMealTimingNameFA
import com.squareup.moshi.Types
import java.util.Locale
import timber.log.Timber

class FoodPaidRegisterActivity : BaseActivity() {

    private lateinit var adapter: FoodPSRegisterAdapter
    /**
     * Parsed from FOOD_PAID_REGISTER_ALL_ITEM in onCreate. It is the only source for the ring
     * totals, the segment colors and the register payload, and every reader dereferences it with
     * !!.
     */
    private var stockListAll: MutableList<FoodSuggestionMenu>? = null
    /**
     * Parsed from FOOD_PAID_REGISTER_ITEM and handed only to the adapter. Nothing here reads it
     * again.
     */
    private var stockListRegistered: MutableList<FoodSuggestionMenu>? = null
    /**
     * Selects which basis extra setToCircleView parses and which switcher icons show: false means
     * the single meal timing and true means the whole day.
     */
    private var isSwitcher24HOn: Boolean = false
    /**
     * Indexed by a food's position in stockListAll, so segment i of every ring takes
     * _colorArray[i]. The food list must not be longer than this array.
     */
    private lateinit var _colorArray: IntArray
    @JvmField
    @BindView(R.id.recycler_view)
    var recyclerView: RecyclerView? = null
    @JvmField
    @BindView(R.id.tv_title)
    var tvTitle: TextView? = null
    @JvmField
    @BindView(R.id.iv_switching_certain_timing)
    var ivSwitchingCertainTiming: ImageView? = null
    @JvmField
    @BindView(R.id.iv_switching_24_h)
    var ivSwitching24H: ImageView? = null

    @JvmField
    @BindView(R.id.layout_1)
    var circleLayout1: View? = null
    @JvmField
    @BindView(R.id.layout_2)
    var circleLayout2: View? = null
    @JvmField
    @BindView(R.id.layout_3)
    var circleLayout3: View? = null
    @JvmField
    @BindView(R.id.layout_4)
    var circleLayout4: View? = null

    /**
     * One holder per ring, bound in onCreate: 1 is calorie, 2 protein, 3 available carbohydrate
     * and 4 fiber, matching positions 0 to 3 in the drawing methods.
     */
    private lateinit var includedLayout1: IncludedCircleLayout
    private lateinit var includedLayout2: IncludedCircleLayout
    private lateinit var includedLayout3: IncludedCircleLayout
    private lateinit var includedLayout4: IncludedCircleLayout

    /**
     * Holds the child views of one included ring layout. Its fields are filled by
     * FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding rather than by
     * ButterKnife.bind(this).
     */
    class IncludedCircleLayout {
        @JvmField
        @BindView(R.id.wheel_indicator_view)
        var wheelIndicatorView: WheelIndicatorView? = null
        @JvmField
        @BindView(R.id.tv_label_name)
        var tvLabelName: TextView? = null
        @JvmField
        @BindView(R.id.tv_unit_gram)
        var tvUnitGram: TextView? = null
        @JvmField
        @BindView(R.id.tv_unit_kcal)
        var tvUnitKcal: TextView? = null
        @JvmField
        @BindView(R.id.tv_val)
        var tvVal: TextView? = null
        @JvmField
        @BindView(R.id.tv_least_or_over)
        var tvLeastOrOver: TextView? = null
        @JvmField
        @BindView(R.id.tv_label_recommended)
        var tvLabelRecommended: TextView? = null
        @JvmField
        @BindView(R.id.iv_nutrient)
        var ivNutrient: ImageView? = null
    }

    @OnClick(R.id.iv_cancel)
    fun onClickCancel() {
        finishActivity()
    }

    @OnClick(R.id.tv_register)
    fun onClickConfirm(view: View?) {
        (application as MainApplication)
            .sendFAClickEvent("meal_record_food_suggestion_summary_register", "tap", null)
        // Both the analytics click and the request fire on every tap. Touches are blocked only
        // once registerAll sets the progress flag.
        registerAll()
    }

    @OnClick(R.id.iv_switching_certain_timing, R.id.iv_switching_24_h)
    fun onClickSwitcher(view: View) {
        (application as MainApplication).sendFAClickEvent(
            "meal_record_food_suggestion_summary_pie_chart_display",
            "tap",
            if (view.id == R.id.iv_switching_certain_timing) {
                "one"
            } else {
                "whole"
            }
        )
        // Only the stored state changes here; setToCircleView re-parses the matching basis,
        // redraws all four rings and ends in changeSwitcher, so the icons follow too.
        when (view.id) {
            R.id.iv_switching_certain_timing -> isSwitcher24HOn = false
            R.id.iv_switching_24_h -> isSwitcher24HOn = true
        }
        setToCircleView()
    }

    private fun changeSwitcher() {
        // Any FOOD_TYPE other than breakfast or lunch, including null, gets the dinner icons.
        val type = intent.getStringExtra("FOOD_TYPE")
        val resTiming = when {
            type == MealTimingEnum.TYPE_BREAKFAST.mealTiming -> {
                if (isSwitcher24HOn) R.drawable.ic_fs_register_morning_off else R.drawable.ic_fs_register_morning_on
            }
            type == MealTimingEnum.TYPE_LUNCH.mealTiming -> {
                if (isSwitcher24HOn) R.drawable.ic_fs_register_lunch_off else R.drawable.ic_fs_register_lunch_on
            }
            else -> {
                if (isSwitcher24HOn) R.drawable.ic_fs_register_dinner_off else R.drawable.ic_fs_register_dinner_on
            }
        }

        // The two icons are mutually exclusive: the timing icon shows "on" exactly when the
        // 24-hour icon shows "off".
        ivSwitchingCertainTiming!!.setImageDrawable(ResourceUtils.getDrawable(this, resTiming))

        ivSwitching24H!!.setImageDrawable(ResourceUtils.getDrawable(
            this,
            if (isSwitcher24HOn) R.drawable.ic_fs_register_24_on else R.drawable.ic_fs_register_24_off
        ))

    }

    private fun finishActivity() {
        finish()
        // Passing 0, 0 closes the screen with no animation, unlike the slide used when it opens.
        overridePendingTransition(0, 0)
    }

    private fun registerAll() {
        // Blocks touches until one of the callbacks below hides the progress again.
        showProgress(true)
        val fsFoodType = intent.getStringExtra("FOOD_TYPE")
        // Breakfast, lunch and dinner map to fixed strings, and any other type sends null.
        val ft: String? =
            when (fsFoodType) {
                MealTimingEnum.TYPE_BREAKFAST.mealTiming -> "7"
                MealTimingEnum.TYPE_LUNCH.mealTiming -> "12"
                MealTimingEnum.TYPE_DINNER.mealTiming -> "15"
                else -> null
            }
        // Only foods whose isEditable is false are sent; sendFAEvent applies the same filter, so
        // the logged names match the posted items.
        val newStockListRegistered = stockListAll!!.filter { !it.isEditable }
        val jsonAry = FoodUtils.getMealSummaryJsonAry(newStockListRegistered)
        Timber.d("")
        Networks.postMealCreateCustom(
            this, intent.getStringExtra("FOOD_TIME"), ft,
            fsFoodType, jsonAry,
            object : Networks.NetworksCallback {
                // On failure the progress is hidden and the screen stays open with its current
                // edits.
                override fun onFailed() {
                    showProgress(false)
                }

                override fun onFinished(resultBody: String) {
                    try {
                        val result = ApiClient.jsonConverter.adapter(Results::class.java)
                            .fromJson(resultBody)!!
                        // The result field is lower-cased before comparing, so "OK" and "Ok" also
                        // count as success.
                        if (result.result.lowercase(Locale.getDefault()) == "ok") {

                            sendFAEvent(fsFoodType!!)

                            // The event is posted before finishing so listeners learn of the
                            // registration for this meal type.
                            RxBus.instanceOf().post(ThreadFSRegisteredEvent(true, fsFoodType))
                            finishActivity()
                        } else {
                            // A non-ok reply is parsed again as ResultsError only to log its
                            // message; the screen stays open.
                            val error = ApiClient.jsonConverter.adapter(ResultsError::class.java)
                                .fromJson(resultBody)!!
                            Timber.d("error:${error.errorMessage}")
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                    }
                    showProgress(false)
                }
            }
        )
    }

    private fun sendFAEvent(
        type: String
    ) {
        val newStockListRegistered = stockListAll!!.filter { !it.isEditable }

        val arrNames = newStockListRegistered.map { it.name }

        // Joins the names with commas, e.g. ["Rice", "Soup"] becomes "Rice,Soup".
        val joinNames = TextUtils.join(",", arrNames)

        (application as MainApplication).sendFACustomEvent(
            "original_register_meal",
            joinNames,
            getMealTimingNameFA(type),
            "suggestion",
            "meal"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paid_food_suggestion_register)
        setStatusBarGradation(this)
        // Must follow setContentView, because the bound fields, including circleLayout1 to
        // circleLayout4 used just below, are looked up in the inflated layout.
        ButterKnife.bind(this)
        (application as MainApplication)
            .sendFAScreenView(this, "meal_record_food_suggestion_register")

        _colorArray = resources.getIntArray(R.array.ary_fs_register_colors)
        includedLayout1 = IncludedCircleLayout()
        includedLayout2 = IncludedCircleLayout()
        includedLayout3 = IncludedCircleLayout()
        includedLayout4 = IncludedCircleLayout()

        // The object is not kept; its constructor alone copies the child views of each included
        // layout into the matching holder.
        FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(includedLayout1, circleLayout1!!)
        FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(includedLayout2, circleLayout2!!)
        FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(includedLayout3, circleLayout3!!)
        FoodPaidRegisterActivity_IncludedCircleLayout_ViewBinding(includedLayout4, circleLayout4!!)

        //for circle item
        includedLayout1.tvLabelName!!.text = getString(R.string.txt_nut_1)
        includedLayout2.tvLabelName!!.text = getString(R.string.txt_nut_2)
        includedLayout3.tvLabelName!!.text = getString(R.string.txt_nut_5)
        includedLayout4.tvLabelName!!.text = getString(R.string.txt_nut_6)
        // Only the calorie ring switches from the gram unit to kcal; the other three keep the
        // layout's default visibility.
        includedLayout1.tvUnitGram!!.visibility = View.INVISIBLE
        includedLayout1.tvUnitKcal!!.visibility = View.VISIBLE

        // The title combines the month-day, the day of week of FOOD_TIME and the meal timing name.
        val typeTxt = FoodUtils.getMealTimingName(
            this,
            intent.getStringExtra("FOOD_TYPE")!!
        )
        val date = intent.getStringExtra("FOOD_TIME")
        tvTitle!!.text = getString(
            R.string.txt_fs_register_title,
            DateFormatUtils.getMMddJapFromString(date),
            DateFormatUtils.getJpDayOfWeek(DateFormatUtils.dateFromString(date)), typeTxt
        )

        recyclerView!!.setHasFixedSize(true)
        recyclerView!!.layoutManager = GridLayoutManager(this, 3)

        // A parse failure leaves stockListAll null, which every later !! on it depends on not
        // happening.
        val foodRegisterAllItems = intent.getStringExtra("FOOD_PAID_REGISTER_ALL_ITEM")!!
        val typeListAll = Types.newParameterizedType(List::class.java, FoodSuggestionMenu::class.java)
        val jsonAdapterAll = ApiClient.jsonConverter.adapter<List<FoodSuggestionMenu>>(typeListAll)
        stockListAll = try {
            jsonAdapterAll.fromJson(foodRegisterAllItems)?.toMutableList()
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }

        val foodRegisters = intent.getStringExtra("FOOD_PAID_REGISTER_ITEM")!!
        val typeList = Types.newParameterizedType(List::class.java, FoodSuggestionMenu::class.java)
        val jsonAdapter = ApiClient.jsonConverter.adapter<List<FoodSuggestionMenu>>(typeList)
        stockListRegistered = try {
            jsonAdapter.fromJson(foodRegisters)?.toMutableList()
        } catch (e: Exception) {
            Timber.e("JsonParseError : ${e.message}")
            null
        }

        // The adapter reports the tapped position and its current percent, which seeds the picker.
        // The picked value is written into stockListAll and the adapter before redrawing, so the
        // rings and the grid agree.
        adapter = FoodPSRegisterAdapter(this, stockListAll, stockListRegistered) { listPos, percentVal ->
            val percentFragment = FoodPercentFragment()
            percentFragment.setOnNumberPickClickListener {
                // The redraw is posted to the UI thread because it touches views.
                runOnUiThread {
                    stockListAll!![listPos].percent = it
                    adapter.updatePercent(listPos, it)
                    setToCircleView()
                }
            }
            val args = Bundle()
            args.putInt("VAL_FOOD_PERCENT", percentVal)
            percentFragment.arguments = args
            percentFragment.show(supportFragmentManager, percentFragment.tag)
        }
        recyclerView!!.adapter = adapter
        // Draws the rings once with the initial percents and the single-timing basis, since
        // isSwitcher24HOn starts false.
        setToCircleView()
    }

    @SuppressLint("SetTextI18n")
    private fun setToCircleView() {
        // Each food adds its nutrients weighted by percent/100. For example, calorie "200" at
        // percent 50 adds 100 to sumCalorie.
        var sumCalorie = 0f
        var sumProtein = 0f
        var sumAvailableCarbohydrate = 0f
        var sumFiber = 0f
        stockListAll!!.forEach {
            val percent = (it.percent.toFloat() / 100)
            sumCalorie += CaloUtils.convertToFloat(it.calorie) * percent
            sumProtein += CaloUtils.convertToFloat(it.protein) * percent
            sumAvailableCarbohydrate += CaloUtils.convertToFloat(it.availableCarbohydrate) * percent
            sumFiber += CaloUtils.convertToFloat(it.fiber) * percent
        }
        // The chosen basis is parsed again from its extra on every redraw rather than cached.
        val nutrientBasis =
            if (isSwitcher24HOn) {
                val nutrientBasisJson = intent.getStringExtra("FOOD_PAID_REGISTER_NUTRIENT_BASIS_1DAY")!!
                val nutrientAdapter = ApiClient.jsonConverter.adapter(BaseNutrientResponse::class.java)
                val parsed = try {
                    nutrientAdapter.fromJson(nutrientBasisJson)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : ${e.message}")
                    null
                }
                parsed!!
            } else {
                val nutrientBasisJson = intent.getStringExtra("FOOD_PAID_REGISTER_NUTRIENT_BASIS")!!
                val nutrientAdapter = ApiClient.jsonConverter.adapter(BaseNutrientResponse::class.java)
                val parsed = try {
                    nutrientAdapter.fromJson(nutrientBasisJson)
                } catch (e: Exception) {
                    Timber.e("JsonParseError : ${e.message}")
                    null
                }
                parsed!!
            }
        val calBasis = CaloUtils.convertToFloat(nutrientBasis.calorie)
        val proBasis = CaloUtils.convertToFloat(nutrientBasis.protein)
        val cBasis = CaloUtils.convertToFloat(nutrientBasis.availableCarbohydrate)
        val fiberBasis = CaloUtils.convertToFloat(nutrientBasis.fiber)

        // Each sum becomes a percent of its basis, e.g. 450 kcal against a 600 kcal basis gives
        // 75. Because this is Float division, a zero basis yields Infinity, or NaN when the sum is
        // also zero, and no exception.
        val percentCalorie = (sumCalorie / calBasis) * 100
        val percentProtein = (sumProtein / proBasis) * 100
        val percentAvailableCarbohydrate = (sumAvailableCarbohydrate / cBasis) * 100
        val percentFiber = (sumFiber / fiberBasis) * 100

        // The position argument selects the nutrient field in setWheelIndicatorItem and must match
        // the holder order.
        setWheelIndicatorItem(includedLayout1, 0, calBasis, percentCalorie)
        setWheelIndicatorItem(includedLayout2, 1, proBasis, percentProtein)
        setWheelIndicatorItem(includedLayout3, 2, cBasis, percentAvailableCarbohydrate)
        setWheelIndicatorItem(includedLayout4, 3, fiberBasis, percentFiber)

        // The remaining amount is basis minus sum, and the icon turns red once the percent reaches
        // 100. Calorie alone passes its basis rounded to an Int.
        setTxtForWheel(
            includedLayout1, 0, Math.round(calBasis), calBasis - sumCalorie, if (percentCalorie >= 100) {
            R.drawable.ic_fs_calorie_red
        } else {
            R.drawable.ic_fs_calorie_yellow
        }
        )

        setTxtForWheel(
            includedLayout2, 1, proBasis, proBasis - sumProtein, if (percentProtein >= 100) {
            R.drawable.ic_fs_protein_red
        } else {
            R.drawable.ic_fs_protein_yellow
        }
        )

        setTxtForWheel(
            includedLayout3, 2, cBasis, cBasis - sumAvailableCarbohydrate, if (percentAvailableCarbohydrate >= 100) {
            R.drawable.ic_fs_ac_red
        } else {
            R.drawable.ic_fs_ac_yellow
        }
        )

        setTxtForWheel(
            includedLayout4, 3, fiberBasis, fiberBasis - sumFiber, if (percentFiber >= 100) {
            R.drawable.ic_fs_fiber_red
        } else {
            R.drawable.ic_fs_fiber_yellow
        }
        )

        // Runs last so the switcher icons always reflect the state used for this drawing.
        changeSwitcher()
    }

    @SuppressLint("SetTextI18n")
    private fun setTxtForWheel(includedLayout: IncludedCircleLayout, position: Int, nutrientTotal: Any, diff: Float, resId: Int) {
        includedLayout.tvLabelRecommended!!.text = getString(
            when (position) {
                0 -> R.string.txt_recommend_kcal
                else -> R.string.txt_recommend_g
            },
            when (position) {
                // Calorie is shown as a whole number, and the other nutrients go through
                // getRoundVal with 2.
                0 -> CaloUtils.convertToString(nutrientTotal)
                else -> CaloUtils.getRoundVal(nutrientTotal, 2)
            }
        )
        // A negative diff means over the basis, and swapping "-" for "+" shows it as an excess.
        // For example, basis 600 and sum 650 give -50, which is shown as "+50".
        includedLayout.tvVal!!.text = when (position) {
            0 -> CaloUtils.convertToString(Math.round(diff))
            else -> CaloUtils.getRoundVal(diff, 2)
        }.replace("-", "+")
        includedLayout.ivNutrient!!.setImageDrawable(ResourceUtils.getDrawable(this, resId))
        includedLayout.tvLabelRecommended!!.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorDefaultText))
    }

    /**
     * Builds one ring as colored segments, one per food, each being that food's share of the basis
     * in percent, clipped so the colored part stops at 100. A grey segment fills the rest when the
     * caller's total is under 100.
     */
    private fun setWheelIndicatorItem(
        includedLayout: IncludedCircleLayout, position: Int,
        nutrientTotal: Float, nutrientPercentTotal: Float
    ) {
        val listUpdate = ArrayList<WheelIndicatorItem>()
        var percentTotalSum = 0f
        stockListAll!!.forEachIndexed { i, bean ->
            val percent = bean.percent.toFloat()
            val nutrientPercent = when (position) {
                0 -> CaloUtils.convertToFloat(bean.calorie)
                1 -> CaloUtils.convertToFloat(bean.protein)
                2 -> CaloUtils.convertToFloat(bean.availableCarbohydrate)
                else -> CaloUtils.convertToFloat(bean.fiber)
            }
                .times(percent / 100)
                .div(nutrientTotal)
                .times(100)
            val percentTotalSumUpdate = percentTotalSum + nutrientPercent
            // The segment that crosses 100 is cut to fit. For shares 60 then 50, the first adds 60
            // and the second adds 100 - 60 = 40, leaving percentTotalSum at 110.
            if (percentTotalSumUpdate >= 100 && percentTotalSum < 100) {
                listUpdate.add(WheelIndicatorItem(100 - percentTotalSum, _colorArray[i]))
                percentTotalSum = percentTotalSumUpdate
                return@forEachIndexed
            } else if (nutrientPercent >= 100 && percentTotalSum == 0f) {
                listUpdate.add(WheelIndicatorItem(100f, _colorArray[i]))
                percentTotalSum = percentTotalSumUpdate
                return@forEachIndexed
            } else if (percentTotalSum >= 100) return@forEachIndexed
            // Below 100 the share is added whole, capped at 100 for a single segment.
            listUpdate.add(WheelIndicatorItem(if (nutrientPercent >= 100) 100f else nutrientPercent, _colorArray[i]))
            percentTotalSum = percentTotalSumUpdate
        }

        // The grey remainder uses the caller's nutrientPercentTotal, not percentTotalSum, so a 75
        // percent total adds a grey 25.
        if (nutrientPercentTotal < 100) {
            val color = ResourceUtils.getColor(this, R.color.colorD0D1)
            listUpdate.add(WheelIndicatorItem(100 - nutrientPercentTotal, color))
        }
        includedLayout.wheelIndicatorView!!.setWheelIndicatorItems(listUpdate)
        setTextRestOrOver(includedLayout.tvLeastOrOver, nutrientPercentTotal)
        // The label color switches at 100 percent, the same threshold as the rest/over text and
        // the red icon.
        includedLayout.tvLabelName!!.setTextColor(ResourceUtils.getColor(this, if (nutrientPercentTotal < 100) R.color.feature_colorDefaultText else R.color.colorDA0))
        includedLayout.tvLabelName!!.typeface = Typeface.DEFAULT_BOLD
    }

    private fun setTextRestOrOver(tv: TextView?, percent: Float) {
        // At 100 percent or more the text is set to "over" but the view is hidden with GONE, so
        // only the "rest" text is ever visible.
        tv!!.text = getString(if (percent >= 100) R.string.tv_over else R.string.tv_rest)
        tv.setTextColor(ResourceUtils.getColor(this, R.color.feature_default_text))
        tv.visibility = if (percent >= 100) View.GONE else View.VISIBLE
    }

    /**
     * Wrapped in runOnUiThread so the network callbacks can call it. FLAG_NOT_TOUCHABLE blocks all
     * input on the window while the progress shows.
     */
    fun showProgress(show: Boolean) {
        runOnUiThread {
            if (show) {
                window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                showProgress()
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                dismissProgress()
            }
        }
    }

    companion object {
        /**
         * Serializes both lists and both bases to JSON with ApiClient.jsonConverter under the keys
         * onCreate reads. A serialization failure stores a null extra, which onCreate's !! on that
         * key does not accept.
         */
        @JvmStatic
        fun startFoodPaidRegisterActivity(
            activity: Activity,
            date: String,
            type: String,
            registeredList: MutableList<FoodSuggestionMenu>,
            allList: MutableList<FoodSuggestionMenu>,
            nutrientBasis: BaseNutrientResponse,
            nutrientBasis1Day: BaseNutrientResponse
        ) {
            val foodPaidIntent = Intent(activity, FoodPaidRegisterActivity::class.java)
            foodPaidIntent.putExtra("FOOD_TIME", date)
            foodPaidIntent.putExtra("FOOD_TYPE", type)
            val registeredListType = Types.newParameterizedType(List::class.java, FoodSuggestionMenu::class.java)
            val registeredListAdapter = ApiClient.jsonConverter.adapter<List<FoodSuggestionMenu>>(registeredListType)
            val registeredListString = try {
                registeredListAdapter.toJson(registeredList)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
            foodPaidIntent.putExtra("FOOD_PAID_REGISTER_ITEM", registeredListString)

            val allListType = Types.newParameterizedType(List::class.java, FoodSuggestionMenu::class.java)
            val allListAdapter = ApiClient.jsonConverter.adapter<List<FoodSuggestionMenu>>(allListType)
            val allListString = try {
                allListAdapter.toJson(allList)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
            foodPaidIntent.putExtra("FOOD_PAID_REGISTER_ALL_ITEM", allListString)

            val nutrientBasisAdapter = ApiClient.jsonConverter.adapter(BaseNutrientResponse::class.java)
            val nutrientBasisString = try {
                nutrientBasisAdapter.toJson(nutrientBasis)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
            foodPaidIntent.putExtra("FOOD_PAID_REGISTER_NUTRIENT_BASIS", nutrientBasisString)

            val nutrientBasis1DayAdapter = ApiClient.jsonConverter.adapter(BaseNutrientResponse::class.java)
            val nutrientBasis1DayString = try {
                nutrientBasis1DayAdapter.toJson(nutrientBasis1Day)
            } catch (e: Exception) {
                Timber.e("JsonParseError : ${e.message}")
                null
            }
            foodPaidIntent.putExtra("FOOD_PAID_REGISTER_NUTRIENT_BASIS_1DAY", nutrientBasis1DayString)

            activity.startActivity(foodPaidIntent)
            // Slide-in animation for opening, while finishActivity closes with none.
            activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left)
        }
    }
}
