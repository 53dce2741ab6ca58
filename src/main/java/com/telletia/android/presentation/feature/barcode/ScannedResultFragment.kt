/*
 * Shows the outcome of a barcode scan and lets the user register a found item, report the barcode,
 * scan again or return to meal registration. onCreateView builds a ComposeView and seeds the
 * fragment-scoped ScannedResultViewModel from the arguments. ComposeContent then draws only from
 * that model's uiState, and LaunchedEffect blocks react to its one-shot fields onGoBack, error and
 * registeredMessage. Navigation goes through router. Rescans and back presses also report to the
 * activity-scoped MealRegisterByImageViewModel, which outlives this fragment. rootView is held
 * only between onCreateView and onDestroyView so the error handler has a view to attach to.
 */
package com.telletia.android.presentation.feature.barcode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telletia.android.component.AnnounceChangeRegisterDateDialog
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.HeaderActionViewBehavior
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel
import com.telletia.android.presentation.feature.ui.ListHeaderWithActionTextCompose
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.ui.theme.TelletiaTheme
import dagger.android.support.DaggerFragment

/**
 * バーコードのスキャン結果画面
 */
class ScannedResultFragment : DaggerFragment() {

    /**
     * Both view model lookups read this factory, so it must be set before onAttach finishes; it is
     * not assigned anywhere in this class.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to this fragment, so its state survives view recreation; onCreateView relies on that
     * when deciding whether to send the barcode again.
     */
    private val viewModel: ScannedResultViewModel by viewModels { viewModelFactory }
    lateinit var mealRegisterByImageViewModel: MealRegisterByImageViewModel
    lateinit var errorHandler: ErrorHandler
    lateinit var firebaseEvent: FirebaseEvent
    /**
     * Non-null only between onCreateView and onDestroyView; the error effect reads it and does
     * nothing while it is null.
     */
    private var rootView: View? = null
    lateinit var router: BarcodeScanRouter
    lateinit var remoteConfigRepository: RemoteConfigRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs after super.onAttach, where DaggerFragment injects, so viewModelFactory is already
        // set. Reading .value resolves the activity-scoped instance at once, and that instance
        // survives this fragment being popped.
        mealRegisterByImageViewModel = activityViewModels<MealRegisterByImageViewModel> {
            viewModelFactory
        }.value
    }

    /**
     * Always returns the ComposeView, even on the path that navigates away because arguments are
     * missing.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // ActionBar の title を消す
        (requireActivity() as AppCompatActivity).supportActionBar?.title = ""

        // Built before the argument check so both return paths hand back the same view.
        rootView = ComposeView(requireContext()).apply {
            // Dispose the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TelletiaTheme {
                    Surface {
                        ComposeContent()
                    }
                }
            }
        }

        // Without arguments there is no barcode to look up, so router leaves the screen at once.
        if (arguments == null) {
            router.goBackMealRegisterTop(this@ScannedResultFragment)
            return rootView!!
        }

        // The barcode is stored under this class's simple name. A missing value is sent as an
        // empty string. It is sent only while the view model holds no result yet.
        val currentState = viewModel.uiState.value
        if (currentState.scannedResult == null && currentState.messageAndBarcode == null) {
            viewModel.sendScannedBarcode(
                requireArguments().getString(ScannedResultFragment::class.simpleName!!) ?: ""
            )
        }
        // Runs on every view creation, unlike the barcode send. Both keys come from string
        // resources, and Bundle.getString yields null for a key that is absent.
        viewModel.setRegisterMealDateAndTiming(
            requireArguments().getString(getString(R.string.feature_argument_key_barcode_register_date_yyyymmdd_str)),
            requireArguments().getString(getString(R.string.feature_argument_key_barcode_register_meal_timing_str))
        )

        // 登録日時と食事タイミング変更のお知らせダイアログは、まだ表示していない場合のみ表示する
        if (!PreferenceUtils.getBoolean(
                requireContext(),
                "ALREADY_SHOW_BARCODE_MEAL_DATE_CHANGE_DIALOG"
            )
        ) {
            // Only sets a flag in state. ComposeContent shows the dialog, and the preference is
            // written only when the dialog is dismissed.
            viewModel.setOpenRegisterDateChangeDialog()
        }

        return rootView!!
    }

    @Composable
    fun ComposeContent() {
        // Every uiState.value read below goes through this State, so any state change recomposes
        // the whole Box.
        val uiState = viewModel.uiState.collectAsState()

        Box(
            modifier = Modifier
                .background(colorResource(id = R.color.feature_colorF1F))
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // エラーもスキャンしたものもない場合はUIを表示しない
            uiState.value.messageAndBarcode?.let { err ->
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Shown when the scan produced messageAndBarcode; err.second is what the
                    // report form receives below.
                    ListHeaderWithActionTextCompose(
                        titleResourceId = R.string.feature_scanned_result,
                        title = "",
                        actionButtonTextColor = colorResource(id = R.color.feature_color29b183).toArgb(),
                        headerTitleClickListener = null,
                        headerActionViewBehavior = HeaderActionViewBehavior(
                            R.string.feature_retry_scan
                        ) {
                            launchBarcodeScanner()
                        }
                    )

                    // Marks the state as reported before the form opens, then requests a New entry
                    // for this barcode.
                    ScannedAnotherActionItem(false) {
                        viewModel.setReported()
                        router.openReportForm(
                            this@ScannedResultFragment,
                            remoteConfigRepository,
                            BarcodeRequestType.New,
                            err.second
                        )
                    }

                    ScannedResultActionButtonItem(R.string.feature_register_in_another_way) {
                        firebaseEvent.sendEventButtonTap("barcode_reader_different_way")
                        router.goBackMealRegisterTop(this@ScannedResultFragment)
                    }
                }
            }

            // Shown only when both scannedResult and its item list are non-null.
            uiState.value.scannedResult?.scannedMealItems?.let { scannedMealItems ->
                // スキャン結果表示
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    ListHeaderWithActionTextCompose(
                        titleResourceId = R.string.feature_scanned_result,
                        title = "",
                        actionButtonTextColor = colorResource(id = R.color.feature_color29b183).toArgb(),
                        headerTitleClickListener = null,
                        headerActionViewBehavior = HeaderActionViewBehavior(
                            R.string.feature_retry_scan
                        ) {
                            launchBarcodeScanner()
                        }
                    )
                    // The items, the correction link and the fallback button share one LazyColumn,
                    // so they scroll together.
                    LazyColumn {
                        items(scannedMealItems.size) { index ->
                            ScannedItem(scannedMealItems[index]) {
                                firebaseEvent.sendEventButtonTap("barcode_reader_registration")
                                // Registration itself happens in the view model; this lambda only
                                // logs the tap and forwards the tapped item.
                                viewModel.onRegister(scannedMealItems[index])
                            }
                        }

                        item {
                            ScannedAnotherActionItem(true) {
                                viewModel.setReported()
                                // Here the request type is Correct rather than New, and the
                                // barcode is read from the current uiState when the user taps.
                                router.openReportForm(
                                    this@ScannedResultFragment,
                                    remoteConfigRepository,
                                    BarcodeRequestType.Correct,
                                    uiState.value.scannedResult!!.barcode
                                )
                            }
                        }

                        item {
                            ScannedResultActionButtonItem(R.string.feature_register_in_another_way) {
                                firebaseEvent.sendEventButtonTap("barcode_reader_different_way")
                                router.goBackMealRegisterTop(this@ScannedResultFragment)
                            }
                        }
                    }
                }
            }

            // Dismissing first stores the already-shown preference, then clears the state flag so
            // the dialog closes and stays closed.
            if (uiState.value.openRegisterDateChangeDialog) {
                AnnounceChangeRegisterDateDialog(
                    getString(R.string.feature_change_register_by_barcode_date_dialog_description),
                    onDismiss = {
                        PreferenceUtils.setBoolean(
                            requireContext(),
                            "ALREADY_SHOW_BARCODE_MEAL_DATE_CHANGE_DIALOG",
                            true
                        )
                        viewModel.consumeOpenRegisterDateChangeDialog()
                    }
                )
            }

            // Drawn last in the Box, so the indicator sits above whichever content is showing.
            if (uiState.value.isLoading) {
                LoadingProgressIndicator()
            }

            // Keyed on the flag, so the effect restarts only when the value changes. A true value
            // therefore navigates once, not on every recomposition.
            uiState.value.onGoBack.let { goBack ->
                LaunchedEffect(goBack) {
                    if (goBack) {
                        router.goBackMealRegisterTop(this@ScannedResultFragment)
                    }
                }
            }

            uiState.value.error.let { error ->
                LaunchedEffect(error) {
                    // Copied to a local so the null check and the handle call see the same view.
                    // After onDestroyView it is null, and the error is neither handled nor
                    // consumed.
                    val view = rootView
                    when {
                        error != null && view != null -> {
                            errorHandler.handle(requireContext(), view, error.first, error.second, null)
                            // Consumed before router leaves the screen; error.first and
                            // error.second go to errorHandler unchanged.
                            viewModel.consumeError()
                            router.goBackMealRegisterTop(this@ScannedResultFragment)
                        }
                    }
                }
            }

            // Keyed on the message, so the toast fires once for each new message value. The body
            // reads uiState again rather than the key.
            LaunchedEffect(uiState.value.registeredMessage) {
                if (uiState.value.registeredMessage != null) {
                    UiHelper(requireActivity()).alert(
                        Alert(
                            type = Alert.Type.Toast,
                            message = uiState.value.registeredMessage
                        )
                    )
                    // Both preference flags are set to true whenever a registration message
                    // appears; this class never reads or resets them.
                    PreferenceUtils.setBoolean(
                        requireContext(),
                        "MealHistoryUpdatedForMealRegister",
                        true
                    )
                    PreferenceUtils.setBoolean(
                        requireContext(),
                        "MealHistoryUpdatedForMealTop",
                        true
                    )
                }
            }
        }
    }

    /**
     * Shared by both retry-scan headers. The scan-close callback only logs, and the success
     * callback receives the new barcode as it.
     */
    private fun launchBarcodeScanner() {
        router.openScanner(
            requireActivity(),
            true,
            {
                firebaseEvent.sendEventButtonTap("barcode_reader_close")
            },
            {
                // The log call runs before clear, while the previous result is still held. Then
                // the shared model is told, this screen's state is reset, and the new barcode is
                // looked up.
                viewModel.sendNotUseScanResultLogIfNeed(true)
                mealRegisterByImageViewModel.successReScanFromScanResultFragment()
                viewModel.clear()
                viewModel.sendScannedBarcode(it)
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Placed in onDestroy rather than onDestroyView, so it runs once when the fragment goes
        // away, not on each view teardown. It passes false, whereas the rescan path passes true.
        viewModel.sendNotUseScanResultLogIfNeed(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed ComposeView while it
        // sits on the back stack.
        rootView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            router.openScanner(
                requireActivity(),
                true,
                {
                    firebaseEvent.sendEventButtonTap("barcode_reader_close")
                },
                {
                    // The new result goes to the activity-scoped model because this fragment is
                    // popped just below, and its own view model goes with it.
                    mealRegisterByImageViewModel.openBarcodeScanResult(it)
                    mealRegisterByImageViewModel.successReScanFromScanResultFragment()
                }
            )
            // Opening the scanner and leaving this screen happen in the same handler. If there is
            // nothing to navigate up to, the activity is finished instead.
            if (!findNavController().navigateUp()) {
                activity?.finish()
            }
        }
    }
}
