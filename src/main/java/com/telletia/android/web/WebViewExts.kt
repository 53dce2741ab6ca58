/*
 * Helpers for the app's in-app web pages: common settings, and chrome clients that hand a page's
 * file inputs to a launcher made by initializeLauncher. The launcher's result is pushed into a
 * conflated channel. Each file request starts a coroutine in the given scope that waits for the
 * next value and passes it to the page's callback. The launcher and channel given to a chrome
 * client must be the pair initializeLauncher returned, or the callback never gets an answer.
 */
@file:JvmName("WebViewExtsKt")

package com.telletia.android.web

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telletia.android.util.DataCenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The app's web settings: JavaScript and DOM storage on, pages fitted to the width, and the app's
 * own user agent appended to the default one.
 */
@SuppressLint("SetJavaScriptEnabled")
fun WebView.setting() {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    settings.loadWithOverviewMode = true
    settings.useWideViewPort = true
    settings.userAgentString += " " + DataCenter.getUserAgent()
}

/**
 * Registers the file chooser launcher. Its result goes as the chosen files (or null when none
 * was chosen) into the returned channel. Must be called before the caller is started.
 */
fun initializeLauncher(caller: ActivityResultCaller): Pair<ActivityResultLauncher<Intent>, Channel<Array<Uri>?>> {
    // CONFLATED keeps only the latest result not yet received. trySend therefore never fails for
    // lack of room, and a result that arrives before the waiting coroutine is kept for it.
    val channel = Channel<Array<Uri>?>(Channel.CONFLATED)
    val launcher = caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        channel.trySend(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
    }
    return launcher to channel
}

private open class FileChooserChromeClient(
    private val launcher: ActivityResultLauncher<Intent>,
    private val channel: Channel<Array<Uri>?>,
    private val scope: CoroutineScope,
) : WebChromeClient() {
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Returning false leaves the request to the web view itself, and the callback is not
        // called here in that case.
        if (filePathCallback == null || fileChooserParams == null) return false
        launcher.launch(fileChooserParams.createIntent())
        // Returning true makes the web view wait for the callback. receive suspends until the
        // launcher's result is sent into the channel.
        scope.launch { filePathCallback.onReceiveValue(channel.receive()) }
        return true
    }
}

/**
 * Lets the page's file inputs open the system file chooser through the launcher.
 */
fun WebView.setupChromeClientForFileChooser(
    launcher: ActivityResultLauncher<Intent>,
    channel: Channel<Array<Uri>?>,
    scope: CoroutineScope,
) {
    webChromeClient = FileChooserChromeClient(launcher, channel, scope)
}

/**
 * Like setupChromeClientForFileChooser, and a page's full-screen view (a video) is shown over the
 * whole window until the page leaves full screen.
 */
fun setupRotatableChromeClient(
    webView: WebView,
    window: Window,
    launcher: ActivityResultLauncher<Intent>,
    channel: Channel<Array<Uri>?>,
    scope: CoroutineScope,
) {
    // The object extends the file chooser client, so file inputs keep working in this client as
    // well.
    webView.webChromeClient = object : FileChooserChromeClient(launcher, channel, scope) {
        private var customView: View? = null
        private var customViewCallback: CustomViewCallback? = null

        override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
            // Only one full-screen view is shown at a time. A second request is refused at once
            // through its own callback.
            if (customView != null) {
                callback?.onCustomViewHidden()
                return
            }
            // The view is laid over the whole window by adding it to the decor view, which is cast
            // to FrameLayout, with match-parent sizes.
            customView = view
            customViewCallback = callback
            (window.decorView as FrameLayout).addView(
                view,
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            )
        }

        override fun onHideCustomView() {
            (window.decorView as FrameLayout).removeView(customView)
            customView = null
            // The web view is told only after the view has been removed. Both fields are cleared
            // so that the next onShowCustomView is accepted.
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
        }
    }
}
