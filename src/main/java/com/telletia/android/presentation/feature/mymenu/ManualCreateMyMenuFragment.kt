/*
 * Edits one my menu whose values are typed in by hand. The fields sit in a RecyclerView fed by a
 * Groupie adapter, and Compose dialogs sit on top of it in a ComposeView. Bundle arguments are
 * handed to the view model in onCreate. From onViewCreated on, each uiState emission goes to
 * renderUiState while the view is at least started. The options menu sends create-and-register,
 * register/update or delete to the view model, and back always goes through a discard prompt.
 * Photos come from the camera or library launchers through PhotoPickHelper, which is rebuilt with
 * each view and keeps its pending Uri across recreation.
 */
package com.telletia.android.presentation.feature.mymenu

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MyMenu
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.databinding.ManualCreateMyMenuFragmentBinding
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.ui.PhotoPickHelper
import com.telletia.android.ui.theme.TelletiaTheme
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Fragment class for a MyMenu whose nutrients are typed in by hand: create, update or delete it,
 * share it, and, when opened from a nutrition label (OCR), create it and record it at once.
 */
class ManualCreateMyMenuFragment : DaggerFragment() {

    /**
     * Backing field for binding. It is set in onCreateView and nulled in onDestroyView, so the
     * fragment holds no views between its view lifecycles.
     */
    private var _binding: ManualCreateMyMenuFragmentBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * DaggerFragment injects these fields in onAttach, so they are set before onCreate first
     * touches viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: ManageMyMenuRouter

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var barcodeRouter: BarcodeScanRouter

    /**
     * Lazily created on first access, which happens in onCreate and so after injection has
     * supplied viewModelFactory.
     */
    internal val viewModel: ManualCreateMyMenuViewModel by viewModels { viewModelFactory }

    /**
     * Created anew in each onCreateView with the two launchers below. onSaveInstanceState checks
     * isInitialized because state can be saved before any view has been made.
     */
    internal lateinit var _photoPickHelper: PhotoPickHelper

    /**
     * The adapter outlives the views. onDestroyView detaches it so that it keeps no reference to a
     * destroyed RecyclerView.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    /**
     * True when opened to create the menu and record it as a meal at once.
     */
    private val isCreateAndRegister: Boolean
        get() = arguments?.getBoolean(getString(R.string.feature_my_menu_create_and_register_bundle_pass_key)) == true

    /**
     * Registered as a field initializer because Activity Result launchers must be registered
     * before the fragment is created. TakePicture writes into the Uri the helper supplied, so
     * success needs both the flag and a non-empty Uri.
     */
    private val launchCamera = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
        val uri = _photoPickHelper.getTemporaryUri()
        if (isSuccess && uri != Uri.EMPTY) {
            // The decoded bitmap only proves the Uri can be read. If decoding fails, the callback
            // returns with no toast and the current photo is kept.
            uri.readBitmap(requireActivity().contentResolver) ?: return@registerForActivityResult
            // The previous photo is removed only after the new one has been read, so a failed pick
            // never loses the old image.
            deletePreSavedPhoto()
            // The second argument is true for the camera path here and false for the library path
            // below.
            viewModel.onUpdatePhoto(uri.toString(), true)
        } else {
            UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, R.string.failed_to_get_image))
        }
    }

    /**
     * GetContent yields null when the user backs out, so cancelling also shows the not-found
     * toast.
     */
    private val launchPhotoLibrary =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null && uri != Uri.EMPTY) {
                // A Uri that cannot be decoded ends the callback silently, the same way as in the
                // camera path.
                uri.readBitmap(requireActivity().contentResolver) ?: return@registerForActivityResult
                deletePreSavedPhoto()
                viewModel.onUpdatePhoto(uri.toString(), false)
            } else {
                UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, R.string.not_found_images))
            }
        }

    private fun deletePreSavedPhoto() {
        // Acts only when the view model holds a taken image whose willDelete flag is set;
        // otherwise it does nothing.
        viewModel.takenImage?.takeIf { it.willDelete }?.let {
            _photoPickHelper.deletePreSavedPhoto(Uri.parse(it.uriPath))
        }
    }

    /**
     * Keeps the focused field in sight: with no view given, the list's focused child is used.
     */
    internal fun onHandleFocusChangeAndScroll(view: View?, hasFocus: Boolean) {
        // Losing focus needs no scroll, and a call that arrives after onDestroyView must not touch
        // binding.
        if (!hasFocus || _binding == null) return
        val list = binding.manualMyMenu
        // Posting waits for the pending layout, so the list height and the field's position are
        // current when they are measured.
        list.post {
            (view ?: list.findFocus())?.let { focused ->
                val rect = android.graphics.Rect()
                focused.getDrawingRect(rect)
                // Turns the field's own rectangle into the list's coordinates, so rect.bottom is
                // measured from the top of the list.
                list.offsetDescendantRectToMyCoords(focused, rect)
                // Scrolling by this amount puts the field's bottom on the list's padded bottom
                // edge. For example, bottom 900, height 800 and padding 40 scroll down by 140,
                // while bottom 300 gives -460 and scrolls up.
                list.smoothScrollBy(0, rect.bottom - list.height + list.paddingBottom)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key is optional, and its init call runs only when the string is present.
        arguments?.let { bundle ->
            bundle.getString(getString(R.string.feature_my_menu_json_string_bundle_pass_key))?.let {
                viewModel.initMyMenu(it)
            }
            bundle.getString(getString(R.string.feature_source_for_my_menu_for_navigation_pass_json_string_bundle_pass_key))?.let {
                viewModel.initSourceForMyMenuForNavigationPass(it)
            }
            bundle.getString(getString(R.string.feature_source_for_my_menu_base64_preference_key_bundle_pass_key))?.let {
                // The context is passed along with the key for the view model to use.
                viewModel.initSourceForMyMenuImage64(requireContext(), it)
            }
            // Date and meal type are read only in create-and-register mode. A missing date arrives
            // as null, and a missing meal type as 0.
            if (isCreateAndRegister) {
                viewModel.setMealRegisterDate(
                    bundle.getString(getString(R.string.feature_my_menu_create_and_register_dateStr_bundle_pass_key)),
                    bundle.getInt(getString(R.string.feature_my_menu_create_and_register_mealTypeInt_bundle_pass_key))
                )
            }
        }
        // Runs even when there are no arguments, in which case it passes false.
        viewModel.initIsOcr(isCreateAndRegister)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to its
        // container.
        _binding = ManualCreateMyMenuFragmentBinding.inflate(inflater, container, false)
        _photoPickHelper = PhotoPickHelper(requireActivity(), launchCamera, launchPhotoLibrary)
        if (savedInstanceState != null) {
            // After recreation, a camera result can still find the Uri the picture was written to.
            _photoPickHelper.restorePhotoUri(savedInstanceState)
        }

        binding.manualMyMenu.adapter = adapter
        binding.manualMyMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The keyboard is hidden as soon as the user starts dragging the list, not at
                // every scroll change.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiHelper(requireActivity()).hideKeyboard(requireActivity())
                }
            }
        })
        // Keeps up to 60 off-screen rows ready to reuse without rebinding them.
        binding.manualMyMenu.setItemViewCacheSize(60)

        binding.composeView.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view rather than on a mere detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TelletiaTheme {
                    // InitComposeViewContent is called with the fragment, and the composable it
                    // returns is invoked here.
                    InitComposeViewContent(this@ManualCreateMyMenuFragment)()
                }
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter before super unregisters the RecyclerView from the adapter, which
        // is kept as a field.
        binding.manualMyMenu.adapter = null
        super.onDestroyView()
        // Nulled last, so that the line above could still reach binding.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the helper's pending photo Uri so that onCreateView can restore it.
        if (this::_photoPickHelper.isInitialized) _photoPickHelper.savePhotoUri(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // renderUiState never runs against a stopped view.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { renderUiState(it) }
            }
        }

        val menuHost: MenuHost = requireActivity()
        // The provider is added to the activity and removed automatically when viewLifecycleOwner
        // is destroyed.
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(
                    when {
                        isCreateAndRegister -> R.menu.feature_create_and_register_menu
                        viewModel.uiState.value.myMenu.menuId.isEmpty() -> R.menu.feature_register_menu
                        else -> R.menu.feature_update_and_delete_menu
                    },
                    menu
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Returning false for other items lets the activity or other providers handle
                // them.
                return when (menuItem.itemId) {
                    R.id.action_create_and_register -> {
                        viewModel.onCreateAndRegisterMyMenu(requireContext())
                        true
                    }
                    // Register and update share one call; the view model decides between creating
                    // and updating.
                    R.id.action_register, R.id.action_update -> {
                        viewModel.onCreateOrUpdateMyMenu(requireContext())
                        true
                    }
                    R.id.action_delete -> {
                        viewModel.onDelete()
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)

        // Back always asks to discard changes, and leaves only once confirmed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            UiHelper(requireContext()).alertDiscardChanges { _, _ ->
                router.navigationUp(this@ManualCreateMyMenuFragment)
            }
        }
    }

    /**
     * Asked when a shareable menu still has empty nutrients: register without sharing, or go back
     * and fill them in.
     */
    @Composable
    internal fun ExistEmptyNutritionDialog(emptyNutritionString: String) {
        // The context is read during composition so that the dialog content can use it outside
        // composition.
        val context = LocalContext.current
        // Tapping outside or pressing back runs the same close action as the dialog's own close.
        Dialog(onDismissRequest = CloseExistEmptyDialogAction(this)) {
            ExistEmptyNutritionDialogContent(emptyNutritionString, this, context)()
        }
    }

    /**
     * Shown before a menu is first shared: what sharing means, a link to the guide and a
     * never-show-again box.
     */
    @Composable
    internal fun AttentionAboutShareNoticeDialog(myMenu: MyMenu) {
        val context = LocalContext.current
        // Remembered only while the dialog stays composed, so each new showing starts unchecked.
        val neverShow = remember { mutableStateOf(false) }
        Dialog(onDismissRequest = CloseShareNoticeDialogAction(this)) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(dimensionResource(R.dimen.feature_size_16)),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(text = stringResource(R.string.feature_mymenu_share_attention))
                Text(
                    text = stringResource(R.string.feature_mymenu_share_guide),
                    color = Color(0xFF1E88E5),
                    modifier = Modifier
                        .clickable(onClick = OpenSharingGuideAction(this@ManualCreateMyMenuFragment))
                        .padding(vertical = dimensionResource(R.dimen.feature_size_8))
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = neverShow.value, onCheckedChange = NeverShowAttentionUpdater(neverShow))
                    Text(text = stringResource(R.string.feature_never_show_again))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = CloseShareNoticeDialogAction(this@ManualCreateMyMenuFragment)) {
                        Text(stringResource(R.string.feature_cancel))
                    }
                    // The checkbox state is passed as the state object, so the action reads its
                    // value at the moment of the click.
                    TextButton(onClick = ConfirmShareAttentionAction(neverShow, this@ManualCreateMyMenuFragment, context, myMenu)) {
                        Text(stringResource(R.string.feature_ok))
                    }
                }
            }
        }
    }

    /**
     * What a shared menu needs besides its nutrients: the amount it describes (required) and,
     * optionally, its barcode, typed or scanned.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun AdditionalInputDialog(myMenu: MyMenu) {
        val context = LocalContext.current
        // Collected so that the amount field's error flag recomposes the dialog whenever uiState
        // changes.
        val state = viewModel.uiState.collectAsState()
        Dialog(onDismissRequest = ConsumeAdditionalInputDialogAction(this)) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(dimensionResource(R.dimen.feature_size_16)),
                verticalArrangement = Arrangement.Top,
            ) {
                // The text comes from the myMenu argument, so an edit shows once the dialog is
                // recomposed with the updated menu.
                OutlinedTextField(
                    value = myMenu.amountDescription.orEmpty(),
                    onValueChange = AmountDescriptionUpdater(this@ManualCreateMyMenuFragment),
                    label = { Text(stringResource(R.string.feature_mymenu_amount_description)) },
                    isError = state.value.amountDescriptionTextFieldError,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = myMenu.janCode.orEmpty(),
                        onValueChange = BarcodeUpdater(this@ManualCreateMyMenuFragment),
                        label = { Text(stringResource(R.string.feature_mymenu_barcode)) },
                        modifier = Modifier.weight(1f),
                    )
                    TextButton(onClick = OpenBarcodeScannerAction(this@ManualCreateMyMenuFragment)) {
                        Text(stringResource(R.string.feature_mymenu_scan_barcode))
                    }
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = ConsumeAdditionalInputDialogAction(this@ManualCreateMyMenuFragment)) {
                        Text(stringResource(R.string.feature_cancel))
                    }
                    // The register action gets the State object, not its value, so it sees the
                    // latest uiState when clicked.
                    TextButton(onClick = ForceRegisterShareMenuAction(state, context, this@ManualCreateMyMenuFragment)) {
                        Text(stringResource(R.string.feature_register))
                    }
                }
            }
        }
    }
}
