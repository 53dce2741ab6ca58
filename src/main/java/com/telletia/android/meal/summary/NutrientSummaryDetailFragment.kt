/*
 * Shows a day's nutrient summary, filtered by meal timing, as a grouped list. onCreate sets up the
 * view model from either a JSON-encoded index response or a date string in the navigation args,
 * then picks the starting meal timing. onCreateView swaps the activity's toolbars, checks the
 * button for the current timing and registers observers. Whenever the index response or the timing
 * changes, the list is rebuilt: a chart group, an optional ad banner, one row per nutrient, then a
 * footer. Tapping a row routes to that nutrient's detail, and the menu routes to the weekly
 * balance screen.
 */
package com.telletia.android.meal.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.databinding.MealSummaryDetailFragmentBinding
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.NutrientSummary
import com.telletia.android.infra.api.response.BaseNutrientResponse
import com.telletia.android.infra.api.response.meal.MyPageIndexResponse
import com.telletia.android.meal.FooterItem
import com.telletia.android.meal.chart.NutritionChartItem
import com.telletia.android.presentation.feature.admanager.NutrientSummaryDetailGamAdaptiveBannerItem
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.router.MainRouter
import com.telletia.android.ui.HeaderItemWithIcon
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

class NutrientSummaryDetailFragment :
    DaggerFragment() {

    @Inject lateinit var router: MainRouter

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var billingRepository: TelletiaBillingRepository

    private var _binding: MealSummaryDetailFragmentBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView assigns it.
     */
    private val binding get() = _binding!!

    private val navArgs: NutrientSummaryDetailFragmentArgs by navArgs()
    /**
     * Built through the injected factory and scoped to this fragment.
     */
    private val viewModel: NutrientSummaryDetailViewModel by viewModels { viewModelFactory }

    private val nutrientListAdapter: GroupAdapter<GroupieViewHolder> = GroupAdapter()

    /**
     * One helper instance is shared by every NutrientSummaryItem built in generateListGroups.
     */
    private val _nutritionViewHelper = NutritionSummaryViewHelper()

    /** Banners */
    private var gamBannerItem: NutrientSummaryDetailGamAdaptiveBannerItem? = null
    /**
     * Null means "not yet decided". generateListGroups fills it from shouldShowAd on the first
     * build, onResume overwrites it, and onDestroyView clears it.
     */
    private var showAd: Boolean? = null

    /**
     * Decodes the JSON argument again on every read, with no caching, and yields null when the
     * argument is absent.
     */
    private val myPageIndexResponse: MyPageIndexResponse?
        get() {
            val myPageIndexResponseJsonStr = navArgs.myPageIndexResponseJsonStr
            return if (myPageIndexResponseJsonStr == null) {
                null
            } else {
                val moshi = ApiClient.jsonConverter
                val jsonAdapter = moshi.adapter(MyPageIndexResponse::class.java)
                jsonAdapter.fromJson(myPageIndexResponseJsonStr)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            SCREEN_NAME
        )

        // The full response is preferred; otherwise the date string argument must be present, or
        // the !! throws.
        viewModel.apply {
            myPageIndexResponse?.let {
                init(it)
            } ?: init(navArgs.dateStrYyyyMmDd!!)

            // Matches the argument against each timing's number; an unmatched number falls back to
            // All.
            val mealTiming = MealTiming.values().find {
                it.number == navArgs.mealTimingNumber
            } ?: MealTiming.All
            updateMealTiming(mealTiming)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.review_balance, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MealSummaryDetailFragmentBinding.inflate(inflater, container, false)

        binding.nutrientSummaryList.adapter = nutrientListAdapter

        /** Arrange bars */
        arrangeApplicationBars()

        /** View components */
        when (viewModel.mealTiming.value) {
            // The LiveData holds the timing's Int number; a value matching no branch leaves every
            // button unchecked.
            MealTiming.All.number -> {
                binding.mealTimingAll.isChecked = true
            }
            MealTiming.Morning.number -> {
                binding.mealTimingMorning.isChecked = true
            }
            MealTiming.Lunch.number -> {
                binding.mealTimingLunch.isChecked = true
            }
            MealTiming.Dinner.number -> {
                binding.mealTimingDinner.isChecked = true
            }
            MealTiming.Snack.number -> {
                binding.mealTimingSnack.isChecked = true
            }
        }

        // Clicks only update the view model; the mealTiming observer then rebuilds the list.
        binding.mealTimingAll.setOnClickListener {
            viewModel.updateMealTiming(MealTiming.All)
        }
        binding.mealTimingMorning.setOnClickListener {
            viewModel.updateMealTiming(MealTiming.Morning)
        }
        binding.mealTimingLunch.setOnClickListener {
            viewModel.updateMealTiming(MealTiming.Lunch)
        }
        binding.mealTimingDinner.setOnClickListener {
            viewModel.updateMealTiming(MealTiming.Dinner)
        }
        binding.mealTimingSnack.setOnClickListener {
            viewModel.updateMealTiming(MealTiming.Snack)
        }

        /** Setup observers */
        setupObservers()

        // Needed for onCreateOptionsMenu to be called and inflate the review menu.
        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so the next view re-reads shouldShowAd and creates a fresh banner item.
        showAd = null
        gamBannerItem = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_go_to_review_balance -> {
                lifecycleScope.launch {
                    // Requires the index response to be loaded already, or the !! throws inside
                    // the coroutine.
                    val myPageIndexResponse = viewModel.myPageIndex.value!!
                    router.routeToWeeklyBalance(
                        billingRepository,
                        this@NutrientSummaryDetailFragment,
                        myPageIndexResponse.dateYyyyMmDd,
                        "150"
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Hides the main toolbar and bottom navigation and makes the detail toolbar the action bar
     * with an up arrow. The title uses the response's date, or the date argument when there is no
     * response.
     */
    private fun arrangeApplicationBars() {
        val activity = requireActivity()

        activity.findViewById<Toolbar>(R.id.main_toolbar).apply {
            visibility = View.GONE
        }

        activity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar).apply {
            visibility = View.VISIBLE

            val appCompatActivity = activity as AppCompatActivity
            appCompatActivity.setSupportActionBar(this)
            appCompatActivity.supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                title = SimpleDateFormatUtils.getTitleDate(
                    myPageIndexResponse?.dateYyyyMmDd ?: navArgs.dateStrYyyyMmDd
                )
            }
        }

        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).apply {
            visibility = View.GONE
        }
    }

    /**
     * Builds the groups in a fixed order: the chart group, the banner when showAd is true, one row
     * per nutrient, and the footer last. For example, three nutrients with ads on give six groups
     * (chart, banner, three rows, footer); with ads off they give five.
     */
    private fun generateListGroups(
        summaryNutrientList: List<NutrientSummary>,
        baseNutrientResponse: BaseNutrientResponse,
        hasMeals: Boolean
    ): List<Group> {
        val result = mutableListOf<Group>()

        val chartHeader = HeaderItemWithIcon(R.string.txt_nutrition_chart, null, null)
        // The second argument starts the chart section expanded.
        val chartExpGroup = ExpandableGroup(chartHeader, true).also {
            it.add(
                NutritionChartItem(
                    baseNutrientResponse = baseNutrientResponse,
                    hasMeals = hasMeals
                )
            )
        }

        // Decided only once until onDestroyView or onResume changes it.
        if (showAd == null) {
            showAd = viewModel.shouldShowAd
        }
        // The banner item is created once and reused across rebuilds, so each adapter update
        // receives the same instance.
        if (showAd == true && gamBannerItem == null) {
            gamBannerItem = NutrientSummaryDetailGamAdaptiveBannerItem()
        }

        val subList: MutableList<Group> = mutableListOf()
        // Each row's tap is passed to the view model, and the summary observer handles navigation.
        summaryNutrientList.forEach { summaryNutrient ->
            NutrientSummaryItem(
                nutrientSummary = summaryNutrient,
                titleRes = summaryNutrient.nutrition.titleStringResWithHyphenIfNeed,
                helper = _nutritionViewHelper,
                isWithExtendTitle = true,
                goToDetail = {
                    viewModel.onTapNutritionItem(summaryNutrient)
                }
            ).also {
                subList.add(it)
            }
        }

        // The footer opens a web page in the in-app web view and reports the tap through
        // onClickInfo.
        FooterItem(
            label = getString(R.string.vitamins_caution),
            onTap = {
                TelletiaWebViewActivity.startTelletiaWebViewActivity(requireActivity(), "https://app-links.example/vitamins_and_minerals", "")
                viewModel.onClickInfo(getString(R.string.model_vitamin_mineral))
            }
        ).also { subList.add(it) }

        // Both branches put the chart first; only the banner's presence differs.
        if (showAd == true) {
            result.add(chartExpGroup)
            result.add(gamBannerItem!!)
            result.addAll(subList)
        } else {
            result.add(chartExpGroup)
            result.addAll(subList)
        }

        return result
    }

    private fun setupObservers() {
        /** Items click */
        viewModel.summary.observe(
            viewLifecycleOwner,
            {
                // Calls consumeTapNutritionItem before routing, then passes the current timing
                // number, or All's number when it is unset.
                it?.let { summary ->
                    viewModel.consumeTapNutritionItem()
                    router.routeToNutrientDetailFragment(
                        this,
                        myPageIndexResponse,
                        viewModel.mealTiming.value ?: MealTiming.All.number,
                        summary.nutrition.id
                    )
                }
            }
        )

        /** Fetch data response */
        viewModel.myPageIndex.observe(
            viewLifecycleOwner,
            {
                it?.let { response ->
                    val summaryNutrientList = response.toSummaryNutrientList(viewModel.mealTiming.value!!)
                    val baseNutrientResponse = response.graphChartList.getByType(viewModel.mealTiming.value!!)
                    val groups = generateListGroups(
                        summaryNutrientList,
                        baseNutrientResponse,
                        response.registeredMeals.isNotEmpty()
                    )
                    // Groupie diffs the new groups against the current ones, rather than clearing
                    // and refilling the list.
                    nutrientListAdapter.update(groups)
                }
            }
        )

        /** Filter */
        viewModel.mealTiming.observe(
            viewLifecycleOwner,
            {
                // Same rebuild as the response observer, but skipped while no response has loaded
                // yet.
                it?.let { mealTimingNumber ->
                    viewModel.myPageIndex.value?.let { myPageIndexResponse ->
                        val summaryNutrientList = myPageIndexResponse.toSummaryNutrientList(mealTimingNumber)
                        val baseNutrientResponse = myPageIndexResponse.graphChartList.getByType(mealTimingNumber)
                        val groups = generateListGroups(
                            summaryNutrientList,
                            baseNutrientResponse,
                            myPageIndexResponse.registeredMeals.isNotEmpty()
                        )
                        nutrientListAdapter.update(groups)
                    }
                }
            }
        )

        /** Is loading? */
        viewModel.isLoading.observe(
            viewLifecycleOwner,
            {
                // A null value leaves the progress indicator unchanged.
                it?.let { isLoading ->
                    if (isLoading) {
                        binding.progress.visibility = View.VISIBLE
                    } else {
                        binding.progress.visibility = View.GONE
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        viewModel.apply {
            myPageIndex.value?.let {
                // Reloads the index for the date already shown, so returning to this screen
                // refreshes the data.
                updateMyPageIndex(it.dateYyyyMmDd)
            }
            // Because showAd is non-null after this, generateListGroups keeps this value rather
            // than re-reading it.
            showAd = shouldShowAd
        }
    }

    companion object {
        /**
         * Screen name passed to sendFAScreenView in onCreate.
         */
        private const val SCREEN_NAME = "meal_nutrition_details"
    }
}
