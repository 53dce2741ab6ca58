/*
 * Holds the JSON body for an image analysis upload: Moshi writes date_taken and file_name, while
 * the transient Uri stays local and is skipped.
 */
package com.telletia.android.infra.api.request;

import android.net.Uri;

import com.squareup.moshi.Json;

public class ImageAnalysisPostParam {

  @Json(name = "date_taken")
  public String dateTaken;

  public transient Uri pathName;

  @Json(name = "file_name")
  public String fileName;

  public ImageAnalysisPostParam(Uri path, String fileName, String dateTaken) {
    this.pathName = path;
    this.fileName = fileName;
    this.dateTaken = dateTaken;
  }
}
