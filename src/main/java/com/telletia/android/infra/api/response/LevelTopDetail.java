/*
 * Describes one entry of the another_score list in LevelTop: a title, an integer type, an integer
 * total score and a detail score kept as a string.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

public class LevelTopDetail {
  @Json(name = "detail_score")
  public String detailScore;

  @Json(name = "title")
  public String title;

  @Json(name = "total_score")
  public int totalScore;

  @Json(name = "type")
  public int type;

  public String getDetailScore() {
    return this.detailScore;
  }

  public String getTitle() {
    return this.title;
  }

  public int getTotalScore() {
    return this.totalScore;
  }

  public int getType() {
    return this.type;
  }
}
