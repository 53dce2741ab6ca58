/*
 * Holds the user profile as JSON fields: height, weight and fat, birth day, sex, activity level,
 * four meal fields, name, prefecture, contact and login details, and image data. Most values are
 * strings; sex is an int. Each field is public and has a getter, and most have setters, so callers
 * can read a response and edit it in place.
 */
package com.telletia.android.infra.api.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.squareup.moshi.Json;

public class Profile {
  /**
   * The Java name differs from the JSON name activity_level; the annotation keeps the two linked.
   */
  @Json(name = "activity_level")
  public String activeLevel;
  @Json(name = "birth_day")
  public String birthDay;
  @Json(name = "breakfast")
  public String breakFast;
  @Json(name = "dinner")
  public String dinner;
  /**
   * Marked nullable, so callers must handle a missing fat value; the same holds for prefecture.
   */
  @Json(name = "fat")
  @Nullable
  public String fat;
  @Json(name = "height")
  public String height;
  @NonNull
  public String imageDataStr = "";
  @Json(name = "image_url")
  public String imageUrl;
  @Json(name = "login_type")
  public String loginType;
  @Json(name = "lunch")
  public String lunch;
  @Json(name = "mail_address")
  public String mailAddress;
  @Json(name = "name")
  public String name;
  @Json(name = "prefecture")
  @Nullable
  public String prefecture;
  /**
   * The only numeric field in the profile; the codes it stores are not defined here.
   */
  @Json(name = "sex")
  public int sex;
  @Json(name = "snack")
  public String snack;
  @Json(name = "weight")
  public String weight;

  public String getActiveLevel() {
    return this.activeLevel;
  }

  public String getBirthDay() {
    return this.birthDay;
  }

  public String getBreakFast() {
    return this.breakFast;
  }

  public String getDinner() {
    return this.dinner;
  }

  @Nullable
  public String getFat() {
    return this.fat;
  }

  public String getHeight() {
    return this.height;
  }

  @NonNull
  public String getImageDataStr() {
    return this.imageDataStr;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public String getLoginType() {
    return this.loginType;
  }

  public String getLunch() {
    return this.lunch;
  }

  public String getMailAddress() {
    return this.mailAddress;
  }

  public String getName() {
    return this.name;
  }

  @Nullable
  public String getPrefecture() {
    return this.prefecture;
  }

  public int getSex() {
    return this.sex;
  }

  public String getSnack() {
    return this.snack;
  }

  public String getWeight() {
    return this.weight;
  }

  /**
   * Setters cover every field except imageUrl, loginType and mailAddress, which change only
   * through their public fields.
   */
  public void setActiveLevel(String activeLevel) {
    this.activeLevel = activeLevel;
  }

  public void setBirthDay(String birthDay) {
    this.birthDay = birthDay;
  }

  public void setBreakFast(String breakFast) {
    this.breakFast = breakFast;
  }

  public void setDinner(String dinner) {
    this.dinner = dinner;
  }

  public void setFat(@Nullable String fat) {
    this.fat = fat;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public void setImageDataStr(@NonNull String imageDataStr) {
    this.imageDataStr = imageDataStr;
  }

  public void setLunch(String lunch) {
    this.lunch = lunch;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setPrefecture(@Nullable String prefecture) {
    this.prefecture = prefecture;
  }

  public void setSex(int sex) {
    this.sex = sex;
  }

  public void setSnack(String snack) {
    this.snack = snack;
  }

  public void setWeight(String weight) {
    this.weight = weight;
  }
}
