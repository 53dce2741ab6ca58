/*
 * Shows a full-screen dialog holding a web page that introduces image analysis; onCreateDialog
 * builds it from the two newInstance strings. The page answers through setBackgroundAnalysis. An
 * opt-out answer records that with Once and closes the dialog. Any other answer starts a
 * confirmation dialog and then an image-read permission check, chosen by Android version and
 * routed through NoticeNewFunctionFragmentPermissionsDispatcher. The dispatcher calls back into
 * the annotated methods below for the granted, rationale and never-ask-again outcomes. On grant,
 * the fragment stores an analysis flag, opens ImageAnalysisResultActivity and closes, and
 * duringSettingPermission lets onResume repeat the check after a trip to system settings.
 */
package com.telletia.android.ui.fragment.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.api.data.ApiConst;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.infra.api.response.ShowNotDisplayButtonStatus;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DialogUtils;
import com.squareup.moshi.JsonAdapter;

import jonathanfinerty.once.Once;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

/**
 * Dialog showing a web page that introduces image analysis. The page calls back through
 * TelletiaWebInterface. Starting the feature needs read access to images, requested through the
 * generated permissions dispatcher.
 */
@RuntimePermissions
public class NoticeNewFunctionFragment extends DialogFragment {
    /**
     * Copied from the arguments in onCreateDialog and placed into the page URL.
     */
    String analysisParam;
    String buttonParam;

    private Dialog dialog;
    /**
     * True only between choosing to open settings and the next onResume, which clears it and
     * checks the permission again.
     */
    private boolean duringSettingPermission = false;

    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Reached when the permission was denied and no further prompt is allowed. The positive button
     * opens this app's details page in system settings, where the user can grant the permission by
     * hand. The negative button only closes the prompt.
     */
    private void showNeverAskForWESInternal() {
        DialogUtils.showDialogPermission(requireActivity(), getString(R.string.dialog_food_analysis_permission_message), R.string.dialog_go_to_setting, R.string.dialog_not_now, (dialog, which) -> {
            duringSettingPermission = true;
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package name comes from CaloUtils and must match this app for the settings page
            // to show the right entry.
            Uri uri = Uri.fromParts("package", CaloUtils.getPackageName(requireActivity()), null);
            intent.setData(uri);
            requireActivity().startActivity(intent);
        }, (dialog, which) -> {
            duringSettingPermission = false;
            dialog.dismiss();
        });
    }

    public NoticeNewFunctionFragment() {
    }

    public static NoticeNewFunctionFragment newInstance(String analysisParam, String buttonParam) {
        NoticeNewFunctionFragment fragment = new NoticeNewFunctionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ANALYSIS_PARAM", analysisParam);
        bundle.putString("BUTTON_PARAM", buttonParam);
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_close)
    void clickClose() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Only the confirm action of the start dialog moves on; cancelling does nothing and leaves
     * this dialog open. TIRAMISU is API 33, the level from which images are read with
     * READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    void clickStart() {
        DialogUtils.showDialog(requireActivity(), getString(R.string.dialog_analysis_start_title), getString(R.string.dialog_analysis_start_desc), i -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                NoticeNewFunctionFragmentPermissionsDispatcher.showWESWithPermissionCheck(this);
            else
                NoticeNewFunctionFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(this);
        }, dialog -> {
        });
    }

    @OnClick({R.id.ll_whole, R.id.ll_child})
    public void onClickOutside(View view) {
        // Taps on the inner layout are consumed here, so only the surrounding area closes the
        // dialog.
        if (view.getId() == R.id.ll_child) return;
        if (dialog != null)
            dialog.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is assumed non-null, so the fragment must be created through newInstance.
        analysisParam = getArguments().getString("ANALYSIS_PARAM");
        buttonParam = getArguments().getString("BUTTON_PARAM");
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_analysis_notice);
        // Binding must come before the WebView setup below, because the bind is what fills
        // webView.
        ButterKnife.bind(this, dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.setCanceledOnTouchOutside(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
            }
        });

        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // JavaScript has to be on for the page to reach the interface registered below as
        // "TelletiaWebInterface".
        webView.getSettings().setJavaScriptEnabled(true);
        // Appends the app's own agent to the default user agent rather than replacing it, so the
        // page still sees the standard browser part.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + DataCenter.getUserAgent());

        webView.addJavascriptInterface(new TelletiaWebInterface(), "TelletiaWebInterface");
        // The string resource is a format whose arguments are the API base URL, then the analysis
        // parameter, then the button parameter, in that order.
        webView.loadUrl(getString(R.string.txt_new_function_url, ApiConst.getBaseUrl(), analysisParam, buttonParam));

        ((MainApplication) requireActivity().getApplication()).sendFAScreenView(requireActivity(), "meal_record_result_of_analysis_introduction");

        return dialog;
    }

    class TelletiaWebInterface {
        @JavascriptInterface
        public void setBackgroundAnalysis(String result) {
            try {
                // Parses the page's JSON with the shared Moshi converter from ApiClient.
                JsonAdapter<ShowNotDisplayButtonStatus> jsonAdapter = ApiClient.jsonConverter.adapter(ShowNotDisplayButtonStatus.class);
                ShowNotDisplayButtonStatus response = jsonAdapter.fromJson(result);

                // Only getNotDisplay equal to 1 counts as opting out. A null parse result, 0 or
                // any other value goes to clickStart instead. So a response returning 1 marks the
                // Once tag and closes the dialog, while one returning 0 shows the start
                // confirmation.
                if (response != null && response.getNotDisplay() == 1) {
                    Once.markDone("PREF_ANALYSIS_NOTICE_SHOW_NOT_DISPLAY_BUTTON");

                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else {
                    clickStart();
                }
            } catch (Exception e) {

                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        @JavascriptInterface
        public void setBackgroundAnalysis() {
            // A call without arguments always starts the flow and skips the opt-out check.
            clickStart();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the dispatcher match the request code it issued and call the granted,
        // rationale or never-ask handler.
        NoticeNewFunctionFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (duringSettingPermission) {
            // Cleared before the recheck, so only the first resume after leaving for settings
            // repeats the check.
            duringSettingPermission = false;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                NoticeNewFunctionFragmentPermissionsDispatcher.showWESWithPermissionCheck(this);
            else
                NoticeNewFunctionFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(this);
        }
    }

    //====================================================================================
    //== Image storage permission
    //====================================================================================
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    void showWES() {
        // Runs either directly, when the permission is already held, or from the dispatcher after
        // a grant. The stored flag is set before the activity starts, and the dialog closes last.
        PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", true);
        ImageAnalysisResultActivity.start(requireActivity(), true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale({Manifest.permission.READ_MEDIA_IMAGES})
    void showDeniedForWES() {
        // Shown after a denial that still allows asking. Confirming asks again through the
        // dispatcher, and the request code brings the answer back to onRequestPermissionsResult.
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.dialog_ask_food_analysis_permission),
                i -> NoticeNewFunctionFragmentPermissionsDispatcher.showWESWithPermissionCheck(this));
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showWESUpToAndroid12() {
        // Same steps as showWES, reached through READ_EXTERNAL_STORAGE below API 33.
        PreferenceUtils.setBoolean(requireActivity(), "PREF_FOOD_ANALYSIS_STATUS", true);
        ImageAnalysisResultActivity.start(requireActivity(), true);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showDeniedForWESUpToAndroid12() {
        // Same as the media-images rationale, but for READ_EXTERNAL_STORAGE below API 33.
        DialogUtils.showDialog(requireActivity(),
                getString(R.string.dialog_ask_food_analysis_permission),
                i -> NoticeNewFunctionFragmentPermissionsDispatcher.showWESUpToAndroid12WithPermissionCheck(this));
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain({Manifest.permission.READ_MEDIA_IMAGES})
    void showNeverAskForWES() {
        // Both never-ask handlers share one prompt, because the settings route is the same for
        // either permission.
        showNeverAskForWESInternal();
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE})
    void showNeverAskForWESUpToAndroid12() {
        showNeverAskForWESInternal();
    }
}
