/*
 * Shows one day's morning and night weight and body-fat readings with goal and previous-day
 * comparisons, and charts a period of both series on a two-axis line chart. Data arrives through
 * the activity-scoped MainViewModel: each myPageIndex value fills the readings, writes them to the
 * local database, resets the chart setup and requests graph JSON for that date. The reply then
 * flows through setJsonData, changeRange, setGraphData and generateLineData. The last JSON string,
 * the period index and the four axis extremes are fields shared by these steps, so the period
 * button can redraw from the cached JSON without a new request. An RxBus subscription forwards
 * swipe and date events back to the view model, and each resume-state change shows or hides a
 * rectangle ad and the button below it.
 */
package com.telletia.android.ui.fragment.vital

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.anymind.anysdk.AnyManagerAPSUtil
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.billing.ui.PremiumWebViewActivity
import com.telletia.android.const_.BillingConst
import com.telletia.android.databinding.FragmentVitalWeightBfpBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Fat
import com.telletia.android.domain.model.GraphWeight
import com.telletia.android.domain.model.GraphWeightResult
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.domain.model.Weight
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.network.Networks
import com.telletia.android.presentation.feature.admanager.decideShowWeightRectangleAd
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadSwipeViewEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.util.GraphUtil
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.graph.CustomXAxisValueFormatterForAWeek
import com.telletia.android.util.vital.VitalUtils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject
import timber.log.Timber

/**
 * Holds its binding only between onCreateView and onDestroyView, and its bus subscription between
 * onCreate and onDestroy. Callbacks that can run outside the first window reach views through
 * binding?., so they do nothing once the view is gone.
 */
class VitalWeightBfpFragment : BaseDaggerFragment() {

    /**
     * Nullable view of _binding; the !! uses in this class rely on being called while the view
     * exists.
     */
    private val binding get() = _binding
    private var _binding: FragmentVitalWeightBfpBinding? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }

    private var compositeDisposable: CompositeDisposable? = null
    private var db: DatabaseHelper? = null
    /**
     * Last graph response body passed to setJsonData; the period button parses it again, so
     * changing the period needs no network call.
     */
    private var weightJsonStr: String? = null

    /**
     * Axis extremes collected by generateLineData. Weight extremes set the right axis and fat
     * extremes set the left axis.
     */
    private var graphWMaxVal: Float = 0.0f
    private var graphWMinVal: Float = 0.0f
    private var graphFatMaxVal: Float = 0.0f
    private var graphFatMinVal: Float = 0.0f
    /**
     * Period index, kept between 1 and 4 once initGraphView has run. It selects the point count
     * from GraphUtil, the marker circles, the x-axis interval and the label at graphPosition - 1
     * in ary_period_name. Before initGraphView it is 0.
     */
    private var graphPosition: Int = 0

    @Inject
    lateinit var firebaseEvent: FirebaseEvent
    @Inject
    lateinit var initResumeRepository: InitResumeRepository
    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the bus subscription survives view
        // recreation and is cleared only in onDestroy.
        compositeDisposable = CompositeDisposable()
        // Events are observed on the main thread, so generateConsumer's activity check and its
        // view-model calls run on the UI thread.
        compositeDisposable!!.add(
            RxBus.instanceOf().observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer(), Consumer { e ->
                    Timber.e(e)
                })
        )
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            "vital_tab_bar_weight_bfp"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated before setupObservers and the ad observer because both of their callbacks write
        // to the binding's views.
        _binding = FragmentVitalWeightBfpBinding.inflate(inflater, container, false)
        setBackGroundDefault(binding!!.root)
        setupObservers()
        // setupObservers has already run, but LiveData does not dispatch to its observers until
        // the view lifecycle is started, so db is set before the first myPageIndex value reaches
        // setWeightData.
        db = DatabaseHelper(requireActivity())
        // Re-evaluated on every resume-state value; the ad is wanted only when both isShowAds and
        // decideShowWeightRectangleAd return true.
        initResumeRepository.initResumeAsLiveData.observe(viewLifecycleOwner) {
            val newShowWeightBannerAd = isShowAds(
                it,
                remoteConfigRepository,
                debugMenuValuesRepository
            ) && decideShowWeightRectangleAd(
                remoteConfigRepository, debugMenuValuesRepository
            )
            // Current state is read from the ad view's visibility. The branch below runs only on a
            // change, so an ad that is already showing is not reloaded on each emission.
            val nowShowWeightBannerAd = binding?.adView?.isVisible == true
            if (newShowWeightBannerAd != nowShowWeightBannerAd) {
                if (newShowWeightBannerAd) {
                    binding?.adContainer?.visibility = View.VISIBLE
                    binding?.adView?.visibility = View.VISIBLE
                    binding?.goToSupportPlanLp?.visibility = View.VISIBLE
                    // Debug-menu users can get an override title; when that override is null the
                    // remote-config title is used.
                    binding?.goToSupportPlanLp?.text =
                        if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                            debugMenuValuesRepository
                                .getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository)
                                ?: remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                        } else {
                            remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                        }
                    // Set each time the ad switches on and removed when it switches off, so the
                    // button is only clickable while visible.
                    binding!!.goToSupportPlanLp.setOnClickListener {
                        firebaseEvent.sendCustomEvent("c_button_placed_below_rectangle", Bundle())
                        firebaseEvent.sendEventButtonTap("weight_support_plan")
                        // Opens the premium web view for the support plan item, passing two fixed
                        // string arguments.
                        PremiumWebViewActivity.startPremiumWebViewActivity(
                            requireActivity(),
                            BillingConst.KnownBillingItem.SupportPlan,
                            "300",
                            "under_rectangle_adnw"
                        )
                    }
                    // Builds APS extras for a 320 by 250 slot using the weight ad ID and attaches
                    // them to the AdMob request under the APS custom-event class.
                    val extras = AnyManagerAPSUtil.createAdMobBannerRequestBundle(
                        getString(R.string.amazon_ad_weight_top_id),
                        320, 250
                    )
                    val adRequest = AdRequest.Builder().addNetworkExtrasBundle(
                        AnyManagerAPSUtil.getAPSAdMobCustomEventClass(),
                        extras
                    ).build()
                    // Load failures are only logged; the container and button stay visible.
                    binding?.adView?.adListener = object : AdListener() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            super.onAdFailedToLoad(loadAdError)
                            Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
                        }
                    }
                    binding?.adView?.loadAd(adRequest)
                } else {
                    // INVISIBLE rather than GONE keeps the views' space reserved in the layout
                    // when the ad is switched off.
                    binding?.adContainer?.visibility = View.INVISIBLE
                    binding?.adView?.visibility = View.INVISIBLE
                    binding?.goToSupportPlanLp?.visibility = View.INVISIBLE
                    binding?.goToSupportPlanLp?.setOnClickListener(null)
                }
            }
        }
        binding?.fabRegister?.setOnClickListener {
            VitalUtils.showWeightBfpRecordView(activity)
        }
        binding!!.rvPeriod.setOnClickListener {
            // Cycles the period 1, 2, 3, 4, then back to 1. From 4 it wraps to 1, and from 0
            // (before initGraphView) it moves to 1.
            graphPosition = if (graphPosition >= 4) 1 else graphPosition + 1
            // Redraws from the cached JSON. If no response has arrived yet, setJsonData stores
            // null again and draws nothing.
            setJsonData(weightJsonStr)
            // Index is graphPosition - 1 because the array is zero-based while positions start at
            // 1.
            binding?.rvPeriod?.text =
                resources.getStringArray(R.array.ary_period_name)[graphPosition - 1]
        }
        return binding!!.root
    }

    /**
     * Builds the bus consumer. It drops every event while the fragment has no activity, and reacts
     * only to events whose target or targetView is 1: a ThreadUpdateEvent with a non-null date
     * goes to postVisibleDate, and a ThreadSwipeViewEvent goes to clickRight or clickLeft by swipe
     * direction. Other event types are ignored.
     */
    private fun generateConsumer(): Consumer<Any> {
        return Consumer { o: Any ->
            if (activity == null) {
                return@Consumer
            } else if (o is ThreadUpdateEvent) {
                val date = o.date
                if (o.target == 1 && date != null) {
                    parentViewModel.postVisibleDate(date)
                }
            } else if (o is ThreadSwipeViewEvent) {
                val selectedView = o.targetView
                if (selectedView == 1) {
                    val swipeRightToLeft = o.swipeRightToLeft
                    if (swipeRightToLeft) {
                        parentViewModel.clickRight()
                    } else {
                        parentViewModel.clickLeft()
                    }
                }
            }
        }
    }

    /**
     * Caches the body and, when it is non-null, parses it as GraphWeightResult and redraws the
     * chart through changeRange. Returns early without caching when the activity is gone or
     * finishing.
     */
    private fun setJsonData(bodyString: String?) {
        val context = activity ?: return
        if (context.isFinishing) {
            return
        }

        // Stored before the null check, so a null body also replaces the cache, and a later period
        // click then draws nothing.
        weightJsonStr = bodyString

        if (bodyString != null) {
            // runOnUiThread runs the block at once when already on the main thread, as for period
            // clicks, and posts it otherwise.
            context.runOnUiThread {
                var jsonData: GraphWeightResult? = null
                try {
                    // Parses the field rather than bodyString, so if a later call replaces the
                    // field before a posted block runs, the newer body is drawn.
                    jsonData = ApiClient.jsonConverter.adapter(GraphWeightResult::class.java)
                        .fromJson(weightJsonStr ?: "")
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val listWeight = jsonData!!.data
                changeRange(context, listWeight)
            }
        }
    }

    /**
     * Clears the chart before the next period is drawn, then hands the list on with the four
     * extremes zeroed.
     */
    private fun changeRange(context: Activity, list: List<GraphWeight>) {
        binding?.chartWeightBfp?.clear()
        graphWMinVal = 0.0f
        graphWMaxVal = 0.0f
        graphFatMinVal = 0.0f
        graphFatMaxVal = 0.0f
        setGraphData(context, list)
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again with a new view.
     */
    private fun setupObservers() {
        // Destructures the page value, taking its fourth, fifth and sixth components as date,
        // weight and fat.
        parentViewModel.myPageIndex.observe(viewLifecycleOwner) { (_, _, _, date, weight, fat) ->
            setWeightData(weight, fat, date)
            // Runs on every new page value, so each date starts again on period 1 with the axes
            // reconfigured.
            initGraphView()
        }
        parentViewModel.alert.observe(viewLifecycleOwner) { alert ->
            val uiHelper = UiHelper(requireActivity())
            uiHelper.alert(alert!!)
        }
    }

    /**
     * Formats the four readings, saves their display text into the local row for dateStr, colours
     * each tile by its distance to goal, toggles the goal-reached views and shows the previous-day
     * ratios. Any exception in these steps is logged and the remaining display steps are skipped.
     */
    private fun setWeightData(weightObj: Weight, fatObj: Fat, dateStr: String) {
        // Dismissed first, even when the context check below returns early.
        dismissProgressBarAnyway()
        val context = context ?: return
        try {
            val weightMorning = weightObj.morning
            val weightNight = weightObj.night
            val fatMorning = fatObj.morning
            val fatNight = fatObj.night
            val weightGoalDirection = weightObj.goalDirection
            val fatGoalDirection = fatObj.goalDirection
            val weightMorningSb = getWeightBfpSB(weightMorning, true)
            val weightNightSb = getWeightBfpSB(weightNight, true)
            // Fat readings may be null and are replaced before formatting, while weight readings
            // are passed as they are.
            val fatMorningSb = getWeightBfpSB(fatMorning ?: "", false)
            val fatNightSb = getWeightBfpSB(fatNight ?: "", false)
            binding?.weightFatContent?.tvMorningWeight?.text = weightMorningSb
            binding?.weightFatContent?.tvNightWeight?.text = weightNightSb
            binding?.weightFatContent?.tvMorningBfp?.text = fatMorningSb
            binding?.weightFatContent?.tvNightBfp?.text = fatNightSb

            //保存
            val weightBfp = db!!.selectWeightBfp(dateStr)!!
            // Stored values are the formatted display text including the unit, since toString
            // keeps the characters and drops only the spans.
            weightBfp.morningWeight = weightMorningSb.toString()
            weightBfp.morningBfp = fatMorningSb.toString()
            weightBfp.nightWeight = weightNightSb.toString()
            weightBfp.nightBfp = fatNightSb.toString()
            db!!.updateWeightBfp(weightBfp)

            //目標値との差
            val weightGoalMorning = VitalUtils.getGaolValue(context, weightMorning, weightObj.goal)
            val weightGoalNight = VitalUtils.getGaolValue(context, weightNight, weightObj.goal)
            val fatGoalMorning = VitalUtils.getGaolValue(context, fatMorning, fatObj.goal)
            val fatGoalNight = VitalUtils.getGaolValue(context, fatNight, fatObj.goal)
            binding?.weightFatContent?.rlAmWeight?.background =
                VitalUtils.getGradationIcon(context, weightGoalMorning, weightGoalDirection)
            binding?.weightFatContent?.rlPmWeight?.background =
                VitalUtils.getGradationIcon(context, weightGoalNight, weightGoalDirection)
            binding?.weightFatContent?.rlAmBfp?.background =
                VitalUtils.getGradationIcon(context, fatGoalMorning, fatGoalDirection)
            binding?.weightFatContent?.rlPmBfp?.background =
                VitalUtils.getGradationIcon(context, fatGoalNight, fatGoalDirection)

            val weightGaolValue =
                VitalUtils.getDecisionGaolValue(context, weightGoalMorning, weightGoalNight)
            val fatGaolValue =
                VitalUtils.getDecisionGaolValue(context, fatGoalMorning, fatGoalNight)
            // When isGoalDone holds for the combined value and direction, the remaining-to-goal
            // row is hidden and the done label shown; the goal text below is set in both cases.
            if (VitalUtils.isGoalDone(weightGaolValue, weightGoalDirection)) {
                binding?.weightFatContent?.llWeightTargetFor?.visibility = View.GONE
                binding?.weightFatContent?.tvWeightTargetDone?.visibility = View.VISIBLE
            } else {
                binding?.weightFatContent?.llWeightTargetFor?.visibility = View.VISIBLE
                binding?.weightFatContent?.tvWeightTargetDone?.visibility = View.GONE
            }
            if (VitalUtils.isGoalDone(fatGaolValue, fatGoalDirection)) {
                binding?.weightFatContent?.llBfpTargetFor?.visibility = View.GONE
                binding?.weightFatContent?.tvBfpTargetDone?.visibility = View.VISIBLE
            } else {
                binding?.weightFatContent?.llBfpTargetFor?.visibility = View.VISIBLE
                binding?.weightFatContent?.tvBfpTargetDone?.visibility = View.GONE
            }
            binding?.weightFatContent?.tvWeightGoal?.text = weightGaolValue
            binding?.weightFatContent?.tvBfpGoal?.text = fatGaolValue

            //前日との比較
            val weightCompareMorning =
                VitalUtils.getTheDayBeforeRatio(context, weightObj.theDayBeforeRatio)
            // One previous-day ratio per series is shown, taken from the Weight and Fat objects
            // rather than computed here.
            binding?.weightFatContent?.tvWeightCompare?.text = weightCompareMorning
            val fatCompareMorning =
                VitalUtils.getTheDayBeforeRatio(context, fatObj.theDayBeforeRatio)
            binding?.weightFatContent?.tvBfpCompare?.text = fatCompareMorning
        } catch (ex: Exception) {
            Timber.e(ex.message)
        }
        // Outside the try block, so the chart is still requested when filling the readings throws.
        getGraphData(dateStr)
    }

    /**
     * Formats a reading as integer part, delimiter, fraction and unit, with the integer part at
     * 1.5 times size and the unit at 0.75 times. For example "65" becomes "65", the dot string,
     * the zero string and the kg unit, with "65" enlarged and the unit reduced. Non-numeric input
     * yields the no-data text followed by a reduced unit.
     */
    private fun getWeightBfpSB(weightStr: String, isWeight: Boolean): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val unit: String = if (isWeight) {
            getString(R.string.kg)
        } else {
            getString(R.string.percent)
        }
        val delimiter = getString(R.string.dot)
        if (CaloUtils.isNumber(weightStr)) {
            // Kotlin split takes the delimiter as literal text. Only the first two pieces are
            // appended, so any piece after a second delimiter is dropped.
            val texts = weightStr.split(delimiter)
            val mainEnd: Int
            val subEnd: Int
            if (texts.size > 1) {
                spannableStringBuilder.append(texts[0])
                mainEnd = spannableStringBuilder.length
                spannableStringBuilder.append(delimiter).append(texts[1])
                // Fraction text lies between mainEnd and subEnd and keeps normal size; only the
                // text before mainEnd and after subEnd is resized.
                subEnd = spannableStringBuilder.length
            } else {
                // Whole numbers get the delimiter and the zero string appended, so numeric
                // readings always show a fraction part.
                spannableStringBuilder.append(texts[0])
                mainEnd = spannableStringBuilder.length
                spannableStringBuilder.append(delimiter)
                    .append(getString(R.string.zero))
                subEnd = spannableStringBuilder.length
            }
            spannableStringBuilder.append(unit)
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(1.5f), 0, mainEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(0.75f), subEnd, spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            spannableStringBuilder.append(getString(R.string.txt_not_weight_bfp_data))
            val end = spannableStringBuilder.length
            spannableStringBuilder.append(unit)
            spannableStringBuilder.setSpan(
                RelativeSizeSpan(0.75f), end, spannableStringBuilder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    /**
     * Configures both y axes and the x axis and resets graphPosition to 1 with its label. It sets
     * no data; setGraphData supplies that when the response arrives.
     */
    private fun initGraphView() {
        binding?.chartWeightBfp?.setDrawingCacheEnabled(false)
        binding?.chartWeightBfp?.description = null
        binding?.chartWeightBfp?.setPinchZoom(false)
        binding?.chartWeightBfp?.setDrawGridBackground(false)
        binding?.chartWeightBfp?.setNoDataText("")
        graphPosition = 1
        binding?.rvPeriod?.text =
            resources.getStringArray(R.array.ary_period_name)[graphPosition - 1]

        //左のメモリ
        binding?.chartWeightBfp?.axisLeft?.apply {
            setLabelCount(6, true)
            position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            spaceTop = 15f
            // Left axis carries body fat; generateLineData later overrides this minimum and sets a
            // maximum from the fat range.
            axisMinimum = 0.0f
        }

        //右のメモリ
        binding?.chartWeightBfp?.axisRight?.apply {
            setDrawGridLines(false)
            setLabelCount(6, true)
            // Right axis carries weight; its limits are also set in generateLineData.
            spaceTop = 15f
        }
        binding?.chartWeightBfp?.xAxis?.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // Granularity 1 matches the integer x positions given to the entries.
            granularity = 1f
        }
    }

    /**
     * Wraps the line data in CombinedData, turns off scaling and touch so the chart is static, and
     * invalidates it to redraw.
     */
    private fun setGraphData(context: Activity, list: List<GraphWeight>?) {
        val data = CombinedData()
        // generateLineData also sets the axis limits, the period label and the x-axis formatter as
        // side effects, all before invalidate.
        data.setData(generateLineData(context, list))
        binding?.chartWeightBfp?.setScaleEnabled(false)
        binding?.chartWeightBfp?.setTouchEnabled(false)
        binding?.chartWeightBfp?.axisLeft?.setDrawAxisLine(false)
        binding?.chartWeightBfp?.axisRight?.setDrawAxisLine(false)
        binding?.chartWeightBfp?.axisLeft?.setDrawGridLines(false)
        binding?.chartWeightBfp?.xAxis?.setDrawGridLines(false)
        binding?.chartWeightBfp?.data = data
        binding?.chartWeightBfp?.description = null
        binding?.chartWeightBfp?.legend?.isEnabled = false
        binding?.chartWeightBfp?.invalidate()
    }

    /**
     * Reads the first graphRange items from index graphRange - 1 down to 0, so x = 0 is
     * list[graphRange - 1] and the last x is list[0]. With graphRange 7, x runs 0 to 6 over
     * indices 6 to 0, firstDate is list[6].date and endDate is list[0].date. The list must hold at
     * least graphRange items.
     */
    private fun generateLineData(
        context: Activity,
        list: List<GraphWeight>?
    ): LineData {
        val weightEntries = ArrayList<Entry>()
        val fatEntries = ArrayList<Entry>()
        // Point count for the current period, looked up from graphPosition.
        val graphRange = GraphUtil().getGraphRange(graphPosition)
        var firstDate: String? = ""
        var endDate: String? = ""
        if (list != null && list.size > 0) {
            run {
                for (i in 0 until graphRange) {
                    if (i == 0) {
                        firstDate = list[graphRange - i - 1].date
                    } else {
                        endDate = list[graphRange - i - 1].date
                    }
                    val weightValue = list[graphRange - i - 1].weight
                    val fatValue = list[graphRange - i - 1].fat
                    // Missing values are plotted at 0.0f in both series.
                    val currentWeight = if (weightValue != null) weightValue.toFloat() else 0.0f
                    val currentFat = if (fatValue != null) fatValue.toFloat() else 0.0f
                    weightEntries.add(Entry(i.toFloat(), currentWeight))
                    fatEntries.add(Entry(i.toFloat(), currentFat))
                    // 0.0f means "not set yet", so a later non-zero value always replaces a zero
                    // extreme, and a zero value never becomes a minimum. This is why changeRange
                    // resets all four before each redraw;
                    // otherwise the previous period's range would carry over.
                    if (graphWMaxVal == 0.0f || graphWMaxVal < currentWeight) {
                        graphWMaxVal = currentWeight
                    }
                    if (currentWeight != 0.0f && (graphWMinVal == 0.0f || graphWMinVal > currentWeight)) {
                        graphWMinVal = currentWeight
                    }
                    if (graphFatMaxVal == 0.0f || graphFatMaxVal < currentFat) {
                        graphFatMaxVal = currentFat
                    }
                    if (currentFat != 0.0f && (graphFatMinVal == 0.0f ||  graphFatMinVal > currentFat)) {
                        graphFatMinVal = currentFat
                    }
                }
            }
            // Period label shows the first and last dates converted through stringToDate and
            // stringFromDateyyyyMMddSlush; it is only updated when the list has data.
            binding?.tvPeriod?.text = String.format(
                "%s 〜 %s",
                SimpleDateFormatUtils.stringFromDateyyyyMMddSlush(
                    SimpleDateFormatUtils.stringToDate(
                        firstDate
                    )
                ),
                SimpleDateFormatUtils.stringFromDateyyyyMMddSlush(
                    SimpleDateFormatUtils.stringToDate(
                        endDate
                    )
                )
            )
        }
        // Pads each axis by 0.2 beyond the observed range. For weights 64.8 to 66.0 the right axis
        // spans 64.6 to 66.2; with no data all four extremes stay 0, giving -0.2 to 0.2.
        binding?.chartWeightBfp?.axisRight?.axisMaximum = graphWMaxVal + 0.2f
        binding?.chartWeightBfp?.axisRight?.axisMinimum = graphWMinVal - 0.2f
        binding?.chartWeightBfp?.axisLeft?.axisMaximum = graphFatMaxVal + 0.2f
        binding?.chartWeightBfp?.axisLeft?.axisMinimum = graphFatMinVal - 0.2f

        val dataSetWeight = LineDataSet(weightEntries, "体重(kg)")
        // Weight plots against the right axis and fat against the left, matching the limits
        // assigned above.
        dataSetWeight.axisDependency = YAxis.AxisDependency.RIGHT
        dataSetWeight.color = ResourceUtils.getColor(context, R.color.colorFF9528)
        dataSetWeight.lineWidth = 2.0f
        // Only periods 1 and 2 draw point markers, in the same colour as the line.
        when (graphPosition) {
            1, 2 -> {
                dataSetWeight.setDrawCircles(true)
                dataSetWeight.circleRadius = 3.0f
                dataSetWeight.setCircleColor(ResourceUtils.getColor(context, R.color.colorFF9528))
            }

            else -> dataSetWeight.setDrawCircles(false)
        }
        dataSetWeight.setDrawCircleHole(false)
        dataSetWeight.setDrawValues(false)

        val dataSetFat = LineDataSet(fatEntries, "体脂肪率(%)")
        dataSetFat.axisDependency = YAxis.AxisDependency.LEFT
        dataSetFat.color = ResourceUtils.getColor(context, R.color.feature_color29b183)
        dataSetFat.lineWidth = 2.0f
        when (graphPosition) {
            1, 2 -> {
                dataSetFat.setDrawCircles(true)
                dataSetFat.circleRadius = 3.0f
                dataSetFat.setCircleColor(ResourceUtils.getColor(context, R.color.feature_color29b183))
            }

            else -> dataSetFat.setDrawCircles(false)
        }
        dataSetFat.setDrawCircleHole(false)
        dataSetFat.setDrawValues(false)

        //データのまとめ
        val data = LineData(dataSetFat, dataSetWeight)
        // Fat set is first in the LineData and weight second; value labels are turned off on both
        // sets.
        data.setValueTextColor(Color.WHITE)
        data.setValueTextSize(9.0f)

        //X軸の処理
        val graphAxisPosition: Int = when (graphPosition) {
            // Interval passed to getTypexIntervalAxis: 4 for periods 2 and 4, 12 for period 3, and
            // 0 for period 1 or any other value.
            2 -> 4
            3 -> 12
            4 -> 4
            else -> 0
        }

        // Labels are generated from endDate, which is the date of list[0] when the list has data.
        val xLingList = GraphUtil().getTypexIntervalAxis(
            graphPosition,
            graphAxisPosition,
            SimpleDateFormatUtils.stringToDate(endDate)
        )


        // labelCount follows the size of the label list, so the axis requests one label per
        // generated entry.
        binding?.chartWeightBfp?.xAxis?.valueFormatter =
            CustomXAxisValueFormatterForAWeek(xLingList!!.toTypedArray())
        binding?.chartWeightBfp?.xAxis?.labelCount = xLingList.size
        return data
    }

    /**
     * Requests graph data ending at date with a fixed span value and, on an ok result, hands the
     * whole body to setJsonData. onFailed does nothing and a non-ok result is only logged, so the
     * chart keeps whatever it last showed.
     */
    private fun getGraphData(date: String?) {
        val context = activity ?: return
        if (context.isFinishing) {
            return
        }
        val params = HashMap<String, String?>()
        params["span"] = "6M"
        params["end_date"] = date
        Networks.postGraphWeight(context, params, object : Networks.NetworksCallback {
            override fun onFailed() {}
            override fun onFinished(resultBody: String) {
                try {
                    // The body is parsed twice: here as Results to compare the result field with
                    // "ok" ignoring case, then again in setJsonData as GraphWeightResult.
                    val result = ApiClient.jsonConverter.adapter(Results::class.java)
                        .fromJson(resultBody)!!
                    if (result.result.equals("ok", ignoreCase = true)) {
                        setJsonData(resultBody)
                    } else {
                        // On a non-ok result the same body is parsed as ResultsError to log its
                        // message.
                        val errorObj = ApiClient.jsonConverter.adapter(
                            ResultsError::class.java
                        ).fromJson(resultBody)!!
                        Timber.d("error:" + errorObj.errorMessage)
                    }
                } catch (ex: Exception) {
                    Timber.e(ex.message)
                }
            }
        })
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks that arrive later and use binding?. find no views.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clearing disposes the bus subscription; it belongs to onDestroy because it was created
        // in onCreate, not with the view.
        compositeDisposable!!.clear()
        super.onDestroy()
    }
}
