/*
 * Shows one day's exercise history and calorie totals, driven by the activity-scoped
 * MainViewModel: each myPageIndex emission redraws the list and totals, and posting the visible
 * date back to that model is how every change here asks for a reload. onCreate subscribes to a
 * process-wide RxBus for date and swipe events, and onCreateView inflates the binding, sets up the
 * list, the Compose step dialog, the LiveData observers and the ads. Manual step entry runs from
 * an adapter callback to viewModel.showAddStepsDialog, then through the uiState flag to
 * StepsInputDialog, then to upsertFitStep, and reposts the date on success. Deleting an entry and
 * syncing a wearable both post to Networks, parse a Results body and repost the date when the
 * result is "ok". Ads come through three channels: a web-view banner from ShowPrBannerRepository,
 * a Google Mobile Ads banner toggled by showAdMobAd, and a rectangle ad handed to the adapter.
 */
package com.telletia.android.ui.fragment.exercise

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.ad.getPrBannerWebViewClient
import com.telletia.android.ad.setPrBannerJsInterface
import com.telletia.android.adapter.exercise.ExerciseAdapter
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.FragmentExerciseBinding
import com.telletia.android.di.BaseDaggerFragment
import com.telletia.android.domain.PrBannerAd
import com.telletia.android.domain.model.AdvertisementDisplayType
import com.telletia.android.domain.model.Exercise
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.infra.api.request.FitStep
import com.telletia.android.infra.repository.DatabaseHelper
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.network.Networks
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.admanager.decideShowExerciseRectangleAd
import com.telletia.android.presentation.feature.admanager.isShowAds
import com.telletia.android.presentation.feature.excercise.ExerciseFragmentViewModel
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadSwipeViewEvent
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.ui.activity.login.MainViewModel
import com.telletia.android.ui.fragment.dialog.DialogCalorieCalculationMethodFragment
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.util.exercise.ExerciseUtils
import com.telletia.android.web.setting
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.squareup.moshi.JsonAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class ExerciseFragment : BaseDaggerFragment() {
    /**
     * Holds the binding only while a view exists; the binding getter below throws a
     * NullPointerException if it is read before onCreateView assigns it.
     */
    private var _binding: FragmentExerciseBinding? = null
    private val binding: FragmentExerciseBinding
        get() = _binding!!

    /**
     * Builds both view models below, so injection must have happened before either delegate is
     * first read.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var firebaseEvent: FirebaseEvent
    @Inject lateinit var debugMenuValuesRepository: DebugMenuValuesRepository
    @Inject lateinit var initResumeRepository: InitResumeRepository
    @Inject lateinit var remoteConfigRepository: RemoteConfigRepository
    @Inject lateinit var showPrBannerRepository: ShowPrBannerRepository
    /**
     * Scoped to the host activity, so the visible date and page data are shared with whatever else
     * uses the same activity's MainViewModel.
     */
    internal val parentViewModel: MainViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment; holds the dialog UI state, the banner ad and the Google Mobile Ads
     * visibility flag.
     */
    internal val viewModel: ExerciseFragmentViewModel by viewModels { viewModelFactory }
    /**
     * Created once per fragment instance, so it outlives view recreation and is reattached to the
     * RecyclerView in initView.
     */
    private val adapter = ExerciseAdapter()
    private var db: DatabaseHelper? = null
    /**
     * Created in onCreate and cleared in onDestroy, so the bus subscription lasts for the
     * fragment's whole life rather than its view's life.
     */
    private var compositeDisposable: CompositeDisposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the root is returned from onCreateView and the fragment
        // manager attaches it.
        _binding = FragmentExerciseBinding.inflate(inflater, container, false)
        initView(binding.root)
        initComposeView()
        // Observers are bound to viewLifecycleOwner, so they stop with this view and are
        // registered again on each onCreateView.
        setupObservers()
        setupAds()

        // Google Analytics
        (requireActivity().application as MainApplication).sendFAScreenView(
            requireActivity(),
            "exercise_tab_bar"
        )

        binding.fabRegister.setOnClickListener {
            ExerciseUtils.showExerciseRecordView(requireActivity())
        }

        // The analytics click is sent before the CaloUtils.isClickEvent check, so taps that the
        // check rejects are still counted.
        binding.exerciseContent.ivGarminMinis.setOnClickListener {
            (requireActivity().application as MainApplication).sendFAClickEvent(
                "exercise_record_garmin_sync",
                "tap",
                null
            )

            if (!CaloUtils.isClickEvent()) {
                return@setOnClickListener
            }

            // After confirmation, the device label string is passed to updateDeviceData, which
            // compares it with the same resource to decide whether to toast.
            DialogUtils.showDialog(activity,
                getString(
                    R.string.dialog_wearable_update,
                    getString(R.string.garmin)
                )
            ) { _ ->
                updateDeviceData(requireActivity(), getString(R.string.garmin))
            }
        }

        // Same flow as the listener above; updateDeviceData only toasts for the other device
        // label, so confirming this one shows no toast before the request.
        binding.exerciseContent.ivFitbitMini.setOnClickListener {
            (requireActivity().application as MainApplication).sendFAClickEvent(
                "exercise_record_fitbit_sync",
                "tap",
                null
            )

            if (!CaloUtils.isClickEvent()) {
                return@setOnClickListener
            }

            DialogUtils.showDialog(activity,
                getString(
                    R.string.dialog_wearable_update,
                    getString(R.string.fitbit)
                )
            ) { _ ->
                updateDeviceData(requireActivity(), getString(R.string.fitbit))
            }
        }

        // 消費カロリー説明ダイアログ
        binding.exerciseContent.ivInfo.setOnClickListener {
            (requireActivity().application as MainApplication).sendFAClickEvent(
                "exercise_record_detail_info",
                "tap",
                null
            )

            // Shown through parentFragmentManager with its own tag as the transaction tag.
            val dialog = DialogCalorieCalculationMethodFragment.newInstance()
            dialog.show(parentFragmentManager, dialog.tag)
        }

        return binding.root
    }

    override fun onDestroy() {
        // Releases the RxBus subscription added in onCreate; clear() disposes it but leaves the
        // container reusable.
        compositeDisposable!!.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
        // Events are delivered on the main thread; an error is only logged, and under RxJava an
        // error also ends this subscription, so later events would not arrive.
        compositeDisposable!!.add(
            RxBus.instanceOf()
                .observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generateConsumer()) { throwable: Throwable? ->
                    Timber.e(
                        throwable
                    )
                }
        )
        dismissProgressBarAnyway()
    }

    /**
     * Receives every bus event as Any and acts only on the two event types below, and only when
     * their target value is 2; other events are ignored.
     */
    private fun generateConsumer() = Consumer<Any> { event: Any ->
        // Activityがない場合は何もしない
        if (activity == null) return@Consumer

        if (event is ThreadUpdateEvent) {

            // 表示されている日付を更新
            val date = event.date
            val target = event.target
            // Posting the date moves the shared visible date, which is the same path this fragment
            // uses to reload data; a null date is skipped.
            if (target == 2 && date != null) {
                parentViewModel.postVisibleDate(date)
            }

        } else if (event is ThreadSwipeViewEvent) {

            val swipeEvent = event
            val target: Int = swipeEvent.targetView
            if (target == 2) {
                // A right-to-left swipe maps to clickRight and any other swipe to clickLeft on the
                // shared model.
                if (swipeEvent.swipeRightToLeft) {
                    parentViewModel.clickRight()
                } else {
                    parentViewModel.clickLeft()
                }
            }
        }
    }

    // 初期化
    private fun initView(view: View) {
        // Runs only while an activity is attached and not finishing; otherwise nothing here is
        // set, including the RecyclerView adapter.
        activity?.takeIf { !it.isFinishing }?.let { activity ->
            setBackGroundDefault(view)

            // A stored value of 1 shows the device sync icon; any other value hides it.
            val isFitbitConnected =
                PreferenceUtils.getInt(activity, "PREF_FLAG_STATUS_FITBIT")
            val isGarminConnected =
                PreferenceUtils.getInt(activity, "PREF_FLAG_STATUS_GARMIN")
            binding.exerciseContent.ivFitbitMini.visibility = if (isFitbitConnected == 1) View.VISIBLE else View.GONE
            binding.exerciseContent.ivGarminMinis.visibility = if (isGarminConnected == 1) View.VISIBLE else View.GONE

            // The RecyclerView's own size does not change when adapter content changes, and nested
            // scrolling is off, so scrolling is left to the enclosing layout.
            binding.recyclerViewExercise.setHasFixedSize(true)
            binding.recyclerViewExercise.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.recyclerViewExercise.itemAnimator = DefaultItemAnimator()
            binding.recyclerViewExercise.isNestedScrollingEnabled = false
            binding.recyclerViewExercise.adapter = adapter
            db = DatabaseHelper(requireActivity())
        }
    }

    private fun initComposeView() {
        // Matches the yyyyMMdd strings kept in parentViewModel.visibleDate; for example, an
        // eight-digit year, month and day string becomes that day at local midnight.
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd")
        binding.composeView.apply {
            // Ties the composition to the view tree lifecycle, so it is disposed with this
            // fragment's view rather than when the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Collected as Compose state, so a change to showAddStepsDialog recomposes this
                // content.
                val uiState = viewModel.uiState.collectAsState()
                // Read directly rather than observed, so the dialog starts from the visible date
                // as of the last recomposition; a null or non-matching string makes parse throw.
                val date = simpleDateFormat.parse(parentViewModel.visibleDate.value)!!
                if (uiState.value.showAddStepsDialog) {
                    StepsInputDialog(
                        date = date,
                        onDismissRequest = {
                            viewModel.hideAddStepsDialog()
                        },
                        onOK = {
                            viewModel.upsertFitStep(it) { success ->
                                if (success) {
                                    parentViewModel.visibleDate.value?.let { visibleDate ->
                                        parentViewModel.postVisibleDate(visibleDate)
                                    }
                                }
                            }
                            viewModel.hideAddStepsDialog()
                        }
                    )
                }
            }
        }
    }

    /**
     * The opt-in is needed for the Material3 AlertDialog overload that takes a content lambda. The
     * dialog keeps the typed steps, the chosen date and a picker flag as remembered state, and OK
     * turns them into a FitStep whose date uses yyyyMMdd and whose step count is a Float.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun StepsInputDialog(date: Date, onDismissRequest: () -> Unit, onOK: (FitStep) -> Unit) {
        // Starts empty, so the OK button below stays disabled until a digit is typed.
        var stepsInput by remember { mutableStateOf("") }
        // Keyed on date, so a different date from the caller resets the selection, while picks
        // made in the picker survive recomposition.
        var selectedDate by remember(date) { mutableStateOf(date) }
        // While true, ChooseDateAndMealTiming is drawn after the AlertDialog below.
        var isOpenDialog by remember { mutableStateOf(false) }

        // The display form uses slashes for the user; the input form matches visibleDate so the
        // saved FitStep lines up with the day being shown.
        val displayFormat = SimpleDateFormat("yyyy/MM/dd")
        val inputFormat = SimpleDateFormat("yyyyMMdd")

        AlertDialog(
            modifier = Modifier
                .background(Color.White)
                .padding(start = 16.dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(),
            content = {
                // ダイアログのレイアウト
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // タイトル部分
                    Spacer(modifier = Modifier.height(30.dp))
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // Equal weights on both sides keep the title centered whatever its length.
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = stringResource(id = R.string.input_steps),
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            color = colorResource(id = R.color.color_333333)
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // 説明文
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.width(20.dp))
                        Text(
                            text = stringResource(id = R.string.enter_the_number_of_steps_last_with),
                            color = colorResource(id = R.color.color_333333),
                            fontSize = 14.sp,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                    Spacer(modifier = Modifier.height(15.dp))
                    // 日付選択
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { isOpenDialog = true }
                    ) {
                        // The date field is disabled and read-only, so it never takes focus or
                        // opens a keyboard, and a tap on the row reaches the clickable that opens
                        // the picker.
                        Spacer(modifier = Modifier.width(20.dp))
                        // 日付選択時に日付ピッカーを開く
                        BasicTextField(
                            value = displayFormat.format(selectedDate),
                            modifier = Modifier
                                .weight(0.9f)
                                .height(50.dp)
                                .align(alignment = androidx.compose.ui.Alignment.CenterVertically)
                                .background(colorResource(id = R.color.color_999999))
                                .padding(PaddingValues(0.dp, 13.dp, 0.dp, 13.dp)),
                            onValueChange = { },
                            enabled = false,
                            readOnly = true,
                            textStyle = TextStyle(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.color_333333),
                                textAlign = TextAlign.Center
                            )
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Takes the 0.1 share of the row against the field's 0.9, after the fixed
                        // spacers are laid out.
                        Image(
                            painter = painterResource(id = R.drawable.ic_calendar_black_24dp),
                            contentDescription = stringResource(id = R.string.date),
                            modifier = Modifier
                                .weight(0.1f),
                            alignment = androidx.compose.ui.Alignment.Center,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.color_871E9E))
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // 歩数入力フィールド
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Spacer(modifier = Modifier.width(20.dp))
                        // The number keyboard alone does not stop other characters, so
                        // onValueChange strips them; for example, pasting "1,234 " stores "1234".
                        BasicTextField(
                            // 数字以外の文字は入力しない
                            value = stepsInput,
                            onValueChange = { stepsInput = it.filter { c -> c.isDigit() } },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
                            modifier = Modifier
                                .weight(0.9f)
                                .height(50.dp)
                                .background(colorResource(id = R.color.color_999999))
                                .padding(PaddingValues(0.dp, 13.dp, 0.dp, 13.dp)),
                            textStyle = TextStyle(
                                fontSize = 14.sp,
                                color = colorResource(id = R.color.color_333333),
                                textAlign = TextAlign.Center
                            ),
                            cursorBrush = SolidColor(colorResource(id = R.color.color_871E9E)),
                            decorationBox = { innerTextField ->
                                Row(
                                    Modifier
                                        .fillMaxWidth()
                                        .height(50.dp)
                                        .background(
                                            color = colorResource(id = R.color.color_999999),
                                            shape = RoundedCornerShape(10.dp)
                                        )
                                        .padding(vertical = 16.dp),
                                    verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // プレースホルダーのテキスト
                                    if (stepsInput.isEmpty()) {
                                        // Shown only while the field is empty and drawn in the
                                        // same Row before the editable text.
                                        Text(
                                            text = "歩数",
                                            fontSize = 14.sp,
                                            color = Color.Gray,
                                            textAlign = TextAlign.Center,
                                            fontWeight = FontWeight.Light
                                        )
                                    }
                                    // The decoration box must call innerTextField exactly once, or
                                    // the field is not drawn and cannot be edited.
                                    innerTextField()
                                }
                            }
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Image(
                            painter = painterResource(id = R.drawable.ic_run_black_24px),
                            contentDescription = stringResource(id = R.string.steps),
                            modifier = Modifier
                                .weight(0.1f),
                            alignment = androidx.compose.ui.Alignment.Center,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.color_871E9E))
                        )
                        Spacer(modifier = Modifier.width(20.dp))
                    }
                    Spacer(modifier = Modifier.height(40.dp))
                    // ボタン部分
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Absolute.Right,
                    ) {
                        // キャンセルボタン
                        TextButton(
                            onClick = onDismissRequest,
                            enabled = true,
                            modifier = Modifier.wrapContentWidth(),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = colorResource(id = R.color.color_eeeeee),
                                contentColor = colorResource(id = R.color.color_871E9E)
                            )
                        ) {
                            Text(
                                text = stringResource(id = R.string.cancel),
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        // 決定ボタン
                        TextButton(
                            onClick = {
                                val steps = stepsInput.toIntOrNull() ?: 0
                                val date = inputFormat.format(selectedDate)
                                onOK(FitStep(name = "歩数 手入力", date = date, step = steps.toFloat()))
                            },
                            enabled = stepsInput.isNotEmpty(),
                            modifier = Modifier.wrapContentWidth(),
                            shape = RoundedCornerShape(4.dp),
                            colors = ButtonDefaults.textButtonColors(
                                containerColor = colorResource(id = R.color.color_871E9E),
                                contentColor = Color.White
                            )
                        ) {
                            // The OK button's onClick builds the FitStep, and the button is
                            // enabled only when the input is not empty. For example, "8500" gives
                            // step 8500.0f with the selected date as yyyyMMdd; a digit string
                            // beyond Int range, such as "3000000000", fails toIntOrNull and is
                            // sent as 0.
                            Text(
                                text = stringResource(id = R.string.ok),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        )
        if (isOpenDialog) {
            // The first callback receives the newly picked date and closes the picker; the second
            // only closes it and keeps the previous date.
            ChooseDateAndMealTiming(
                selectedDate,
                {
                    selectedDate = it
                    isOpenDialog = false
                },
                { isOpenDialog = false }
            )
        }
    }

    private fun setupObservers() {

        // 運動リスト
        parentViewModel.myPageIndex.observe(viewLifecycleOwner) {
            // Each emission replaces the adapter data and rewrites the three calorie totals.
            setExerciseData(it.exercises, it.exercise)
        }

        // Each posted alert opens a new UiHelper for the current activity.
        parentViewModel.alert.observe(viewLifecycleOwner) {
            val helper = UiHelper(requireActivity())
            helper.alert(it!!)
        }

        initResumeRepository.initResumeAsLiveData.observe(viewLifecycleOwner) {
            // The rectangle ad is shown only when both the general ad decision and the
            // exercise-specific rectangle decision are true.
            val isShowRectangleAd = isShowAds(it, remoteConfigRepository, debugMenuValuesRepository) &&
                    decideShowExerciseRectangleAd(remoteConfigRepository, debugMenuValuesRepository)

            val buttonTitleText =
                if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
                    debugMenuValuesRepository.getTitleOfButtonPlacedBelowRectangleForDebugMenu(remoteConfigRepository)
                        ?: remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                } else {
                    remoteConfigRepository.titleOfButtonPlacedBelowRectangle
                }
            // The click handler reads the destination route at click time and does nothing if the
            // view no longer exists.
            adapter.setShowAd(isShowRectangleAd, buttonTitleText) {
                    val destinationRoute =
                        remoteConfigRepository.destinationRouteAndParamOfButtonPlacedBelowRectangle
                    Timber.d("ExerciseFragment $destinationRoute")
                    this.view?.findNavController()?.navigate(destinationRoute)
                }
        }

        // 自社広告のobserve
        viewModel.ad.observe(viewLifecycleOwner) { ad ->
            if (ad == null) {
                // Null values are ignored, so the ad views keep whatever state they already have.
                return@observe
            }
            when (ad) {
                // NoAd hides both the outer container and the web view.
                PrBannerAd.NoAd -> {
                    binding.adContainer.visibility = View.GONE
                    binding.advertisementOnExercise.visibility = View.GONE
                }

                is PrBannerAd.TelletiaAd -> {
                    // Each time this branch runs, it logs at error level with an exception whose
                    // message contains the banner URL.
                    Timber.e(
                        RuntimeException("運動画面に自社広告が出ています。  ${ad.prBanner.getBannerUrl(ad.advertisementDisplayType)}")
                    )
                    binding.adContainer.visibility = View.VISIBLE
                    binding.advertisementOnExercise.visibility = View.VISIBLE
                    val webView = binding.advertisementOnExercise
                    // The client, settings and JS interface are set before loadUrl; if
                    // getBannerUrl returns null, the container stays visible with nothing loaded.
                    webView.webViewClient = webView.getPrBannerWebViewClient { requestUrl, _ ->
                        Timber.d("ExerciseFragment: onUrlLoaded: $requestUrl")
                    }
                    webView.setting()
                    webView.setPrBannerJsInterface(
                        requireContext(),
                        firebaseEvent
                    )
                    webView.visibility = View.VISIBLE
                    ad.prBanner.getBannerUrl(ad.advertisementDisplayType)?.let { url ->
                        webView.loadUrl(url)
                    }
                    // Taps on the wrapper are forwarded as a click on the web view, after the
                    // currently shown URL is logged.
                    binding.wrappedAdvertisementOnExercise.setOnClickListener {
                        val tag = "ExerciseFragment ${ad.prBanner.nowShowUrl}"
                        Timber.d(tag)
                        webView.performClick()
                    }
                }
            }
        }

        viewModel.showAdMobAd.observe(viewLifecycleOwner) {
            // Null values are ignored; only true or false reach the visibility handler.
            it ?: return@observe
            handleAdMobAdVisibility(it)
        }
    }

    private fun setupAds() {
        // Non-null banners for this placement are passed on as WEB_VIEW display type through
        // viewModel.onChangePrBanner.
        showPrBannerRepository.getPrBannerAsLiveData("40", "40_top").observe(viewLifecycleOwner) {
            if (it != null) {
                viewModel.onChangePrBanner(it, AdvertisementDisplayType.WEB_VIEW)
            }
        }
    }

    /**
     * Acts only when the requested state differs from the current one, and INVISIBLE counts as not
     * visible. For example, from GONE, true shows the container and adds one AdView and loads it;
     * later false hides it but keeps the child; true again only shows it, because childCount is 1,
     * so no new request is made.
     */
    private fun handleAdMobAdVisibility(decision: Boolean) {
        val container = binding.adMobAdContainer
        val wasVisible = container.visibility == View.VISIBLE
        val hasChangedVisibility = decision != wasVisible
        if (!hasChangedVisibility) {
            return
        }

        if (decision) {
            container.visibility = View.VISIBLE
            if (container.childCount <= 0) {
                AdView(binding.root.context).apply {
                    adUnitId = context.getString(R.string.feature_admob_unit_id_exercise_tab_top_adaptive_banner)
                    setAdSize(AdSize.BANNER)
                    // The view is added to the container before the request is built and loaded.
                    container.addView(this)
                    val adRequest = AdRequest.Builder().build()
                    adListener = object : AdListener() {}
                    loadAd(adRequest)
                }
            }
        } else {
            container.visibility = View.GONE
        }
    }

    /**
     * The whole body is wrapped in a try, so an exception partway through is only logged and
     * leaves the views partly updated.
     */
    private fun setExerciseData(exerciseHistories: List<ExerciseHistories?>?, exercise: Exercise) {
        try {
            val isSyncedWithFit =
                PreferenceUtils.getBoolean(requireActivity(), "PREF_GOOGLE_FIT_STATUS")
            // The manual step entry flag is true only when an init resume exists, its isToBUser()
            // is 1, the remote feature flag is on and the fit sync preference is false; a null
            // init resume gives false.
            adapter.setData(
                exerciseHistories,
                initResumeRepository.getInitResume()
                    ?.let { it.isToBUser() == 1 }
                    ?.let { it && remoteConfigRepository.featureFlagShowInputStepsByHand }
                    // googlefitと連携していたら表示しない
                    ?.let { it && !isSyncedWithFit }
                    ?: false,
                {
                    // The delete uses the visible date as of the tap, which is then posted again
                    // to reload that day.
                    delete(it, parentViewModel.visibleDate.value)
                },
                { viewModel.showAddStepsDialog() }
            )

            // A null or empty list hides the calorie header and the top line.
            if(exerciseHistories.isNullOrEmpty()) {
                binding.tvTitleCalorie.visibility = View.GONE
                binding.topLine.visibility = View.GONE
            }else{
                binding.tvTitleCalorie.visibility = View.VISIBLE
                binding.topLine.visibility = View.VISIBLE
            }

            // The total is metabolic plus exercise calories; for example, 1500 and 320 give 1820
            // before CaloUtils formats it.
            binding.exerciseContent.tvExerciseConsumptionCalorie.text =
                CaloUtils.getStringFormatComma(exercise.metabolic + exercise.calorie)
            binding.exerciseContent.tvBasalMetabolismActivityCalorie.text =
                CaloUtils.getStringFormatComma(exercise.metabolic)
            binding.exerciseContent.tvExerciseCalorie.text =
                CaloUtils.getStringFormatComma(exercise.calorie)
        } catch (e: Exception) {
            Timber.e(e.message)
        }
    }

    // 運動履歴を削除する
    private fun delete(item: ExerciseHistories, dateStr: String?) {
        // The request carries only the entry id, and item.id must be non-null or this throws
        // before anything is sent.
        val params = HashMap<String, String>()
        params["exercise_id"] = item.id!!

        Networks.postExerciseDelete(activity, params, object : Networks.NetworksCallback {
            override fun onFinished(resultBody: String) {
                try {
                    val jsonConverter = ApiClient.jsonConverter
                    val results = jsonConverter.adapter(
                        Results::class.java
                    ).fromJson(resultBody)!!
                    val result = results.result
                    // The result is compared case-insensitively with "ok"; on success the given
                    // date is posted again to reload the list. Otherwise the same body is parsed
                    // again as ResultsError and only logged. Any parse failure falls into the
                    // catch.
                    if (result.lowercase(Locale.getDefault()) == "ok") {
                        parentViewModel.postVisibleDate(dateStr!!)
                    } else {
                        val resultsError = jsonConverter.adapter(
                            ResultsError::class.java
                        ).fromJson(resultBody)!!
                        Timber.e(resultsError.errorMessage)
                    }
                } catch (e: Exception) {
                    Timber.e(e.message)
                }
            }

            override fun onFailed() {

            }
        })
    }

    // ウェアラブル端末のデータを更新する
    private fun updateDeviceData(activity: Activity, deviceName: String) {
        // Only the device label equal to R.string.garmin gets a toast, shown before the request
        // starts.
        if (deviceName == getString(R.string.garmin)) {
            ToastUtils.showToast(
                activity, getString(
                    R.string.dialog_wearable_update_message,
                    deviceName
                ), false
            )
        }

        // Uses the date stored when adding was last clicked, or today's yyyyMMdd if none is
        // stored; a successful sync posts this date, which can move the visible day.
        val date = PreferenceUtils.getString(requireActivity(), "PREF_DATE_AT_CLICK_ADD")
                ?: SimpleDateFormatUtils.getDateTodayYYYYMMDD()

        Networks.updateWearableDeviceRelation(
            activity,
            date,
            deviceName, object : Networks.NetworksCallback {
                override fun onFailed() {}
                override fun onFinished(resultBody: String) {
                    val jsonConverter: JsonAdapter<Results> =
                        ApiClient.jsonConverter.adapter(
                            Results::class.java
                        )
                    val results: Results?
                    try {
                        results = jsonConverter.fromJson(resultBody)
                        // A null parse result goes to the error branch, where the message is
                        // logged and also shown as a toast on the passed activity.
                        if (null != results && results.result.lowercase(Locale.getDefault()) == "ok") {
                            // サーバーから再取得
                            parentViewModel.postVisibleDate(date)
                        } else {
                            val resultsErrorAdapter: JsonAdapter<ResultsError> =
                                ApiClient.jsonConverter.adapter(
                                    ResultsError::class.java
                                )
                            val resultsError = resultsErrorAdapter.fromJson(resultBody)
                            Timber.e(resultsError?.errorMessage)
                            ToastUtils.showToast(activity, resultsError?.errorMessage, false)
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                    }
                }
            }
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments; everything it shows comes from the shared view
         * models and repositories.
         */
        fun newInstance(): ExerciseFragment = ExerciseFragment()
    }
}
