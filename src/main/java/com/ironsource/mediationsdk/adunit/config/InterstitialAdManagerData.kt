package com.ironsource.mediationsdk.adunit.config

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.core.loading.LoadingData
import com.ironsource.mediationsdk.model.InterstitialConfigs
import com.ironsource.mediationsdk.model.NetworkSettings

/**
 * Represents the final data of an interstitial ad unit which is being used by in the ad unit's flows
 *
 * @property userId the user unique identifier
 * @property providerList a list of all mediation networks credentials data and other characteristics
 */
data class InterstitialAdManagerData internal constructor(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    private val configs: InterstitialConfigs
) : AdUnitData(
    adUnit = IronSource.AD_UNIT.INTERSTITIAL,
    userId = userId,
    providerList = providerList,
    auctionSettings = configs.interstitialAuctionSettings,
    instanceCount = configs.instanceCount,
    reloadInterval = configs.reloadInterval,
    isAutoLoad = configs.isAutoLoad,
    maxLoadRetries = configs.maxLoadRetries,
    retryDelay = -1,
    loadingData = LoadingData(
        LoadingData.Type.MANUAL,
        configs.interstitialAuctionSettings.adLoadConfig,
        configs.interstitialAuctionSettings.instanceLoadConfig,
        -1L
    ),
    preloadEnabled = configs.isPreloadEnabled,
    loadTimeoutMillis = configs.loadTimeoutMillis,
    trackImpressions = configs.isTrackImpressions,
    hasLoadedBefore = configs.hasLoadedBefore,
)
