/*
 * Shows a blood pressure summary report for a week, a month or a quarter, and gates an output
 * feature behind the user's stored purchase status. onCreate binds the views and calls
 * getBloodPressureSummary, which posts a request, checks the response's result field and hands the
 * JSON to setSummaryData. setSummaryData parses it into the summaries field on the UI thread and
 * shows the week through setData. The period buttons later re-render from that same summaries
 * object without another request, and setData fills the average, maximum and weather rows through
 * setBpTextView and setPulseTextView. Tapping the output icon reads the stored purchase JSON and
 * either opens the output screen or shows a premium dialog.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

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

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.domain.model.BloodPressureSummaries;
import com.telletia.android.domain.model.BloodPressureSummary;
import com.telletia.android.domain.model.BloodPressureSummaryDetail;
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

public class BloodPressureReportActivity extends BaseActivity {

    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.btn_1_week)
    Button btn1Week;
    @BindView(R.id.btn_1_month)
    Button btn1Month;
    @BindView(R.id.btn_3_month)
    Button btn3Month;

    @BindView(R.id.tv_bp_morning_average)
    TextView tvBpMorningAverage;
    @BindView(R.id.tv_bp_night_average)
    TextView tvBpNightAverage;
    @BindView(R.id.tv_bp_pulse_average)
    TextView tvBpPulseAverage;
    @BindView(R.id.tv_bp_morning_maximum)
    TextView tvBpMorningMaximum;
    @BindView(R.id.tv_bp_night_maximum)
    TextView tvBpNightMaximum;
    @BindView(R.id.tv_bp_pulse_maximum)
    TextView tvBpPulseMaximum;
    @BindView(R.id.tv_bp_sunny)
    TextView tvBpSunny;
    @BindView(R.id.tv_bp_cloudy)
    TextView tvBpCloudy;
    @BindView(R.id.tv_bp_rain)
    TextView tvBpRain;
    @BindView(R.id.tv_bp_snow)
    TextView tvBpSnow;

    /**
     * Null until a summary response parses successfully; afterwards it holds all three periods, so
     * switching periods needs no new request.
     */
    private BloodPressureSummaries summaries;

    /**
     * Starts the report without extras; the screen fetches all of its data itself in onCreate.
     */
    public static void startBloodPressureReportActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodPressureReportActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_report);
        setStatusBarGradation(this);
        // Binding must follow setContentView so the ids can be found, and must come before the
        // fetch because setData writes to the bound TextViews.
        ButterKnife.bind(this);
        MainApplication application = (MainApplication) getApplication();
        application.sendFAScreenView(this, "blood_pressure_report");
        getBloodPressureSummary();
    }

    /**
     * Requests the summary only when a connection is available; offline it shows an error dialog
     * and makes no request, with no retry. The response is parsed twice: first as Results to read
     * only the result field, then in full by setSummaryData.
     */
    private void getBloodPressureSummary() {
        if (!NetworkUtils.isNetworkConnect(this)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_network_error));
            return;
        }
        Networks.postBpSummary(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String json) {
                try {
                    // The comparison lowercases first, so "OK" or "Ok" also count as success; any
                    // other result is parsed as ResultsError and only logged, which leaves the
                    // screen unfilled.
                    if (ApiClient.jsonConverter.adapter(Results.class).fromJson(json).getResult().toLowerCase().equals("ok")) {
                        setSummaryData(json);
                    } else {
                        ResultsError errorResult = ApiClient.jsonConverter.adapter(ResultsError.class).fromJson(json);
                        Timber.e(errorResult.getErrorMessage());
                    }
                } catch (Exception e) {
                    // Parse or null-access failures are logged and swallowed, and the screen keeps
                    // its layout defaults.
                    Timber.e(e.getMessage());
                }
            }

            @Override
            public void onFailed() {

            }
        });
    }

    private void setSummaryData(@Nullable String json) {
        if (json != null) {
            // Parsing and view updates run inside runOnUiThread, so the summaries field and the
            // TextViews are touched on the main thread whatever thread delivers the callback.
            runOnUiThread(() -> {
                try {
                    summaries = ApiClient.jsonConverter.adapter(BloodPressureSummaries.class).fromJson(json);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (summaries != null) {
                    setData(summaries.getWeek()); // 初期の表示は週単位とする
                }
            });
        }
    }

    /**
     * A null summary returns without changes. Each of the average, maximum and weather groups is
     * skipped when null, so its TextViews keep the text of the previously shown period rather than
     * being cleared.
     */
    private void setData(@Nullable BloodPressureSummary summary) {
        if (summary == null) {
            return;
        }

        //期間
        tvPeriod.setText(String.format("%s 〜 %s",
                DateFormatUtils.stringFromDateyyyyMMddSlush(DateFormatUtils.dateFromString(summary.getStartDate())),
                DateFormatUtils.stringFromDateyyyyMMddSlush(DateFormatUtils.dateFromString(summary.getEndDate()))));

        // 平均値
        if (summary.getAverage() != null) {
            setBpTextView(tvBpMorningAverage, summary.getAverage().getMorning());
            setBpTextView(tvBpNightAverage, summary.getAverage().getNight());
            setPulseTextView(tvBpPulseAverage, summary.getAverage().getPulse());
        }
        // 最大値
        if (summary.getMaximum() != null) {
            setBpTextView(tvBpMorningMaximum, summary.getMaximum().getMorning());
            setBpTextView(tvBpNightMaximum, summary.getMaximum().getNight());
            setPulseTextView(tvBpPulseMaximum, summary.getMaximum().getPulse());
        }
        // 天気
        if (summary.getWeather() != null) {
            // The weather rows reuse the blood pressure formatter, so each one shows a
            // systolic/diastolic pair.
            setBpTextView(tvBpSunny, summary.getWeather().getSunny());
            setBpTextView(tvBpCloudy, summary.getWeather().getCloudy());
            setBpTextView(tvBpRain, summary.getWeather().getRain());
            setBpTextView(tvBpSnow, summary.getWeather().getSnow());
        }

    }

    /**
     * Builds "systolic slash diastolic" as HTML, wrapping each side whose exceed flag equals the
     * number_one string in the txt_red_color format. For example, systolic "145" flagged and
     * diastolic "88" unflagged yields the red-wrapped 145, the slash resource, then 88. A null
     * detail leaves the view untouched.
     */
    private void setBpTextView(@NonNull TextView view, @Nullable BloodPressureSummaryDetail detail) {
        if (detail == null) {
            return;
        }

        // This placeholder is shown only when both values are empty; if just one is empty, that
        // side is blank next to the slash.
        String bpFormatted = getString(R.string.txt_bp_nothing);
        String systolicBp = detail.getSystolicBloodPressure();
        String diastolicBp = detail.getDiastolicBloodPressure();

        // 血圧アリ
        if (!systolicBp.isEmpty() || !diastolicBp.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            String systolicBpExceeded = detail.getSystolicBloodPressureExceed();
            String diastolicBpExceeded = detail.getDiastolicBloodPressureExceed();
            if (systolicBpExceeded.equals(getString(R.string.number_one))) {
                sb.append(getString(R.string.txt_red_color, systolicBp));
            } else {
                sb.append(systolicBp);
            }
            sb.append(getString(R.string.slash));
            if (diastolicBpExceeded.equals(getString(R.string.number_one))) {
                sb.append(getString(R.string.txt_red_color, diastolicBp));
            } else {
                sb.append(diastolicBp);
            }
            bpFormatted = sb.toString();
        }

        // fromHtml is needed so the txt_red_color markup renders as colour rather than as literal
        // tags.
        view.setText(ResourceUtils.fromHtml(bpFormatted));
    }

    /**
     * A null or empty pulse shows the line resource as a placeholder; otherwise the raw string is
     * shown unformatted.
     */
    private void setPulseTextView(@NonNull TextView view, @Nullable String pulse) {
        String pulseFormatted = getString(R.string.line);
        if (pulse != null && !pulse.isEmpty()) {
            pulseFormatted = pulse;
        }
        view.setText(pulseFormatted);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.iv_output)
    void clickOutput() {
        // The tap is ignored unless CaloUtils.isClickEvent() returns true.
        if (!CaloUtils.isClickEvent()) return;
        showBloodPressureOutputIfEnable();
    }

    /**
     * Opens the output screen when any stored purchase entry for "blood_pressure_ao" or
     * "blood_pressure_bo" has a paid member value that converts to 1; entries that do not convert
     * to an integer are skipped. Missing purchase JSON, or no matching paid entry, leads to the
     * premium dialog instead.
     */
    private void showBloodPressureOutputIfEnable() {
        String jsonPurchaseStatusInfo = PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        // 課金ユーザ向け機能を表示
        if (jsonPurchaseStatusInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonPurchaseStatusInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<PurchaseStatus> statusList = purchaseData.getPurchaseStatus();
            // Analytics for the purchase status list are sent on every output tap, before the
            // entitlement decision.
            CaloUtil.sendFAForPremiumService(this, statusList);
            boolean hasPremiumOption = false;
            for (PurchaseStatus purchaseStatus : statusList) {
                if ("blood_pressure_ao".equals(purchaseStatus.getFunctionName()) ||
                        "blood_pressure_bo".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember == null) continue;
                    // The first paid match is enough, so the loop stops there.
                    if (paidMember == 1) {
                        hasPremiumOption = true;
                        break;
                    }
                }
            }
            if (hasPremiumOption) {
                runOnUiThread(() -> BloodPressureOutputActivity.startBloodPressureOutputActivity(this));
            } else {
                showDialogPremium();
            }
        } else {
            showDialogPremium();
        }
    }

    /**
     * Shows the premium plan dialog for the blood pressure category, naming the output entry point
     * as the caller.
     */
    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(this, true, PremiumPlanCategory.BloodPressure.INSTANCE,
                PremiumPlanCallFrom.Output, "404", null);
    }

    /**
     * Each button re-renders from the stored summaries, highlights itself and resets the other
     * two. Before the data has loaded, only the highlight changes.
     */
    @OnClick({R.id.btn_1_week, R.id.btn_1_month, R.id.btn_3_month})
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.btn_1_week:
                if (summaries != null) setData(summaries.getWeek());
                // 画像変更
                changePeriodButtonBackground(true, btn1Week);
                changePeriodButtonBackground(false, btn1Month);
                changePeriodButtonBackground(false, btn3Month);
                break;
            case R.id.btn_1_month:
                if (summaries != null) setData(summaries.getMonth());
                // 画像変更
                changePeriodButtonBackground(false, btn1Week);
                changePeriodButtonBackground(true, btn1Month);
                changePeriodButtonBackground(false, btn3Month);
                break;
            case R.id.btn_3_month:
                if (summaries != null) setData(summaries.getQuarter());
                // 画像変更
                changePeriodButtonBackground(false, btn1Week);
                changePeriodButtonBackground(false, btn1Month);
                changePeriodButtonBackground(true, btn3Month);
                break;
        }
    }

    /**
     * A green rounded frame marks the active period, and a gray rounded background marks the
     * inactive ones.
     */
    protected void changePeriodButtonBackground(boolean isActive, @NonNull Button button) {
        button.setBackground(isActive ? ResourceUtils.getDrawable(this, R.drawable.grid_frame_green_round) : ResourceUtils.getDrawable(this, R.drawable.grid_frame_gray_round_bg));
    }
}
