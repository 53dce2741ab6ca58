/*
 * Hosts a banner ad in a preference row and shows or hides it according to a flag set from
 * outside. setShowAd stores the flag, and onBindViewHolder finds the container and applies the
 * flag again. Because of this, a flag set before the row is bound takes effect once the view
 * exists. The AdView is created and loaded only when the container goes from not visible to
 * visible while it has no child. Hiding only changes visibility, and a failed load is only logged.
 */
package com.telletia.android.presentation.feature.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.anymind.anysdk.AnyManagerAPSUtil
import com.telletia.android.presentation.feature.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

class GamAdPreference(context: Context, attributeSet: AttributeSet) :
    Preference(context, attributeSet, 0) {
    /**
     * Null until the first bind, and handleGamAdVisibility returns early while it is null.
     */
    private var gamAdContainer: FrameLayout? = null

    private var showAd = false

    init {
        layoutResource = R.layout.feature_layout_setting_preference_gam_ad
    }

    fun setShowAd(_showAd: Boolean) {
        showAd = _showAd
        handleGamAdVisibility()
    }

    private fun handleGamAdVisibility() {
        val container = gamAdContainer ?: return
        val isCurrentVisible = container.visibility == View.VISIBLE
        // Acts only on a change: if showAd is true and the container is already VISIBLE, a
        // repeated bind does nothing.
        if (showAd != isCurrentVisible) {
            if (showAd) {
                container.visibility = View.VISIBLE
                // Only show an ad when there is no child shown
                if (container.childCount <= 0) {
                    AdView(context).apply {
                        adUnitId = context.getString(R.string.feature_admob_unit_id_menu_top_adaptive_banner)
                        setAdSize(AdSize.BANNER)

                        container.addView(this)

                        // The 320 by 50 size passed here matches AdSize.BANNER, which is set on
                        // the view above.
                        val bundle = AnyManagerAPSUtil.createAdMobBannerRequestBundle(
                            context.getString(R.string.amazon_ad_menu_top_id),
                            320,
                            50
                        )

                        // The APS bundle is attached as network extras keyed by the custom event
                        // class from AnyManagerAPSUtil, so that adapter receives it with this
                        // request.
                        val adRequest = AdRequest.Builder()
                            .addNetworkExtrasBundle(
                                AnyManagerAPSUtil.getAPSAdMobCustomEventClass(),
                                bundle
                            )
                            .build()

                        adListener = object : AdListener() {
                            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                                super.onAdFailedToLoad(loadAdError)
                                Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
                            }
                        }
                        loadAd(adRequest)
                    }
                }
            } else {
                // INVISIBLE keeps the row's space and the attached AdView, so showing the row
                // again skips the childCount branch and does not load again.
                container.visibility = View.INVISIBLE
            }
        }
    }


    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // The as? cast leaves the field null if the id is missing or the view is not a
        // FrameLayout, and the next call then returns early.
        gamAdContainer = holder.findViewById(R.id.adViewContainer) as? FrameLayout
        handleGamAdVisibility()
    }
}
