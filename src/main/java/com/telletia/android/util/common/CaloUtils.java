/*
 * Static helpers used across the app, most of them reading or writing stored preferences through
 * PreferenceUtils, such as tokens, user id, login type, mail address and onboarding flags. The
 * refresh-token, access-token, user-id and login-type setters also pass the value to DataCenter.
 * createContent builds URL query strings from a caller's map plus user_id, ver and d, URL-encoding
 * each value with encodeString. Number and string converters parse, round and format text, usually
 * falling back to a default on bad input, and Base64 helpers turn text and bitmaps into encoded
 * strings and back. getOnBoardingByType combines stored flags to pick an onboarding variant and
 * may write preferences while deciding, and remoteAllLocalData wipes notifications, scheduled work
 * and stored data in a fixed order.
 */
package com.telletia.android.util.common;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import com.telletia.android.api.ApiClient;
import com.telletia.android.datastore.PreferencesDataStoreUtil;
import com.telletia.android.domain.usecase.ImageAnalysisUseCaseKt;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import jonathanfinerty.once.Once;

import timber.log.Timber;

public class CaloUtils {

    /**
     * Time in milliseconds of the last click that isClickEvent accepted. It is shared by every
     * caller in the process, and its starting value of 0 lets the very first call pass.
     */
    private static long mOldClickTime = 0;
    /**
     * Read once from ApiClient when the class is initialised; every query string built below sends
     * this value as "ver".
     */
    private static final String API_VERSION = ApiClient.apiVersion();

    @NonNull
    public static String getAPIVersion() {
        return API_VERSION;
    }

    /**
     * Only ASCII 0-9 survive, because Java's \d without the UNICODE_CHARACTER_CLASS flag matches
     * only those digits; for example "+1 (23) 4-5" becomes "12345", and full-width digits are
     * removed too.
     */
    public static String getRemoveNonNumericChar(@NonNull String str) {
       return str.replaceAll("[^\\d]", "");
    }

    /**
     * The preference is written first and then DataCenter is given the same value; getRefreshToken
     * reads only the preference.
     */
    public static void setRefreshToken(final Context context, final String refreshToken) {
        PreferenceUtils.setString(context, "REFRESH_TOKEN", refreshToken);
        DataCenter.setRefreshToken(refreshToken);

    }

    public static String getRefreshToken(Context context) {
        return PreferenceUtils.getString(context, "REFRESH_TOKEN");
    }



    /**
     * Returns "" when the package lookup throws, so callers get an empty string instead of an
     * exception.
     */
    @NonNull
    public static String getAppVersionName(@NonNull Context context) {
        PackageInfo p = null;
        try {
            p = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
            return "";
        }

        return p.versionName;
    }

    /**
     * Uses the int versionCode field of PackageInfo, turned into a decimal string, and returns ""
     * when the lookup fails.
     */
    @NonNull
    public static String getAppVersionCode(@NonNull Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e.getMessage());
            return "";
        }

        return String.valueOf(packageInfo.versionCode);
    }

    public static String getPackageName(@NonNull Context context) {
        return context.getPackageName();
    }

    /**
     * Formats the resource string with the SDK level as its first argument and the release name as
     * its second.
     */
    @NonNull
    public static String getAndroidVersionName(@NonNull Context context) {
        String osVersionName = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        String androidVersion = context.getString(R.string.txt_android_version_info, sdkVersion, osVersionName);
        Timber.d("Android SDK: " + androidVersion);

        return androidVersion;
    }

    /**
     * The prefix check is case-sensitive: with manufacturer "abc", model "abc 1" gives "Abc 1",
     * while model "Z9" gives "Abc Z9".
     */
    @NonNull
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    @NonNull
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    @NonNull
    public static String getRealScreenResolution(@NonNull Activity activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            display.getRealSize(size);
        }
        int width = size.x;
        int height = size.y;

        return activity.getString(R.string.txt_android_screen_resolution, width, height);
    }

    @NonNull
    public static String getUserAgent(@NonNull Context context) {
        String version = CaloUtils.getAppVersionName(context);
        String versionCode = CaloUtils.getAppVersionCode(context);
        // There is no separator before the version, for example "com.telletia.android.1.2.3
        // versionCode/45".
        String userAgent = "com.telletia.android." + version + " versionCode/" + versionCode;

        return userAgent;
    }

    public static String getExpiredDate(Context context) {
        return PreferenceUtils.getString(context, "EXPIRED_DATE");
    }

    public static void setExpiredDate(Context context, @NonNull String expiredDate) {
        PreferenceUtils.setString(context, "EXPIRED_DATE", expiredDate);
    }

    public static String getAccessToken(Context context) {
        return PreferenceUtils.getString(context, "TOKEN");
    }

    /**
     * Like setRefreshToken, this writes the preference and then passes the same value to
     * DataCenter.
     */
    public static void setAccessToken(Context context, @NonNull String accessToken) {
        PreferenceUtils.setString(context, "TOKEN", accessToken);
        DataCenter.setAccessToken(accessToken);
    }

    public static void setOneTimeToken(Context context, @NonNull String oneTimeToken) {
        PreferenceUtils.setString(context, "ONE_TIME_TOKEN", oneTimeToken);
    }

    public static String getOneTimeToken(Context context) {
        return PreferenceUtils.getString(context, "ONE_TIME_TOKEN");
    }

    public static int getUserId(Context context) {
        return PreferenceUtils.getInt(context, "USER_ID");
    }

    public static String getUserIdStr(Context context) {
        return String.valueOf(getUserId(context));
    }

    /**
     * The query builders treat user id 0 as "no user" and leave user_id out of the URL.
     */
    public static void setUserId(Context context, int userId) {
        PreferenceUtils.setInt(context, "USER_ID", userId);
        DataCenter.setUserId(userId);
    }

    /**
     * ログインの種類をセットする
     *
     * @param context　コンテキスト
     * @param loginType ログインの種類
     */
    public static void setLoginType(@NonNull Context context,@NonNull String loginType) {
        // Shares the PREF_LOGIN_TYPE key with setBeforeLoginType and clearBeforeLoginType, so
        // those calls overwrite what this stores.
        PreferenceUtils.setString(context, "PREF_LOGIN_TYPE", loginType);
        DataCenter.setLoginType(loginType);
    }

    /**
     * ログインの種類を一時的に保持する
     *
     * @param context　コンテキスト
     * @param loginType ログインの種類
     * @param mailAddress　メールアドレス
     */
    public static void setBeforeLoginType(@NonNull Context context,@NonNull String loginType,@Nullable String mailAddress) {
        // Unlike setLoginType, DataCenter is not updated here; only the flag, the login type and
        // the mail address are written to preferences.
        PreferenceUtils.setBoolean(context, "PREF_FLG_TEM_SHOW_BEFORE_LOGIN_TYPE", true);
        PreferenceUtils.setString(context, "PREF_LOGIN_TYPE", loginType);
        PreferenceUtils.setString(context, "PREF_MAIL_ADDRESS", mailAddress);
    }

    /**
     * ログインの種類一時的に保持をクリアする
     *
     * @param context　コンテキスト
     */
    public static void clearBeforeLoginType(@NonNull Activity context) {
        PreferenceUtils.setBoolean(context, "PREF_FLG_TEM_SHOW_BEFORE_LOGIN_TYPE", false);
        // Both values are written as null, so a later getLoginType or getMailAddress reads back
        // whatever PreferenceUtils returns for a stored null.
        PreferenceUtils.setString(context, "PREF_LOGIN_TYPE", null);
        PreferenceUtils.setString(context, "PREF_MAIL_ADDRESS", null);
    }

    /**
     * ログイン種類一時的保持フラグを返す
     * @param context　コンテキスト
     * @return true if ログイン種類一時的保持の場合
     */
    public static boolean getFlgBeforeLoginType(@NonNull Activity context) {
        return PreferenceUtils.getBoolean(context, "PREF_FLG_TEM_SHOW_BEFORE_LOGIN_TYPE");
    }


    @Nullable
    public static String getLoginType(Context context) {
        return PreferenceUtils.getString(context, "PREF_LOGIN_TYPE");
    }

    public static void setMailAddress(Context context,@NonNull String mailAddress) {
        PreferenceUtils.setString(context, "PREF_MAIL_ADDRESS", mailAddress);
    }

    @Nullable
    public static String getMailAddress(Context context) {
        return PreferenceUtils.getString(context, "PREF_MAIL_ADDRESS");
    }

    /**
     * URLパラメータ文字列を生成する
     *
     * @param uriParamMap URLにパラメーター付与するMap
     * @return URLパラメータ付きの文字列
     */
    public static String createContentWithNoContext(int userId, @Nullable final Map<String, String> uriParamMap, boolean isNullableUserId) {
        // A map passed in by the caller is changed in place: user_id, ver and d are added to it.
        final Map<String, String> paramMap = (uriParamMap == null) ? new HashMap<>() : uriParamMap;

        // user_id is left out either when the id is 0 or when the caller sets isNullableUserId.
        if (userId != 0 && !isNullableUserId) {
            paramMap.put("user_id", String.valueOf(userId));
        }
        paramMap.put("ver", getAPIVersion());
        paramMap.put("d", "a");


        StringBuilder params = new StringBuilder();
        // HashMap iteration order is not defined, so the order of pairs in the output can differ
        // between maps. Keys go in as they are, while values are URL-encoded; for example {q: "a
        // b"} with user 12 yields pairs such as q=a+b, user_id=12, ver=..., d=a joined by '&'.
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            // Entries with a null value are skipped entirely, key included.
            if (entry.getValue() != null) {
                params.append(entry.getKey());
                params.append("=");
                params.append(encodeString(entry.getValue()));
                params.append("&");
            }
        }
        //最後のkey=valueの後に、&が残っているので削除する
        params.deleteCharAt(params.length() - 1);

        return params.toString();
    }

    public static String createContent(Context context) {
        return createContent(context, null);
    }

    /**
     * URLパラメータ文字列を生成する
     *
     * @param uriParamMap URLにパラメーター付与するMap
     * @return URLパラメータ付きの文字列
     */
    public static String createContent(Context context, @Nullable final Map<String, String> uriParamMap) {
        return createContent(context, uriParamMap, false);

    }

    /**
     * URLパラメータ文字列を生成する
     *
     * @param uriParamMap URLにパラメーター付与するMap
     * @return URLパラメータ付きの文字列
     */
    @Deprecated
    public static String createContent(Context context, @Nullable final Map<String, String> uriParamMap, boolean isNullableUserId) {
        // Same steps as createContentWithNoContext, except that the user id comes from stored
        // preferences through getUserId.
        final Map<String, String> paramMap = (uriParamMap == null) ? new HashMap<>() : uriParamMap;
        int userId = getUserId(context);
        if (userId != 0 && !isNullableUserId) {
            paramMap.put("user_id", String.valueOf(userId));
        }
        paramMap.put("ver", getAPIVersion());
        paramMap.put("d", "a");


        StringBuilder params = new StringBuilder();
        for (Map.Entry<String, String> entry : paramMap.entrySet()) {
            if (entry.getValue() != null) {
                params.append(entry.getKey());
                params.append("=");
                params.append(encodeString(entry.getValue()));
                params.append("&");
            }
        }
        //最後のkey=valueの後に、&が残っているので削除する
        params.deleteCharAt(params.length() - 1);

        return params.toString();
    }

    /**
     * Adds DataCenter's referrer under "referrer", replacing any existing value, and returns the
     * same map object, or a new one when null is passed.
     */
    public static Map<String, String> setReferrerToMap(Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("referrer", DataCenter.getReferrer());
        return map;
    }

    /**
     * @param key URLエンコードする文字列
     * @return URLエンコードされた文字列
     */
    public static String encodeString(String key) {
        String str;
        try {
            // URLEncoder uses form encoding, so a space becomes "+", and a null key throws
            // NullPointerException; the query builders never pass null because they skip null
            // values.
            str = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e(e.getMessage());
            throw new RuntimeException("UnsupportedEncodingException has occurred!!");
        }

        return str;
    }

    public static String convertToBase64(String str) {
        if (str == null) {
            return null;
        }
        // getBytes uses the platform's default charset, and Base64.DEFAULT wraps the output with
        // line breaks, so long inputs give a result that contains newlines and ends with one.
        byte[] bytes = Base64.encode(str.getBytes(), Base64.DEFAULT);
        if (bytes == null) {
            return null;
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public static Bitmap getBitmapFromString(String str) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image it can read.
        byte[] bytes = Base64.decode(str, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Nullable
    public static Bitmap getBmFromStr(@Nullable String str) {
        Bitmap bitmap;
        if (str != null) {
            byte[] bytes = Base64.decode(str, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    @Nullable
    public static String getStrFromBmForApiRequest(@Nullable Bitmap bitmap) {
        String str;
        if (bitmap != null) {
            new ByteArrayOutputStream();
            // The bitmap is passed with the number 500 to shrinkBitmapWithShort, the result is
            // turned into bytes by getBytesArrayFromBitmapRough, and those bytes are
            // Base64-encoded with DEFAULT line wrapping.
            str = Base64.encodeToString(ImageAnalysisUseCaseKt.getBytesArrayFromBitmapRough(
                    ImageAnalysisUseCaseKt.shrinkBitmapWithShort(bitmap, 500)), Base64.DEFAULT);
        } else {
            str = null;
        }
        return str;
    }

    public static byte[] getBytesAry(String filePath) {
        File file = new File(filePath);
        // The buffer size comes from File.length() cast to int; a missing file has length 0, and
        // opening it then throws FileNotFoundException, which leads to a null return.
        byte[] bytes = new byte[(int) file.length()];

        try {
            BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
            bis.read(bytes, 0, bytes.length);
            bis.close();
            return bytes;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * @param strParam 0 < strParam < 1 の数値を渡すこと
     * @return 例: .1 などは 0.1に変化する
     */
    public static String strConvertFloatStr(@Nullable String strParam) {
        String strRet = "";
        if ((null != strParam) && (strParam.length() > 0)) {
            strRet = String.valueOf(Float.parseFloat(strParam));
        }

        return strRet;
    }

    /**
     * @param strParam 丸める数値
     * @return 小数第1位に四捨五入した文字列
     */
    @NonNull
    public static String getRound2Val(@NonNull Float strParam) {
        float roundNum;
        try {
            // new BigDecimal(Float) uses the exact binary value, so 0.25f gives 0.3, but 1.05f is
            // stored as about 1.0499999 and gives 1.0.
            roundNum = new BigDecimal(strParam).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (NumberFormatException e) {
            // BigDecimal rejects NaN and infinity with NumberFormatException; float 0 joined with
            // "" makes the returned text "0.0".
            roundNum = 0;//failだったらdafaultを返す
            return roundNum + "";
        }

        return String.valueOf(roundNum);
    }

    @Nullable
    public static String getRound1ValWithoutDot(@Nullable String strParam) {
        if (strParam == null) {
            return "0";
        }
        return getIntegerWithoutDot(getRound1Val(strParam));
    }

    @NonNull
    public static String getRound1Val(@NonNull Object strParam) {
        // A divisionNumber of 1 means scale 0, so this rounds half-up to a whole number: "2.5"
        // gives "3.0" and 1.4f gives "1.0".
        return getRoundVal(strParam, 1);
    }

    public static String getIntegerWithoutDot(String intStrParam) {
        // The text is rounded once more and then passed to Math.round on a float, which returns an
        // int; "3.0" therefore becomes "3".
        return (Math.round(Float.valueOf(getRound1Val(intStrParam))) + "").replace(".", "");
    }

    /**
     * The scale is divisionNumber - 1, so 2 keeps one decimal: "2.45" gives "2.5". Only Float,
     * Integer and String are accepted, and any other type, Double and Long included, throws
     * IllegalArgumentException. The result passes through float, so large or long values can lose
     * digits.
     */
    @NonNull
    public static String getRoundVal(@NonNull Object strParam, int divisionNumber) {
        BigDecimal bigDecimal;
        int newScale = divisionNumber - 1;
        if (strParam instanceof Float) {
            bigDecimal = new BigDecimal((Float) strParam);
        } else if (strParam instanceof Integer) {
            bigDecimal = new BigDecimal((Integer) strParam);
        } else if (strParam instanceof String) {
            bigDecimal = new BigDecimal((String) strParam);
        } else {
            throw new IllegalArgumentException(strParam + " is illegal argument!");
        }

        Float roundNum = bigDecimal.setScale(newScale, BigDecimal.ROUND_HALF_UP).floatValue();
        return String.valueOf(roundNum);
    }

    /**
     * A null first argument throws NullPointerException inside the try and gives false, so two
     * nulls also count as unequal; a non-null first argument compared with null gives false
     * through equals.
     */
    public static boolean equalTwoIntegerVal(@Nullable Integer integerA, @Nullable Integer integerB) {
        boolean ret = false;
        try {
            ret = integerA.equals(integerB);
        } catch (Exception e) {
            ret = false;
        }

        return ret;
    }


    /**
     * @param strParam Integer値でnullの場合は "0"を返す
     * @return null check
     */
    public static String getStrNullCheckNum(String strParam) {
        // Only null or empty input becomes "0"; any other text, numeric or not, is returned
        // unchanged.
        if (null == strParam || 0 == strParam.length()) {
            return "0";
        } else {
            return strParam;
        }
    }

    /**
     * @param strParam Integer値でnullの場合は "0"を返す
     * @return null check
     */
    @Nullable
    public static int convertToInt(@Nullable String strParam) {

        // Integer.valueOf(null) throws NumberFormatException, so null, "", "12.5" and out-of-range
        // values all give 0.
        int intRet = 0;
        try {
            intRet = Integer.valueOf(strParam);
        } catch (Exception e) {
            intRet = 0;//failだったらdafaultを返す
        }

        return intRet;
    }


    /**
     * @param strParam Integer値で null の場合は null返す
     */
    @Nullable
    public static Integer convertToInteger(@Nullable String strParam) {

        // Every parse failure, null included, leaves the result null, which getStringFormatComma
        // uses to pass the text through unchanged.
        Integer intRet = null;
        try {
            intRet = Integer.valueOf(strParam);
        } catch (Exception e) {//failだったらdafaultを返す
        }

        return intRet;
    }

    /**
     * @param strParam Float値で null の場合は 0.0を返す
     */
    @NonNull
    public static Float convertToFloat(@Nullable String strParam) {

        // Float.valueOf(null) throws NullPointerException, which the catch turns into 0.0f just
        // like unparseable text.
        Float floatRet = 0.0f;
        try {
            floatRet = Float.valueOf(strParam);
        } catch (Exception e) {
            floatRet = 0.0f;//failだったらdafaultを返す
        }

        return floatRet;
    }

    @NonNull
    public static String convertToString(Object obj) {
        return convertToString(obj, "");
    }

    /**
     * 数値型の場合のみ文字列に変換し、それ以外はデフォルト値を返す
     */
    @NonNull
    public static String convertToString(Object obj, @NonNull String defaultValue) {
        try {
            if (obj instanceof Integer) {
                return "" + obj;
            }
            if (obj instanceof Long) {
                return "" + obj;
            }
            if (obj instanceof Float) {
                return "" + obj;
            }
            if (obj instanceof Double) {
                return "" + obj;
            }
        } catch (ClassCastException | NullPointerException e) {
            Timber.e(e.getMessage());
        }
        return defaultValue;
    }

    /**
     * Uses the default locale's grouping separator, so "1234567" becomes "1,234,567" in an English
     * locale; input that is not an int, including null, is returned as given.
     */
    public static String getStringFormatComma(String strParam) {
        Integer integer = convertToInteger(strParam);
        if (integer == null) {
            return strParam;
        }
        return String.format("%,d", integer);
    }

    public static String getStringFormatComma(int intParam) {
        try {
            return String.format("%,d", intParam);
        } catch (Exception e) {
            return "0";
        }
    }

    public static String getStrFromEt(EditText editText) {
        // TextUtils.isEmpty treats null text and an empty string the same way, so neither one
        // reaches toString.
        return TextUtils.isEmpty(editText.getText()) ? "" : editText.getText().toString();
    }

    /**ヌルチェックをする
     * @param strParam
     */
    public static String getStrNullCheckString(@Nullable String strParam) {
        if (null == strParam || 0 == strParam.length()) {
            return "";
        } else {
            return strParam;
        }
    }
    /**ヌルチェックをする
     * @param strParam
     */
    public static String getStrNullZeroCheckLine(@NonNull Context context, String strParam, @StringRes int resId) {
        // Only the exact text "0" is treated as zero; "0.0" or "00" are returned unchanged.
        if (null == strParam || 0 == strParam.length() || strParam.equals("0")) {
            return context.getString(resId);
        } else {
            return strParam;
        }
    }

    public static void showProgress(@Nullable Activity activity, ProgressBar imageView) {
        // isShown also requires every ancestor to be visible and the view to be attached, so a bar
        // inside a hidden parent still gets set to VISIBLE.
        if (null == activity || null == imageView || imageView.isShown()) {
            return;
        }
        activity.runOnUiThread(() -> imageView.setVisibility(View.VISIBLE));
    }

    public static void dismissProgress(@Nullable Activity activity, ProgressBar imageView) {
        // When isShown is false because a parent is hidden, nothing is posted and the bar keeps
        // its own VISIBLE state.
        if (null == activity || null == imageView || !imageView.isShown()) {
            return;
        }
        activity.runOnUiThread(() -> imageView.setVisibility(View.GONE));
    }

    /**数値かつ0以上かをチェックする
     * @param strParam チェックする文字列
     */
    public static boolean isFulfillFood(@NonNull String strParam) {
        boolean hasCriteria = false;
        try {
            // isNumber accepts anything Double.valueOf can parse, so "0" and "1e3" pass, while
            // "-1", "NaN" and "abc" fail.
            hasCriteria = isNumber(strParam) && isOverZero(strParam);
        } catch (NumberFormatException e) {
            hasCriteria = false;
        }

        return hasCriteria;
    }

    /**
     * チェック仕様
     *     ・数字限定
     *     ・0より大きい
     *
     * @param strParam チェックする文字列
     */
    public static boolean isGreaterZero(@NonNull String strParam) {
        boolean hasCriteria = true;
        try {
            // The value must be strictly positive: "0" gives false and "0.01" gives true; text
            // that does not parse also gives false.
            double tampNum = Double.valueOf(strParam);
            if (tampNum > 0) {
                hasCriteria = true;
            } else {
                hasCriteria = false;
            }
        } catch (NumberFormatException e) {
            hasCriteria = false;//failだったらdafaultを返す
        }

        return hasCriteria;
    }

    /**
     * チェック仕様
     *     ・数字限定
     *     ・0以上
     *
     * @param strParam チェックする文字列
     */
    public static boolean isOverZero(@NonNull String strParam) {
        boolean hasCriteria = false;
        try {
            // Zero is accepted here, unlike isGreaterZero; "NaN" parses but fails the comparison,
            // so it gives false.
            if (Double.valueOf(strParam) >= 0.0) {
                hasCriteria = true;
            }
        } catch (NumberFormatException e) {
        }

        return hasCriteria;
    }

    public static boolean isNumber(@NonNull String strParam) {
        try {
            // Returns true whenever Double.valueOf succeeds, which includes forms such as "1.5",
            // "1e3", "Infinity" and "2f".
            Double.valueOf(strParam).doubleValue();
            strParam.matches("\\-?\\d+");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isNullOrEmpty(@Nullable String strParam) {
        return strParam == null || strParam.isEmpty();
    }

    public static boolean isRange(int value, int min, int max) {
        return value >= min && value <= max;
    }

    /**
     * 前回のクリックから1秒以上経過している場合のみtrueを返す
     */
    public static boolean isClickEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        // A rejected click does not move the window. With calls at 0 ms, 400 ms and 1000 ms, only
        // the first and third return true.
        if (currentTimeMillis - mOldClickTime < 1000L) {
            return false;
        }
        mOldClickTime = currentTimeMillis;
        return true;
    }

    public static boolean isAppInstalled(Context context, String packageName) throws RuntimeException {
        // Scans every installed package that getInstalledPackages returns and compares names
        // exactly.
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            if (info.packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bands are 5 wide up to 50 (0..9) and 10 wide from 50 to 140 (10..18): 47 gives 9, 55 gives
     * 10, 139 gives 18, and 140 or more gives 19. Counts below zero match no band and also return
     * 19.
     */
    public static int getMedalRange(int count) {
        if (count >= 0 && count < 5) {
            return 0;
        }
        if (5 <= count && count < 10) {
            return 1;
        }
        if (10 <= count && count < 15) {
            return 2;
        }
        if (15 <= count && count < 20) {
            return 3;
        }
        if (20 <= count && count < 25) {
            return 4;
        }
        if (25 <= count && count < 30) {
            return 5;
        }
        if (30 <= count && count < 35) {
            return 6;
        }
        if (35 <= count && count < 40) {
            return 7;
        }
        if (40 <= count && count < 45) {
            return 8;
        }
        if (45 <= count && count < 50) {
            return 9;
        }
        if (50 <= count && count < 60) {
            return 10;
        }
        if (60 <= count && count < 70) {
            return 11;
        }
        if (70 <= count && count < 80) {
            return 12;
        }
        if (80 <= count && count < 90) {
            return 13;
        }
        if (90 <= count && count < 100) {
            return 14;
        }
        if (100 <= count && count < 110) {
            return 15;
        }
        if (110 <= count && count < 120) {
            return 16;
        }
        if (120 <= count && count < 130) {
            return 17;
        }
        if (130 <= count && count < 140) {
            return 18;
        }
        return 19;
    }


    public static boolean needShowOnBoarding(@NonNull Activity context) {
        return PreferenceUtils.getBoolean(context, "PREF_FLAG_ONBOARDING");
    }
    public static boolean needReAgreePrivacy(@NonNull Activity context) {
        // Only a stored value of exactly 1 means the privacy policy must be agreed to again.
        return PreferenceUtils.getInt(context, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY") == 1;
    }
    public static boolean alreadyShowBarcodeOnBoarding(@NonNull Activity context) {
        return PreferenceUtils.getBoolean(context, "ALREADY_SHOW_BARCODE_ON_BOARDING");
    }

    public static void onShowBarcodeOnBoarding(@NonNull Activity context) {
        PreferenceUtils.setBoolean(context, "ALREADY_SHOW_BARCODE_ON_BOARDING", true);
    }

    /**
     * 以前オンボーディングを表示済みか
     * @return true if オンボーディング表示済み
     */
    public static boolean wasOnBoarding(@NonNull Context context) {
        // Reads the default SharedPreferences directly, with true as the default, so the result is
        // true only when PREF_FLAG_ONBOARDING has been stored as false.
        boolean wasOnBoarding = !PreferenceManager
                .getDefaultSharedPreferences(context)
                .getBoolean("PREF_FLAG_ONBOARDING", true);
        return wasOnBoarding;
    }


    /**
     * @param context コンテキスト
     * @return 表示するオンボーディングの種類
     */
    public static OnBoardingType getOnBoardingByType(@NonNull Activity context) {

        boolean needShowOnBoarding = needShowOnBoarding(context);
        boolean needReAgreePrivacy = needReAgreePrivacy(context);

        String loginType = getLoginType(context);
        boolean isLoginNone = ("none").equals(loginType);



        // This value is read before the default below is written, so the current call still sees
        // null even after "1" or "0" has been stored.
        String havePrf = PreferenceUtils.getString(context, "PREF_HAVE_PROFILE");


        // When nothing is stored yet, a "none" login records "1" and any other login type, null
        // included, records "0", so later calls see a value.
        if(havePrf == null) {
            if(isLoginNone) {
                PreferenceUtils.setString(context, "PREF_HAVE_PROFILE","1");
            } else {
                PreferenceUtils.setString(context, "PREF_HAVE_PROFILE","0");
            }
        }

        // Every case needs needShowOnBoarding; with it set, ALL is chosen when the login is
        // "none", when the stored profile value is null or "0", or when re-agreement is needed.
        boolean onBoardingTrigger =
                (isLoginNone && needShowOnBoarding)
                        || (!isLoginNone && (havePrf == null || "0".equals(havePrf)) && needShowOnBoarding)
                        || (needReAgreePrivacy && needShowOnBoarding);

        if (onBoardingTrigger) {
            return OnBoardingType.ALL.INSTANCE;
        } else {
            OnBoardingType onBoardingType;
            // Reaching this with needReAgreePrivacy set means needShowOnBoarding was false,
            // because otherwise the trigger above would have fired.
            if (needReAgreePrivacy) {
                onBoardingType = OnBoardingType.PRIVACY_POLICY.INSTANCE;
            } else if (!isLoginNone && needShowOnBoarding) {
                // Only reached for a non-"none" login whose stored profile value is something
                // other than null or "0"; clearing the flag means the next call will not pick this
                // type again.
                PreferenceUtils.setBoolean(context, "PREF_FLAG_ONBOARDING", false);
                onBoardingType = OnBoardingType.ALL_EXCEPT_PRIVACY_POLICY.INSTANCE;
            } else if (needShowOnBoardingByFlags(context)) {
                onBoardingType = OnBoardingType.SOME_EXCEPT_PRIVACY_POLICY.INSTANCE;
            } else {
                onBoardingType = OnBoardingType.NONE.INSTANCE;
            }
            return onBoardingType;
        }
    }

    /**
     * オンボーディング開始済みで、いずれかのオンボーディングが未完了の場合にtrueを返す
     *
     * @param context
     * @return true if needShowFragmentTutorial
     */
    static boolean needShowOnBoardingByFlags(Context context) {

        // Until onboarding has been started, no partial onboarding is reported, whatever the
        // finish flags hold.
        boolean startOnBoarding = PreferenceUtils.getBoolean(context, "PREF_FLAG_START_ON_BOARDING");

        if(!startOnBoarding) {
            return false;
        }

        boolean finishCameraAnalyticsOnBoarding = PreferenceUtils.getBoolean(context, "PREF_FLAG_FINISH_CAMERA_ANALYTICS_ON_BOARDING");
        boolean finishNotificationOnBoarding = PreferenceUtils.getBoolean(context, "PREF_FLAG_FINISH_NOTIFICATION_ON_BOARDING");
        boolean finishServiceLinkOnBoarding = PreferenceUtils.getBoolean(context, "PREF_FLAG_FINISH_SERVICE_LINK_ON_BOARDING");

        // Non-short-circuit & gives the same result as && here, because all three flags are
        // already read; any one unfinished step returns true.
        if (finishCameraAnalyticsOnBoarding & finishNotificationOnBoarding & finishServiceLinkOnBoarding) {
            return false;
        }else {
            return true;
        }
    }


    /**ローカルデータを全て削除する
     */
    public static void remoteAllLocalData(@NonNull Context context, Runnable remoteFunction) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        remoteFunction.run();

        WorkManager.getInstance(context).cancelAllWork();

        PreferenceUtils.removeAll(context);

        Once.clearAll();
        PreferencesDataStoreUtil.INSTANCE.removeAllData(context);
        FirebaseAnalytics.getInstance(context).resetAnalyticsData();
    }

    /**
     * Neither method takes arguments, so an implementation learns only which of the two outcomes
     * happened.
     */
    public interface PurchaseInfoRequestCallBack {
        void onFailed();

        void onSuccess();
    }

}
