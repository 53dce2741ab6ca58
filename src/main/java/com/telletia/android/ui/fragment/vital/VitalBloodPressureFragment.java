/*
 * Shows the blood pressure tab and lets each of its buttons through only after a purchase check.
 * onClickButton maps the clicked id to an item variant. getPurchaseInfo then asks the server for
 * the purchase status and stores a usable reply under APP_PURCHASE_STATUS_INFO.
 * showBloodPressureIfEnable reads that reply, or the stored copy when the request gave nothing
 * usable, and either lets onClickButtonProcessing open the screen or shows a premium dialog or web
 * view instead. onCreateView also resets the graph preferences and may start the record flow
 * straight away.
 */
package com.telletia.android.ui.fragment.vital;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.const_.BillingConst;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureGraphActivity;
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureListActivity;
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureOutputActivity;
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureReportActivity;
import com.telletia.android.ui.activity.login.premium.bloodpressure.BloodPressureSettingActivity;
import com.telletia.android.ui.fragment.BaseFragment;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureEnterFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.IOException;

import timber.log.Timber;

public class VitalBloodPressureFragment extends BaseFragment {
    /**
     * Only this view is kept as a field; the other clickable views are reached only through the
     * ids passed to onClickButton.
     */
    @BindView(R.id.fab_register)
    ExtendedFloatingActionButton fab_register;

    /**
     * Fetches the purchase status from the server, stores it on success,
     * then opens the requested screen or the premium screen.
     */
    private void getPurchaseInfo(final int viewId, final boolean isOutput, final String itemVariant) {
        // Read once before the request, so the callback stores the status with the same Context
        // the request was made with.
        final Context context = getActivity();
        Networks.getPurchaseStatus(context, new Networks.RequestCallback() {
            @Override
            public void onSuccess(@NonNull String result) {
                try {
                    final PurchaseData purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(result);
                    // A reply counts only if it parses, its result equals "ok" in any letter case,
                    // and it has at least one status entry; for example "OK" with an empty list
                    // falls to the else branch.
                    if (purchaseData != null && purchaseData.getResult().toLowerCase().equals("ok") && purchaseData.getPurchaseStatus().size() > 0) {
                        // The raw JSON text is stored rather than the parsed object, so
                        // showBloodPressureIfEnable can parse it again when a later request fails.
                        PreferenceUtils.setString(context, "APP_PURCHASE_STATUS_INFO", result);
                        CaloUtil.sendFAForPremiumService(context);
                        // The fresh reply is passed on directly, so the stored copy is not read
                        // back.
                        showBloodPressureIfEnable(result, viewId, isOutput, itemVariant);
                    } else {
                        // Passing null makes showBloodPressureIfEnable use the last stored status,
                        // so an unusable reply still lets through a user whose status was saved
                        // earlier.
                        showBloodPressureIfEnable(null, viewId, isOutput, itemVariant);
                    }
                } catch (Exception ex) {
                    // A parse error is logged and then handled the same way as an unusable reply.
                    Timber.d(ex.getMessage());
                    showBloodPressureIfEnable(null, viewId, isOutput, itemVariant);
                }
            }

            @Override
            public void onFail(@Nullable String statusCode) {
                // A failed request also falls back to the stored status, or to the premium screens
                // when none was saved.
                showBloodPressureIfEnable(null, viewId, isOutput, itemVariant);
            }
        });
    }

    /**
     * clickable button
     */
    @OnClick()
    public void onClickButton(final View view) {
        // Checked before anything else, so a rejected click sends no purchase request.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        int viewId = view.getId();
        // Output is flagged here because showBloodPressureIfEnable holds it to a narrower set of
        // plans than the other buttons.
        boolean isOutput = (viewId == R.id.btn_bp_output);
        // The rl_, tv_ and iv_ ids of each row share one variant, and the variant reaches only the
        // output premium dialog.
        String itemVariant;
        if (viewId == R.id.fab_register) {
            itemVariant = "pressure_record";
        } else if (viewId == R.id.rl_day_transition || viewId == R.id.tv_day_transition || viewId == R.id.iv_day_transition) {
            itemVariant = "pressure_daily";
        } else if (viewId == R.id.rl_temperature || viewId == R.id.tv_temperature || viewId == R.id.iv_temperature) {
            itemVariant = "pressure_temperature";
        } else if (viewId == R.id.rl_timing || viewId == R.id.tv_timing || viewId == R.id.iv_timing) {
            itemVariant = "pressure_hourly";
        } else if (viewId == R.id.rl_weight || viewId == R.id.tv_weight || viewId == R.id.iv_weight) {
            itemVariant = "pressure_weight";
        } else if (viewId == R.id.rl_nutrients || viewId == R.id.tv_nutrients || viewId == R.id.iv_nutrients) {
            itemVariant = "pressure_nutrition";
        } else if (viewId == R.id.btn_bp_list) {
            itemVariant = "pressure_data";
        } else if (viewId == R.id.btn_bp_report) {
            itemVariant = "pressure_report";
        } else if (viewId == R.id.btn_bp_output) {
            itemVariant = "pressure_output";
        } else if (viewId == R.id.btn_bp_setting) {
            itemVariant = "pressure_setting";
        } else {
            // Ids not listed here return before any request, so onClickButtonProcessing is reached
            // only for ids it handles.
            return;
        }
        // The screen opens, if at all, from the request callback and not from this click handler.
        getPurchaseInfo(viewId, isOutput, itemVariant);
    }

    /**
     * Opens the screen for an id once the purchase check has allowed it; the cases must match the
     * ids onClickButton accepts, and any other id does nothing.
     */
    public void onClickButtonProcessing(final int viewId) {
        final FragmentActivity activity = getActivity();

        switch (viewId) {
            case R.id.fab_register:
                recordBloodPressure(activity);
                break;
            case R.id.rl_day_transition:
            case R.id.tv_day_transition:
            case R.id.iv_day_transition:
                // Graph index by row: day transition 0, timing 1, temperature 2, weight 3,
                // nutrients 4, which differs from the order of the cases.
                BloodPressureGraphActivity.startBloodPressureGraphActivity(getActivity(), 0);
                break;
            case R.id.rl_temperature:
            case R.id.tv_temperature:
            case R.id.iv_temperature:
                BloodPressureGraphActivity.startBloodPressureGraphActivity(getActivity(), 2);
                break;
            case R.id.rl_timing:
            case R.id.tv_timing:
            case R.id.iv_timing:
                BloodPressureGraphActivity.startBloodPressureGraphActivity(getActivity(), 1);
                break;
            case R.id.rl_weight:
            case R.id.tv_weight:
            case R.id.iv_weight:
                BloodPressureGraphActivity.startBloodPressureGraphActivity(getActivity(), 3);
                break;
            case R.id.rl_nutrients:
            case R.id.tv_nutrients:
            case R.id.iv_nutrients:
                BloodPressureGraphActivity.startBloodPressureGraphActivity(getActivity(), 4);
                break;
            case R.id.btn_bp_list:
                BloodPressureListActivity.startBloodPressureListActivity(getActivity());
                break;
            case R.id.btn_bp_report:
                BloodPressureReportActivity.startBloodPressureReportActivity(getActivity());
                break;
            case R.id.btn_bp_output:
                BloodPressureOutputActivity.startBloodPressureOutputActivity(getActivity());
                break;
            case R.id.btn_bp_setting:
                BloodPressureSettingActivity.startBloodPressureSettingActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * show blood pressure enter fragment
     */
    private void recordBloodPressure(@Nullable final Activity activity) {
        // Returns before logging any event when the fragment has no fragment manager to show the
        // dialog with.
        if (getFragmentManager() == null) {
            return;
        }

        ((MainApplication) activity.getApplication()).sendFAClickEvent("vital_record_fab", "tap", "blood_pressure");
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "blood_pressure_register");

        // The dialog's date comes from the PREF_DATE_AT_CLICK_ADD preference, which is parsed to a
        // Date and then formatted again by SimpleDateFormatUtils.
        final BloodPressureEnterFragment fragment = BloodPressureEnterFragment.newInstance(SimpleDateFormatUtils.getDateTime(SimpleDateFormatUtils.stringToDate(
                PreferenceUtils.getString(getActivity(), "PREF_DATE_AT_CLICK_ADD"))), null);
        // Request code 1191 ties the dialog to this fragment as its target.
        fragment.setTargetFragment(this, 1191);
        fragment.show(getFragmentManager(), fragment.getTag());
    }

    /**
     * xu ly tw man hinh subscription di chuyen toi man hinh chua noi dung
     */
    private void showBloodPressureIfEnable(@Nullable final String result, final int viewId, final boolean isOutput, final String itemVariant) {
        // A null result means the fresh request gave nothing usable, so the last status saved by
        // getPurchaseInfo is used instead.
        String purchaseInfo = result;
        if (purchaseInfo == null) {
            purchaseInfo = PreferenceUtils.getString(getActivity(), "APP_PURCHASE_STATUS_INFO");
        }

        if (purchaseInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(purchaseInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Each flag turns true when any entry with its function name has a paid member that
            // converts to 1; other values, values that do not convert, and duplicate entries
            // without 1 leave the flag unchanged.
            boolean bloodA = false;
            boolean bloodAo = false;
            boolean bloodB = false;
            boolean bloodBo = false;
            for (final PurchaseStatus purchaseStatus : purchaseData.getPurchaseStatus()) {
                if ("blood_pressure_a".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        bloodA = true;
                    }
                }
                if ("blood_pressure_ao".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        bloodAo = true;
                    }
                }
                if ("blood_pressure_b".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        bloodB = true;
                    }
                }
                if ("blood_pressure_bo".equals(purchaseStatus.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        bloodBo = true;
                    }
                }
            }
            boolean isPremium = (bloodA || bloodAo || bloodB || bloodBo);
            // The output button needs blood_pressure_ao or blood_pressure_bo, while every other
            // button accepts any of the four; for example, with only blood_pressure_a paid, a list
            // tap opens the list, but an output tap gives isPremium true and enableClickPremium
            // false and shows the output dialog.
            boolean enableClickPremium = isOutput ? (bloodAo || bloodBo) : isPremium;
            if (enableClickPremium) {
                onClickButtonProcessing(viewId);
            } else if (isOutput && isPremium) {
                showDialogOutputPremium(isPremium, itemVariant);
            } else {
                goToPremiumWebView();
            }
        } else if (isOutput) {
            showDialogOutputPremium(false, itemVariant);
        } else {
            goToPremiumWebView();
        }
    }

    /**
     * Shows the premium plan dialog for the blood pressure output feature.
     */
    private void showDialogOutputPremium(boolean isPremium, final String itemVariant) {
        // requireActivity throws if the fragment is not attached; "400" and itemVariant are passed
        // through unchanged.
        new PremiumHelper().showDialogPremium(requireActivity(), isPremium, PremiumPlanCategory.BloodPressure.INSTANCE, PremiumPlanCallFrom.Output, "400", itemVariant);
    }

    /**
     * go to premium webview
     */
    private void goToPremiumWebView() {
        PremiumWebViewActivity.startPremiumWebViewActivity(requireActivity(), BillingConst.KnownBillingItem.BloodPressure, "400", "");
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_vital_blood_pressure, container, false);
        ButterKnife.bind(this, view);
        // set background color
        setBackGroundDefault(view);

        // Graph state is reset each time the view is created: chart position 1, one-day selected,
        // morning and night cleared.
        PreferenceUtils.setInt(getActivity(), "PREF_POSITION_BP_GRAPH_CHART", 1);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_ONE_DAY_CLICKED", true);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_MORNING_CLICKED", false);
        PreferenceUtils.setBoolean(getActivity(), "PREF_STATUS_BP_GRAPH_NIGHT_CLICKED", false);

        ((MainApplication) getActivity().getApplication()).sendFAScreenView(getActivity(), "vital_tab_bar_blood_pressure");

        // when the flag is set, start the record flow once and clear the flag
        if (PreferenceUtils.getBoolean(getActivity(), "401")) {
            // Goes through the same purchase check as a tap on fab_register, so the record dialog
            // still needs one of the four blood pressure plans and otherwise the premium web view
            // opens.
            getPurchaseInfo(R.id.fab_register, false, "pressure_record");
        }
        // Written unconditionally after the read; swapping the two steps would make the check
        // always see false.
        PreferenceUtils.setBoolean(getActivity(), "401", false);

        return view;
    }
}
