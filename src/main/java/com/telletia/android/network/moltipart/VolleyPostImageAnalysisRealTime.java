/*
 * Uploads a JPEG as a multipart POST to the real-time image analysis endpoint through the shared
 * Volley queue and reports the outcome through RealTimeResultCallback. postPhotoData builds the
 * URL, the token header and two listeners, then queues an anonymous multipart request whose
 * overrides supply the form fields and the image part. The success listener checks both the HTTP
 * status and a "result" field in the body. Every Volley error ends in onFailedRealTimeAnalysis
 * with a null body.
 */
package com.telletia.android.network.moltipart;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.domain.model.Results;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class VolleyPostImageAnalysisRealTime {

  /**
   * onSuccess echoes back the caller's sourceKey and mealTiming unchanged; onFailed receives the
   * raw body or null.
   */
  public interface RealTimeResultCallback {
    void onSuccessRealTimeAnalysis(@NonNull String responseRealTimeAnalysisStr,
        @Nullable String sourceKey, @Nullable Integer mealTiming);

    void onFailedRealTimeAnalysis(@Nullable String errorRealTimeAnalysisStr,
        Context context);
  }

  static String buildPhotoDataParam(final String photoDateTakenArg) {
    return getJAry(photoDateTakenArg);
  }

  /**
   * Returns a one-element JSON array string. A null date is replaced by the current time in the
   * post format. If a put throws, the object is never added and "[]" is returned.
   */
  private static String getJAry(@Nullable final String photoDate) {
    JSONArray dataJsonArray = new JSONArray();
    try {
      JSONObject dataObject = new JSONObject();
      String dateTaken;
      if (photoDate == null) {
        Date currentDate = DateFormatUtils.getNewDate();
        dateTaken = DateFormatUtils.getPostFormatFromDate(currentDate);
      } else {
        dateTaken = photoDate;
      }
      dataObject.put("date_taken", dateTaken);
      // This name must match the key "image_file1" under which getByteData attaches the image,
      // which ties the metadata to the file part.
      dataObject.put("file_name", "image_file1");
      dataJsonArray.put(dataObject);
    } catch (JSONException ex) {
      Timber.e(ex.getMessage());
    }
    return dataJsonArray.toString();
  }

  public static void postPhotoData(final Context context, final byte[] photoData,
      @Nullable final String photoDateTaken,
      @Nullable final String sourceKey, @Nullable final Integer mealTiming,
      final RealTimeResultCallback realTimeResultCallback)
      throws OutOfMemoryError {
    String url = String
        .format("%s%s", ApiConst.getApiUrl(), "image/analysis/send_realtime");
    Map<String, String> headers = new HashMap<>();
    headers.put("X_APP_SECRETTOKEN", CaloUtils.getAccessToken(context));
    // The body is decoded with the platform default charset. Success requires both a 2xx status
    // and a result equal to "ok" in any letter case. A parse failure or a null result lands in the
    // catch, which reports failure with the raw body.
    Response.Listener<NetworkResponse> requestListener = response -> {
      String resultStr = new String(response.data);
      try {
        Results results = (Results) ApiClient.jsonConverter.adapter(Results.class)
            .fromJson(resultStr);
        int statusCode = response.statusCode;
        if (statusCode >= 200 && statusCode < 300 &&
            results.getResult().toLowerCase().equals("ok")) {
          realTimeResultCallback
              .onSuccessRealTimeAnalysis(resultStr, sourceKey, mealTiming);
        } else {
          realTimeResultCallback.onFailedRealTimeAnalysis(resultStr, context);
        }
      } catch (Exception e) {
        realTimeResultCallback.onFailedRealTimeAnalysis(resultStr, context);
      }
    };
    // Whatever the error type, the callback always gets null instead of the body. The body is
    // parsed only for logging its status and message.
    Response.ErrorListener errorListener = error -> {
      NetworkResponse networkResponse = error.networkResponse;
      String errorMessage = "Unknown error";
      if (networkResponse == null) {
        if (!error.getClass().equals(TimeoutError.class)) {
          error.getClass().equals(NoConnectionError.class);
        }
      } else {
        String result = new String(networkResponse.data);
        try {
          JSONObject response = new JSONObject(result);
          String status = response.getString("status");
          String message = response.getString("message");

          Timber.e("Error Status:" + status);
          Timber.e("PBloodPressureBase:" + message);
          Timber.e("Error PBloodPressureBase:" + errorMessage);
        } catch (JSONException e) {
          Timber.e(e.getMessage());
        }
      }
      realTimeResultCallback.onFailedRealTimeAnalysis(null, context);
    };
    // Fields are built inside the overrides, so the user id, API version and date are read when
    // the request asks for them rather than when postPhotoData is called.
    VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(url,
        headers, requestListener, errorListener) {
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("ver", CaloUtils.getAPIVersion());
        params.put("d", "a");
        params.put("user_id",
            CaloUtils.getUserIdStr(context));
        params.put("data", buildPhotoDataParam(photoDateTaken));
        return params;
      }

      @Override
      protected Map<String, DataPart> getByteData() {
        Map<String, DataPart> params = new HashMap<>();
        params.put("image_file1", new VolleyMultipartRequest.DataPart(
            "image_file", photoData, "image/jpeg"));
        return params;
      }
    };
    // Volley's DefaultRetryPolicy with a 30-second timeout, one retry and multiplier 1 grows the
    // timeout by 30000*1, so the retry waits up to 60 seconds.
    multipartRequest.setRetryPolicy(new DefaultRetryPolicy(30_000, 1, 1));
    VolleySingleton.getInstance(context)
        .addToRequestQueue(multipartRequest);
  }
}
