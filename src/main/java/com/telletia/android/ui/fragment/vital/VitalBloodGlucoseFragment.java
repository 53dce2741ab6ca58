/*
 * Shows the blood glucose screen and checks purchases before any of its buttons opens a screen. A
 * click enters onClickButton, which tags it with an item variant and an output flag.
 * getPurchaseInfo then fetches purchase status from the server, caches a usable reply in
 * preferences, and passes that reply, or null, to showBloodGlucoseIfEnable. That method falls back
 * to the cached reply and reads four plan flags. It then either runs onClickButtonProcessing to
 * open the screen, shows the premium dialog, or opens the premium web view. When the view is
 * created, the graph preferences are reset, and the server's time-range settings are fetched on
 * each creation until one fetch succeeds.
 */
package com.telletia.android.ui.fragment.vital;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.const_.BillingConst;
import com.telletia.android.domain.model.BloodGlucoseConfig;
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
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseGraphActivity;
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseListActivity;
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseOutputActivity;
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseReportActivity;
import com.telletia.android.ui.activity.login.premium.bloodglucose.BloodGlucoseSettingActivity;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseEnterFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jonathanfinerty.once.Once;

import timber.log.Timber;

/**
 * The fragment has no fields of its own: the purchase reply, the graph settings and the time
 * ranges all go through PreferenceUtils or Once, so they outlive any one instance of this
 * fragment.
 */
public class VitalBloodGlucoseFragment extends BaseFragment {
    /**
     * Downloads start and end times for the morning, daytime and night periods and stores each as
     * an int preference. With no network it shows an error dialog and returns without marking
     * anything done, so the next onCreateView tries again.
     */
    private void getBloodGlucoseConfig() {
        final FragmentActivity activity = getActivity();
        if (!NetworkUtils.isNetworkConnect(activity)) {
            DialogUtils.showDialog(activity, getString(R.string.dialog_network_error));
            return;
        }

        // onFailed does nothing, so a failed request also leaves the Once flag unset and the fetch
        // is repeated later.
        Networks.postBgConfig(activity, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String response) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;

                    // The same response is parsed twice: first as Results, to read the result
                    // field, then as the type that matches that outcome. A null Results or a null
                    // result field throws here and lands in the catch below.
                    Results results = moshi.adapter(Results.class).fromJson(response);

                    // Lower-casing before the comparison means "OK", "Ok" and "ok" all count as
                    // success.
                    if (results.getResult().toLowerCase().equals("ok")) {
                        JsonAdapter<BloodGlucoseConfig> jsonAdapter = moshi.adapter(BloodGlucoseConfig.class);
                        BloodGlucoseConfig bloodGlucoseConfig = jsonAdapter.fromJson(response);
                        // Each time string goes through CaloUtils.convertToInt before it is
                        // stored; the six keys pair a start with an end for each of the three
                        // periods.
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_MORNING_START_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getMorningStartTime()));
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_MORNING_END_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getMorningEndTime()));
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_DAYTIME_START_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getDaytimeStartTime()));
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_DAYTIME_END_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getDaytimeEndTime()));
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_NIGHT_START_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getNightStartTime()));
                        PreferenceUtils.setInt(getActivity(), "PREF_BG_NIGHT_END_TIME", CaloUtils.convertToInt(bloodGlucoseConfig.getNightEndTime()));

                        // Reached only after all six values are stored, so an exception while
                        // storing any one of them leaves the flag unset and the fetch is retried.
                        Once.markDone("PREF_BLOOD_GLUCOSE_SETTING");  //一度設定したので，以後は設定取得しない

                    } else {
                        // In the error branch the server's message is only logged at warn level;
                        // the user sees nothing.
                        moshi = ApiClient.jsonConverter;
                        JsonAdapter<ResultsError> jsonAdapter = moshi.adapter(ResultsError.class);
                        ResultsError resultsError = jsonAdapter.fromJson(response);
                        Timber.w(resultsError.getErrorMessage());
                    }

                } catch (Exception ex) {
                    // Any parse or storage failure is only logged, and the Once flag stays unset.
                    Timber.e(ex.getMessage());
                }
            }

            @Override
            public void onFailed() {
                // 何も表示しない
            }
        });

    }

    /**
     * Asks the server for purchase status. Every callback path ends in showBloodGlucoseIfEnable:
     * it passes the raw JSON when the reply is usable and null otherwise, so that method falls
     * back to the cached copy.
     */
    private void getPurchaseInfo(final View view, final boolean isOutput, final String itemVariant) {
        final Context context = getActivity();
        Networks.getPurchaseStatus(context, new Networks.RequestCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                try {
                    // A reply counts as usable only if it parses, its result equals ok in any
                    // case, and it lists at least one purchase status. Only such a reply replaces
                    // the cached APP_PURCHASE_STATUS_INFO.
                    PurchaseData purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(result);
                    if (purchaseData != null
                            && purchaseData.getResult().equalsIgnoreCase("ok")
                            && purchaseData.getPurchaseStatus().size() > 0) {
                        PreferenceUtils.setString(context, "APP_PURCHASE_STATUS_INFO", result);
                        showBloodGlucoseIfEnable(result, view, isOutput, itemVariant);
                        return;
                    }
                } catch (Exception ex) {
                    // Parse errors are logged at debug level and fall through to the null path
                    // below.
                    Timber.d(ex.getMessage());
                }
                showBloodGlucoseIfEnable(null, view, isOutput, itemVariant);
            }

            @Override
            public void onFail(@Nullable String errorResult) {
                // When the request fails, the cached status alone decides, so plans recorded by an
                // earlier successful reply still open their screens.
                showBloodGlucoseIfEnable(null, view, isOutput, itemVariant);
            }
        });
    }

    /**
     * Opens the purchase page for the blood glucose billing item; showBloodGlucoseIfEnable calls
     * it when no plan permits the click.
     */
    private void goToPremiumWebView() {
        PremiumWebViewActivity.startPremiumWebViewActivity(requireActivity(), BillingConst.KnownBillingItem.BloodGlucose, "500", "");
    }

    /**
     * Performs the navigation for a click that has already been permitted, chosen by view id; ids
     * not listed here do nothing. The row, text and icon views of one graph share a case, so
     * tapping any part of a row opens the graph activity with that row's index, 0 to 3.
     */
    public void onClickButtonProcessing(View view) {
        switch (view.getId()) {
            case R.id.btn_bg_list:
                BloodGlucoseListActivity.startBloodGlucoseListActivity(getActivity());
                break;
            case R.id.btn_bg_report:
                BloodGlucoseReportActivity.startBloodGlucoseReportActivity(getActivity());
                break;
            case R.id.btn_bg_output:
                BloodGlucoseOutputActivity.startBloodGlucoseOutputActivity(getActivity());
                break;
            case R.id.btn_bg_setting:
                BloodGlucoseSettingActivity.startBloodGlucoseSettingActivity(getActivity());
                break;
            case R.id.fab_register:
                // The entry dialog opens at the current date and time, with this fragment set as
                // its target under request code 1291.
                BloodGlucoseEnterFragment enterFragment = BloodGlucoseEnterFragment.newInstance(DateFormatUtils.getDateTime(), null);
                enterFragment.setTargetFragment(this, 1291);
                enterFragment.show(getFragmentManager(), enterFragment.getTag());
                break;
            case R.id.rl_day_transition:
            case R.id.tv_day_transition:
            case R.id.iv_day_transition:
                BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(getActivity(), 0);
                break;
            case R.id.rl_timeline:
            case R.id.tv_timeline:
            case R.id.iv_timeline:
                BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(getActivity(), 1);
                break;
            case R.id.rl_weight:
            case R.id.tv_weight:
            case R.id.iv_weight:
                BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(getActivity(), 2);
                break;
            case R.id.rl_nutrients:
            case R.id.tv_nutrients:
            case R.id.iv_nutrients:
                BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(getActivity(), 3);
                break;
        }
    }

    /**
     * Decides what a click leads to. A reply passed in takes precedence over the cached one. With
     * neither, output clicks get the premium dialog marked as not purchased, and other clicks go
     * to the web view.
     */
    private void showBloodGlucoseIfEnable(@Nullable String purchaseInfo, View view, boolean isOutput, String itemVariant) {
        if (purchaseInfo == null) {
            purchaseInfo = PreferenceUtils.getString(getActivity(), "APP_PURCHASE_STATUS_INFO"); //shared preference  から情報を取得する
        }
        if (purchaseInfo != null) {
            boolean planA = false;
            boolean planAo = false;
            boolean planB = false;
            boolean planBo = false;
            PurchaseData purchaseData = null;
            try {
                Moshi moshi = ApiClient.jsonConverter;
                JsonAdapter<PurchaseData> jsonAdapter = moshi.adapter(PurchaseData.class);
                purchaseData = jsonAdapter.fromJson(purchaseInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // A plan flag turns on when an entry's function name matches it and its paid member
            // value converts to 1; any other value, including one that converts to null, leaves
            // the flag off. For example, an entry named blood_glucose_b with paid member "1" sets
            // planB.
            for (PurchaseStatus purchase : purchaseData.getPurchaseStatus()) {
                if ("blood_glucose_a".equals(purchase.getFunctionName())) {
                    final Integer paidMember = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        planA = true;
                    }
                }
                if ("blood_glucose_ao".equals(purchase.getFunctionName())) {
                    final Integer paidMember = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        planAo = true;
                    }
                }
                if ("blood_glucose_b".equals(purchase.getFunctionName())) {
                    final Integer paidMember = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        planB = true;
                    }
                }
                if ("blood_glucose_bo".equals(purchase.getFunctionName())) {
                    final Integer paidMember = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        planBo = true;
                    }
                }
            }
            // Any of the four plans opens every screen except output, which needs blood_glucose_ao
            // or blood_glucose_bo. A user holding only blood_glucose_a can open the list but not
            // the output screen.
            boolean canStartActivity = planA || planAo || planB || planBo;
            if (isOutput) {
                canStartActivity = planAo || planBo;
            }
            if (canStartActivity) {
                onClickButtonProcessing(view);
            } else if (isOutput && planA || planAo || planB || planBo) {
                showDialogOutputPremium(planA || planAo || planB || planBo, itemVariant);
            } else {
                goToPremiumWebView();
            }
        } else {
            if (isOutput) {
                showDialogOutputPremium(false, itemVariant);
            } else {
                goToPremiumWebView();
            }
        }

    }

    /**
     * Shows the premium dialog for the output feature of the blood glucose category and passes
     * along the variant of the item that was clicked.
     */
    private void showDialogOutputPremium(boolean isPurchased, String itemVariant) {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(requireActivity(), isPurchased, PremiumPlanCategory.BloodGlucose.INSTANCE, PremiumPlanCallFrom.Output, "500", itemVariant);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vital_blood_glucose, container, false);
        ButterKnife.bind(this, view);
        setBackGroundDefault(view);

        // Each time the view is created, the graph position, the timeline position and all four
        // meal-category filter flags are written back to these values.
        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_GRAPH_CHART", 1);
        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BG_TIMELINE", 0);

        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED", true);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED", true);

        if (!Once.beenDone("PREF_BLOOD_GLUCOSE_SETTING")) {   //血糖値設定 取得済みか
            getBloodGlucoseConfig();    //なければ，取得する
        }

        return view;
    }

    /**
     * Entry point for every bound view. It maps the id to an item variant, marks only the output
     * button as isOutput, and passes all three to getPurchaseInfo, so each accepted click makes
     * one purchase status request before anything opens. Unknown ids return early.
     */
    @OnClick({R.id.btn_bg_list, R.id.btn_bg_report, R.id.btn_bg_output, R.id.btn_bg_setting, R.id.fab_register,
            R.id.rl_day_transition, R.id.rl_timeline, R.id.rl_weight, R.id.rl_nutrients,
            R.id.tv_day_transition, R.id.tv_timeline, R.id.tv_weight, R.id.tv_nutrients,
            R.id.iv_day_transition, R.id.iv_timeline, R.id.iv_weight, R.id.iv_nutrients})
    public void onClickButton(View view) {
        if (!CaloUtils.isClickEvent()) { //連打対策用
            return;
        }
        boolean isOutput = false;
        String itemVariant = "";
        switch (view.getId()) {
            case R.id.btn_bg_list:
                itemVariant = "glucose_data";
                break;
            case R.id.btn_bg_report:
                itemVariant = "glucose_report";
                break;
            case R.id.btn_bg_output:
                isOutput = true;
                itemVariant = "glucose_output";
                break;
            case R.id.btn_bg_setting:
                itemVariant = "glucose_setting";
                break;
            case R.id.fab_register:
                itemVariant = "glucose_record";
                break;
            case R.id.rl_day_transition:
            case R.id.tv_day_transition:
            case R.id.iv_day_transition:
                itemVariant = "glucose_daily";
                break;
            case R.id.rl_timeline:
            case R.id.tv_timeline:
            case R.id.iv_timeline:
                itemVariant = "glucose_hourly";
                break;
            case R.id.rl_weight:
            case R.id.tv_weight:
            case R.id.iv_weight:
                itemVariant = "glucose_weight";
                break;
            case R.id.rl_nutrients:
            case R.id.tv_nutrients:
            case R.id.iv_nutrients:
                itemVariant = "glucose_nutrition";
                break;
            default:
                return;
        }
        getPurchaseInfo(view, isOutput, itemVariant);
    }
}
