package com.ironsource.mediationsdk.adunit.config

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.core.loading.LoadingData
import com.ironsource.mediationsdk.model.NetworkSettings
import com.ironsource.mediationsdk.model.RewardedVideoConfigs

/**
 * Represents the final data of a rewarded video ad unit which is being used by in the ad unit's flows
 *
 * @property userId the user unique identifier
 * @property providerList a list of all mediation networks credentials data and other characteristics
 * @property isManual does loading manually for the ad unit's flow or not
 */
data class RewardedVideoAdDataManager internal constructor(
    override val userId: String?,
    override val providerList: List<NetworkSettings>?,
    private val configs: RewardedVideoConfigs,
    val isManual: Boolean
) : AdUnitData(
    adUnit = IronSource.AD_UNIT.REWARDED_VIDEO,
    userId = userId,
    providerList = providerList,
    auctionSettings = configs.rewardedVideoAuctionSettings,
    instanceCount = configs.instanceCount,
    reloadInterval = configs.reloadInterval,
    isAutoLoad = configs.isAutoLoad,
    maxLoadRetries = configs.maxLoadRetries,
    retryDelay = configs.retryDelay,
    loadingData = LoadingData(
        when {
            /**
             * Manual wins over both automatic types. isLoadWhileShow is consulted only when
             * isManual is false.
             */
            isManual -> LoadingData.Type.MANUAL
            /**
             * With neither manual nor load-while-show set, the type falls through to
             * AUTOMATIC_LOAD_AFTER_CLOSE. Unlike banner, rewarded video takes its retryDelay from
             * configs and passes -1 as the ad load timeout.
             */
            configs.rewardedVideoAuctionSettings.isLoadWhileShow -> LoadingData.Type.AUTOMATIC_LOAD_WHILE_SHOW
            else -> LoadingData.Type.AUTOMATIC_LOAD_AFTER_CLOSE
        },
        configs.rewardedVideoAuctionSettings.adLoadConfig,
        configs.rewardedVideoAuctionSettings.instanceLoadConfig,
        -1L
    ),
    preloadEnabled = configs.isPreloadEnabled,
    loadTimeoutMillis = configs.loadTimeoutMillis,
    trackImpressions = configs.isTrackImpressions,
    hasLoadedBefore = configs.hasLoadedBefore,
)
