/*
 * Holds per-user settings and flags read from JSON: device connection flags, image analysis
 * settings, privacy policy re-agreement, and team and menu options. Most flags are ints, and two
 * optional ones are nullable Integers. teamEnabled and existUnreadTeam turn raw numbers into
 * booleans.
 */
package com.telletia.android.infra.api.response;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

public class UserSetting {
  @Json(name = "balance_start_week")
  public int balanceStartWeek;

  @Json(name = "basis_type")
  public int basisType;

  @Json(name = "connect_flag")
  public int connectFlag;

  /**
   * Filled from is_enabled_challenge. teamEnabled treats only the value 1 as enabled, so 0, 2 or
   * any other number reads as disabled.
   */
  @Json(name = "is_enabled_challenge")
  public int enableTeam;

  @Json(name = "fitbit_flag")
  public int fitbitFlag;

  @Json(name = "garmin_flag")
  public int garminFlag;

  @Json(name = "image_analysis")
  public ImageAnalysis imageAnalysis;

  /**
   * Boxed and nullable, so a null can be told apart from 0. The same holds for
   * useMealFloatingMenuFlag, and neither has a getter here.
   */
  @Json(name = "is_enabled_create_self_menu")
  @Nullable
  public Integer isEnabledCreateSelfMenu;

  @Json(name = "need_reagree_privacy_policy")
  public int needReagreePrivacyPolicy;

  @Json(name = "result")
  public String result;

  @Json(name = "number_of_teams_with_unread_posts")
  public int teamFeatureUnreadCount;

  @Json(name = "use_meal_floating_menu_flag")
  @Nullable
  public Integer useMealFloatingMenuFlag;

  /**
   * True for any positive count; for example, 3 teams with unread posts gives true, while 0 or a
   * negative value gives false.
   */
  public boolean existUnreadTeam() {
    return this.teamFeatureUnreadCount > 0;
  }

  public int getBasisType() {
    return this.basisType;
  }

  public int getConnectFlag() {
    return this.connectFlag;
  }

  public int getFitbitFlag() {
    return this.fitbitFlag;
  }

  public int getGarminFlag() {
    return this.garminFlag;
  }

  public ImageAnalysis getImageAnalysis() {
    return this.imageAnalysis;
  }

  public int getNeedReagreePrivacyPolicy() {
    return this.needReagreePrivacyPolicy;
  }

  public String getResult() {
    return this.result;
  }

  public boolean teamEnabled() {
    return this.enableTeam == 1;
  }
}
