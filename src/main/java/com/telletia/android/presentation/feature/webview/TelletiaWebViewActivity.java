/*
 * Shows a web page in a WebView, with the screen set up entirely from Intent extras that the
 * static start methods write. onCreate inflates the layout, optionally adds a toolbar, configures
 * the WebView and its JavaScript bridge, loads the URL, and then optionally adds a banner ad. The
 * WebViewClient routes each navigation: file links and the listed schemes go to outside apps,
 * other network URLs load in place, and page events refresh the back and forward arrow icons. The
 * shared isTrustedPage flag is recomputed whenever a page starts, by comparing its host with the
 * host of originUrl. Every bridge method except onUrlChange returns early while that flag is
 * false.
 */
package com.telletia.android.presentation.feature.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwnerKt;

import com.telletia.android.api.ApiClient;
import com.telletia.android.di.BaseDaggerActivity;
import com.telletia.android.domain.model.OpenUrl;
import com.telletia.android.helpers.RegexHelperKt;
import com.telletia.android.infra.api.response.InvokeShareDialogModel;
import com.telletia.android.infra.api.response.WebViewJSModel;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.navigation.NavigationConst;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.R;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.databinding.FeatureActivityTelletiaWebViewBinding;
import com.telletia.android.presentation.feature.databinding.FeatureLayoutToolBarWithLogoBinding;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.ui.ImageViewBindingAdapter;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.ui.WebViewConstant;
import com.telletia.android.ui.activity.login.TelletiaWebViewEx;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.ToastUtils;
import com.telletia.android.web.WebViewExtsKt;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

import kotlinx.coroutines.channels.Channel;

import timber.log.Timber;

public class TelletiaWebViewActivity extends BaseDaggerActivity {

    /**
     * Holds the start URL with any "&notice_id=" suffix cut off. It is the host reference for
     * isOriginHost and the home page for back handling. For example, a URL ending
     * "?a=1&notice_id=7" is stored ending "?a=1".
     */
    private String originUrl = "";
    private TelletiaWebViewEx webViewEx;

    private FeatureActivityTelletiaWebViewBinding webViewBinding = null;
    /**
     * Null when the intent asks for no app bar, so every toolbar access in this class checks it
     * first.
     */
    @Nullable
    private FeatureLayoutToolBarWithLogoBinding toolBarWithLogoBinding = null;

    private boolean hasAppBar = true;

    /**
     * Volatile because WebViewClient callbacks write it on the UI thread, while the JavaScript
     * bridge reads it on the WebView's binder thread.
     */
    private volatile boolean isTrustedPage = false;

    /**
     * The first three repositories are handed to TelletiaWebViewEx in onCreate. The router,
     * receiver, event logger and legacyFeature serve the bridge methods.
     */
    TelletiaRepository telletiaRepository;
    InitResumeRepository initResumeRepository;
    AppMenuInfoRepository appMenuInfoRepository;
    TelletiaWebViewRouter telletiaWebViewRouter;
    AlarmReceiver alarmReceiver;
    FirebaseEvent firebaseEvent;
    LegacyFeature legacyFeature;


    WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, final String url) {
            // When the extra is absent it defaults to true, which selects the notification icon
            // set. False, as set only by the WithLogo launcher, selects the white/black arrow set.
            boolean isNotifications = getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
            if (isNotifications) {
                updateWebViewBackOrNextButton(R.drawable.ic_right_arrow, R.drawable.ic_right_arrow_unselectable, R.drawable.ic_left_arrow, R.drawable.ic_left_arrow_unselectable);
            } else {
                updateWebViewBackOrNextButton(R.drawable.feature_ic_right_arrow_white, R.drawable.feature_ic_right_arrow_black, R.drawable.feature_ic_left_arrow_white, R.drawable.feature_ic_left_arrow_black);
            }
            final String title = getIntent().getStringExtra("TELLETIA_WEB_VIEW_TITLE");
            // Check TitleView
            if (toolBarWithLogoBinding != null && title != null && title.equals("") && !view.getTitle().startsWith("https://")) {
                toolBarWithLogoBinding.tvTitle.setText(view.getTitle());
            }
            if (url.contains("jp.ft.telletia://openBrowser?url=")) {
                webViewBinding.webView.loadUrl(originUrl);
                Uri uri = Uri.parse(url.replace("jp.ft.telletia://openBrowser?url=", ""));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
            if (toolBarWithLogoBinding == null) {
            } else {
                // At originUrl the back arrow is forced to its disabled icon even when history
                // exists. This matches onBackPressed, which finishes the screen at that URL.
                if (url.equals(originUrl)) {
                    if (isNotifications) {
                        toolBarWithLogoBinding.ivPreviousArrow.setImageResource(R.drawable.ic_left_arrow_unselectable);
                    } else {
                        toolBarWithLogoBinding.ivPreviousArrow.setImageResource(R.drawable.feature_ic_left_arrow_black);
                    }
                }
            }
            // Hides the progress indicator that onPageStarted showed for normal pages.
            dismissProgress();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Timber.d("");
            // Loading the pseudo-URL is stopped, and neither the progress indicator nor
            // isTrustedPage is touched for it.
            if (url.contains("jp.ft.telletia://openBrowser?url=")) {
                webViewBinding.webView.stopLoading();
            } else {
                // Recomputed on every page start. Moving to another host clears the flag, so that
                // page's bridge calls are ignored until a page on originUrl's host starts again.
                isTrustedPage = isOriginHost(url);
                showProgress();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Timber.d("");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true from this method keeps the WebView from loading the URL itself.
            if (RegexHelperKt.isMatchedAnyExtensions(url)) {
                try {
                    // The first try sends a typed intent whose MIME type comes from the extension.
                    // If no app handles that type, the fallback sends a plain ACTION_VIEW carrying
                    // only the URI.
                    startFilesIntent(url);
                } catch (ActivityNotFoundException exception) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                }
                return true;
            }
            for (String s : WebViewConstant.availableScheme) {
                if (url.startsWith(s)) {
                    if (url.contains(NavigationConst.inWebViewDynamicLinkHeader)) {
                        int startIndex = url.indexOf("https://");
                        String newUrl = url.substring(startIndex);
                        newUrl = newUrl.replace(";end;", "").replace("%23", "#");
                        webViewBinding.webView.loadUrl(newUrl);
                        return true;
                    }
                    String modifiedUrl = url.startsWith("intent://") ?
                            url.replace("intent://", "https://") : url;
                    Uri uri = Uri.parse(modifiedUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtils.showToast(TelletiaWebViewActivity.this, getString(R.string.feature_failed_to_load_url));
                        Timber.e(e);
                    }
                    return true;
                }
            }
            // http and https URLs that no rule above caught stay in the WebView. Any other scheme
            // is reported through firebaseEvent and is not loaded.
            if (URLUtil.isNetworkUrl(url)) {
                Timber.d("");
                return false;
            } else {
                try {
                    firebaseEvent.sendWebViewEvent(url);
                } catch (Exception e) {
                    Timber.d("");
                }
            }
            Timber.d("");
            return true;
        }
    };

    private void clickBack() {
        finish();
    }

    private boolean isOriginHost(String url) {
        String host = Uri.parse(url).getHost();
        // Compares hosts without regard to case. A URL without a host, such as about:blank, gives
        // false.
        return host != null && host.equalsIgnoreCase(Uri.parse(originUrl).getHost());
    }

    private void goBack() {
        // With no history the screen closes. The icons are refreshed right away and again by
        // onPageFinished once the navigation completes.
        if (webViewBinding.webView.canGoBack()) {
            webViewBinding.webView.goBack();
        } else {
            finish();
        }
        boolean isNotifications = getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        if (isNotifications) {
            updateWebViewBackOrNextButton(R.drawable.ic_right_arrow, R.drawable.ic_right_arrow_unselectable, R.drawable.ic_left_arrow, R.drawable.ic_left_arrow_unselectable);
        } else {
            updateWebViewBackOrNextButton(R.drawable.feature_ic_right_arrow_white, R.drawable.feature_ic_right_arrow_black, R.drawable.feature_ic_left_arrow_white, R.drawable.feature_ic_left_arrow_black);
        }
    }

    private void goForward() {
        // Does nothing at the end of history apart from refreshing the icons.
        if (webViewBinding.webView.canGoForward()) {
            webViewBinding.webView.goForward();
        }
        boolean isNotifications = getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        if (isNotifications) {
            updateWebViewBackOrNextButton(R.drawable.ic_right_arrow, R.drawable.ic_right_arrow_unselectable, R.drawable.ic_left_arrow, R.drawable.ic_left_arrow_unselectable);
        } else {
            updateWebViewBackOrNextButton(R.drawable.feature_ic_right_arrow_white, R.drawable.feature_ic_right_arrow_black, R.drawable.feature_ic_left_arrow_white, R.drawable.feature_ic_left_arrow_black);
        }
    }

    /**
     * Exposed to page JavaScript as "TelletiaWebInterface". Its methods run off the UI thread, so
     * view and dialog work is posted with runOnUiThread.
     */
    public class TelletiaWebInterface {

        Activity activity = TelletiaWebViewActivity.this;

        TelletiaWebInterface() {
        }

        @JavascriptInterface
        public void callResume(String json) {
            // Delegates to webViewEx, which onCreate creates after the first load has started.
            if (!isTrustedPage) return;
            webViewEx.reloadInitResume();
        }

        @JavascriptInterface
        public void closeWebView(String json) {
            if (!isTrustedPage) return;
            WebViewJSModel webViewJSModel = null;
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(WebViewJSModel.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // A logout value of "1" forces a logout unless the stored login type is "none".
            // Otherwise an empty message navigates through the helper and closes the screen, and a
            // non-empty message shows a non-cancelable dialog whose button closes it.
            String logoutString = webViewJSModel.getLogout();
            String loginType = CaloUtils.getLoginType(TelletiaWebViewActivity.this);
            boolean isNone = "none".equals(loginType);
            if ("1".equals(logoutString) && !isNone) {
                legacyFeature.forceLogout(activity, firebaseEvent, alarmReceiver);
            } else {
                final String message = webViewJSModel.getMessage();
                if (message == null || message.isEmpty()) {
                    WebViewUtilKt.handleGoingOtherPageWhenCloseWebView(WebViewType.WebView, webViewJSModel);
                    finish();
                } else {
                    // Posted to the UI thread because dialogs cannot be shown from the bridge
                    // thread.
                    activity.runOnUiThread(() -> DialogUtils.showDialogNotCancelAble(activity, message, which -> finish()));
                }
            }
        }

        @JavascriptInterface
        public void startUseBarcode(String json) {
            if (!isTrustedPage) return;
            TelletiaWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PreferenceUtils.setBoolean(TelletiaWebViewActivity.this, "OnShowOnBoardingKey", true);
                    CaloUtils.onShowBarcodeOnBoarding(TelletiaWebViewActivity.this);
                }
            });

        }

        @JavascriptInterface
        public void updateTokenWebView(String json) {
            if (!isTrustedPage) return;
            WebViewJSModel webViewJSModel = null;
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(WebViewJSModel.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (webViewJSModel == null) return;
            String refreshToken = webViewJSModel.getRefreshToken();
            String accessToken = webViewJSModel.getAccessToken();
            // Both tokens are stored first, whatever the user id turns out to be.
            CaloUtils.setAccessToken(activity, accessToken);
            CaloUtils.setRefreshToken(activity, refreshToken);
            String userId = webViewJSModel.getUserId();
            String loginType = webViewJSModel.getLoginType();
            // LAUNCH_STATUS is set as follows: no user id gives 1, a login type of null or "none"
            // gives 3 and stores the id, and any other login type gives 1 and stores the id.
            if (userId == null) {
                PreferenceUtils.setInt(activity, "LAUNCH_STATUS", 1);
            } else if (loginType == null || loginType.equals("none")) {
                CaloUtils.setUserId(activity, Integer.parseInt(userId));
                PreferenceUtils.setInt(activity, "LAUNCH_STATUS", 3);
            } else {
                PreferenceUtils.setInt(activity, "LAUNCH_STATUS", 1);
                CaloUtils.setUserId(activity, Integer.parseInt(userId));
            }
            Map<String,String> data = new HashMap<>();
            // The user id is always pushed as the "origin_user_id" user property, including when
            // it is null.
            data.put("origin_user_id", CaloUtils.convertToString(userId));
            firebaseEvent.setUserProperty(data);
            if (loginType != null) {
                CaloUtils.setLoginType(activity, loginType);
            }
            // Waits 200 ms on the main looper before routing to the main screen, after all
            // preferences above have been written.
            new Handler(Looper.getMainLooper()).postDelayed(() -> telletiaWebViewRouter.goToMain(TelletiaWebViewActivity.this), 200L);
        }

        @JavascriptInterface
        public void deleteAds(String json) {
            if (!isTrustedPage) return;
            TelletiaWebViewActivity.this.runOnUiThread(() -> {
                // Clears the cached PR banners and resets the stored open notice to null.
                initResumeRepository.clearPrBanners();
                PreferenceUtils.setString(TelletiaWebViewActivity.this, "PREF_OPEN_NOTICE_V2", null);
            });
        }

        @JavascriptInterface
        public void reload(String json) {
            if (!isTrustedPage) return;
            TelletiaWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Only sets the GoalUpdated preference. The WebView itself is not reloaded
                    // here.
                    PreferenceUtils.setBoolean(TelletiaWebViewActivity.this, "GoalUpdated", true);
                }
            });
        }

        @JavascriptInterface
        public void openBrowser(String json) {
            if (!isTrustedPage) return;
            OpenUrl openUrl = null;
            try {
                openUrl = ApiClient.jsonConverter.adapter(OpenUrl.class).fromJson(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure leaves openUrl null and ends the call. If no app handles the URL,
            // the error is only logged.
            if (openUrl == null) return;
            Uri uri = Uri.parse(openUrl.getUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
            }
        }

        @JavascriptInterface
        public void onUrlChange(String lastUrl) {
            Timber.d("");
        }

        @JavascriptInterface
        public void invokeShareDialog(String json) {
            if (!isTrustedPage) return;
            InvokeShareDialogModel jsModel = null;
            try {
                jsModel = ApiClient.jsonConverter.adapter(InvokeShareDialogModel.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (jsModel == null) return;
            String shareText = jsModel.getText();
            if (shareText != null && !shareText.isEmpty()) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                // The share text also serves as the chooser title. An empty or missing text shares
                // nothing.
                startActivity(Intent.createChooser(shareIntent, shareText));
            }
        }

        @JavascriptInterface
        public void firebaseTracking(final String json) {
            if (!isTrustedPage) return;
            WebViewJSModel webViewJSModel = null;
            try {
                webViewJSModel = ApiClient.jsonConverter.adapter(WebViewJSModel.class).fromJson(json);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (webViewJSModel == null) return;

            String category = webViewJSModel.getItemCategory();
            String itemName = webViewJSModel.getItemName();
            String method = webViewJSModel.getMethod();
            String value = webViewJSModel.getValue();

            // Category and item name are required. Method and value are optional, and content_type
            // is always "web_view".
            if (category == null || itemName == null) return;

            FirebaseEvent.Builder builder = new FirebaseEvent.Builder();
            builder.put("item_category", category);
            builder.put("content_type", "web_view");
            builder.put("item_name", itemName);

            if (method != null) builder.put("method", method);
            if (value != null) builder.put("value", value);

            firebaseEvent.sendEvent(builder.build());
        }
    }

    /**
     * Without an ad unit id the container is hidden. Otherwise a BANNER-size AdView is created,
     * added to the container and loaded. A load failure is only logged, and the container stays
     * visible.
     */
    private void initAdsIfNeed() {
        final String adUnitId = getIntent().getStringExtra("TELLETIA_WEB_VIEW_AD_UNIT_ID");
        if (adUnitId == null || adUnitId.isEmpty()) {
            webViewBinding.adViewContainer.setVisibility(View.GONE);
        } else {
            webViewBinding.adViewContainer.setVisibility(View.VISIBLE);
            AdView adView = new AdView(this);
            adView.setAdUnitId(adUnitId);
            AdSize adSize = AdSize.BANNER;
            adView.setAdSize(adSize);
            webViewBinding.adViewContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    Timber.e(adError.getMessage() + " : " + adError.getCause());
                }
            });
            adView.loadAd(adRequest);
        }
    }

    private void initToolBar() {
        // Defaults to true, so only startTelletiaWebViewActivityNoAppBar removes the toolbar.
        hasAppBar = getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_HAS_APP_BAR", true);
        if (!hasAppBar) {
            toolBarWithLogoBinding = null;
            return;
        }
        boolean isNotifications = getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        LayoutInflater inflater = getLayoutInflater();
        LinearLayout camLayout = findViewById(R.id.layout_web_view);
        View toolBarWithLogoView
                = inflater.inflate(R.layout.feature_layout_tool_bar_with_logo, camLayout, false);
        // Inserted at index 0 so the toolbar sits above the WebView in layout_web_view. Inflating
        // with attachToRoot false lets the index be chosen here.
        camLayout.addView(toolBarWithLogoView, 0);
        toolBarWithLogoBinding = FeatureLayoutToolBarWithLogoBinding.bind(toolBarWithLogoView);
        toolBarWithLogoBinding.btnCancel.setOnClickListener(v -> clickBack());
        toolBarWithLogoBinding.ivPreviousArrow.setOnClickListener(this::clickPreviousOrNext);
        toolBarWithLogoBinding.ivNextArrow.setOnClickListener(this::clickPreviousOrNext);

        // The logo appears only in non-notification mode. It is hidden again when no logo URL was
        // passed.
        if (isNotifications) {
            toolBarWithLogoBinding.ivLogo.setVisibility(View.GONE);
        } else {
            toolBarWithLogoBinding.ivLogo.setVisibility(View.VISIBLE);
            final String logoUrl = getIntent().getStringExtra("TELLETIA_WEB_VIEW_LOGO_URL");
            final ImageView imageView = toolBarWithLogoBinding.ivLogo;
            if (logoUrl == null || logoUrl.isEmpty()) {
                imageView.setVisibility(View.GONE);
            } else {
                ImageViewBindingAdapter.loadImage(imageView, logoUrl);
            }
        }
    }


    private void initWebView() {
        // JavaScript is enabled before the bridge is added and before the first load.
        webViewBinding.webView.getSettings().setJavaScriptEnabled(true);
        WebViewExtsKt.setting(webViewBinding.webView);
        webViewBinding.webView.setWebViewClient(webViewClient);
        // Allows third-party cookies for this WebView.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webViewBinding.webView, true);

        // Registers the WebView with the Mobile Ads SDK.
        MobileAds.registerWebView(webViewBinding.webView);


        String url = getIntent().getStringExtra("TELLETIA_WEB_VIEW_URL");

        // The helper returns an activity-result launcher and a channel. Both are passed as raw
        // types to the chrome client setup, which uses this activity's lifecycle scope.
        Pair launchPair = WebViewExtsKt.initializeLauncher(this);
        WebViewExtsKt.setupRotatableChromeClient(
                webViewBinding.webView,
                getWindow(),
                (ActivityResultLauncher) launchPair.getFirst(),
                (Channel) launchPair.getSecond(),
                LifecycleOwnerKt.getLifecycleScope(this)
        );
        originUrl = url.contains("&notice_id=") ? url.substring(0, url.indexOf("&notice_id=")) : url;
        // Set before the first load so the bridge answers from the start. onPageStarted then
        // recomputes it for each page.
        isTrustedPage = true;
        webViewBinding.webView.loadUrl(url);

        String title = getIntent().getStringExtra("TELLETIA_WEB_VIEW_TITLE");
        // Check TitleView
        if (toolBarWithLogoBinding != null && title != null && !title.equals("")) {
            toolBarWithLogoBinding.tvTitle.setText(title);
        }

        // Close Button Color Check
        if (toolBarWithLogoBinding != null & getIntent().getBooleanExtra("TELLETIA_WEB_VIEW_IS_DIALOG_MODE", false)) {
            toolBarWithLogoBinding.toolbar.setBackgroundColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
            toolBarWithLogoBinding.btnCancel.setImageResource(R.drawable.ic_close_view);
        }

        TelletiaWebInterface telletiaWebInterface = new TelletiaWebInterface();
        webViewBinding.webView.addJavascriptInterface(telletiaWebInterface, "TelletiaWebInterface");

        // The arrows are shown only when the title equals the app-notifications string resource.
        if (toolBarWithLogoBinding != null & getString(R.string.feature_txt_app_notifications_view).equals(getIntent().getStringExtra("TELLETIA_WEB_VIEW_TITLE"))) {
            toolBarWithLogoBinding.ivPreviousArrow.setVisibility(View.VISIBLE);
            toolBarWithLogoBinding.ivNextArrow.setVisibility(View.VISIBLE);
        }

        // During forced registration the cancel button is hidden. onBackPressed also ignores back
        // presses in that mode.
        if ((toolBarWithLogoBinding == null ? false : true) & getIntent().getBooleanExtra("TELLETIA_FORCER_REGISTER", false)) {
            toolBarWithLogoBinding.btnCancel.setVisibility(View.INVISIBLE);
        }

    }


    /**
     * Every launcher sets the URL and IS_NOTIFICATIONS extras. This one and the ads launcher also
     * play the right-to-left slide.
     */
    public static void startTelletiaWebViewActivity(Activity activity,
                                                    @NonNull String url,
                                                    @NonNull String title) {
        Intent intent = new Intent(activity, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_TITLE", title);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    public static void startTelletiaWebViewActivity(final Activity activity,
                                                    @NonNull final String url,
                                                    @NonNull final String title,
                                                    final boolean isDialogMode) {
        Intent intent = new Intent(activity, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_TITLE", title);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_DIALOG_MODE", isDialogMode);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        activity.startActivity(intent);
    }

    public static void startTelletiaWebViewActivity(Context context,
                                                    @NonNull String url,
                                                    @NonNull String title) {
        Intent intent = new Intent(context, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_TITLE", title);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        context.startActivity(intent);
    }

    /**
     * Launches without a toolbar. The isNotifications value only affects arrow icons, which are
     * not shown without the toolbar.
     */
    public static void startTelletiaWebViewActivityNoAppBar(Activity activity,
                                                            @NonNull String url,
                                                            boolean isNotifications) {
        Intent intent = new Intent(activity, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_HAS_APP_BAR", false);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", isNotifications);
        activity.startActivity(intent);
    }

    public static void startTelletiaWebViewActivity(Context context, @NonNull String url, boolean forceRegister) {
        Intent intent = new Intent(context, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_FORCER_REGISTER", forceRegister);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        context.startActivity(intent);
    }

    public static void startTelletiaWebViewActivityWithAds(Activity activity,
                                                           @NonNull String url,
                                                           @NonNull String title,
                                                           @NonNull String adUnitId) {
        Intent intent = new Intent(activity, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_TITLE", title);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", true);
        intent.putExtra("TELLETIA_WEB_VIEW_AD_UNIT_ID", adUnitId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.feature_from_right, R.anim.feature_to_left);
    }

    /**
     * The empty title lets onPageFinished use the page's own title. Passing false for
     * notifications selects the logo and the white/black arrows.
     */
    public static void startTelletiaWebViewActivityWithLogo(Activity activity,
                                                            @NonNull String url,
                                                            @NonNull String logoUrl) {
        Intent intent = new Intent(activity, TelletiaWebViewActivity.class);
        intent.putExtra("TELLETIA_WEB_VIEW_URL", url);
        intent.putExtra("TELLETIA_WEB_VIEW_TITLE", "");
        intent.putExtra("TELLETIA_WEB_VIEW_LOGO_URL", logoUrl);
        intent.putExtra("TELLETIA_WEB_VIEW_IS_NOTIFICATIONS", false);
        activity.startActivity(intent);
    }

    /**
     * The MIME type is null when the extension is unknown. An ActivityNotFoundException is thrown
     * to shouldOverrideUrlLoading, which retries without a type.
     */
    private void startFilesIntent(String url) throws ActivityNotFoundException {
        final String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
        final String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), mimeType);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }

    /**
     * Takes an enabled and a disabled drawable for each arrow and picks between them from the
     * WebView's current history. It does nothing without a toolbar.
     */
    private void updateWebViewBackOrNextButton(int forwardEnabledResId, int forwardUnableResId,
                                               int backEnabledResId, int backUnableResId) {
        if (toolBarWithLogoBinding != null) {
            toolBarWithLogoBinding.ivNextArrow.setImageResource(
                    webViewBinding.webView.canGoForward() ? forwardEnabledResId : forwardUnableResId);
            toolBarWithLogoBinding.ivPreviousArrow.setImageResource(
                    webViewBinding.webView.canGoBack() ? backEnabledResId : backUnableResId);
        }
    }

    /**
     * Shared click handler for both arrows, chosen by view id.
     */
    void clickPreviousOrNext(View view) {
        if (view.getId() == R.id.iv_previous_arrow) {
            goBack();
        } else if (view.getId() == R.id.iv_next_arrow) {
            goForward();
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.feature_from_left, R.anim.feature_to_right);
    }

    @Override
    public void onBackPressed() {
        // During forced registration back is ignored. Otherwise the screen closes at originUrl
        // even when history exists. Elsewhere goBack steps back, or closes the screen when there
        // is no history.
        boolean isForceRegister = getIntent().getBooleanExtra("TELLETIA_FORCER_REGISTER", false);
        if (isForceRegister) {

        } else {
            if (webViewBinding.webView.canGoBack() && webViewBinding.webView.getUrl().equals(originUrl)) {
                finish();
            } else {
                goBack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarGradation(this);
        webViewBinding = FeatureActivityTelletiaWebViewBinding.inflate(getLayoutInflater());
        setContentView(webViewBinding.getRoot());
        // The toolbar must exist before initWebView, which reads toolBarWithLogoBinding to set the
        // title, colors and arrows.
        initToolBar();
        initWebView();
        initAdsIfNeed();

        // Built last, after the first load has started. callResume is the only user of this
        // object.
        webViewEx = new TelletiaWebViewEx(telletiaRepository, initResumeRepository, appMenuInfoRepository, LifecycleOwnerKt.getLifecycleScope(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
