/*
 * Holds level progress read from JSON: the level, a day count, the current score against the score
 * required, today's score as a string, and a nested list of LevelTopDetail entries under
 * another_score. Each field is public and also has a read-only getter.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

import java.util.List;

public class LevelTop {
  @Json(name = "another_score")
  public List<LevelTopDetail> anotherScore;

  @Json(name = "days")
  public int days;

  @Json(name = "level")
  public int level;

  @Json(name = "score_current")
  public int scoreCurrent;

  @Json(name = "score_requirements")
  public int scoreRequirements;

  @Json(name = "today_score")
  public String todayScore;

  public List<LevelTopDetail> getAnotherScore() {
    return this.anotherScore;
  }

  public int getDays() {
    return this.days;
  }

  public int getLevel() {
    return this.level;
  }

  public int getScoreCurrent() {
    return this.scoreCurrent;
  }

  public int getScoreRequirements() {
    return this.scoreRequirements;
  }

  public String getTodayScore() {
    return this.todayScore;
  }
}
