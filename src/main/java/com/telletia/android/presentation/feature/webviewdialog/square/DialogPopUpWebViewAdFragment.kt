/*
 * Shows the page named by the "OPEN_URL" argument in a WebView whose height follows a ratio
 * argument, with a progress bar that tracks page loads and two tap targets that go back. The
 * WebViewClient sorts navigations: URLs with file extensions and listed schemes go to outside
 * activities, in-web-view dynamic links are rewritten and reloaded in place, and other network
 * URLs load here. isTrustedPage is recomputed on each page start by comparing hosts, and it gates
 * every WebInterface method except onUrlChange. Page script reaches WebInterface by the name
 * "TelletiaWebInterface" to open a browser, log analytics, close the view or store tokens.
 */
package com.telletia.android.presentation.feature.webviewdialog.square

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.OpenUrl
import com.telletia.android.helpers.isMatchedAnyExtensions
import com.telletia.android.infra.api.response.WebViewJSModel
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureDialogPopUpWebViewAdFragmentBinding
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.webview.WebViewType
import com.telletia.android.presentation.feature.webview.handleGoingOtherPageWhenCloseWebView
import com.telletia.android.ui.WebViewConstant
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.web.initializeLauncher
import com.telletia.android.web.setupChromeClientForFileChooser

import dagger.android.support.DaggerFragment

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class DialogPopUpWebViewAdFragment : DaggerFragment() {

    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FeatureDialogPopUpWebViewAdFragmentBinding? = null
    private val binding: FeatureDialogPopUpWebViewAdFragmentBinding get() = _binding!!
    /**
     * Read from the arguments on every access, giving an empty string when the key is absent;
     * isOriginHost also uses it as the reference host.
     */
    private val url: String
        get() = requireArguments().getString("OPEN_URL", "")

    private val jsInterface = WebInterface()

    /**
     * Volatile because bridge methods run on a WebView background thread while onPageStarted
     * writes this flag on the main thread.
     */
    @Volatile
    private var isTrustedPage = false

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // The 1f default applies only when arguments are null; present arguments without the key
        // give 0f. With "h," the height is derived from width, so ratio 0.5 makes a 300px-wide
        // view 600px tall.
        val ratio = arguments?.getFloat("WEB_VIEW_RATIO") ?: 1f
        binding.webView.let {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio =
                "h,${ratio}:1"
            it.layoutParams = params
        }

        // Installed before loadUrl so the first navigation already passes through this client.
        binding.webView.webViewClient = webViewClient
        val (fileChooserActivityResultLauncher, fileChooserChannel) = initializeLauncher(this)
        binding.webView.setupChromeClientForFileChooser(
            fileChooserActivityResultLauncher,
            fileChooserChannel,
            lifecycleScope
        )
        showProgress()
        // Starts true because the first page is the reference host itself; onPageStarted
        // recomputes it for each later page.
        isTrustedPage = true
        binding.webView.loadUrl(url)
        binding.webView.addJavascriptInterface(
            jsInterface,
            "TelletiaWebInterface"
        )
    }

    /**
     * All callbacks run on the main thread and touch binding, so they rely on the view still
     * existing.
     */
    private var webViewClient: WebViewClient = object : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            dismissProgress()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Timber.d("")
            // Such URLs are stopped before the host check, so the flag and the progress bar keep
            // their previous state.
            if (url.contains("jp.ft.telletia://openBrowser?url=")) {
                binding.webView.stopLoading()
                return
            }
            // For example, navigating to a page on another host sets false, and bridge calls are
            // ignored until a page from the starting host begins loading.
            isTrustedPage = isOriginHost(url)
            showProgress()
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String,
        ) {
            Timber.d("")
            dismissProgress()
        }

        // Returning true keeps the WebView from loading the URL itself; false lets it load
        // normally.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            val urlRaw = url
            // check if the url file is download url
            if (url.isMatchedAnyExtensions()) {
                // If no app handles the guessed MIME type, the URL is retried as a plain
                // ACTION_VIEW without a type.
                try {
                    startFilesIntent(url)
                } catch (e: ActivityNotFoundException) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
                return true
            }
            // The first listed scheme that prefixes the URL decides the handling.
            for (schemeValue in WebViewConstant.availableScheme) {
                if (url.startsWith(schemeValue)) {
                    //Check if url contain deeplink on url
                    if (url.contains(NavigationConst.inWebViewDynamicLinkHeader)) {
                        val startIndex = url.indexOf("https://")
                        val newUrl = url.substring(startIndex).replace(";end;", "").replace("%23", "#")
                        binding.webView.loadUrl(newUrl)
                        return true
                    } else {
                        val urlNew = if (url.startsWith("intent://")) {
                            url.replace("intent://", "https://")
                        } else urlRaw
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlNew))
                        try {
                            startActivity(intent)
                        } catch (e: Exception) {
                            ToastUtils.showToast(
                                requireActivity(),
                                getString(R.string.feature_failed_to_load_url)
                            )
                            Timber.e(e)
                        }
                        return true
                    }

                }
            }
            // Remaining http or https URLs load in this WebView; anything else is consumed without
            // loading.
            return when {
                URLUtil.isNetworkUrl(url) -> {
                    Timber.d("")
                    false
                }
                else -> {
                    Timber.d("")
                    true
                }
            }
        }
    }

    /**
     * A pageUrl without a host gives false; hosts are compared ignoring case.
     */
    private fun isOriginHost(pageUrl: String): Boolean {
        val host = Uri.parse(pageUrl).host
        return host != null && host.equals(Uri.parse(url).host, ignoreCase = true)
    }

    /**
     * The MIME type is guessed from the URL's extension and is null when unknown, leaving the
     * intent with data only.
     */
    @Throws(ActivityNotFoundException::class)
    private fun startFilesIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        intent.setDataAndType(Uri.parse(url), type)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(intent)
    }

    /**
     * Only acts when the bar is shown; the change is posted through lifecycleScope, which runs on
     * the main thread, so callers on other threads can use it. Errors, such as a destroyed
     * binding, are swallowed.
     */
    fun dismissProgress() {
        try {
            if (binding.progressBarLayout.progressBar.isShown) {
                lifecycleScope.launch {
                    binding.progressBarLayout.progressBar.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FeatureDialogPopUpWebViewAdFragmentBinding.inflate(layoutInflater, container, false)

        // Taps on the root that no child consumes act as a back press, closing the pop-up.
        binding.root.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.deleteButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Must follow inflate, since initWebView reads binding.
        initWebView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Script runs only while the fragment is started; onStop turns it off again.
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.webView.settings.javaScriptEnabled = false
    }

    /**
     * Mirror of dismissProgress: shows the bar only when hidden, on the main thread, and ignores
     * errors.
     */
    fun showProgress() {
        try {
            if (!binding.progressBarLayout.progressBar.isShown) {
                lifecycleScope.launch {
                    binding.progressBarLayout.progressBar.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
    }

    companion object {}

    inner class WebInterface {
        @JavascriptInterface
        fun openBrowser(intentUrl: String?) {
            // Returns early unless the current page's host matches the starting URL's host.
            if (!isTrustedPage) return
            val openUrl = try {
                // A null argument, a parse failure or a missing url field all end the call without
                // opening anything.
                ApiClient.jsonConverter.adapter(OpenUrl::class.java).fromJson(intentUrl ?: return)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            val uri = Uri.parse(openUrl?.url ?: return)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }

        @JavascriptInterface
        fun firebaseTracking(jsonParams: String?) {
            if (!isTrustedPage) return
            val params = try {
                ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } ?: return
            val item_category = params.itemCategory
            val item_name = params.itemName
            val method = params.method
            val value = params.value

            // Sends an event only when both category and name are present; content_type is always
            // "web_view", and method and value are added only when non-null.
            if (item_category != null && item_name != null) firebaseEvent.sendEvent(
                FirebaseEvent.Builder().also { builder ->
                    builder.put("item_category", item_category)
                    builder.put("content_type", "web_view")
                    builder.put("item_name", item_name)
                    method?.let { method -> builder.put("method", method) }
                    value?.let { value -> builder.put("value", value) }
                }.build()
            )
        }

        @JavascriptInterface
        fun closeWebView(jsonParams: String?) {
            if (!isTrustedPage) return
            val params = try {
                ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            // A non-empty message shows a non-cancelable dialog whose callback goes back, and the
            // follow-up navigation handler is skipped.
            if (params?.message != null && params.message!!.isNotEmpty()) {
                val message = params.message
                activity?.runOnUiThread {
                    DialogUtils.showDialogNotCancelAble(
                        activity,
                        message
                    ) {
                        activity?.onBackPressed()
                    }
                }
                return
            } else if (params == null) return
            // Without a message, the parsed params choose any follow-up navigation before the
            // pop-up closes.
            handleGoingOtherPageWhenCloseWebView(WebViewType.WebView, params)
            activity?.run { runOnUiThread { onBackPressed() } }
        }

        @JavascriptInterface
        fun updateTokenWebView(jsonParams: String?) {
            if (!isTrustedPage) return
            val params = try {
                ApiClient.jsonConverter.adapter(WebViewJSModel::class.java).fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            } ?: return
            val refreshToken = params.refreshToken
            // Nothing is stored without an access token; the refresh token is stored even when it
            // is null.
            val accessToken = params.accessToken ?: return
            CaloUtils.setAccessToken(activity, accessToken!!)
            CaloUtils.setRefreshToken(activity, refreshToken)
            val user_id = params.userId
            val loginType = params.loginType
            // LAUNCH_STATUS becomes 3 only when a user id exists and loginType is null or "none";
            // otherwise it becomes 1, and the user id is saved whenever present.
            if (user_id == null) {
                PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 1)
            } else if (loginType == null || loginType == "none") {
                CaloUtils.setUserId(activity, user_id.toInt())
                PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 3)
            } else {
                PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 1)
                CaloUtils.setUserId(activity, user_id.toInt())
            }
            // The user property is sent even when user_id is null, using whatever convertToString
            // returns for it.
            firebaseEvent.setUserProperty(hashMapOf("origin_user_id" to CaloUtils.convertToString(user_id)))

            activity?.let {
                if (loginType != null) CaloUtils.setLoginType(it, loginType)
            }
            // After storing, the pop-up closes through a back press on the UI thread.
            activity?.run { runOnUiThread { onBackPressed() } }
        }

        @JavascriptInterface
        fun onUrlChange(url: String?) {
            Timber.d("")
        }
    }
}
