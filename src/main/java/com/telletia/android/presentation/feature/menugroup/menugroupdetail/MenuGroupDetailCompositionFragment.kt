/*
 * Shows one menu group in Compose and sends the user's actions to a MenuGroupDetailViewModel
 * shared with the activity. The mode read from the arguments decides what is offered. Record turns
 * off name editing, long tap and the add button, and records every menu at the chosen date, timing
 * and hour. Edit adds deletion, and Create registers a new group. ComposeContent collects uiState,
 * shows the dialogs the state asks for, and hands errors and alerts back through consume calls.
 * When closeThisScreen becomes true, the observer set in onViewCreated shows any success toasts
 * and navigates up.
 */
package com.telletia.android.presentation.feature.menugroup.menugroupdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.meal.MealMenuDetailFragmentType
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.ui.theme.TelletiaTheme
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.MealDetail
import kotlinx.collections.immutable.toImmutableList
import javax.inject.Inject

/**
 * One menu group: create a new one, edit (rename, add, remove menus, delete) an existing one, or
 * record all its menus at a chosen date, timing and hour. The mode comes from the
 * "menuGroupDetailType" navigation argument.
 */
class MenuGroupDetailCompositionFragment : BaseDaggerFragment() {

    /**
     * Field-injected; the factory must be in place before viewModel is first read, since the lazy
     * delegate builds the view model with it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * Scoped to the activity, so the add-menu screen adds into the same group.
     */
    private val viewModel: MenuGroupDetailViewModel by activityViewModels { viewModelFactory }

    /**
     * Set in onCreateView so that the error effect inside the composition has a view to pass to
     * the error handler; it is null before the view exists.
     */
    private var rootView: View? = null

    /**
     * Read afresh on every access. If the argument is missing, the non-null cast throws, so every
     * navigation to this screen must supply it.
     */
    private val menuGroupDetailType: MenuGroupDetailType
        get() = arguments?.getSerializable("menuGroupDetailType") as MenuGroupDetailType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation, so menus added on the add-menu screen stay when coming back.
        if (savedInstanceState == null) viewModel.init(menuGroupDetailType)
    }

    @Composable
    internal fun ComposeContent() {
        // Recomposes whenever the view model emits a new state, so everything below reflects the
        // latest group.
        val uiState by viewModel.uiState.collectAsState()
        val type = menuGroupDetailType
        val isRecord = type is MenuGroupDetailType.Record
        // A null list is shown and saved as empty rather than failing.
        val menus = uiState.menuGroupDetails.orEmpty()
        // Every mode choice is made here from isRecord and type. Name editing is off in Record,
        // onLongTap and onTapAddButton receive null instead of a handler, and onDeleteTap is
        // non-null only in Edit. Tapping a menu sends it to the detail screen as MealDetail JSON,
        // with the detail screen's mode following the group's mode. The register button's label
        // and action branch on the same type. Before saving, menus that
        // toMenuGroupMealInfoRegisterInfo maps to null are dropped, so a group of three menus
        // where one cannot convert is saved with two.
        MenuGroupDetails(
            menuGroupName = uiState.menuGroupName,
            isLoadingData = uiState.isLoadingData,
            menuGroupDetails = menus.toImmutableList(),
            recordDateAndTiming = uiState.dateAndMealTiming,
            recordHour = uiState.recordHour,
            menuGroupEditEnable = !isRecord,
            onGroupNameChange = viewModel::changeMenuGroupName,
            onTapItem = { menu ->
                router.goToMealMenuDetailFragment(
                    fromFragment = this,
                    mealDetail = ApiClient.jsonConverter.adapter(MealDetail::class.java).toJson(menu.toMealDetail()),
                    selectedDateYYYYMMDD = type.selectedDateYyyyMmDd,
                    selectedMealTimingNumber = type.selectedMealTiming?.toString(),
                    mealMenuDetailFragmentType = when (type) {
                        is MenuGroupDetailType.Record -> MealMenuDetailFragmentType.MenuGroupMenuWithRecord
                        is MenuGroupDetailType.Edit -> MealMenuDetailFragmentType.MenuGroupMenuInAddedMenuGroupWithEdit
                        is MenuGroupDetailType.Create -> MealMenuDetailFragmentType.MenuGroupMenuInNewCreateMenuGroupWithEdit
                    },
                )
            },
            onLongTap = if (isRecord) null else viewModel::onLongTap,
            onChooseRecordDateAndTiming = viewModel::chooseNewDateAndMealTiming,
            onRecordHourNewSelect = viewModel::chooseNewHour,
            registerButtonText = getString(
                when (type) {
                    is MenuGroupDetailType.Record -> R.string.feature_menu_group_record
                    is MenuGroupDetailType.Edit -> R.string.feature_update
                    is MenuGroupDetailType.Create -> R.string.feature_register
                }
            ),
            onRegisterTap = {
                val menusInfo = menus.mapNotNull { it.toMenuGroupMealInfoRegisterInfo() }
                when (type) {
                    is MenuGroupDetailType.Record -> {
                        // If no date and timing have been chosen yet, the tap returns without
                        // recording or logging anything.
                        val dateAndMealTiming = uiState.dateAndMealTiming ?: return@MenuGroupDetails
                        // Record needs the group's id, and the !! throws if the argument has none.
                        // With no hour picked, hour 0 is sent, and the chosen date is formatted
                        // with the YYYYMMDD pattern.
                        viewModel.recordByMenuGroup(
                            menuGroupName = uiState.menuGroupName,
                            menuGroupId = type.menuGroupId!!,
                            menusInfo = menusInfo,
                            hour = uiState.recordHour ?: 0,
                            mealDateYyyyMmDd = SimpleDateFormatUtils.getStringFromDate(
                                dateAndMealTiming.date,
                                SimpleDateFormatUtils.FormatPattern.YYYYMMDD
                            ),
                            type = dateAndMealTiming.mealTiming,
                        )
                        // Logged once for each tap that reaches the record call.
                        firebaseEvent.sendEventButtonTap("menugroup_record")
                    }
                    is MenuGroupDetailType.Edit -> {
                        // Edit likewise requires the argument to carry a menuGroupId; it sends the
                        // current name and the converted menus.
                        viewModel.updateMenuGroup(requireContext(), type.menuGroupId!!, uiState.menuGroupName, menusInfo)
                        firebaseEvent.sendEventButtonTap("menugroup_manage_update")
                    }
                    is MenuGroupDetailType.Create -> {
                        // Create sends only the name and the menus, since no id exists yet.
                        viewModel.createMenuGroup(requireContext(), uiState.menuGroupName, menusInfo)
                        firebaseEvent.sendEventButtonTap("menugroup_manage_register")
                    }
                }
            },
            onDeleteTap = (type as? MenuGroupDetailType.Edit)?.let { edit ->
                { viewModel.deleteMenuGroup(edit.menuGroupId!!) }
            },
            onTapAddButton = if (isRecord) null else {
                { router.goToMenuGroupMenuAddScreen(this, type) }
            },
        )

        // A long tap asks before the menu is taken out of the group; the change is saved with the
        // group.
        uiState.showAskDelete?.let { menu ->
            AlertDialog(
                onDismissRequest = { viewModel.consumeAskDelete() },
                text = { Text(stringResource(R.string.feature_menu_group_ask_delete_menu)) },
                confirmButton = {
                    TextButton(onClick = {
                        viewModel.deleteOneMealMenu(menu.toMealDetail())
                        viewModel.consumeAskDelete()
                    }) { Text(stringResource(R.string.feature_delete)) }
                },
                dismissButton = {
                    TextButton(onClick = { viewModel.consumeAskDelete() }) {
                        Text(stringResource(R.string.feature_cancel))
                    }
                },
            )
        }

        // Keyed on the error, so the handler runs once for each new error value. consumeError then
        // clears it from the state, so recomposition does not show it again.
        uiState.error?.let { error ->
            LaunchedEffect(error) {
                // If the view is already gone, the error is not shown, but it is still consumed
                // below.
                rootView?.let { errorHandler.handle(requireContext(), it, error.first, error.second, null) }
                viewModel.consumeError()
            }
        }

        // Same one-shot pattern as errors: show the alert, then clear it with onConsumeAlert.
        uiState.alert?.let { alert ->
            LaunchedEffect(alert) {
                UiHelper(requireActivity()).alert(alert)
                viewModel.onConsumeAlert()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, disposing it when the view is
        // destroyed even while the fragment stays on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TelletiaTheme {
                Surface {
                    ComposeContent()
                }
            }
        }
    }.also {
        // Stored once the ComposeView is built; the error effect reads it later.
        rootView = it
    }

    /**
     * Sets the action bar title to the group's name, or to the add-group label when the mode
     * carries none, then waits for the view model's signal to close.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            (menuGroupDetailType.menuGroupName ?: getString(R.string.feature_add_menu_group))

        // The toast of a saved, recorded or deleted group is shown before the screen closes.
        viewModel.closeThisScreen.observe(viewLifecycleOwner) { close ->
            if (close != true) return@observe
            // The saved or recorded toast comes from the state, so it shows only if the view model
            // put a message there before closing.
            viewModel.uiState.value.registeredToastMessage?.let {
                UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, it))
            }
            // A delete adds its own toast, so both toasts appear if the state also holds a
            // message.
            if (viewModel.onDeleteSuccess.value == true) {
                UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, R.string.feature_menu_group_delete_success_announcement))
            }
            // Leaves after the toasts. The activity-scoped view model keeps its state until
            // onCreate calls init again on a fresh entry.
            findNavController().navigateUp()
        }
    }
}
