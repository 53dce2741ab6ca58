/*
 * Exercise helpers. They fetch the user's weight for a date over the network and report it through
 * a callback, and turn a MET value, weight and duration into rounded consumed calories. They also
 * convert "HHMM" strings, hour/minute pairs or seconds into fractional hours, and open the
 * exercise record screen. The weight used for calories comes either from the caller or from the
 * "PREF_WEIGHT" preference.
 */
package com.telletia.android.util.exercise;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.MainApplication;
import com.telletia.android.api.ApiClient;
import com.telletia.android.domain.model.ExerciseCategoriesDetail;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.GoalForWeight;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.ui.activity.login.exercise.ExerciseRecordActivity;
import com.telletia.android.util.common.CaloUtils;
import com.squareup.moshi.Moshi;

import java.math.BigDecimal;

import timber.log.Timber;

public class ExerciseUtils {

    /**
     * Multiplier applied to MET × hours × kilograms in the calorie formula.
     */
    private static final Double CONSUMPTION_BASE_CALORIES = 1.05;

    /**
     * Every path ends by calling the callback. onSuccess gets the parsed weight. onFailed is
     * called when the request fails, throws synchronously or returns a status other than "ok",
     * when the weight is null, or when parsing throws.
     */
    public static void getWeightData(@Nullable final Activity activity, @NonNull final String exDate, @NonNull final WeightValueCallback callback) {
        // 指定された日付の体重データを取得
        try {
            Networks.postGetWeight(activity, exDate, new Networks.NetworksCallback() {
                @Override
                public void onFinished(String response) {
                    try {
                        Moshi jsonConverter = ApiClient.jsonConverter;
                        final Results results =
                                jsonConverter.adapter(Results.class).fromJson(response);

                        // The same response string is decoded twice: first as Results to read the
                        // status, then as GoalForWeight or ResultsError depending on that status.
                        // The status comparison ignores case.
                        if (results.getResult().equalsIgnoreCase("ok")) {
                            final GoalForWeight weight =
                                    jsonConverter.adapter(GoalForWeight.class).fromJson(response);
                            if(weight.getWeight() != null) {
                                Float exWeight = Float.valueOf(weight.getWeight());
                                callback.onSuccess(exWeight);
                            } else {
                                callback.onFailed();
                            }
                        } else {
                            final ResultsError error =
                                    jsonConverter.adapter(ResultsError.class).fromJson(response);
                            Timber.e(error.getErrorMessage());
                            callback.onFailed();
                        }

                    } catch (Exception e) {
                        Timber.e(e.getMessage());
                        callback.onFailed();
                    }
                }

                @Override
                public void onFailed() {
                    callback.onFailed();
                }
            });
        } catch (Exception e) {
            Timber.e(e.getMessage());
            callback.onFailed();
        }
    }

    /**
     *
     * @return 運動消費カロリーを返す。重量に0を指定した場合は端末に保存されている重量を使う
     * なお、端末に保存されている体重も取得できなかった場合はnullを返す
     */
    @Nullable
    public static String getCounsumCalories(@NonNull final Context context, @Nullable final String typeMet, @Nullable final Float weightKg, @Nullable final Float hour) {
        if (typeMet == null || weightKg == null || hour == null) {
            return null;
        }

        String preferenceWeight = PreferenceUtils.getString(context, "PREF_WEIGHT");

        // A stored weight is required even when the caller passes a non-zero weight, so a missing
        // preference returns null either way.
        if (preferenceWeight == null) {
            return null;
        }

        Float storedWeight = Float.valueOf(preferenceWeight);
        Float weight = weightKg;
        if (weightKg == 0) {
            weight = storedWeight;
        }
        // Example: MET "4", hour 1 and weight 50 give 1.05 × 4 × 1 × 50 ≈ 210, which rounds half
        // up to "210".
        double exCoap = CONSUMPTION_BASE_CALORIES * (Float.valueOf(typeMet)) * (hour) * weight;
        BigDecimal bd = new BigDecimal(exCoap).setScale(0, BigDecimal.ROUND_HALF_UP);
        int exerciseCalories = bd.intValue();
        return String.valueOf(exerciseCalories);
    }

    @Nullable
    public static String getCounsumCalories(@Nullable final String time, final Float coap) {
        // The duration string is multiplied by a per-unit rate and rounded half up; time "1.5"
        // with coap 200 gives "300". A null or non-numeric time throws from Double.valueOf.
        double exCoap = Double.valueOf(time) * coap;
        BigDecimal bd = new BigDecimal(exCoap).setScale(0, BigDecimal.ROUND_HALF_UP);
        int exerciseCalories = bd.intValue();

        return String.valueOf(exerciseCalories);
    }

    /**
     * The hour string must start with two hour digits followed by two minute digits; "0130"
     * becomes 1 h 30 min, which is 1.5. A shorter string throws from substring.
     */
    public static Float getExerciseHour(final ExerciseCategoriesDetail item) {
        String exercise_hour = item.getExerciseHour();

        int exHour = Integer.valueOf(exercise_hour.substring(0, 2));
        int exMinute = Integer.valueOf(exercise_hour.substring(2, 4));

        return getExerciseHour(exHour, exMinute);
    }

    public static Float getExerciseHour(final int exHour, final int exMinute) {
        // The result is rounded half up to four decimals; 20 minutes gives 0.33333334f, which
        // becomes 0.3333.
        float hour = exHour + (float) exMinute / 60;
        return new BigDecimal(hour).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Seconds become hours with the same four-decimal rounding; 5400 seconds gives 1.5.
     */
    public static Float getExerciseHour(final int seconds) {
        return new BigDecimal((float) seconds / 3600).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    public static String getExerciseHourDef(final ExerciseCategoriesDetail item) {
        String exercise_hour = item.getExerciseHour();
        // Uses the same "HHMM" layout and keeps leading zeros, so "0130" becomes "01時間30分".
        return String.format("%s時間%s分", exercise_hour.substring(0, 2), exercise_hour.substring(2, 4));
    }

    /**
     * カロリー計算に利用する体重データの取得処理をする為のコールバック
     */
    public interface WeightValueCallback {
        void onSuccess(Float exWeight);

        void onFailed();
    }

    public static void showExerciseRecordView(@Nullable Activity activity) {
        // The analytics tap event is sent before the double-click guard, so a tap the guard
        // rejects is still logged. The screen opens with the date saved under
        // "PREF_DATE_AT_CLICK_ADD".
        if (activity == null || activity.isFinishing()) {
            return;
        }

        ((MainApplication) activity.getApplication()).sendFAClickEvent("exercise_record_fab", "tap", null);

        // checking action click event preventing double click
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        ExerciseRecordActivity.startExerciseRecordActivity(activity,
                PreferenceUtils.getString(activity,
                        "PREF_DATE_AT_CLICK_ADD"));
    }

}
