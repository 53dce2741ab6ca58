/*
 * Builds a list row holding a medium-rectangle AdMob banner each time it is bound, and shows a
 * link to the support plan page only once an ad has loaded. Binding sets the row's background and
 * optional top margin, then builds the request, adding Amazon APS extras when an Amazon unit id is
 * given. It then swaps any earlier AdView in the container for a new one, hides the link and
 * starts the load. The ad listener later shows or hides the link depending on the load result.
 */
package com.telletia.android.presentation.feature.admanager

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.anymind.anysdk.AnyManagerAPSUtil
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureGamRectangleItemBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

/**
 * adMobUnitId and amazonAdUnitId are string resource ids, backgroundColor is a color resource id,
 * and topMargin is a dimension resource id; each is resolved against the row's context during
 * bind.
 */
class GamRectangleItem(
    @StringRes private val adMobUnitId: Int,
    @StringRes private val amazonAdUnitId: Int?,
    private val backgroundColor: Int,
    private val goToSupportPlanLpText: String,
    private val goToSupportPlanLp: () -> Unit,
    private val topMargin: Int?,
  ) : BindableItem<FeatureGamRectangleItemBinding>(R.layout.feature_gam_rectangle_item.toLong()) {
  
  override fun bind(viewBinding: FeatureGamRectangleItemBinding, position: Int) {
    // getColor takes a resource id, so a raw ARGB value here would fail to resolve.
    viewBinding.root.setBackgroundColor(viewBinding.root.context.resources.getColor(backgroundColor))
    if (topMargin != null) {
      // This cast assumes the parent layout supplies MarginLayoutParams and throws
      // ClassCastException otherwise.
      val layoutParams = viewBinding.root.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.topMargin = viewBinding.root.context.resources.getDimension(topMargin).toInt()
      // Assigning the params back makes the view request a new layout with the changed margin.
      viewBinding.root.layoutParams = layoutParams
    }
    
    // Amazon APS extras for a 320x250 banner, only when an Amazon unit id is given
    val builderAmazon = amazonAdUnitId?.let {
      AnyManagerAPSUtil.createAdMobBannerRequestBundle(
        viewBinding.root.context.getString(it),
        320,
        250,
      )
    }
    
    val adRequestBuilder: AdRequest.Builder = AdRequest.Builder()
    builderAmazon?.let {
      // The bundle is keyed by the APS custom event class so the mediation adapter for that class
      // receives it.
      adRequestBuilder.addNetworkExtrasBundle(AnyManagerAPSUtil.getAPSAdMobCustomEventClass(), it)
    }
    val adRequest = adRequestBuilder.build()
    
    val adView = AdView(viewBinding.root.context)
    adView.adUnitId = viewBinding.root.context.getString(adMobUnitId)
    adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
    // Row views are reused, so an earlier AdView would otherwise stay next to the new one.
    if (viewBinding.adViewContainer.childCount > 0) {
      viewBinding.adViewContainer.removeAllViews()
    }
    viewBinding.adViewContainer.addView(adView)
    
    adView.adListener = object : AdListener() {
      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
        viewBinding.goToSupportPlanLp.visibility = View.INVISIBLE
        viewBinding.goToSupportPlanLp.setOnClickListener(null)
      }
      
      override fun onAdLoaded() {
        super.onAdLoaded()
        viewBinding.goToSupportPlanLp.visibility = View.VISIBLE
        viewBinding.goToSupportPlanLp.text = goToSupportPlanLpText
        viewBinding.goToSupportPlanLp.setOnClickListener {
          goToSupportPlanLp()
        }
      }
    }
    
    // This resets link state that a reused row may still carry from a previous ad, before the new
    // load can change it.
    viewBinding.goToSupportPlanLp.visibility = View.INVISIBLE
    viewBinding.goToSupportPlanLp.setOnClickListener(null)
    adView.loadAd(adRequest)
  }
  
  override fun initializeViewBinding(view: View) = FeatureGamRectangleItemBinding.bind(view)
  
  override fun getLayout() = R.layout.feature_gam_rectangle_item
  
}
