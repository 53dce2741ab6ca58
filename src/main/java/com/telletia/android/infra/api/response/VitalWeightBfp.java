/*
 * Holds morning and night weight and body-fat values for one record date, all kept as strings. The
 * four measurements map to JSON names, while recordDate is set through the constructor. Setters
 * exist for the four measurements but not for the date.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

public class VitalWeightBfp {
  @Json(name = "morning_bfp")
  public String morningBfp;
  @Json(name = "morning_weight")
  public String morningWeight;
  @Json(name = "night_bfp")
  public String nightBfp;
  @Json(name = "night_weight")
  public String nightWeight;
  public String recordDate;

  /**
   * Arguments come in the order weight then body fat, morning before night, which differs from the
   * field order. Since all five are strings, swapping two compiles and silently stores the wrong
   * value.
   */
  public VitalWeightBfp(String morningWeight, String morningBfp, String nightWeight, String nightBfp, String recordDate) {
    super();
    this.morningWeight = morningWeight;
    this.morningBfp = morningBfp;
    this.nightWeight = nightWeight;
    this.nightBfp = nightBfp;
    this.recordDate = recordDate;
  }

  public String getMorningBfp() {
    return this.morningBfp;
  }

  public String getMorningWeight() {
    return this.morningWeight;
  }

  public String getNightBfp() {
    return this.nightBfp;
  }

  public String getNightWeight() {
    return this.nightWeight;
  }

  public String getRecordDate() {
    return this.recordDate;
  }

  public void setMorningBfp(String morningBfp) {
    this.morningBfp = morningBfp;
  }

  public void setMorningWeight(String morningWeight) {
    this.morningWeight = morningWeight;
  }

  public void setNightBfp(String nightBfp) {
    this.nightBfp = nightBfp;
  }

  public void setNightWeight(String nightWeight) {
    this.nightWeight = nightWeight;
  }
}
