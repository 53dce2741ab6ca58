/*
 * Shows the meal search list on the meal registration screen. It joins this fragment's own search
 * view model with a view model shared across the activity, which holds the query, selected date,
 * meal timing and registration history. Changes to the shared query and history start new
 * searches, and the view model's search and guess results become rows in one Groupie adapter.
 * Frequently used menus, read from a stored start-up response, are added as their own section.
 * With an empty query the list shows guessed meals followed by frequent meals; with a query it
 * shows paged search results, and an adapter observer switches the menu request button and empty
 * view.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.component.EndlessRecyclerViewScrollListener
import com.telletia.android.databinding.FragmentFoodSearchBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.getMealTimingBy
import com.telletia.android.infra.api.response.InitStartUpResponse
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.mapper.toMealDetail
import com.telletia.android.meal.ItemType
import com.telletia.android.meal.MealSearchedListViewModel
import com.telletia.android.meal.register.data.model.MealSearchTags
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.ignoreFirst
import com.telletia.android.zendesk.MenuHelpRouter
import com.telletia.android.zendesk.ZendeskHelper
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.io.IOException
import javax.inject.Inject

class MealSearchedListFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var menuHelpRouter: MenuHelpRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var deviceInfoDao: DeviceInfoDao

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    private var _binding: FragmentFoodSearchBinding? = null
    /**
     * Scoped to this fragment, so its search state outlives view recreation; parentViewModel is
     * scoped to the activity and shared with the other fragments of that activity.
     */
    internal val viewModel: MealSearchedListViewModel by viewModels { viewModelFactory }
    internal val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }
    /**
     * Throws if used before onCreateView assigns _binding or after onDestroyView clears it, so it
     * may only be touched while a view exists.
     */
    private val binding get() = _binding!!
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView for that reason.
     */
    private val mealItemAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Kept in a field so onDestroyView can unregister it, since it reads binding and would
     * otherwise run against a cleared view.
     */
    private var requestButtonsObserver: RecyclerView.AdapterDataObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelにFragmentのライフサイクルを監視させる
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentFoodSearchBinding.inflate(inflater, container, false)
        // init() must run before setupObservers(), so the adapter is attached and the empty-state
        // observer registered before any LiveData pushes rows into the list.
        init()
        setupObservers()
        return binding.root
    }

    override fun onDestroyView() {
        dismissProgressBar()
        // Unregistering happens before _binding is cleared, because a late adapter change would
        // call changeRequestButtonsVisibility, which dereferences binding.
        requestButtonsObserver?.let { mealItemAdapter.unregisterAdapterDataObserver(it) }
        requestButtonsObserver = null
        // Drops the RecyclerView's reference to the long-lived adapter so the old view hierarchy
        // is not held after the view is destroyed.
        binding.searchedMealResult.adapter = null
        _binding = null
        super.onDestroyView()
    }

    private fun init() {
        with(binding) {
            txtRequestMenuRegister.setOnClickListener {
                onClickFoodRequest()
            }
            mealCategory.setOnCheckedChangeListener { _, checkedId ->
                onTagClick(getMealSearchTag(checkedId))
            }
            searchedMealResult.apply {
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
                itemAnimator = DefaultItemAnimator()
                adapter = mealItemAdapter
                val endlessScrollListener =
                    object : EndlessRecyclerViewScrollListener(layoutManager as LinearLayoutManager) {
                        override fun onLoadMore(currentPage: Int, totalItemsCount: Int) {
                            // Skips the request while a page is still loading, so fast scrolling
                            // does not queue duplicate page loads.
                            if (viewModel.isLoading.value == true) return
                            // The requested page is one past currentPage once the list has items;
                            // for example currentPage 2 with 40 items requests page 3, while an
                            // empty list requests page 2. The meal timing and history values must
                            // be non-null here.
                            viewModel.updatePageNumber(
                                page = currentPage + (if (totalItemsCount > 0) 1 else 0),
                                currentMealTiming = parentViewModel.selectedMealTiming.value!!,
                                query = parentViewModel.query.value,
                                displayHistoryInfo = parentViewModel.historyInfo.value!!,
                            )
                        }
                    }
                addOnScrollListener(endlessScrollListener)
            }
            requestButtonsObserver = object : RecyclerView.AdapterDataObserver() {
                private fun changeRequestButtonsVisibility() {
                    // The request button and empty view appear only when the list has no rows and
                    // a query is typed: zero results for a non-empty query shows them, while an
                    // empty list with an empty query hides them.
                    if (mealItemAdapter.itemCount <= 0 && !(parentViewModel.query.value.isNullOrEmpty())
                    ) {
                        binding.txtRequestMenuRegister.visibility = View.VISIBLE
                        binding.emptyView.visibility = View.VISIBLE
                    } else {
                        binding.txtRequestMenuRegister.visibility = View.GONE
                        binding.emptyView.visibility = View.GONE
                    }
                }

                // Every notification kind re-checks visibility, because Groupie's update and clear
                // can report changes as inserts, removals, moves or full changes.
                override fun onChanged() {
                    super.onChanged()
                    changeRequestButtonsVisibility()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                    super.onItemRangeChanged(positionStart, itemCount)
                    changeRequestButtonsVisibility()
                }

                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                    super.onItemRangeChanged(positionStart, itemCount, payload)
                    changeRequestButtonsVisibility()
                }

                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    super.onItemRangeInserted(positionStart, itemCount)
                    changeRequestButtonsVisibility()
                }

                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                    super.onItemRangeMoved(fromPosition, toPosition, itemCount)
                    changeRequestButtonsVisibility()
                }

                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                    super.onItemRangeRemoved(positionStart, itemCount)
                    changeRequestButtonsVisibility()
                }
            }.also { mealItemAdapter.registerAdapterDataObserver(it) }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun makeFrequencyMealsList(): List<Group>? {
        val pref = PreferenceUtils.getString(
            requireActivity(),
            "PREF_INIT_START_UP_RESULT_V2"
        ) ?: return null
        val initStartUpResult = try {
            ApiClient.jsonConverter.adapter(InitStartUpResponse::class.java).fromJson(pref)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } ?: return null
        val frequentMealList = initStartUpResult.frequentlyUsedMenus?.data?.toMutableList() ?: mutableListOf()

        val frequentMealSection = mutableListOf<Group>()

        val filteredFrequencyList = frequentMealList.map {
            // True when a history entry for the selected meal timing has this menu's menuId, null
            // when there is no history.
            val wasFrequentMealRegistered =
                parentViewModel.historyInfo.value?.histories?.filter { history ->
                    history.mealTypeNumber == parentViewModel.selectedMealTiming.value
                }?.map { history ->
                    history.menuId
                }?.contains(it.menuId)
            val copy = it.copy()
            // Rows are built from copies, so the parsed start-up data itself keeps its original
            // flags and ids.
            copy.wasRegistered = wasFrequentMealRegistered == true
            if (wasFrequentMealRegistered == true) {
                // For a registered menu, the row's id becomes the matching history entry's id, so
                // an unregister from this row passes a history id rather than the menu's own id.
                // If that id is null or empty, the copy keeps its original id.
                val frequentMealId =
                    parentViewModel.historyInfo.value?.histories?.filter { history ->
                        history.mealTypeNumber == parentViewModel.selectedMealTiming.value &&
                            history.menuId == it.menuId
                    }?.firstOrNull()?.id

                if (!frequentMealId.isNullOrEmpty()) {
                    copy.apply { id = frequentMealId }
                } else {
                    copy
                }
            } else {
                copy
            }
        }
        // 頻繁登録メニューだけ別のセクションで扱う
        if (filteredFrequencyList.isNotEmpty()) {
            // The header is added only when there is at least one frequent menu, so an empty list
            // yields no orphan header.
            frequentMealSection += MealHeaderItem(R.string.frequently_used_meal)
            frequentMealSection += convertMealItems(filteredFrequencyList, ItemType.Frequently)
        }

        return frequentMealSection
    }

    private fun convertMealItems(
        searchedItems: List<RegisteredMealResponse>,
        itemType: ItemType,
    ): List<Group> {
        // Each row's callbacks capture its own response and the itemType, so register actions
        // report where the row came from: search, guess or frequent.
        return searchedItems.fold(mutableListOf<Group>()) { acc, cur ->
            acc.add(
                HistorySearchMealItem(
                    registeredMealResponse = cur,
                    showIntakePercentage = true,
                    onTapItem = { onTapItem(cur) },
                    onRegister = { onRegisterItem(cur, itemType) },
                    onUnregister = {
                        onUnregisterItem(cur.id!!)
                    },
                    onDelete = {},
                )
            )
            acc
        }.toList()
    }

    private fun onClickFoodRequest() {
        (requireActivity().application as MainApplication).sendFAClickEvent(
            "meal_record_menu_request",
            "tap",
            "search"
        )
        // Resets the stored food-request flag to 0 each time the request screen is opened.
        PreferenceUtils.setInt(requireActivity(), "PREF_FLAG_STATUS_FOOD_REQUEST", 0)
        ZendeskHelper(deviceInfoDao, menuHelpRouter).startMenuRequest(
            requireActivity(),
            remoteConfigRepository.menuRequestUrl,
        )
    }

    private fun onRegisterItem(
        historyItem: RegisteredMealResponse,
        itemType: ItemType,
    ) {
        viewModel.registerMeal(
            mealDate = parentViewModel.selectedDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD(),
            mealType = parentViewModel.selectedMealTiming.value!!,
            registeredMeal = historyItem,
            itemType = itemType,
        )
    }

    private fun onTagClick(tag: MealSearchTags) {
        // Ignores the tag until both meal timing and history are loaded, which keeps the non-null
        // assertions below from throwing and sends no analytics event in that case.
        if (parentViewModel.selectedMealTiming.value == null || parentViewModel.historyInfo.value == null) return
        firebaseEvent.sendEventButtonTap("meal_record_search_filter", tag.mealType)
        viewModel.reSearchByFilterTag(
            tag = tag,
            currentMealTiming = parentViewModel.selectedMealTiming.value!!,
            query = parentViewModel.query.value,
            displayHistoryInfo = parentViewModel.historyInfo.value!!,
        )
    }

    private fun onTapItem(historyItem: RegisteredMealResponse) {
        viewModel.onTapItem(historyItem)
    }

    private fun onUnregisterItem(historyId: String) {
        viewModel.unregisterMealHistory(historyId)
    }

    private fun setupObservers() {
        // True when this view model already searched for the query the parent currently holds. The
        // query, history, search and guess sources are then observed through ignoreFirst() instead
        // of directly.
        val isLoadedFromCache =
            !viewModel.nowQuery.isNullOrEmpty() && viewModel.nowQuery == parentViewModel.query.value
        (if (isLoadedFromCache) parentViewModel.query.ignoreFirst() else parentViewModel.query).observe(
            viewLifecycleOwner
        ) { query ->
            if (query == null //早期リターン
                || parentViewModel.historyInfo.value == null
            ) return@observe
            binding.run {
                // The guess label is hidden on every query change; showGuessed shows it again only
                // when guesses are displayed.
                txtFoodGuess.visibility = View.GONE
            }
            if (query.isEmpty()) {
                val guessedMeals = viewModel.guessedMeals.value.orEmpty()
                showGuessed(guessedMeals)
            } else {
                // Clears old rows before asking for page 1, so a new query never shows results
                // from the previous one.
                mealItemAdapter.clear()
                viewModel.updatePageNumber(
                    page = 1,
                    currentMealTiming = parentViewModel.selectedMealTiming.value!!,
                    query = query,
                    displayHistoryInfo = parentViewModel.historyInfo.value!!,
                )
            }
        }
        (if (isLoadedFromCache) parentViewModel.historyInfo.ignoreFirst() else parentViewModel.historyInfo).observe(
            viewLifecycleOwner
        ) { historyInfo ->
            if (historyInfo == null) return@observe
            // A history change re-runs the search, so each row's registered state follows the
            // latest history.
            viewModel.searchMeal(
                historyFilterMealTiming = parentViewModel.selectedMealTiming.value!!,
                query = parentViewModel.query.value,
                displayHistoryInfo = historyInfo,
            )
        }
        viewModel.onTapItem.observe(viewLifecycleOwner) { historyItem ->
            if (historyItem == null) return@observe
            // The detail screen gets the meal as JSON with wasRegistered forced to false, whatever
            // state the tapped row had.
            val mealMenuDetail: MealDetail = historyItem.toMealDetail(null).copy(
                wasRegistered = false
            )
            val json = ApiClient.jsonConverter.adapter(MealDetail::class.java).toJson(mealMenuDetail)
            router.goToMealMenuDetailFragment(
                this,
                json,
                parentViewModel.selectedDate.value,
                parentViewModel.selectedMealTiming.value,
                MealMenuDetailFragmentType.Other,
            )
            // Consuming the tap clears the event, so a new observer, which LiveData gives the
            // current value, does not open the detail screen again.
            viewModel.onCousumeTapItem()
        }
        viewModel.error.observe(viewLifecycleOwner) { pair ->
            if (pair == null) return@observe
            errorHandler.handle(
                requireActivity(),
                binding.root,
                pair.first,
                pair.second,
            )
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == null) return@observe
            if (isLoading) showProgress() else dismissProgress()
        }

        viewModel.onRegisteredStateUpdated.observe(viewLifecycleOwner) { event ->
            if (event == null) return@observe
            // Sets a stored flag noting that meal history changed, then lets the shared view model
            // refresh its registered state.
            PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealTop", true)
            parentViewModel.onUpdateRegisteredState()
        }
        (if (isLoadedFromCache) viewModel.searchedMeals.ignoreFirst() else viewModel.searchedMeals).observe(
            viewLifecycleOwner
        ) { searchedList ->
            if (searchedList == null) return@observe
            val query = parentViewModel.query.value
            // With an empty query the incoming search list is ignored and the frequent section is
            // shown instead; if that section is null, the current rows stay as they are.
            if (query.isNullOrEmpty()) {
                val frequentMeals = makeFrequencyMealsList()
                if (frequentMeals != null) {
                    mealItemAdapter.update(frequentMeals)
                }
            } else {
                // Groupie's update diffs the new groups against the current ones instead of
                // rebuilding the whole list.
                mealItemAdapter.update(convertMealItems(searchedList, ItemType.Search))
            }
        }
        (if (isLoadedFromCache) viewModel.guessedMeals.ignoreFirst() else viewModel.guessedMeals).observe(
            viewLifecycleOwner
        ) { result ->
            if (result == null) return@observe
            showGuessed(result)
        }

        viewModel.onRegisterDinner.observe(viewLifecycleOwner) {
            if (it == true) {
                // 親ViewModelに夕食が記録されたことを通知する
                parentViewModel.notifyDinnerRecorded()
                // Consumed after notifying the parent so the dinner notice fires once per
                // registration.
                viewModel.onConsumeRegisterDinner()
            }
        }
    }

    private fun showGuessed(guessedMealList: List<RegisteredMealResponse>) {
        // The list is cleared first, so any early return below leaves it empty rather than stale.
        mealItemAdapter.clear()
        // ユーザーが検索を開始したら予想した料理は消える
        if (!parentViewModel.query.value.isNullOrEmpty()) return
        if (guessedMealList.isEmpty()) {
            // 頻繁登録のみ表示できたらいい。
            binding.txtFoodGuess.visibility = View.GONE
            val frequentMeals = makeFrequencyMealsList()
            if (frequentMeals != null) {
                mealItemAdapter.update(frequentMeals)
            }
            return
        }

        // Sets the guess label from the selected timing's label resource. If the timing is unset
        // or getMealTimingBy gives null, the method returns with the list still empty.
        parentViewModel.selectedMealTiming.value?.let { it.getMealTimingBy() }?.let {
            binding.txtFoodGuess.run {
                text = getString(R.string.txt_food_guess, getString(it.labelStringRes))
                visibility = View.VISIBLE
            }
        } ?: return
        val guessedMeals =
            convertMealItems(guessedMealList, ItemType.Guess).toMutableList()
        // 推測メニューの後ろに頻繁記録メニューを続けて表示する
        val frequentMeals = makeFrequencyMealsList()
        if (frequentMeals != null) {
            guessedMeals.addAll(frequentMeals)
        }
        mealItemAdapter.update(guessedMeals)
    }

    companion object {

        fun newInstance(): MealSearchedListFragment {
            return MealSearchedListFragment()
        }

        /**
         * Maps the checked filter button to a search tag. Any other id, such as the no-selection
         * id, falls back to All.
         */
        fun getMealSearchTag(id: Int): MealSearchTags {
            return when (id) {
                R.id.btn_cuisine -> MealSearchTags.GeneralFood
                R.id.btn_ingredient -> MealSearchTags.Foodstuff
                R.id.btn_eating_out -> MealSearchTags.EatingOut
                else -> MealSearchTags.All
            }
        }
    }
}
