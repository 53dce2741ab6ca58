/*
 * Shows a food-advice HTML page for one day in a WebView, with that day in the toolbar title. The
 * selected date starts at yesterday. onCreate shows the progress bar, configures the WebView and
 * requests advice for that date. The network callback loads the returned HTML and updates the
 * title on the UI thread. Page finish, load and HTTP errors and request failure hide the progress
 * bar. Picking another date in the calendar dialog blanks the page, shows progress and repeats the
 * request.
 */
package com.telletia.android.ui.activity.login.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.CustomDatePickerDialog;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.DataCenter;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;

import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

public class AnalysisActivity extends BaseActivity {

    /**
     * The field initializer sets this to yesterday before onCreate runs, and only a date picked in
     * onClickCalendar replaces it.
     */
    @NonNull
    private Date selectedDate = makeDefaultShowDate();

    @BindView(R.id.toolbar_graph)
    Toolbar toolbar;

    @BindView(R.id.toolbar_analysis_date)
    TextView tvTitleDate;

    @BindView(R.id.iv_cal)
    ImageView ivCal;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");

        // A wide viewport with overview mode lets the page lay out at its declared width and start
        // zoomed out to fit the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setVerticalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.setHorizontalScrollbarOverlay(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Append the app's own user agent to the default one
        String ua = webView.getSettings().getUserAgentString();
        ua += " " + DataCenter.getUserAgent();
        webView.getSettings().setUserAgentString(ua);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                dismissProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors only hide the progress bar, and no error message is shown here.
                dismissProgress();
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                // Authentication requests are not handled
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                dismissProgress();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                dismissProgress();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * This returns yesterday in the app's locale. Calendar.add rolls over month and year
     * boundaries, so on the first of a month it gives the last day of the previous month, and the
     * time of day is kept.
     */
    private Date makeDefaultShowDate() {
        Calendar cal = Calendar.getInstance(DataCenter.getLocale());
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -1);
        return cal.getTime();
    }

    private void requestFoodAdvice() {
        // A local Calendar copy feeds both the request date and, later, the title inside the
        // callback. Both therefore show the date as it was when the request was sent, even if
        // selectedDate changes in the meantime.
        Calendar cal = Calendar.getInstance(DataCenter.getLocale());
        cal.setTime(selectedDate);

        Networks.getFoodAdvice(this, DateFormatUtils.dateFromString(cal.getTime()), new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                dismissProgress();
            }

            @Override
            public void onFinished(String bodyString) {
                Timber.d("view");
                // The WebView and the title are touched only on the UI thread, so the callback's
                // work is posted there.
                runOnUiThread(() -> {
                    // The HTML is base64-encoded for loadData so that characters such as '#' or
                    // '%' in the body are not read as URL syntax, and the MIME type declares
                    // UTF-8.
                    String encoded = Base64.encodeToString(bodyString.getBytes(), Base64.NO_PADDING);
                    webView.loadData(encoded, "text/html; charset=utf-8", "base64");

                    // The title is the text from getYearIfNotThisYear, directly followed by the
                    // MM/dd date, then a space and the weekday from getJpDayOfWeek.
                    String dateFormat = String.format("%s%s %s", SimpleDateFormatUtils.getYearIfNotThisYear(cal.getTime()),
                            DateFormatUtils.stringFromDateMMddSlush(cal.getTime()),
                            DateFormatUtils.getJpDayOfWeek(cal));
                    tvTitleDate.setText(dateFormat);

                    dismissProgress();
                });
            }
        });
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @Override
    public void dismissProgress() {
        if (progressBar != null && progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.GONE));
        }
    }

    @OnClick(R.id.iv_cal)
    public void onClickCalendar() {
        CustomDatePickerDialog customDatePickerDialog = new CustomDatePickerDialog();

        // The picker starts at the currently selected date in epoch millis, with the current time
        // as a fallback.
        long undoDate = (selectedDate == null ?
                DateFormatUtils.getNewDateL() :
                selectedDate.getTime());

        // The picker also gets the value from getMaxAfter2WFromTodayL and the stored
        // BIRTH_TIME_MILLS preference, and its lambda receives the chosen Date.
        customDatePickerDialog.showDatePicker(this,
                undoDate,
                DateFormatUtils.getMaxAfter2WFromTodayL(),
                PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"),
                date -> {
                    selectedDate = date;
                    // The previous day's page is blanked first, so old advice is not on screen
                    // while the new request runs.
                    webView.loadUrl("about:blank");
                    showProgress();
                    requestFoodAdvice();
                });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setStatusBarGradation(this);
        setContentView(R.layout.activity_analysis);
        ButterKnife.bind(this);

        ((MainApplication) this.getApplication()).sendFAScreenView(this, "analytics_menu_advice");

        // The bar is made visible directly. initWebView must run before requestFoodAdvice so that
        // the client that hides the bar is attached before any content loads.
        progressBar.setVisibility(View.VISIBLE);
        initWebView();
        requestFoodAdvice();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void showProgress() {
        // This mirrors dismissProgress: a show is posted only when the bar is not already visible.
        if (progressBar != null && !progressBar.isShown()) {
            runOnUiThread(() -> progressBar.setVisibility(View.VISIBLE));
        }
    }

    public static void startAnalysisTopActivity(Activity activity, int analysisPosition) {
        Intent intent = new Intent(activity, AnalysisActivity.class);
        intent.putExtra("ANALYSIS_POSITION", analysisPosition);
        activity.startActivity(intent);
    }
}
