/*
 * Holds one body measurement read from or written to JSON as four strings: input_source,
 * measured_at, type and value. Setters fill every field, while only measuredAt has a getter.
 */
package com.telletia.android.infra.api.response;

import com.squareup.moshi.Json;

public class Anthropometric {
  @Json(name = "input_source")
  public String inputSource;

  @Json(name = "measured_at")
  public String measuredAt;

  @Json(name = "type")
  public String type;

  @Json(name = "value")
  public String value;

  public String getMeasuredAt() {
    return this.measuredAt;
  }

  public void setInputSource(String inputSource) {
    this.inputSource = inputSource;
  }

  public void setMeasuredAt(String measuredAt) {
    this.measuredAt = measuredAt;
  }

  public void setType(String type) {
    this.type = type;
  }

  public void setValue(String value) {
    this.value = value;
  }
}
