/*
 * Provides helpers that decide whether ads show and where rectangle ads go. Interstitial pacing
 * stores today's local date under a preference key. One helper writes that date and another
 * compares it with today to allow one interstitial per calendar day. Placement helpers read debug
 * menu values for debug menu users and remote config for everyone else. isShowAds sits above them
 * all and depends on flags from the init response.
 */
package com.telletia.android.presentation.feature.admanager

import android.content.Context
import com.telletia.android.infra.api.response.InitResume
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.pref.InstalledPreferenceUtils
import com.telletia.android.pref.PreferenceUtils
import java.text.SimpleDateFormat
import java.util.Date

fun alreadyShowInterstitialToday(context: Context): Boolean {
  // The pattern yields an eight-digit string in the default time zone, so "today" ends at local
  // midnight.
  val df = SimpleDateFormat("yyyyMMdd")
  val dateStr = df.format(Date())
  return PreferenceUtils.getString(context, "lastInterstitialShowDayKey") == dateStr
}

fun decideMealTopRectangleAdType(
  remoteConfigRepository: RemoteConfigRepository,
  debugMenuValuesRepository: DebugMenuValuesRepository,
): MealTopRectangleAdType {
  val adControlMealTabRectangle = if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
    debugMenuValuesRepository.getMealTopRectangleAdType(remoteConfigRepository)
  } else {
    remoteConfigRepository.adControlMealTabRectangle
  }
  // Only exact matches count, so an empty, differently cased or unknown value becomes NONE.
  return when {
    adControlMealTabRectangle == MealTopRectangleAdType.CENTER.value -> MealTopRectangleAdType.CENTER
    adControlMealTabRectangle == MealTopRectangleAdType.TOP.value -> MealTopRectangleAdType.TOP
    else -> MealTopRectangleAdType.NONE
  }
}

fun decideShowExerciseRectangleAd(
  remoteConfigRepository: RemoteConfigRepository,
  debugMenuValuesRepository: DebugMenuValuesRepository,
): Boolean {
  return if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
    debugMenuValuesRepository.getShowRectangleAdOnExerciseTab(remoteConfigRepository)
  } else {
    remoteConfigRepository.adControlExerciseTabRectangleShow
  }
}

fun decideShowWeightRectangleAd(
  remoteConfigRepository: RemoteConfigRepository,
  debugMenuValuesRepository: DebugMenuValuesRepository,
): Boolean {
  return if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
    debugMenuValuesRepository.getShowRectangleAdOnWeightTab(remoteConfigRepository)
  } else {
    remoteConfigRepository.adControlVitalTabRectangleShow
  }
}

fun isShowAds(
  initResume: InitResume?,
  remoteConfigRepository: RemoteConfigRepository,
  debugMenuValuesRepository: DebugMenuValuesRepository,
): Boolean {
  // The debug override can only force ads on; a false or null value falls through to the normal
  // checks.
  if (debugMenuValuesRepository.isDebugMenuUser(remoteConfigRepository)) {
    val shouldForceDisplayNetworkAds = debugMenuValuesRepository.shouldForceDisplayNetworkAds()
    shouldForceDisplayNetworkAds?.let {
      if (it) {
        return true
      }
    }
  }
  // Ads are shown only when both flags are explicitly 0
  return if (initResume != null) {
    val isToB = initResume.isToBUser()
    // For example, isToB 0 with hasNoAdsSubscription null gives false, and a null initResume also
    // gives false.
    if (isToB != null && isToB == 0) {
      val hasNoAds = initResume.hasNoAdsSubscription
      hasNoAds != null && hasNoAds == 0
    } else {
      false
    }
  } else {
    false
  }
}

fun setLastInterstitialShowDay(context: Context) {
  val df = SimpleDateFormat("yyyyMMdd")
  val dateStr = df.format(Date())
  PreferenceUtils.setString(context, "lastInterstitialShowDayKey", dateStr)
}

fun spendEnoughTimeForInterstitial(context: Context): Boolean {
  val installDate = InstalledPreferenceUtils.getInstallDate(context)

  // A value of 0 means no install date is stored, which is treated as too early.
  if (installDate != 0L) {
    // Check timestamp difference to determine if the time delta is acceptable (24 hours)
    val timeDelta = Date().time - installDate
    // 86400000 ms is 24 hours; an install 23 hours ago gives a delta of 82800000, which is below
    // it, so the result is false.
    if (timeDelta >= 86400000L) {
      return true
    }
  }
  return false
}
