/*
 * Hub screen for the blood pressure features, with buttons and rows that lead to entry, graphs,
 * list, report, output and settings screens. On creation it resets four graph-related preference
 * keys. A tap is first mapped to a service function name. The app then asks the server for
 * purchase status; a good response is cached under "APP_PURCHASE_STATUS_INFO", and otherwise the
 * cached copy is used. showBloodPressureIfEnable then does one of three things: it opens the
 * feature through onClickButtonProcessing, shows the output premium dialog, or opens the premium
 * web view. Every tap goes through this sequence: map the id to a name, check purchases, then
 * dispatch.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.const_.BillingConst;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureEnterFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;

import java.io.IOException;

import timber.log.Timber;

public class BloodPressureTopActivity extends BaseActivity {

    @BindView(R.id.tv_title) TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseActivity.setStatusBarGradation(this);
        setContentView(R.layout.activity_blood_pressure_top);

        ButterKnife.bind(this);
        // Sets the header title from a string resource.
        tvTitle.setText(getString(R.string.title_blood_pressure_top));

        // sharedPreferenceの初期化
        PreferenceUtils.setInt(this, "PREF_POSITION_BP_GRAPH_CHART", 1);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_MORNING_CLICKED", false);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED", false);
    }

    @OnClick(R.id.btn_cancel) void clickCancel() {
        finish();
    }

    /**
     * The row layout, text and icon of each feature share one outcome, so a tap on any part of a
     * row behaves the same. Each tap starts a purchase-status request before anything opens.
     */
    @OnClick({R.id.fab_register, R.id.btn_bp_list, R.id.btn_bp_report, R.id.btn_bp_output, R.id.btn_bp_setting, R.id.rl_day_transition, R.id.rl_temperature, R.id.rl_timing, R.id.rl_weight, R.id.rl_nutrients, R.id.tv_day_transition, R.id.tv_temperature, R.id.tv_timing, R.id.tv_weight, R.id.tv_nutrients, R.id.iv_day_transition, R.id.iv_temperature, R.id.iv_timing, R.id.iv_weight, R.id.iv_nutrients}) public void onClickButton(View view) {
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        int viewId = view.getId();

        String servicePlanFunctionName;
        // Output is tracked separately because it is checked against a narrower set of plans than
        // the other features.
        boolean isOutput = viewId == R.id.btn_bp_output;
        if (viewId == R.id.fab_register) {
            servicePlanFunctionName = "pressure_record";
        } else if (viewId == R.id.rl_day_transition
                || viewId == R.id.tv_day_transition
                || viewId == R.id.iv_day_transition) {
            servicePlanFunctionName = "pressure_daily";
        } else if (viewId == R.id.rl_temperature
                || viewId == R.id.tv_temperature
                || viewId == R.id.iv_temperature) {
            servicePlanFunctionName = "pressure_temperature";
        } else if (viewId == R.id.rl_timing
                || viewId == R.id.tv_timing
                || viewId == R.id.iv_timing) {
            servicePlanFunctionName = "pressure_hourly";
        } else if (viewId == R.id.rl_weight
                || viewId == R.id.tv_weight
                || viewId == R.id.iv_weight) {
            servicePlanFunctionName = "pressure_weight";
        } else if (viewId == R.id.rl_nutrients
                || viewId == R.id.tv_nutrients
                || viewId == R.id.iv_nutrients) {
            servicePlanFunctionName = "pressure_nutrition";
        } else if (viewId == R.id.btn_bp_list) {
            servicePlanFunctionName = "pressure_data";
        } else if (viewId == R.id.btn_bp_report) {
            servicePlanFunctionName = "pressure_report";
        } else if (viewId == R.id.btn_bp_output) {
            servicePlanFunctionName = "pressure_output";
        } else if (viewId == R.id.btn_bp_setting) {
            servicePlanFunctionName = "pressure_setting";
        } else {
            // Ids with no mapping stop here, before any network request is made.
            return;
        }

        getPurchaseInfo(view, isOutput, servicePlanFunctionName);
    }


    // NOTE: 購入情報の取得
    private void getPurchaseInfo(
            View view,
            boolean isOutput,
            String servicePlanFunctionName) {

        // Both callbacks end in showBloodPressureIfEnable, so the user always gets a result. The
        // only difference is whether it uses fresh data or cached data.
        Networks.getPurchaseStatus(
                this,
                new Networks.RequestCallback() {
                    @Override
                    public void onSuccess(@NonNull String response) {
                        try {
                            PurchaseData purchaseData =
                                    ApiClient.jsonConverter
                                            .adapter(PurchaseData.class)
                                            .fromJson(response);

                            // The response is trusted only when it parses, its result is "ok" in
                            // any case, and it lists at least one purchase status. Only then is it
                            // cached and used directly.
                            if (purchaseData != null
                                    && purchaseData.getResult().toLowerCase().equals("ok")
                                    && purchaseData.getPurchaseStatus().size() > 0) {
                                // The raw JSON is saved so that later taps can fall back to it
                                // when the server cannot be reached.
                                PreferenceUtils.setString(
                                        BloodPressureTopActivity.this,
                                        "APP_PURCHASE_STATUS_INFO",
                                        response);
                                CaloUtil.sendFAForPremiumService(BloodPressureTopActivity.this);
                                showBloodPressureIfEnable(
                                        response,
                                        view,
                                        isOutput,
                                        servicePlanFunctionName);
                                // Returning here skips the fallback call below, so the decision is
                                // made only once per tap.
                                return;
                            }
                        } catch (Exception e) {
                            Timber.d(e.getMessage());
                        }

                        // This point is reached for a null parse, a non-"ok" result, an empty
                        // status list, or any exception. Passing null makes the next method read
                        // the cached copy instead.
                        showBloodPressureIfEnable(
                                null,
                                view,
                                isOutput,
                                servicePlanFunctionName);
                    }

                    @Override
                    public void onFail(@Nullable String errorMessage) {
                        showBloodPressureIfEnable(
                                null,
                                view,
                                isOutput,
                                servicePlanFunctionName);
                    }
                });
    }

    // NOTE: Premium WebViewに遷移
    private void goToPremiumWebView() {
        // Opens the premium web view with the BloodPressure billing item, the code "400" and an
        // empty string, all passed as they stand.
        PremiumWebViewActivity.startPremiumWebViewActivity(this, BillingConst.KnownBillingItem.BloodPressure, "400", "");
    }

    // NOTE: 取得した購入情報に応じで処理を分ける
    private void showBloodPressureIfEnable(
            @Nullable String purchaseStatusString,
            View view,
            boolean isOutput,
            String servicePlanFunctionName) {

        // A null argument means fresh data was not usable, so the cached JSON is used instead. It
        // is null if nothing was ever cached.
        if (purchaseStatusString == null) {
            purchaseStatusString =
                    PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        }

        if (purchaseStatusString != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData =
                        ApiClient.jsonConverter
                                .adapter(PurchaseData.class)
                                .fromJson(purchaseStatusString);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Each flag becomes true only when an entry's function name matches exactly and its
            // paid member value converts to the integer 1. Entries with 0, null or other names
            // leave the flags false.
            boolean isAPurchased = false;
            boolean isAoPurchased = false;
            boolean isBPurchased = false;
            boolean isBoPurchased = false;

            for (PurchaseStatus purchaseStatus : purchaseData.getPurchaseStatus()) {
                if ("blood_pressure_a".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        isAPurchased = true;
                    }
                }
                if ("blood_pressure_ao".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        isAoPurchased = true;
                    }
                }
                if ("blood_pressure_b".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        isBPurchased = true;
                    }
                }
                if ("blood_pressure_bo".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        isBoPurchased = true;
                    }
                }
            }

            // isPurchased is true if any of the four plans is paid. For output, only
            // blood_pressure_ao or blood_pressure_bo counts.
            boolean isPurchased = isAPurchased || isAoPurchased || isBPurchased || isBoPurchased;

            boolean hasPurchased;
            // For example, an output tap with only blood_pressure_a paid gives isPurchased true
            // and hasPurchased false, which leads to the output dialog. The same tap on the daily
            // row opens the feature.
            if (isOutput) {
                hasPurchased = isAoPurchased || isBoPurchased;
            } else {
                hasPurchased = isPurchased;
            }

            if (hasPurchased) {
                onClickButtonProcessing(view);
            } else {
                // The output dialog is shown only when some plan is paid but neither output plan
                // is. An output tap with cached data but no paid plan opens the web view instead.
                if (isOutput && isPurchased) {
                    showDialogOutputPremium(isPurchased, servicePlanFunctionName);
                } else {
                    goToPremiumWebView();
                }
            }
        } else {
            // With no cached data at all, an output tap still shows the output dialog, passing
            // false. Other taps go to the web view.
            if (isOutput) {
                showDialogOutputPremium(false, servicePlanFunctionName);
            } else {
                goToPremiumWebView();
            }
        }
    }

    // NOTE: 出力プレミアムへの誘導ダイアログを表示
    private void showDialogOutputPremium(boolean isPurchased, String servicePlanFunctionName) {
        // A new PremiumHelper is created for each dialog. It receives the BloodPressure category,
        // the Output call-from value, "400" and the function name chosen for the tap.
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(
                BloodPressureTopActivity.this,
                isPurchased,
                PremiumPlanCategory.BloodPressure.INSTANCE,
                PremiumPlanCallFrom.Output,
                "400",
                servicePlanFunctionName);
    }

    /**
     * Runs only after the purchase check allows it. Ids with no case here do nothing.
     */
    public void onClickButtonProcessing(View view) {
        switch (view.getId()) {
            case R.id.fab_register: {
                // The entry sheet is opened only when getFragmentManager() is not null, and it is
                // then shown through the support fragment manager.
                if (getFragmentManager() == null) {
                    return;
                }
                // NOTE: 計測データを追加する
                BloodPressureEnterFragment fragment =
                        BloodPressureEnterFragment.newInstance(
                                SimpleDateFormatUtils
                                        .getDateTime(
                                                SimpleDateFormatUtils.stringToDate(
                                                        PreferenceUtils.getString(
                                                                this,
                                                                "PREF_DATE_AT_CLICK_ADD"))),
                                null);
                fragment.show(getSupportFragmentManager(), fragment.getTag());
                break;
            }
            case R.id.rl_day_transition:
            case R.id.tv_day_transition:
            case R.id.iv_day_transition:{
                // NOTE: 日単位の血圧推移画面へ遷移をする
                BloodPressureGraphActivity.startBloodPressureGraphActivity(this, 0);

                break;
            }
            case R.id.rl_timing:
            case R.id.tv_timing:
            case R.id.iv_timing: {
                // NOTE: 時刻別比較画面へ遷移
                BloodPressureGraphActivity.startBloodPressureGraphActivity(this, 1);
                break;
            }
            case R.id.rl_temperature:
            case R.id.tv_temperature:
            case R.id.iv_temperature: {
                // NOTE: 気温との相関画面へ遷移
                BloodPressureGraphActivity.startBloodPressureGraphActivity(this, 2);
                break;
            }
            case R.id.rl_weight:
            case R.id.tv_weight:
            case R.id.iv_weight: {
                // NOTE: 体重との相関画面へ遷移
                BloodPressureGraphActivity.startBloodPressureGraphActivity(this, 3);
                break;
            }
            case R.id.rl_nutrients:
            case R.id.tv_nutrients:
            case R.id.iv_nutrients: {
                // NOTE: 栄養素との相関画面へ遷移
                BloodPressureGraphActivity.startBloodPressureGraphActivity(this, 4);
                break;
            }
            case R.id.btn_bp_list: {
                // NOTE: 測定の計測一覧画面へ遷移
                BloodPressureListActivity.startBloodPressureListActivity(this);
                break;
            }
            case R.id.btn_bp_report: {
                // NOTE: レポート画面へ遷移
                BloodPressureReportActivity.startBloodPressureReportActivity(this);
                break;
            }
            case R.id.btn_bp_output: {
                // NOTE: 出力画面へ遷移
                BloodPressureOutputActivity.startBloodPressureOutputActivity(this);
                break;
            }
            case R.id.btn_bp_setting: {
                // NOTE: Setting画面へ遷移
                BloodPressureSettingActivity.startBloodPressureSettingActivity(this);
                break;
            }
        }
    }

    /**
     * Starts the hub with a plain Intent that carries no extras. Preference resets happen in
     * onCreate, not here.
     */
    public static void startBloodPressureTopActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodPressureTopActivity.class);
        activity.startActivity(intent);
    }

}
