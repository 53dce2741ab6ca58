/*
 * Lets the user search ingredients by keyword, page through results, enter a gram amount for a
 * picked ingredient, and edit or delete ingredients already added. User actions go to
 * IngredientSearchViewModel, and a single uiState flow comes back and is rendered into one Groupie
 * adapter. onCreateView initialises the ViewModel from the fragment argument and wires up search
 * and paging. onViewCreated rebuilds the whole list on each emission, then handles one-shot events
 * (clear query, alert, amount dialog, delete confirmation, error). After each event it calls the
 * matching consume method so the event is not shown again. The binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.telletia.android.presentation.feature.search

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telletia.android.component.EndlessRecyclerViewScrollListener
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.Ingredient
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureIngredientSearchFragmentBinding
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.telletia.android.presentation.feature.ui.TelletiaMenuItem
import com.telletia.android.presentation.feature.ui.ListHeaderWithActionText
import com.telletia.android.presentation.feature.ui.MaxHeightTextItem
import com.telletia.android.presentation.feature.ui.SearchIngredientMenuItem
import com.telletia.android.presentation.feature.ui.showInputTextDialog
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Dependencies arrive through Dagger injection before the ViewModel is first used, since the
 * ViewModel is built from the injected factory.
 */
class IngredientSearchFragment: DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then.
     */
    internal val viewModel by viewModels<IngredientSearchViewModel> { viewModelFactory }

    private var _binding: FeatureIngredientSearchFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    internal val binding: FeatureIngredientSearchFragmentBinding get() = _binding!!

    @Inject
    lateinit var router: ManageMyMenuRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    /**
     * Read from the arguments on every access; the cast throws if "inType" is absent or holds
     * another type.
     */
    private val ingredientInType: IngredientInType
        get() = requireArguments().getSerializable("inType") as IngredientInType

    /**
     * Held by the fragment rather than the view, so it outlives each view and is detached in
     * onDestroyView.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so back presses navigate up only while
        // the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FeatureIngredientSearchFragmentBinding.inflate(inflater, container, false)

        // Runs on every view creation, including when the fragment is re-shown from the back
        // stack.
        viewModel.init(ingredientInType)
        binding.searchView.setSearchFocused(true)
        binding.searchView.setOnClearSearchActionListener { viewModel.onClearKeyword() }
        binding.searchView.setOnSearchListener(object: FloatingSearchView.OnSearchListener {
            override fun onSearchAction(query: String) {
                viewModel.onSearch(query)
            }
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {}
        })

        binding.ingredientList.adapter = adapter
        // The cast assumes the list's layout manager is a LinearLayoutManager and throws if it is
        // missing or of another kind; each load-more request forwards the page index to the
        // ViewModel.
        binding.ingredientList.addOnScrollListener(object: EndlessRecyclerViewScrollListener(binding.ingredientList.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(pageIndex: Int, totalItemsCount: Int) {
                viewModel.onUpdatePage(pageIndex)
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        // Detaches the long-lived adapter before the view goes away, so the RecyclerView does not
        // stay referenced through it.
        binding.ingredientList.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection stops when the view drops below STARTED and restarts on return; collectLatest
        // cancels rendering of a state once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { uiState ->

                    binding.progressbar.visibility = if (uiState.isLoading) View.VISIBLE else View.GONE

                    // The list is rebuilt from scratch on every emission, and adapter.update works
                    // out the changes.
                    val groupList: ArrayList<Group> = ArrayList()

                    // Priority: search results win, then the Search-state placeholder, otherwise
                    // the added-ingredient list with a hint row.
                    when {
                        uiState.searchedList.isNotEmpty() -> {
                            groupList.addAll(uiState.searchedList.map { ingredient ->
                                TelletiaMenuItem(
                                    false,
                                    valueState = TelletiaMenuItem.ValueState.Calorie,
                                    menuId = ingredient.sourceMenuId,
                                    title = ingredient.storeName,
                                    name = ingredient.menuNameForSearch ?: ingredient.menuName,
                                    displayValue = ingredient.calorie,
                                    imageUrl = ingredient.img,
                                    isShareMenu = ingredient.isSharedMenu?.let { it == 1 } ?: false,
                                    onTap = { viewModel.onTapItem(ingredient) }
                                )
                            })
                        }
                        // Search state with no results shows the searching text while loading and
                        // the no-meal text once loading ends.
                        uiState.state == State.Search -> {
                            groupList.add(
                                MaxHeightTextItem(
                                    if (uiState.isLoading) {
                                        getString(R.string.feature_description_search_meal)
                                    } else {
                                        getString(R.string.feature_txt_no_meal)
                                    },
                                    null,
                                    verticalGuidelineRatio = 0.2f,
                                    onTap = { }
                                )
                            )
                        }
                        else -> {
                            // The header appears only when at least one ingredient has been added.
                            if (uiState.nowAddedList.isNotEmpty())
                                groupList.add(
                                    ListHeaderWithActionText(
                                        R.string.feature_added_ingredient_list,
                                        actionButtonTextColor = resources.getColor(R.color.feature_color29b183),
                                        headerTitleClickListener = null,
                                        headerActionViewBehavior = null,
                                    )
                                )
                            groupList.addAll(uiState.nowAddedList.mapIndexed { index, ingredient ->
                                val disableDelete = viewModel.decideCanDeleteIngredient(index)

                                SearchIngredientMenuItem(
                                    valueState = SearchIngredientMenuItem.ValueState.Gram,
                                    menuId = ingredient.sourceMenuId,
                                    name = ingredient.menuNameForSearch ?: ingredient.menuName,
                                    displayValue = ingredient.amount?.toFloat()?.let {
                                        // Amounts below thresholdGramRound keep their decimals
                                        // (for example, 0.5 shows "0.5"), while larger ones are
                                        // rounded (for example, 12.6 shows "13"); a null amount
                                        // shows "0".
                                        if (it < Ingredient.thresholdGramRound) "$it" else "${it.roundToInt()}"
                                    } ?: "0",
                                    showFirstDivider = index == 0,
                                    showDeletableIcon = disableDelete,
                                    onLongClick = { viewModel.askDeleteIngredient(ingredient, index) },
                                    onTap = { viewModel.onTapAddedItem(ingredient, index) }
                                )
                            })
                            // The short hint shows while a query is typed and nothing is loading;
                            // otherwise the long hint shows only when justRegisteredMenu is
                            // non-empty.
                            groupList.add(
                                MaxHeightTextItem(
                                    if (
                                        binding.searchView.query?.isNotEmpty() == true && !uiState.isLoading
                                    )
                                        getString(R.string.feature_suggest_search_ingredient_short_ver)
                                    else {
                                        val justRegisteredMealName = uiState.justRegisteredMenu
                                        if (justRegisteredMealName.isNullOrEmpty())
                                            getString(R.string.feature_suggest_search_ingredient_short_ver)
                                        else getString(R.string.feature_suggest_search_ingredient_long_ver)
                                    },
                                    null,
                                    verticalGuidelineRatio = 0.1f,
                                    onTap = { }
                                )
                            )
                        }
                    }

                    adapter.update(groupList)

                    // White background in Search state, and the other colour in every other state.
                    binding.ingredientList.setBackgroundColor(
                        when (uiState.state) {
                            State.Search -> resources.getColor(R.color.feature_colorWhite)
                            else -> resources.getColor(R.color.feature_colorF1F)
                        }
                    )

                    // Clears the text and refocuses the field, then consumes the flag so a
                    // repeated state does not clear it again.
                    if (uiState.onClearQuery) {
                        binding.searchView.setSearchText("")
                        binding.searchView.setSearchFocused(true)
                        viewModel.consumeClearQuery()
                    }

                    // The message is a string resource id; consuming it right after showing keeps
                    // the alert from reappearing on the next emission.
                    if (uiState.alertDialogMessage != null) {
                        UiHelper(requireContext()).alert(
                            Alert(
                                type = Alert.Type.AlertDialog,
                                messageStr = getString(uiState.alertDialogMessage!!)
                            )
                        )
                        viewModel.consumeAlertDialogMessage()
                    }

                    // A fresh search pick takes precedence; otherwise the pair from the added list
                    // supplies the ingredient and its list index.
                    if (uiState.onSelectIngredient != null || uiState.onSelectAddedIngredient != null) {
                        val selectedIngredient = uiState.onSelectIngredient ?: uiState.onSelectAddedIngredient!!.first
                        showInputTextDialog(
                            requireActivity(),
                            R.string.feature_input_amount_by_gram,
                            R.string.feature_hint_gram,
                            null,
                            selectedIngredient,
                            // numeric input that accepts a decimal point
                            EditorInfo.TYPE_CLASS_NUMBER or EditorInfo.TYPE_NUMBER_FLAG_DECIMAL,
                            { dialog, gram ->
                                if (uiState.onSelectIngredient != null) {
                                    // The lambda captures this uiState. For a new pick, the dialog
                                    // closes only when onDecideGram accepts the gram text, so
                                    // rejected input leaves it open. For an added item, the dialog
                                    // is handed to the ViewModel along with the index.
                                    if (viewModel.onDecideGram(gram))
                                        dialog.dismiss()
                                } else {
                                    viewModel.onChangeIngredientGram(
                                        dialogInterface = dialog,
                                        canDelete = viewModel.decideCanDeleteIngredient(uiState.onSelectAddedIngredient!!.second),
                                        ingredient = selectedIngredient,
                                        listIndex = uiState.onSelectAddedIngredient!!.second,
                                        gram = gram
                                    )
                                }
                            },
                            null
                        )
                        // The event is consumed as soon as the dialog is shown; the dialog stays
                        // open independently of the state.
                        if (uiState.onSelectIngredient != null)
                            viewModel.consumeSelectIngredient()
                        else viewModel.consumeSelectAddedIngredient()
                    }

                    // The triple holds a DialogInterface (possibly null), the ingredient and its
                    // list index.
                    if (uiState.askIngredientDelete != null) {
                        UiHelper(requireContext()).alertYesNo(model = Alert(
                            type = Alert.Type.AlertDialog,
                            messageStr = uiState.askIngredientDelete!!.second.menuName + getString(R.string.feature_dialog_delete_suffix)
                        ),
                            {dialog, which -> viewModel.onDeleteIngredient(uiState.askIngredientDelete!!.second, uiState.askIngredientDelete!!.third)
                                (uiState.askIngredientDelete!!.first as DialogInterface?)?.dismiss()
                            })
                        viewModel.consumeAskIngredientDelete()
                    }

                    // The pair's two parts go to ErrorHandler with the root view, and the error is
                    // then consumed so it is handled once.
                    if (uiState.error != null) {
                        errorHandler.handle(requireContext(), binding.root, uiState.error!!.first, uiState.error!!.second, null)
                        viewModel.consumeError()
                    }
                }
            }
        }
    }
}
