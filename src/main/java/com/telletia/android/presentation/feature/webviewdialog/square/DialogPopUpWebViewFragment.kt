/*
 * Hosts a WebView that loads the URL from the "OPEN_URL" argument and decides per navigation
 * whether to open it in place or hand it to another app through an ACTION_VIEW intent. Each page
 * start recomputes isTrustedPage by comparing its host with the argument URL's host, and every
 * JavaScript bridge method except onUrlChange checks that flag first. Through the bridge, the page
 * can close the screen, open an external link, push login tokens and user state into preferences,
 * or send analytics events. The binding exists only from onCreateView to onDestroyView, and
 * JavaScript is switched on only between onStart and onStop.
 */
package com.telletia.android.presentation.feature.webviewdialog.square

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

import androidx.lifecycle.lifecycleScope

import com.telletia.android.api.ApiClient
import com.telletia.android.domain.model.OpenUrl
import com.telletia.android.helpers.isMatchedAnyExtensions
import com.telletia.android.infra.api.response.WebViewJSModel
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureDialogPopUpWebViewFragmentBinding
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.presentation.feature.webview.WebViewType
import com.telletia.android.presentation.feature.webview.handleGoingOtherPageWhenCloseWebView
import com.telletia.android.ui.WebViewConstant
import com.telletia.android.util.common.CaloUtils
import com.telletia.android.util.common.DialogUtils
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.web.initializeLauncher
import com.telletia.android.web.setting
import com.telletia.android.web.setupChromeClientForFileChooser

import dagger.android.support.DaggerFragment

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class DialogPopUpWebViewFragment : DaggerFragment() {
    @Inject
    lateinit var firebaseEvent: FirebaseEvent

    /**
     * Set in onCreateView and cleared in onDestroyView, so binding throws if read outside that
     * window.
     */
    private var _binding: FeatureDialogPopUpWebViewFragmentBinding? = null
    private val binding get() = _binding!!
    private val jsInterface = WebInterface()

    /**
     * Volatile because bridge methods run on a WebView background thread, while onPageStarted
     * writes the flag on the UI thread.
     */
    @Volatile
    private var isTrustedPage = false

    /**
     * requireArguments throws when the fragment has no arguments, and a missing key yields an
     * empty string.
     */
    private val url: String
        get() = requireArguments().getString("OPEN_URL", "")

    private fun initWebView() {
        binding.webView.setting()
        binding.webView.webViewClient = webViewClient
        val webChromeClient = initializeLauncher(this@DialogPopUpWebViewFragment)
        binding.webView.setupChromeClientForFileChooser(
            webChromeClient.first,
            webChromeClient.second,
            lifecycleScope
        )
        showProgress()
        // The first load starts trusted, and onPageStarted then recomputes the flag for each page,
        // this one included.
        isTrustedPage = true
        binding.webView.loadUrl(url)
        // The page reaches this object as window.TelletiaWebInterface.
        binding.webView.addJavascriptInterface(jsInterface, "TelletiaWebInterface")
    }

    /**
     * Returning true cancels the WebView's own load, and returning false lets the WebView load the
     * URL itself.
     */
    private var webViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // Links whose extension matches go to a viewer app; if none fits the guessed MIME
            // type, the link is retried as a plain ACTION_VIEW intent.
            if (url.isMatchedAnyExtensions()) {
                try {
                    startFilesIntent(url)
                } catch (e: ActivityNotFoundException) {
                    val i = Intent(Intent.ACTION_VIEW)
                    i.data = Uri.parse(url)
                    startActivity(i)
                }
                return true
            }
            // The first matching scheme decides the outcome, and every branch inside returns true.
            for (scheme in WebViewConstant.availableScheme) {
                if (url.startsWith(scheme)) {
                    if (url.contains(NavigationConst.inWebViewDynamicLinkHeader)) {
                        var deepLink = url.substring(url.indexOf("https://"))
                        deepLink = deepLink.replace(";end;", "").replace("%23", "#")
                        binding.webView.loadUrl(deepLink)
                        return true
                    } else {
                        var renamedUrlScheme = url
                        if (url.startsWith("intent://")) {
                            renamedUrlScheme = url.replace("intent://", "https://")
                        }
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(renamedUrlScheme))
                        // Any failure to start the activity shows a toast instead of crashing, and
                        // the WebView still skips the load.
                        try {
                            startActivity(i)
                        } catch (e: Exception) {
                            ToastUtils.showToast(requireActivity(), getString(R.string.feature_failed_to_load_url))
                            Timber.e(e)
                        }
                        return true
                    }
                }
            }

            // URLs matched by no rule above load in the WebView only if they are http or https,
            // and anything else is dropped.
            return if (URLUtil.isNetworkUrl(url)) {
                Timber.d("")
                false
            } else {
                Timber.d("")
                true
            }
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            Timber.d("")
            // Hides the spinner so a failed load does not leave it visible.
            dismissProgress()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Timber.d("")
            when {
                // For this marker URL the load is stopped, and neither the trust flag nor the
                // spinner is updated.
                url.contains("jp.ft.telletia://openBrowser?url=") -> {
                    binding.webView.stopLoading()
                }

                else -> {
                    // Leaving the original host revokes bridge access until the page returns to
                    // that host.
                    isTrustedPage = isOriginHost(url)
                    showProgress()
                }
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            dismissProgress()
        }
    }

    private fun isOriginHost(pageUrl: String): Boolean {
        val host = Uri.parse(pageUrl).host
        return host != null && host.equals(Uri.parse(url).host, ignoreCase = true)
    }

    private fun startFilesIntent(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        val mimeTypeMap = MimeTypeMap.getSingleton()
        // The MIME type is guessed from the URL's file extension and may be null, in which case
        // the intent carries only the data URI.
        val mimeType = mimeTypeMap.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
        i.setDataAndType(Uri.parse(url), mimeType)
        i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(i)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FeatureDialogPopUpWebViewFragmentBinding.inflate(layoutInflater, container, false)
        // Tapping the root view around the WebView closes the screen through the activity's back
        // handling.
        binding.root.setOnClickListener { activity?.onBackPressed() }
        // Runs after inflation because initWebView reads the binding.
        initWebView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so scripts run only while the fragment is visible.
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.webView.settings.javaScriptEnabled = false
    }

    companion object {}

    /** CUSTOM WEB VIEW METHOD */
    inner class WebInterface {
        @JavascriptInterface
        fun onUrlChange(url: String?) {
            Timber.d("")
        }

        @JavascriptInterface
        fun closeWebView(jsonParams: String?) {
            // Calls from pages off the original host are ignored.
            if (!isTrustedPage) return
            // A parse IOException ends the call with nothing done, and a null result leads to the
            // return further down.
            val webViewJSModel: WebViewJSModel? = try {
                val moshi = ApiClient.jsonConverter.adapter(WebViewJSModel::class.java)
                moshi.fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
                return
            }
            // A non-empty message shows a non-cancelable dialog, and the screen closes only when
            // the user confirms it. In that case no onward navigation is done.
            if (webViewJSModel?.message?.isNotEmpty() == true) {
                val message = webViewJSModel.message
                activity?.runOnUiThread {
                    DialogUtils.showDialogNotCancelAble(activity, message) { _ ->
                        activity?.onBackPressed()
                    }
                }
                return
            }
            if (webViewJSModel == null) return
            // With no message, the onward navigation runs first, and then the screen closes on the
            // UI thread, because bridge calls arrive off the main thread.
            handleGoingOtherPageWhenCloseWebView(WebViewType.WebView, webViewJSModel)
            activity?.apply { runOnUiThread { onBackPressed() } }
        }

        @JavascriptInterface
        fun openBrowser(intentUrl: String?) {
            if (!isTrustedPage) return
            var linkOpenUrl: OpenUrl? = null
            try {
                val moshi = ApiClient.jsonConverter.adapter(OpenUrl::class.java)
                // A null argument returns at once. A parse failure only logs, which leaves
                // linkOpenUrl null, so the next line returns.
                linkOpenUrl = moshi.fromJson(intentUrl ?: return)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(linkOpenUrl?.url ?: return))
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
            }
        }

        /**
         * dùng để đồng bộ thông tin đăng nhập từ web sang app
         */
        @JavascriptInterface
        fun updateTokenWebView(jsonParams: String?) {
            if (!isTrustedPage) return
            var webViewJSModel: WebViewJSModel? = null

            try {
                val moshi = ApiClient.jsonConverter.adapter(WebViewJSModel::class.java)
                webViewJSModel = moshi.fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // Without a parsed model, or without an access token on the next lines, nothing is
            // stored and the screen stays open.
            if (webViewJSModel == null) return

            val refreshToken = webViewJSModel.refreshToken
            val accessToken = webViewJSModel.accessToken ?: return

            // The refresh token is stored even if it is null, once an access token is present.
            CaloUtils.setAccessToken(activity, accessToken)
            CaloUtils.setRefreshToken(activity, refreshToken)

            val userId = webViewJSModel.userId
            val loginType = webViewJSModel.loginType
            // With no userId the launch status is 1. With a userId and a login type other than
            // null or "none" it is 1, and otherwise 3. Either path with a userId stores it parsed
            // as an Int, so a non-numeric userId throws here.
            if (null == userId) {
                PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 1)
            } else {
                if (loginType != null && loginType != "none") {
                    PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 1)
                    CaloUtils.setUserId(activity, Integer.parseInt(userId))
                } else {
                    CaloUtils.setUserId(activity, Integer.parseInt(userId))
                    PreferenceUtils.setInt(activity!!, "LAUNCH_STATUS", 3)
                }
            }
            // Sent even when userId is null, using whatever convertToString returns for it.
            firebaseEvent.setUserProperty(hashMapOf("origin_user_id" to CaloUtils.convertToString(userId)))


            // The login type is stored only when the page supplied one.
            if (activity != null && loginType != null) {
                CaloUtils.setLoginType(requireActivity(), loginType)
            }
            activity?.apply {
                runOnUiThread {
                    onBackPressed()
                }
            }
        }

        @JavascriptInterface
        fun firebaseTracking(jsonParams: String?) {
            if (!isTrustedPage) return
            val webViewJSModel: WebViewJSModel? = try {
                val moshi = ApiClient.jsonConverter.adapter(WebViewJSModel::class.java)
                moshi.fromJson(jsonParams)
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
            if (null == webViewJSModel) return
            val category = webViewJSModel.itemCategory
            val name = webViewJSModel.itemName
            val method = webViewJSModel.method
            val value = webViewJSModel.value
            // The event is sent only when both category and name are present. Method and value are
            // added only when non-null.
            if (category != null && name != null) {
                firebaseEvent.sendEvent(FirebaseEvent.Builder().apply {
                    put("item_category", category)
                    put("content_type", "web_view")
                    put("item_name", name)

                    if (method != null) {
                        put("method", method)
                    }
                    if (value != null) {
                        put("value", value)
                    }
                }.build())
            }
        }
    }

    /**
     * Posts the change through lifecycleScope instead of setting visibility directly. Any
     * exception, such as reading a cleared binding after onDestroyView, is swallowed.
     */
    fun showProgress() {
        try {
            if (!binding.progressBarLayout.progressBar.isShown) {
                lifecycleScope.launch {
                    binding.progressBarLayout.progressBar.visibility = View.VISIBLE
                }
            }
        } catch (ignored: Exception) {
        }
    }

    fun dismissProgress() {
        try {
            // isShown is false while the view or any ancestor is hidden, and in that case the
            // spinner is left alone.
            if (binding.progressBarLayout.progressBar.isShown) {
                lifecycleScope.launch {
                    binding.progressBarLayout.progressBar.visibility = View.GONE
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
