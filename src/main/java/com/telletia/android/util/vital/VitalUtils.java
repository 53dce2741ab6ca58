/*
 * Turns vital readings held as strings into display text, goal checks and icons. Each helper first
 * tests its input with CaloUtils.isNumber. When that test fails, it falls back to the
 * R.string.line text or to a fixed number. isGoalDone and getGradationIcon share one rule: a
 * direction of 1 treats negative values as zero, and -1 treats positive values as zero.
 */
package com.telletia.android.util.vital;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.anthropometric.vital.VitalRecordActivity;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.ResourceUtils;

public class VitalUtils {
    // ゴールとの差分
    public static String getGaolValue(Context c, String goalRatio, String todayRatio) {
        // This is both the fallback result and the replacement for a non-numeric goal. The
        // difference is computed only when both inputs parse: today "65.4" and goal "63" give
        // about 2.4, which CaloUtils.getRound2Val then formats.
        String goalValue = c.getString(R.string.line);
        if (!CaloUtils.isNumber(goalRatio)) {
            goalRatio = goalValue;
        }
        if (CaloUtils.isNumber(goalRatio)) {
            float goalRatioFloat = Float.valueOf(goalRatio);
            boolean checkNumberTodayRatio = CaloUtils.isNumber(todayRatio);
            float todayRatioFloat = checkNumberTodayRatio ? Float.valueOf(todayRatio) : 0;

            float ratio = todayRatioFloat - goalRatioFloat;

            if (checkNumberTodayRatio) {
                goalValue = CaloUtils.getRound2Val(ratio);
            }

        }
        return goalValue;
    }

    // today's value if numeric, otherwise the goal value
    public static String getDecisionGaolValue(Context c, String goalRatio, String todayRatio) {
        String goalValue;
        if (CaloUtils.isNumber(todayRatio)) {
            goalValue = todayRatio;
        } else {
            if (CaloUtils.isNumber(goalRatio)) {
                goalValue = goalRatio;
            } else {
                goalValue = c.getString(R.string.line);
            }
        }
        return goalValue;
    }

    // ゴール達成
    public static boolean isGoalDone(String todayRatio, int goalDirection) {
        boolean isDone = false;
        boolean checkNumberTodayRatio = CaloUtils.isNumber(todayRatio);

        // A non-numeric value becomes 2, which is never zero, so it never counts as done.
        float todayRatioFloat = checkNumberTodayRatio ? Float.valueOf(todayRatio) : 2;
        // Direction 1 with "-0.5" clamps to 0 and returns true, while "0.5" returns false. Any
        // other direction value is done only at exactly 0.
        if (checkNumberTodayRatio && (goalDirection == 1 && todayRatioFloat < 0 || goalDirection == -1 && todayRatioFloat > 0)) {
            todayRatioFloat = 0;
        }

        if (0 == todayRatioFloat) {
            isDone = true;
        }

        return isDone;
    }

    // record vital(weight, bfp) show
    public static void showWeightBfpRecordView(@Nullable Activity activity) {
        if (activity == null || activity.isFinishing())
            return;

        ((MainApplication) activity.getApplication()).sendFAClickEvent("vital_record_fab", "tap", "weight");

        // The analytics event above is sent before this gate, so it is recorded even for taps that
        // isClickEvent rejects.
        if (!CaloUtils.isClickEvent())
            return;

        VitalRecordActivity.startVitalRecordActivity(activity, PreferenceUtils.getString(activity, "PREF_DATE_AT_CLICK_ADD"));
    }

    // remove unit and sign characters
    @NonNull
    public static String getValueRemoveCharUnnecessaryForWeightBfp(@NonNull String strVal) {
        // Every occurrence is removed, including the minus sign, so "-1.2kg" becomes "1.2" and the
        // sign is lost.
        return strVal.replace("％", "").replace("kg", "").replace("%", "").replaceAll("-", "");
    }

    public static String getTheDayBeforeRatio(Context c, String todayRatio) {
        String theDayBeforeRatio = c.getString(R.string.line);
        if (CaloUtils.isNumber(todayRatio)) {
            // Parsing and printing again normalizes the text, so "1.50" becomes "1.5".
            theDayBeforeRatio = String.valueOf(Float.valueOf(todayRatio));
        }

        return theDayBeforeRatio;
    }

    public static Drawable getGradationIcon(Context c, String updownVal, int direction) {
        boolean checkNumberUpDownVal = CaloUtils.isNumber(updownVal);

        // This uses the same clamp as isGoalDone. Non-numeric input becomes 2 and ends in the gray
        // branch.
        float updownFloat = checkNumberUpDownVal ? Float.valueOf(updownVal) : 2;
        if (checkNumberUpDownVal && (direction == 1 && updownFloat < 0 || direction == -1 && updownFloat > 0)) {
            updownFloat = 0;
        }

        if (0 == updownFloat) {
            return ResourceUtils.getDrawable(c, R.drawable.icon_gradation_circle_yellow_gold);
        } else if ((0.1f <= updownFloat && updownFloat <= 0.9f) || (-0.9f <= updownFloat && updownFloat <= -0.1f)) {
            return ResourceUtils.getDrawable(c, R.drawable.icon_gradation_circle_green_yellow_gold);
        } else if ((1 <= updownFloat && updownFloat <= 1.9f) || (-1.9f <= updownFloat && updownFloat <= -1)) {
            return ResourceUtils.getDrawable(c, R.drawable.icon_gradation_circle_green);
        } else {
            return ResourceUtils.getDrawable(c, R.drawable.icon_gradation_circle_gray);
        }
    }
}
