/*
 * Hosts the menu group list in a fragment that builds a ComposeView and renders it from a
 * ViewModel shared with the host activity. The ViewModel's ui state is collected while composing.
 * Its list data feeds MenuGroupListComponent, while its other fields (delete prompt, error, toast
 * message, create navigation, limit reached) are acted on and then passed to the matching consume
 * call. The list is fetched again in onResume, and the view returned by onCreateView is kept so
 * the error handler has a view to attach to.
 */
package com.telletia.android.presentation.feature.menugroup.menugrouplist

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.telletia.android.presentation.feature.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MealRegisterRouter
import com.telletia.android.ui.theme.TelletiaTheme
import kotlinx.collections.immutable.toImmutableList
import javax.inject.Inject

internal val deleteDialogText: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.feature_dialog_delete),
        color = colorResource(R.color.feature_default_text_dark),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

class MenuGroupListCompositionFragment : BaseDaggerFragment() {

    /**
     * Set in onCreateView and used only as the view passed to the error handler; it is null before
     * then.
     */
    private var rootView: View? = null

    /**
     * Scoped to the activity through activityViewModels, so the state outlives this fragment's
     * view and is shared with other fragments of the same activity. The factory lambda runs on
     * first access, so viewModelFactory must be injected by then.
     */
    private val viewModel: MenuGroupListViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var router: MealRegisterRouter

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Composable
    internal fun ComposeContent() {
        // The state holder itself is used as the key of the one-shot effects below
        val uiStateHolder = viewModel.uiState.collectAsState()
        val uiState by uiStateHolder
        MenuGroupListComponent(
            isLoadingData = uiState.isLoadingData,
            menuGroupList = uiState.menuGroups?.toImmutableList(),
            onTapItem = { id, name ->
                router.goToMenuGroupDetailEdit(this, id, name)
                firebaseEvent.sendEventButtonTap("menugroup_manage_detail")
            },
            onLongTabItem = viewModel::onLongTap,
            onTapCreateNewMenuGroup = {
                viewModel.onClickAddMenuGroup(uiState.menuGroups?.size ?: 0)
                firebaseEvent.sendEventButtonTap("menugroup_manage_create")
            }
        )
        // The dialog stays in composition while showAskDelete is non-null, and the dismiss,
        // confirm and cancel paths each end with consumeAskDelete.
        uiState.showAskDelete?.let {
            AlertDialog(
                onDismissRequest = {
                    viewModel.consumeAskDelete()
                },
                text = { Text("この献立グループを削除しますか？") },
                confirmButton = {
                    Text(
                        stringResource(R.string.feature_ok),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                            .clickable {
                                // The group to delete is read from the state at click time, so
                                // this call comes before consumeAskDelete.
                                viewModel.deleteMenuGroup(uiState.showAskDelete!!)
                                firebaseEvent.sendEventButtonTap("menugroup_manage_delete")
                                viewModel.consumeAskDelete()
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.feature_color29b183)
                    )
                },
                dismissButton = {
                    Text(
                        stringResource(R.string.feature_cancel),
                        modifier = Modifier
                            .padding(start = 0.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                            .clickable {
                                viewModel.consumeAskDelete()
                            },
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = colorResource(id = R.color.feature_color29b183)
                    )
                },
                containerColor = colorResource(id = R.color.feature_colorWhite))
        }

        // Handled during composition rather than inside an effect, then consumed at once. If
        // rootView is still null, the handler is skipped but the error is consumed all the same.
        val error = uiState.error
        if (error != null) {
            rootView?.let {
                errorHandler.handle(requireContext(), it, error.first, error.second, null)
            }
            viewModel.consumeError()
        }

        val toastMessage = uiState.toastMessage
        if (toastMessage != null) {
            // Like the error above, the toast is raised during composition, with consumeMessage
            // called in the same pass.
            UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, toastMessage))
            viewModel.consumeMessage()
        }

        // The effect is in composition only while the flag is true. Because its key is the
        // unchanging state holder, it runs once each time the flag turns true and is cancelled
        // when it leaves composition.
        if (uiState.goToCreateMenuGroupEvent == true) {
            LaunchedEffect(
                key1 = uiStateHolder,
                block = {
                    router.goToMenuGroupDetailCreate(this@MenuGroupListCompositionFragment)
                    viewModel.consumeGoToCreateMenuGroupEvent()
                }
            )
        }

        // Each cause runs a keyed effect and then consumes the event. The default-plan cause opens
        // the premium dialog with both group limits, and the premium cause shows the alert it
        // carries.
        uiState.showCannotCreateNewMenuGroupEvent?.let { causeOfCannotCreateMenuGroup ->
            when (causeOfCannotCreateMenuGroup) {
                is MenuGroupListViewModel.CauseOfCannotCreateNewMenuGroup.MaxNumWhenDefault -> {
                    LaunchedEffect(
                        key1 = uiStateHolder,
                        block = {
                            PremiumHelper().showDialogPremium(
                                activity = requireActivity(),
                                isAvailableToChangePlan = false,
                                category = PremiumPlanCategory.MenuGroupLimitUp(
                                    notPremiumMenuGroupMax = causeOfCannotCreateMenuGroup.defaultMaxNum,
                                    premiumMenuGroupMaxNum = causeOfCannotCreateMenuGroup.premiumMaxNum
                                ),
                                premiumPlanCallFrom = PremiumPlanCallFrom.Default,
                                screen = "1100",
                                itemVariant = null
                            )
                            viewModel.consumeShowCannotCreateNewMenuGroupEvent()
                        }
                    )
                }

                is MenuGroupListViewModel.CauseOfCannotCreateNewMenuGroup.MaxNumWhenPremium -> {
                    LaunchedEffect(
                        key1 = uiStateHolder,
                        block = {
                            UiHelper(requireActivity()).alert(causeOfCannotCreateMenuGroup.alert)
                            viewModel.consumeShowCannotCreateNewMenuGroupEvent()
                        }
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view tree's lifecycle is destroyed, tying it to the
        // fragment's view rather than to the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            TelletiaTheme {
                Surface {
                    ComposeContent()
                }
            }
        }
    }.also {
        rootView = it
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this fragment from another screen reloads the
        // list.
        viewModel.fetchGetAllMenuGroup()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.setTitle(R.string.feature_app_bar_menu_group_list)
    }
}
