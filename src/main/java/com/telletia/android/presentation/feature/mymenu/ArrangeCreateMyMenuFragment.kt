/*
 * Lets the user edit an existing MyMenu, or create a new one, and attach a photo from the camera
 * or the photo library. onCreate loads the MyMenu into the view model from a JSON argument.
 * onCreateView builds the binding, the photo helper, the list and the Compose content.
 * onViewCreated collects UI state, adds a toolbar menu and shows a discard dialog on back. Each
 * accepted photo first deletes the previously taken photo if it is marked for deletion, then
 * passes its URI string to the view model.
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
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ArrangeCreateMyMenuFragmentBinding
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
 * Fragment class for arrange or create MyMenu.
 */
class ArrangeCreateMyMenuFragment : DaggerFragment() {

    private var _binding: ArrangeCreateMyMenuFragmentBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding get() = _binding!!

    @Inject
    lateinit var router: ManageMyMenuRouter

    /**
     * Launches the camera or the photo library and keeps the temporary photo URI.
     * Created in [onCreateView] because it needs the activity and the result launchers.
     */
    internal lateinit var _photoPickHelper: PhotoPickHelper

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Suppress("PropertyName")
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily with the injected factory, so it must not be touched before injection has
     * run.
     */
    internal val viewModel: ArrangeCreateMyMenuViewModel by viewModels { viewModelFactory }

    /**
     * The camera writes to the helper's temporary URI. A readable bitmap confirms the shot; if it
     * cannot be decoded, the callback returns without a toast and keeps the old photo.
     */
    private val launchCamera = registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
        val uri = _photoPickHelper.getTemporaryUri()
        if (isSuccess && uri != Uri.EMPTY) {
            val resource = uri.readBitmap(requireActivity().contentResolver)
            if (resource == null) {
                return@registerForActivityResult
            }
            deletePreSavedPhoto()
            // Camera photos are stored with willDelete = true, so a later replacement removes the
            // file through deletePreSavedPhoto.
            initImage(uri, willDelete = true)
        } else {
            UiHelper(requireActivity())
                .alert(Alert(Alert.Type.Toast, R.string.failed_to_get_image))
        }
    }

    /**
     * GetContent returns null when the user cancels, which shows the not-found toast.
     */
    private val launchPhotoLibrary =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            if (uri != null && uri != Uri.EMPTY) {
                val resource = uri.readBitmap(requireActivity().contentResolver)
                if (resource == null) {
                    return@registerForActivityResult
                }
                deletePreSavedPhoto()
                // Library picks use willDelete = false, so deletePreSavedPhoto never deletes them.
                initImage(uri, willDelete = false)
            } else {
                UiHelper(requireActivity())
                    .alert(Alert(Alert.Type.Toast, R.string.not_found_images))
            }
        }

    /**
     * Kept as a field, so it outlives the view; it is detached in onDestroyView.
     */
    internal val adapter = GroupAdapter<GroupieViewHolder>()

    private fun initComposeView() {
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                TelletiaTheme {
                    ComposeSurfaceContent(this@ArrangeCreateMyMenuFragment)()
                }
            }
        }
    }

    /**
     * Deletes the previously taken photo if it is marked to be deleted.
     */
    internal fun deletePreSavedPhoto() {
        // For example, a camera photo followed by a library pick deletes the camera file, while a
        // library pick followed by a camera photo deletes nothing.
        if (viewModel.takenImage != null
            && viewModel.takenImage!!.willDelete) {
            _photoPickHelper.deletePreSavedPhoto(Uri.parse(viewModel.takenImage!!.uriPath))
        }
    }

    private fun initImage(uri: Uri, willDelete: Boolean) {
        viewModel.onUpdatePhoto(uri.toString(), willDelete)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initMyMenu runs only when the argument bundle holds a string under the resource key.
        arguments?.let { bundle ->
            bundle.getString(getString(R.string.feature_my_menu_json_string_bundle_pass_key))
                ?.let {
                    viewModel.initMyMenu(requireContext(), it)
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ArrangeCreateMyMenuFragmentBinding.inflate(inflater, container, false)
        // Rebuilt on every onCreateView because it holds the current activity. The saved temporary
        // URI is restored afterwards, so a camera result that arrives after recreation still finds
        // its file.
        _photoPickHelper = PhotoPickHelper(requireActivity(), launchCamera, launchPhotoLibrary)

        if (savedInstanceState != null) {
            _photoPickHelper.restorePhotoUri(savedInstanceState)
        }

        lifecycle.addObserver(viewModel)

        binding.arrangeMyMenu.adapter = adapter
        binding.arrangeMyMenu.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Hides the keyboard as soon as the user starts dragging the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    UiHelper(requireActivity()).hideKeyboard(requireActivity())
                }
            }
        })
        // Keeps up to 60 off-screen item views, so scrolling back does not rebind them.
        binding.arrangeMyMenu.setItemViewCacheSize(60)

        initComposeView()

        return binding.root
    }

    override fun onDestroyView() {
        // Clears the RecyclerView's reference to the fragment-scoped adapter before the binding is
        // dropped.
        binding.arrangeMyMenu.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This can run before onCreateView has created the helper, hence the guard.
        if (::_photoPickHelper.isInitialized) _photoPickHelper.savePhotoUri(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts at STARTED, is cancelled on STOP and restarts on the next START.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                UiStateCollector(this@ArrangeCreateMyMenuFragment).collect()
            }
        }

        val menuHost: MenuHost = requireActivity()
        menuHost.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                // Add menu items here
                menuInflater.inflate(
                    when (viewModel.uiState.value.myMenu.menuId.isEmpty()) {
                        true -> R.menu.feature_register_menu
                        false -> R.menu.feature_update_and_delete_menu
                    },
                    menu
                )
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.action_register -> {
                        viewModel.onRegister(requireContext())
                        true
                    }
                    R.id.action_delete -> {
                        viewModel.onDelete()
                        true
                    }
                    // Update and register both go through onRegister.
                    R.id.action_update -> {
                        viewModel.onRegister(requireContext())
                        true
                    }
                    else -> false
                }
            }
        }, viewLifecycleOwner)

        // Every back press opens the discard dialog; navigation up happens only from the dialog's
        // confirm action. The callback is removed when the view lifecycle ends.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            UiHelper(requireContext()).alertDiscardChanges { _, _ ->
                router.navigationUp(this@ArrangeCreateMyMenuFragment)
            }
        }
    }
}
