/*
 * Hosts BloodGlucoseListFragment in a FrameLayout with the fixed id 10013 inside the bound
 * container, with a cancel button that closes the screen and an output icon. On first launch
 * onCreate adds the fragment; on recreation it only adds the frame back so the restored fragment
 * can find its id. The output icon passes the CaloUtils.isClickEvent check and parses the cached
 * purchase status. It then opens the output screen for a paid blood glucose plan, or a premium
 * dialog with code 502.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.premium.PremiumHelper;
import com.telletia.android.premium.PremiumPlanCallFrom;
import com.telletia.android.premium.PremiumPlanCategory;
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseListFragment;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;

import java.io.IOException;
import java.util.List;

public class BloodGlucoseListActivity extends BaseActivity {
    @BindView(R.id.fl_fragment_blood_glucose_list_container)
    FrameLayout container;

    /**
     * Starts the screen with no extras; nothing is read from the intent.
     */
    public static void startBloodGlucoseListActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodGlucoseListActivity.class);
        activity.startActivity(intent);
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick(R.id.iv_output)
    void clickOutput() {
        // Ignores the click when CaloUtils.isClickEvent() reports false.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        showBloodGlucoseOutputIfEnable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_list);
        BaseActivity.setStatusBarGradation(this);
        ButterKnife.bind(this);

        // The id 10013 must stay the same across recreation, because the fragment manager restores
        // the fragment into the view with this id.
        FrameLayout content = new FrameLayout(this);
        content.setId(10013);
        if (savedInstanceState == null) {
            Fragment fragment = BloodGlucoseListFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(content.getId(), fragment
                    , fragment.getTag()).commit();
        }
        container.addView(content);
    }

    /**
     * Parses the cached purchase JSON; a missing string, an IOException or a null result each end
     * in the premium dialog.
     */
    private void showBloodGlucoseOutputIfEnable() {
        String jsonData = PreferenceUtils.getString(this, "APP_PURCHASE_STATUS_INFO");
        if (jsonData != null) {
            PurchaseData data = null;
            try {
                data = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (data == null) {
                showDialogPremium();
                return;
            }
            List<PurchaseStatus> purchases = data.getPurchaseStatus();
            CaloUtil.sendFAForPremiumService(this, purchases);
            boolean isGoodGlucose = false;
            // Grants access on the first blood_glucose_ao or blood_glucose_bo entry whose paid
            // member converts to 1, skipping values that convert to null; if no such entry exists,
            // the dialog is shown.
            for (PurchaseStatus purchase : purchases) {
                if ("blood_glucose_ao".equals(purchase.getFunctionName()) || "blood_glucose_bo".equals(purchase.getFunctionName())) {
                    Integer paid = CaloUtils.convertToInteger(purchase.getPaidMember());
                    if (paid == null) {
                        continue;
                    }

                    if (paid == 1) {
                        isGoodGlucose = true;
                        break;
                    }
                }
            }

            if (isGoodGlucose) {
                runOnUiThread(() -> BloodGlucoseOutputActivity.startBloodGlucoseOutputActivity(this));
            } else {
                showDialogPremium();
            }
        } else {
            showDialogPremium();
        }
    }

    /**
     * Shows the same premium dialog as the graph screen, told apart only by the code 502.
     */
    private void showDialogPremium() {
        PremiumHelper premiumHelper = new PremiumHelper();
        premiumHelper.showDialogPremium(this, true, PremiumPlanCategory.BloodGlucose.INSTANCE, PremiumPlanCallFrom.Output, "502", null);
    }
}
