/*
 * Shows a settings screen of paid features, and tapping a feature row opens its purchase web view,
 * while one more row opens the store's subscription management page. Each row's status text comes
 * from a purchase-status JSON string cached in shared preferences under
 * "APP_PURCHASE_STATUS_INFO". onStart draws rows straight from that cache. onResume then asks the
 * server for fresh status and saves the response only if it is accepted, then redraws through
 * refreshPremiumStatus on the UI thread. Every draw first resets all rows to "not registered" and
 * hides the pack row, then marks rows whose entry has a paid flag of 1.
 */
package com.telletia.android.ui.fragment.menu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.billing.ui.PremiumWebViewActivity;
import com.telletia.android.const_.BillingConst;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.common.CaloUtil;
import com.telletia.android.util.common.CaloUtils;

import dagger.android.HasAndroidInjector;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

public class SettingBillingPreferencesFragment extends PreferenceFragmentCompat implements HasAndroidInjector {

    /**
     * Holds the hosting activity, captured in onCreatePreferences before init() attaches the
     * listeners; every feature listener casts it to Activity to launch the web view.
     */
    private Context context;

    /**
     * Returned from androidInjector(), so components hosted under this fragment can be injected
     * through it.
     */
    @javax.inject.Inject
    dagger.android.DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Used by every click listener to record a tap event, so it must be injected before any row
     * can be tapped.
     */
    @javax.inject.Inject
    com.telletia.android.presentation.feature.util.FirebaseEvent firebaseEvent;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        // Injection runs before super.onAttach, the order Dagger's support injection expects, so
        // both injected fields are set before onCreatePreferences and any listener run.
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Inflates the preference tree; each key looked up later through getString and
        // findPreference must exist in this resource, because the results are used directly.
        setPreferencesFromResource(R.xml.setting_billing_preferences, rootKey);

        // Set after inflation and before init(), because the listeners created there read this
        // field when tapped.
        this.context = getActivity();

        init();
    }

    /**
     * 画面初期化
     */
    private void init() {
        // Each feature row follows the same pattern: log a tap event name unique to that row, then
        // open the purchase web view for the matching billing item. The remaining arguments are
        // always an empty string, true, "2010" and null.
        Preference premiumFoodMenuSuggestionItem = findPreference(getString(R.string.feature_txt_premium_service_food_suggestion));
        premiumFoodMenuSuggestionItem.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_menu_suggestion");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.FoodMenuSuggestion, "", true, "2010", null);
            return true;
        });

        Preference premiumMemo = findPreference(getString(R.string.feature_txt_memo));
        premiumMemo.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_memo");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.Memo, "", true, "2010", null);
            return true;
        });

        Preference premiumBloodPressure = findPreference(getString(R.string.feature_txt_premium_service_blood_pressure));
        premiumBloodPressure.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_blood_pressure");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.BloodPressure, "", true, "2010", null);
            return true;
        });

        Preference premiumBloodGlucose = findPreference(getString(R.string.feature_txt_premium_service_blood_glucose));
        premiumBloodGlucose.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_blood_glucose");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.BloodGlucose, "", true, "2010", null);
            return true;
        });

        Preference premiumPack = findPreference(getString(R.string.feature_txt_premium_pack));
        premiumPack.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_premium_pack");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.PremiumPack, "", true, "2010", null);
            return true;
        });

        Preference premiumPlan = findPreference(getString(R.string.feature_premium_plan));
        premiumPlan.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_premium_plan");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.PremiumPlan, "", true, "2010", null);
            return true;
        });

        Preference premiumBazookaLeanMethod = findPreference(getString(R.string.feature_premium_bazooka_lean_method));
        premiumBazookaLeanMethod.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_leanMethod");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.BazookaLeanMethod, "", true, "2010", null);
            return true;
        });

        Preference premiumSupportPlan = findPreference(getString(R.string.feature_premium_support_plan));
        premiumSupportPlan.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_support_plan");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.SupportPlan, "", true, "2010", null);
            return true;
        });

        Preference premiumPfcLookBack = findPreference(getString(R.string.feature_premium_pfc_look_back));
        premiumPfcLookBack.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_pfc_look_back");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.PfcLookBack, "", true, "2010", null);
            return true;
        });

        Preference premiumWeekCalorieFree = findPreference(getString(R.string.feature_premium_week_calorie_free));
        premiumWeekCalorieFree.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_week_calorie_freely");
            PremiumWebViewActivity.startPremiumWebViewActivity((Activity) context,
                    BillingConst.KnownBillingItem.WeekCalorieFreely, "", true, "2010", null);
            return true;
        });

        // Unlike the feature rows, this one skips the in-app web view and fires an ACTION_VIEW
        // intent, so the system opens the store's subscription page in whatever app handles that
        // URI.
        Preference managePurchaseItem = findPreference(getString(R.string.txt_manage_purchase_setting_item));
        managePurchaseItem.setOnPreferenceClickListener(preference -> {
            firebaseEvent.sendEventButtonTap("menu_tap_subsc_managing_page");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"));
            startActivity(intent);
            return true;
        });
    }

    /**
     * Takes no arguments and puts nothing in a bundle, because all state comes from injection and
     * the cached purchase status.
     */
    public static SettingBillingPreferencesFragment newInstance() {
        return new SettingBillingPreferencesFragment();
    }

    /**
     * プレミアムサービス状態更新
     */
    @Override
    public void onResume() {
        // onResume follows onStart, so the cached status is already on screen when this network
        // refresh starts, and the refresh replaces it only if the server's answer is accepted.
        super.onResume();

        // プレミアムステータス更新
        updatePurchaseInfo();
    }

    /**
     * 画面開始時処理
     */
    @Override
    public void onStart() {
        // Reads only the local cache, so the rows get a status at once without waiting for the
        // network.
        super.onStart();

        // プレミアムサービス状態設定
        setPremiumStatus();
    }

    /**
     * プレミアムサービス状態更新
     */
    static void refreshPremiumStatus(SettingBillingPreferencesFragment fragment) {
        // A static entry point used by the network callback in updatePurchaseInfo to redraw the
        // given fragment after it has rewritten the cache.
        fragment.setPremiumStatus();
    }

    /**
     * プレミアムサービス状態設定
     */
    private void setPremiumStatus() {
        // 真ん中の表示をリセット
        Preference premiumFoodMenuSuggestionItem = findPreference(getString(R.string.feature_txt_premium_service_food_suggestion));
        // Reset step: summaries go back to "not registered" before the cached data is applied, so
        // a feature that is no longer paid loses its old "using" label on the next draw.
        premiumFoodMenuSuggestionItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumBloodPressureItem = findPreference(getString(R.string.feature_txt_premium_service_blood_pressure));
        premiumBloodPressureItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumBloodGlucoseItem = findPreference(getString(R.string.feature_txt_premium_service_blood_glucose));
        premiumBloodGlucoseItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumMemoItem = findPreference(getString(R.string.feature_txt_memo));
        premiumMemoItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumPackItem = findPreference(getString(R.string.feature_txt_premium_pack));
        // The pack row is hidden rather than relabelled, and it reappears only when a pack entry
        // with a paid flag of 1 is found.
        premiumPackItem.setVisible(false);
        Preference premiumPlanItem = findPreference(getString(R.string.feature_premium_plan));
        premiumPlanItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumBazookaLeanMethodItem = findPreference(getString(R.string.feature_premium_bazooka_lean_method));
        premiumBazookaLeanMethodItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumSupportPlanItem = findPreference(getString(R.string.feature_premium_support_plan));
        premiumSupportPlanItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumPfcLookBackItem = findPreference(getString(R.string.feature_premium_pfc_look_back));
        premiumPfcLookBackItem.setSummary(getString(R.string.txt_not_registered));
        Preference premiumWeekCalorieFreeItem = findPreference(getString(R.string.feature_premium_week_calorie_free));
        premiumWeekCalorieFreeItem.setSummary(getString(R.string.txt_not_registered));

        // Without a live, non-finishing activity, the cache is not read and the rows stay in their
        // reset state.
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // 表示更新
            String purchaseStatus = PreferenceUtils.getString(activity, "APP_PURCHASE_STATUS_INFO");
            // A null string means updatePurchaseInfo has never saved an accepted response, so
            // every row keeps "not registered".
            if (purchaseStatus != null) {
                PurchaseData data = null;
                try {
                    // Parses with the same shared JSON converter that updatePurchaseInfo uses to
                    // accept the response before saving it.
                    data = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(purchaseStatus);
                } catch (IOException ioe) {
                    ioe.printStackTrace();
                }

                List<PurchaseStatus> purchaseStatusList = data.getPurchaseStatus();
                // Holds group names such as "blood_pressure". A paid feature whose group is listed
                // here shows the duplicated-purchase text instead of "using".
                List<String> duplicatedPurchaseGroup = data.getDuplicatedPurchaseGroup();
                // Entries are matched by function name, and several names can map to one row. For
                // example, any of the four blood-pressure variants marks the blood-pressure row.
                // Entries with other names are ignored. Since rows are only ever set to a paid
                // state here, any one paid entry is enough to mark its row.
                for (PurchaseStatus loop : purchaseStatusList) {
                    // 血圧
                    if ("blood_pressure_a".equals(loop.getFunctionName()) || "blood_pressure_ao".equals(loop.getFunctionName()) ||
                            "blood_pressure_b".equals(loop.getFunctionName()) || "blood_pressure_bo".equals(loop.getFunctionName())) {
                        // Only a converted value of exactly 1 counts as paid. A null result or any
                        // other number leaves the reset text in place.
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1)
                            activity.runOnUiThread(() -> {
                                Preference premiumBloodPressure = findPreference(getString(R.string.feature_txt_premium_service_blood_pressure));
                                // Example: a paid "blood_pressure_b" entry with a duplicated list
                                // of ["blood_pressure"] shows the duplicated-purchase text. With a
                                // null list, or a list lacking that group, it shows "using".
                                premiumBloodPressure.setSummary(getString((duplicatedPurchaseGroup != null && duplicatedPurchaseGroup.contains("blood_pressure")) ? R.string.txt_duplicated_purchase : R.string.txt_using));
                            });
                    }
                    // 血糖値
                    else if ("blood_glucose_a".equals(loop.getFunctionName()) || "blood_glucose_ao".equals(loop.getFunctionName()) ||
                            "blood_glucose_b".equals(loop.getFunctionName()) || "blood_glucose_bo".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1)
                            activity.runOnUiThread(() -> {
                                Preference premiumBloodGlucose = findPreference(getString(R.string.feature_txt_premium_service_blood_glucose));
                                premiumBloodGlucose.setSummary(getString((duplicatedPurchaseGroup != null && duplicatedPurchaseGroup.contains("blood_glucose")) ? R.string.txt_duplicated_purchase : R.string.txt_using));
                            });
                    }
                    // メモ
                    else if ("memo".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1)
                            activity.runOnUiThread(() -> {
                                Preference premiumMemo = findPreference(getString(R.string.feature_txt_memo));
                                premiumMemo.setSummary(getString((duplicatedPurchaseGroup != null && duplicatedPurchaseGroup.contains("memo")) ? R.string.txt_duplicated_purchase : R.string.txt_using));
                            });
                    }
                    // メニュー提案
                    else if ("food_menu_suggestion".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1)
                            activity.runOnUiThread(() -> {
                                Preference premiumFoodMenuSuggestion = findPreference(getString(R.string.feature_txt_premium_service_food_suggestion));
                                premiumFoodMenuSuggestion.setSummary(getString((duplicatedPurchaseGroup != null && duplicatedPurchaseGroup.contains("food_menu_suggestion")) ? R.string.txt_duplicated_purchase : R.string.txt_using));
                            });
                    }
                    // プレミアムパック 判定を実施
                    else if ("premium_pack".equals(loop.getFunctionName()) || "premium_pack_year".equals(loop.getFunctionName())) {
                        // From this row onward, the summary is set directly without runOnUiThread
                        // and without the duplicated-purchase check, so a paid entry always reads
                        // "using".
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumPack = findPreference(getString(R.string.feature_txt_premium_pack));
                            // Undoes the hide done in the reset step, so the pack row is visible
                            // only while a paid pack entry exists in the cache.
                            premiumPack.setVisible(true);
                            premiumPack.setSummary(getString(R.string.txt_using));
                        }
                    }
                    // プレミアムプランチェック
                    else if ("premium_plan".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumPlan = findPreference(getString(R.string.feature_premium_plan));
                            // The reset never hides this row or the ones after it, so
                            // setVisible(true) here just keeps them shown.
                            premiumPlan.setVisible(true);
                            premiumPlan.setSummary(getString(R.string.txt_using));
                        }
                    }
                    // リーンメソッドバズーカ
                    else if ("lean_method".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumBazookaLeanMethod = findPreference(getString(R.string.feature_premium_bazooka_lean_method));
                            premiumBazookaLeanMethod.setVisible(true);
                            premiumBazookaLeanMethod.setSummary(getString(R.string.txt_using));
                        }
                    }
                    // サポートプラン
                    else if ("support_plan".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumSupportPlan = findPreference(getString(R.string.feature_premium_support_plan));
                            premiumSupportPlan.setVisible(true);
                            premiumSupportPlan.setSummary(getString(R.string.txt_using));
                        }
                    }
                    // PFC振り返り
                    else if ("pfc_look_back".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumPfcLookBack = findPreference(getString(R.string.feature_premium_pfc_look_back));
                            premiumPfcLookBack.setVisible(true);
                            premiumPfcLookBack.setSummary(getString(R.string.txt_using));
                        }
                    }
                    // 一週間カロリーフリーチェック
                    else if ("week_calorie_freely".equals(loop.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(loop.getPaidMember());
                        if (paidMember != null && paidMember == 1) {
                            Preference premiumWeekCalorieFree = findPreference(getString(R.string.feature_premium_week_calorie_free));
                            premiumWeekCalorieFree.setVisible(true);
                            premiumWeekCalorieFree.setSummary(getString(R.string.txt_using));
                        }
                    }
                }
            }
        }
    }

    /**
     * プレミアムサービス状態を更新
     */
    private void updatePurchaseInfo() {
        Activity activity = getActivity();
        // Without an activity there is no context for the request or for saving the cache, so the
        // refresh is skipped.
        if ( activity == null ) return;

        if (!activity.isFinishing()) {
            // Sends the request asynchronously. All screen updates from its callback go through
            // runOnUiThread, and the cache write happens before the redraw is requested.
            Networks.getPurchaseStatus(activity, new Networks.RequestCallback() {
                @Override
                public void onSuccess(@NonNull String response) {
                    try {
                        PurchaseData data = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(response);
                        // Accepts the response only if it parses, its result equals "ok" ignoring
                        // case, and its status list is not empty. For example, an "ok" reply with
                        // an empty list is dropped, so the previous cache and display stay as they
                        // were.
                        if (data != null && data.getResult().equalsIgnoreCase("ok") && data.getPurchaseStatus().size() > 0) {
                            // Saves the raw response text, the same JSON string that
                            // setPremiumStatus parses on each draw.
                            PreferenceUtils.setString(activity, "APP_PURCHASE_STATUS_INFO", response);
                            // Runs only for an accepted response, after the cache has been
                            // updated.
                            CaloUtil.sendFAForPremiumService(activity);
                            // 保存した購入状態で表示を更新
                            activity.runOnUiThread(() -> refreshPremiumStatus(SettingBillingPreferencesFragment.this));
                        }
                    } catch (Exception e) {
                        // Any parse error or missing field ends here and is only logged; the cache
                        // and display keep their last state.
                        Timber.e(e.getMessage());
                    }
                }

                @Override
                public void onFail(@Nullable String response) {
                    // A failed request is logged with an empty message, and the rows keep whatever
                    // the cache last showed.
                    Timber.e("");
                }
            });
        }
    }

    /**
     * @return androidInjector
     */
    @Override
    public dagger.android.AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher unchanged; it is null only if called before onAttach has
        // run injection.
        return androidInjector;
    }

}
