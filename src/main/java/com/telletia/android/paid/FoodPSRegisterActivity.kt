/*
 * Shows suggested food menu items passed in as JSON through the intent, asks the server for a
 * nutrient summary of them, and draws that summary as a seven-axis radar chart plus seven text
 * values. onCreate parses the extra into the shared list `lists`, sets every item to 100 percent,
 * then calls getSummary(true). On an "ok" reply, setRecyclerView parses the same body as a
 * MealSummary, redraws the chart and, on the first load only, builds two adapters that share
 * `lists`. Deleting an item shrinks `lists` and both adapters, then asks for the summary again.
 * The register button posts every item and closes the screen on success.
 */
package com.telletia.android.paid

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.R
import com.telletia.android.adapter.util.DividerItemDecoration
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.telletia.android.network.Networks
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DateFormatUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.telletia.android.util.food.MealTimingEnum
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import timber.log.Timber
import java.io.IOException
import java.util.Calendar
import java.util.Locale

class FoodPSRegisterActivity: AppCompatActivity() {

    // chart
    private lateinit var chartView: RadarChart

    // data source
    private var lists: MutableList<FoodSuggestionMenu>? = null

    // views
    private lateinit var recyclerViewContext: RecyclerView
    private lateinit var recyclerViewImage: RecyclerView
    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var tv4: TextView
    private lateinit var tv5: TextView
    private lateinit var tv6: TextView
    private lateinit var tv7: TextView
    private lateinit var progressBar: ProgressBar

    /**
     * Points at the data set built by the latest setChart call; each redraw replaces it.
     */
    private lateinit var rds: RadarDataSet
    /**
     * A null value here also means the screen has not been set up yet: setChart styles the chart
     * only while it is null, and setDataToRecyclerView builds both lists only while it is null.
     */
    private var adapterContext: FoodPaidRegisterAdapter? = null
    private var adapterPhoto: FoodPaidRegisterImageAdapter? = null
    /**
     * Set in onCreate before the first request, because getSummary and registerAll both send it.
     */
    private lateinit var date: String
    /**
     * Read from the intent; it selects the meal name in the titles and the hour code in
     * registerAll.
     */
    private var mealType: String? = null
    
    /**
     * Appends one radar point. A null or zero value is plotted as 0.3 when graphV is true, or as 0
     * when it is false. For example, "0" becomes 0.3 and "2" becomes 2.0.
     */
    private fun addNBEntry(
        entries: ArrayList<RadarEntry>,
        nbValue: String?,
        graphV: Boolean
    ) {
        val hasGraphV = if (graphV) 0.3f else 0.0f
        val number: Float = when {
            nbValue == null -> hasGraphV
            nbValue.toInt() == 0 -> hasGraphV
            else -> nbValue.toFloat()
        }
        val entry = RadarEntry(number)
        entries.add(entry)
    }

    /**
     * setRecyclerView calls this before setDataToRecyclerView, so on the first response
     * adapterContext is still null and the chart gets its one-time styling. Later calls only clear
     * the old data before new points are added.
     */
    private fun setChart(mealSummary: MealSummary) {
        if (adapterContext == null) {
            if (null != chartView) {
                val description = chartView.description
                if (null != description) {
                    description.isEnabled = false
                }
            }
            chartView.legend.isEnabled = false
            chartView.webLineWidth = 0f
            chartView.webColor = Color.WHITE
            chartView.webColorInner = Color.LTGRAY
            chartView.webAlpha = 100
            chartView.setRotationEnabled(false)
        } else {
            chartView.clear()
        }
        val entries = ArrayList<RadarEntry>()
        val graph = mealSummary.graphChart
        if (graph != null) {
            // Adds the seven nutrients in a fixed order, and that order must match the label array
            // used by setLayoutNB. Index 0 is calorie, and index 6 is salt.
            for (i in 1 until 8) {
                when (i) {
                    1 -> addNBEntry(entries, graph.calorie, true)
                    2 -> addNBEntry(entries, graph.protein, true)
                    3 -> addNBEntry(entries, graph.lipid, true)
                    4 -> addNBEntry(entries, graph.carbohydrate, true)
                    5 -> addNBEntry(entries, graph.availableCarbohydrate, true)
                    6 -> addNBEntry(entries, graph.fiber, true)
                    7 -> addNBEntry(entries, graph.saltAmount, true)
                    else -> Timber.d("clicked button change timing")
                }
            }
        } else {
            // With no graph data, seven zero points still give the chart all seven axes.
            for (i in 1 until 8) entries.add(RadarEntry(0f))
        }

        // 0-GREEN
        val set = RadarDataSet(entries, "")
        rds = set
        // set and rds are the same object, so the styling below applies to the set that is drawn.
        set.color = Color.rgb(0, 168, 120)
        rds.fillColor = Color.rgb(0, 168, 120)
        rds.setDrawFilled(true)
        rds.fillAlpha = 180
        rds.lineWidth = 1f
        rds.isDrawHighlightCircleEnabled = false
        rds.setDrawHighlightIndicators(false)
        val sets = ArrayList<IRadarDataSet>()
        sets.add(rds)
        val data = RadarData(sets)
        data.setValueTextSize(8f)
        data.setDrawValues(false)
        // Assigning the data does not redraw the chart, so invalidate is needed to show the new
        // points.
        chartView.data = data
        chartView.invalidate()
    }

    /**
     * The first flag is passed through to setRecyclerView, where it decides whether the adapters
     * are created. Progress is shown here and hidden on failure or after the reply has been
     * handled.
     */
    private fun getSummary(first: Boolean) {
        showProgress(true)
        val mealSummary = FoodUtils.getMealSummaryJsonAry(lists!!)
        Networks.postMealSummary(
            this,
            date,
            mealType,
            mealSummary,
            object : Networks.NetworksCallback{
                override fun onFailed() {
                    showProgress(false)
                }

                override fun onFinished(resultBody: String) {
                    try {
                        val adapter = ApiClient.jsonConverter.adapter(Results::class.java)
                        val result = adapter.fromJson(resultBody)
                        when {
                            // The status is compared with "ok" ignoring case. The same body is
                            // then parsed again as a MealSummary on the UI thread.
                            result!!.result!!.lowercase(Locale.getDefault()) == "ok" ->
                                runOnUiThread { setRecyclerView(resultBody, first) }
                            else -> {
                                // For any other status, the body is read as an error object and
                                // only its message is logged. The chart and lists stay as they
                                // were.
                                val err = ApiClient.jsonConverter.adapter(ResultsError::class.java)
                                    .fromJson(resultBody)
                                Timber.d("error:" + err!!.errorMessage)
                            }
                        }

                    } catch (e: Exception) {
                        Timber.e(e.message)
                    }
                    showProgress(false)
                }
            }
        )
    }

    /**
     * Both adapters get the same `lists` reference, so removing an item from it affects both
     * views.
     */
    private fun setDataToRecyclerView() {
        if (adapterContext == null) {
            recyclerViewContext.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerViewContext.addItemDecoration(DividerItemDecoration(this, 1))
            recyclerViewContext.itemAnimator = DefaultItemAnimator()
            adapterContext = com.telletia.android.paid.FoodPaidRegisterAdapter(this, lists)
            recyclerViewContext.adapter = adapterContext
            recyclerViewImage.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            recyclerViewImage.addItemDecoration(DividerItemDecoration(this, 1))
            recyclerViewImage.itemAnimator = DefaultItemAnimator()
            adapterPhoto = com.telletia.android.paid.FoodPaidRegisterImageAdapter(this, lists, object : com.telletia.android.paid.FoodPaidRegisterImageAdapter.OnDeleteClickListener{
                override fun onItemDelete(position: Int, item: FoodSuggestionMenu) {
                    // Removing the last remaining item clears the list and closes the screen
                    // without sending a request.
                    if (lists!!.size == 1) {
                        lists = null
                        finish()
                        return
                    }
                    showProgress(true)
                    // After a 1500 ms delay, with input blocked by the progress overlay, the item
                    // is removed from the shared list and from both adapters. The summary is then
                    // requested again with false, so the adapters are kept and only the chart and
                    // totals update.
                    Handler().postDelayed({
                        lists!!.removeAt(position)
                        adapterPhoto!!.deleteItem(position, lists!!)
                        adapterContext!!.deleteItem(position, lists!!)
                        showProgress(false)
                        getSummary(false)
                    }, 1500)
                }

                // Opens the percent dialog and passes the item's current percent under
                // "VAL_FOOD_PERCENT".
                override fun onPercentItemSelect(position: Int, item: FoodSuggestionMenu) {
                    val foodPercentFragment = FoodPercentFragment()
                    val bundle = Bundle()
                    bundle.putInt("VAL_FOOD_PERCENT", item.percent)
                    foodPercentFragment.arguments = bundle
                    foodPercentFragment.show(supportFragmentManager, foodPercentFragment.tag)
                }
            })
            recyclerViewImage.adapter = adapterPhoto
        } else Timber.d("")
    }

    /**
     * Called before each redraw. X labels come from ary_nutrients by point index modulo the array
     * size, so with seven labels index 7 would show label 0.
     */
    private fun setLayoutNB() {
        val nbStrings = resources.getStringArray(R.array.ary_nutrients)
        val xAxis = chartView.xAxis
        xAxis.textSize = 9f
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        xAxis.setValueFormatter { value, _ ->
            nbStrings[value.toInt() % nbStrings.size]
        }
        val yAxis = chartView.yAxis
        // The second setLabelCount call replaces the first, so the y axis uses six forced labels.
        yAxis.setLabelCount(7, false)
        yAxis.setLabelCount(6, true)
        yAxis.textSize = 9f
        // The radial axis is fixed from 0 to 5 and its labels are hidden.
        yAxis.axisMinimum = 0f
        yAxis.setAxisMaxValue(5f)
        yAxis.setDrawLabels(false)
    }

    /**
     * Runs for every successful summary reply. firstLoad is true only for the request made from
     * onCreate.
     */
    private fun setRecyclerView(resultBody: String, firstLoad: Boolean) {
        setLayoutNB()
        var summary: MealSummary? = null
        try {
            val adapter = ApiClient.jsonConverter.adapter(MealSummary::class.java)
            summary = adapter.fromJson(resultBody)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        setChart(summary!!)
        if(firstLoad) setDataToRecyclerView()
        val sum = summary.graphSum!!
        // This already runs on the UI thread through getSummary, so the block runs right away.
        runOnUiThread {
            tv1.text = getString(R.string.unit_kcal_s, sum.calorie)
            tv2.text = getString(R.string.unit_g_s, sum.protein)
            tv3.text = getString(R.string.unit_g_s, sum.lipid)
            tv4.text = getString(R.string.unit_g_s, sum.carbohydrate)
            tv5.text = getString(R.string.unit_g_s, sum.availableCarbohydrate)
            tv6.text = getString(R.string.unit_g_s, sum.fiber)
            tv7.text = getString(R.string.unit_g_s, sum.saltAmount)
            // A calorie string longer than three characters uses the smaller size. For example,
            // "1250" gets the small size and "850" gets size 16.
            tv1.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                if(sum.calorie!!.length > 3 ) resources.getDimension(R.dimen.feature_text_size_small)
                else resources.getDimension(R.dimen.feature_text_size_16)
            )
        }
    }

    /**
     * Builds the title from the current date taken from DateFormatUtils.getDateT, the same source
     * that onCreate uses for `date`. It joins an optional year, a today or yesterday marker, the
     * MM/dd date with its weekday, and the meal name.
     */
    private fun getTopTitle(): String {
        val nowT = DateFormatUtils.getDateT()
        val calendarSelected = Calendar.getInstance()
        val dateSelected = DateFormatUtils.dateFromString(nowT)
        calendarSelected.time = dateSelected
        return String.format(
            "%s%s%s %s",
            SimpleDateFormatUtils.getYearIfNotThisYear(DateFormatUtils.dateFromString(nowT)),  // 年
            DateFormatUtils.stringAddStrTodayOrYesterDay(DateFormatUtils.dateFromString(nowT)),  // (今日) or (昨日)
            String.format(
                "%s %s",
                DateFormatUtils.stringFromDateMMddSlush(dateSelected),
                DateFormatUtils.getJpDayOfWeek(calendarSelected)
            ),  // xx/xx(YOUBI)
            FoodUtils.getFoodNameByThreeMealType(this, mealType!!)
        )
    }

    /**
     * Sends every listed item as one meal. The meal type is mapped to an hour code: breakfast
     * "07", lunch "12" and dinner "18". Any other type sends null.
     */
    private fun registerAll() {
        showProgress(true)
        val tm = when{
            mealType == MealTimingEnum.TYPE_BREAKFAST.getMealTiming() -> "07"
            mealType == MealTimingEnum.TYPE_LUNCH.getMealTiming() -> "12"
            mealType == MealTimingEnum.TYPE_DINNER.getMealTiming() -> "18"
            else -> null
        }

        // Built from the current `lists`, so items deleted earlier are not sent.
        val arrMealSummary = FoodUtils.getMealSummaryJsonAry(lists!!)

        Networks.postMealCreateCustom(this,
            date,
            tm,
            mealType,
            arrMealSummary,
            object : Networks.NetworksCallback{
                override fun onFailed() {
                    showProgress(false)
                }

                override fun onFinished(resultBody: String) {
                    try {
                        val adapter = ApiClient.jsonConverter.adapter(Results::class.java)
                        val result = adapter.fromJson(resultBody)
                        when {
                            // On success the list is cleared and the screen closes. Otherwise the
                            // error is logged and the user stays on the screen.
                            result!!.result!!.lowercase(Locale.getDefault()) == "ok" -> {
                                lists = null
                                finish()
                            }
                            else -> {
                                val err = ApiClient.jsonConverter.adapter(ResultsError::class.java).fromJson(resultBody)
                                Timber.d("error:" + err!!.errorMessage)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                    }
                    showProgress(false)
                }
            }
        )
    }

    /**
     * The order matters here. Views are bound before any request can touch them. mealType is read
     * before the titles are built. `date` is assigned before getSummary sends it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paid_fs_register)

        // ui view
        chartView = findViewById(R.id.radar_chart)
        recyclerViewContext = findViewById(R.id.recycler_view)
        recyclerViewImage = findViewById(R.id.recycler_view_image)
        val tvToolbarTitle = findViewById<TextView>(R.id.toolbar_title)
        tv1 = findViewById(R.id.tv_val1)
        tv2 = findViewById(R.id.tv_val2)
        tv3 = findViewById(R.id.tv_val3)
        tv4 = findViewById(R.id.tv_val4)
        tv5 = findViewById(R.id.tv_val5)
        tv6 = findViewById(R.id.tv_val6)
        tv7 = findViewById(R.id.tv_val7)
        val tvHeaderTitle = findViewById<TextView>(R.id.tv_header_title)
        val btnRegisterAllItem = findViewById<View>(R.id.btn_register_all_item)
        val btnBack = findViewById<View>(R.id.btn_back)
        progressBar = findViewById(R.id.progress_bar)
        mealType = intent.getStringExtra("FOOD_SUGGESTION_MEAL_TYPE")

        //get item food suggestion
        val foodSuggestionItem = intent.getStringExtra("FOOD_SUGGESTION_ITEM")
        // Moshi needs this parameterized type to read a JSON array into FoodSuggestionMenu
        // objects.
        val type = Types.newParameterizedType(MutableList::class.java, FoodSuggestionMenu::class.java)
        val adapterListFood: JsonAdapter<List<FoodSuggestionMenu>> = ApiClient.jsonConverter.adapter(type)
        var foodPhotoLists: List<FoodSuggestionMenu>? = null
        try {
            foodPhotoLists = adapterListFood.fromJson(foodSuggestionItem!!)
        } catch (e: java.lang.Exception) {
            Timber.e("JsonParseError : " + e.message)
        }

        // add food context
        lists = foodPhotoLists!!.toMutableList()
        if(lists?.size!! > 0)
            for(entry in lists!!) {
                var item = entry
                if(item!=null) {
                    Timber.d("")
                    // Every incoming item starts at 100 percent, whatever value the JSON carried.
                    item.percent = 100
                }
            }

        // get date
        date = DateFormatUtils.getDateT()
        getSummary(true)
        tvToolbarTitle.text = getTopTitle()
        // Uses the same meal name as the toolbar title, followed by a fixed suffix.
        tvHeaderTitle.text = String.format(
            "%s\u306e\u5408\u8a08",
            FoodUtils.getFoodNameByThreeMealType(this, mealType!!)
        )
        btnRegisterAllItem.setOnClickListener { registerAll() }
        btnBack.setOnClickListener { finish() }

    }

    /**
     * Clears the touch-blocking flag in case the screen is closed while a request is still showing
     * progress.
     */
    override fun onDestroy() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        super.onDestroy()
    }

    /**
     * Can be called from network callbacks because the work is posted with runOnUiThread. While
     * progress is shown, FLAG_NOT_TOUCHABLE blocks all input to the window, which stops repeated
     * taps from sending more requests.
     */
    fun showProgress(isShow: Boolean){
        runOnUiThread {
            if(isShow) {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                CaloUtils.showProgress(this, progressBar)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                CaloUtils.dismissProgress(this, progressBar)
            }
        }
    }

    companion object
}
