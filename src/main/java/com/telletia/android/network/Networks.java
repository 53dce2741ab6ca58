/*
 * Sends the app's HTTP requests to its API server and passes each reply through shared token
 * handling before handing it to the caller's callback. Most public methods build a form-encoded
 * body with CaloUtils.createContent, read the stored access token, and give both, with an endpoint
 * path, to doPostTask. Sign-in and account-recovery calls use doPostTaskBeforeLogin instead, which
 * sends no token header. Both feed doTask, which enqueues the call on one shared OkHttpClient. For
 * a non-empty successful body, doTask checks for a forced-registration reply, then for an invalid
 * or soon-to-expire token. The static isRequestingNewAccessToken flag makes a renewal request
 * return at once while another is in flight; a few methods instead return URL strings that carry
 * the token in the query.
 */
package com.telletia.android.network;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.domain.model.ImageAnalysisRequest;
import com.telletia.android.domain.model.MealEnum;
import com.telletia.android.domain.model.MealRequest;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsAccount;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.Anthropometric;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.food.FoodUtils;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import timber.log.Timber;

/**
 * Every member is static, so the HTTP client and the refresh flag are shared by every caller in
 * the process, whatever Activity or Context each passes in.
 */
public class Networks {
    /**
     * Form URL-encoded type, used both as the body type and as an explicit content-type header on
     * every request built here, including the GET in getFoodAdvice.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/x-www-form-urlencoded");

    /**
     * Assigned only inside getClient, and only on the pass that builds the client; nothing else
     * reads it.
     */
    private static OkHttpClient.Builder httpClient;
    /**
     * Null until the first getClient call, then reused by every request, so all calls share one
     * OkHttp dispatcher and connection pool.
     */
    private static OkHttpClient client = null;
    // true while a new access token is being requested
    private static boolean isRequestingNewAccessToken = false;

    /**
     * Raw-string callback used on the doTask path; OkHttp calls it on its own worker thread, not
     * the main thread. onFailed carries no detail and covers transport errors, non-2xx statuses,
     * empty bodies, exceptions while building the request, and invalid-token replies. When the
     * token is missing, or a forced-registration page is shown, neither method is called.
     */
    public interface NetworksCallback {
        void onFailed();

        void onFinished(String response);
    }

    /**
     * Outcome of a refresh-token request: onSuccess gets the parsed reply whose result is "ok";
     * onFail gets the parsed reply when the server answered with another result, or null when the
     * request failed or the reply could not be parsed.
     */
    public interface RequestRefreshTokenCallback {
        void onFail(@Nullable ResultsAccount result);

        void onSuccess(@NonNull ResultsAccount result);
    }

    /**
     * Used by getPurchaseStatus: onSuccess gets the body of an "ok" reply; onFail gets the body
     * when the reply was not "ok" or could not be parsed, and null when the request itself failed.
     */
    public interface RequestCallback {
        void onFail(@Nullable String response);

        void onSuccess(@NonNull String response);
    }

    /**
     * Entry point that doTask calls for every non-empty successful body that is not consumed by
     * the forced-registration branch.
     */
    static void checkTokenValid(Context context, String response, NetworksCallback success) {
        checkTokenValidNExpiredDate(context, response, success);
    }

    /**
     * Lets the anonymous callbacks inside requestNewAccessToken clear the flag; the flag is a
     * plain static with no locking.
     */
    static void setRequestingNewAccessToken(boolean isRequesting) {
        isRequestingNewAccessToken = isRequesting;
    }

    /**
     * Reaches a new request only if the flag is already clear, which is why the refresh failure
     * handler clears it before calling this.
     */
    static void retryRequestNewAccessToken(Activity activity) {
        requestNewAccessToken(activity);
    }

    /**
     * Example: on an Activity, a body whose result is "ng" with getInvalidToken equal to 1 makes
     * isAccessTokenInValid start a refresh, then onFailed runs and the caller never sees the body.
     * With any non-Activity context both the invalid-token check and the expiry refresh are
     * skipped, and the body goes straight to onFinished.
     */
    private static void checkTokenValidNExpiredDate(@NonNull Context context, @NonNull String response, NetworksCallback success) {
        // アクセストークンが無効でエラーの場合
        if ((context instanceof Activity) && isAccessTokenInValid((Activity) context, response)) {
            // The caller only learns that the call failed; the renewed token, if one arrives, is
            // stored later by requestNewAccessToken, and the caller's request is not resent.
            success.onFailed();
            return;
        }

        // The caller's callback runs before the expiry check below. When a refresh was in flight
        // as this response arrived, including the refresh this response may answer, the check is
        // skipped.
        boolean wasRequestingNewAccessToken = isRequestingNewAccessToken;
        success.onFinished(response);

        // A null stored expiry means no expiry-based refresh is attempted, even on an Activity.
        String expiredDate = CaloUtils.getExpiredDate(context);
        try {
            // A refresh starts only when isWithin72Hours holds for the parsed stored expiry and no
            // refresh was running when this response arrived.
            if ((context instanceof Activity) && !wasRequestingNewAccessToken && expiredDate != null &&
                    DateFormatUtils.isWithin72Hours(DateFormatUtils.getDateFromString(expiredDate))) {
                requestNewAccessToken((Activity) context);
            }
        } catch (NumberFormatException e) {
            return;
        }
    }

    // 	Delete Telletia Relation
    // delete fitbit and garmin
    // wearable_name : fitbit and garmin
    public static void deleteWearableDeviceRelation(Context context, String wearableName, NetworksCallback success) {
        String path;
        // equals is called on the resource string, so a null wearableName does not throw here and
        // falls to the else branch.
        if (context.getString(R.string.fitbit).equals(wearableName)) {
            path = "user/fitbit_unlink";
        } else {
            path = "garmin/delete";
        }

        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        // If no access token is stored, doPostTask returns without sending anything and without
        // calling either callback.
        doPostTask(context, token, content, path, success);
    }

    /**
     * Returns without any callback when context or token is null, so callers cannot rely on
     * hearing back in that case. A RuntimeException while building the request, such as OkHttp
     * rejecting a malformed URL, is logged and reported through onFailed.
     */
    private static void doPostTask(Context context, @Nullable String token, String content, String url, NetworksCallback success) {
        if ((context == null) || (token == null)) {
            return;
        }

        try {
            // The path is appended to ApiConst.getApiUrl() as-is with no separator added, which is
            // why every path here is written without a leading slash.
            Request.Builder builder = new Request.Builder().url(String.format("%s%s", ApiConst.getApiUrl(), url));
            // The token travels only in the X_APP_SECRETTOKEN header on this path; addHeader
            // appends, while header() replaces any existing User-Agent value.
            Request request = builder.post(RequestBody.create(MEDIA_TYPE, content))
                    .addHeader("X_APP_SECRETTOKEN", token)
                    .addHeader("content-type", MEDIA_TYPE.toString())
                    .header("User-Agent", CaloUtils.getUserAgent(context))
                    .build();
            doTask(context, request, success);
        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            success.onFailed();
        }
    }

    /**
     * Same as doPostTask except that no token is required or sent, so it serves sign-in,
     * registration, password and refresh-token calls. A null context still returns with no
     * callback, and the reply still goes through doTask's token checks.
     */
    private static void doPostTaskBeforeLogin(@Nullable Context context, String content, String url, NetworksCallback success) {
        if (context == null) {
            return;
        }
        try {
            Request.Builder builder = new Request.Builder().url(String.format("%s%s", ApiConst.getApiUrl(), url));
            Request request = builder.post(RequestBody.create(MEDIA_TYPE, content))
                    .addHeader("content-type", MEDIA_TYPE.toString())
                    .header("User-Agent", CaloUtils.getUserAgent(context))
                    .build();
            doTask(context, request, success);
        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            success.onFailed();
        }
    }


    /**
     * The class lock covers only creating and enqueueing the call; the response callbacks run
     * later on OkHttp's thread, outside the lock. Transport failure, a non-2xx status and an empty
     * or missing body each end in onFailed; every other body goes to checkTokenValid unless the
     * forced-registration branch consumes it.
     */
    private static synchronized void doTask(@NonNull Context context, Request request, NetworksCallback success) {
        Call call = getClient().newCall(request);
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Timber.e(e.getMessage());
                success.onFailed();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                // Only a 2xx status counts as success here, so an error body sent with a 4xx or
                // 5xx status is dropped and never parsed.
                if (response.isSuccessful()) {
                    ResponseBody resBody = response.body();
                    // A missing body is treated like an empty one. string() reads the whole body
                    // into memory and closes it, so it is read exactly once.
                    String result = (resBody == null) ? "" : resBody.string();
                    if (result.length() > 0) {
                        // The forced-registration check applies only to users whose stored login
                        // type is "none", and only when an Activity is available to show the web
                        // view.
                        if ("none".equals(CaloUtils.getLoginType(context)) && (context instanceof Activity)) {
                            // A plain substring test screens bodies before parsing; it matches
                            // only the exact text "result":"ng" with no spaces, so a spaced
                            // variant skips straight to the normal path.
                            if (result.contains("\"result\":\"ng\"")) {
                                // 会員登録要求表示
                                ResultsAccount resultsAccount = null;
                                try {
                                    resultsAccount = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(result);
                                    // 強制会員登録true or(1)でWebView起動表示
                                    if ("ng".toLowerCase().equals(resultsAccount.getResult())) {
                                        if (CaloUtils.equalTwoIntegerVal(resultsAccount.getForceRegister(), 1)) {
                                            // Returning here calls neither callback, so the
                                            // caller's screen gets no onFinished or onFailed for
                                            // this request.
                                            CaloUtil.showForceRegisterWebView((Activity) context);
                                            return;
                                        }
                                    }
                                } catch (JsonDataException | IllegalStateException e) {
                                    Networks.checkTokenValid(context, result, success);
                                    return;
                                }
                            }
                        }
                        // Registered users, non-Activity contexts and "ng" replies without forced
                        // registration all arrive here.
                        Networks.checkTokenValid(context, result, success);
                    } else {
                        success.onFailed();
                    }
                } else {
                    success.onFailed();
                }
            }
        });
    }

    /**
     * Uses the one-argument createContent overload, and needs a stored token like every doPostTask
     * caller.
     */
    public static void getAppInfo(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);
        doPostTask(context, token, content, "appinfo", success);
    }

    /**
     * Parses the reply only to log an error message; callback.onFinished receives the raw body
     * whether the result was "ok", another value, or unparseable. callback.onFailed runs only when
     * the underlying request failed.
     */
    public static void getAppInfoCallBack(@NonNull Context context, NetworksCallback callback) {
        getAppInfo(context, new NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    final JsonAdapter<Results> resultsAdapter = ApiClient.jsonConverter.adapter(Results.class);
                    Results result = resultsAdapter.fromJson(response);
                    // The comparison lowercases the result first, so "OK" and "ok" both count as
                    // success.
                    if (result.getResult().toLowerCase().equals("ok")) {
                        // 成功の場合
                        Timber.d("");
                    } else {
                        // エラーの場合
                        final JsonAdapter<ResultsError> errorAdapter = ApiClient.jsonConverter.adapter(ResultsError.class);
                        ResultsError err = errorAdapter.fromJson(response);
                        Timber.e(err.getErrorMessage());
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
                callback.onFinished(response);
            }

            @Override
            public void onFailed() {
                callback.onFailed();
            }
        });
    }

    // 	Bloodglucose html export URL
    @Nullable
    public static String getBloodGlucoseExportHtml(Context context, String startDate, String endDate) {
        String url = "bloodglucose/export/html";

        try {
            String param = String.format("?token=%s&type=2&user_id=%s&start_date=%s&end_date=%s&ver=%s",
                    CaloUtils.getAccessToken(context), CaloUtils.getUserIdStr(context), startDate, endDate, CaloUtils.getAPIVersion());
            return String.format("%s%s%s", ApiConst.getApiUrl(), url, param);
        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            return null;
        }
    }

    // 	Bloodpressure html export URL
    @Nullable
    public static String getBloodPressureExportHtml(Context context, String startDate, String endDate) {
        String url = "bloodpressure/export/html";

        try {
            String param = String.format("?token=%s&type=2&user_id=%s&start_date=%s&end_date=%s&ver=%s",
                    CaloUtils.getAccessToken(context), CaloUtils.getUserIdStr(context), startDate, endDate, CaloUtils.getAPIVersion());
            return String.format("%s%s%s", ApiConst.getApiUrl(), url, param);
        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            return null;
        }
    }

    // 	Get OkHttp
    public static OkHttpClient getClient() {
        if (client == null) {

            httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(30, TimeUnit.SECONDS);
            httpClient.readTimeout(30, TimeUnit.SECONDS);
            httpClient.writeTimeout(30, TimeUnit.SECONDS);
            client = httpClient.build();
        }
        return client;
    }

    /**
     * The body is built without a Context, from DataCenter's user id and the caller's map with the
     * referrer added, and sent with no token header.
     */
    public static void getFbInfo(Context context, Map<String, String> map, NetworksCallback success) {
        String url = "login/fb";

        Map<String, String> referrerMap = CaloUtils.setReferrerToMap(map);

        String content = CaloUtils.createContentWithNoContext(DataCenter.getUserId(), referrerMap, true);

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * get food advice
     *
     * @param context
     * @param date
     * @param success
     */
    public static void getFoodAdvice(Context context, String date, NetworksCallback success) {
        try {
            String url = "app/web/meal/advice";

            String token = CaloUtils.getAccessToken(context);
            String param = String.format("?date=%s&token=%s&user_id=%s&ver=%s", date, token,
                    CaloUtils.getUserIdStr(context), CaloUtils.getAPIVersion());
            // The null check follows the query string build, which tolerates a null token; a
            // missing token still returns with no callback.
            if ((context == null) || (token == null)) {
                return;
            }

            Request request = new Request.Builder()
                    .url(String.format("%s%s%s", ApiConst.getBaseUrl(), url, param))
                    .get()
                    .addHeader("X_APP_SECRETTOKEN", token)
                    .addHeader("content-type", MEDIA_TYPE.toString())
                    .header("User-Agent", CaloUtils.getUserAgent(context))
                    .build();
            Call call = getClient().newCall(request);

            FirebasePerfOkHttpClient.enqueue(call, new Callback() {

                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Timber.e(e.getMessage());
                    success.onFailed();
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String result = response.body().string();
                        Timber.d("header:" + result);
                        // Any non-empty body counts as success here, whatever its result field
                        // says; an empty body ends in onFailed.
                        if (result.length() > 0) {
                            Timber.d("result=" + result);
                            success.onFinished(result);

                        } else {
                            success.onFailed();
                        }
                    } else {
                        success.onFailed();
                    }
                }
            });

        } catch (RuntimeException e) {
            Timber.e(e.getMessage());
            success.onFailed();
        }
    }

    /**
     * Uses getUserId rather than getUserIdStr and adds a fixed d=a parameter; there is no error
     * handling, so any exception from the CaloUtils calls reaches the caller.
     */
    public static String getFoodAnalysisImageUrl(@NonNull Context context, long imageId) {
        String urlHeader = ApiConst.getApiUrl() + "image/analysis/show?";
        String urlParam = String.format("user_id=%s&token=%s&image_id=%s&ver=%s&d=a", CaloUtils.getUserId(context),
                CaloUtils.getAccessToken(context), imageId, CaloUtils.getAPIVersion());

        return String.format("%s%s", urlHeader, urlParam);
    }

    /**
     * Converts the purchase-status reply into RequestCallback terms: a result of "ok" (any case)
     * goes to onSuccess with the body, any other result or a parse exception to onFail with the
     * body, and a failed request to onFail(null).
     */
    public static void getPurchaseStatus(Context context, RequestCallback callback) {
        postGetPurchaseStatus(context, new NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    final JsonAdapter<Results> resultsAdapter = ApiClient.jsonConverter.adapter(Results.class);
                    Results result = resultsAdapter.fromJson(response);
                    if (result.getResult().toLowerCase().equals("ok")) {
                        // 成功の場合
                        callback.onSuccess(response);
                    } else {
                        // エラーの場合
                        final JsonAdapter<ResultsError> errorAdapter = ApiClient.jsonConverter.adapter(ResultsError.class);
                        ResultsError err = errorAdapter.fromJson(response);
                        Timber.e(err.getErrorMessage());
                        callback.onFail(response);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    callback.onFail(response);
                }
            }

            @Override
            public void onFailed() {
                callback.onFail(null);
            }
        });
    }

    /**
     * Returns a query fragment with no leading "?" or "&", so the caller must supply the separator
     * before appending it to a URL.
     */
    @NonNull
    public static String getUserIdNTokenParamForUrl(@NonNull Context context) {
        return String.format("user_id=%s&token=%s&ver=%s&d=a",
                CaloUtils.getUserId(context), CaloUtils.getAccessToken(context), CaloUtils.getAPIVersion());
    }

    /**
     * Returns true only when the body parses as ResultsError with result exactly "ng"
     * (case-sensitive here, unlike the "ok" checks) and getInvalidToken equal to 1. Starting the
     * refresh is a side effect of the check. A read failure is printed and treated as a valid
     * token.
     */
    private static boolean isAccessTokenInValid(@NonNull Activity activity, @NonNull String result) {
        ResultsError errorResult = null;
        try {
            errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(result);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (errorResult != null &&
                errorResult.getResult().equals("ng") &&
                CaloUtils.equalTwoIntegerVal(errorResult.getInvalidToken(), 1)) {
            requestNewAccessToken(activity);
            return true;
        }
        return false;
    }

    /**
     * Private helper whose raw reply is filtered by postNoLoginDelete.
     */
    private static void noLoginDelete(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);
        String url = "nologin/user/delete";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Fetches blood glucose settings; the body carries no fields beyond what createContent adds
     * from the context.
     */
    public static void postBgConfig(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/setting/get";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Saves blood glucose settings from the caller's map.
     */
    public static void postBgConfigEdit(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/setting/set";

        doPostTask(context, token, content, url, success);
    }

    // 	血糖値の登録
    public static void postBgCreate(Context context, Map<String, String> map,
                                    NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/create";

        doPostTask(context, token, content, url, success);
    }

    public static void postBgDelete(Context context, Map<String, String> map,
                                    NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);

        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/delete";

        doPostTask(context, token, content, url, success);
    }

    public static void postBgEdit(Context context, Map<String, String> map,
                                  NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/edit";

        doPostTask(context, token, content, url, success);
    }

    // 	Get Bloodglucose list data
    public static void postBgList(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/list";

        doPostTask(context, token, content, url, success);
    }

    // 	 Get Header data for BloodGlucose
    public static void postBgSummary(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodglucose/summary";

        doPostTask(context, token, content, url, success);
    }

    // 	Export Bloodglucose list
    public static void postBloodGlucoseExport(Context context, String startDate, String endDate,
                                              String emailAddress, boolean isPdf,
                                              boolean isUtf8, NetworksCallback success) {
        String url = "bloodglucose/export/";
        if (isPdf) {
            url += "pdf";
        } else {
            url += "csv";
        }

        Map<String, String> map = new HashMap<>();
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("mail_address", emailAddress);
        if (!isPdf) {

            String code = "Shift-JIS";

            if (isUtf8) {
                code = "UTF-8";
            }

            map.put("character_code", code);
        }
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    //     Graph Data for bloodgluc
    public static void postBloodGlucoseGraph(Context context, String type, NetworksCallback success) {
        String url = "bloodglucose/graph/" + type;
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    // 	Export Bloodpressure list
    public static void postBloodPressureExport(Context context, String startDate, String endDate,
                                               String emailAddress, boolean isPdf,
                                               boolean isUtf8, NetworksCallback success) {
        String url = "bloodpressure/export/";
        if (isPdf) {
            url += "pdf";
        } else {
            url += "csv";
        }

        Map<String, String> map = new HashMap<>();
        map.put("start_date", startDate);
        map.put("end_date", endDate);
        map.put("mail_address", emailAddress);
        if (!isPdf) {

            String code = "Shift-JIS";

            if (isUtf8) {
                code = "UTF-8";
            }

            map.put("character_code", code);
        }

        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    /**
     * Blood pressure settings read and write mirror the blood glucose pair, differing only in
     * path.
     */
    public static void postBpConfig(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/setting/get";

        doPostTask(context, token, content, url, success);
    }

    public static void postBpConfigEdit(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/setting/set";

        doPostTask(context, token, content, url, success);
    }


    // 	Add Bloodpressure
    public static void postBpCreate(Context context, Map<String, String> map,
                                    NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/create";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Deletion content comes entirely from the caller's map.
     */
    public static void postBpDelete(Context context, Map<String, String> map,
                                    NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/delete";

        doPostTask(context, token, content, url, success);
    }

    // 	Edit Bloodpressure
    public static void postBpEdit(Context context, Map<String, String> map,
                                  NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/edit";

        doPostTask(context, token, content, url, success);
    }


    // 	Get Bloodpressure list data
    public static void postBpList(Context context, Map<String, String> map,
                                  NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/list";

        doPostTask(context, token, content, url, success);
    }


    // 	 Get Header data for Bloodpressure
    public static void postBpSummary(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        String url = "bloodpressure/summary";

        doPostTask(context, token, content, url, success);
    }

    /**
     * The context is cast to Activity for the screen resolution, so callers must pass an Activity
     * or a ClassCastException is thrown before any request. Device name and OS version travel with
     * the delete request.
     */
    public static void postDeleteWithdrawalUser(Context context, NetworksCallback success) {
        Map<String, String> map = new HashMap<>();

        map.put("screen_resolution", CaloUtils.getRealScreenResolution((Activity) context));
        map.put("device_name", CaloUtils.getDeviceName());
        map.put("os_version", CaloUtils.getAndroidVersionName(context));
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/delete";
        doPostTask(context, token, content, url, success);
    }

    // 	Add Exercise
    public static void postExerciseCreate(Context context, Map<String, String> map,
                                          final NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "exercise/create";

        doPostTask(context, token, content, url, success);

        PreferenceUtils.setBoolean(context, "PREF_FLAG_MEAL_EXERCISE_WEIGHT_REGISTER", true);
    }

    /**
     * Unlike create, delete and edit leave the meal/exercise/weight preference flag untouched.
     */
    public static void postExerciseDelete(Context context, Map<String, String> map,
                                          NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "exercise/delete";

        doPostTask(context, token, content, url, success);

    }

    public static void postExerciseEdit(Context context, Map<String, String> map,
                                        NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "exercise/edit";

        doPostTask(context, token, content, url, success);
    }

    /**
     * 運動登録 （運動登録とステップ数での更新）
     *
     * @param context
     * @param url
     * @param map
     * @param success
     */
    public static void postExerciseManual(Context context, String url, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    //  Delete Exercisemanual data
    public static void postExerciseManualDelete(Context context, Map<String, String> map,
                                                NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "exercise/manual_delete";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Posts to the same history/create endpoint as postFoodHistoryCreate, with the fields derived
     * by FoodUtils from the analysis request, meal type and chosen recommended menu, either of the
     * last two possibly null.
     */
    public static void postFoodAnalysisCreate(Context context, ImageAnalysisRequest request, @Nullable String mealType,
                                              @Nullable Integer selectedRecommendMenu, NetworksCallback callback) {
        String url = "history/create";
        Map<String, String> map = FoodUtils.getFoodAnalysisData(request, mealType, selectedRecommendMenu);
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        doPostTask(context, token, content, url, callback);

        PreferenceUtils.setBoolean(context, "PREF_FLAG_MEAL_EXERCISE_WEIGHT_REGISTER", true);
    }

    // 	Add Calomealhistory
    public static void postFoodHistoryCreate(Context context, Map<String, String> map,
                                             NetworksCallback success) {
        // Sets the same preference flag right after queueing, regardless of the server's answer.
        String content = CaloUtils.createContent(context, map);
        String url = "history/create";
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);

        PreferenceUtils.setBoolean(context, "PREF_FLAG_MEAL_EXERCISE_WEIGHT_REGISTER", true);
    }

    // 	Add Calomealhistory
    public static void postFoodHistoryCreateNoMeal(Context context, MealRequest mealData,
                                                   NetworksCallback success) {
        // Builds its own map from the meal date and type and adds the no-meal marker from
        // MealEnum, so the server records the slot as having no meal.
        Map<String, String> map = new HashMap<>();

        map.put("meal_date", mealData.getMealDate());
        map.put("type", mealData.getType());
        map.put("no_meal", MealEnum.TYPE_NO_MEAL.getMealType());
        String content = CaloUtils.createContent(context, map);
        String url = "history/create";
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);

        PreferenceUtils.setBoolean(context, "PREF_FLAG_MEAL_EXERCISE_WEIGHT_REGISTER", true);
    }

    // 	Get Manualcategories
    public static void postGetCategories(Context context, NetworksCallback success) {
        // An empty map is passed rather than null, so only the fields added by createContent are
        // sent.
        Map<String, String> map = new HashMap<>();
        String content = CaloUtils.createContent(context, map);
        String url = "exercise/get_categories";
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);

    }

    // Get Diet Goal
    public static void postGetDietGoal(Context context, Map<String, String> map,
                                       NetworksCallback success) {
        // Goal lookup parameters come from the caller's map.
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "diet/get_goal";

        doPostTask(context, token, content, url, success);
    }

    // 	Get Level
    public static void postGetLevelTop(Context context, NetworksCallback success) {
        // Reads the level summary with no extra fields.
        final String url = "level/get_top";
        String content = CaloUtils.createContent(context, null);
        final String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    // 	Get Manual list
    public static void postGetManualList(Context context, NetworksCallback success) {
        // Same empty-map pattern as the categories request.
        Map<String, String> map = new HashMap<>();
        String content = CaloUtils.createContent(context, map);
        String url = "exercise/manual_list";
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    /**
     * Profile, purchase status and logout use the one-argument createContent overload.
     */
    public static void postGetProfile(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/get_profile";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Private; reached only through getPurchaseStatus, which interprets the reply.
     */
    private static void postGetPurchaseStatus(Context context, final NetworksCallback success) {
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/get_purchase_status";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Convenience overload that builds the map from a single date; the map overload below posts to
     * the same endpoint.
     */
    public static void postGetWeight(Context context, String date, NetworksCallback success) {
        HashMap<String, String> map = new HashMap<>();
        map.put("date", date);
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/get_weight";

        doPostTask(context, token, content, url, success);
    }

    public static void postGetWeight(Context context, Map<String, String> map,
                                     NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/get_weight";

        doPostTask(context, token, content, url, success);
    }

    // 	Graph for Calorie calsum
    public static void postGraphCalorieBalance(Context context, Map<String, String> map,
                                               NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "calorie/graph_balance";

        doPostTask(context, token, content, url, success);
    }

    // 	Get Calorie graph
    public static void postGraphCalorieIntake(Context context, Map<String, String> map,
                                              NetworksCallback success) {

        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "calorie/graph";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Nutrient graph for carbohydrate; paths under nutrient/ select the series.
     */
    public static void postGraphCarboHydrate(Context context, Map<String, String> map,
                                             NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_carbohydrate";

        doPostTask(context, token, content, url, success);
    }

    // Graph for Exercise data
    public static void postGraphExercise(Context context, Map<String, String> map,
                                         NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "exercise/graph";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Nutrient graph for fiber.
     */
    public static void postGraphFiber(Context context, Map<String, String> map,
                                      NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_fiber";

        doPostTask(context, token, content, url, success);
    }

    // Graph for Fat data
    public static void postGraphLipid(Context context, Map<String, String> map,
                                      NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_lipid";

        doPostTask(context, token, content, url, success);
    }

    // 	Graph for Protein data
    public static void postGraphProtein(Context context, Map<String, String> map,
                                        NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_protein";

        doPostTask(context, token, content, url, success);
    }

    // Graph for Salt amount data
    public static void postGraphSaltAmount(Context context, Map<String, String> map,
                                           NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_salt_amount";

        doPostTask(context, token, content, url, success);
    }

    // Graph for Sugare data
    public static void postGraphSugar(Context context, Map<String, String> map,
                                      NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nutrient/graph_available_carbohydrate";

        doPostTask(context, token, content, url, success);
    }

    // 	Graph for Weight data
    public static void postGraphWeight(Context context, Map<String, String> map,
                                       NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "weight/graph";

        doPostTask(context, token, content, url, success);
    }

    // 	Get Calomealhistorylist
    public static void postHistoryCreatedList(Context context, Map<String, String> map,
                                              NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "history/created_list";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Sends only image_id on top of createContent's fields.
     */
    public static void postImageAnalysisComplete(Context context, String imageId, NetworksCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("image_id", imageId);
        String url = "image/analysis/complete";
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        doPostTask(context, token, content, url, callback);
    }

    /**
     * Edit goes under the user/ path rather than image/analysis/.
     */
    public static void postImageAnalysisEdit(Context context, Map<String, String> map,
                                             NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/image_analysis_edit";

        doPostTask(context, token, content, url, success);
    }

    /**
     * mark the image analysis as not used
     *
     * @param context
     * @param imageId
     * @param callback
     */
    public static void postImageAnalysisNoUse(Context context, String imageId, NetworksCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("image_id", imageId);
        String url = "image/analysis/no_use";
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        doPostTask(context, token, content, url, callback);
    }

    // 	get result of image analysis
    public static void postImageAnalysisResult(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "image/analysis/result";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Passes true as createContent's third argument and sends no token, since the user is not
     * signed in yet.
     */
    public static void postLoginAddress(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map, true);
        String url = "login/mail_address";

        doPostTaskBeforeLogin(context, content, url, success);
    }

    //  	 New Logout
    public static void postLogout(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/logout";

        doPostTask(context, token, content, url, success);
    }

    /**
     * The meal type sent as "type" comes from mCurrentTimeForSave, and select_menu from
     * selectMenu.
     */
    public static void postMealCreateCustom(Context context, String date, String hour, String mCurrentTimeForSave,
                                            String selectMenu, NetworksCallback success) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);
        map.put("hour", hour);
        map.put("type", mCurrentTimeForSave);
        map.put("select_menu", selectMenu);
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "meal/create";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Suggestion parameters come from the caller's map.
     */
    public static void postMealSuggestion(Context context, Map<String, String> map,
                                          NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "meal/suggest";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Same date, type and select_menu fields as meal creation, without the hour.
     */
    public static void postMealSummary(Context context, String date, String mCurrentTimeForSave,
                                       String selectMenu, NetworksCallback success) {
        Map<String, String> map = new HashMap<>();
        map.put("date", date);

        map.put("select_menu", selectMenu);

        map.put("type", mCurrentTimeForSave);
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "meal/summary";

        doPostTask(context, token, content, url, success);
    }

    //  	New Register
    public static void postNewUser(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map, true);
        String url = "login/create_account";

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * Adding an address for an unregistered user still requires the stored token.
     */
    public static void postNoLoginCreateAddress(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nologin/user/create_mailaddress";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Activation step that follows the create-address call.
     */
    public static void postNoLoginCreateAddressActivate(Context context,
                                                        Map<String, String> map,
                                                        NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nologin/user/create_mailaddress_activate";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Narrows the raw reply: a result of "ok" (any case) reaches success.onFinished, while any
     * other result, a parse exception or a failed request all end in success.onFailed.
     */
    public static void postNoLoginDelete(@NonNull final Context context, final NetworksCallback success) {
        noLoginDelete(context, new NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    final JsonAdapter<Results> resultsAdapter = ApiClient.jsonConverter.adapter(Results.class);
                    Results result = resultsAdapter.fromJson(response);
                    if (result.getResult().toLowerCase().equals("ok")) {
                        // 成功の場合
                        success.onFinished(response);
                    } else {
                        // エラーの場合
                        final JsonAdapter<ResultsError> errorAdapter = ApiClient.jsonConverter.adapter(ResultsError.class);
                        ResultsError err = errorAdapter.fromJson(response);
                        Timber.e(err.getErrorMessage());
                        success.onFailed();
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    success.onFailed();
                }

            }

            @Override
            public void onFailed() {
                success.onFailed();
            }
        });
    }

    /**
     * fb login
     *
     * @param context
     * @param map
     * @param success
     */
    public static void postNoLoginFb(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "nologin/user/fb";

        doPostTask(context, token, content, url, success);
    }

    /**
     * ワンタイムトークンの取得
     *
     * @param context
     * @param success
     */
    public static void postNoLoginGetOnetimeToken(Context context, NetworksCallback success) {
        String url = "nologin/user/get_onetime_token";
        String content = CaloUtils.createContent(context);
        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * Built exactly like getFbInfo, from DataCenter's user id plus the referrer-augmented map, but
     * posted to the profile registration endpoint.
     */
    public static void postNoLoginRegistProfile(Context context, Map<String, String> map,
                                                NetworksCallback success) {
        String url = "nologin/user/regist_profile";

        Map<String, String> referrerMap = CaloUtils.setReferrerToMap(map);

        String content = CaloUtils.createContentWithNoContext(DataCenter.getUserId(), referrerMap, true);

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * Password recovery requests run before sign-in and carry no token.
     */
    public static void postPasswordForget(final Context context, Map<String, String> map, final NetworksCallback success) {
        String url = "login/password/forget";
        String content = CaloUtils.createContent(context, map);

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * Example: isActivate true posts to login/activate_code and first writes the referrer into the
     * caller's map, which must therefore be mutable; false posts to login/password/activate and
     * leaves the map unchanged.
     */
    public static void postPinCode(final Context context, Map<String, String> map, boolean isActivate, NetworksCallback success) {
        String url = isActivate ? "login/activate_code" : "login/password/activate";
        if(isActivate){
            map.put("referrer", DataCenter.getReferrer());
        }

        String content = CaloUtils.createContent(context, map);

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * The type string becomes the last path segment unencoded.
     */
    public static void postPremiumBloodPressure(final Context context, String type, NetworksCallback success) {
        String url = "bloodpressure/graph/" + type;
        String content = CaloUtils.createContent(context);
        final String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, url, success);
    }

    /**
     * アクセストークンを refresh_token で更新する
     *
     * @param context
     * @param callback
     */
    private static void postRequestRefreshToken(@NonNull Context context, final RequestRefreshTokenCallback callback) {
        requestUserRefreshToken(context, new NetworksCallback() {
            @Override
            public void onFailed() {
                callback.onFail(null);
            }

            @Override
            public void onFinished(String response) {
                try {
                    ResultsAccount result = ApiClient.jsonConverter.adapter(ResultsAccount.class).fromJson(response);
                    if (result.getResult().toLowerCase().equals("ok")) {
                        // 成功の場合
                        callback.onSuccess(result);
                    } else {
                        // エラーの場合
                        final JsonAdapter<ResultsError> errorAdapter = ApiClient.jsonConverter.adapter(ResultsError.class);
                        ResultsError err = errorAdapter.fromJson(response);
                        Timber.e(err.getErrorMessage());
                        callback.onFail(result);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    callback.onFail(null);
                }
            }
        });
    }

    /**
     * Keyword search over history uses the caller's map.
     */
    public static void postSearchKeyword(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "history/search";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Setting a new password after recovery is sent without a token.
     */
    public static void postSetNewPassword(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String url = "login/password/edit";

        doPostTaskBeforeLogin(context, content, url, success);
    }

    /**
     * Changing the password while signed in needs the stored token.
     */
    public static void postUserChangePassword(Context context,
                                              Map<String, String> map,
                                              NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/change_password";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Switches the account's login type using the caller's map.
     */
    public static void postUserLoginTypeSns2mail(Context context,
                                                 Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/login_type_sns2mail";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Registers a mail address for the signed-in user.
     */
    public static void postUserRegistMailAddress(Context context, Map<String, String> map, NetworksCallback success) {
        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/regist_mail_address";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Passes a null map, so only createContent's own fields are sent.
     */
    public static void postUserSetting(Context context, NetworksCallback success) {
        String content = CaloUtils.createContent(context, null);
        String token = CaloUtils.getAccessToken(context);
        String url = "user/setting";

        doPostTask(context, token, content, url, success);
    }

    /**
     * Example: imageId 0 sends only date and data, while imageId 42 also sends image_id. The
     * measurement list is serialized to one JSON string with Moshi and sent as the single form
     * field "data".
     */
    public static void postWeightCreate(Context context,
                                        String inputDate,
                                        List<Anthropometric> data,
                                        long imageId,
                                        NetworksCallback success) {
        Map<String, String> map = new HashMap<>();
        map.put("date", inputDate);
        if (imageId > 0) {
            map.put("image_id", CaloUtils.convertToString(Long.valueOf(imageId)));
        }

        ParameterizedType listMyData = Types.newParameterizedType(List.class, Anthropometric.class);
        JsonAdapter<List<Anthropometric>> dataAdapter = ApiClient.jsonConverter.adapter(listMyData);
        map.put("data", dataAdapter.toJson(data));

        String content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);
        String url = "anthropometric/create";

        doPostTask(context, token, content, url, success);

        // Set right after queueing, as in the meal and exercise creates.
        PreferenceUtils.setBoolean(context, "PREF_FLAG_MEAL_EXERCISE_WEIGHT_REGISTER", true);
    }

    /**
     * At most one refresh runs at a time, because a call made while the flag is set returns at
     * once. The refresh reply passes through doTask and the token checks again, which skip the
     * expiry check for it, so it starts no second refresh of its own.
     */
    private static void requestNewAccessToken(@NonNull final Activity activity) {
        // ログイン種別が none（未登録ユーザー）かどうか
        final boolean isTemUser = "none".equals(CaloUtils.getLoginType(activity));
        // A call that arrives during a running refresh returns here and changes nothing, so the
        // triggering request's callback is not affected.
        if (isRequestingNewAccessToken) {
            return;
        }
        // Set before the request goes out, so responses that arrive meanwhile see the flag and
        // skip their expiry refresh.
        isRequestingNewAccessToken = true;

        postRequestRefreshToken(activity, new RequestRefreshTokenCallback() {
            @Override
            public void onFail(@Nullable ResultsAccount result) {
                // A retry is requested only when the server sent a parsed reply with retry equal
                // to 1, and either the user is unregistered or relogin is not 1.
                // resultがnullのときisRequestingNewAccessTokenがtrueのままになることでAPIリクエストが走らなくなるためfalseにする
                setRequestingNewAccessToken(false);
                // Example: a registered user whose reply has relogin 1 and retry 1 gets no retry,
                // while the same reply for an unregistered user retries once.
                if (result != null) {
                    if (isTemUser ||
                            !CaloUtils.equalTwoIntegerVal(result.getRelogin(), 1)) {
                        if (CaloUtils.equalTwoIntegerVal(result.getRetry(), 1)) {
                            retryRequestNewAccessToken(activity);
                        }
                    }
                }
            }

            @Override
            public void onSuccess(@NonNull ResultsAccount result) {
                // Nothing is stored unless an access token came back; a refresh token is kept only
                // when longer than one character, and the expiry only when present.
                if (result.getAccessToken() != null) {
                    CaloUtils.setAccessToken(activity, result.getAccessToken());

                    // 次回のトークンを保存
                    if (result.getRefreshToken() != null && result.getRefreshToken().length() > 1) {
                        CaloUtils.setRefreshToken(activity, result.getRefreshToken());
                    }

                    // 有効期限更新
                    if (result.getExpiredDate() != null) {
                        CaloUtils.setExpiredDate(activity, result.getExpiredDate());
                    }
                }
                // The flag is cleared on every success path, including a reply with no access
                // token.
                setRequestingNewAccessToken(false);
            }
        });
    }

    /**
     * refresh_token（無い場合はアクセストークン）でアクセストークンを更新する
     *
     * @param context
     * @param success
     */
    private static void requestUserRefreshToken(Context context, NetworksCallback success) {
        final String URL = "user/refresh_token";
        Map<String, String> map = new HashMap<>();
        String refresh_token = CaloUtils.getRefreshToken(context);
        map.put("refresh_token", refresh_token == null ? CaloUtils.getAccessToken(context) : refresh_token);
        map.put("force_create", "1");
        String content = CaloUtils.createContent(context, map);
        doPostTaskBeforeLogin(context, content, URL, success);
    }

    // type wearablename (fitbit or garmin)
    public static void updateWearableDeviceRelation(Context context, String startDate, String wearableName,
                                                    NetworksCallback success) {
        String path = "";
        if (context.getString(R.string.fitbit).equals(wearableName)) {
            path = "fitbit/import";
        } else {
            path = "garmin/import";
        }

        Map<String, String> map = new HashMap<>();
        String content = "";
        map.put("date", startDate);
        content = CaloUtils.createContent(context, map);
        String token = CaloUtils.getAccessToken(context);

        doPostTask(context, token, content, path, success);
    }


}
