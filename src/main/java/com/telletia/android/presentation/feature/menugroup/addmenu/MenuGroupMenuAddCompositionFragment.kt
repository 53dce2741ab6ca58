/*
 * Shows a Compose screen with three tabs of menus (own menus, history, search) for adding menus to
 * a menu group. Both view models are scoped to the activity, so their state is shared with other
 * screens in that activity. Tab, search and filter actions go to the add view model. Register and
 * delete actions change the menu group view model. Errors and toast messages come from state, are
 * shown once, and are then consumed so a later recomposition does not show them again.
 */
package com.telletia.android.presentation.feature.menugroup.addmenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.api.ApiClient
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MealDetail
import com.telletia.android.infra.db.DeviceInfoDao
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.menugroup.menugroupdetail.MenuGroupDetailViewModel
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.ui.theme.TelletiaTheme
import com.telletia.android.zendesk.MenuHelpRouter
import com.telletia.android.zendesk.ZendeskHelper
import javax.inject.Inject

class MenuGroupMenuAddCompositionFragment : BaseDaggerFragment() {

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var deviceInfoDao: DeviceInfoDao

    @Inject
    lateinit var menuHelpRouter: MenuHelpRouter

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    lateinit var viewModelFactory: ViewModelProvider.Factory
        @Inject set

    /**
     * The factory lambda is only read when the view model is first used, so viewModelFactory must
     * be set by then or the lateinit read throws.
     */
    private val viewModel: MenuGroupMenuAddViewModel by activityViewModels { viewModelFactory }
    private val menuGroupDetailViewModel: MenuGroupDetailViewModel by activityViewModels { viewModelFactory }

    /**
     * Set in onCreateView; error handling below is skipped while this is still null.
     */
    private var rootView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The saved tab position may be null when none was stored. Because the view model is
        // scoped to the activity, this init runs again on each creation of this fragment, on the
        // same instance.
        viewModel.init(
            context = requireContext(),
            intTabNum = PreferenceUtils.getIntOrNull(context, "MENU_GROUP_ADD_TAB_POSITION")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).also {
            // Ties disposal of the composition to the fragment's view lifecycle, not to window
            // detachment, so the UI is torn down when that view is destroyed.
            it.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            it.setContent {
                TelletiaTheme {
                    Surface {
                        ComposeContent()
                    }
                }
            }

            rootView = it
        }
    }

    @Composable
    fun ComposeContent() {
        // Both flows are collected as Compose state, so a change in either view model recomposes
        // this content.
        val uiState by viewModel.uiState.collectAsState()
        val menuGroupDetailUiState by menuGroupDetailViewModel.uiState.collectAsState()

        val context = LocalContext.current

        // The order here maps tab indexes to tabs: onChangeTabSelected gets an index, so index 1
        // selects HISTORY. Reordering the list changes both the labels and which tab each index
        // picks.
        val tabList = arrayListOf(SelectedTab.MY_MENU, SelectedTab.HISTORY, SelectedTab.SEARCH) // 表示するタブの一覧
        // Each list is null until its state exists. isMyMenuLoading falls back to false when the
        // own-menu state is null.
        MenuGroupMenuAddComponents(
            allTabsName = tabList.map { it.tabName },
            selectedTab = uiState.selectedTab,
            onChangeTabSelected = { viewModel.onTabChange(context, tabList[it]) },
            onSearch = { viewModel.fixQuery(context, it) },
            searchedList = uiState.searchList?.data,
            historyList = uiState.historyList?.data,
            myMenuList = uiState.myMenuList?.data,
            registeredMenuList = menuGroupDetailUiState.menuGroupDetails,
            isMyMenuLoading = uiState.myMenuList?.isLoading ?: false,
            nowFilterMealTypeForSearchTab = uiState.searchList?.filterMealType,
            onTapFilterOnSearchTab = { viewModel.fixFilterForSearch(it) },
            nowFilterMealTypeForHistoryTab = uiState.historyList?.filterMealType,
            onTapFilterOnHistoryTab = { viewModel.fixFilterForHistory(it) },
            onItemTap = { mealDetail ->
                val menuJson = ApiClient
                    .jsonConverter
                    .adapter(MealDetail::class.java)
                    .toJson(mealDetail)

                val mealMenuDetailFragmentType = when (addMenuToMenuGroupType) {
                    // The argument is read at tap time, and this when must cover every
                    // AddMenuToMenuGroupType value to pick the detail screen mode.
                    AddMenuToMenuGroupType.New -> MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithNewAdding
                    AddMenuToMenuGroupType.Edit -> MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithNewAdding
                }

                router.goToMealMenuDetailFragment(
                    fromFragment = this,
                    mealDetail = menuJson,
                    selectedDateYYYYMMDD = null,
                    selectedMealTimingNumber = null,
                    mealMenuDetailFragmentType = mealMenuDetailFragmentType,
                )
            },
            onRegister = { mealDetail ->
                menuGroupDetailViewModel.addOneMealMenu(mealDetail)
            },
            onDelete = { mealDetail ->
                menuGroupDetailViewModel.deleteOneMealMenu(mealDetail)
            },
            onError = {
                viewModel.onError(it)
            },
            openMenuRequest = {
                ZendeskHelper(deviceInfoDao, menuHelpRouter)
                    .let { it.startMenuRequest(requireActivity(), remoteConfigRepository.menuRequestUrl) }
            }
        )

        // Runs in the composition body, not in an effect. consumeError is what stops the same
        // error being handled on every recomposition. A null message is passed as an empty string.
        uiState.error?.let { (e, message) ->
            rootView?.let { rootView ->
                errorHandler.handle(
                    requireContext(),
                    rootView,
                    e,
                    message.orEmpty(),
                    null
                )
            }

            viewModel.consumeError()
        }

        // Keyed on the message, so the toast shows once per message. When the message is consumed
        // it becomes null and the effect leaves composition, so a later identical message shows
        // again.
        menuGroupDetailUiState.menuAddToastMessage?.let { message ->
            LaunchedEffect(key1 = message) {
                val uiHelper = UiHelper(requireActivity())
                uiHelper.alert(
                    Alert(
                        Alert.Type.Toast,
                        message = message
                    )
                )

                menuGroupDetailViewModel.consumeMenuAddToastMessage()
            }
        }
    }

    /**
     * Read from the arguments on each access. The cast throws if "addMenuType" is missing or is
     * not this type.
     */
    private val addMenuToMenuGroupType: AddMenuToMenuGroupType
        get() = arguments?.getSerializable("addMenuType") as AddMenuToMenuGroupType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws if the host activity is not an AppCompatActivity.
        val activity = requireActivity() as AppCompatActivity

        // The safe call leaves the title unchanged when the activity has no support action bar.
        activity.supportActionBar?.setTitle(R.string.feature_app_bar_menu_add)
    }
}
