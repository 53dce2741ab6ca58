/*
 * Shows the device's photos in a grid and turns a tapped or newly shot photo into a challenge
 * post. onCreate reads the camera-button flag from the arguments. onActivityCreated then starts a
 * runtime check for the storage permission that fits the SDK level: READ_EXTERNAL_STORAGE below
 * Tiramisu and READ_MEDIA_IMAGES from Tiramisu on. A granted permission gives the view model a
 * loader of device image URIs. A denied one gives an empty list with the camera forced on, and its
 * observed photoItems feed the adapter. A never-ask-again denial offers the app settings screen,
 * and onResume re-checks the permission afterwards.
 */
package com.telletia.android.photo

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.R
import com.telletia.android.challenge.view.ChallengePostFragment
import com.telletia.android.chat.viewmodel.ChatRoomViewModel
import com.telletia.android.databinding.FragmentPhotoGalleryBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.usecase.PhotoHelper
import com.telletia.android.helpers.android.CameraFragmentIntentHelper
import com.telletia.android.helpers.android.ChallengeCameraIntentCallback
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.Single
import javax.inject.Inject
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class PhotoGalleryFragment : BaseDaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var photoHelper: PhotoHelper

    private val viewModel: PhotoGalleryViewModel by viewModels()

    /**
     * Activity-scoped and built by the injected factory, so it is the same instance the hosting
     * activity and its other fragments use; viewModel above is fragment-scoped with the default
     * factory.
     */
    private val parentViewModel by activityViewModels<ChatRoomViewModel> { viewModelFactory }

    private val photoAdapter = GroupAdapter<GroupieViewHolder>()

    private var _binding: FragmentPhotoGalleryBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private var enableCameraButton: Boolean = false

    private var todayOnly: Boolean = false

    /**
     * Set when the user is sent to the app settings screen; onResume reads it once and clears it.
     */
    private var duringPermissionSetting = false

    /**
     * Null until launchCamera runs; kept so onActivityResult can hand the camera result to the
     * helper that started the camera.
     */
    private var cameraIntentHelper: CameraFragmentIntentHelper? = null

    private fun photoUris(onlyToday: Boolean): Single<List<Uri>> {
        // The selection and its arguments both come from the same onlyToday flag so they stay in
        // step; the !! throws if no cursor is returned.
        val uris = photoHelper.getCursorOnTop(
            selection = photoHelper.selection(onlyToday),
            selectionArgs = photoHelper.selectionArgs(onlyToday)
        )!!.let(photoHelper::getDeviceImageUris)

        return uris
    }

    private fun showImagePost(uri: Uri) {
        // An invalid URI ends the call here, so neither the expanded state nor the back stack
        // changes.
        if (photoHelper.isInvalidUri(uri)) {
            return
        }

        // postValue lets the shared activity state switch the photo view to collapsed before this
        // fragment is replaced.
        parentViewModel.photoViewExpanded.postValue(false)
        val fragment = ChallengePostFragment.newInstance(uri.toString())
        val fragmentManager = requireActivity().supportFragmentManager

        // Adding the transaction to the back stack lets Back return from the post screen to this
        // gallery.
        fragmentManager.beginTransaction()
            .addToBackStack(null)
            .replace(R.id.challenge_container, fragment)
            .commit()
    }

    private fun showNeverAskForCameraInternal() {
        val activity = requireActivity()

        DialogUtils.showDialogPermission(
            activity,
            getString(
                R.string.dialog_ask_permission_for_chat_phot_galley
            ),
            R.string.dialog_go_to_setting,
            R.string.dialog_not_now,
            { _: DialogInterface, _: Int ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI makes the settings screen open this app's own details page.
                    data = Uri.fromParts("package", CaloUtils.getPackageName(activity), null)
                }

                activity.startActivity(intent)
                // Permission state is re-checked in onResume once the user comes back from the settings screen
                duringPermissionSetting = true
            },
            { _: DialogInterface, _: Int ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    deniedExternalStoragePermissionUpToAndroid12()
                } else {
                    deniedExternalStoragePermission()
                }
            }
        )
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    fun deniedExternalStoragePermission() {
        // With no access, the camera button is forced on regardless of the argument and the grid
        // stays empty, so taking a photo is the only way forward.
        viewModel.getPhotos(
            enableCameraButton = true,
            launchCamera = { launchCamera() },
            getPhotoUris = { Single.create { it.onSuccess(emptyList()) } },
            photoTapListener = {}
        )
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun deniedExternalStoragePermissionUpToAndroid12() {
        viewModel.getPhotos(
            enableCameraButton = true,
            launchCamera = { launchCamera() },
            getPhotoUris = { Single.create { it.onSuccess(emptyList()) } },
            photoTapListener = {}
        )
    }

    fun launchCamera() {
        // The callback receives the captured photo's URI and opens the post screen for it.
        val callback = ChallengeCameraIntentCallback(requireContext()) { uri ->
            showImagePost(uri)
        }

        cameraIntentHelper = CameraFragmentIntentHelper(this, callback).also {
            it.startCameraIntent(requestCode = 600)
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    fun needExternalStoragePermission() {
        // With access granted, the camera button follows the newInstance argument, all device
        // photos load, and a tap opens the post screen.
        viewModel.getPhotos(
            enableCameraButton = enableCameraButton,
            getPhotoUris = { photoUris(onlyToday = false) },
            launchCamera = { launchCamera() },
            photoTapListener = { uri -> showImagePost(uri) }
        )
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun needExternalStoragePermissionUpToAndroid12() {
        viewModel.getPhotos(
            enableCameraButton = enableCameraButton,
            getPhotoUris = { photoUris(onlyToday = false) },
            launchCamera = { launchCamera() },
            photoTapListener = { uri -> showImagePost(uri) }
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The permission request starts before the observer below is registered; LiveData hands
        // its latest value to the observer once it becomes active, so a synchronous load is not
        // lost.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            needExternalStoragePermissionUpToAndroid12WithPermissionCheck()
        } else {
            needExternalStoragePermissionWithPermissionCheck()
        }

        // Tied to viewLifecycleOwner so the observer stops when the view is destroyed; updateAsync
        // diffs the new items against the current ones off the main thread.
        viewModel.photoItems.observe(
            viewLifecycleOwner
        ) { items ->
            photoAdapter.updateAsync(items)
        }

        binding.setViewModel(viewModel)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only successful results reach the camera helper; a cancelled shot leaves the gallery as
        // it is.
        if (resultCode == Activity.RESULT_OK) {
            cameraIntentHelper?.onActivityResult(requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments both flags keep their default of false.
        arguments?.let { bundle ->
            enableCameraButton = bundle.getBoolean(ARG_SHOW_CAMERA_BUTTON)
            todayOnly = bundle.getBoolean(ARG_TODAY_ONLY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentPhotoGalleryBinding.inflate(inflater, container, false)

        binding.photos.adapter = photoAdapter

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // PermissionsDispatcher provides this overload for the @RuntimePermissions class; it
        // routes the result to the matching NeedsPermission, OnPermissionDenied or OnNeverAskAgain
        // method.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()

        // Returning from the app settings screen: load the gallery if either storage permission is now granted
        if (duringPermissionSetting) {
            // Either permission counts as granted here, but the branch below still calls the
            // method for the running SDK; for example, a device below Tiramisu with
            // READ_EXTERNAL_STORAGE granted goes to needExternalStoragePermissionUpToAndroid12.
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    needExternalStoragePermissionUpToAndroid12()
                } else {
                    needExternalStoragePermission()
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    deniedExternalStoragePermissionUpToAndroid12()
                } else {
                    deniedExternalStoragePermission()
                }
            }

            // Clearing the flag keeps later resumes from re-checking and reloading the grid.
            duringPermissionSetting = false
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    fun showNeverAskForCamera() {
        showNeverAskForCameraInternal()
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showNeverAskForCameraUpToAndroid12() {
        showNeverAskForCameraInternal()
    }

    companion object {
        private const val ARG_SHOW_CAMERA_BUTTON = "showCameraButton"
        private const val ARG_TODAY_ONLY = "today_only"

        fun newInstance(enableCameraButton: Boolean, isTodayOnly: Boolean): PhotoGalleryFragment {
            // Storing the flags in arguments lets them survive fragment recreation; onCreate reads
            // them back under the same keys.
            return PhotoGalleryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_SHOW_CAMERA_BUTTON, enableCameraButton)
                    putBoolean(ARG_TODAY_ONLY, isTodayOnly)
                }
            }
        }
    }
}
