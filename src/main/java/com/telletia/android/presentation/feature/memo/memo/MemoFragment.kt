/*
 * Shows an editor for the memo of one date, built in Compose inside a ComposeView. onCreateView
 * resets the view model, selects the date from the arguments or today, and sets the content.
 * ComposeContent reads viewModel.uiState and keeps a local editable copy of the memo text. The app
 * bar's check icon then either shows an empty-memo message, asks to delete, or registers the text.
 * A successful save or delete shows a message, sets the "UpdateMemoKey" preference, waits briefly
 * and routes back. Errors and messages from the state are shown by LaunchedEffect and then
 * consumed, and the action bar is hidden while the view exists.
 */
package com.telletia.android.presentation.feature.memo.memo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.ui.BackPressHandling
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.outlinedTextFieldTelletiaThemeColor
import com.telletia.android.router.MainRouter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.common.ToastUtils

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.ui.res.dimensionResource
import com.telletia.android.domain.model.DateAndMealTiming
import com.telletia.android.presentation.feature.ui.ChooseDateAndMealTiming

class MemoFragment : BaseDaggerFragment() {
    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must already
     * be injected by then; onCreateView is the first reader in this class.
     */
    val viewModel: MemoViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * Empty when there are no arguments or the "dateYyyyMmDd" key is missing; onCreateView then
     * falls back to today's date.
     */
    private val dateString: String
        get() =
            arguments?.getString("dateYyyyMmDd")
                ?: ""

    /**
     * Holds the ComposeView made in onCreateView so the error effect has a View to pass to
     * errorHandler; while it is null, errors are consumed without being handled.
     */
    private var rootView: View? = null

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ComposeContent() {
        // collectAsState makes this composable recompose on every uiState emission.
        val viewModelState = viewModel.uiState.collectAsState().value
        val setMemoFromServer = viewModelState.memo
        // Keyed on the loaded (date, text) pair, so each new pair from the view model resets the
        // local text to the loaded text. Typing changes only this state, and nothing reaches the
        // view model until register.
        val memo = remember(setMemoFromServer) {
            mutableStateOf(setMemoFromServer?.second)
        }
        val context = LocalContext.current
        val error = viewModelState.error
        val message = viewModelState.message
        val onBackPressedDispatcher = remember(activity) {
            activity?.onBackPressedDispatcher
        }

        // True when the loaded memo belongs to the selected date. After a new date is picked it
        // stays false until that date's memo arrives, which shows the spinner and makes register
        // do nothing. When both the date and the memo are null, it is also true.
        val memoDataAlreadyLoaded =
            viewModelState.selectedDateYyyyMmDd == setMemoFromServer?.first

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    // Empty handler consumes taps on the background.
                    .clickable(
                        onClick = {
                        },
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                AppBar(
                    selectedDateYyyyMmDd = viewModelState.selectedDateYyyyMmDd,
                    onBackButtonClicked = {
                        onBackPressedDispatcher?.onBackPressed()
                    },
                    onDaySelected = { dateYYYYMMDD ->
                        viewModel.selectDate(dateYyyyMmDd = dateYYYYMMDD)
                    },
                    register = {
                        viewModelState.selectedDateYyyyMmDd?.let { value ->
                            if (memoDataAlreadyLoaded) {
                                // Chooses the action from the local and loaded text. Example:
                                // loaded null and local "" gives the empty error; loaded "lunch"
                                // and local "" asks to delete; local "rice" registers "rice".
                                if (memo.value.isNullOrEmpty() && setMemoFromServer?.second.isNullOrEmpty()) {
                                    viewModel.setMessage(
                                        message = context.getString(
                                            R.string.feature_memo_register_error_empty,
                                        ),
                                    )
                                } else if (memo.value.isNullOrEmpty()) {
                                    // Stores the date in the state; the delete dialog below is
                                    // shown while that value is non-empty.
                                    viewModel.showAskDeleteMemoDialog(value)
                                } else {
                                    // memo.value is non-empty in this branch, so the elvis default
                                    // is not reached.
                                    viewModel.registerMemo(
                                        dateYyyyMmDd = value,
                                        memo = memo.value ?: "",
                                        onSuccess = {
                                            lifecycleScope.launch {
                                                viewModel.setMessage(
                                                    message = context.getString(
                                                        R.string.feature_memo_register_success,
                                                    ),
                                                )
                                                // Records through PreferenceUtils that a memo was
                                                // saved; the delete path sets the same key.
                                                PreferenceUtils.setBoolean(context, "UpdateMemoKey", true)
                                                delay(100L)
                                                router.routeToBack(this@MemoFragment)
                                            }
                                        },
                                    )
                                }
                            }
                        }
                    },
                    sendFaForDaySelectButton = {
                        firebaseEvent.sendEventButtonTap("memo_select_day")
                    },
                )

                // The text field is shown only once the selected date's memo has loaded; until
                // then a centered progress indicator takes its place.
                if (memoDataAlreadyLoaded) {
                    TextField(
                        value = memo.value ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        colors = outlinedTextFieldTelletiaThemeColor(),
                        onValueChange = { value ->
                            memo.value = value
                        },
                    )
                } else {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingProgressIndicator()
                    }
                }
            }
        }

        // The dialog stays open while the state holds a non-empty value. Dismissing it only hides
        // it, and the only button is the delete text.
        if (!viewModelState.showAskDeleteMemoDialog.isNullOrEmpty()) {
            // Confirming hides the dialog first. It then deletes using the currently selected
            // date, not the value stored by showAskDeleteMemoDialog, and passes "" if no date is
            // selected.
            AlertDialog(
                onDismissRequest = {
                    viewModel.hideAskDeleteMemoDialog()
                },
                confirmButton = {
                    Text(
                        text = stringResource(id = R.string.feature_delete),
                        modifier = Modifier
                            .clickable(
                                onClick = {
                                    viewModel.hideAskDeleteMemoDialog()
                                    viewModel.deleteMemo(viewModelState.selectedDateYyyyMmDd ?: "") {
                                        // Same success sequence as registering: message,
                                        // "UpdateMemoKey" flag, a 100 ms wait, then route back.
                                        lifecycleScope.launch {
                                            viewModel.setMessage(
                                                message = context.getString(
                                                    R.string.feature_memo_delete_success,
                                                ),
                                            )
                                            PreferenceUtils.setBoolean(context, "UpdateMemoKey", true)
                                            delay(100L)
                                            router.routeToBack(this@MemoFragment)
                                        }
                                    }
                                },
                            )
                            .padding(
                                horizontal = 8.dp,
                                vertical = 16.dp,
                            ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            color = colorResource(id = R.color.feature_color29b183),
                            fontSize = 16.sp,
                        ),
                    )
                },
                text = {
                    Text(
                        text = stringResource(id = R.string.feature_memo_delete_message),
                        modifier = Modifier.padding(
                            horizontal = 16.dp,
                        ),
                        textAlign = TextAlign.Center,
                        style = TextStyle(
                            fontSize = 14.sp,
                        ),
                    )
                },
            )
        }

        if (error != null) {
            // Keyed on the error, so one error value is handled once per composition. consumeError
            // runs even when rootView is null, which clears the error either way.
            LaunchedEffect(error) {
                rootView?.let { view ->
                    errorHandler.handle(
                        requireContext(),
                        view,
                        error.first,
                        error.second,
                        null,
                    )
                }
                viewModel.consumeError()
            }
        }

        if (message != null) {
            // Shows the message as a toast, then clears it so the same message is not shown again
            // on later recompositions.
            LaunchedEffect(message) {
                ToastUtils.showToast(context, message)
                viewModel.consumeMessage()
            }
        }

        // Back handling is on only while the local text differs from the loaded text. Example:
        // with nothing loaded (null), typing and then clearing leaves "", which still differs from
        // null, so it stays enabled.
        BackPressHandling(
            text = stringResource(id = R.string.feature_discard_changes),
            enable = setMemoFromServer?.second != memo.value,
        ) {
            router.routeToBack(this@MemoFragment)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view model is scoped to the fragment and can outlive its view. Clearing it before
        // selectDate stops a recreated view from showing an earlier memo or dialog state.
        viewModel.clear()
        viewModel.selectDate(
            dateYyyyMmDd = dateString.ifEmpty { SimpleDateFormatUtils.getDateTodayYYYYMMDD() },
        )

        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so it follows
            // the fragment view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ComposeContent()
                }
            }
        }.also {
            rootView = it
        }
    }

    override fun onDestroyView() {
        // The cast throws if the host activity is not an AppCompatActivity; the action bar hidden
        // in onViewCreated is shown again here.
        super.onDestroyView()
        (requireActivity() as AppCompatActivity).supportActionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Hides the activity's action bar so the composable AppBar replaces it while this view
        // exists.
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).supportActionBar?.hide()
    }
}

/**
 * Draws a fixed-height green bar with a back icon, the selected date and a save icon. It also owns
 * the date-picking dialog and passes a picked date up as a yyyyMMdd string through onDaySelected.
 * The selected date shows as an empty label plus " ▼" when it is null.
 */
@Composable
private fun AppBar(selectedDateYyyyMmDd: String?, onBackButtonClicked: () -> Unit, onDaySelected: (String) -> Unit, register: () -> Unit, sendFaForDaySelectButton: () -> Unit) {
    // Dialog visibility is local to AppBar, so the parent never sees whether the picker is open.
    val showDaySelectingDialog = remember { mutableStateOf(false) }

    // メイン
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(id = R.dimen.feature_size_60))
            .background(colorResource(id = R.color.feature_colorGreen)),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // 戻るボタン
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "戻る",
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.feature_size_8))
                .clickable(onClick = onBackButtonClicked),
            tint = Color.White
        )

        // This spacer and the one after the date text have equal weight, which centers the date
        // label between the two icons.
        Spacer(modifier = Modifier.weight(1F))

        // 選択されたDateYYYYMMDDの表示
        Text(
            text = (selectedDateYyyyMmDd?.let { SimpleDateFormatUtils.stringFromDateJpyyyyMMdd(it) } ?: "") + " ▼",
            modifier = Modifier
                .clickable(onClick = {
                    sendFaForDaySelectButton.invoke()
                    showDaySelectingDialog.value = true
                })
                .padding(dimensionResource(id = R.dimen.feature_size_4)),
            style = TextStyle(
                color = Color.White,
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )

        Spacer(modifier = Modifier.weight(1F))

        // 保存ボタン
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = "保存",
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.feature_size_8))
                .clickable(onClick = register),
            tint = Color.White
        )
    }

    // Day選択ダイアログ
    if (showDaySelectingDialog.value) {
        // Seeds the picker with the selected date. The meal timing value has no effect because
        // showChooseTiming is false, and only the date is read back.
        val initialDateAndMealTiming = SimpleDateFormatUtils.stringToDate(selectedDateYyyyMmDd).let { date ->
            DateAndMealTiming(date = date, mealTiming = "not_used")
        }
        // On a choice, the date is formatted with FormatPattern.YYYYMMDD, passed to onDaySelected,
        // and the dialog is closed. Cancelling closes it without a callback.
        ChooseDateAndMealTiming(
            recordDateAndTiming = initialDateAndMealTiming,
            onChooseRecordDateAndTiming = {
                val dateYyyyMmDd = SimpleDateFormatUtils.getStringFromDate(
                    it.date,
                    SimpleDateFormatUtils.FormatPattern.YYYYMMDD
                )
                onDaySelected.invoke(dateYyyyMmDd)
                showDaySelectingDialog.value = false
            },
            onCancelDialog = { showDaySelectingDialog.value = false },
            showChooseTiming = false
        )
    }
}
