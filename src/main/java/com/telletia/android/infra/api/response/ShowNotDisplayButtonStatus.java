/*
 * Reads the not_display integer from JSON; the empty constructor leaves it at 0 until it is set.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

public class ShowNotDisplayButtonStatus {
  @Json(name = "not_display")
  public int notDisplay;

  public ShowNotDisplayButtonStatus() {}

  public int getNotDisplay() {
    return this.notDisplay;
  }
}
