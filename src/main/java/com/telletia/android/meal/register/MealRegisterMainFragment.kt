/*
 * Runs the meal-registration screen: a date header with back and forward arrows and a picker, a
 * button that cycles the meal timing, a search box, a four-page tabbed ViewPager, a barcode
 * scanner entry, photo and OCR entry points and an optional banner ad. The date, meal position and
 * query live in the activity-scoped MealRegisterViewModel, and barcode results, OCR results,
 * loading and alerts live in the activity-scoped MealRegisterByImageViewModel. onCreate seeds the
 * date and meal position from saved state or navigation args, and onCreateView inflates the
 * binding and then wires observers, listeners, tabs and Compose content. Camera, album and scanner
 * results go through activity-result callbacks into the image view model. Its LiveData observers
 * then route to the next screen and consume the event so it is not handled twice.
 */
package com.telletia.android.meal.register

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.anymind.anysdk.AnyManagerAPSUtil
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.telletia.android.R
import com.telletia.android.camera.createImageFile
import com.telletia.android.camera.convertIntoProviderUri
import com.telletia.android.component.CustomWeekRangeFoodDatePickerDialog
import com.telletia.android.const_.OcrType
import com.telletia.android.databinding.FragmentMealRegisterMainBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.model.Alert
import com.telletia.android.domain.model.MealTiming
import com.telletia.android.domain.usecase.readBitmap
import com.telletia.android.domain.usecase.PhotoHelper
import com.telletia.android.image.RealTimeImageAnalysisHelper
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter
import com.telletia.android.presentation.feature.meal.MealRegisterByImageViewModel
import com.telletia.android.presentation.feature.meal.MealRegisterMainFragmentViewModel
import com.telletia.android.presentation.feature.meal.MealRegisterViewModel
import com.telletia.android.presentation.feature.meal.OpenSelectImageDialogFrom
import com.telletia.android.presentation.feature.meal.RegisterTab
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter
import com.telletia.android.presentation.feature.util.ErrorHandler
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.router.MainRouter
import com.telletia.android.util.canShowNewMark
import com.telletia.android.util.getShowCameraOcrNewMark
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.ResourceUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.food.FoodUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import java.io.BufferedInputStream
import java.util.Date
import javax.inject.Inject
import jonathanfinerty.once.Once

class MealRegisterMainFragment : BaseDaggerFragment() {
    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var barcodeRouter: BarcodeScanRouter

    @Inject
    lateinit var mainRouter: MainRouter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var photoHelper: PhotoHelper

    @Inject
    lateinit var errorHandler: ErrorHandler

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    @Inject
    lateinit var debugMenuValuesRepository: DebugMenuValuesRepository

    @Inject
    lateinit var initResumeRepository: InitResumeRepository

    @Inject
    lateinit var manageMyManageRouter: ManageMyMenuRouter

    /**
     * Activity-scoped, so the selected date, meal position and query outlive this fragment's view
     * and are the same instance for any fragment of the activity that asks for this type the same
     * way.
     */
    private val parentViewModel: MealRegisterViewModel by activityViewModels { viewModelFactory }
    /**
     * Fragment-scoped; it only backs the loading indicator used by the image analysis helper and
     * the per-tab show hooks called from onTabSelectedListener.
     */
    internal val viewModel: MealRegisterMainFragmentViewModel by viewModels { viewModelFactory }
    internal val mealRegisterByImagesViewModel: MealRegisterByImageViewModel by activityViewModels { viewModelFactory }

    /**
     * Kept on the fragment instead of the view, so init builds the four pages only once even when
     * onCreateView runs again for the same fragment instance.
     */
    private var viewPagerAdapter: MealRegisterPagerAdapter? = null

    private val args: MealRegisterMainFragmentArgs by navArgs()

    /**
     * Reading binding before onCreateView has assigned _binding throws, because the backing field
     * is lateinit.
     */
    private val binding
        get() = _binding
    private lateinit var _binding: FragmentMealRegisterMainBinding

    /**
     * Created lazily: on the image button tap, on an OK result in onActivityResult, or when
     * restoring in onCreateView. selectAlbum and selectCamera dereference it with !!, so one of
     * those paths must have run first.
     */
    private var realTimeImageAnalysisHelper: RealTimeImageAnalysisHelper? = null
    /**
     * Uri.EMPTY means no camera capture is pending. It is set just before the TakePicture launch
     * and saved in onSaveInstanceState, so the result callback can still find the photo after the
     * fragment is recreated.
     */
    private var _temporaryOcrImageUri = Uri.EMPTY

    /**
     * Opens the date picker, starting at the selected date and bounded by getMaxAfter2WFromTodayL.
     * It passes the stored birth time and the current meal type, and returns early when
     * CaloUtils.isClickEvent() is false.
     */
    private fun clickDate() {
        if (!CaloUtils.isClickEvent()) {
            return
        }
        val startDate: Long = SimpleDateFormatUtils.stringToDate(parentViewModel.selectedDate.value).time
        val endDate: Long = SimpleDateFormatUtils.getMaxAfter2WFromTodayL()
        val billTimeMill: Long = PreferenceUtils.getLong(requireContext(), "BIRTH_TIME_MILLS")
        CustomWeekRangeFoodDatePickerDialog().showDatePicker(
            requireActivity(),
            startDate,
            endDate,
            billTimeMill,
            FoodUtils.getType(parentViewModel.mealPosition)
        ) { selectDate: Date, meal: String? ->
            val date: String = SimpleDateFormatUtils.stringFromDateyyyyMMdd(selectDate)
            // The birth time is read again inside the callback, so the value current when the user
            // confirms is passed to updateDate, not the one read when the dialog opened.
            val billTime: Long = PreferenceUtils.getLong(requireContext(), "BIRTH_TIME_MILLS")
            parentViewModel.updateDate(date, billTime)
            // mealPosition must be updated before setMealTiming, because setMealTiming reads it to
            // choose the button icon and the meal type sent to the view model.
            parentViewModel.mealPosition = FoodUtils.getShowPosition(meal!!)
            setMealTiming()
        }
    }

    private fun initComposeView() {
        with(binding.composeView) {
            // With this strategy the composition is disposed when the fragment's view lifecycle is
            // destroyed, not when the view is detached from its window.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MaterialTheme {
                    // The fragment itself is handed to the Compose content, which can therefore
                    // reach its internal members and view models.
                    MealRegisterMainContent(this@MealRegisterMainFragment)
                }
            }
        }
    }

    /**
     * True only for the first init on this fragment instance. The first view focuses the search
     * box and shows the keyboard, and any later view creation clears focus and hides it.
     */
    private var justCreated = true

    private fun init() {
        binding.imageSelect.setOnClickListener {
            // The helper captures the date and meal position at construction, so selectCamera
            // refreshes them before use.
            if (realTimeImageAnalysisHelper == null) {
                realTimeImageAnalysisHelper = RealTimeImageAnalysisHelper(
                    fragment = this,
                    photoHelper = photoHelper,
                    _registerDateWhenCameraYyyyMmDd = parentViewModel.selectedDate.value,
                    _registerMealTimingWhenCamera = parentViewModel.mealPosition,
                    showLoading = { viewModel.showLoading() },
                    hideLoading = { viewModel.hideLoading() },
                )
            }

            openSelectImageDialog()
        }

        binding.scanBarcode.isVisible = true
        // The NEW badge on the barcode button stays hidden once the barcode onboarding flag has
        // been stored.
        if (!PreferenceUtils.getBoolean(
                requireContext(),
                "ALREADY_SHOW_BARCODE_ON_BOARDING"
            )
        ) {
            binding.scanNewIcon.isVisible = true
        }
        binding.scanBarcode.setOnClickListener {
            firebaseEvent.sendEventButtonTap("meal_record_barcode_read")
            with(barcodeRouter) {
                openScanner(
                    requireActivity(),
                    showOnBoardingIfNeed = true,
                    onScanCancel = {
                        firebaseEvent.sendEventButtonTap("barcode_reader_close")
                    },
                    result = { barcode ->
                        mealRegisterByImagesViewModel.openBarcodeScanResult(barcode)
                    },
                )
            }
        }
        // The arrows step the date one unit each way through setDate. The selectedDate observer
        // then updates the title.
        binding.ivBack.setOnClickListener { setDate(false) }
        binding.ivForward.setOnClickListener { setDate(true) }
        binding.tvTitle.setOnClickListener { clickDate() }
        setMealTiming()

        binding.tvTiming.setOnClickListener {
            // Cycles through four positions: 0 goes to 1, 1 to 2, 2 to 3, and 3 (greater than 2)
            // wraps back to 0.
            parentViewModel.mealPosition = if (parentViewModel.mealPosition > 2) 0 else parentViewModel.mealPosition + 1
            setMealTiming()
        }

        // Only a submitted query reaches the view model; clicks on suggestions are ignored.
        binding.searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
            }

            override fun onSearchAction(currentQuery: String) {
                parentViewModel.putQuery(currentQuery)
            }
        })

        if (viewPagerAdapter == null) {
            viewPagerAdapter = MealRegisterPagerAdapter(
                0,
                childFragmentManager
            )
            // With four pages and a limit of 4, every page fragment stays created while the user
            // swipes between tabs.
            binding.viewPager.offscreenPageLimit = 4
            // Page order sets each tab index: 0 My Menu, 1 History, 2 Search, 3 Other.
            // onTabSelectedListener compares these indices against RegisterTab.
            viewPagerAdapter!!.addFragment(MealMyMenuListFragment(), getString(R.string.feature_my_menu))
            viewPagerAdapter!!.addFragment(MealHistoryListFragment.newInstance(), getString(R.string.txt_history))
            viewPagerAdapter!!.addFragment(MealSearchedListFragment.newInstance(), getString(R.string.search))
            viewPagerAdapter!!.addFragment(MealOtherFragment(), getString(R.string.txt_other))
        }

        binding.viewPager.adapter = viewPagerAdapter
        // This builds the tabs from the adapter's titles, so it must run before getTabAt below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        binding.tabLayout.addOnTabSelectedListener(onTabSelectedListener)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                parentViewModel.onPageSelected(position)
            }
        })

        // A non-negative nav arg wins. Otherwise the first visit ever opens tab 2 and records that
        // through Once, and later visits reopen the stored position. For example, arg -1 on first
        // launch gives 2, which is stored; the next visit with -1 reads 2 back, or whatever tab
        // was last selected.
        var getMealRegisterFirstTabPosition = args.getMEALREGISTERFIRSTTABPOSITION() // 0:MyMenuTab 1:HistoryTab, 2:Search, 3: Other
        if (getMealRegisterFirstTabPosition < 0) {
            if (!Once.beenDone("MEAL_REGISTER_TAB_POSITION")) {
                getMealRegisterFirstTabPosition = 2
                Once.markDone("MEAL_REGISTER_TAB_POSITION")
            } else {
                getMealRegisterFirstTabPosition = PreferenceUtils.getInt(
                    requireContext(),
                    "MEAL_REGISTER_TAB_POSITION"
                )
            }
        }
        // Stored right away, so the next visit without an arg reopens this tab even if the user
        // never switches tabs.
        PreferenceUtils.setInt(
            requireContext(),
            "MEAL_REGISTER_TAB_POSITION",
            getMealRegisterFirstTabPosition
        )
        binding.tabLayout.getTabAt(getMealRegisterFirstTabPosition)?.apply {
            // Tab 0 is already selected after setupWithViewPager, so select() would only report a
            // reselection. The listener is called by hand so the My Menu handling still runs.
            if (getMealRegisterFirstTabPosition == 0) {
                onTabSelectedListener.onTabSelected(this)
            }
            select()
        }

        if (justCreated) {
            binding.searchView.setSearchFocused(true)
            showKeyboard(requireContext())
            justCreated = false
        } else {
            binding.searchView.setSearchFocused(false)
            hideKeyboard(requireContext())
        }

        mealRegisterByImagesViewModel.openBarcodeScanResult.observe(viewLifecycleOwner) {
            // LiveData replays its last value to new observers, so empty values are skipped and a
            // handled result is consumed after routing. This stops it from opening the result
            // screen again on view recreation.
            if (it.isNullOrEmpty()) {
                return@observe
            }

            mainRouter.routeToBarcodeResultScreen(
                this,
                it,
                parentViewModel.selectedDate.value!!,
                FoodUtils.getType(parentViewModel.mealPosition)
            )
            mealRegisterByImagesViewModel.consumeOpenBarcodeScanResult()
        }
    }

    /**
     * On every selection it informs the parent view model and runs the show hook for My Menu,
     * History or Search; the Other tab has none. It also persists the index that init reads on the
     * next visit.
     */
    private val onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {}
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabSelected(tab: TabLayout.Tab) {
            val postion = tab.position
            parentViewModel.onTabSelected(postion)
            when {
                postion == RegisterTab.MyMenu.tabIndex -> viewModel.onShowMyMenuTab(context = requireContext())
                postion == RegisterTab.History.tabIndex -> viewModel.onShowMealHistoryTab(context = requireContext())
                postion == RegisterTab.Search.tabIndex -> viewModel.onShowMealSearchTab(context = requireContext())
            }
            PreferenceUtils.setInt(
                requireContext(),
                "MEAL_REGISTER_TAB_POSITION",
                tab.position
            )
        }
    }

    /**
     * Logs the tap and asks the image view model to open the image source dialog, tagged as coming
     * from this register screen.
     */
    private fun openSelectImageDialog() {
        firebaseEvent.sendEventButtonTap("meal_record_realtime_image_analysis")
        mealRegisterByImagesViewModel.openSelectImageDialog(OpenSelectImageDialogFrom.FromRegisterScreen)
    }

    /**
     * Moves the selected date one step forward or back via getCalculateDate. updateDate gets the
     * stored birth time along with the new date.
     */
    private fun setDate(isForward: Boolean) {
        val date = SimpleDateFormatUtils.getCalculateDate(parentViewModel.selectedDate.value, isForward)
        val birth = PreferenceUtils.getLong(requireContext(), "BIRTH_TIME_MILLS")
        parentViewModel.updateDate(date, birth)
    }

    private fun setMealTiming() {
        // mealPosition is 0-based and firebaseEventIndex is 1-based, so position 0 matches the
        // MealTiming whose index is 1, and position 3 matches index 4.
        val timing: MealTiming? = MealTiming.values().firstOrNull {
            it.firebaseEventIndex == parentViewModel.mealPosition + 1
        }
        binding.tvTiming.background = ResourceUtils.getDrawable(
            requireContext(),
            timing!!.selectMealTimingButtonIconRes()
        )
        // The meal type string from FoodUtils is what the selectedMealTiming observer later
        // converts with toInt for the helper.
        parentViewModel.updateMealTiming(FoodUtils.getType(parentViewModel.mealPosition))
    }

    private fun setupObservers() {
        // Both view models drive the same progress indicator, and null values leave it unchanged.
        parentViewModel.isLoading.observe(viewLifecycleOwner) { if (it != null) if (it) showProgress() else dismissProgress() }
        mealRegisterByImagesViewModel.isLoading.observe(viewLifecycleOwner) { if (it != null) if (it) showProgress() else dismissProgress() }
        parentViewModel.alert.observe(viewLifecycleOwner) { it?.let { UiHelper(requireContext()).alert(it) } }
        mealRegisterByImagesViewModel.alert.observe(viewLifecycleOwner) { it?.let { UiHelper(requireContext()).alert(it) } }
        // Keeps the title and an existing helper on the same date, so a helper created earlier
        // does not register against a stale day.
        parentViewModel.selectedDate.observe(viewLifecycleOwner) {
            it?.let {
                binding.tvTitle.text = SimpleDateFormatUtils.getTitleDate(it)
                realTimeImageAnalysisHelper?.setSelectedDateYyyyMmDd(it)
            }
        }
        parentViewModel.selectedMealTiming.observe(viewLifecycleOwner) {
            it?.let {
                realTimeImageAnalysisHelper?.setSelectedMealTiming(it.toInt())
            }
        }
        parentViewModel.query.observe(viewLifecycleOwner) {
            it?.let {
                // Only an empty query is pushed into the search box, which clears it when the
                // query is reset, as in the historyInfo handler below. Non-empty queries came from
                // the box itself.
                if (it.isEmpty()) {
                    binding.searchView.setSearchText(it)
                }
            }
        }
        parentViewModel.isDateBackButtonVisible.observe(viewLifecycleOwner) {
            it?.let {
                binding.ivBack.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        parentViewModel.isDateForwardButtonVisible.observe(viewLifecycleOwner) {
            it?.let {
                binding.ivForward.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        parentViewModel.historyInfo.observe(viewLifecycleOwner) {
            it?.let {
                // The query is cleared only if the history update flag is still set when
                // historyInfo emits. onResume clears the same flag after requesting a reload.
                if (PreferenceUtils.getBoolean(requireContext(), "MealHistoryUpdatedForMealRegister")) {
                    parentViewModel.putQuery("")
                    PreferenceUtils.setBoolean(requireContext(), "MealHistoryUpdatedForMealRegister", false)
                }
            }
        }

        mealRegisterByImagesViewModel.ocrResults.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe

            // Results without nutrition facts are neither routed nor consumed here.
            if (result.ocrNutritionFacts != null) {
                // The image is decoded from the result's content Uri so the manual My Menu screen
                // gets a bitmap together with the nutrition source.
                val inputStream = requireContext().contentResolver.openInputStream(result.imageUri)
                val bitmap = BitmapFactory.decodeStream(BufferedInputStream(inputStream))
                manageMyManageRouter.goToManualCreateMyMenuForRegister(
                    this,
                    result.ocrNutritionFacts!!.toSourceForMyMenu(bitmap = bitmap),
                    parentViewModel.selectedDate.value!!,
                    FoodUtils.getType(parentViewModel.mealPosition).toInt(),
                )
                // Consumed after routing so the same OCR result does not reopen the screen when
                // the observer is attached again.
                mealRegisterByImagesViewModel.consumeOcrResults(requireContext())
            }
        }
    }

    internal fun startAlbumOcr() {
        // Lets the user pick any image type through the system content picker; the result arrives
        // in launchPhotoLibraryForOcr.
        launchPhotoLibraryForOcr.launch("image/*")
    }

    internal fun startCameraOcr() {
        activity?.let { activity ->
            val imageFile = createImageFile(activity) ?: return
            val imageUri = imageFile.convertIntoProviderUri(requireActivity().applicationContext)
            // Stored before launching because the TakePicture result only reports success, not
            // where the photo was written.
            _temporaryOcrImageUri = imageUri
            getImageForOcr.launch(imageUri)
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it is started, as the Activity Result API requires.
     */
    private val getImageForOcr =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isTaken ->
            if (isTaken && _temporaryOcrImageUri != Uri.EMPTY) {
                val contentResolver = requireActivity().contentResolver
                // If the bitmap cannot be read, the photo is silently dropped; no toast is shown
                // in that case.
                val bitmap = _temporaryOcrImageUri.readBitmap(contentResolver)

                bitmap?.let {
                    mealRegisterByImagesViewModel.onTakenPhoto(
                        requireContext(),
                        OcrType.Camera,
                        it,
                        _temporaryOcrImageUri
                    )
                }
            } else {
                // Reached when the capture was cancelled or failed, or when no pending Uri is
                // known.
                UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, R.string.failed_to_get_image))
            }
        }

    private val launchPhotoLibraryForOcr = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null && uri != Uri.EMPTY) {
            val contentResolver = requireActivity().contentResolver
            val bitmap = uri.readBitmap(contentResolver)
            bitmap?.let {
                mealRegisterByImagesViewModel.onTakenPhoto(
                    requireContext(),
                    OcrType.Album,
                    it,
                    uri
                )
            }
        } else {
            UiHelper(requireActivity()).alert(Alert(Alert.Type.Toast, R.string.not_found_images))
        }
    }

    /**
     * Handles results of requests started outside the Activity Result API. Code 1 carrying a
     * content Uri is sent for real-time food analysis, code 100 is passed to the helper's camera
     * intent helper, and non-OK results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // The helper may not exist yet when the fragment was recreated while the external
            // activity was open, so it is rebuilt from the current date and meal position.
            if (realTimeImageAnalysisHelper == null) {
                realTimeImageAnalysisHelper = RealTimeImageAnalysisHelper(
                    fragment = this,
                    photoHelper = photoHelper,
                    _registerDateWhenCameraYyyyMmDd = parentViewModel.selectedDate.value,
                    _registerMealTimingWhenCamera = parentViewModel.mealPosition,
                    showLoading = { viewModel.showLoading() },
                    hideLoading = { viewModel.hideLoading() }
                )
            }

            when {
                requestCode == 1 && data != null && data.data != null -> {
                    realTimeImageAnalysisHelper!!.postRealTimeFoodAnalysis(
                        data.data!!,
                        null,
                        null
                    )
                }
                requestCode == 100 -> {
                    realTimeImageAnalysisHelper!!.cameraIntentHelper.onActivityResult(requestCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over navigation args, so a date or meal changed on this
        // screen survives recreation instead of reverting to the launch values.
        val mealPosition: Int
        var date: String?
        if (savedInstanceState != null) {
            mealPosition =
                savedInstanceState.getInt(getString(R.string.feature_register_nav_key_meal_position))
            date = savedInstanceState.getString(getString(R.string.feature_register_nav_key_date))
        } else {
            mealPosition = args.getKEYMEALPOSITION()
            date = args.getKEYDATE()
        }
        parentViewModel.mealPosition = mealPosition
        // A null or empty date falls back to today in YYYYMMDD form before it reaches the view
        // model.
        if (date.isNullOrEmpty()) {
            date = SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        }
        val billTimeMill = PreferenceUtils.getLong(requireContext(), "BIRTH_TIME_MILLS")

        parentViewModel.updateDate(date, billTimeMill)

        if (savedInstanceState != null) {
            _temporaryOcrImageUri = Uri.parse(savedInstanceState.getString(SAVE_PHOTO_URI_KEY))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before setupObservers and init, because both touch views through
        // it.
        _binding = FragmentMealRegisterMainBinding.inflate(inflater)
        setupObservers()
        init()
        initComposeView()

        // After recreation, a fresh helper is built and given the saved bundle, so a camera flow
        // started before the save can continue.
        if (savedInstanceState != null) {
            realTimeImageAnalysisHelper =
                RealTimeImageAnalysisHelper(
                    fragment = this,
                    photoHelper = photoHelper,
                    _registerDateWhenCameraYyyyMmDd = parentViewModel.selectedDate.value,
                    _registerMealTimingWhenCamera = parentViewModel.mealPosition,
                    showLoading = { viewModel.showLoading() },
                    hideLoading = { viewModel.hideLoading() },
                )
            realTimeImageAnalysisHelper!!.onRestoreInstanceState(savedInstanceState)
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Clears search focus when leaving, so the keyboard does not stay open over the next
        // screen.
        binding.searchView.setSearchFocused(false)
    }

    override fun onResume() {
        super.onResume()
        // When another screen has flagged a history change, the list is reloaded for the selected
        // date and the flag is cleared.
        if (PreferenceUtils.getBoolean(
                requireContext(),
                "MealHistoryUpdatedForMealRegister"
            )
        ) {
            parentViewModel.getMealHistoryList(parentViewModel.selectedDate.value!!)
            PreferenceUtils.setBoolean(
                requireContext(),
                "MealHistoryUpdatedForMealRegister",
                false
            )
        }
        // A stored onboarding flag opens the barcode scanner once on resume, hides the barcode NEW
        // badge and clears the flag so the scanner does not open again on the next resume.
        if (PreferenceUtils.getBoolean(
                requireContext(),
                "OnShowOnBoardingKey"
            )
        ) {
            binding.scanNewIcon.isGone = true

            barcodeRouter.openScanner(
                requireActivity(),
                showOnBoardingIfNeed = true,
                onScanCancel = {
                    firebaseEvent.sendEventButtonTap("barcode_reader_close")
                },
                result = { barcode ->
                    mealRegisterByImagesViewModel.openBarcodeScanResult(barcode)
                }
            )

            PreferenceUtils.setBoolean(
                requireContext(),
                "OnShowOnBoardingKey",
                false
            )
        }
        // Setting visible for NEW mark
        if (getShowCameraOcrNewMark(requireContext()) || canShowNewMark(requireContext(), "PREF_FLAG_SHOW_NEW_MARK_ALBUM_OCR")) {
            binding.imageNewIcon.isVisible = true
        }

        // Ads are off when no init-resume data is available; otherwise isShowAds decides from
        // remote config and debug menu values.
        val adsOn = initResumeRepository.getInitResume()?.let { isShowAds(it, remoteConfigRepository, debugMenuValuesRepository) }
            ?: false
        if (adsOn && !binding.adViewContainer.isVisible) {
            binding.adViewContainer.isVisible = true

            // The ad view is created only while the container is empty, so resuming again does not
            // stack extra banners.
            if (binding.adViewContainer.childCount <= 0) {
                val adView = AdView(requireContext())
                adView.adUnitId = getString(R.string.feature_admob_unit_id_meal_register_adaptive_banner)
                adView.setAdSize(AdSize.BANNER)
                binding.adViewContainer.addView(adView)
                // 320 by 50 matches the size of AdSize.BANNER set above, so the extra bid request
                // asks for the same slot.
                val adRequestBundle = AnyManagerAPSUtil.createAdMobBannerRequestBundle(
                    getString(R.string.amazon_ad_meal_record_id),
                    320,
                    50
                )
                val adBuilder = AdRequest.Builder()
                    .addNetworkExtrasBundle(
                        AnyManagerAPSUtil.getAPSAdMobCustomEventClass(),
                        adRequestBundle
                    )
                adView.adListener = object : AdListener() {}
                adView.loadAd(adBuilder.build())
            }
        } else if (!adsOn && binding.adViewContainer.isVisible) {
            // When ads turn off, the container is only hidden; its ad view stays inside it.
            binding.adViewContainer.isGone = true
        }
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // The date and meal position keys are the same resource strings onCreate reads back.
        super.onSaveInstanceState(savedInstanceState)
        // The date and meal position keys are written on every save, so onCreate restores them.
        savedInstanceState.putString(
            getString(R.string.feature_register_nav_key_date),
            parentViewModel.selectedDate.value
        )
        savedInstanceState.putInt(
            getString(R.string.feature_register_nav_key_meal_position),
            parentViewModel.mealPosition
        )
        // Camera intent state is saved only if the helper exists; otherwise onRestoreInstanceState
        // later gets a bundle without it.
        if (realTimeImageAnalysisHelper != null) {
            realTimeImageAnalysisHelper!!.cameraIntentHelper.onSaveInstanceState(
                savedInstanceState
            )
        }
        // Always written, including the no-pending state, so onCreate finds the key after any
        // recreation.
        savedInstanceState.putString(SAVE_PHOTO_URI_KEY, _temporaryOcrImageUri.toString())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reloads history on view creation when flagged but leaves the flag set; onResume, which
        // runs later, reloads again and clears it.
        if (PreferenceUtils.getBoolean(
                requireContext(),
                "MealHistoryUpdatedForMealRegister"
            )
        ) {
            parentViewModel.getMealHistoryList(parentViewModel.selectedDate.value!!)
        }
        // Handle change update on My Menu tab
        if (PreferenceUtils.getBoolean(requireContext(), "MealMyMenuUpdated")) {
            parentViewModel.onUpdateMyMenuList()
            PreferenceUtils.setBoolean(requireContext(), "MealMyMenuUpdated", false)
        }
    }

    fun selectAlbum() {
        // Requires the helper to exist already, as created by the image button tap, an OK activity
        // result or restoration.
        realTimeImageAnalysisHelper!!.onSelectAlbum()
    }

    fun selectCamera() {
        // The helper holds the date and timing from its construction, so both are refreshed right
        // before the camera opens. selectedMealTiming must already hold a value at this point.
        realTimeImageAnalysisHelper!!.setSelectedDateYyyyMmDd(parentViewModel.selectedDate.value!!)
        realTimeImageAnalysisHelper!!.setSelectedMealTiming(parentViewModel.selectedMealTiming.value!!.toInt())
        realTimeImageAnalysisHelper!!.onSelectCamera()
    }

    companion object {
        /**
         * Bundle key for the pending camera Uri written in onSaveInstanceState and read in
         * onCreate.
         */
        private const val SAVE_PHOTO_URI_KEY = "save_photo_uri_key"
    }
}
