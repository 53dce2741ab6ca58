/*
 * Blood glucose menu screen. On creation it resets the chart and meal-filter preferences and,
 * until a one-time flag is set, downloads time ranges for morning, daytime and night into
 * preferences. Every feature tap goes through onClickButton, which maps the tapped view to a
 * feature key and then fetches purchase status from the server. showBloodGlucoseIfEnable then
 * decides whether to open the feature, show the premium dialog or open the purchase web page. It
 * uses the fresh response, or the copy cached under APP_PURCHASE_STATUS_INFO when the fetch fails,
 * so that preference is the state shared between the fetch and the decision.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.app.Activity;
import android.app.FragmentManager;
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
import com.telletia.android.ui.fragment.premium.bloodglucose.BloodGlucoseEnterFragment;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import jonathanfinerty.once.Once;

import timber.log.Timber;

/**
 * Menu activity whose click handlers are attached by BloodGlucoseTopActivity_ViewBinding, which
 * calls clickCancel and onClickButton; tvTitle is package-private so that class can assign it.
 */
public class BloodGlucoseTopActivity extends BaseActivity {
    /*
     * Override Method
     */

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_blood_glucose_top);
        // Binding must follow setContentView so the layout views exist; tvTitle is null until this
        // call, so the title can only be set afterwards.
        ButterKnife.bind(this);

        tvTitle.setText(getString(R.string.title_blood_glucose_top));

        // 画面初期表示の際に選択されている表示方法の設定
        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_POSITION_BG_GRAPH_CHART", 1);
        // Runs on every creation, so each visit starts with chart position 1 and timeline position
        // 0 regardless of what was selected last time.
        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_POSITION_BG_TIMELINE", 0);

        // クリックされた食事時間をクリック背景色ありの設定に変更
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_BEFORE_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_AFTER_MEAL_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_BEFORE_SLEEP_CLICKED", true);
        PreferenceUtils.setBoolean(this, "PREF_STATUS_BG_GRAPH_UN_CATEGORIZED_CLICKED", true);


        // The flag is marked only after a successful parse, so an offline start, a server failure
        // or a bad response leaves it unset and the download runs again on the next creation.
        if (!Once.beenDone("PREF_BLOOD_GLUCOSE_SETTING")) {
            getBloodGlucoseConfig();
        }
    }

    private void getBloodGlucoseConfig() {
        // When offline it shows the error dialog and returns before any request, so nothing is
        // stored.
        if (!NetworkUtils.isNetworkConnect(BloodGlucoseTopActivity.this)) {
            DialogUtils.showDialog(BloodGlucoseTopActivity.this, BloodGlucoseTopActivity.this.getString(R.string.dialog_network_error));
            return;
        }

        // The callback runs after the request completes and writes preferences through this
        // activity's context.
        Networks.postBgConfig(this, new Networks.NetworksCallback() {
            @Override
            public void onFinished(String data) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    Results results = moshi.adapter(Results.class).fromJson(data);
                    // Lowercasing first means "OK" and "ok" both pass; the same body is then
                    // parsed a second time as the config type.
                    if (results.getResult().toLowerCase().equals("ok")) {
                        BloodGlucoseConfig config = moshi.adapter(BloodGlucoseConfig.class).fromJson(data);
                        // Each of the six start and end values is converted with
                        // CaloUtils.convertToInt and stored as an int under its own key.
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_MORNING_START_TIME", CaloUtils.convertToInt(config.getMorningStartTime()));
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_MORNING_END_TIME", CaloUtils.convertToInt(config.getMorningEndTime()));
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_DAYTIME_START_TIME", CaloUtils.convertToInt(config.getDaytimeStartTime()));
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_DAYTIME_END_TIME", CaloUtils.convertToInt(config.getDaytimeEndTime()));
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_NIGHT_START_TIME", CaloUtils.convertToInt(config.getNightStartTime()));
                        PreferenceUtils.setInt(BloodGlucoseTopActivity.this, "PREF_BG_NIGHT_END_TIME", CaloUtils.convertToInt(config.getNightEndTime()));
                        // Marked last, so an exception while parsing or storing any of the six
                        // values skips it and the download is retried.
                        Once.markDone("PREF_BLOOD_GLUCOSE_SETTING");
                    } else {
                        ResultsError error = moshi.adapter(ResultsError.class).fromJson(data);
                        Timber.e(error.getErrorMessage());
                    }
                } catch (Exception e) {
                    // Parse errors, including a null result from the first parse, are only logged;
                    // the screen stays usable with whatever was stored before.
                    Timber.e(e.getMessage());
                }
            }

            // A failed request is ignored; because the flag stays unset, the next creation tries
            // again.
            @Override
            public void onFailed() {
                // N/A
            }
        });
    }


    /*
     * Event From View
     */

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        // Closes this screen without any purchase check.
        finish();
    }

    @OnClick({R.id.fab_register, R.id.btn_bg_list, R.id.btn_bg_report,
            R.id.btn_bg_output, R.id.btn_bg_setting, R.id.rl_day_transition,
            R.id.rl_timeline, R.id.rl_weight, R.id.rl_nutrients,
            R.id.tv_day_transition, R.id.tv_timeline, R.id.tv_weight,
            R.id.tv_nutrients, R.id.iv_day_transition, R.id.iv_timeline,
            R.id.iv_weight, R.id.iv_nutrients})
    public void onClickButton(View view) {
        // Taps for which CaloUtils.isClickEvent returns false are dropped before any request is
        // made.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        String itemFunc = null;
        boolean isForOutput = false;
        // The row, label and icon of each tile map to the same key, so the whole tile acts as one
        // target; onClickButtonProcessing repeats this same mapping.
        int viewId = view.getId();

        if (viewId == R.id.fab_register) {
            itemFunc = "glucose_record";

        } else if (viewId == R.id.rl_day_transition || viewId == R.id.tv_day_transition || viewId == R.id.iv_day_transition) {
            itemFunc = "glucose_daily";

        } else if (viewId == R.id.rl_timeline || viewId == R.id.tv_timeline || viewId == R.id.iv_timeline) {
            itemFunc = "glucose_hourly";

        } else if (viewId == R.id.rl_weight || viewId == R.id.tv_weight || viewId == R.id.iv_weight) {
            itemFunc = "glucose_weight";

        } else if (viewId == R.id.rl_nutrients || viewId == R.id.tv_nutrients || viewId == R.id.iv_nutrients) {
            itemFunc = "glucose_nutrition";

        } else if (viewId == R.id.btn_bg_list) {
            itemFunc = "glucose_data";

        } else if (viewId == R.id.btn_bg_report) {
            itemFunc = "glucose_report";

        } else if (viewId == R.id.btn_bg_output) {
            itemFunc = "glucose_output";
            // Only the output button sets this, and it makes the purchase check require an output
            // plan (AO or BO) instead of any plan.
            isForOutput = true;

        } else if (viewId == R.id.btn_bg_setting) {
            itemFunc = "glucose_setting";
        }

        // Ids without a branch leave itemFunc null and are ignored.
        if (itemFunc == null) {
            return;
        }

        // The feature never opens directly; it opens only after the purchase check, and the key
        // travels along for the premium dialog.
        getPurchaseInfo(view, isForOutput, itemFunc);
    }

    private void getPurchaseInfo(View view, boolean isForOutput, String itemFunc) {
        // Purchase status is fetched again on each accepted tap.
        Networks.getPurchaseStatus(this, new Networks.RequestCallback() {
            @Override
            public void onSuccess(@NonNull String body) {
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<PurchaseData> purchaseDataJsonAdapter = moshi.adapter(PurchaseData.class);
                    PurchaseData purchaseData = purchaseDataJsonAdapter.fromJson(body);
                    // The response is accepted only when it parses, its result equals "ok"
                    // ignoring case and it has at least one status entry; an empty list falls
                    // through to the cached copy.
                    if (purchaseData != null
                            && purchaseData.getResult().equalsIgnoreCase("ok")
                            && purchaseData.getPurchaseStatus().size() > 0) {
                        // Caching the raw body lets a later failed fetch fall back to this status.
                        PreferenceUtils.setString(BloodGlucoseTopActivity.this, "APP_PURCHASE_STATUS_INFO", body);
                        showBloodGlucoseIfEnable(body, view, isForOutput, itemFunc);
                        // Returning here keeps the fallback call below from running a second time.
                        return;
                    }
                } catch (Exception e) {
                    Timber.d(e.getMessage());
                }

                // 取得できない場合は保存済みの購入状態で判定する
                showBloodGlucoseIfEnable(null, view, isForOutput, itemFunc);
            }

            // A failed request uses the cached status in the same way as a rejected response.
            @Override
            public void onFail(@Nullable String body) {
                // 取得できない場合は保存済みの購入状態で判定する
                showBloodGlucoseIfEnable(null, view, isForOutput, itemFunc);
            }
        });
    }

    private void goToPremiumWebView() {
        // Opens the purchase page for the blood glucose billing item; the same "500" value is
        // passed to the premium dialog in showDialogOutputPremium.
        PremiumWebViewActivity.startPremiumWebViewActivity(this, BillingConst.KnownBillingItem.BloodGlucose, "500", "");
    }

    /**
     * Three outcomes: open the feature, show the premium dialog, or open the purchase page. A null
     * status means use the cached status.
     */
    private void showBloodGlucoseIfEnable(@Nullable String purchaseStatusInfo, View view, boolean isForOutput, String itemFunc) {
        if (purchaseStatusInfo == null) {
            // Null means the fetch failed or was rejected; the cached status from an earlier
            // success is used instead.
            purchaseStatusInfo = PreferenceUtils.getString(BloodGlucoseTopActivity.this, "APP_PURCHASE_STATUS_INFO");
        }

        if (purchaseStatusInfo != null) {
            PurchaseData purchaseData = null;
            try {
                Moshi moshi = ApiClient.jsonConverter;
                JsonAdapter<PurchaseData> purchaseDataJsonAdapter = moshi.adapter(PurchaseData.class);
                purchaseData = purchaseDataJsonAdapter.fromJson(purchaseStatusInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // One flag per plan function name; each becomes true only if a matching entry is
            // marked as paid.
            boolean hasValidBgA = false;
            boolean hasValidBgAO = false;
            boolean hasValidBgB = false;
            boolean hasValidBgBO = false;

            for (PurchaseStatus status : purchaseData.getPurchaseStatus()) {
                if ("blood_glucose_a".equals(status.getFunctionName())) {
                    // An entry counts only when paidMember converts to the integer 1; a value that
                    // does not convert, or any other number, leaves the flag false.
                    Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        hasValidBgA = true;
                    }
                }

                if ("blood_glucose_ao".equals(status.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        hasValidBgAO = true;
                    }
                }

                if ("blood_glucose_b".equals(status.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        hasValidBgB = true;
                    }
                }

                if ("blood_glucose_bo".equals(status.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    if (paidMember != null && paidMember == 1) {
                        hasValidBgBO = true;
                    }
                }
            }

            // Example: with only blood_glucose_a paid, a graph tap gives canUse true, but an
            // output tap gives canUse false while hasAnyValid stays true.
            boolean hasAnyValid = hasValidBgA || hasValidBgAO || hasValidBgB || hasValidBgBO;
            boolean canUse = hasAnyValid;

            // Output needs AO or BO specifically; A or B alone is not enough.
            if (isForOutput) {
                // 有効ならば、表示モード（AOかBO）にかかわらずOK
                canUse = hasValidBgAO || hasValidBgBO;
            }

            // Continuing the example, the graph tap opens the feature, and the output tap falls to
            // the final else branch, which shows the dialog with true.
            if (canUse) {
                // 新たに購入画面へ行かずにOKとみなす
                onClickButtonProcessing(view);

            } else if ((!isForOutput) || (!hasAnyValid)) {
                // 印刷利用（プレミアム確認ダイアログ パターン2）を除き、
                // 最終的に買い物画面へ遷移するとき
                goToPremiumWebView();

            } else {
                // 印刷利用を有料化（プレミアム確認ダイアログ パターン2）
                // 一応、いずれか有効だがユーザのアクションが起因でNG
                showDialogOutputPremium(hasAnyValid, itemFunc);
            }

        } else {
            // With no fresh or cached status, output shows the premium dialog marked unusable, and
            // every other feature goes to the purchase page.
            if (isForOutput) {
                // 印刷利用を有料化（プレミアム確認ダイアログ パターン1）
                // 有料として実行しないためfalseとする
                showDialogOutputPremium(false, itemFunc);

            } else {
                // 購入していなければ購入ページに遷移
                goToPremiumWebView();
            }
        }
    }

    private void showDialogOutputPremium(boolean isFeatureUsable, String itemFunc) {
        PremiumHelper premiumHelper = new PremiumHelper();

        // The dialog is told whether the user holds any plan and that it was opened from output,
        // with the feature key of the tapped button.
        premiumHelper.showDialogPremium(this, isFeatureUsable, PremiumPlanCategory.BloodGlucose.INSTANCE, PremiumPlanCallFrom.Output, "500", itemFunc);
    }

    /**
     * In the shown code this runs only after the purchase check allows it; it starts the screen or
     * dialog that matches the view id.
     */
    public void onClickButtonProcessing(View view) {
        int viewId = view.getId();

        if (viewId == R.id.fab_register) {
            FragmentManager manager = getFragmentManager();
            if (manager == null) {
                return;
            }

            // The date saved under PREF_DATE_AT_CLICK_ADD is parsed and reformatted before it is
            // handed to the entry dialog; the second argument is passed as null.
            String createdDate = PreferenceUtils.getString(BloodGlucoseTopActivity.this, "PREF_DATE_AT_CLICK_ADD");

            BloodGlucoseEnterFragment fragment = BloodGlucoseEnterFragment.newInstance(SimpleDateFormatUtils.getDateTime(SimpleDateFormatUtils.stringToDate(createdDate)), null);
            // Shown through the support fragment manager, using the fragment's own tag.
            fragment.show(getSupportFragmentManager(), fragment.getTag());

        } else if (viewId == R.id.rl_day_transition || viewId == R.id.tv_day_transition || viewId == R.id.iv_day_transition) {
            // Graph indices 0 to 3 select daily change, timeline, weight and nutrients, in the
            // same order as the tiles.
            BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(BloodGlucoseTopActivity.this, 0);

        } else if (viewId == R.id.rl_timeline || viewId == R.id.tv_timeline || viewId == R.id.iv_timeline) {
            BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(BloodGlucoseTopActivity.this, 1);

        } else if (viewId == R.id.rl_weight || viewId == R.id.tv_weight || viewId == R.id.iv_weight) {
            BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(BloodGlucoseTopActivity.this, 2);

        } else if (viewId == R.id.rl_nutrients || viewId == R.id.tv_nutrients || viewId == R.id.iv_nutrients) {
            BloodGlucoseGraphActivity.startBloodGlucoseGraphActivity(BloodGlucoseTopActivity.this, 3);

        } else if (viewId == R.id.btn_bg_list) {
            BloodGlucoseListActivity.startBloodGlucoseListActivity(BloodGlucoseTopActivity.this);

        } else if (viewId == R.id.btn_bg_report) {
            BloodGlucoseReportActivity.startBloodGlucoseReportActivity(BloodGlucoseTopActivity.this);

        } else if (viewId == R.id.btn_bg_output) {
            BloodGlucoseOutputActivity.startBloodGlucoseOutputActivity(BloodGlucoseTopActivity.this);

        } else if (viewId == R.id.btn_bg_setting) {
            BloodGlucoseSettingActivity.startBloodGlucoseSettingActivity(BloodGlucoseTopActivity.this);
        }
    }


    /*
     * Public Method
     */

    public static void startBloodGlucoseTopActivity(Activity activity) {
        // Static entry point that other screens call with their own activity as the context.
        Intent intent = new Intent(activity, BloodGlucoseTopActivity.class);
        activity.startActivity(intent);
    }
}
