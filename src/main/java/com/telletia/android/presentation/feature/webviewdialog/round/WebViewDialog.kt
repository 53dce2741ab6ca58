/*
 * Shows a full-screen dialog with a transparent background that hosts a WebView, loading the URL
 * given to newInstance. onCreateDialog inflates the binding and then calls initWebView, which sets
 * up the view, the client and the file chooser, loads the URL and registers the JavaScript bridge.
 * The WebViewClient turns the progress bar on and off, and for each navigation it chooses one of
 * four outcomes: open an external app, reload a link target inside the view, block the URL, or let
 * the view load it. JavaScript runs only between onStart and onStop, and page script closes the
 * dialog through WebInterface, which hands its parameters to the injected router.
 */
package com.telletia.android.presentation.feature.webviewdialog.round

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.MimeTypeMap
import android.webkit.URLUtil
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.telletia.android.helpers.isMatchedAnyExtensions
import com.telletia.android.navigation.NavigationConst
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureWebviewDialogBinding
import com.telletia.android.ui.WebViewConstant
import com.telletia.android.util.common.ToastUtils
import com.telletia.android.web.initializeLauncher
import com.telletia.android.web.setting
import com.telletia.android.web.setupChromeClientForFileChooser

import dagger.android.support.DaggerDialogFragment

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

class WebViewDialog : DaggerDialogFragment() {

    /**
     * Set by initWebView to the launch URL with everything from "&notice_id=" onward removed.
     */
    private var originUrl: String = ""
    private var _binding: FeatureWebviewDialogBinding? = null
    /**
     * This getter throws if it is called before onCreateDialog has inflated the binding or after
     * onDestroyView has cleared it.
     */
    private val binding get() = _binding!!
    /**
     * Created together with the fragment, so it already exists when initWebView registers it.
     */
    private val jsInterface = WebInterface()

    /**
     * Provided by Dagger through DaggerDialogFragment, and used by closeWebView to move on once
     * the page asks to close.
     */
    @Inject lateinit var router: WebViewDialogRouter

    private var webViewClient: WebViewClient =
        object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                dismissProgress()
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Timber.d("")
                // A URL that contains the open-browser marker is stopped instead of loaded, so no
                // spinner is shown for it.
                if (url.contains("jp.ft.telletia://openBrowser?url=")) {
                    binding.webView.stopLoading()
                } else {
                    showProgress()
                }
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String,
            ) {
                Timber.d("")
            }

            // Returning true keeps the WebView from loading the URL. The checks run in this order:
            // file extension, then known schemes, then whether it is a network URL.
            override fun shouldOverrideUrlLoading(view: WebView, _url: String): Boolean {
                val url = _url

                // A URL with a known file extension is opened in an outside viewer with a MIME
                // type. If no app accepts that type, a plain ACTION_VIEW without a type is tried
                // instead.
                if (_url.isMatchedAnyExtensions()) {
                    try {
                        startFilesIntent(url)
                    } catch (e: ActivityNotFoundException) {
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    }
                    return true
                }

                // The first scheme that matches decides the outcome, and every path inside the
                // loop returns true.
                for (aScheme in WebViewConstant.availableScheme) {
                    if (_url.startsWith(aScheme)) {
                        if (_url.contains(NavigationConst.inWebViewDynamicLinkHeader)) {
                            val substring =
                                _url
                                    .substring(
                                        _url
                                            .indexOf("https://"),
                                    ).replace(";end;", "")
                                    .replace("%23", "#")
                            binding.webView.loadUrl(substring)
                            return true
                        } else {
                            val uri =
                                if (_url.startsWith("intent://")) {
                                    _url.replace(
                                        "intent://",
                                        "https://",
                                    )
                                } else {
                                    url
                                }
                            val intent =
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(uri),
                                )
                            try {
                                startActivity(intent)
                            } catch (e: Exception) {
                                ToastUtils.showToast(
                                    requireActivity(),
                                    getString(R.string.feature_failed_to_load_url),
                                )
                                Timber.e(e)
                            }
                            return true
                        }
                    }
                }

                // A URL that is neither http nor https is blocked here, while a network URL falls
                // through to false so that the WebView loads it.
                if (URLUtil.isNetworkUrl(_url)) {
                    Timber.d("")
                } else {
                    Timber.d("")
                    return true
                }

                return false
            }
        }

    private fun getUrl(): String {
        // Gives an empty string when no URL argument was set.
        val url = requireArguments().getString(ARGS_KEY_URL, "")
        return url
    }

    private fun initWebView() {
        binding.webView.setting()
        binding.webView.webViewClient = webViewClient

        // The launcher and channel let the chrome client deliver files picked for page file
        // inputs, with the work tied to this fragment's lifecycleScope.
        val (resultlauncher, fileSelectionChannel) = initializeLauncher(this)
        binding.webView.setupChromeClientForFileChooser(resultlauncher, fileSelectionChannel, lifecycleScope)

        val url = getUrl()
        originUrl =
            if (url.contains("&notice_id=")) {
                url.substring(0, url.indexOf("&notice_id="))
            } else {
                url
            }

        binding.webView.loadUrl(url)
        binding.webView.addJavascriptInterface(jsInterface, "TelletiaWebInterface")
    }

    @Throws(
        ActivityNotFoundException::class,
    )
    /**
     * The MIME type comes from the URL's extension and is null if the extension is unknown.
     * ActivityNotFoundException is passed back to shouldOverrideUrlLoading, which handles it.
     */
    private fun startFilesIntent(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)

        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(url)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
        intent.setDataAndType(Uri.parse(url), mimeType)

        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

        startActivity(intent)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The binding must be inflated before setContentView and before initWebView, since both
        // read it.
        _binding = FeatureWebviewDialogBinding.inflate(layoutInflater, null, false)
        dialog.setContentView(binding.root)
        // A transparent background with a MATCH_PARENT layout makes the dialog cover the whole
        // window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.setCanceledOnTouchOutside(true)

        initWebView()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references; any later access through binding throws.
        _binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onStart() {
        super.onStart()
        // JavaScript is turned on each time the dialog becomes visible and turned off in onStop,
        // so page scripts run only while the dialog is started.
        binding.webView.settings.javaScriptEnabled = true
    }

    override fun onStop() {
        super.onStop()
        binding.webView.settings.javaScriptEnabled = false
    }

    /**
     * The progress bar changes only when it is not already shown, and the change is posted through
     * lifecycleScope. Exceptions, including one from a cleared binding, are caught and ignored.
     */
    fun showProgress() {
        try {
            if (binding.progressBarLayout.progressBar.isShown.not()) {
                lifecycleScope.launch { binding.progressBarLayout.progressBar.visibility = View.VISIBLE }
            }
        } catch (e: Exception) {}
    }

    /**
     * Works like showProgress in reverse: it hides the bar only when it is shown, and exceptions
     * are caught and ignored.
     */
    fun dismissProgress() {
        try {
            if (binding.progressBarLayout.progressBar.isShown) {
                lifecycleScope.launch { binding.progressBarLayout.progressBar.visibility = View.GONE }
            }
        } catch (e: Exception) {}
    }

    /**
     * Page JavaScript calls these methods on the WebView's own background thread, not on the main
     * thread.
     */
    inner class WebInterface {
        @JavascriptInterface
        fun closeWebView(jsonParams: String?) {
            // A jsonParams value equal to the literal string "null" becomes a Kotlin null. The
            // router starts onboarding first, and then the dialog is dismissed.
            router.startOnBoarding(
                requireActivity(),
                if (jsonParams == "null") null else jsonParams,
            )

            dismiss()
        }

        @JavascriptInterface
        fun firebaseTracking(jsonParams: String?) {
            Timber.d("")
        }

        @JavascriptInterface
        fun onUrlChange(url: String?) {
            Timber.d("")
        }
    }

    companion object {
        private const val ARGS_KEY_URL = "args_key_url"

        /**
         * The URL is stored in the fragment arguments so that getUrl can read it again after the
         * fragment is recreated.
         */
        fun newInstance(url: String) =
            WebViewDialog().apply {
                val bundle = Bundle().apply { putString(ARGS_KEY_URL, url) }
                arguments = bundle
            }
    }
}
