/*
 * Keeps an account Profile, one weight and body-fat record, and the date of the last food-analysis
 * post as strings in preferences, with one key for each kind. Objects are turned into JSON with
 * the shared Moshi instance from ApiClient. Parse failures are logged with Timber instead of being
 * thrown.
 */
package com.telletia.android.infra.repository

import android.content.Context

import com.telletia.android.api.ApiClient
import com.telletia.android.infra.api.request.ImageAnalysisPostParam
import com.telletia.android.infra.api.response.Profile
import com.telletia.android.infra.api.response.VitalWeightBfp
import com.telletia.android.pref.PreferenceUtils
import com.telletia.android.util.common.DateFormatUtils

import timber.log.Timber

/**
 * デバイス内の各Key-ValueSystemのクラス
 */
class DatabaseHelper(private val context: Context) {

  /**
   * These names serve as preference keys, not database tables; each key holds a single value that
   * every write replaces.
   */
  companion object {
    private const val TABLE_ACCOUNT = "TABLE_ACCOUNT"
    private const val TABLE_WEIGHT_AND_BFP = "TABLE_WEIGHT_AND_BFP"
    private const val TABLE_FOOD_ANALYSIS = "TABLE_FOOD_ANALYSIS"
  }

  // region アカウント
  fun selectAccount(): Profile? {
    val profile: Profile?
    val jsonAccount = getPrefJson(TABLE_ACCOUNT)
    return if (jsonAccount != null) {
      val jsonAdapter = ApiClient.jsonConverter.adapter(Profile::class.java)
      try {
        profile = jsonAdapter.fromJson(jsonAccount)
        profile
      } catch (e: Exception) {
        Timber.e("JsonParseError : ${e.message}")
        null
      }
    } else {
      null
    }
  }

  fun updateAccount(profile: Profile) {
    val jsonAdapter = ApiClient.jsonConverter.adapter(Profile::class.java)
    var json: String? = null
    json = try {
      jsonAdapter.toJson(profile)
    } catch (e: Exception) {
      Timber.e("JsonParseError : ${e.message}")
      null
    }
    setPrefJson(TABLE_ACCOUNT, json!!)
  }

  private fun clearPrefJson(key: String) {
    PreferenceUtils.setString(context, key, null)
  }

  private fun getPrefJson(key: String): String? {
    return PreferenceUtils.getString(context, key)
  }

  private fun setPrefJson(key: String, data: String?) {
    PreferenceUtils.setString(context, key, data)
  }

  fun selectWeightBfp(recordDate: String): VitalWeightBfp? {
    val weightBfp: VitalWeightBfp?
    val jsonWeight = getPrefJson(TABLE_WEIGHT_AND_BFP)
    if (jsonWeight != null) {
      val jsonAdapter = ApiClient.jsonConverter.adapter(VitalWeightBfp::class.java)
      try {
        weightBfp = jsonAdapter.fromJson(jsonWeight)
        if (weightBfp != null) {
          return weightBfp
        }
      } catch (e: Exception) {
        Timber.e("JsonParseError : ${e.message}")
        // 取得失敗時はその後の処理でデフォルト値を返す
      }
    }
    // Reached when nothing is stored, or parsing fails or yields null; recordDate only fills this
    // fallback, and a stored record is returned whatever date is asked for.
    return VitalWeightBfp("", "", "", "", recordDate)
  }

  fun updateWeightBfp(vitalWeightBfp: VitalWeightBfp) {
    val jsonAdapter = ApiClient.jsonConverter.adapter(VitalWeightBfp::class.java)
    var json: String? = null
    json = try {
      jsonAdapter.toJson(vitalWeightBfp)
    } catch (e: Exception) {
      Timber.e("JsonParseError : ${e.message}")
      null // Timberだけして、何もしない
    }
    // A failed serialization clears the key, so a later selectWeightBfp falls back to the default
    // instead of returning the older record.
    json?.let {
      setPrefJson(TABLE_WEIGHT_AND_BFP, it)
    } ?: clearPrefJson(TABLE_WEIGHT_AND_BFP)
  }

  fun insertFoodAnalysisData(param: ImageAnalysisPostParam) {
    setPrefJson(
      TABLE_FOOD_ANALYSIS,
      if (param.dateTaken.isNullOrEmpty()) DateFormatUtils.getDateTime() else param.dateTaken
    )
  }

  fun hasPostedData(targetDateString: String): Boolean {
    val localFoodAnalysisDate = getPrefJson(TABLE_FOOD_ANALYSIS) ?: return false
    // This is plain string comparison, so it follows date order only when both strings use the
    // same fixed-width format with the largest unit first.
    return targetDateString <= localFoodAnalysisDate
  }
}
