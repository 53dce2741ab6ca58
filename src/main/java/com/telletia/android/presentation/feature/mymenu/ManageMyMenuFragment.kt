/*
 * Shows the user's saved menus grouped under collapsible day headers, and drives the add buttons,
 * pull-to-refresh, delete, navigation and premium prompts from one view-model state stream. Click
 * listeners only forward taps to the view model. The view model answers through uiState, which is
 * collected while the fragment is started and rendered on each emission. One-shot flags in that
 * state (FAB tap, manual or arrange navigation, premium suggestion, item tap, error) are acted on
 * and then cleared through the matching consume call, so the next emission does not repeat them.
 * The binding lives only between onCreateView and onDestroyView.
 */
package com.telletia.android.presentation.feature.mymenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.telletia.android.domain.model.Alert
import com.telletia.android.mapper.myMenuGroupingUtil
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ManageMyMenuFragmentBinding
import com.telletia.android.presentation.feature.ui.TelletiaMenuItem
import com.telletia.android.presentation.feature.ui.EmptyBoxItem
import com.telletia.android.presentation.feature.ui.ExpandableHeaderText
import com.telletia.android.presentation.feature.ui.MaxHeightTextItem
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.util.common.DialogUtils
import com.xwray.groupie.ExpandableGroup
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ManageMyMenuFragment : DaggerFragment() {

    private var _binding : ManageMyMenuFragmentBinding? = null
    /**
     * Throws IllegalStateException if used before onCreateView or after onDestroyView has nulled
     * _binding.
     */
    private val binding get() = checkNotNull(_binding)

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ManageMyMenuViewModel by viewModels { viewModelFactory }
    /**
     * The adapter belongs to the fragment, so it outlives each view; onDestroyView detaches it so
     * the old RecyclerView is not kept reachable.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    @Inject lateinit var errorHandler: ErrorHandler

    @Inject lateinit var router: ManageMyMenuRouter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ManageMyMenuFragmentBinding.inflate(inflater, container, false)
        // Runs on every onCreateView; LifecycleRegistry ignores an observer that is already
        // registered, so recreating the view does not register the view model twice.
        lifecycle.addObserver(viewModel)
        return binding.root
    }

    override fun onDestroyView() {
        // The adapter is detached before _binding is cleared, because this line still needs the
        // binding.
        binding.createdMyMenuList.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createdMyMenuList.adapter = adapter
        binding.swipeRefresher.setColorSchemeResources(R.color.feature_color29b183)

        binding.createMyMenu.setOnClickListener { viewModel.onTapAddFab() }

        // Both mini FABs start hidden; the onTapAddFab branch of the collector toggles them.
        binding.createMyMenuManual.hide()
        binding.createMyMenuArrange.hide()
        binding.createMyMenuManual.setOnClickListener {
            // The new menu's index is the current list size, or 0 when the list is null; with 3
            // saved menus the index is 3.
            val index = viewModel.uiState.value.myMenuList?.size ?: 0
            viewModel.onTapAddManual(index)
        }
        binding.descriptionManual.setOnClickListener {
            val index = viewModel.uiState.value.myMenuList?.size ?: 0
            viewModel.onTapAddManual(index)
        }
        binding.createMyMenuArrange.setOnClickListener {
            val index = viewModel.uiState.value.myMenuList?.size ?: 0
            viewModel.onTapAddArrange(index)
        }
        binding.descriptionArrange.setOnClickListener {
            val index = viewModel.uiState.value.myMenuList?.size ?: 0
            viewModel.onTapAddArrange(index)
        }
        // A tap on the smoke overlay is treated as a tap on the main FAB, which closes the open
        // FAB menu through onTapAddFab.
        binding.smoke.setOnClickListener { binding.createMyMenu.callOnClick() }

        binding.swipeRefresher.setOnRefreshListener { viewModel.onStartRefreshing() }

        // The coroutine lives in the view's lifecycle scope, so destroying the view cancels it.
        // repeatOnLifecycle restarts collection each time the fragment reaches STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            this@ManageMyMenuFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    if (!state.message.isNullOrEmpty()) {
                        UiHelper(requireActivity()).alert(
                            Alert(
                                type = Alert.Type.Toast,
                                messageStr = state.message
                            )
                        )
                    }

                    // A null or empty list shows only a single "no registers" text item, with no
                    // headers and no trailing spacer.
                    if (state.myMenuList.isNullOrEmpty()) {
                        adapter.update(listOf(MaxHeightTextItem(getString(R.string.feature_no_registers)) {}))
                    } else {
                        // myMenuGroupingUtil is expected to call the header callback before the
                        // item callback for each day. Each new header first pushes the previous
                        // group into groups, so the last group is only added after the util
                        // returns. A day missing from expandedState starts expanded.
                        var group : ExpandableGroup? = null
                        val groups : MutableList<ExpandableGroup> = mutableListOf()

                        myMenuGroupingUtil(state.myMenuList,
                            makeNewCategoryHeader = { day ->
                                group?.run { groups.add(this) }
                                val header = ExpandableHeaderText(day) { name, isExpanded ->
                                    viewModel.onChangeExpandState(name, isExpanded)
                                }
                                group = ExpandableGroup(header, state.expandedState[day] ?: true)
                            },
                            makeNewMyMenuItem = { myMenu ->
                                group!!.add(
                                    TelletiaMenuItem(true,
                                        TelletiaMenuItem.ValueState.Calorie,
                                        myMenu.menuId,
                                        myMenu.storeName,
                                        myMenu.name,
                                        myMenu.nutrition.calorie,
                                        myMenu.imageUrl,
                                        false,
                                        {
                                            // Deletion runs only if the user confirms the dialog.
                                            // The callback returns true either way.
                                            DialogUtils.showDialogWithCancel(activity, getString(R.string.feature_dialog_delete)) {
                                                viewModel.deleteMyMenu(myMenu.menuId)
                                            }
                                            true
                                        },
                                        { viewModel.onTapMyMenu(myMenu) }
                                    )
                                )
                            }
                        )
                        // This adds the final day's group, which no later header pushed in.
                        groups.add(group!!)
                        // An expanded group with an empty box is always placed after the last day.
                        groups.add(ExpandableGroup(EmptyBoxItem(), true))
                        adapter.update(groups, false)
                    }

                    binding.progressbar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

                    // The current visibility of the manual mini FAB decides the direction. If it
                    // is hidden, the menu opens: close icon, both mini FABs, their descriptions
                    // and the smoke overlay appear. Otherwise everything is hidden again and the
                    // add icon returns.
                    if (state.onTapAddFab) {
                        if (binding.createMyMenuManual.visibility != View.VISIBLE) {
                            binding.createMyMenu.setImageDrawable(
                                resources.getDrawable(R.drawable.ic_baseline_close_white_24)
                            )
                            binding.createMyMenuManual.show()
                            binding.createMyMenuArrange.show()
                            binding.descriptionManual.visibility = View.VISIBLE
                            binding.descriptionArrange.visibility = View.VISIBLE
                            binding.smoke.visibility = View.VISIBLE
                        } else {
                            binding.createMyMenu.setImageDrawable(
                                resources.getDrawable(R.drawable.ic_baseline_add_white_24)
                            )
                            binding.createMyMenuManual.hide()
                            binding.createMyMenuArrange.hide()
                            binding.descriptionManual.visibility = View.GONE
                            binding.descriptionArrange.visibility = View.GONE
                            // The smoke overlay becomes INVISIBLE, not GONE, when the menu closes.
                            binding.smoke.visibility = View.INVISIBLE
                        }
                        // The flag is cleared right away, so a later emission does not toggle the
                        // menu back.
                        viewModel.consumeTabAddFab()
                    }

                    if (state.onTapAddManual) {
                        router.goToManualCreateMyMenu(this@ManageMyMenuFragment)
                        viewModel.consumeTapAddManual()
                    }

                    if (state.goToArrangeMyMenu) {
                        router.goToArrangeCreateMyMenu(this@ManageMyMenuFragment)
                        viewModel.consumeGoToArrange()
                    }

                    // first is the show flag and second the cause. An Over300Menus cause passes
                    // its free and premium menu limits to the dialog; any other cause opens the
                    // arrange-create premium category.
                    if (state.suggestGoToPremiumPage.first) {

                        val premiumCategory = when (val cause = state.suggestGoToPremiumPage.second) {
                            is ManageMyMenuViewModel.GoToPremiumPageCause.Over300Menus -> {
                                PremiumPlanCategory.MyMenuLimitUp(
                                    notPremiumMyMenuMax = cause.notPremiumMyMenuMaxNum,
                                    premiumMyMenuMaxNum = cause.premiumMyMenuMaxNum
                                )
                            }

                            else -> {
                                PremiumPlanCategory.ArrangeCreateMyMenu
                            }
                        }
                        with(PremiumHelper()) {
                            showDialogPremium(requireActivity(), false, premiumCategory, PremiumPlanCallFrom.Default, "1000", null)
                        }

                        viewModel.consumeGoToPremium()
                    }

                    // The tapped menu's isManual flag tells the router which kind of detail screen
                    // to open.
                    if (state.onTapItem != null) {
                        router.goToMyMenuDetail(this@ManageMyMenuFragment,
                            myMenuTypeIsManual = state.onTapItem.isManual,
                            myMenu = state.onTapItem
                        )
                        viewModel.consumeTapMyMenu()
                    }

                    // The spinner follows isnRefreshing on every emission, so it stops only when
                    // the view model clears that flag.
                    binding.swipeRefresher.isRefreshing = state.isnRefreshing

                    if (state.error != null) {
                        errorHandler.handle(
                            context = requireContext(),
                            view = binding.root,
                            throwable = state.error.first,
                            errorCode = state.error.second,
                            null
                        )
                        // If the FAB menu is open when an error arrives, clicking the smoke
                        // overlay routes through the main FAB to close it.
                        if (binding.smoke.visibility == View.VISIBLE) { binding.smoke.callOnClick()}
                        viewModel.consumeError()
                    }
                }
            }
        }
    }
}
