/*
 * Hosts a web purchase page in a WebView and connects its JavaScript calls to native billing,
 * analytics and preferences. The companion builders compose a purchase URL from the API base URL
 * and an item id, then add auth query parameters. They pass the URL, company, screen and variant
 * as intent extras keyed by string resources. onCreate reads the extras back, binds
 * BillingViewModel observers, sets the toolbar title, then initWebView registers the JS bridge and
 * loads the URL. Each finished page reports its URL to the bridge, which refreshes the title. The
 * bridge's purchase calls go to the view model, whose LiveData drives the progress bar, dialogs,
 * reloads and tracking.
 */
package com.telletia.android.billing.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import com.telletia.android.api.ApiClient
import com.telletia.android.api.data.ApiConst
import com.telletia.android.billing.BillingProductType
import com.telletia.android.billing.BillingViewModel
import com.telletia.android.const_.BillingConst
import com.telletia.android.const_.BillingConst.KnownBillingItem
import com.telletia.android.infra.api.response.PurchaseData
import com.telletia.android.infra.api.response.PurchaseStatus
import com.telletia.android.infra.api.response.WebViewJSModel
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.premium.PremiumPlanCategory
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.ActivityPremiumWebViewBinding
import com.telletia.android.presentation.feature.service.AlarmReceiver
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.util.UiHelper
import com.telletia.android.presentation.feature.util.setStatusBarGradation
import com.telletia.android.presentation.feature.webview.WebViewType
import com.telletia.android.presentation.feature.webview.handleGoingOtherPageWhenCloseWebView
import com.telletia.android.util.DataCenter
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import dagger.android.support.DaggerAppCompatActivity
import java.io.IOException
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class PremiumWebViewActivity : DaggerAppCompatActivity() {

    /**
     * Backing field for the view binding; the binding getter below throws if it is read before
     * onCreate inflates the layout.
     */
    private var _binding: ActivityPremiumWebViewBinding? = null
    private val binding get() = _binding!!

    /**
     * URL the title logic inspects; it starts equal to originalUrl in onCreate and onUrlChange
     * replaces it after each page load.
     */
    private var currentUrl: String? = null
    /**
     * Authenticated start URL taken from the intent; loadFirstUrlWebView reloads it and goBack
     * compares the WebView's URL against it.
     */
    private var originalUrl: String? = null
    /**
     * Company extra, appended as a company query parameter when the start URL is loaded.
     */
    private var mCompany: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created in onCreate before the WebView and bridge exist, so every bridge method can
     * dereference it.
     */
    private var billingViewModel: BillingViewModel? = null

    /**
     * The string values of these resources are the intent extra keys, so the launcher and onCreate
     * must resolve the same resource ids.
     */
    companion object {
        private val URL_PART_RESOURCE_ID = R.string.feature_premium_service_url_part
        private val COMPANY_PART_RESOURCE_ID = R.string.feature_premium_service_company_part
        private val SCREEN_PART_RESOURCE_ID = R.string.feature_premium_service_screen_part
        private val ITEM_VARIANT_PART_RESOURCE_ID =
            R.string.feature_premium_service_variant_part

        /**
         * Appends user id, access token, API version and a fixed d parameter, formatted with
         * DataCenter's locale. The leading ampersand assumes the URL already has a query string,
         * which holds for the purchase?path= URLs built here. Example: "…purchase?path=X" with
         * from "screen_home" gives
         * "…purchase?path=X&user_id=42&token=…&ver=…&d=a&from=screen_home".
         */
        private fun addAuth(activity: Activity, url: String, from: String?): String {
            var _url =
                String.format(
                    DataCenter.getLocale(),
                    "%1\$s&user_id=%2\$d&token=%3\$s&ver=%4\$s&d=a",
                    url,
                    CaloUtils.getUserId(activity),
                    CaloUtils.getAccessToken(activity),
                    CaloUtils.getAPIVersion()
                )

            // A null or empty from adds nothing; the NotAddFrom builder relies on this by passing
            // null.
            if (from != null && from.isNotEmpty()) {
                _url += "&from=$from"
            }

            return _url
        }

        /**
         * Delegates with an empty company and no menu animation; a non-empty screen later becomes
         * from=screen_<screen>.
         */
        @JvmStatic
        fun startPremiumWebViewActivity(
            activity: Activity,
            billingItem: KnownBillingItem,
            screen: String,
            itemVariant: String?,
        ) {
            startPremiumWebViewActivity(activity, billingItem, "", false, screen, itemVariant)
        }

        /**
         * Passes the given URL straight to the private launcher without addAuth, so the caller
         * must supply a complete URL.
         */
        fun startPremiumWebViewActivity(
            activity: Activity,
            url: String,
            screen: String,
            itemVariant: String?,
        ) {
            startPremiumWebViewActivity(activity, url, "", false, screen, itemVariant)
        }

        /**
         * Builds the same URL as the billing-item builder but with no from parameter, while the
         * screen is still stored as an extra for purchase tracking.
         */
        fun startPremiumWebViewActivityNotAddFrom(
            activity: Activity,
            billingItem: KnownBillingItem,
            screen: String,
            itemVariant: String?,
        ) {
            startPremiumWebViewActivity(
                activity,
                addAuth(activity, ApiConst.getBaseUrl() + "purchase?path="
                        + billingItem.itemId, null),
                "",
                false,
                screen,
                itemVariant
            )
        }

        /**
         * Builds the purchase URL from the item id and derives from as screen_<screen> only when
         * screen is non-empty; company and fromMenu pass through unchanged.
         */
        @JvmStatic
        fun startPremiumWebViewActivity(
            activity: Activity,
            billingItem: KnownBillingItem,
            company: String,
            fromMenu: Boolean,
            screen: String,
            itemVariant: String?,
        ) {
            val url = ApiConst.getBaseUrl() + "purchase?path=" + billingItem.itemId

            startPremiumWebViewActivity(
                activity,
                addAuth(activity, url, if (screen.isNotEmpty()) "screen_$screen" else null),
                company,
                fromMenu,
                screen,
                itemVariant
            )
        }

        /**
         * Same as the previous builder, except the jwt is inserted as given before the auth
         * parameters are appended.
         */
        fun startPremiumWebViewActivity(
            activity: Activity,
            billingItem: KnownBillingItem,
            jwt: String,
            company: String,
            fromMenu: Boolean,
            screen: String,
            itemVariant: String?,
        ) {
            val url = ApiConst.getBaseUrl() + "purchase?path=" + billingItem.itemId + "&jwt=" + jwt
            startPremiumWebViewActivity(
                activity,
                addAuth(activity, url, if (screen.isNotEmpty()) "screen_$screen" else null),
                company,
                fromMenu,
                screen,
                itemVariant
            )
        }

        /**
         * Uses the plan category's billingId as the purchase path, with no company and no menu
         * animation.
         */
        fun startPremiumWebViewActivity(
            activity: Activity,
            premiumPlanCategory: PremiumPlanCategory,
            screen: String,
            itemVariant: String?,
        ) {
            val url = ApiConst.getBaseUrl() + "purchase?path=" + premiumPlanCategory.billingId

            startPremiumWebViewActivity(
                activity,
                addAuth(activity, url, if (screen.isNotEmpty()) "screen_$screen" else null),
                "",
                false,
                screen,
                itemVariant
            )
        }

        /**
         * Every builder ends here. A null or empty company later adds no company parameter,
         * because loadFirstUrlWebView checks isNullOrEmpty.
         */
        private fun startPremiumWebViewActivity(
            activity: Activity,
            url: String,
            company: String?,
            fromMenu: Boolean,
            screen: String,
            itemVariant: String?,
        ) {
            val premiumWebViewActivityIntent = Intent(activity, PremiumWebViewActivity::class.java)
            premiumWebViewActivityIntent.putExtra(activity.getString(URL_PART_RESOURCE_ID), url)
            premiumWebViewActivityIntent.putExtra(
                activity.getString(COMPANY_PART_RESOURCE_ID), company
            )
            premiumWebViewActivityIntent.putExtra(
                activity.getString(SCREEN_PART_RESOURCE_ID), screen
            )
            premiumWebViewActivityIntent.putExtra(
                activity.getString(ITEM_VARIANT_PART_RESOURCE_ID), itemVariant
            )
            activity.startActivity(premiumWebViewActivityIntent)
            // overridePendingTransition must follow startActivity to apply to this transition, so
            // the menu animation is set right after it.
            if (fromMenu) {
                activity.overridePendingTransition(
                    R.anim.nav_default_enter_anim,
                    R.anim.nav_default_exit_anim
                )
            }
        }
    }


    // インタラクションInterface
    private var JSInterface: TelletiaWebInterface? = null

    /**
     * Maps a function name sent by the web page to a store product id through BillingConst; it is
     * used for both the new and the replaced item.
     */
    private fun getPurchaseItemIdIfNeeded(functionName: String): String {
        return BillingConst.convertFunctionNameForTelletiaToPlayStore(functionName)
    }

    // インタラクションInterface 呼び方
    inner class TelletiaWebInterface {
        /**
         * JavascriptInterface methods run on a WebView background thread, so view work below goes
         * through runOnUiThread. onUrlChange is called by the script injected in onPageFinished.
         * While the previous URL is a docs page, currentUrl falls back to originalUrl instead of
         * the reported URL. Example: after ".../docs/terms" any new URL yields originalUrl, so the
         * product title is kept.
         */
        @JavascriptInterface
        fun onUrlChange(url: String) {
            currentUrl = when {
                currentUrl != null && currentUrl!!.contains(ApiConst.getBaseUrl() + "docs/") -> originalUrl
                else -> url
            }

            runOnUiThread {
                // Unknown pages show the WebView's own title unless it is only a bare https URL;
                // known pages go through setTitle, which also sends a screen event on every page
                // finish.
                if (!isAppBarTitleKnown() &&
                    !binding.webView.title!!.startsWith("https://")
                ) {
                    binding.premiumWebToolbar.tvTitle.text = binding.webView.title
                    return@runOnUiThread
                }
                if (isAppBarTitleKnown()) {
                    setTitle()
                }
            }
        }

        /**
         * Parses the purchase request JSON into PurchaseStatus. A purchasedFunctionName marks an
         * upgrade from that item; otherwise a fresh subscription purchase starts. planTag and
         * offerTag select the base plan and offer.
         */
        @JavascriptInterface
        fun setPurchaseStatus(jsonParams: String) {
            var webViewJSModel: PurchaseStatus? = null
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(PurchaseStatus::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val functionName = webViewJSModel!!.functionName
            val purchasedFunctionName = webViewJSModel.purchasedFunctionName
            val purchaseItemId = getPurchaseItemIdIfNeeded(functionName)

            // The option is handed to the view model before the purchase starts, so it is already
            // set when the billing flow needs it.
            billingViewModel!!.setPostParam(webViewJSModel.option)

            val planName = webViewJSModel.planTag
            val offerTag = webViewJSModel.offerTag

            if (purchasedFunctionName != null) {
                val oldItemId: String = getPurchaseItemIdIfNeeded(purchasedFunctionName)
                upgradeSubscription(oldItemId, purchaseItemId, planName, offerTag)
            } else {
                purchaseItem(purchaseItemId, planName, offerTag)
            }
        }

        /**
         * A non-empty message shows a non-cancelable dialog and finishes only from its dismiss
         * callback. Otherwise the parsed model goes to handleGoingOtherPageWhenCloseWebView and
         * the activity finishes at once.
         */
        @JavascriptInterface
        fun closeWebView(jsonParams: String) {
            var webViewJSModel: WebViewJSModel? = null
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            val message = webViewJSModel!!.message
            if (message != null && message.isNotEmpty()) {
                val msg = webViewJSModel.message
                runOnUiThread {
                    DialogUtils.showDialogNotCancelAble(
                        this@PremiumWebViewActivity,
                        msg
                    ) {
                        finish()
                    }
                }
            } else {
                handleGoingOtherPageWhenCloseWebView(WebViewType.WebView, webViewJSModel)
                finish()
            }
        }

        /**
         * Sends a Firebase event only when the JSON parses and carries both item category and item
         * name; content_type is always web_view, and method and value are added only when present.
         */
        @JavascriptInterface
        fun firebaseTracking(jsonParams: String) {
            var webViewJSModel: WebViewJSModel? = null
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (webViewJSModel == null) {
                return
            }

            val itemCategory = webViewJSModel.itemCategory
            val itemName = webViewJSModel.itemName
            val method = webViewJSModel.method
            val value = webViewJSModel.value

            if (itemCategory == null || itemName == null) {
                return
            }

            val builder = FirebaseEvent.Builder()
                .put("item_category", itemCategory)
                .put("content_type", "web_view")
                .put("item_name", itemName)
            if (method != null) {
                builder.put("method", method)
            }
            if (value != null) {
                builder.put("value", value)
            }
            firebaseEvent.sendEvent(builder.build())
        }

        /**
         * The argument is ignored; a subscription restore is requested, and its result arrives
         * through the purchaseData observer.
         */
        @JavascriptInterface
        fun purchaseRestore(emptyString: String) {
            postAllPurchasedOnStore()
        }

        /**
         * The argument is ignored; this only sets the SetWeekCalorieFreelyKey preference to true,
         * and nothing in this class reads it.
         */
        @JavascriptInterface
        fun setWeekCalorieFreely(alwaysEmptyAndNoUsageParam: String) {
            runOnUiThread {
                PreferenceUtils.setBoolean(
                    this@PremiumWebViewActivity,
                    "SetWeekCalorieFreelyKey", true
                )
            }
        }

        /**
         * This does not reload the WebView; it only sets the GoalUpdated preference to true.
         */
        @JavascriptInterface
        fun reload(alwaysEmptyAndNoUsageParam: String) {
            runOnUiThread {
                PreferenceUtils.setBoolean(
                    this@PremiumWebViewActivity, "GoalUpdated", true
                )
            }
        }

        /**
         * Opens the store's subscription management page through ACTION_VIEW; unlike the other
         * bridge methods it takes no argument.
         */
        @JavascriptInterface
        fun openPlayStoreSubscriptionPage() {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
            startActivity(intent)
        }
    }

    /**
     * Loads the start URL and is also used by goBack to return there. Example: originalUrl "…&d=a"
     * with company "c1" loads "…&d=a&company=c1".
     */
    private fun loadFirstUrlWebView() {

        // With no start URL nothing is loaded and the WebView stays blank.
        if (originalUrl.isNullOrEmpty()) {
            return
        }

        var url = originalUrl
        if (!mCompany.isNullOrEmpty()) {
            url += String.format("&company=%s", mCompany)
        }

        binding.webView.loadUrl(url!!)
    }

    /**
     * Called last in onCreate, after the extras are read, because it loads the first page
     * immediately.
     */
    private fun initWebView() {

        JSInterface = TelletiaWebInterface()

        val webSettings: WebSettings = binding.webView.settings

        webSettings.javaScriptEnabled = true

        // The webViewClient property is initialized when the activity is constructed, so it
        // already exists here even though it is declared further down.
        binding.webView.webViewClient = webViewClient

        webSettings.userAgentString += " " + DataCenter.getUserAgent()

        // インタラクション使用のDeclaration
        binding.webView.addJavascriptInterface(JSInterface!!, "TelletiaWebInterface")

        loadFirstUrlWebView()
    }

    /**
     * Keeps http and https navigation inside the WebView, reports other schemes to Firebase and
     * blocks them.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Timber.d("")
        }

        override fun onPageFinished(view: WebView, url: String?) {
            // Runs a script that passes window.location.href to the bridge, so every completed
            // page, including redirects, updates currentUrl and the title.
            view.loadUrl("javascript:window.TelletiaWebInterface.onUrlChange(window.location.href);")
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
            Timber.d("")
        }

        // Returning false lets the WebView load network URLs itself. Any other scheme returns
        // true, so it is not loaded and is only sent to sendWebViewEvent. A tracking exception is
        // caught so navigation handling cannot crash.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (URLUtil.isNetworkUrl(url)) {
                Timber.d("")
                return false
            }
            try {
                firebaseEvent.sendWebViewEvent(url)
            } catch (e: Exception) {
                Timber.e(e)
            }
            Timber.d("")
            return true
        }
    }

    /**
     * Substring checks on currentUrl, which must match setTitle's branches. onUrlChange uses the
     * result to choose between the page title and setTitle.
     */
    private fun isAppBarTitleKnown(): Boolean {
        return when {
            currentUrl!!.contains("food_menu_suggestion") -> true
            currentUrl!!.contains("blood_pressure") -> true
            currentUrl!!.contains("memo") -> true
            currentUrl!!.contains("premium_pack") -> true
            currentUrl!!.contains("blood_glucose") -> true
            currentUrl!!.contains("premium_plan") -> true
            currentUrl!!.contains("lean_method") -> true
            currentUrl!!.contains("support_plan") -> true
            currentUrl!!.contains("pfc_look_back") -> true
            currentUrl!!.contains("week_calorie_freely") -> true
            else -> false
        }
    }

    /**
     * Sets the toolbar title and sends a screen event whose item_name identifies the product. The
     * first matching substring wins, so a URL containing both memo and premium_plan is handled as
     * memo.
     */
    private fun setTitle() {
        val bundle = Bundle()

        when {
            currentUrl!!.contains("food_menu_suggestion") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_txt_premium_service_food_suggestion)
                bundle.putString(
                    "item_name", "purchase_subscription_menu_suggestion"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("blood_pressure") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_txt_premium_service_blood_pressure)
                bundle.putString(
                    "item_name", "purchase_subscription_blood_pressure"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("memo") -> {
                binding.premiumWebToolbar.tvTitle.text = getString(R.string.feature_txt_memo)
                bundle.putString("item_name", "purchase_subscription_memo")
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("premium_pack") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_txt_premium_pack)
                bundle.putString(
                    "item_name", "purchase_subscription_premium_pack"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("blood_glucose") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_txt_premium_service_blood_glucose)
                bundle.putString(
                    "item_name", "purchase_subscription_blood_glucose"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("premium_plan") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_premium_plan)
                bundle.putString(
                    "item_name", "purchase_subscription_premium_plan"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }
            currentUrl!!.contains("lean_method") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_premium_bazooka_lean_method)
                bundle.putString(
                    "item_name", "purchase_subscription_lean_method"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("support_plan") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_premium_support_plan)
                bundle.putString(
                    "item_name", "purchase_subscription_support_plan"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("pfc_look_back") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_premium_pfc_look_back)
                bundle.putString(
                    "item_name", "purchase_subscription_pfc_look_back"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }

            currentUrl!!.contains("week_calorie_freely") -> {
                binding.premiumWebToolbar.tvTitle.text =
                    getString(R.string.feature_premium_week_calorie_free)
                bundle.putString(
                    "item_name", "purchase_subscription_week_calorie_freely"
                )
                firebaseEvent.sendScreenEvent(bundle)
            }
        }
    }

    /**
     * Injected during super.onCreate, like viewModelFactory, so the bridge and observers can use
     * it once onCreate has started.
     */
    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    @Inject
    lateinit var alarmReceiver: AlarmReceiver

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity performs injection here, so the injected fields must not be
        // touched before this call.
        super.onCreate(savedInstanceState)

        _binding = ActivityPremiumWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarGradation(this)

        // Uses the injected factory, so it must follow super.onCreate.
        billingViewModel = ViewModelProvider(this, viewModelFactory).get(BillingViewModel::class.java)

        // Listen for commands from BillingViewModel
        setupObservers()

        // Read with the same resource keys the launcher used. currentUrl starts equal to the start
        // URL, so the title can be set before any page loads.
        originalUrl = intent.getStringExtra(getString(URL_PART_RESOURCE_ID))
        currentUrl = originalUrl
        mCompany = intent.getStringExtra(getString(COMPANY_PART_RESOURCE_ID))

        if (isAppBarTitleKnown()) {
            setTitle()
        }

        // The cancel button follows the same rules as the system back key.
        binding.premiumWebToolbar.btnCancel.setOnClickListener { goBack() }

        initWebView()
    }

    /**
     * If the WebView's URL contains originalUrl, for example the start URL with a company
     * parameter added, the activity closes. Otherwise, when history exists, the start URL is
     * loaded again rather than stepping back one page. Without history the activity finishes. A
     * null URL throws NullPointerException, which also finishes.
     */
    private fun goBack() {
        try {
            val _currentUrl= binding.webView.url!!
            if (_currentUrl.contains(
                    originalUrl!!
                )
            ) {
                finish()
                return
            }

            when {
                binding.webView.canGoBack() -> {
                    loadFirstUrlWebView()
                }
                else -> {
                    finish()
                }
            }
        } catch (e: NullPointerException) {
            Timber.d(e.message)
            finish()
        }
    }

    /**
     * Routes the system back key through goBack.
     */
    override fun onBackPressed() {
        goBack()
    }




    /**
     * Requests a restore of subscription purchases; the outcome is observed through purchaseData.
     */
    private fun postAllPurchasedOnStore() {
        billingViewModel!!.restore(BillingProductType.Subscription)
    }

    /**
     * gradeSubscriptionPlan takes the new item before the current one, so the arguments are passed
     * in reverse order of this method's parameters.
     */
    private fun upgradeSubscription(
        currentItemId: String,
        newItemId: String,
        basePlanTag: String?,
        offerTag: String?,
    ) {
        billingViewModel!!.gradeSubscriptionPlan(
            this,
            newItemId,
            currentItemId,
            basePlanTag,
            offerTag
        )
    }

    /**
     * Always starts a subscription purchase; planTag and offerTag may be null.
     */
    private fun purchaseItem(
        newItemProductId: String,
        basePlanTag: String?,
        offerTag: String?,
    ) {
        billingViewModel!!.buySubscription(
            this,
            newItemProductId,
            basePlanTag,
            offerTag
        )
    }

    /**
     * Called in onCreate before the WebView loads, so billing results are observed for the whole
     * lifecycle of the activity.
     */
    private fun setupObservers() {
        billingViewModel!!.purchaseData.observe(this, { purchaseData ->
            val result = purchaseData.result
            // A result of "ok" is accepted in any letter case. A non-empty status list is
            // serialized to JSON, saved under APP_PURCHASE_STATUS_INFO, then read back and sent to
            // Firebase, using an empty string if the read returns null.
            if (result.lowercase(Locale.getDefault()) == "ok") {

                if (purchaseData.purchaseStatus.size > 0) {

                    val purchaseStatusData =
                        ApiClient.jsonConverter.adapter(PurchaseData::class.java).toJson(purchaseData)

                    PreferenceUtils.setString(
                        this@PremiumWebViewActivity,
                        "APP_PURCHASE_STATUS_INFO",
                        purchaseStatusData
                    )

                    val purchaseStatusInfo = PreferenceUtils.getString(
                        this@PremiumWebViewActivity,
                        "APP_PURCHASE_STATUS_INFO"
                    )
                    firebaseEvent.sendPremiumStatus(
                        purchaseData.purchaseStatus,
                        purchaseStatusInfo ?: ""
                    )
                }
            }
        })

        // Shows the progress bar while a billing flow runs and hides it when the flow ends.
        billingViewModel!!.billingFlowInProcess.observe(this, { newValue ->
            if (newValue) {
                CaloUtils.showProgress(this, binding.progresbar.progressBar)
            } else {
                CaloUtils.dismissProgress(this, binding.progresbar.progressBar)
            }
        })

        // Show billing messages and reload the page once the alert is dismissed
        billingViewModel!!.message.observe(
            this, { alert ->
                if (alert == null) return@observe

                // Null alerts are skipped above; reloading on dismiss lets the page show the new
                // purchase state.
                val uiHelper = UiHelper(this@PremiumWebViewActivity)
                uiHelper.alertWithDismissListener(alert, { dialog -> binding.webView.reload() }, true)
            }
        )

        // Track each newly purchased product
        billingViewModel!!.newPurchaseSuccess.observe(
            this, { v ->
                if (v == null || v.isEmpty()) return@observe

                // Each new purchase is tracked only when a screen extra exists; a missing item
                // variant is sent as an empty string.
                val screen = intent.getStringExtra(getString(SCREEN_PART_RESOURCE_ID)) ?: return@observe
                val itemVariant = intent.getStringExtra(getString(ITEM_VARIANT_PART_RESOURCE_ID))
                for (sku in v) {
                    firebaseEvent.sendAdvertisementTrack(
                        "c_ad_purchase", sku, itemVariant ?: "", screen, ""
                    )
                }
            })

        // Once the billing client connects, the view model is asked to send price settings;
        // whether it needs to is decided inside sendPriceSettingsIfNeed.
        billingViewModel!!.billingClientConnected.observe(
            this, { newValue ->
                if (newValue) {
                    billingViewModel?.sendPriceSettingsIfNeed()
                }
            })
    }
}
