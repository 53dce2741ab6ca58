/*
 * Shows the user's past meals, lets them search and filter that list, and lets them register a
 * past meal again. The list criteria come from the activity-scoped MealRegisterViewModel: history
 * info, search query, selected date and meal timing. The meal-timing chips add a filter of their
 * own on top of these. The fragment's own MealHistoryViewModel fetches, filters, registers and
 * deletes, and reports back through LiveData. Results are turned into groupie items whose
 * callbacks route back into that ViewModel, and one-shot events are consumed right after they are
 * handled.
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
import com.telletia.android.R
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.FragmentFoodHistoryBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.infra.api.response.MealHistoryList
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.mapper.toMealDetail
import com.telletia.android.meal.MealHistoryViewModel
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.component.EndlessRecyclerViewScrollListener
import com.google.android.material.chip.Chip
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject

/**
 * 過去の食事を検索し、登録するFragment.
 */
class MealHistoryListFragment : BaseDaggerFragment() {
  /* Binding */
  private var _binding: FragmentFoodHistoryBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
   * that window.
   */
  private val binding: FragmentFoodHistoryBinding get() = _binding!!

  /* ViewModel */
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  /**
   * Scoped to this fragment, while parentViewModel is shared with the host activity, so every
   * fragment there sees the same date, timing, query and history info.
   */
  private val viewModel: MealHistoryViewModel by viewModels { viewModelFactory }
  private val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }

  /* Component */
  private val mealItemAdapter = GroupAdapter<GroupieViewHolder>()
  @Inject
  lateinit var router: MealRegisterRouter
  @Inject
  lateinit var errorHandler: ErrorHandler

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Lets the ViewModel react to this fragment's lifecycle events.
    lifecycle.addObserver(viewModel)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Observers are tied to viewLifecycleOwner, so they are dropped with the view and registered
    // again when the view is recreated.
    _binding = FragmentFoodHistoryBinding.inflate(inflater, container, false)
    setupObservers()
    init()
    return binding.root
  }

  override fun onDestroyView() {
    // Clearing the reference first lets the destroyed view hierarchy be released.
    _binding = null
    super.onDestroyView()
  }

  /** 初期設定を行う. */
  private fun init() {
    // RecyclerViewの設定
    with(binding.historiesOrRecommends) {
      // Tells the RecyclerView that its own size does not depend on the adapter contents, so item
      // changes skip a relayout of the list itself.
      setHasFixedSize(true)
      addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
      itemAnimator = DefaultItemAnimator()
      adapter = mealItemAdapter
      // スクロールリスナーの設定(ページネーションのため)
      val layoutManager = this.layoutManager as LinearLayoutManager
      // Pagination: the page index from the listener is shifted by one before it is requested, and
      // page 1 is requested whenever the query changes.
      this.addOnScrollListener(object : EndlessRecyclerViewScrollListener(layoutManager) {
        override fun onLoadMore(page: Int, totalItemsCount: Int) {
          searchRegisteredMealHistory(page + 1)
        }
      })
    }

    // 食事時間のフィルタークリック
    binding.mealTimingHistory.setOnCheckedChangeListener { _, id ->
      val view = requireActivity().findViewById<Chip>(id)
      // With every chip cleared the group reports no id, findViewById returns null, and the list
      // falls back to all timings; a chip being unchecked is ignored by the next branch.
      if (view == null) {
        // 選択なし→全てを対象とする/All
        onTapMealTimingFilter(MealTiming.All)
      } else if (view.isChecked) {
        // 選択された場合のみ処理する。
        val selectedId = when (id) {
          R.id.mealTimingMorning -> {
            // 「朝食」を選択した場合。
            MealTiming.Morning
          }
          R.id.mealTimingLunch -> {
            // 「昼食」を選択した場合。
            MealTiming.Lunch
          }
          R.id.mealTimingDinner -> {
            // 「夕食」を選択した場合。
            MealTiming.Dinner
          }
          R.id.mealTimingSnack -> {
            // 「間食」を選択した場合。
            MealTiming.Snack
          }
          else -> MealTiming.All
        }
        onTapMealTimingFilter(selectedId)
      }
    }
  }

  /** 検索結果一覧をリストに変換する. */
  private fun convertMealItems(mealHistoryList: MealHistoryList): List<Group> {
    // Each merged history entry becomes an item whose callbacks open details, register it for the
    // parent's date and timing, unregister it by id, or ask before deleting it.
    val mealHistories = mealHistoryList.historyMergedByRecorded.map {
      HistorySearchMealItem(
        it,
        true,
        { viewModel.onTapItem(it) },
        { onRegisterItem(it) },
        { viewModel.unregisterMealHistory(it.id!!) },
        { onDeleteMenuHistory(it) }
      )
    }
    // Returns a read-only copy, which is handed to the adapter for diffing.
    return ArrayList(mealHistories).toList()
  }

  /**
   * 選択中の食事時間フィルタを取得する。
   * @return 抽出条件の食事時間
   */
  private fun getFilterMealTiming(): MealTiming {
    // Checks run in a fixed order, so if several chips were checked, Morning wins over Lunch and
    // so on; with none checked the result is All.
    return if(binding.mealTimingMorning.isChecked) {
      // 「朝食」を選択した場合。
      MealTiming.Morning
    }else if(binding.mealTimingLunch.isChecked) {
      // 「昼食」を選択した場合。
      MealTiming.Lunch
    }else if(binding.mealTimingDinner.isChecked) {
      // 「夕食」を選択した場合。
      MealTiming.Dinner
    }else if(binding.mealTimingSnack.isChecked) {
      // 「間食」を選択した場合。
      MealTiming.Snack
    }else {
      MealTiming.All
    }
  }

  /** 過去に登録した食事を検索する. */
  private fun searchRegisteredMealHistory(pageNum: Int) {
    // 親ViewModelから抽出条件を取得して検索
    val selectedMealTiming = parentViewModel.selectedMealTiming.value!!
    val filterMealTiming = getFilterMealTiming()
    // Histories default to an empty list while the parent has not loaded history info yet.
    val query = parentViewModel.query.value
    viewModel.fetchMealListWithRegistered(
      pageNum,
      selectedMealTiming,
      filterMealTiming,
      query,
      parentViewModel.historyInfo.value?.histories ?: emptyList()
    )
  }

  private fun onRegisterItem(response: RegisteredMealResponse) {
    // Without a selected date, the meal is registered for today's date string.
    val date = parentViewModel.selectedDate.value ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD()
    val mealTiming = parentViewModel.selectedMealTiming.value!!
    viewModel.registerMeal(date, mealTiming, response)
  }

  private fun onDeleteMenuHistory(response: RegisteredMealResponse) {
    // The confirmation text is the menu name followed by a localized suffix.
    val alert = Alert(
      Alert.Type.AlertDialog,
      null,
      "",
      "${response.menuName}${getString(R.string.confirm_remove_menu_history_suffix)}",
    )
    // Deletion only runs from the dialog's positive callback.
    UiHelper(requireContext()).alertYesNo(alert) { _, _ ->
      viewModel.deleteMenuHistory(response)
    }
  }


  private fun onTapMealTimingFilter(mealTiming: MealTiming) {
    viewModel.onTapMealTimingFilter(mealTiming)
  }

  /** LiveDataの購読を設定する. */
  private fun setupObservers() {
    if (viewModel.nowQuery.isNullOrEmpty() || viewModel.nowQuery == parentViewModel.query.value) {
    }

    // 履歴情報が更新されたら、選択中の食事時間と検索語で一覧を初期化する。
    parentViewModel.historyInfo.observe(viewLifecycleOwner) {
      if (it != null) {
        // 初期化
        viewModel.init(it.histories, parentViewModel.selectedMealTiming.value!!, parentViewModel.query.value)
      }
    }

    // 食事名の検索
    parentViewModel.query.observe(viewLifecycleOwner) {
      if (it != null) {
        // Any non-null query restarts the search from page 1.
        searchRegisteredMealHistory(1)
      }
    }

    // エラー時の処理
    viewModel.error.observe(viewLifecycleOwner) {
      if (it != null) {
        errorHandler.handle(requireActivity(), binding.root, it.first, it.second)
      }
    }

    // ローディングの購読
    viewModel.isLoading.observe(viewLifecycleOwner) {
      it?.let {
        if (it) showProgress()
        else dismissProgress()
      }
    }

    viewModel.mealHistories.observe(viewLifecycleOwner) {
      if (it != null) {
        // Diffs the new items against the shown ones without detecting moves.
        mealItemAdapter.update(convertMealItems(it), false)
      }
    }

    // 登録状態が変更された場合、食事トップの更新フラグを立てて親ViewModelへ通知する。
    viewModel.onRegisteredStateUpdated.observe(viewLifecycleOwner) {
      if (it != null) {
        // Persists a flag so the meal top screen knows it must refresh its data.
        PreferenceUtils.setBoolean(
          requireContext(),
          "MealHistoryUpdatedForMealTop",
          true
        )
        parentViewModel.onUpdateRegisteredState()
      }
    }

    // 夕食が登録された場合の処理
    viewModel.onRegisterDinner.observe(viewLifecycleOwner) {
      if (it == true) {
        parentViewModel.notifyDinnerRecorded()
        // Consuming the event stops LiveData from delivering it again to observers that
        // re-subscribe after view recreation.
        viewModel.onConsumeRegisterDinner()
      }
    }

    // メニューの詳細画面へ遷移する。
    viewModel.onTapItem.observe(viewLifecycleOwner) {
      if (it != null) {
        // The tapped entry goes to the detail screen as JSON with wasRegistered set to false,
        // along with the parent's date and timing.
        val json = ApiClient.jsonConverter
          .adapter(MealDetail::class.java)
          .toJson(it.toMealDetail(null).copy(wasRegistered = false))
        router.goToMealMenuDetailFragment(
          this, json, parentViewModel.selectedDate.value, parentViewModel.selectedMealTiming.value,
          MealMenuDetailFragmentType.Other
        )
        // Reset so returning from the detail screen does not navigate again.
        viewModel.onConsumeTapItem()
      }
    }

    // 食事フィルタリング
    viewModel.onTapMealTimingFilter.observe(viewLifecycleOwner) {
      if (it != null) {
        // 食事時間が選択された場合、食事フィルタリングを行う。
        if(parentViewModel.historyInfo.value != null) {
          viewModel.filter(
            parentViewModel.historyInfo.value!!.histories,
            parentViewModel.selectedMealTiming.value!!,
            it,
            parentViewModel.query.value
          )
        }
      }
    }
  }

  companion object {
    /**
     * Takes no arguments; all state comes from the shared ViewModels.
     */
    fun newInstance(): MealHistoryListFragment {
      return MealHistoryListFragment()
    }
  }
}
