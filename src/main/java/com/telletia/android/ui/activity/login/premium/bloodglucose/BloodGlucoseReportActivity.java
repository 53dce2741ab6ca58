/*
 * Shows one period's blood glucose averages and maxima in a grid of time-of-day by meal/sleep
 * cells, and gates an output screen behind a purchase check. onCreate binds the views, checks the
 * network and posts the summary request. The callback reads the reply as a Results envelope; on
 * "ok" it re-parses the same JSON as BloodGlucoseSummaries on the UI thread, keeps it in summaries
 * and fills the grid with the week summary. The three period buttons refill the grid from
 * summaries and highlight one button. The output icon parses a purchase-status JSON from
 * preferences, then opens the output screen or a premium dialog.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.BloodGlucoseSummaries;
import com.telletia.android.domain.model.BloodGlucoseSummary;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.presentation.feature.util.NetworkUtils;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * Bound view fields are package-private so the binder can assign them directly, and none of them
 * may be used before ButterKnife.bind runs in onCreate.
 */
public class BloodGlucoseReportActivity extends BaseActivity {

    /**
     * Receives "start 〜 end", built in setData from the shown summary's dates.
     */
    @BindView(R.id.tv_period)
    TextView tvPeriod;

    @BindView(R.id.btn_1_week)
    Button btn1Week;

    @BindView(R.id.btn_1_month)
    Button btn1Month;

    @BindView(R.id.btn_3_month)
    Button btn3Month;

    /**
     * Average grid: rows all, morning, daytime and night, columns before meal, after meal and
     * before sleep; setData fills each cell from the matching level and exceed pair.
     */
    @BindView(R.id.tv_average_all_before_meal)
    TextView tvAverageAllBeforeMeal;

    @BindView(R.id.tv_average_all_after_meal)
    TextView tvAverageAllAfterMeal;

    @BindView(R.id.tv_average_all_before_sleep)
    TextView tvAverageAllBeforeSleep;

    @BindView(R.id.tv_average_morning_before_meal)
    TextView tvAverageMorningBeforeMeal;

    @BindView(R.id.tv_average_morning_after_meal)
    TextView tvAverageMorningAfterMeal;

    @BindView(R.id.tv_average_morning_before_sleep)
    TextView tvAverageMorningBeforeSleep;

    @BindView(R.id.tv_average_daytime_before_meal)
    TextView tvAverageDaytimeBeforeMeal;

    @BindView(R.id.tv_average_daytime_after_meal)
    TextView tvAverageDaytimeAfterMeal;

    @BindView(R.id.tv_average_daytime_before_sleep)
    TextView tvAverageDaytimeBeforeSleep;

    @BindView(R.id.tv_average_night_before_meal)
    TextView tvAverageNightBeforeMeal;

    @BindView(R.id.tv_average_night_after_meal)
    TextView tvAverageNightAfterMeal;

    @BindView(R.id.tv_average_night_before_sleep)
    TextView tvAverageNightBeforeSleep;

    /**
     * Maximum grid, laid out and filled the same way as the average grid above.
     */
    @BindView(R.id.tv_maximum_all_before_meal)
    TextView tvMaximumAllBeforeMeal;

    @BindView(R.id.tv_maximum_all_after_meal)
    TextView tvMaximumAllAfterMeal;

    @BindView(R.id.tv_maximum_all_before_sleep)
    TextView tvMaximumAllBeforeSleep;

    @BindView(R.id.tv_maximum_morning_before_meal)
    TextView tvMaximumMorningBeforeMeal;

    @BindView(R.id.tv_maximum_morning_after_meal)
    TextView tvMaximumMorningAfterMeal;

    @BindView(R.id.tv_maximum_morning_before_sleep)
    TextView tvMaximumMorningBeforeSleep;

    @BindView(R.id.tv_maximum_daytime_before_meal)
    TextView tvMaximumDaytimeBeforeMeal;

    @BindView(R.id.tv_maximum_daytime_after_meal)
    TextView tvMaximumDaytimeAfterMeal;

    @BindView(R.id.tv_maximum_daytime_before_sleep)
    TextView tvMaximumDaytimeBeforeSleep;

    @BindView(R.id.tv_maximum_night_before_meal)
    TextView tvMaximumNightBeforeMeal;

    @BindView(R.id.tv_maximum_night_after_meal)
    TextView tvMaximumNightAfterMeal;

    @BindView(R.id.tv_maximum_night_before_sleep)
    TextView tvMaximumNightBeforeSleep;

    /**
     * Null until a reply parses. It is written only inside runOnUiThread and read by the click
     * handler, so both run on the main thread.
     */
    private BloodGlucoseSummaries summaries;

    /**
     * アクティビティ開始
     *
     * @param activity activity
     */
    public static void startBloodGlucoseReportActivity(Activity activity) {
        // The intent carries no extras, because the report fetches its own data in onCreate.
        Intent intent = new Intent(activity, BloodGlucoseReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_report);
        setStatusBarGradation(this);
        // Binding must follow setContentView, since it looks views up in that content. It must
        // also come before the request, so the reply's setData finds the fields assigned.
        ButterKnife.bind(this);
        getBloodGlucoseSummary();
    }

    @OnClick({R.id.btn_1_week,
            R.id.btn_1_month,
            R.id.btn_3_month})
    public void onClickButton(View view) {
        // Each case fills the grid from its period only when summaries has loaded, then highlights
        // exactly one button. For example, tapping the 1 month button before the reply arrives
        // changes only the backgrounds and leaves the grid text as it was.
        switch (view.getId()) {
            case R.id.btn_1_week:
                if (summaries != null) {
                    setData(summaries.getWeek());
                }
                changePeriodButtonBackground(true, btn1Week);
                changePeriodButtonBackground(false, btn1Month);
                changePeriodButtonBackground(false, btn3Month);
                break;
            case R.id.btn_1_month:
                if (summaries != null) {
                    setData(summaries.getMonth());
                }
                changePeriodButtonBackground(false, btn1Week);
                changePeriodButtonBackground(true, btn1Month);
                changePeriodButtonBackground(false, btn3Month);
                break;
            case R.id.btn_3_month:
                if (summaries != null) {
                    setData(summaries.getQuarter());
                }
                changePeriodButtonBackground(false, btn1Week);
                changePeriodButtonBackground(false, btn1Month);
                changePeriodButtonBackground(true, btn3Month);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.iv_output})
    void clickOutput() {
        // Returns early when CaloUtils.isClickEvent() reports false, so the purchase check runs
        // only for clicks that this gate accepts.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        showBloodGlucoseOutputIfEnable();
    }

    @OnClick({R.id.btn_cancel})
    void clickCancel() {
        // Closes the report and returns to the previous screen.
        finish();
    }

    /**
     * 血糖サマリ取得APIを呼び出す
     */
    private void getBloodGlucoseSummary() {
        // Offline, the code shows an error dialog and posts nothing. summaries then stays null, so
        // the period buttons only change highlighting for the rest of this screen's life.
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            return;
        }
        // The callback's thread is not assumed here. Any view work is moved to the UI thread in
        // setSummaryData.
        Networks.postBgSummary(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String value) {
                try {
                    // The reply is parsed twice: first as Results, only to read its result field,
                    // and later in full as BloodGlucoseSummaries.
                    Results res = ApiClient.jsonConverter.adapter(Results.class).fromJson(value);
                    // The comparison ignores case, so "OK" and "ok" both pass. Any other result is
                    // re-read as ResultsError and only logged, with no dialog shown. An exception
                    // in either parse, including a null result, is logged and swallowed.
                    if (res.getResult().toLowerCase().equals("ok")) {
                        setSummaryData(value);
                    } else {
                        ResultsError err = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(value);
                        Timber.e(err.getErrorMessage());
                    }

                } catch (Exception e) {
                    Timber.e(e.getMessage());
                }
            }

            // A failed request is ignored: there is no retry and no message, and the grid keeps
            // the layout's initial text.
            @Override
            public void onFailed() {
                //do nothing
            }
        });
    }

    private void setData(@Nullable BloodGlucoseSummary summary) {

        // A null summary returns before any view is touched, so the period label and the grid keep
        // their current text.
        if (summary == null) {
            return;
        }

        // 期間
        tvPeriod.setText(String.format("%s \u301c %s",
                DateFormatUtils.stringFromDateyyyyMMddSlush(DateFormatUtils.dateFromString(summary.getStartDate())),
                DateFormatUtils.stringFromDateyyyyMMddSlush(DateFormatUtils.dateFromString(summary.getEndDate()))));

        // 平均
        if (summary.getAverage() != null) {
            // Each of the four groups is checked on its own, and a missing group leaves its three
            // cells untouched. For example, switching from week to a month summary with no night
            // group keeps the week's night values on screen.
            if (summary.getAverage().getAll() != null) {
                setTextView(tvAverageAllBeforeMeal, summary.getAverage().getAll().getBeforeMealBloodGlucoseLevel(), summary.getAverage().getAll().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvAverageAllAfterMeal, summary.getAverage().getAll().getAfterMealBloodGlucoseLevel(), summary.getAverage().getAll().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvAverageAllBeforeSleep, summary.getAverage().getAll().getBeforeSleepBloodGlucoseLevel(), summary.getAverage().getAll().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getAverage().getMorning() != null) {
                setTextView(tvAverageMorningBeforeMeal, summary.getAverage().getMorning().getBeforeMealBloodGlucoseLevel(), summary.getAverage().getMorning().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvAverageMorningAfterMeal, summary.getAverage().getMorning().getAfterMealBloodGlucoseLevel(), summary.getAverage().getMorning().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvAverageMorningBeforeSleep, summary.getAverage().getMorning().getBeforeSleepBloodGlucoseLevel(), summary.getAverage().getMorning().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getAverage().getDaytime() != null) {
                setTextView(tvAverageDaytimeBeforeMeal, summary.getAverage().getDaytime().getBeforeMealBloodGlucoseLevel(), summary.getAverage().getDaytime().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvAverageDaytimeAfterMeal, summary.getAverage().getDaytime().getAfterMealBloodGlucoseLevel(), summary.getAverage().getDaytime().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvAverageDaytimeBeforeSleep, summary.getAverage().getDaytime().getBeforeSleepBloodGlucoseLevel(), summary.getAverage().getDaytime().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getAverage().getNight() != null) {
                setTextView(tvAverageNightBeforeMeal, summary.getAverage().getNight().getBeforeMealBloodGlucoseLevel(), summary.getAverage().getNight().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvAverageNightAfterMeal, summary.getAverage().getNight().getAfterMealBloodGlucoseLevel(), summary.getAverage().getNight().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvAverageNightBeforeSleep, summary.getAverage().getNight().getBeforeSleepBloodGlucoseLevel(), summary.getAverage().getNight().getBeforeSleepBloodGlucoseLevelExceed());
            }
        }

        // 最大
        if (summary.getMaximum() != null) {
            // The maximum groups follow the same per-group null rule as the averages.
            if (summary.getMaximum().getAll() != null) {
                setTextView(tvMaximumAllBeforeMeal, summary.getMaximum().getAll().getBeforeMealBloodGlucoseLevel(), summary.getMaximum().getAll().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumAllAfterMeal, summary.getMaximum().getAll().getAfterMealBloodGlucoseLevel(), summary.getMaximum().getAll().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumAllBeforeSleep, summary.getMaximum().getAll().getBeforeSleepBloodGlucoseLevel(), summary.getMaximum().getAll().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getMaximum().getMorning() != null) {
                setTextView(tvMaximumMorningBeforeMeal, summary.getMaximum().getMorning().getBeforeMealBloodGlucoseLevel(), summary.getMaximum().getMorning().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumMorningAfterMeal, summary.getMaximum().getMorning().getAfterMealBloodGlucoseLevel(), summary.getMaximum().getMorning().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumMorningBeforeSleep, summary.getMaximum().getMorning().getBeforeSleepBloodGlucoseLevel(), summary.getMaximum().getMorning().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getMaximum().getDaytime() != null) {
                setTextView(tvMaximumDaytimeBeforeMeal, summary.getMaximum().getDaytime().getBeforeMealBloodGlucoseLevel(), summary.getMaximum().getDaytime().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumDaytimeAfterMeal, summary.getMaximum().getDaytime().getAfterMealBloodGlucoseLevel(), summary.getMaximum().getDaytime().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumDaytimeBeforeSleep, summary.getMaximum().getDaytime().getBeforeSleepBloodGlucoseLevel(), summary.getMaximum().getDaytime().getBeforeSleepBloodGlucoseLevelExceed());
            }

            if (summary.getMaximum().getNight() != null) {
                setTextView(tvMaximumNightBeforeMeal, summary.getMaximum().getNight().getBeforeMealBloodGlucoseLevel(), summary.getMaximum().getNight().getBeforeMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumNightAfterMeal, summary.getMaximum().getNight().getAfterMealBloodGlucoseLevel(), summary.getMaximum().getNight().getAfterMealBloodGlucoseLevelExceed());
                setTextView(tvMaximumNightBeforeSleep, summary.getMaximum().getNight().getBeforeSleepBloodGlucoseLevel(), summary.getMaximum().getNight().getBeforeSleepBloodGlucoseLevelExceed());
            }
        }
    }

    /**
     * Parsing and view updates both run inside runOnUiThread, so summaries is never written off
     * the main thread. If parsing throws, summaries keeps its earlier value and the week fill runs
     * only if that value is non-null. The week summary is always shown first, whichever button is
     * highlighted at that moment.
     */
    private void setSummaryData(@Nullable String jsonData) {
        if (jsonData != null) {
            runOnUiThread(() -> {
                try {
                    summaries = ApiClient.jsonConverter.adapter(BloodGlucoseSummaries.class).fromJson(jsonData);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (summaries != null) {
                    setData(summaries.getWeek());
                }
            });
        }
    }

    /**
     * An empty or null value shows R.string.line in place of a number. An empty or null exceed
     * flag always counts as not exceeded. Only an exact match with R.string.number_one selects
     * colorFF3F00; anything else gets color585E5E.
     */
    private void setTextView(@NonNull TextView textView, @NonNull String value, @NonNull String exceed) {
        // the exceed flag is "1" when the value is out of range
        boolean isExceed = !CaloUtils.isNullOrEmpty(exceed) && exceed.equals(getString(R.string.number_one));
        int color = isExceed ? ResourceUtils.getColor(this, R.color.colorFF3F00) : ResourceUtils.getColor(this, R.color.color585E5E);
        textView.setText(CaloUtils.isNullOrEmpty(value) ? getString(R.string.line) : value);
        textView.setTextColor(color);
    }

    /**
     * 期間ボタン背景変更
     */
    protected void changePeriodButtonBackground(boolean isSelected, @NonNull Button view) {
        // Selected buttons get the green round frame and the others the gray one. onClickButton
        // passes true for exactly one of the three buttons.
        view.setBackground(isSelected ? ResourceUtils.getDrawable(this, R.drawable.grid_frame_green_round) :
                ResourceUtils.getDrawable(this, R.drawable.grid_frame_gray_round_bg));
    }

    private void showBloodGlucoseOutputIfEnable() {
        // With no stored purchase info under "APP_PURCHASE_STATUS_INFO", the code skips parsing
        // and shows the premium dialog directly.
        final String purchaseStatusInfo = PreferenceUtils.getString(BloodGlucoseReportActivity.this, "APP_PURCHASE_STATUS_INFO");
        if (purchaseStatusInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(purchaseStatusInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<PurchaseStatus> purchaseStatusList = purchaseData.getPurchaseStatus();
            // The full status list is passed to CaloUtil.sendFAForPremiumService before access is
            // decided, whatever the outcome.
            CaloUtil.sendFAForPremiumService(this, purchaseStatusList);
            boolean bloodGlucoseAOIsPremium = false;
            // Only entries named "blood_glucose_ao" or "blood_glucose_bo" count. A paid value that
            // converts to null is skipped, and the first value equal to 1 grants access and stops
            // the scan. For example, [bo with paid 0, ao with paid 1] grants access, because 0
            // does not stop the loop.
            for (PurchaseStatus status : purchaseStatusList) {
                if ("blood_glucose_ao".equals(status.getFunctionName()) ||
                        "blood_glucose_bo".equals(status.getFunctionName())) {
                    final Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    if (paidMember == null) {
                        continue;
                    }

                    if (paidMember == 1) {
                        bloodGlucoseAOIsPremium = true;
                        break;
                    }
                }
            }

            if (bloodGlucoseAOIsPremium) {
                // The output screen is started through runOnUiThread.
                runOnUiThread(() -> BloodGlucoseOutputActivity.startBloodGlucoseOutputActivity(BloodGlucoseReportActivity.this));
            } else {
                showDialogPremium();
            }
        } else {
            showDialogPremium();
        }
    }

    /**
     * A new PremiumHelper is built per call and given the BloodGlucose category, the Output
     * call-from value and "504" as they stand.
     */
    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(this, true, PremiumPlanCategory.BloodGlucose.INSTANCE, PremiumPlanCallFrom.Output, "504", null);
    }
}
