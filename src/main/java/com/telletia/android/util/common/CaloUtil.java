/*
 * Static helpers that check access to named paid functions, send permission, notification and
 * premium-service state as FA user properties, sync user settings from the server, and open in-app
 * web pages. The purchase checks share one cached JSON string stored under the preference key
 * APP_PURCHASE_STATUS_INFO. getPurchaseInfo fetches fresh status and caches it when the result is
 * ok and non-empty, then runs the name check against it. If the fetch fails or the reply is
 * rejected, the check falls back to the cached copy. Web pages open in the app's web view
 * activity, using a URL built from ApiConst.getBaseUrl() plus user id and token parameters,
 * usually followed by a slide transition.
 */
package com.telletia.android.util.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.infra.api.response.PurchaseData;
import com.telletia.android.infra.api.response.PurchaseStatus;
import com.telletia.android.infra.api.response.UserSetting;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.presentation.feature.webview.eventbus.RxBus;
import com.telletia.android.presentation.feature.webview.eventbus.ThreadUpdateEvent;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class CaloUtil {

    /**
     * Single-name entry used by getPurchaseInfo. A null purchaseInfo makes the check read the
     * cached JSON instead.
     */
    static void checkPurchaseFunctionByName(Activity activity, String purchaseInfo, String purchaseName,
                                        @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {
        checkAvailablePurchaseFunction(activity, purchaseInfo, purchaseName, callBack);
    }

    /**
     * Array entry used by getPurchaseInfo. A null purchaseInfo makes the any-of check read the
     * cached JSON.
     */
    static void checkPurchaseFunctionByNames(Activity activity, String purchaseInfo, String[] purchaseNames,
                                         @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {
        checkAvailablePurchaseFunction(activity, purchaseInfo, purchaseNames, callBack);
    }

    /**
     * With no JSON passed and none cached, onFailed fires once. Otherwise each status whose
     * function name equals purchaseName fires its own callback. So with zero matches the callback
     * is never called, and with duplicate entries it is called once per entry.
     */
    private static void checkAvailablePurchaseFunction(@NonNull Activity activity, @Nullable String jsonInfo, String purchaseName,
                                                       @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {

        if (jsonInfo == null) {
            jsonInfo = PreferenceUtils.getString(activity, "APP_PURCHASE_STATUS_INFO");
        }

        if (jsonInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<PurchaseStatus> purchaseStatuses = purchaseData.getPurchaseStatus();
            for (PurchaseStatus status : purchaseStatuses) {
                // This is an exact, case-sensitive match, unlike the substring test used in
                // sendFAForPremiumService.
                if (purchaseName.equals(status.getFunctionName())) {
                    Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                    Integer remainFreeCount = CaloUtils.convertToInteger(status.getRemainFreeCount());

                    // Paid membership (value 1) is checked before the free count. For example,
                    // paidMember 0 with remainFreeCount 2 gives onSuccess, remainFreeCount 0 gives
                    // onFailed, and a count that converts to null also gives onFailed.
                    if (paidMember != null && paidMember == 1) {
                        callBack.onSuccess();
                        continue;
                    }
                    if (remainFreeCount != null) {
                        if (remainFreeCount > 0) {
                            callBack.onSuccess();
                            continue;
                        }
                        callBack.onFailed();
                        continue;
                    }
                    callBack.onFailed();
                }
            }
        } else {
            callBack.onFailed();
        }
    }

    /**
     * Calls onSuccess once if any status matching any of the names is paid (1) or has free uses
     * left; otherwise it calls onFailed once. Unlike the single-name check, no matches still
     * yields onFailed.
     */
    private static void checkAvailablePurchaseFunction(@NonNull Activity activity, @Nullable String purchaseInfo, String[] purchaseName,
                                                       @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {

        if (purchaseInfo == null) {
            purchaseInfo = PreferenceUtils.getString(activity, "APP_PURCHASE_STATUS_INFO");
        }

        if (purchaseInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(purchaseInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<PurchaseStatus> purchaseStatuses = purchaseData.getPurchaseStatus();
            boolean isAvailPurchase = false;
            for (PurchaseStatus status : purchaseStatuses) {
                // Scanning of further statuses stops after the first available match, but the
                // inner name loop still finishes for the current status.
                if (isAvailPurchase) {
                    break;
                }
                for (String name : purchaseName) {
                    if (name.equals(status.getFunctionName())) {
                        Integer paidMember = CaloUtils.convertToInteger(status.getPaidMember());
                        Integer remainFreeCount = CaloUtils.convertToInteger(status.getRemainFreeCount());

                        // Example: for names A and B, if A has paid 0 and 0 free while B has paid
                        // 1, the B entry sets the flag and the result is onSuccess.
                        if ((paidMember != null && paidMember == 1) || (remainFreeCount != null && remainFreeCount > 0)) {
                            isAvailPurchase = true;
                        }
                    }
                }
            }
            if (isAvailPurchase) {
                callBack.onSuccess();
            } else {
                callBack.onFailed();
            }
        } else {
            callBack.onFailed();
        }
    }

    /**
     * 権限・通知の許可状況をFAのUserPropertyに設定する
     *
     * @param context
     */
    public static void checkPermissionsGranted(@NonNull Activity context) {
        // The flag is true when notifications are disabled. It is inverted again when writing
        // origin_notification, so enabled notifications are stored as "1".
        boolean needToShowNotificationInstructionOnMyPage =
                !NotificationManagerCompat.from(context).areNotificationsEnabled();
        // From API 33 (TIRAMISU), READ_MEDIA_IMAGES is checked and stored under
        // origin_read_storage_per2; older versions check READ_EXTERNAL_STORAGE and store it under
        // origin_read_storage_perm. Each run sets only one of the two properties, as "1" for
        // granted or "0" otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readStoragePer2 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES)
                    == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            ((MainApplication) context.getApplication()).setFAUserProperty("origin_read_storage_per2", String.valueOf(readStoragePer2));
        } else {
            int readStoragePer = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED ? 1 : 0;
            ((MainApplication) context.getApplication()).setFAUserProperty("origin_read_storage_perm", String.valueOf(readStoragePer));
        }
        ((MainApplication) context.getApplication()).setFAUserProperty("origin_notification", !needToShowNotificationInstructionOnMyPage ? "1" : "0");
    }


    /**
     * Told whether postUserSetting parsed an ok reply and stored its flags.
     */
    public interface FinishCallback {
        void onFinish(boolean isSuccess);
    }

    /**
     * Fetches purchase status. Only a reply that parses, has result ok in any case and has at
     * least one status is cached and reported to FA. Any other reply, parse error or network
     * failure leaves the cache unchanged and is silent.
     */
    public static void getPurchaseInfo(@NonNull Activity activity) {
        Networks.getPurchaseStatus(activity, new Networks.RequestCallback() {
            @Override
            public void onSuccess(@NonNull String jsonResult) {
                try {
                    PurchaseData purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonResult);
                    if (purchaseData != null
                            && purchaseData.getResult().equalsIgnoreCase("ok")
                            && purchaseData.getPurchaseStatus().size() > 0) {
                        // 購読情報をSPに保存する
                        PreferenceUtils.setString(activity, "APP_PURCHASE_STATUS_INFO", jsonResult);
                        sendFAForPremiumService(activity);
                    }
                } catch (Exception e) {
                    // empty
                }
            }

            @Override
            public void onFail(@Nullable String message) {
            }
        });
    }

    /**
     * Passing null statuses makes the report read the cached JSON.
     */
    public static void sendFAForPremiumService(@NonNull Context context) {
        sendFAForPremiumService(context, null);
    }

    public static void postUserSetting(@NonNull Activity activity, @NonNull FlagsRepository flagsRepository,
                                       @Nullable FinishCallback finishCallback) {
        Networks.postUserSetting(activity, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                Timber.d("");
            }

            @Override
            public void onFinished(String jsonResult) {
                // Anything thrown while parsing or reading the reply lands in the outer catch,
                // which logs it and finishes with false.
                try {
                    Moshi moshi = ApiClient.jsonConverter;
                    JsonAdapter<UserSetting> userSettingJsonAdapter = moshi.adapter(UserSetting.class);
                    UserSetting userSetting = userSettingJsonAdapter.fromJson(jsonResult);

                    if (userSetting.getResult().toLowerCase().equals("ok")) {
                        // The basis type goes to the flags repository, then the connect flag and
                        // the privacy re-agree flag go to preferences, all before the callback
                        // runs.
                        flagsRepository.setConsiderExerciseCalories(userSetting.getBasisType());

                        //接続状態
                        int telletiaConnet = userSetting.getConnectFlag();
                        PreferenceUtils.setInt(activity, "PREF_STATUS_MENU_SETTING_TELLETIA_CONNECT", telletiaConnet);

                        //プライバシーポリシーの再同意が必要かを保存し、必要なら通知する
                        int reAgreePrivacy = userSetting.getNeedReagreePrivacyPolicy();
                        PreferenceUtils.setInt(activity, "PREF_STATUS_NEED_RE_AGREE_PRIVACY_POLICY", reAgreePrivacy);
                        // A value of 1 posts ThreadUpdateEvent(null, 3) on the shared RxBus. The
                        // value is stored whatever it is.
                        if (reAgreePrivacy == 1) {
                            RxBus.instanceOf().post(new ThreadUpdateEvent(null, 3));
                        }

                        if (finishCallback != null) {
                            finishCallback.onFinish(true);
                        }
                        // Returning here keeps the false callback below from also firing.
                        return;
                    } else {
                        // Only IllegalStateException is caught here. Other exceptions reach the
                        // outer catch, which also finishes with false.
                        try {
                            JsonAdapter<ResultsError> jsonAdapter = moshi.adapter(ResultsError.class);
                            ResultsError resultsError = jsonAdapter.fromJson(jsonResult);
                        } catch (IllegalStateException e) {
                            Timber.e(e.getMessage());
                        }
                    }
                    if (finishCallback != null) {
                        finishCallback.onFinish(false);
                    }
                } catch (Exception e) {
                    Timber.e(e.getMessage());
                    if (finishCallback != null) {
                        finishCallback.onFinish(false);
                    }
                }

            }
        });
    }

    /**
     * Logs the notice_top screen view, then opens the notice page. With noticeId 7 the query ends
     * in &notice_id=7; with null, nothing is appended after the user id and token parameters.
     */
    public static void showAppNotification(@NonNull Activity activity, @Nullable String noticeId) {
        ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "notice_top");
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
                activity,
                String.format(
                        "%1$sapp/web/notice?%2$s%3$s",
                        ApiConst.getBaseUrl(),
                        Networks.getUserIdNTokenParamForUrl(activity),
                        (noticeId == null ? "" : "&notice_id=" + noticeId)
                ),
                activity.getString(R.string.feature_txt_app_notifications_view)
        );
        // The transition override follows the start call so it applies to this launch.
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    /**
     * Opens the ad page with an empty title and appends &jwt= only for a non-null token. No screen
     * view is sent.
     */
    public static void showAppMission(@NonNull Activity activity, @Nullable String jwtStr) {
        TelletiaWebViewActivity.startTelletiaWebViewActivity(
                activity,
                String.format(
                        "%1$sapp/web/ad?%2$s%3$s",
                        ApiConst.getBaseUrl(),
                        Networks.getUserIdNTokenParamForUrl(activity),
                        (jwtStr == null ? "" : "&jwt=" + jwtStr)
                ),
                ""
        );
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    /**
     * Same as the two-argument version, then sets the flag that makes MainActivity reload the
     * my-page index.
     */
    public static void showAppNotification(@NonNull Activity activity, @NonNull FlagsRepository flagsRepository,
                                           @Nullable String noticeId) {
        showAppNotification(activity, noticeId);
        flagsRepository.setReloadMyPageIndexOnMainActivity(true);
    }

      public static void showForceRegisterWebView(@NonNull Activity activity) {
          // The user_id and token come from CaloUtils getters rather than
          // getUserIdNTokenParamForUrl. This path passes true to the three-argument start, skips
          // the transition override and logs a select_content custom event.
          String url = ApiConst.getBaseUrl() + "app/web/nologin/create_mailaddress?user_id=" + CaloUtils.getUserIdStr(activity) + "&token=" + CaloUtils.getAccessToken(activity);
          TelletiaWebViewActivity.startTelletiaWebViewActivity(activity, url , true);
          ((MainApplication)activity.getApplication()).sendFACustomEvent("select_content", "showForceRegisterWebView", null, "force_register", "bug_and");
      }

      /**
       * Always ends in a single-name check. A fresh ok reply with statuses is cached and checked
       * directly. A rejected reply, a parse exception or a network failure checks the previously
       * cached JSON instead, which gives onFailed when nothing is cached.
       */
      public static void getPurchaseInfo(@NonNull Activity activity, String purchaseIdName,
                                         @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {

          Networks.getPurchaseStatus(activity, new Networks.RequestCallback() {
              @Override
              public void onSuccess(@NonNull String jsonResult) {
                  try {
                      PurchaseData purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonResult);
                      if (purchaseData != null
                              && purchaseData.getResult().toLowerCase().equals("ok")
                              && purchaseData.getPurchaseStatus().size() > 0) {
                          // 購読情報を保存する
                          PreferenceUtils.setString(activity, "APP_PURCHASE_STATUS_INFO", jsonResult);
                          checkPurchaseFunctionByName(activity, jsonResult, purchaseIdName, callBack);
                          // Returning here keeps the fallback check below from running a second
                          // time.
                          return;
                      }
                  } catch (Exception e) {
                      // empty
                  }
                  checkPurchaseFunctionByName(activity, null, purchaseIdName, callBack);
              }

              @Override
              public void onFail(@Nullable String message) {
                  checkPurchaseFunctionByName(activity, null, purchaseIdName, callBack);
              }
          });
      }

      /**
       * Same flow as the single-name version, but ends in the any-of check over the array.
       */
      public static void getPurchaseInfo(@NonNull Activity activity, String[] purchaseIdNameArray,
                                         @NonNull CaloUtils.PurchaseInfoRequestCallBack callBack) {
          Networks.getPurchaseStatus(activity, new Networks.RequestCallback() {
              @Override
              public void onSuccess(@NonNull String jsonResult) {
                  try {
                      PurchaseData purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(jsonResult);
                      if (purchaseData != null
                              && purchaseData.getResult().equalsIgnoreCase("ok")
                              && purchaseData.getPurchaseStatus().size() > 0) {
                          // 購読情報を保存する
                          PreferenceUtils.setString(activity, "APP_PURCHASE_STATUS_INFO", jsonResult);
                          checkPurchaseFunctionByNames(activity, jsonResult, purchaseIdNameArray, callBack);
                          return;
                      }
                  } catch (Exception e) {
                      // empty
                  }
                  checkPurchaseFunctionByNames(activity, null, purchaseIdNameArray, callBack);
              }

              @Override
              public void onFail(@Nullable String message) {
                  checkPurchaseFunctionByNames(activity, null, purchaseIdNameArray, callBack);
              }
          });
      }

       /**
        * Builds the join-instruction URL by concatenation and reuses the notice_top screen name
        * and the user-join title string.
        */
       public static void showAppNotificationInAppWebInstructJoin(@NonNull Activity activity,
                                                                  @Nullable String jwt) {
         ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "notice_top");
         TelletiaWebViewActivity.startTelletiaWebViewActivity(
                 activity,
                 ApiConst.getBaseUrl()+ "app/web/instruct/join?" + Networks.getUserIdNTokenParamForUrl(activity) + "&jwt=" + jwt,
                 activity.getString(R.string.txt_app_web_user_join)
         );
         activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
       }

       /**
        * Same as the instruct variant, but opens the user/join path.
        */
       public static void showAppNotificationInAppWebUserJoin(@NonNull Activity activity,
                                                              @Nullable String jwt) {
         ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "notice_top");
         TelletiaWebViewActivity.startTelletiaWebViewActivity(
                 activity,
                 ApiConst.getBaseUrl()+ "app/web/user/join?" + Networks.getUserIdNTokenParamForUrl(activity) + "&jwt=" + jwt,
                 activity.getString(R.string.txt_app_web_user_join)
         );
         activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
       }

       /**
        * Opens the notice page through the no-app-bar start, passing false. It sets the my-page
        * reload flag after the transition.
        */
       public static void showAppNotificationNoAppBar(@NonNull Activity activity,
                                                      @NonNull FlagsRepository flagsRepository,
                                                      @Nullable String noticeId) {
         ((MainApplication) activity.getApplication()).sendFAScreenView(activity, "notice_top");
         TelletiaWebViewActivity.startTelletiaWebViewActivityNoAppBar(
                 activity,
                 String.format(
                         "%1$sapp/web/notice?%2$s%3$s",
                         ApiConst.getBaseUrl(),
                         Networks.getUserIdNTokenParamForUrl(activity),
                         (noticeId == null ? "" : "&notice_id=" + noticeId)
                 ),
                 false
         );
         activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
         flagsRepository.setReloadMyPageIndexOnMainActivity(true);
       }

       /**
        * Opens the notice page with the caller's title and sends no screen-view event. It sets the
        * my-page reload flag after the transition.
        */
       public static void showAppNotificationWithLogo(@NonNull Activity activity,
                                                      @NonNull FlagsRepository flagsRepository,
                                                      @Nullable String noticeId,
                                                      @NonNull String customActionBarTitle) {
         TelletiaWebViewActivity.startTelletiaWebViewActivityWithLogo(
                 activity,
                 String.format(
                         "%1$sapp/web/notice?%2$s%3$s",
                         ApiConst.getBaseUrl(),
                         Networks.getUserIdNTokenParamForUrl(activity),
                         (noticeId == null ? "" : "&notice_id=" + noticeId)
                 ),
                 customActionBarTitle
         );
         activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
         flagsRepository.setReloadMyPageIndexOnMainActivity(true);
       }

    /**
     * Uses the given statuses if there are any; when null, it uses the statuses in the cached
     * JSON. With neither, it returns without setting the property.
     */
    public static void sendFAForPremiumService(@NonNull Context context, @Nullable List<PurchaseStatus> purchaseStatuses) {
        // 保存済みの購読情報を読み込む
        String purchaseInfo = PreferenceUtils.getString(context, "APP_PURCHASE_STATUS_INFO");

        if (purchaseStatuses == null && purchaseInfo != null) {
            PurchaseData purchaseData = null;
            try {
                purchaseData = ApiClient.jsonConverter.adapter(PurchaseData.class).fromJson(purchaseInfo);
            } catch (IOException e) {
                e.printStackTrace();
            }
            purchaseStatuses = purchaseData.getPurchaseStatus();
        }

        if (purchaseStatuses == null) {
            return;
        }

        // FA情報をSET設定する。
        String PREMIUM_AI_PHOTO_ANALYSIS = "manual_image_analytics";     // --> 10
        String PREMIUM_AI_DIETARY_SUGGESTION = "food_menu_suggestion";       // --> 20
        String PREMIUM_VITAL = "blood_pressure";             // --> 30
        String PREMIUM_NOTE_FUNCTION = "memo";                       // --> 50
        String PREMIUM_EVERY_PFC_FREE_REGISTER = "premium_pack";               // --> 70
        String PREMIUM_ANALYSIS = "premium_pack_year";          // --> 80
        String PREMIUM_COACH = "premium_plan";              // --> 90
        String PREMIUM_LEAN_METHOD = "lean_method";               // --> 110
        String PREMIUM_SUPPORT_PLAN = "support_plan";              // --> 120
        String PREMIUM_PFC_LOOK_BACK = "pfc_look_back";             // --> 130
        String PREMIUM_WEEKLY_CALORIE_FREELY_STOCK = "week_calorie_freely";       // --> 140

        List<Integer> premiumServices = new ArrayList<>();
        for (PurchaseStatus purchaseStatus : purchaseStatuses) {
            String functionName = purchaseStatus.getFunctionName();
            // -1 marks a name that matches no key.
            Integer settingNumberName = -1;
            if (functionName.contains(PREMIUM_AI_PHOTO_ANALYSIS)) {
                settingNumberName = 10;
            } else if (functionName.contains(PREMIUM_AI_DIETARY_SUGGESTION)) {
                settingNumberName = 20;
            } else if (functionName.contains(PREMIUM_VITAL)) {
                settingNumberName = 30;
            } else if (functionName.contains(PREMIUM_NOTE_FUNCTION)) {
                settingNumberName = 50;
            } else if (functionName.contains(PREMIUM_EVERY_PFC_FREE_REGISTER)) {
                settingNumberName = 70;
            } else if (functionName.contains(PREMIUM_ANALYSIS)) {
                settingNumberName = 80;
            } else if (functionName.contains(PREMIUM_COACH)) {
                settingNumberName = 90;
            } else if (functionName.contains(PREMIUM_LEAN_METHOD)) {
                settingNumberName = 110;
            } else if (functionName.contains(PREMIUM_SUPPORT_PLAN)) {
                settingNumberName = 120;
            } else if (functionName.contains(PREMIUM_PFC_LOOK_BACK)) {
                settingNumberName = 130;
            } else if (functionName.contains(PREMIUM_WEEKLY_CALORIE_FREELY_STOCK)) {
                settingNumberName = 140;
            }

            boolean isPaidMember = false;
            Integer paidMember = CaloUtils.convertToInteger(purchaseStatus.getPaidMember());
            if (paidMember != null && paidMember == 1) {
                isPaidMember = true;
            }

            // Only paid members (value 1) with a recognised name are added. Free-count users and
            // unmatched names are left out.
            if (isPaidMember && settingNumberName > 0) {
                premiumServices.add(settingNumberName);
            }

        }
        // Codes are joined in status order with commas, and duplicates are kept. For example, paid
        // memo and lean_method give "50,110", and an empty list gives an empty string.
        String premiumServiceFaStr = TextUtils.join(",", premiumServices);
        // 契約情報をFAに保存する
        if (context instanceof MainApplication) {
            ((MainApplication) context).setFAUserProperty("origin_premium_service", premiumServiceFaStr);
        } else {
            ((MainApplication) ((Activity) context).getApplication()).setFAUserProperty("origin_premium_service", premiumServiceFaStr);
        }
    }
}
