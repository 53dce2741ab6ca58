/*
 * Shows a vertical list of image analysis results and lets the user register, complete, discard,
 * inspect or search each one, for meals and for weight, body fat, blood pressure and blood glucose
 * readings. In list mode, onCreate fetches a page of results through getImageAnalysisResult. In
 * real-time mode, the intent carries a ready JSON result instead, and discard and complete make no
 * request. Both paths meet in setView, which builds the adapter on the first page and appends to
 * the shared list on later pages. The adapter's click hooks, overridden in setIAVerticalAdapter,
 * lead to the post* methods. Their callbacks remove the row or mark one horizontal entry as
 * registered. The ablePost flag admits one action at a time: it is cleared before a request and
 * set back on failure, or one second after a row is removed.
 */
package com.telletia.android.image

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.material3.MaterialTheme
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telletia.android.MainApplication
import com.telletia.android.R
import com.telletia.android.adapter.imageanalysis.ImageAnalysisVerticalAdapter
import com.telletia.android.api.ApiClient
import com.telletia.android.databinding.ActivityImageAnalysisTopBinding
import com.telletia.android.di.BaseDaggerActivity
import com.telletia.android.domain.model.ImageAnalysisRequest
import com.telletia.android.domain.model.ImageAnalysisResponse
import com.telletia.android.domain.model.ImageAnalysisResult
import com.telletia.android.domain.model.InAppReviewSource
import com.telletia.android.helpers.launchInAppReview
import com.telletia.android.helpers.preLoadInAppReview
import com.telletia.android.domain.model.MealImageAnalysisResult
import com.telletia.android.domain.model.Results
import com.telletia.android.domain.model.ResultsError
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.infra.api.response.Anthropometric
import com.telletia.android.infra.api.response.PurchaseData
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.telletia.android.interface_.ImageAnalysisInterfaceCommunicator
import com.telletia.android.network.Networks
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.premium.PremiumHelper
import com.telletia.android.premium.PremiumPlanCallFrom
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity
import com.telletia.android.presentation.feature.webview.eventbus.RxBus
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent
import com.telletia.android.ui.activity.login.PhotoPreviewActivity
import com.telletia.android.ui.fragment.dialog.DialogAnalysisFragment
import com.telletia.android.util.common.CaloUtil
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.SimpleDateFormatUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.util.food.getHourByType
import com.telletia.android.util.food.getMealTimingNameFA
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.IOException
import java.util.Locale
import javax.inject.Inject

/**
 * Implements ImageAnalysisInterfaceCommunicator; its sendRequestCode entry point writes an edited
 * value into one row and redraws that row.
 */
class ImageAnalysisResultActivity : BaseDaggerActivity(), ImageAnalysisInterfaceCommunicator {
    /** from dagger */
    @Inject
    lateinit var inAppReviewUseCase: ShowInAppReviewUseCase

    /**
     * Injected factory that the viewModels delegate below uses to build the view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily on first access, so viewModelFactory must already be injected by then. The
     * first access in this file is in setToViewWhenResultOk, when the register-date dialog is
     * opened.
     */
    val viewModel: ImageAnalysisResultActivityViewModel by viewModels { viewModelFactory }

    /**
     * The ButterKnife-bound views stay null until ButterKnife.bind runs in onCreate. Every later
     * use dereferences them with !!, so touching them earlier throws.
     */
    @BindView(R.id.rv_image)
    @kotlin.jvm.JvmField
    var recyclerView: RecyclerView? = null

    @BindView(R.id.ll_note)
    @kotlin.jvm.JvmField
    var llNote: LinearLayout? = null

    @BindView(R.id.tv_details)
    @kotlin.jvm.JvmField
    var tvDetails: TextView? = null

    @BindView(R.id.link_to_image_analysis_help_page)
    @kotlin.jvm.JvmField
    var linkToImageAnalysisHelpPage: MaterialButton? = null

    /**
     * Built once by setIAVerticalAdapter when the first non-empty or empty page arrives, and null
     * before that. removeItemFromEvent, sendRequestCode and the append path all dereference it
     * with !!.
     */
    private var adapter: ImageAnalysisVerticalAdapter? = null
    /**
     * Rows shown in the list, handed to the adapter when it is built. Later pages are appended
     * here and announced with notifyItemRangeInserted. A size of 0 is what routes a response to
     * the first-page branch of setToViewWhenResultOk.
     */
    var imageAnalysisResults: MutableList<ImageAnalysisResult>? = null
    /**
     * JSON result passed in for real-time analysis. Non-null means real-time mode, which skips
     * paging, skips purchase refresh and skips the network for discard and complete.
     */
    private var realTimeResult: String? = null
    /**
     * Register date and meal timing from the real-time intent, forwarded to the adapter, the
     * search dialog and the details dialog.
     */
    private var realTimeRegisterYyyyMmDd: String? = null
    /**
     * Read with getIntExtra and a default of -1, so after onCreate it holds -1 rather than null
     * when the extra is missing.
     */
    private var realTimeRegisterMealTiming: Int? = null
    /**
     * Gate shared by every click hook. When false, taps are ignored until a pending request or the
     * one-second delay after a removal sets it back to true.
     */
    internal var ablePost = true

    /**
     * Set to this in onCreate. The !! uses in callbacks assume onCreate has run.
     */
    private var context: Activity? = null

    /**
     * Reset to 0 in init. removeItemFromEvent shows the auto-registration dialog only when this
     * count is 3 or more.
     */
    var noModificationCnt = 0
    /**
     * Set true when showDialog runs and not cleared anywhere in this class, so that dialog appears
     * at most once per activity instance.
     */
    private var isShowDialog = false
    /**
     * True while the go-to-settings permission dialog is up, so onResume does not run the
     * permission check again underneath it.
     */
    private var duringPermissionSetting = false

    /**
     * Created while the activity is constructed on the main thread, so the delayed runnables
     * posted by removeItemFromEvent and registeredItemFromEventMultipleImages run on the main
     * thread.
     */
    private val delayHandler = Handler()

    private var _binding: ActivityImageAnalysisTopBinding? = null
    /**
     * Throws if read before onCreate inflates the layout. It is never cleared here.
     */
    private val binding get() = _binding!!
    /**
     * Helper for the label info and post parameters of multi-food rows.
     */
    val ext = ImageAnalysisActivityExt()

    /**
     * The order of setup matters. The layout is inflated before ButterKnife can find views, init
     * uses those views, and init creates the list that setView appends into, so it must run before
     * any result is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityImageAnalysisTopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must follow setContentView; ButterKnife looks the annotated views up in the content view
        // that was just set.
        ButterKnife.bind(this)
        setStatusBarGradation(this)
        context = this

        (application as MainApplication).sendFAScreenView(this, "meal_record_result_of_analysis")
        // Creates the empty results list and configures the RecyclerView that setView and
        // setToViewWhenResultOk depend on.
        init()
        initComposeView()

        // リアルタイム解析の時 IntentExtra から保存値を取得
        realTimeResult = intent.getStringExtra("PARAM_REAL_TIME_IA_RESULT")
        realTimeRegisterYyyyMmDd = intent.getStringExtra("REGISTER_DATA_YYYYMMDD_STR")
        // Reading these extras after init is fine because nothing above depends on them.
        realTimeRegisterMealTiming = intent.getIntExtra("REGISTER_MEAL_TIMING_INT", -1)

        // With no real-time JSON, the first page is requested from the server and the stored
        // purchase status is refreshed. With real-time JSON, the passed result is rendered
        // directly and no request is made.
        if (realTimeResult == null) {
            // Passing nulls omits the start_date_taken and start_id cursor parameters, which
            // requests the first page.
            getImageAnalysisResult(null, null)
            // Refreshes APP_PURCHASE_STATUS_INFO, which setBloodGlucose and setBloodPressure later
            // read to decide between saving and the premium dialog.
            getPurchaseInfo()
        } else {
            setView(realTimeResult!!)
        }
    }

    /**
     * Runs on every resume, including a return from another screen. The storage permission check
     * is skipped while the settings dialog is pending and in real-time mode.
     */
    override fun onResume() {
        super.onResume()

        // Chooses the permission-checked entry by SDK level. On a granted permission, both
        // storageAccess methods below set the application alarm.
        if (!duringPermissionSetting && realTimeResult == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 13 がが TIRAMISU
                storageAccessForImageAnalysisWithPermissionCheck()
            } else {
                storageAccessForImageAnalysisForUpToAndroid12WithPermissionCheck()
            }
        }
    }

    /**
     * Lets the framework handle the result first, then forwards the request code and grant results
     * to the two-argument overload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Launches from the top fragment post a refresh event when the screen goes away. The real-time
     * starter does not set BOOL_FROM_TOP_FRAGMENT, so this branch stays off for real-time
     * launches, whose close paths post instead.
     */
    override fun onDestroy() {
        if (intent.getBooleanExtra("BOOL_FROM_TOP_FRAGMENT", false)) {
            postRxBus()
        }
        // Dismisses any progress indicator still showing; removeItemFromEvent can call finish
        // while progress from a post is still up.
        dismissProgress()
        super.onDestroy()
    }

    /**
     * Starts with an empty list and a zero modification count.
     */
    private fun init() {
        imageAnalysisResults = ArrayList()
        noModificationCnt = 0

        // Items are laid out vertically, one per analysed image.
        recyclerView!!.layoutManager = LinearLayoutManager(this)
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // The help button opens the image analysis tips page in the in-app web view with an empty
        // title.
        linkToImageAnalysisHelpPage!!.setOnClickListener {
            TelletiaWebViewActivity.startTelletiaWebViewActivity(
                this@ImageAnalysisResultActivity,
                "https://links.example/tips_image_analysis",
                ""
            )
        }
    }

    /**
     * Hosts the register-date compose content inside the layout's compose view.
     * ChangeRegisterDateContent returns a composable, which is invoked at once inside
     * MaterialTheme.
     */
    private fun initComposeView() {
        binding.composeView.apply {
            setContent {
                MaterialTheme {
                    ChangeRegisterDateContent(
                        activity = this@ImageAnalysisResultActivity,
                        view = this@apply,
                    )()
                }
            }
        }
    }

    /**
     * Called on Android 13 and later once the permission check succeeds. It turns the application
     * alarm on.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun storageAccessForImageAnalysis() {
        (application as MainApplication).setAlarm(java.lang.Boolean.TRUE)
    }

    /**
     * Counterpart for Android 12 and earlier, with the same effect.
     */
    fun storageAccessForImageAnalysisForUpToAndroid12() {
        (application as MainApplication).setAlarm(java.lang.Boolean.TRUE)
    }

    /**
     * Both never-ask entry points show the same settings dialog, whatever the SDK level.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun showNeverAskForActivity() {
        showNeverAskForActivityInternal()
    }

    fun showNeverAskForActivityForUpToAndroid12() {
        showNeverAskForActivityInternal()
    }

    // アプリ設定ページへのリンクを表示
    private fun showNeverAskForActivityInternal() {
        // Set before the dialog shows so that an onResume fired while it is up does not start
        // another permission check.
        duringPermissionSetting = true
        DialogUtils.showDialogPermission(
            this,
            getString(R.string.txt_image_analysis_permission),
            R.string.dialog_go_to_setting,
            R.string.dialog_not_now,
            { dialog: DialogInterface?, which: Int ->
                val intent = Intent()
                // Opens this app's details page in system settings. The Uri below has the form
                // package:<name>, which that action expects.
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts("package", CaloUtils.getPackageName(context!!), null)
                intent.data = uri
                context!!.startActivity(intent)
                // Cleared right after startActivity, so the onResume that follows the return from
                // settings runs the permission check again.
                duringPermissionSetting = false
            },
            { dialog: DialogInterface?, which: Int ->
                PreferenceUtils.setBoolean(context!!, "PREF_FOOD_ANALYSIS_STATUS", false)
                (application as MainApplication).cancelAlarm()
                // The decline button, via the two lines above, turns the food analysis flag off
                // and cancels the alarm before this closes the screen.
                finish()
            }
        )
    }

    /**
     * Parses only the generic result field first. A case-insensitive "ok" passes the whole body
     * on. Any other value is parsed as ResultsError, logged and shown as a toast. A null parse or
     * any thrown exception ends in the same toast, and the list is left unchanged.
     */
    private fun setView(resultBody: String) {
        try {
            val moshi = ApiClient.jsonConverter
            val results = moshi.adapter(Results::class.java).fromJson(resultBody)
            // "OK", "ok" and "Ok" are all accepted here.
            if (results!!.result.equals("ok", ignoreCase = true)) {
                setToViewWhenResultOk(resultBody)
            } else {
                val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                Timber.e(error!!.errorMessage)
                ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false)
            }
        } catch (e: Exception) { // NullPointerExceptionの保険
            Timber.e(e.message)
            ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false)
        }
    }

    /**
     * Parses the full body as ImageAnalysisResponse. The first page builds the adapter over the
     * accumulated list; later pages append to it. The work is posted to the UI thread because
     * setView is also reached from network callbacks.
     */
    private fun setToViewWhenResultOk(resultBody: String) {
        // メインスレッドからのUI変更を保証
        context!!.runOnUiThread {
            // The body was already checked for "ok" by setView, so this second parse only extracts
            // the result list.
            val moshi = ApiClient.jsonConverter
            // A parse failure becomes null and is handled like a missing result list just below.
            val response = try {
                moshi.adapter(ImageAnalysisResponse::class.java).fromJson(resultBody)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val imageAnalysisResults = response?.imageAnalysisResults ?: run {
                ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                return@runOnUiThread
            }
            // An empty accumulated list means no page has been shown yet, so the adapter is built
            // now.
            if (this@ImageAnalysisResultActivity.imageAnalysisResults!!.size == 0) {
                // indexが0の際(一番最初)は全て新規に追加
                this@ImageAnalysisResultActivity.imageAnalysisResults!!.addAll(imageAnalysisResults)
                // An empty first page shows the note layout instead of a list. The toast is added
                // only for launches from the top fragment.
                if (imageAnalysisResults.isEmpty()) {
                    // 結果が無い場合
                    if (intent.getBooleanExtra("BOOL_FROM_TOP_FRAGMENT", false)) {
                        ToastUtils.showToast(applicationContext, getString(R.string.txt_image_analysis_not_have_result), false)
                    }
                    llNote!!.visibility = View.VISIBLE
                } else {
                    llNote!!.visibility = View.GONE
                }
                // The register-date dialog opens only when there is at least one result, a
                // register date was passed in, and the already-shown preference flag is false.
                if (imageAnalysisResults.isNotEmpty()) {
                    // 登録日の指定がある場合
                    if (!realTimeRegisterYyyyMmDd.isNullOrEmpty()
                        && !PreferenceUtils.getBoolean(context, "PREF_FLAG_ALREADY_SHOW_REGISTER_TIME_CHANGE_DIALOG_ON_REAL_TIME_ANALYZE")
                    ) {
                        // 登録日時を指定するダイアログを表示
                        viewModel.openChangeRegisterDateDialog()
                    }
                }
                // Must run after the results are added, because the new adapter is handed the
                // field list.
                setIAVerticalAdapter()
                // The scroll listener is attached only in list mode, next to the adapter it
                // scrolls.
                if (realTimeResult == null) {
                    // リアルタイム解析の時はスクロールさせない
                    recyclerView!!.addOnScrollListener(ImageAnalysisResultScrollListener(this@ImageAnalysisResultActivity, recyclerView!!.layoutManager!!))
                }
                // With false, views held for a previous adapter are not removed and recycled
                // during the swap.
                recyclerView!!.swapAdapter(adapter, false)
            } else {
                // 追加分をそのまま追加
                val oldSize = adapter!!.itemCount
                // For example, with 10 rows shown and a page of 5, oldSize is 10, the list grows
                // to 15, and positions 10 to 14 are announced as inserted.
                imageAnalysisResults.let { this@ImageAnalysisResultActivity.imageAnalysisResults!!.addAll(it) }
                adapter!!.notifyItemRangeInserted(oldSize, imageAnalysisResults.size)
            }
        }
    }

    /**
     * Requests one page of results. A cursor is sent only when both start values are non-null;
     * otherwise the request carries no start parameters. A successful body goes through setView,
     * and a failed request leaves the list as it is with no message.
     */
    fun getImageAnalysisResult(startDateTaken: String?, startId: String?) {
        val map: MutableMap<String?, String?> = HashMap()
        if (startDateTaken != null && startId != null) {
            map.put("start_date_taken", startDateTaken)
            map.put("start_id", startId)
        }
        Networks.postImageAnalysisResult(
            context, map,
            object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    setView(resultBody)
                }

                override fun onFailed() {
                }
            })
    }

    /**
     * Stores the raw purchase JSON only when the result is "ok" and at least one purchase status
     * is listed. An empty list, an error result or a parse failure keeps whatever was stored
     * before. Failures are only logged.
     */
    private fun getPurchaseInfo() {
        Networks.getPurchaseStatus(
            context, object : Networks.RequestCallback {
                override fun onSuccess(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val purchaseData = moshi.adapter<PurchaseData>(PurchaseData::class.java).fromJson(resultBody)
                        // Compared after lowercasing with the default locale.
                        val result = purchaseData!!.result.lowercase(Locale.getDefault())
                        if (result == "ok") {
                            if (purchaseData.purchaseStatus.size > 0) {
                                PreferenceUtils.setString(context!!, "APP_PURCHASE_STATUS_INFO", resultBody)
                                CaloUtil.sendFAForPremiumService(context!!)
                            }
                        }
                    } catch (e: Exception) {
                        Timber.d(e.message)
                    }
                }

                override fun onFail(resultBody: String?) {
                }
            })
    }

    /**
     * Posts the refresh event only for real-time runs. Food registration calls it only when
     * hPosition is 0.
     */
    private fun checkIfRealTime(realTime: Boolean) {
        // リアルタイム解析で成功した場合
        if (realTime) {
            postRxBus()
        }
    }

    /**
     * Tells listeners to reload the day last chosen for adding a meal, or today when no date is
     * stored, then logs a top view event. The call sites here are onDestroy for top-fragment
     * launches and the close, back and real-time success paths, so a real-time session can post it
     * more than once.
     */
    private fun postRxBus() {
        var yyyyMmDd = PreferenceUtils.getString(this, "PREF_DATE_AT_CLICK_ADD")
        if (yyyyMmDd == null) {
            // 保存された日付がない場合は本日の日付で設定
            yyyyMmDd = SimpleDateFormatUtils.getDateTodayYYYYMMDD()
        }
        RxBus.instanceOf().post(ThreadUpdateEvent(yyyyMmDd, 0))
        val application = application as MainApplication
        application.sendFACustomEvent(
            "original_show_top_view",
            null,
            null,
            null,
            "top"
        )
    }

    /**
     * Runs on the UI thread because it is reached from network callbacks. Removing the only row
     * closes the screen instead. Otherwise the row is removed, and progress stays visible for one
     * second, during which ablePost remains false and further taps are ignored.
     */
    fun removeItemFromEvent(position: Int, notFood: Boolean) {
        runOnUiThread {
            // 【注意】最後の一個の場合画像なし
            if (position == 0 && imageAnalysisResults!!.size == 1) {
                finish()
            } else {
                showProgress()
                try {
                    // A failure here is only toasted. The delayed reset below still runs, so
                    // ablePost recovers.
                    adapter!!.removeItem(position)
                } catch (e: Exception) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false)
                }
                // Re-enables actions one second after the removal.
                delayHandler.postDelayed({
                    ablePost = true
                    dismissProgress()
                }, 1000)
                // The auto-registration dialog needs three things: a not-food removal, the dialog
                // not shown yet, and noModificationCnt at 3 or more. The calls written in this
                // file pass false.
                if (notFood) {
                    if (!isShowDialog) {
                        if (noModificationCnt >= 3) {
                            showDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * NOUSE
     */
    // PostImageAnalysisNoUse
    fun postImageAnalysisNoUse(context: Activity, position: Int, id: Long) {
        // Sends a discard for one image id. On "ok", removeItemFromEvent removes the row and
        // re-enables actions after its delay. Error results, parse failures and network failures
        // show the error dialog, and ablePost and the progress indicator are reset at once.
        showProgress()
        Networks.postImageAnalysisNoUse(
            context, id.toString(),
            object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val results = moshi.adapter(Results::class.java).fromJson(resultBody)
                        // Lowercased with the default locale, then compared to "ok".
                        val result = results!!.result.lowercase(Locale.getDefault())
                        if (result == "ok") {
                            removeItemFromEvent(position, false)
                        } else {
                            val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                            showErrorDialog(context)
                            ablePost = true
                            dismissProgress()
                        }
                    } catch (e: Exception) { // NullPointerExceptionの保険
                        Timber.e(e.message)
                        showErrorDialog(context)
                        ablePost = true
                        dismissProgress()
                    }
                }

                override fun onFailed() {
                    showErrorDialog(context)
                    ablePost = true
                    dismissProgress()
                }
            })
    }

    /**
     * Complete
     */
    // PostImageAnalysisComplete
    fun postImageAnalysisComplete(context: Activity, position: Int, id: Long) {
        // Marks one image id as complete on the server, with the same success and failure handling
        // as postImageAnalysisNoUse.
        showProgress()
        Networks.postImageAnalysisComplete(
            context, id.toString(),
            object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val results = moshi.adapter(Results::class.java).fromJson(resultBody)
                        // Compared case-insensitively, so "OK" also counts as success.
                        if (results!!.result.equals("ok", ignoreCase = true)) {
                            removeItemFromEvent(position, false)
                        } else {
                            val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                            showErrorDialog(context)
                            ablePost = true
                            dismissProgress()
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                        showErrorDialog(context)
                        ablePost = true
                        dismissProgress()
                    }
                }

                override fun onFailed() {
                    showErrorDialog(context)
                    ablePost = true
                    dismissProgress()
                }
            })
    }

    /**
     * Builds the adapter as an anonymous subclass whose hooks carry the activity's behaviour.
     * Every hook first drops the tap while ablePost is false. Then, where present, it calls the
     * base implementation before checking for the -1 not-ready positions.
     */
    private fun setIAVerticalAdapter() {
        adapter = object : ImageAnalysisVerticalAdapter(
            this@ImageAnalysisResultActivity, imageAnalysisResults,
            realTimeResult != null,
            realTimeRegisterYyyyMmDd,
            realTimeRegisterMealTiming
        ) {
            // Discard asks for confirmation first. ablePost is cleared only once the user
            // confirms, so cancelling leaves actions enabled.
            override fun onClickNoUse(position: Int, id: Long) {
                if (!ablePost) {
                    return
                }
                super.onClickNoUse(position, id)
                // -1 for both position and id marks a row that is not ready; only the toast is
                // shown.
                if (position == -1 && id == -1L) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                DialogUtils.showDialog(this@ImageAnalysisResultActivity, getString(R.string.txt_delete_a_single_photo), getString(R.string.cancel), getString(R.string.txt_image_delete)) { _ ->
                    ablePost = false
                    // In real-time mode the row is removed locally at once.
                    if (realTimeResult != null) {
                        // リアルタイム解析の時はAPI通信しない
                        removeItemFromEvent(position, false)
                    } else {
                        // Only an ArrayIndexOutOfBoundsException is caught here. It re-enables
                        // actions, because no request will be running.
                        try {
                            postImageAnalysisNoUse(this@ImageAnalysisResultActivity, position, id)
                        } catch (e: ArrayIndexOutOfBoundsException) { // 要検討
                            Timber.e(e.message)
                            ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                            ablePost = true
                        }
                    }
                }
            }

            // Complete needs no confirmation. ablePost is cleared at once, before the local or
            // network path starts.
            override fun onClickComplete(position: Int, id: Long) {
                if (!ablePost) {
                    return
                }
                super.onClickComplete(position, id)
                if (position == -1 && id == -1L) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                ablePost = false
                // In real-time mode, completion posts the refresh event and removes the row
                // without a request.
                if (realTimeResult != null) {
                    // リアルタイム解析の時はAPI通信しない
                    checkIfRealTime(true)
                    removeItemFromEvent(position, false)
                } else {
                    try {
                        postImageAnalysisComplete(this@ImageAnalysisResultActivity, position, id)
                    } catch (e: ArrayIndexOutOfBoundsException) { // 要検討
                        Timber.e(e.message)
                        ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                        ablePost = true
                    }
                }
            }

            // Opens a full-screen preview. This hook neither clears nor sets ablePost, because it
            // starts no request.
            override fun onClickItemImageView(position: Int, item: ImageAnalysisResult) {
                if (!ablePost) {
                    return
                }
                // 【注意】GridViewに描画遅延があるので、画像がない(描画途中)の場合Null
                if (position == -1) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                if (!CaloUtils.isNullOrEmpty(item.url)) {
                    // When imageSize is null, the preview gets 0 for both width and height.
                    var width = 0
                    var height = 0
                    val imageSize = item.imageSize
                    if (imageSize != null) {
                        width = imageSize.width
                        height = imageSize.height
                    }
                    PhotoPreviewActivity.startPhotoPreviewActivity(
                        this@ImageAnalysisResultActivity,
                        item.url!!, width, height
                    )
                }
            }

            // Clears ablePost, then sends the item to the saver for its selected type: "3" goes to
            // blood pressure, "4" to blood glucose, and any other value to weight and body fat.
            // Each saver either posts or resets ablePost itself.
            override fun onClickRegister(position: Int, item: ImageAnalysisResult) {
                if (!ablePost) {
                    return
                }
                super.onClickRegister(position, item)
                if (position == -1) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                ablePost = false
                var automaticRegistration: String?
                if (PreferenceUtils.getString(this@ImageAnalysisResultActivity, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION") != null) {
                    automaticRegistration = PreferenceUtils.getString(this@ImageAnalysisResultActivity, "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION")
                } else {
                    automaticRegistration = "0"
                }
                try {
                    val imageType = item.selectImageType
                    if (imageType == "3") {
                        setBloodPressure(automaticRegistration, position, item)
                    } else if (imageType == "4") {
                        setBloodGlucose(automaticRegistration, position, item)
                    } else {
                        setWeight(automaticRegistration, position, item)
                    }
                } catch (e: ArrayIndexOutOfBoundsException) { // 要検討
                    Timber.e(e.message)
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    ablePost = true
                }
            }

            // Opens the value-edit dialog for one row of a reading. It logs the tap before the -1
            // check, so taps on rows that are not ready are logged too.
            override fun onClickTvValue(position: Int, item: ImageAnalysisResult, rowType: Int) {
                if (!ablePost) {
                    return
                }
                super.onClickTvValue(position, item, rowType)
                (application as MainApplication).sendFAClickEvent(
                    "meal_record_result_of_analysis_menu_record_from_3_choice",
                    "tap",
                    null
                )
                // 【注意】GridViewに描画遅延があるので、画像がない(描画途中)の場合Null
                if (position == -1) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                // Rows 1 to 3 open only when their checkbox is ticked. Any other rowType goes
                // straight through to the dialog.
                when (rowType) {
                    1 -> {
                        // チェックが入っていない場合は処理を通さない
                        if (!item.isCheckedCb1) {
                            return
                        }
                    }

                    2 -> {
                        // チェックが入っていない場合は処理を通さない
                        if (!item.isCheckedCb2) {
                            return
                        }
                    }

                    3 -> {
                        // チェックが入っていない場合は処理を通さない
                        if (!item.isCheckedCb3) {
                            return
                        }
                    }

                    else -> {}
                }
                // The dialog gets the item position, the selected image type and the row. An
                // edited value can come back through sendRequestCode.
                try { // 要検討
                    val dialogFragment = DialogAnalysisFragment.newInstance(
                        position,
                        item.selectImageType, rowType
                    )
                    dialogFragment.show(
                        supportFragmentManager,
                        dialogFragment.tag
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                }
            }

            // Registers one suggested menu for a food row. It builds the request from the chosen
            // menu and the analysis result, adds the position data for multi-food rows, then posts
            // it. ablePost is cleared before the request and reset on every failure in this
            // method.
            override fun onRecyclerViewChooseItem(
                viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
                hPosition: Int, viewType: Int,
                item: ImageAnalysisResult,
                dashboardItem: MealImageAnalysisResult,
                selectRow: Int,
                registerMealYyyyMmDd: String?,
                registerMealTiming: Int?,
            ) {
                if (!ablePost) {
                    return
                }
                super.onRecyclerViewChooseItem(
                    viewHolder,
                    hPosition,
                    viewType,
                    item,
                    dashboardItem,
                    selectRow,
                    registerMealYyyyMmDd,
                    registerMealTiming
                )
                // 【注意】GridViewに描画遅延があるので、画像がない(描画途中)の場合Null
                if (hPosition == -1) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                ablePost = false
                try {
                    val request = ImageAnalysisRequest()
                    // A null menu throws a NullPointerException, which the
                    // ArrayIndexOutOfBoundsException catch below does not handle.
                    val menu = dashboardItem.menu!!
                    request.fillInWithMenu(menu)
                    request.fillInWithImageAnalysisResult(item)
                    request.name = dashboardItem.label
                    request.label = dashboardItem.label
                    request.labelInfo = dashboardItem.labelInfo
                    // hPosition is shifted by one before indexing, so hPosition 3 refers to
                    // multiResults entry 2.
                    request.labelInfoAll =
                        ext.getLabelInfoAll(viewType, item, hPosition - 1)
                    // True means the position lookup failed. checkErrSetIaDataMultiFood has
                    // already toasted and re-enabled actions, so this path only returns.
                    val errForHat = checkErrSetIaDataMultiFood(
                        request, viewType, hPosition,
                        item
                    )
                    if (errForHat) {
                        return
                    }
                    // Real-time mode is passed on so that a success at hPosition 0 can post the
                    // refresh event.
                    postFoodAnalysis(
                        this@ImageAnalysisResultActivity, request,
                        realTimeResult != null, viewHolder, hPosition,
                        viewType, selectRow, registerMealYyyyMmDd,
                        registerMealTiming
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    ablePost = true
                }
            }

            // Opens the search dialog for a food row. It wires two callbacks: one for registering
            // from a search result's details and one for registering straight from the search
            // list. ablePost is left alone, since nothing is posted here.
            override fun onRecyclerViewClickSearch(
                viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
                hPosition: Int, viewType: Int,
                item: ImageAnalysisResult
            ) {
                if (!ablePost) {
                    return
                }
                super.onRecyclerViewClickSearch(viewHolder, hPosition, viewType, item)
                (application as MainApplication).sendFAClickEvent(
                    "meal_record_result_of_analysis_search_menu",
                    "tap",
                    null
                )
                // 【注意】GridViewに描画遅延があるので、画像がない(描画途中)の場合Null
                if (hPosition == -1) {
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                    return
                }
                try { // 要検討
                    // The real-time register date and timing go to the dialog, so its
                    // registrations use them.
                    val dialogFragment = DialogFoodAnalysisSearchFragment.newInstance(
                        item,
                        realTimeResult != null,
                        realTimeRegisterYyyyMmDd,
                        realTimeRegisterMealTiming
                    )
                    dialogFragment.setOnRegisterClickListener(
                        SearchDetailCallback(
                            this@ImageAnalysisResultActivity,
                            viewType,
                            hPosition,
                            item,
                            viewHolder
                        )
                    )
                    dialogFragment.setOnSearchRegisterClickListener(
                        SearchCallback(
                            this@ImageAnalysisResultActivity,
                            viewHolder,
                            hPosition,
                            viewType
                        )
                    )
                    dialogFragment.show(
                        supportFragmentManager,
                        dialogFragment.tag
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                }
            }

            // Builds the same request as onRecyclerViewChooseItem but shows it in the details
            // dialog instead of posting it. Registration from that dialog goes through
            // RegisterFromIconCallback, which receives the row and the selected entry.
            override fun onRecyclerViewClickItemIcon(
                viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
                hPosition: Int, viewType: Int,
                item: ImageAnalysisResult,
                dashboardItem: MealImageAnalysisResult, selectRow: Int
            ) {
                if (!ablePost) {
                    return
                }
                super.onRecyclerViewClickItemIcon(
                    viewHolder,
                    hPosition,
                    viewType,
                    item,
                    dashboardItem,
                    selectRow
                )
                (application as MainApplication).sendFAClickEvent(
                    "meal_record_result_of_analysis_menu_detail",
                    "tap",
                    null
                )
                (application as MainApplication).sendFAScreenView(
                    this@ImageAnalysisResultActivity,
                    "meal_record_result_of_analysis_menu_detail"
                )
                // A failed position lookup re-enables actions inside checkErrSetIaDataMultiFood,
                // even though this hook never cleared them.
                try {
                    val request = ImageAnalysisRequest()
                    val menu = dashboardItem.menu!!
                    request.fillInWithMenu(menu)
                    request.fillInWithImageAnalysisResult(item)
                    request.name = dashboardItem.label
                    request.label = dashboardItem.label
                    request.labelInfo = dashboardItem.labelInfo
                    request.labelInfoAll =
                        ext.getLabelInfoAll(viewType, item, hPosition - 1)
                    val errForHat = checkErrSetIaDataMultiFood(
                        request, viewType, hPosition,
                        item
                    )
                    if (errForHat) {
                        return
                    }
                    val dialogFragment = DialogFoodAnalysisDetailsFragment.newInstance(
                        item, request, false,
                        realTimeResult != null,
                        realTimeRegisterYyyyMmDd, realTimeRegisterMealTiming
                    )
                    dialogFragment.setOnRegisterClickListener(
                        RegisterFromIconCallback(
                            this@ImageAnalysisResultActivity, viewHolder,
                            hPosition, viewType, selectRow
                        )
                    )
                    dialogFragment.show(
                        supportFragmentManager,
                        dialogFragment.tag
                    )
                } catch (e: ArrayIndexOutOfBoundsException) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this@ImageAnalysisResultActivity, getString(R.string.feature_dialog_error), false)
                }
            }
        }
    }

    /**
     * For multi-food rows, marks the registered horizontal entry instead of removing the whole
     * row. Like removeItemFromEvent, it keeps progress up and ablePost false for one second
     * afterwards.
     */
    private fun registeredItemFromEventMultipleImages(
        viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
        hPosition: Int,
        selectRow: Int
    ) {
        val activity = this
        runOnUiThread {
            showProgress()
            try {
                // A failure is only toasted. The delayed reset below still restores ablePost and
                // hides progress.
                adapter!!.registeredItemHorizontal(viewHolder, hPosition, selectRow)
            } catch (e: Exception) {
                Timber.e(e.message)
                ToastUtils.showToast(activity, activity.getString(R.string.feature_dialog_error), false)
            }
            // 1 秒後に再び処理
            delayHandler.postDelayed({
                ablePost = true
                dismissProgress()
            }, 1000)
        }
    }

    /**
     * Saving a glucose reading needs a stored purchase that grants glucose prediction. Without
     * one, the premium dialog opens and nothing is posted. Otherwise the value, the measure time
     * and the image id are posted through postBgCreate.
     */
    private fun setBloodGlucose(
        temporaryStrForAlways1: String?,
        position: Int,
        itemData: ImageAnalysisResult?
    ) {
        // 血糖値
        //購入しているかの判別
        val purchaseJson = PreferenceUtils.getString(context!!, "APP_PURCHASE_STATUS_INFO")
        var purchaseData: PurchaseData? = null
        var bgValueFlg1 = false
        var bgValueFlg2 = false
        var bgPredictionFlg1 = false
        var bgPredictionFlg2 = false
        // With no stored purchase JSON, all four flags stay false, so the premium dialog opens
        // with showSystem false.
        if (purchaseJson != null) {
            try {
                val moshi = ApiClient.jsonConverter
                purchaseData = moshi.adapter<PurchaseData>(PurchaseData::class.java).fromJson(purchaseJson)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            //購入したものと持っている情報が一致すれば
            for (i in 0 until purchaseData!!.purchaseStatus.size) {
                val status = purchaseData.purchaseStatus[i]
                if ("blood_glucose_a" == status.functionName) {
                    // 血糖値
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bgValueFlg1 = true
                        }
                    }
                }
                if ("blood_glucose_ao" == status.functionName) {
                    // 血糖値
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bgValueFlg2 = true
                        }
                    }
                }

                // 予測
                if ("blood_glucose_b" == status.functionName) {
                    // 血糖予測
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bgPredictionFlg1 = true
                        }
                    }
                }
                if ("blood_glucose_bo" == status.functionName) {
                    // 血糖予測
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bgPredictionFlg2 = true
                        }
                    }
                }
            }
        }
        // For example, a purchase list holding only blood_glucose_a with paidMember 1 leaves both
        // prediction flags false. The premium dialog then opens with showSystem true.
        if (!bgPredictionFlg1 && !bgPredictionFlg2) {
            // 保存に進めない(プレミアム)
            ablePost = true
            var showSystem = false // システム
            if (bgValueFlg1 || bgValueFlg2) {
                showSystem = true
            }
            val permitType = PremiumPlanCategory.BloodGlucose

            PremiumHelper().showDialogPremium(this, showSystem, permitType, PremiumPlanCallFrom.AnalyzedImage, "120", null)
        } else {
            //データ作成
            val imageType = itemData!!.imageType
            val selectImageType = itemData.selectImageType
            val tvRowValue1 = itemData.tvRowValue1
            //画像記録(DB保存用IDを含む)
            val id = CaloUtils.convertToString(itemData.id)
            val valData = HashMap<String?, String?>()
            valData["bloodglucose_level"] = tvRowValue1
            // Falls back to the photo's dateTaken when the reading has no measure time of its own.
            valData["measure_datetime"] = if (itemData.measureDateTime != null) itemData.measureDateTime else itemData.dateTaken
            valData["image_id"] = id

            // 自動登録フラグが0で、画像タイプと値が解析時から変わっていない場合
            var noModificationFlag = false
            // The flag is true only under an automatic-registration setting of "0", and only when
            // both the image type and the value still match what analysis produced.
            if (temporaryStrForAlways1 == "0") {
                val tempitemData1 = CaloUtils.getStrNullCheckNum(itemData.bloodGlucoseLevel)
                if (imageType == selectImageType && tempitemData1 == tvRowValue1) {
                    noModificationFlag = true
                }
            }
            // The position goes to the callback so it can act on the same row after the post.
            postBgCreate(this, position, valData, noModificationFlag)
        }
    }

    /**
     * Mirrors setBloodGlucose for blood pressure, checking the blood_pressure purchase entries. It
     * posts systolic, diastolic and, when row 3 is ticked, pulse.
     */
    private fun setBloodPressure(
        temporaryStrForAlways1: String?,
        position: Int,
        itemData: ImageAnalysisResult?
    ) {
        // 血圧
        //購入しているかの判別
        val purchaseJson = PreferenceUtils.getString(context!!, "APP_PURCHASE_STATUS_INFO")
        var purchaseData: PurchaseData? = null
        var bpValueFlg1 = false
        var bpValueFlg2 = false
        var bpPredictionFlg1 = false
        var bpPredictionFlg2 = false
        if (purchaseJson != null) {
            try {
                val moshi = ApiClient.jsonConverter
                purchaseData = moshi.adapter<PurchaseData>(PurchaseData::class.java).fromJson(purchaseJson)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            //購入したものと持っている情報が一致すれば
            for (i in 0 until purchaseData!!.purchaseStatus.size) {
                val status = purchaseData.purchaseStatus[i]
                if ("blood_pressure_a" == status.functionName) {
                    // 血圧
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bpValueFlg1 = true
                        }
                    }
                }
                if ("blood_pressure_ao" == status.functionName) {
                    // 血圧
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bpValueFlg2 = true
                        }
                    }
                }

                // 予測
                if ("blood_pressure_b" == status.functionName) {
                    // 血圧予測
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bpPredictionFlg1 = true
                        }
                    }
                }

                if ("blood_pressure_bo" == status.functionName) {
                    // 血圧予測
                    val paidMember = CaloUtils.convertToInteger(status.paidMember)
                    if (paidMember != null) {
                        if (paidMember == 1) {
                            bpPredictionFlg2 = true
                        }
                    }
                }
            }
        }
        if (!bpPredictionFlg1 && !bpPredictionFlg2) {
            ablePost = true
            var showSystem = false
            if (bpValueFlg1 || bpValueFlg2) {
                showSystem = true
            }
            val permitType = PremiumPlanCategory.BloodPressure

            PremiumHelper().showDialogPremium(this, showSystem, permitType, PremiumPlanCallFrom.AnalyzedImage, "120", null)
        } else {
            //データ作成
            val imageType = itemData!!.imageType
            val selectImageType = itemData.selectImageType
            val tvRowValue1 = itemData.tvRowValue1
            val tvRowValue2 = itemData.tvRowValue2
            val tvRowValue3 = itemData.tvRowValue3
            val valData = HashMap<String?, String?>()
            valData["systolic_bloodpressure"] = tvRowValue1
            valData["diastolic_bloodpressure"] = tvRowValue2
            // Pulse is sent only when its checkbox is ticked. Systolic and diastolic are always
            // sent.
            if (itemData.isCheckedCb3) {
                valData["pulse"] = tvRowValue3
            }
            valData["measure_datetime"] = if (itemData.measureDateTime != null) itemData.measureDateTime else itemData.dateTaken
            //画像記録(DB保存用IDを含む)
            val id = CaloUtils.convertToString(itemData.id)
            valData["image_id"] = id

            // 自動登録フラグが0で、画像タイプと値が解析時から変わっていない場合
            var noModificationFlag = false
            if (temporaryStrForAlways1 == "0") {
                val tempitemData1 = CaloUtils.getStrNullCheckNum(itemData.systolicBloodPressure)
                val tempitemData2 = CaloUtils.getStrNullCheckNum(itemData.diastolicBloodPressure)
                val tempitemData3 = CaloUtils.getStrNullCheckNum(itemData.pulse)
                // Pulse is part of this comparison even when its checkbox is unticked and pulse is
                // not sent.
                if (imageType == selectImageType && tempitemData1 == tvRowValue1 && tempitemData2 == tvRowValue2 && tempitemData3 == tvRowValue3) {
                    noModificationFlag = true
                }
            }
            postBpCreate(this, position, valData, noModificationFlag)
        }
    }

    /**
     * Posts weight and body fat without a purchase check. Each ticked, non-zero value becomes one
     * Anthropometric entry, or two entries when measureAt is neither "0" nor "1".
     */
    private fun setWeight(
        temporaryStrForAlways1: String?,
        position: Int,
        itemData: ImageAnalysisResult?
    ) {
        val imageType = itemData!!.imageType
        val originImageType = itemData.selectImageType
        val tvRowValue1 = itemData.tvRowValue1 //weight
        val tvRowValue2 = itemData.tvRowValue2 //fat
        // チェックが入っていない場合は処理を通さない
        if (!itemData.isCheckedCb1 && !itemData.isCheckedCb2 || tvRowValue1 == "0" && tvRowValue2 == "0") {
            ablePost = true
            showErrorDialog(
                context,
                getString(R.string.dialog_error_anthropometric_create)
            )
            return
        }

        //　データ作成
        val anthropometricArrayList = ArrayList<Anthropometric?>()
        val temporaryStr = CaloUtils.getStrNullCheckString(itemData.measureAt)

        // 個々のデータ作成 - 体重
        if (itemData.isCheckedCb1) {
            if (tvRowValue1 == "0") {
                //データなし
            } else {
                // A measureAt of "0" or "1" is used as is for one entry. Any other value yields
                // two entries, with measuredAt "0" and "1".
                if (temporaryStr == "0" || temporaryStr == "1") {
                    val weightAnthropometric = Anthropometric()
                    weightAnthropometric.setMeasuredAt(temporaryStr)
                    weightAnthropometric.setValue(tvRowValue1)
                    weightAnthropometric.setInputSource(
                        CaloUtils.getStrNullCheckString(itemData.inputSource)
                    )
                    weightAnthropometric.setType(CaloUtils.convertToString(1)) // 種別：1 = 体重
                    anthropometricArrayList.add(weightAnthropometric)
                } else {
                    //画像登録
                    for (i in 0..1) {
                        val weightAnthropometric = Anthropometric()
                        weightAnthropometric.setMeasuredAt(CaloUtils.convertToString(i))
                        weightAnthropometric.setValue(tvRowValue1)
                        weightAnthropometric.setInputSource(
                            CaloUtils.getStrNullCheckString(itemData.inputSource)
                        )
                        weightAnthropometric.setType(CaloUtils.convertToString(1))
                        anthropometricArrayList.add(weightAnthropometric)
                    }
                }
            }
        }

        // 個々のデータ作成 - 体脂肪
        if (itemData.isCheckedCb2) {
            if (tvRowValue2 == "0") {
                // データなし
            } else {
                // Same split as weight. For example, both boxes ticked with non-zero values and a
                // measureAt outside "0" and "1" produce four entries in total.
                if (temporaryStr == "0" || temporaryStr == "1") {
                    val fatAnthropometric = Anthropometric()
                    fatAnthropometric.setMeasuredAt(temporaryStr)
                    fatAnthropometric.setValue(tvRowValue2)
                    fatAnthropometric.setInputSource(
                        CaloUtils.getStrNullCheckString(itemData.inputSource)
                    )
                    fatAnthropometric.setType(CaloUtils.convertToString(2)) // 種別：2 = 体脂肪
                    anthropometricArrayList.add(fatAnthropometric)
                } else {
                    //画像登録
                    for (i in 0..1) {
                        val fatAnthropometric = Anthropometric()
                        fatAnthropometric.setMeasuredAt(CaloUtils.convertToString(i))
                        fatAnthropometric.setValue(tvRowValue2)
                        fatAnthropometric.setInputSource(
                            CaloUtils.getStrNullCheckString(itemData.inputSource)
                        )
                        fatAnthropometric.setType(CaloUtils.convertToString(2)) // 種別：2 = 体脂肪
                        anthropometricArrayList.add(fatAnthropometric)
                    }
                }
            }
        }

        // 自動登録フラグが0で、画像タイプと値が解析時から変わっていない場合
        var noModificationFlag = false
        // The flag stays false unless automatic registration is "0" and the type, weight and fat
        // all match the analysed values.
        if (temporaryStrForAlways1 == "0") {
            val tempitemData1 = CaloUtils.getStrNullCheckNum(itemData.weight)
            val tempitemData2 = CaloUtils.getStrNullCheckNum(itemData.fat)
            if (imageType == originImageType && tempitemData1 == tvRowValue1 && tempitemData2 == tvRowValue2) {
                noModificationFlag = true
            }
        }
        // Posts under the item's date and image id. The callback receives the entry list and the
        // flag.
        postWeightCreate(
            this,
            itemData.date, position, itemData.id,
            anthropometricArrayList, noModificationFlag
        )
    }

    /**
     * Completes the request for the row's view type and returns true when the row must not be
     * posted. For viewType 1 it copies the bounding position of multiResults entry hPosition - 1
     * and marks the analysis type "2". Type 2 also gets "2", and every other type gets "1".
     */
    fun checkErrSetIaDataMultiFood(
        request: ImageAnalysisRequest, viewType: Int,
        hPosition: Int, item: ImageAnalysisResult?
    ): Boolean {
        when (viewType) {
            1 -> {
                try {
                    val dataList = item!!.multiResults
                    val position = dataList!![hPosition - 1]!!.position
                    request.fillInWithAnalyzedImagePosition(position)
                    request.imageAnalysisType = "2"
                } catch (e: Exception) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false)
                    ablePost = true
                    return true
                }
            }

            2 -> request.imageAnalysisType = "2"
            else -> request.imageAnalysisType = "1"
        }
        return false
    }

    fun postBpCreate(
        context: Activity,
        position: Int, valData: MutableMap<String?, String?>, noModificationFlag: Boolean
    ) {
        // Progress shows first. BpCreateCallback receives the flag, the activity, the row position
        // and the context for its result handling.
        showProgress()
        Networks.postBpCreate(context, valData, BpCreateCallback(noModificationFlag, this, position, context))
    }

    fun postBgCreate(
        context: Activity,
        position: Int, valData: MutableMap<String?, String?>, noModificationFlag: Boolean
    ) {
        // Same shape as postBpCreate, for glucose readings, through BgCreateCallback.
        showProgress()
        Networks.postBgCreate(context, valData, BgCreateCallback(noModificationFlag, this, position, context))
    }

    // NOUSE, Complete以外
    private fun postWeightCreate(
        context: Activity, date: String, position: Int, imageId: Long,
        data: MutableList<Anthropometric?>, noModificationFlag: Boolean
    ) {
        // The raw list is sent, and the callback gets a copy with null entries filtered out.
        showProgress()
        Networks.postWeightCreate(
            context,
            date,
            data,
            imageId,
            WeightCreateCallback(noModificationFlag, this, position, data.filterNotNull(), context)
        )
    }

    /**
     * Registers a meal picked from search or details as a food history entry, using the nutrients
     * of foodDetail. On success it logs, may show a notice, removes or marks the row with
     * selectRow 0, posts the real-time refresh for hPosition 0 and may ask for an in-app review.
     */
    fun postFoodHistory(
        activity: Activity,
        foodDetail: RegisteredMealResponse,
        specificDate: String?,
        type: String,
        item: ImageAnalysisResult,
        realTime: Boolean,
        viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
        hPosition: Int,
        viewType: Int,
    ) {
        showProgress()
        // A LinkedHashMap keeps the fields in the order they are put.
        val map: MutableMap<String, String?> = LinkedHashMap()
        map["meal_date"] = specificDate
        map["type"] = type
        map["no_meal"] = "0"
        map["percentage"] = "100"
        map["image_id"] = item.id.toString()
        // The hour comes from the meal type; the no-meal flag and percentage are fixed values.
        map["hour"] = getHourByType(type)
        map["name"] = foodDetail.name
        map["label"] = ""
        map["calorie"] = foodDetail.calorie
        map["carbohydrate"] = foodDetail.carbohydrate
        map["protein"] = foodDetail.protein
        map["lipid"] = foodDetail.lipid
        map["salt_amount"] = foodDetail.saltAmount
        map["available_carbohydrate"] = foodDetail.availableCarbohydrate
        map["fiber"] = foodDetail.fiber
        map["description"] = foodDetail.description
        map["image_file"] = item.img
        // For example, hPosition 2 reads multiResults entry 1.
        val multiIndex = hPosition - 1
        when (viewType) {
            1 -> {
                try {
                    val position = item.multiResults[multiIndex].position
                    map["image_position_xmax"] = CaloUtils.convertToString(position.xMax)
                    map["image_position_ymax"] = CaloUtils.convertToString(position.yMax)
                    map["image_position_xmin"] = CaloUtils.convertToString(position.xMin)
                    map["image_position_ymin"] = CaloUtils.convertToString(position.yMin)
                    map["image_analysis_type"] = "2"
                } catch (e: Exception) {
                    Timber.e(e.message)
                    ToastUtils.showToast(this, getString(R.string.feature_dialog_error), false)
                    ablePost = true
                    // Progress was shown at the start of this method, so this early return must
                    // hide it.
                    dismissProgress()
                    return
                }
            }

            2 -> map["image_analysis_type"] = "2"
            else -> map["image_analysis_type"] = "1"
        }
        // The ext helper finishes the parameter map for the view type and entry index.
        val postParam = ext.putPostParam(viewType, map, item, multiIndex, -1)
        // A restaurant menu reference is added only when foodDetail carries a non-empty id.
        if (!foodDetail.restaurantMenuId.isNullOrEmpty()) {
            postParam["reference_restaurant_menu_id"] = foodDetail.restaurantMenuId
            Timber.i("reference_restaurant_menu_id: " + postParam["reference_restaurant_menu_id"])
        }
        Networks.postFoodHistoryCreate(
            activity, postParam,
            object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val results = moshi.adapter(Results::class.java).fromJson(resultBody)
                        if (results!!.result.equals("ok", ignoreCase = true)) {
                            (application as MainApplication).sendFACustomEvent(
                                "original_register_meal",
                                foodDetail.name,
                                getMealTimingNameFA(type), "image_analysis_search", "meal"
                            )
                            showAppNotificationAfterRegisterMeal(results)
                            // Uses row 0 as the selected entry, unlike postFoodAnalysis, which
                            // passes the caller's selectRow.
                            foodRemoveItemFromEvent(viewHolder, viewType, hPosition, 0)
                            if (hPosition == 0) {
                                // リアルタイム解析で成功した場合
                                checkIfRealTime(realTime)
                            }
                            // Runs in lifecycleScope, so the review flow is cancelled if the
                            // activity is destroyed first. The review is launched only when
                            // preloading yields a non-null result.
                            lifecycleScope.launch {
                                if (inAppReviewUseCase.canShowInAppReview(this@ImageAnalysisResultActivity)) {
                                    preLoadInAppReview(this@ImageAnalysisResultActivity).await()?.let { launchInAppReview(this@ImageAnalysisResultActivity, it) {} }
                                }
                            }
                        } else {
                            val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                            showErrorDialog(activity)
                            ablePost = true
                            dismissProgress()
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                        showErrorDialog(activity)
                        ablePost = true
                        dismissProgress()
                    }
                }

                override fun onFailed() {
                    showErrorDialog(activity)
                    ablePost = true
                    dismissProgress()
                }
            })
    }

    /**
     * Posts one analysed food request, together with an optional register date and meal timing,
     * and handles the result exactly like postFoodHistory.
     */
    fun postFoodAnalysis(
        context: Activity,
        request: ImageAnalysisRequest,
        realTime: Boolean,
        viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
        hPosition: Int,
        viewType: Int,
        selectRow: Int,
        registerMealYyyyMmDd: String?,
        registerMealTiming: Int?,
    ) {
        showProgress()
        Networks.postFoodAnalysisCreate(
            context, request, registerMealYyyyMmDd,
            registerMealTiming, object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val results = moshi.adapter(Results::class.java).fromJson(resultBody)
                        // A null result field throws inside the try, which shows the error dialog
                        // and resets ablePost.
                        val result = results!!.result!!.lowercase(Locale.getDefault())
                        if (result == "ok") {
                            showAppNotificationAfterRegisterMeal(results)
                            val application = application as MainApplication
                            application.sendFACustomEvent(
                                "original_register_meal",
                                request.name,
                                getMealTimingNameFA(request.type!!), "image_analysis", "meal"
                            )
                            // The caller's selectRow decides which horizontal entry of a
                            // multi-food row is marked.
                            foodRemoveItemFromEvent(viewHolder, viewType, hPosition, selectRow)
                            if (hPosition == 0) {
                                // リアルタイム解析で成功した場合
                                checkIfRealTime(realTime)
                            }
                            lifecycleScope.launch {
                                if (inAppReviewUseCase.canShowInAppReview(this@ImageAnalysisResultActivity)) {
                                    preLoadInAppReview(this@ImageAnalysisResultActivity).await()?.let { launchInAppReview(this@ImageAnalysisResultActivity, it) {} }
                                }
                            }
                        } else {
                            val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                            showErrorDialog(context)
                            ablePost = true
                            dismissProgress()
                        }
                    } catch (e: Exception) {
                        Timber.e(e.message)
                        showErrorDialog(context)
                        ablePost = true
                        dismissProgress()
                    }
                }

                override fun onFailed() {
                    showErrorDialog(context)
                    ablePost = true
                    dismissProgress()
                }
            })
    }

    /**
     * The notification shows only when the server returns showNotice equal to 1.
     */
    private fun showAppNotificationAfterRegisterMeal(results: Results) {
        if (results.showNotice == 1) {
            CaloUtil.showAppNotification(this, null)
        }
    }

    /**
     * Chooses the follow-up by view type. Type 0 removes the vertical row at the holder's current
     * layout position, type 1 marks one horizontal entry, and any other type keeps the row and
     * re-enables actions at once.
     */
    private fun foodRemoveItemFromEvent(
        viewHolder: ImageAnalysisVerticalAdapter.VerticalViewHolderFood,
        viewType: Int, hPosition: Int, selectRow: Int
    ) {
        // layoutPosition is read now, at callback time, so it reflects rows removed while the
        // request was running.
        val viewPosition = viewHolder.layoutPosition
        when (viewType) {
            0 -> removeItemFromEvent(
                viewPosition,
                false
            )
            1 -> registeredItemFromEventMultipleImages(
                viewHolder,
                hPosition, selectRow
            )
            else -> {
                ablePost = true
                dismissProgress()
            }
        }
    }

    /**
     * Offers to switch on automatic registration, and optionally overwriting past images.
     * isShowDialog is set first, so removeItemFromEvent will not open it again. Tapping outside
     * dismisses it without a request.
     */
    private fun showDialog() {
        isShowDialog = true
        val dialog = Dialog(this)
        dialog.setCanceledOnTouchOutside(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_analysis_ask)
        dialog.findViewById<View>(R.id.tv_setting_ok).setOnClickListener {
            // 過去画像への上書き送信生成
            val cb = dialog.findViewById<CheckBox>(R.id.cb_overwrite)
            // Keeps the stored analysis flag, sends automatic registration "1", and sends
            // overwrite "1" when the checkbox is ticked or "0" when it is not.
            doBackGroundPostImageAnalysisEdit(
                PreferenceUtils.getString(this@ImageAnalysisResultActivity, "PREF_ANALYSIS_STATUS_FLAG"),
                "1",
                if (cb.isChecked) "1" else "0"
            )
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.tv_setting_cancel).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Sends the analysis settings. Only on "ok" are all three values written to preferences, so
     * later onClickRegister calls read "1" and their noModificationFlag stays false.
     */
    private fun doBackGroundPostImageAnalysisEdit(
        flag: String?,
        automaticRegistration: String?, overwrite: String
    ) {
        val map: MutableMap<String?, String?> = HashMap()
        map.put("flag", flag)
        map.put("automatic_registration", automaticRegistration)
        map.put("overwrite", overwrite)
        Networks.postImageAnalysisEdit(
            this,
            map,
            object : Networks.NetworksCallback {
                override fun onFinished(resultBody: String) {
                    try {
                        val moshi = ApiClient.jsonConverter
                        val results = moshi.adapter(Results::class.java).fromJson(resultBody)
                        // A null result throws and ends in the generic error dialog below.
                        val result = results!!.result!!.lowercase(Locale.getDefault())
                        if (result == "ok") {
                            Timber.d("result:%s", resultBody)
                            PreferenceUtils.setString(this@ImageAnalysisResultActivity, "PREF_ANALYSIS_STATUS_FLAG", flag)
                            PreferenceUtils.setString(
                                this@ImageAnalysisResultActivity,
                                "PREF_ANALYSIS_STATUS_AUTOMATIC_REGISTRATION",
                                automaticRegistration
                            )
                            PreferenceUtils.setString(this@ImageAnalysisResultActivity, "PREF_ANALYSIS_STATUS_OVERWRITE", overwrite)
                        } else {
                            val error = moshi.adapter(ResultsError::class.java).fromJson(resultBody)
                            Timber.e(error!!.errorMessage)
                            // APIのエラー
                            runOnUiThread {
                                DialogUtils.showDialog(
                                    this@ImageAnalysisResultActivity,
                                    error.errorMessage
                                )
                            }
                        }
                    } catch (e: Exception) { // NullPointerExceptionの保険
                        runOnUiThread {
                            DialogUtils.showDialog(
                                this@ImageAnalysisResultActivity,
                                getString(R.string.feature_dialog_error)
                            )
                        }
                        Timber.e(e.message)
                    }
                }

                override fun onFailed() {
                    runOnUiThread {
                        DialogUtils.showDialog(
                            this@ImageAnalysisResultActivity,
                            getString(R.string.feature_dialog_error)
                        )
                    }
                }
            })
    }

    /**
     * Applies an edited value for one row of the item at position. Row 2 and row 3 map to their
     * own setters, and any other row writes row 1. Then that item alone is redrawn. Other request
     * codes are ignored. The adapter must already exist.
     */
    override fun sendRequestCode(requestCode: Int, value: String, position: Int, rowType: Int) {
        val item = adapter!!.getItem(position)
        if (requestCode == REQUEST_CODE_ANALYSIS) {
            when (rowType) {
                2 -> item.setTvRowValue2(value)
                3 -> item.setTvRowValue3(value)
                else -> item.setTvRowValue1(value)
            }
            adapter!!.notifyItemChanged(position)
        }
    }

    /**
     * Real-time sessions post the refresh event before closing. List sessions from the top
     * fragment post theirs in onDestroy.
     */
    @OnClick(R.id.btn_image_analysis_close)
    fun clickClose() {
        if (realTimeResult != null) {
            postRxBus()
        }
        finish()
    }

    /**
     * Same close behaviour as clickClose, replacing the default back handling.
     */
    override fun onBackPressed() {
        if (realTimeResult != null) {
            postRxBus()
        }
        finish()
    }

    /**
     * Every exit path sets the meal history updated flag, including the permission decline. The
     * screen closes without a transition animation.
     */
    override fun finish() {
        overridePendingTransition(0, 0)
        PreferenceUtils.setBoolean(this, "MealHistoryUpdatedForMealRegister", true)
        super.finish()
    }

    companion object {
        /**
         * The only request code sendRequestCode acts on.
         */
        const val REQUEST_CODE_ANALYSIS = 777

        @JvmStatic
        fun start(activity: Activity, isFromTop: Boolean) {
            val intent = Intent(activity, ImageAnalysisResultActivity::class.java)
            intent.putExtra("BOOL_FROM_TOP_FRAGMENT", isFromTop)
            activity.startActivity(intent)
        }

        /**
         * Real-time entry: the result JSON and the register date and timing go through extras.
         * BOOL_FROM_TOP_FRAGMENT is not set, so it defaults to false.
         */
        fun start(activity: Activity, result: String?, registerDate: String?, registerMealTiming: Int?) {
            val intent = Intent(activity, ImageAnalysisResultActivity::class.java)
            intent.putExtra("PARAM_REAL_TIME_IA_RESULT", result)
            intent.putExtra("REGISTER_DATA_YYYYMMDD_STR", registerDate)
            intent.putExtra("REGISTER_MEAL_TIMING_INT", registerMealTiming)
            activity.startActivity(intent)
        }
    }
}
