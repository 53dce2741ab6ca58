/*
 * Wraps the JSON data array as a list of MyMenuDetailResponse items.
 */
package com.telletia.android.infra.api.response;

import com.telletia.android.infra.api.MyMenuDetailResponse;
import com.squareup.moshi.Json;

import java.util.List;

public class MyMenuListResponse {
  @Json(name = "data")
  public List<MyMenuDetailResponse> data;
}
