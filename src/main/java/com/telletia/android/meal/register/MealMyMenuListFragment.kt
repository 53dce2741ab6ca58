/*
 * Shows two sections for the selected date and meal timing: menu groups and "my menu" entries,
 * each of which can be registered or unregistered as a meal history. Changes in the parent view
 * model (history, timing, date, reload, query), a refresh event and every resume call
 * fetchMyMenuListWithRegistered, which hands the query, timing, section list and histories to the
 * list view model. Each myMenuDetailList emission is rebuilt into header and item groups and
 * passed to the Groupie adapter. Taps go through view model events that the fragment observes,
 * acts on through the router, then consumes; onCreateView must set _sectionList before any fetch
 * can run.
 */
package com.telletia.android.meal.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.billing.BillingViewModel
import com.telletia.android.databinding.FragmentMymenuBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.model.MyMenuDetailWithRegisteredAndMenuGroup
import com.telletia.android.domain.model.convertExistMyMenu
import com.telletia.android.domain.model.generateEmptyMyMenu
import com.telletia.android.domain.model.toMealTiming
import com.telletia.android.infra.api.response.MenuGroupResponse
import com.telletia.android.infra.api.response.meal.CreateMealHistoryWithMyMenuRequest
import com.telletia.android.mapper.myMenuGroupingUtil
import com.telletia.android.meal.MealConst
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.meal.MealMyMenuListViewModel
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.menugroup.MenuGroupEmptyItem
import com.telletia.android.presentation.feature.menugroup.MenuGroupItem
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.ui.HeaderItemWithIcon
import com.telletia.android.ui.TextSizeType
import com.telletia.android.util.common.DateFormatUtils
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

class MealMyMenuListFragment : BaseDaggerFragment() {

    private var _binding: FragmentMymenuBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The two activity-scoped view models are shared by every fragment of the same activity and
     * outlive this fragment's view, while billingViewModel belongs to this fragment alone.
     */
    internal val viewModel: MealMyMenuListViewModel by activityViewModels { viewModelFactory }
    private val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }
    private val billingViewModel: BillingViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onCreateView before setupObservers; a fetch before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var _sectionList: List<String>
    private val mealItemAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Groups come in a fixed order: the menu group header, its items, the my menu header, then its
     * items.
     */
    private fun convertMealItems(data: MyMenuDetailWithRegisteredAndMenuGroup): List<Group> =
        buildList {
            add(makeMenuGroupPartHeader())
            addAll(makeMenuGroupPartItem(data.menuGroupList))
            add(makeMyMenuPartHeader())
            addAll(makeMyMenuPartItems(data.myMenuDetailWithRegistered))
        }

    private fun dismissSwipeRefreshLayout() {
        // Only an active refresh indicator is reset, so a load that was not started by a swipe
        // leaves the layout untouched.
        if (binding.swipeLayout.isRefreshing) {
            requireActivity().runOnUiThread {
                binding.swipeLayout.isRefreshing = false
            }
        }
    }

    internal fun fetchMyMenuListWithRegistered() {
        // A null query becomes "" and null history info becomes an empty list, but the timing must
        // be set and must match some MealTiming.numberString, otherwise requireNotNull or first
        // throws.
        viewModel.fetchMyMenuListWithRegistered(
            parentViewModel.query.value ?: "",
            MealTiming.values().first { it.numberString == requireNotNull(parentViewModel.selectedMealTiming.value) },
            _sectionList,
            parentViewModel.historyInfo.value?.histories ?: emptyList()
        )
    }

    private fun init() {
        with(binding.recyclerview) {
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
            itemAnimator = DefaultItemAnimator()
            adapter = mealItemAdapter
        }
        binding.swipeLayout.run {
            setColorSchemeResources(R.color.feature_color29b183)
            // The swipe only signals the view model; the refetch itself comes from the onRefresh
            // observer in setupObservers.
            setOnRefreshListener {
                viewModel.onRefreshList(true)
            }
        }
    }

    private fun makeMenuGroupPartHeader() =
        HeaderItemWithIcon(
            titleResourceId = R.string.feature_menu_group,
            headerActionViewBehavior = null,
            textSizeType = TextSizeType.Big,
            subTitleActionViewBehavior = HeaderActionViewBehavior(
                R.string.feature_txt_manage_menu_group
            ) {
                router.goToMenuGroupList(this)
                firebaseEvent.sendEventButtonTap("meal_record_menugroup_management")
            }
        )

    /**
     * An empty list yields one placeholder that opens group creation; otherwise each group gets
     * one item.
     */
    private fun makeMenuGroupPartItem(menuGroups: List<MenuGroupResponse>): List<Group> =
        buildList {
            if (menuGroups.isEmpty()) {
                val item = MenuGroupEmptyItem {
                    router.goToMenuGroupDetailCreate(this@MealMyMenuListFragment)
                    firebaseEvent.sendEventButtonTap("meal_record_menugroup_create_first")
                }
                add(item)
            } else {
                menuGroups.forEach { menuGroup ->
                    add(MenuGroupItem(menuGroup, { id, name ->
                        val date = parentViewModel.selectedDate.value
                        val timingStr = parentViewModel.selectedMealTiming.value
                        // Unlike the fetch, a null or non-numeric timing string becomes a null
                        // timing here instead of throwing, for example "abc" gives null and "2"
                        // gives 2.toMealTiming().
                        val timing = timingStr?.toIntOrNull()?.toMealTiming()
                        router.goToMenuGroupDetailRecord(
                            this@MealMyMenuListFragment,
                            id,
                            date,
                            timing,
                            name
                        )
                        firebaseEvent.sendEventButtonTap("meal_record_menugroup_detail")
                    }, null))
                }
            }
        }

    private fun makeMyMenuPartHeader() =
        HeaderItemWithIcon(
            titleResourceId = R.string.feature_my_menu,
            headerActionViewBehavior = null,
            textSizeType = TextSizeType.Big,
            subTitleActionViewBehavior = HeaderActionViewBehavior(R.string.feature_txt_manage_my_menu) {
                // A null loading value counts as not loading, so taps are ignored only while
                // billing loading is exactly true.
                if (billingViewModel.isLoading.value != true) {
                    viewModel.onManageMyMenu()
                }
            }
        )

    private fun makeMyMenuPartItems(mealDetailList: List<MealDetail>): List<Group> =
        buildList {
            if (mealDetailList.isEmpty()) {
                add(MyMenuEmptyItem {
                    router.goToManageMyMenu(this@MealMyMenuListFragment)
                })
            } else {
                // Each detail that convertExistMyMenu cannot convert is replaced by an empty my
                // menu, and the grouping callbacks append headers and items straight into this
                // list in the order they are called.
                myMenuGroupingUtil(mealDetailList.map {
                    it.convertExistMyMenu() ?: generateEmptyMyMenu()
                }, { header -> add(MyMenuHeaderItem(header)) }, { myMenu ->
                    val detail = mealDetailList.find { it.myMenuId == myMenu.menuId }
                    if (detail != null) {
                        add(
                            MyMenuMealItem(
                                detail,
                                onTapItem = { viewModel.onTapItem(detail) },
                                onRegister = { onRegisterItem(detail) },
                                onUnregister = { viewModel.unregisterMealHistory(requireNotNull(detail.historyId)) }
                            )
                        )
                    }
                })
            }
        }

    internal fun onRegisterItem(response: MealDetail) {
        // The request carries the fixed "100" string and the current hour; myMenuId, selected date
        // and timing must all be non-null or requireNotNull throws.
        viewModel.registerMealWithMyMenuId(
            CreateMealHistoryWithMyMenuRequest(
                requireNotNull(response.myMenuId),
                requireNotNull(parentViewModel.selectedDate.value),
                requireNotNull(parentViewModel.selectedMealTiming.value),
                "100",
                DateFormatUtils.getCurrentHour()
            ),
            response.menuName
        )
    }

    private fun setupObservers() {
        viewModel.run {
            error.observe(viewLifecycleOwner) { pair ->
                pair?.let {
                    errorHandler.handle(requireActivity(), binding.root, it.first, it.second)
                }
            }
            alert.observe(viewLifecycleOwner) {
                it?.let { UiHelper(requireActivity()).alert(it) }
            }
            // A false value both hides the progress view and ends any swipe refresh; null is
            // ignored.
            isLoading.observe(viewLifecycleOwner) {
                it?.let {
                    if (it) {
                        showProgress()
                    } else {
                        dismissProgress()
                        dismissSwipeRefreshLayout()
                    }
                }
            }
            myMenuDetailList.observe(viewLifecycleOwner) { data ->
                data?.let {
                    mealItemAdapter.update(convertMealItems(it))

                    // The count is stored only for an unfiltered list, so a search result never
                    // overwrites the saved my menu size.
                    if (parentViewModel.query.value.isNullOrEmpty())
                        PreferenceUtils.setInt(requireContext(), "MyMenuSize", it.myMenuDetailWithRegistered.size)
                }
            }
            onManageMyMenu.observe(viewLifecycleOwner) {
                it?.let {
                    // Consumed after navigating because LiveData gives its last value to each new
                    // observer, so a recreated view would otherwise navigate again.
                    router.goToManageMyMenu(this@MealMyMenuListFragment)
                    viewModel.consumeManageMyMenu()
                }
            }
            onRegisteredStateUpdated.observe(viewLifecycleOwner) {
                it?.let {
                    // Sets the flag for the meal top screen and tells the parent view model, which
                    // can in turn emit new history info and refetch this list.
                    PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", true)
                    parentViewModel.onUpdateRegisteredState()
                }
            }
            onTapItem.observe(viewLifecycleOwner) {
                it?.let {
                    // Pass a copy with the selection flag cleared
                    val detail = ApiClient.jsonConverter.adapter(MealDetail::class.java).toJson(it.copy(wasRegistered = false))

                    router.goToMealMenuDetailFragment(
                        this@MealMyMenuListFragment,
                        detail,
                        parentViewModel.selectedDate.value,
                        parentViewModel.selectedMealTiming.value,
                        MealMenuDetailFragmentType.Other
                    )
                    // Consumed for the same reason as onManageMyMenu, so the detail screen is not
                    // reopened when the view is recreated.
                    viewModel.onConsumeTapItem()
                }
            }

            // Timing and date changes only refetch after the first history emission
            var isInitializeEmission = true

            parentViewModel.run {
                historyInfo.observe(viewLifecycleOwner) {
                    // The first non-null history both fetches and unlocks the timing and date
                    // observers below.
                    it?.let {
                        fetchMyMenuListWithRegistered()
                        isInitializeEmission = false
                    }
                }
                selectedMealTiming.observe(viewLifecycleOwner) {
                    it?.let {
                        if (!isInitializeEmission) {
                            fetchMyMenuListWithRegistered()
                        }
                    }
                }
                selectedDate.observe(viewLifecycleOwner) {
                    it?.let {
                        if (!isInitializeEmission) {
                            fetchMyMenuListWithRegistered()
                        }
                    }
                }
                reloadMyMenuList.observe(viewLifecycleOwner) {
                    it?.let {
                        fetchMyMenuListWithRegistered()
                    }
                }
                // Any non-null query, the empty string included, refetches, so clearing a search
                // reloads the full list.
                query.observe(viewLifecycleOwner) {
                    it?.let { fetchMyMenuListWithRegistered() }
                }
            }

            onRefresh.observe(viewLifecycleOwner) {
                it?.let { fetchMyMenuListWithRegistered() }
            }
            onRegisterDinner.observe(viewLifecycleOwner) {
                // Only a true value counts; the event is consumed after the parent is told so it
                // fires once.
                if (it == true) {
                    parentViewModel.notifyDinnerRecorded()
                    viewModel.onConsumeRegisterDinner()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMymenuBinding.inflate(inflater, container, false)
        // The view models are added as lifecycle observers of this fragment, not of its view.
        lifecycle.addObserver(viewModel)
        lifecycle.addObserver(billingViewModel)
        // Must come before setupObservers, since its observers can call
        // fetchMyMenuListWithRegistered at once with values already held.
        _sectionList = MealConst.mealTagListJp
        setupObservers()
        // init runs after setupObservers, so the adapter is attached to the RecyclerView after
        // observers may already have updated it.
        init()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches on each resume, so returning from screens opened through the router reloads the
        // list, even if an observer has just fetched.
        fetchMyMenuListWithRegistered()
    }
}
