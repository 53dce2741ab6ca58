/*
 * Shows a PR banner as a WebView row. The WebView is configured once when its view holder is
 * created. Each bind then installs a client that reports load errors and a JavaScript bridge
 * before loading the URL. A tap on the overlay button runs a script in the loaded page and then
 * notifies the caller.
 */
package com.telletia.android.ad

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isVisible
import com.telletia.android.R
import com.telletia.android.databinding.AdvertisementPrItemBinding
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.presentation.feature.util.FirebaseEvent
import com.telletia.android.web.setting
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

@Suppress("DEPRECATION")
data class AdvertisementPRItem(
    private val url: String,
    private val firebaseEvent: FirebaseEvent,
    private val onTapped: () -> Unit,
    private val onLoadError: (String, String) -> Unit,
) : BindableItem<AdvertisementPrItemBinding>(R.layout.advertisement_pr_item.toLong()) {

    override fun getLayout(): Int = R.layout.advertisement_pr_item

    @SuppressLint("SetJavaScriptEnabled")
    override fun bind(viewBinding: AdvertisementPrItemBinding, position: Int) {
        viewBinding.advertisementItem.isVisible = true
        // The client and bridge are set before loadUrl so that they are in place for the first
        // page load.
        viewBinding.advertisementPrWeb.webViewClient = viewBinding.advertisementPrWeb.getPrBannerWebViewClient(onLoadError)
        viewBinding.advertisementPrWeb.setPrBannerJsInterface(viewBinding.root.context, firebaseEvent)
        viewBinding.advertisementPrWeb.loadUrl(url)
        // This runs on every bind and passes the class's simple name as the key to
        // PreferenceUtils.removeKey; simpleName is nullable, hence the let.
        AdvertisementPRItem::class.simpleName?.let {
            PreferenceUtils.removeKey(viewBinding.root.context, it)
        }

        viewBinding.prWrappedButton.setOnClickListener {
            viewBinding.advertisementPrWeb.loadUrl("javascript:open_webview()")
            onTapped()
        }
    }

    override fun initializeViewBinding(view: View) = AdvertisementPrItemBinding.bind(view)

    /** ViewHolder生成時にWebViewの設定を行う **/
    override fun createViewHolder(itemView: View): GroupieViewHolder<AdvertisementPrItemBinding> {
        return super.createViewHolder(itemView).also {
            it.binding.advertisementPrWeb.setting()
        }
    }
}
