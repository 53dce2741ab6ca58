/*
 * Shows a user's saved memos as a paged list, one row per date, inside a Compose view hosted by a
 * Fragment. Each time the view is created, the fragment resets and reloads the list through the
 * ViewModel, logs a screen event and builds the Compose tree. ComposeContent reads the ViewModel's
 * UI state and picks a spinner, the list or an empty message from the paging refresh state. Taps
 * open a memo and long presses raise a delete dialog. Errors and messages are shown once each and
 * then handed back to the ViewModel as consumed.
 */
package com.telletia.android.presentation.feature.memo.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.router.MainRouter
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.common.ToastUtils
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.input.pointer.pointerInput

@Suppress("TooManyFunctions", "StringLiteralDuplication")
class MemoListFragment : BaseDaggerFragment() {
    /**
     * The viewModels delegate reads this factory on the first access of viewModel, so it must be
     * injected before onCreateView calls into the ViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: MemoListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var router: MainRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Kept so the error handler in ComposeContent has a View to attach to; it stays null until
     * onCreateView finishes building the ComposeView.
     */
    private var rootView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This runs on every view creation, so returning to this fragment from the back stack
        // resets the state and fetches the list again rather than showing what was loaded before.
        viewModel.clear()
        viewModel.reloadMemoList()

        // The screen event carries a fixed item name and is sent again each time the view is
        // recreated.
        val item =
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_NAME, "memo_list")
            }
        firebaseEvent.sendScreenEvent(item)

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the lifecycle of the view tree, which for a
            // fragment is the view lifecycle, so the composition does not outlive its view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    ComposeContent()
                }
            }

            this@MemoListFragment.rootView = this
        }
    }

    /**
     * Draws the list, the add button, the delete dialog and the one-shot error and toast effects
     * from a single uiState snapshot, recomposing whenever the ViewModel emits a new state.
     */
    @Suppress("LongMethod")
    @Composable
    private fun ComposeContent() {
        val listState = rememberLazyListState()
        val uiState by viewModel.uiState.collectAsState()
        // memoList can be null; in that case no list, spinner or empty text is drawn, but the add
        // button and the dialogs still are.
        val pagingItems = uiState.memoList?.collectAsLazyPagingItems()

        val ctx = LocalContext.current
        // The empty click handler makes the full-screen background consume taps without doing
        // anything.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .clickable(onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {
            if (pagingItems != null) {
                // The refresh state drives the choice: Loading shows a centred spinner, Error
                // shows nothing and reports the failure, and every other state shows either the
                // rows or the empty message.
                when (val refresh = pagingItems.loadState.refresh) {
                    is LoadState.Loading -> {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center,
                        ) {
                            LoadingProgressIndicator()
                        }
                    }

                    is LoadState.Error -> {
                        // Keyed on the error state itself, so recompositions that keep the same
                        // error do not report it again; a new Error instance reports once more.
                        LaunchedEffect(refresh) {
                            viewModel.onError(refresh.error to "E2101")
                        }
                    }

                    else -> {
                        if (pagingItems.itemCount > 0) {
                            LazyColumn(
                                Modifier.fillMaxSize(),
                                state = listState,
                            ) {
                                // Keys come from each row's date string, so dates must be unique
                                // within the list, because Compose requires distinct keys in a
                                // lazy list.
                                items(
                                    count = pagingItems.itemCount,
                                    key = pagingItems.itemKey { it.dateYyyyMmDd },
                                ) {
                                    // Reading an item by index also tells Paging which position is
                                    // being shown, which is what triggers loading of further
                                    // pages.
                                    val item = pagingItems[it]!!
                                    // The stored date string is parsed into a Date and then
                                    // reformatted for display by the two helpers.
                                    val date =
                                        SimpleDateFormatUtils.stringFromDateyyyyMMddSlush(
                                            SimpleDateFormatUtils.stringToDate(item.dateYyyyMmDd),
                                        )
                                    Column(Modifier.fillMaxWidth()) {
                                        // A tap opens the memo for that row's date; a long press
                                        // only records the date in the ViewModel, and the dialog
                                        // below reacts to that state.
                                        MemoItemAndDate(
                                            date = date,
                                            memo = item.memo.orEmpty(),
                                            onClick = {
                                                router.routeToMemo(this@MemoListFragment, item.dateYyyyMmDd)
                                            },
                                            onLongClick = {
                                                viewModel.showAskDeleteMemoDialog(item.dateYyyyMmDd)
                                            },
                                        )
                                        // A divider follows every row, including the last one.
                                        Divider()
                                    }
                                }
                            }
                        } else {
                            Box(
                                modifier =
                                    Modifier
                                        .fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                // Shown only once refresh has finished without error and returned
                                // zero items.
                                Text(
                                    text = stringResource(R.string.feature_no_registers),
                                    style =
                                        TextStyle(
                                            color = colorResource(R.color.feature_default_text),
                                            fontSize = dimensionResource(R.dimen.feature_text_size_16).value.sp,
                                            fontWeight = FontWeight.Bold,
                                        ),
                                )
                            }
                        }
                    }
                }
            }

            // The date for a new memo comes from the preference stored under
            // PREF_DATE_AT_CLICK_ADD and falls back to today's date only when that preference
            // returns null.
            FloatingActionButton(
                onClick = {
                    val memoDate = PreferenceUtils.getString(ctx, "PREF_DATE_AT_CLICK_ADD")
                        ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD()
                    router.routeToMemo(this@MemoListFragment, memoDate)
                },
                modifier =
                    Modifier
                        .padding(dimensionResource(R.dimen.feature_size_24))
                        .align(Alignment.BottomEnd),
                shape = CircleShape,
                containerColor = colorResource(R.color.feature_color29b183),
                contentColor = Color.White,
            ) {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                )
            }

            (uiState.error)?.let { error ->
                LaunchedEffect(error) {
                    // When rootView is null the handler is skipped, but the error is still
                    // consumed below, so that error is never shown.
                    rootView?.let {
                        errorHandler.handle(
                            requireContext(),
                            it,
                            error.first,
                            error.second,
                            null,
                        )
                    }
                    // Clearing the error afterwards keeps the same error from being handled again
                    // when the composable recomposes.
                    viewModel.consumeError()
                }
            }

            // The dialog appears only for a non-null, non-empty date string; an empty string
            // behaves the same as no pending deletion.
            uiState.showAskDeleteMemoDialog?.let {
                if (it.isNotEmpty()) {
                    // The dialog text puts the formatted date, then の, then the localized
                    // question, and its only button is the delete text, which is made clickable by
                    // itself.
                    AlertDialog(
                        onDismissRequest = { viewModel.hideAskDeleteMemoDialog() },
                        confirmButton = {
                            Text(
                                text = stringResource(R.string.feature_delete),
                                modifier =
                                    Modifier
                                        .clickable {
                                            // The dialog is hidden first so it closes right away;
                                            // the callback given to deleteMemo then queues a toast
                                            // message and reloads the list so the deleted row goes
                                            // away.
                                            viewModel.hideAskDeleteMemoDialog()
                                            viewModel.deleteMemo(it) {
                                                viewModel.setMessage(
                                                    ctx.getString(R.string.feature_memo_delete_success),
                                                )
                                                viewModel.reloadMemoList()
                                            }
                                        }
                                        .padding(horizontal = 8.dp, vertical = 16.dp),
                                style =
                                    TextStyle(
                                        color = colorResource(R.color.feature_color29b183),
                                        fontSize = 16.sp,
                                    ),
                                textAlign = TextAlign.Center,
                            )
                        },
                        text = {
                            val showDate =
                                SimpleDateFormatUtils.stringFromDateyyyyMMddSlush(
                                    SimpleDateFormatUtils.stringToDate(it),
                                )
                            Text(
                                text = "$showDate の" + stringResource(R.string.feature_ask_delete_memo),
                                modifier =
                                    Modifier
                                        .padding(horizontal = 8.dp)
                                        .padding(top = 8.dp, bottom = 4.dp),
                                color = colorResource(R.color.feature_default_text_dark),
                                fontSize = 16.sp,
                            )
                        },
                    )
                }
            }

            // Each distinct message is shown once as a toast and then consumed, so it is not shown
            // again on recomposition.
            uiState.message?.let { message ->
                LaunchedEffect(message) {
                    ToastUtils.showToast(ctx, message)
                    viewModel.consumeMessage()
                }
            }
        }
    }
}

/** 日付とメモを1行に並べ、タップと長押しを受け付けるアイテム */
@Composable
private fun MemoItemAndDate(
    date: String,
    memo: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit
) {
    // The date is drawn at its natural width on the left, and the memo content fills the rest of
    // the row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .pointerInput(Unit) {
                // detectTapGestures does not call onTap for a press that has already been
                // recognised as a long press, so a single gesture never both opens and deletes.
                detectTapGestures(
                    onLongPress = { onLongClick() },
                    onTap = { onClick() }
                )
            }
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.feature_size_8),
                top = dimensionResource(id = R.dimen.feature_size_16),
                end = dimensionResource(id = R.dimen.feature_size_8),
                bottom = dimensionResource(id = R.dimen.feature_size_16)
            )
    ) {
        Text(
            text = date,
            style = TextStyle(
                color = colorResource(id = R.color.feature_default_text_darkest),
                fontSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp
            )
        )
        // weight(1f) gives this item all the horizontal space that the date text leaves, and no
        // all-nutrition button is passed for rows in this list.
        MemoAndAllNutritionItem(
            memo = memo,
            allNutritionButton = null,
            modifier = Modifier
                .weight(1f)
                .padding(
                    start = dimensionResource(id = R.dimen.feature_size_8)
                ),
            titleTextSize = dimensionResource(id = R.dimen.feature_text_size_16).value.sp,
            subTextSize = dimensionResource(id = R.dimen.feature_text_size_small).value.sp,
            subTextMaxNum = 2
        )
    }
}
