/*
 * Shows one week's nutrition balance review. The date from the navigation arguments seeds the view
 * model once, in onCreate; onCreateView then swaps the activity's toolbars, registers LiveData
 * observers, hosts a Compose dialog and attaches a Groupie list. The week buttons and the date
 * picker only ask the view model to move weeks. Each termReviewData emission rewrites the period
 * labels and rebuilds the list, but only while startDayOfWeek holds a value. Changing the start
 * day makes the view model fetch the week again, which feeds the same path.
 */
package com.telletia.android.term

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.telletia.android.R
import com.telletia.android.databinding.NutritionBalanceReviewFragmentBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.meal.summary.NutritionSummaryViewHelper
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.term.data.api.MyPageWeeklyResponse
import com.telletia.android.term.model.toMealRecordingStateOfTheDayList
import com.telletia.android.ui.HeaderItemWithIcon
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.toDate
import com.telletia.android.weeklybalance.ChangeStartDayOfWeekDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 栄養バランスを表示する画面
 */
class NutritionBalanceReviewFragment : BaseDaggerFragment() {

    /**
     * Both view model delegates resolve through this factory, so it must be injected before
     * viewModel is first read in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Receives the two values of each non-null error pair, together with the activity and the root
     * view.
     */
    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Navigation target for the header info icons and for taps on a day's meal-recording state;
     * every call passes the host activity.
     */
    @Inject
    lateinit var router: NutritionBalanceReviewRouter

    /**
     * Assigned in onCreateView; the binding getter below throws if it is read while this is null,
     * so only code running while the view exists may use it.
     */
    private var _binding: NutritionBalanceReviewFragmentBinding? = null
    private val binding: NutritionBalanceReviewFragmentBinding
        get() = _binding!!

    /**
     * 渡された日付が入っている週の栄養バランスレビューを出すために必要な日付を受け取る
     */
    private val navArgs: NutritionBalanceReviewFragmentArgs by navArgs()


    /**
     * Fragment-scoped state for the displayed week, whereas mainViewModel is shared with the
     * activity and only receives reload requests from here.
     */
    private val viewModel: NutritionBalanceReviewViewModel by viewModels { viewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }

    /**
     * 食事記録チェック結果セクションと栄養状態セクションの2つのセクション
     */
    private val weeklyReviewAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * One helper instance is handed to every WeeklyNutritionSummaryItem on every rebuild.
     */
    private val _nutritionViewHelper = NutritionSummaryViewHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate rather than onCreateView, so recreating only the view does not call
        // init again with the navigation date.
        viewModel.init(navArgs.dateStrYyyyMmDd)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        _binding = NutritionBalanceReviewFragmentBinding.inflate(inflater, container, false)

        // Lets the view model react to this fragment's lifecycle events, which belong to the
        // fragment rather than to its view.
        lifecycle.addObserver(viewModel)

        arrangeApplicationBars()

        setupObservers()
        setupComposeView()

        // The adapter starts empty; setOneWeekData fills it each time review data arrives.
        binding.weeklyReviewList.adapter = weeklyReviewAdapter

        binding.weeklyDateBack.setOnClickListener {
            viewModel.goToPreviousWeek()
        }

        binding.weeklyDateForward.setOnClickListener {
            viewModel.goToNextWeek()
        }

        binding.termDate.setOnClickListener {
            // The picker opens on the view model's current target date, converted to epoch
            // milliseconds.
            val datePicker = MaterialDatePicker.Builder.datePicker().setTitleText(R.string.weekly_balance_picker_title)
                .setSelection(viewModel.displayTargetDate.timeInMillis).build()

            // 選択された日付を含む週へ移動する
            datePicker.addOnPositiveButtonClickListener {
                // The selection arrives as milliseconds; it is converted to a date and the view
                // model moves to the week containing that day.
                viewModel.goToWeekOfPickingADay(it.toDate())
            }

            datePicker.show(requireActivity().supportFragmentManager, "go_to_week_of_picking_a_day")
        }

        return binding.root
    }

    /**
     * 一時的に当画面で使用するMaterial Toolbarを表示してタイトルを適用する
     */
    private fun arrangeApplicationBars() {
        val mainActivity = requireActivity()
        // Hides the shared main toolbar and shows the nutrient detail toolbar in its place.
        mainActivity.findViewById<Toolbar>(R.id.main_toolbar).visibility = View.GONE
        mainActivity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar).visibility = View.VISIBLE
        (mainActivity as AppCompatActivity).let {
            // The nutrient detail toolbar becomes the support action bar, so the up arrow and the
            // title below apply to it.
            it.setSupportActionBar(mainActivity.findViewById<Toolbar>(R.id.nutrient_detail_toolbar))
            it.supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                // The title is set only here, from the navigation date, so moving between weeks
                // leaves it unchanged.
                it.title = SimpleDateFormatUtils.getTitleDate(navArgs.dateStrYyyyMmDd)
            }
        }
        mainActivity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).visibility = View.GONE
    }

    private fun setOneWeekData(
        myPageWeeklyResponse: MyPageWeeklyResponse,
        balanceStartWeek: Int
    ) {
        // Clearing first makes each emission replace both groups rather than append to them.
        weeklyReviewAdapter.clear()

        // First group, created expanded: the info icon opens meal-recording help, and the subtitle
        // action only sets dialog state in the view model.
        weeklyReviewAdapter.add(
            ExpandableGroup(HeaderItemWithIcon(
                titleResourceId = R.string.meal_recording_check,
                headerActionViewBehavior = HeaderActionViewBehavior(
                    R.drawable.feature_ic_outline_info_24,
                    action = {
                        router.goToMealRecordingsInfo(requireActivity())
                    }
                ),
                subTitleActionViewBehavior = HeaderActionViewBehavior(
                    R.string.feature_change_balance_start_day_of_week,
                    action = {
                        viewModel.openChangeStartDayOfWeekDialog()
                    }
                )
            ), true).apply {

                // 食事記録チェックセクション
                add(
                    Section(
                        MealRecordingProgressItem(
                            mealRecordingStateOfTheDays = myPageWeeklyResponse.toMealRecordingStateOfTheDayList(
                                startDayOfWeek = balanceStartWeek
                            ),
                            onClick = { state ->
                                router.goToMealRecording(requireActivity(), state)
                            }
                        )
                    )
                )
            })

        // Second group, also created expanded, with no subtitle action; it adds one Section per
        // entry of toWeeklyNutrition, so an empty result leaves only the header.
        weeklyReviewAdapter.add(
            ExpandableGroup(HeaderItemWithIcon(
                titleResourceId = R.string.main_nutrition,
                headerActionViewBehavior = HeaderActionViewBehavior(
                    R.drawable.feature_ic_outline_info_24,
                    action = {
                        router.goToChojiriInfo(requireActivity())
                    }
                ),
                subTitleActionViewBehavior = null,
            ), true).apply {

                // 栄養ごとのセクション
                myPageWeeklyResponse.toWeeklyNutrition().forEach {
                    add(
                        Section(
                            WeeklyNutritionSummaryItem(
                                nutrientSummary = it,
                                helper = _nutritionViewHelper
                            )
                        )
                    )
                }
            })

    }

    /**
     * 開始曜日を選択するダイアログを表示するなどのUI
     */
    private fun setupComposeView() {
        lifecycleScope.launch {

        }
        // The composition is disposed of when the view tree's lifecycle is destroyed rather than
        // when the view detaches.
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // collectAsState recomposes this content whenever uiState changes, so the
                    // dialog appears and disappears with the flag.
                    val uiState = viewModel.uiState.collectAsState()

                    if (uiState.value.openChangeStartDayOfWeekDialog) {
                        // The dialog opens on the current start day, or 1 while none is known.
                        // Deciding a day saves it and then closes the dialog; dismissing only
                        // closes it.
                        ChangeStartDayOfWeekDialog(
                            nowStartDayOfWeek = viewModel.startDayOfWeek.value ?: 1,
                            onDecideStartDay = {
                                viewModel.changeStartDayOfWeek(it)
                                viewModel.closeChangeStartDayOfWeekDialog()
                            },
                            onDismissRequest = {
                                viewModel.closeChangeStartDayOfWeekDialog()
                            }
                        )
                    }

                }
            }
        }
    }

    private fun setupObservers() {
        // A null value means there is nothing to report; otherwise the first and second values of
        // the pair go straight to the handler.
        viewModel.error.observe(viewLifecycleOwner) {
            if (it != null) {
                errorHandler.handle(requireActivity(), binding.root, it.first, it.second)
            }
        }
        // Responses that arrive while startDayOfWeek is null are not drawn. When the start day
        // later becomes non-null, its observer below calls reacquisitionWeekly.
        viewModel.termReviewData.observe(viewLifecycleOwner) { myPageWeeklyResponse ->
            if (myPageWeeklyResponse != null) {
                viewModel.startDayOfWeek.value?.let { balanceStartWeek ->
                    // 期間をセット
                    binding.termFrom.text = SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(myPageWeeklyResponse.startDate)
                    binding.termTo.text = SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(myPageWeeklyResponse.endDate)
                    // セクションデータをセット
                    setOneWeekData(
                        myPageWeeklyResponse = myPageWeeklyResponse,
                        balanceStartWeek = balanceStartWeek
                    )
                }

            }
        }

        // 開始曜日が変更された時に再取得させる
        viewModel.startDayOfWeek.observe(viewLifecycleOwner) {
            // LiveData also delivers the current value when the view lifecycle becomes active, so
            // this refetch runs on each view creation as well as on every later change of the
            // start day.
            if (it != null) {
                viewModel.reacquisitionWeekly()
            }
        }

        // Any non-null emission is forwarded as a forced reload on the activity-scoped
        // MainViewModel.
        viewModel.forceReloadInitResume.observe(viewLifecycleOwner) {
            if (it != null) {
                // MainViewModel 側のデータを強制リロードさせる
                mainViewModel.forceReloadInitResume()
            }
        }

    }

    companion object

}
