/*
 * Shows a Compose screen for picking an activity level: a heading block, a thick divider, then a
 * radio list of four options. The list's selection is read from and written to an
 * ActiveLevelViewModel shared with the host activity. onCreateView hosts ActiveLevelScreen in a
 * ComposeView. ChooseLevel collects uiState to mark the selected row and sends each tap to
 * updateActiveLevel. ActiveLevelScreen also reads loadingState to add a progress indicator or an
 * error dialog on top of the content. Option texts come from getRadioOptions as rows of title,
 * description and example, addressed through the INDEX enum.
 */
package com.telletia.android.presentation.feature.activelevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.fragment.app.activityViewModels
import com.telletia.android.component.LoadingProgressIndicator
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.presentation.feature.R
import com.telletia.android.ui.theme.TelletiaTheme

class ActiveLevelFragment : BaseDaggerFragment() {
    /**
     * activityViewModels scopes the instance to the host activity, so the selection and loading
     * state outlive this fragment's view and are shared with anything else in that activity using
     * the same type.
     */
    private val activeLevelViewModel: ActiveLevelViewModel by activityViewModels()

    companion object {
        // Ordinals 0, 1 and 2 are the positions inside each inner array built by getRadioOptions,
        // so this enum and those arrays must keep the same order.
        private enum class INDEX{
            TITLE, DESCRIPTION, EXAMPLE
        }
    }

    @Composable
    private fun ActiveLevelDescription(modifier: Modifier = Modifier) {
        // The children reuse the caller's modifier as their base, so anything passed in applies
        // both to this Column and again to each Text inside it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.feature_size_16))
        ) {
            Text(
                text = stringResource(R.string.feature_active_level_title),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleMedium,
                modifier = modifier.padding(
                    top = dimensionResource(R.dimen.feature_size_8),
                    bottom = dimensionResource(R.dimen.feature_size_8)
                )
            )
            Text(
                text = stringResource(R.string.feature_active_level_description),
                style = MaterialTheme.typography.bodyMedium,
                modifier = modifier.padding(bottom = dimensionResource(R.dimen.feature_size_8))
            )
            Text(
                text = stringResource(R.string.feature_active_level_caution),
                style = MaterialTheme.typography.bodySmall,
                modifier = modifier.padding(bottom = dimensionResource(R.dimen.feature_size_12))
            )
        }
    }

    @Composable
    fun ActiveLevelScreen(modifier: Modifier = Modifier) {
        // The content column scrolls vertically, so the long texts stay reachable on small
        // screens.
        Scaffold { contentPadding ->
            Column(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize()
                    .padding(vertical = dimensionResource(R.dimen.feature_size_8))
                    .verticalScroll(rememberScrollState())
            ) {
                ActiveLevelDescription(modifier)
                DrawLine(
                    modifier = modifier
                        .padding(bottom = dimensionResource(R.dimen.feature_size_12))
                        .fillMaxWidth(), R.dimen.feature_size_16, R.color.feature_colorF0F0F0
                )
                ChooseLevel()
            }
        }

        // Reading value inside composition makes this function recompose on every uiState
        // emission. The indicator or dialog below is emitted after the Scaffold, so it is drawn
        // over it.
        val loadingState = activeLevelViewModel.uiState.collectAsState().value.loadingState
        when(loadingState) {
            is LoadingState.None -> {

            }
            is LoadingState.Loading -> {
                LoadingProgressIndicator()
            }
            is LoadingState.Success -> {

            }
            is LoadingState.Error -> {
                // The dialog keeps its own remembered flag. Dismissing it hides it while
                // loadingState stays Error, and it shows again only after the state leaves Error
                // and later returns to it.
                showAlertDialog(message = getString(R.string.feature_dialog_error))
            }
        }
    }

    @Composable
    private fun ChooseLevel(modifier: Modifier = Modifier) {
        // The delegated state is read during composition, so every new uiState recomposes the rows
        // with the current radioIndex.
        val state by activeLevelViewModel.uiState.collectAsState()
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.feature_size_16))
        ) {
            val radioOptions = getRadioOptions()
            // The row position is the value sent as the level. For example, tapping the third row
            // calls updateActiveLevel(2, false), and the last row, built from noneOption, sends 3.
            radioOptions.forEachIndexed { index, options ->
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = (index == state.radioIndex),
                            onClick = { activeLevelViewModel.updateActiveLevel(index, false) }
                        )
                        .padding(end = dimensionResource(R.dimen.feature_size_16)),
                    verticalAlignment = Alignment.Top
                ) {
                    Column(
                        modifier = modifier
                            .padding(
                                end = dimensionResource(R.dimen.feature_size_12),
                                bottom = dimensionResource(R.dimen.feature_size_24)
                            )
                    ) {
                        Text(
                            text = options[INDEX.TITLE.ordinal],
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium,
                            modifier = modifier.padding(bottom = dimensionResource(R.dimen.feature_size_6))
                        )
                        Text(
                            text = options[INDEX.DESCRIPTION.ordinal],
                            style = MaterialTheme.typography.bodyMedium,
                            modifier = modifier.padding(bottom = dimensionResource(R.dimen.feature_size_6))
                        )
                        // For the none option this text is empty, yet the Text is still composed.
                        Text(
                            text = options[INDEX.EXAMPLE.ordinal],
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                    RadioButton(
                        selected = (index == state.radioIndex),
                        onClick = { activeLevelViewModel.updateActiveLevel(index, false) }
                    )
                }
                // With four options lastIndex is 3, so thin dividers are drawn only after rows 0,
                // 1 and 2, never below the last one.
                if (index < radioOptions.lastIndex)
                    DrawLine(
                    modifier = modifier
                        .padding(bottom = dimensionResource(R.dimen.feature_size_12))
                        .fillMaxWidth(), R.dimen.feature_size_1, R.color.feature_colorF0F0F0
                )
            }
        }
    }

    @Composable
    private fun DrawLine(modifier: Modifier, dimenResId: Int, colorResId: Int) {
        // Both resource IDs are resolved during composition, so callers pass R.dimen and R.color
        // IDs, not raw sizes or colors.
        Divider(
            modifier = modifier,
            thickness = dimensionResource(dimenResId),
            color = colorResource(colorResId)
        )
    }

    @Composable
    private fun getRadioOptions(): Array<Array<String>> {
        val noneOption = arrayOf(
            stringResource(R.string.feature_active_level_none),
            stringResource(R.string.feature_active_level_none_desc), ""
        )
        // Every inner array holds exactly three strings, matching the three INDEX entries read in
        // ChooseLevel.
        val radioOptions = arrayOf(
            arrayOf(
                stringResource(R.string.feature_active_level_low),
                stringResource(R.string.feature_active_level_low_desc),
                stringResource(R.string.feature_active_level_low_example)
            ),
            arrayOf(
                stringResource(R.string.feature_active_level_normal),
                stringResource(R.string.feature_active_level_normal_desc),
                stringResource(R.string.feature_active_level_normal_example)
            ),
            arrayOf(
                stringResource(R.string.feature_active_level_high),
                stringResource(R.string.feature_active_level_high_desc),
                stringResource(R.string.feature_active_level_high_example)
            ),
            noneOption
        )

        return radioOptions
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragment has no XML layout, and this ComposeView is its whole view.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // The resource color is resolved against the current theme.
            setBackgroundColor(resources.getColor(R.color.menu_icon_color, context.theme))
            // A clickable view consumes touch events, so taps on empty areas do not reach views
            // behind it.
            isClickable = true
            setContent {
                TelletiaTheme {
                    Surface(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        ActiveLevelScreen()
                    }
                }
            }
        }
    }

    @Composable
    fun showAlertDialog(message: String) {
        // remember keeps the flag across recompositions at this call site. It starts as true each
        // time the call enters composition, so the dialog opens at once.
        var showDialog by remember { mutableStateOf(true) }

        if (showDialog) {
            AlertDialog(
                onDismissRequest = { showDialog = false },
                confirmButton = {
                    TextButton(onClick = { showDialog = false }) {
                        // The button label is a fixed literal, not a string resource.
                        Text("OK")
                    }
                },
                text = { Text(message) },
                containerColor = Color.White
            )
        }
    }
}
