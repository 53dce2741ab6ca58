/*
 * Shared base for the graph fragments. It maps a range position to x-axis labels, point counts,
 * premium counts and a label string, picks the nutrient value to plot, styles the range-period
 * buttons, and shows or hides a progress text view found in the host activity. Positions 1 to 4
 * select the week, month, three-month and six-month ranges. The range mappings treat any other
 * position as position 1, while the nutrient pickers return calorie for it. The progress helpers
 * keep the found view in tvProgress and switch its visibility through runOnUiThread.
 */
package com.telletia.android.ui.fragment.graph;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telletia.android.R;
import com.telletia.android.domain.model.BGBaseData;
import com.telletia.android.domain.model.BPBaseData;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.util.List;

public abstract class BaseGraphFragment extends Fragment {
    /**
     * Built once when the class loads and shared by every instance and subclass. The week array
     * comes from its own builder with 7 passed; the others pass their day counts of 30, 90 and
     * 180.
     */
    protected static String[] xAxisWeek = DateFormatUtils.getXAxisArrayForAWeek(7);
    protected static String[] xAxisMonth = DateFormatUtils.getXAxisArray(30);
    protected static String[] xAxis3Month = DateFormatUtils.getXAxisArray(90);
    protected static String[] xAxis6Month = DateFormatUtils.getXAxisArray(180);

    /**
     * Premium picks the green rounded frame and anything else the gray one. showOwnColours must
     * follow the background swap so the new frame is not tinted over.
     */
    protected void changePeriodButtonBackground(@NonNull Context context, boolean isPremium, @NonNull Button btn) {
        btn.setBackground(isPremium ? ResourceUtils.getDrawable(context, R.drawable.grid_frame_green_round)
                : ResourceUtils.getDrawable(context, R.drawable.grid_frame_gray_round_bg));
        showOwnColours(context, btn);
    }

    /** Drops the theme's button tint, which would paint every frame alike, and writes dark on the light frames. */
    private void showOwnColours(@NonNull Context context, @NonNull Button btn) {
        btn.setBackgroundTintList(null);
        btn.setTextColor(ResourceUtils.getColor(context, R.color.feature_colorBlack));
    }

    /**
     * Recolours the button's current background in place, using colorRes when premium and
     * colorBorder otherwise. The background's current drawable must be a GradientDrawable, or the
     * cast throws ClassCastException.
     */
    protected void changePeriodButtonColor(@NonNull Context context, boolean isPremium, @NonNull Button btn, int colorRes) {
        showOwnColours(context, btn);
        GradientDrawable drawable = (GradientDrawable) btn.getBackground().getCurrent();
        drawable.setColor(ResourceUtils.getColor(context, isPremium ? colorRes : R.color.colorBorder));
    }

    /**
     * Holds the progress view; showProgressBar and setProgressBarVisibility store the result of
     * getProgressBar here.
     */
    private TextView tvProgress;

    /**
     * Returns the held view if set. Otherwise it looks up tv_progress in the activity without
     * storing it, so getActivity() must be non-null (the callers check this first). The result is
     * null when the activity has no such view.
     */
    public TextView getProgressBar() {
        if (tvProgress == null) {
            return (TextView) getActivity().findViewById(R.id.tv_progress);
        }
        return tvProgress;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Every position, unknown ones included, yields 100 ms, which subclasses use as the delay
     * before a range change is redrawn.
     */
    public long getTimeDelayMills(int graphPosition) {
        long timeUnit = 100;
        switch (graphPosition) {
            case 1:
                return timeUnit;
            case 2:
                return timeUnit;
            case 3:
                return timeUnit;
            case 4:
                return timeUnit;
            default:
                return timeUnit;
        }
    }

    // X axis labels for the range
    public String[] getTypexAxis(int graphPosition) {
        // Returns the shared static array itself rather than a copy, so writing into the result
        // changes the labels for every fragment.
        String[] result;
        switch (graphPosition) {
            case 1:
                result = xAxisWeek;
                break;
            case 2:
                result = xAxisMonth;
                break;
            case 3:
                result = xAxis3Month;
                break;
            case 4:
                result = xAxis6Month;
                break;
            default:
                result = xAxisWeek;
                break;
        }
        return result;
    }

    // Number of data points for the graph range
    public int getGraphRange(int graphPosition) {
        // Week counts 8 points, one more than the 7 passed when building the week labels. The
        // other ranges use their day counts. Subclasses use this count both to cap the items they
        // keep and to cap the items they plot.
        int result;
        switch (graphPosition) {
            case 1:
                result = 8;
                break;
            case 2:
                result = 30;
                break;
            case 3:
                result = 90;
                break;
            case 4:
                result = 180;
                break;
            default:
                result = 8;
                break;
        }
        return result;
    }

    // Premium ranges
    public int getGraphPremiumRange(int graphPosition) {
        // Differs from getGraphRange only for month (31 against 30) and six months (181 against
        // 180).
        int result;
        switch (graphPosition) {
            case 1:
                result = 8;
                break;
            case 2:
                result = 31;
                break;
            case 3:
                result = 90;
                break;
            case 4:
                result = 181;
                break;
            default:
                result = 8;
                break;
        }
        return result;
    }

    public List<String> getTypexPremiumIntervalAxis(int graphPosition, int interval) {
        // Builds a new list on each call from the same counts as getGraphPremiumRange, passing
        // interval through unchanged. For example, position 2 with interval 7 asks for 31 days at
        // interval 7.
        List<String> result;
        switch (graphPosition) {
            case 1:
                result = DateFormatUtils.getXAxisIntervalArray(8, interval);
                break;
            case 2:
                result = DateFormatUtils.getXAxisIntervalArray(31, interval);
                break;
            case 3:
                result = DateFormatUtils.getXAxisIntervalArray(90, interval);
                break;
            case 4:
                result = DateFormatUtils.getXAxisIntervalArray(181, interval);
                break;
            default:
                result = DateFormatUtils.getXAxisIntervalArray(8, interval);
                break;
        }
        return result;
    }

    // Label shown for the range
    public String getGraphLabelName(int graphPosition) {
        // Unknown positions fall back to the week label, as the other range mappings do.
        String result;
        switch (graphPosition) {
            case 1:
                result = "1週間";
                break;
            case 2:
                result = "１ヶ月";
                break;
            case 3:
                result = "3ヶ月";
                break;
            case 4:
                result = "6ヶ月";
                break;
            default:
                result = "1週間";
                break;
        }
        return result;
    }

    /**
     * Picks a nutrient value by position
     *
     * @param bgBaseData The data
     * @return The nutrient value, or -1 if there is no data
     */
    protected float getBGNutrientsVal(int graphPosition, @Nullable BGBaseData bgBaseData) {
        // Null data returns -1 instead of throwing. Positions 1 to 4 pick protein, lipid,
        // available carbohydrate and salt; any other position, 0 included, picks calorie.
        if (bgBaseData == null) return -1;
        switch (graphPosition) {
            case 1:
                return bgBaseData.getProtein();
            case 2:
                return bgBaseData.getLipid();
            case 3:
                return bgBaseData.getAvailableCarbohydrate();
            case 4:
                return bgBaseData.getSaltAmount();
            default:
                return bgBaseData.getCalorie();
        }
    }

    /**
     * Picks a nutrient value by position
     *
     * @param bpBaseData Blood pressure data
     * @return The nutrient value, or -1 if there is no data
     */
    protected float getBPNutrientsVal(int graphPosition, @Nullable BPBaseData bpBaseData) {
        // Same position mapping and null rule as getBGNutrientsVal, applied to BPBaseData.
        if (bpBaseData == null) return -1;
        switch (graphPosition) {
            case 1:
                return bpBaseData.getProtein();
            case 2:
                return bpBaseData.getLipid();
            case 3:
                return bpBaseData.getAvailableCarbohydrate();
            case 4:
                return bpBaseData.getSaltAmount();
            default:
                return bpBaseData.getCalorie();
        }
    }

    public void showProgressBar() {
        // Each guard returns before anything is shown: no activity, no network connection, or no
        // progress view. The activity is checked again after the view lookup.
        if (getActivity() == null) return;
        tvProgress = getProgressBar();
        if (getActivity() == null || !NetworkUtils.isNetworkConnect(getActivity()) ||
                tvProgress == null) return;
        setProgressBarVisibility(true);
    }

    public void dismissProgressBar() {
        // Hides without the network check, so the view is hidden even where showProgressBar would
        // have refused to show it.
        if (getActivity() == null) return;
        setProgressBarVisibility(false);
    }

    /**
     * Re-fetches the view on each call. runOnUiThread runs the change at once on the UI thread and
     * posts it from any other thread. GONE, unlike INVISIBLE, makes the hidden text take no layout
     * space.
     */
    private void setProgressBarVisibility(boolean isVisible) {
        tvProgress = getProgressBar();
        if (getActivity() != null && tvProgress != null) {
            getActivity().runOnUiThread(() -> tvProgress.setVisibility(isVisible ? View.VISIBLE : View.GONE));
        }
    }

    @NonNull
    protected String getTimeWithColon(@NonNull String time) {
        // Inserts a colon after the first two characters, so "0930" becomes "09:30". The input
        // needs at least two characters, since StringBuilder.insert throws
        // StringIndexOutOfBoundsException past the end.
        StringBuilder timeBuilder = new StringBuilder(time);
        timeBuilder.insert(2, ":");
        return timeBuilder.toString();
    }

}
