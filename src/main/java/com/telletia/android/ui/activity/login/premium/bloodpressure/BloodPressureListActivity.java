/*
 * Hosts the blood pressure list fragment in a frame inside the layout container, records a screen
 * view on creation, and handles the cancel and output buttons. The output button runs the same
 * plan check as the graph screen. It parses the stored purchase JSON, reports the plan list for
 * analytics, and opens the export screen only when an entry named blood_pressure_ao or
 * blood_pressure_bo has a paid-member value of 1; otherwise it shows the premium plan dialog.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.ui.fragment.premium.bloodpressure.BloodPressureListFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;

import java.io.IOException;
import java.util.List;

/**
 * 血圧 一覧画面
 */
public class BloodPressureListActivity extends BaseActivity {

    @BindView(R.id.fl_fragment_blood_pressure_list_container)
    FrameLayout container;

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Clicks that CaloUtils.isClickEvent rejects are dropped before the plan check.
     */
    @OnClick(R.id.iv_output)
    void clickOutput() {
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        showBloodPressureOutputIfEnable();
    }

    /**
     * Missing JSON, an empty status list or no matching entry all fall through to the premium
     * dialog. A matching entry whose value does not convert to an integer is skipped, and the
     * first value of 1 stops the scan.
     */
    private void showBloodPressureOutputIfEnable() {
        String jsonPurchaseStatus = PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        if (jsonPurchaseStatus != null) {
            PurchaseData purchaseStatus = null;
            try {
                purchaseStatus = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonPurchaseStatus);
            } catch (IOException e) {
                e.printStackTrace();
            }

            List<PurchaseStatus> purchaseStatusList = purchaseStatus.getPurchaseStatus();
            CaloUtil.sendFAForPremiumService(this, purchaseStatusList);
            boolean isSubscribe = false;
            for (PurchaseStatus status : purchaseStatusList) {
                if (!"blood_pressure_ao".equals(status.getFunctionName())
                        && !"blood_pressure_bo".equals(status.getFunctionName())) {
                    continue;
                }

                Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                if (paidMember == null) {
                    continue;
                }

                if (paidMember == 1) {
                    isSubscribe = true;
                    break;
                }
            }
            if (isSubscribe) {
                runOnUiThread(() -> BloodPressureOutputActivity.startBloodPressureOutputActivity(BloodPressureListActivity.this));
            } else {
                // show premium plan
                showDialogPremium();
            }
        } else {
            // show premium plan
            showDialogPremium();
        }
    }

    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        // The graph screen passes "403" in the slot where this passes "402".
        premiumHelper.showDialogPremium(this, true,
                PremiumPlanCategory.BloodPressure.INSTANCE,
                PremiumPlanCallFrom.Output, "402", null);
    }

    public static void startBloodPressureListActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodPressureListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_list);
        BaseActivity.setStatusBarGradation(this);
        ButterKnife.bind(this);

        ((MainApplication) getApplication()).sendFAScreenView(this, "blood_pressure_list");

        // Frame that hosts the list fragment; the transaction needs its id to know where to add
        // the fragment.
        FrameLayout f = new FrameLayout(this);
        f.setId(10012);
        // Added only on a fresh start, because after recreation the fragment manager puts the
        // saved fragment back into the frame with id 10012.
        if (savedInstanceState == null) {
            Fragment fragment = BloodPressureListFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(f.getId(), fragment, fragment.getTag())
                    .commit();
        }
        container.addView(f);
    }

}
