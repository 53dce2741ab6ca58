/*
 * Builds a list row that creates a new AdMob banner on every bind, using a fixed unit id from
 * resources. It replaces any AdView already in the container and starts loading. A failed load is
 * only logged, so the container keeps an empty AdView.
 */
package com.telletia.android.presentation.feature.admanager

import android.view.View
import com.telletia.android.presentation.feature.R
import com.telletia.android.presentation.feature.databinding.FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.xwray.groupie.viewbinding.BindableItem
import timber.log.Timber

class NutrientSummaryDetailGamAdaptiveBannerItem : BindableItem<FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding>(R.layout.feature_nutrient_summary_detail_gam_adaptive_banner_item.toLong()) {
  
  override fun bind(viewBinding: FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding, position: Int) {
    val adView = AdView(viewBinding.root.context)
    adView.adUnitId = viewBinding.root.context.getString(R.string.feature_admob_unit_id_nutrition_summary_detail_adaptive_banner)
    // LARGE_BANNER is a fixed size of 320x100 dp.
    adView.setAdSize(AdSize.LARGE_BANNER)
    // Reused rows still hold the previous AdView, so it is removed before the new one is added.
    if (viewBinding.adViewContainer.childCount > 0) {
      viewBinding.adViewContainer.removeAllViews()
    }
    viewBinding.adViewContainer.addView(adView)
    val adRequest = AdRequest.Builder().build()
    // The listener is attached before loadAd, so a failure is always logged.
    adView.adListener = object : AdListener() {
      override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        Timber.e("${loadAdError.message} :  ${loadAdError.cause}")
      }
    }
    adView.loadAd(adRequest)
  }
  
  override fun initializeViewBinding(view: View) = FeatureNutrientSummaryDetailGamAdaptiveBannerItemBinding.bind(view)
  
  override fun getLayout() = R.layout.feature_nutrient_summary_detail_gam_adaptive_banner_item
  
}
