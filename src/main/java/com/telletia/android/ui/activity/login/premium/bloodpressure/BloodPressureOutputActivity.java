/*
 * Lets the user pick a date range, an output format (CSV, PDF or HTML) and, for CSV only, a text
 * encoding, then exports blood pressure data. CSV and PDF go to the server through
 * Networks.postBloodPressureExport along with an e-mail address. HTML is fetched with
 * Networks.getBloodPressureExportHtml and opened in a web view activity. The radio-button handlers
 * keep FileFormatType and DataFormatType in step with the visible selection and recolour the
 * labels. onCreate has to run setFromToDateView before any click, because the date and send
 * handlers dereference fromDate and toDate. The output button's clickable flag also serves as an
 * in-flight guard for the e-mail export.
 */
package com.telletia.android.ui.activity.login.premium.bloodpressure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.api.ApiClient;
import com.telletia.android.base.BaseActivity;
import com.telletia.android.component.CustomDatePickerDialog;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;
import com.telletia.android.domain.model.Results;
import com.telletia.android.domain.model.ResultsError;
import com.telletia.android.network.Networks;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewActivity;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.DateFormatUtils;
import com.telletia.android.util.common.DialogUtils;
import com.telletia.android.util.common.ResourceUtils;
import com.telletia.android.util.common.ValidationUtils;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.Date;

import timber.log.Timber;

public class BloodPressureOutputActivity extends BaseActivity {
    /**
     * One picker instance serves both date labels; onClickDate decides which field the picked date
     * is written to.
     */
    private CustomDatePickerDialog dialog = new CustomDatePickerDialog();
    /**
     * Start and end of the export range, seeded in setFromToDateView and then replaced by the
     * picker; both stay null until onCreate runs.
     */
    private Date fromDate, toDate;
    /**
     * Holds one of the FILE_TYPE_ constants and starts at PDF, matching the button checked in
     * onCreate.
     */
    private int FileFormatType = FILE_TYPE_PDF;
    /**
     * Holds one of the DATA_TYPE_ constants; the user only sees this choice for CSV, but
     * postExport reads it for every e-mail export.
     */
    private int DataFormatType = DATA_TYPE_SHIFT_JIS;

    /**
     * Selector values for FileFormatType; postExport reduces them to a single PDF-or-not flag, and
     * onSendOutPutData sends HTML down a separate path from the e-mail one.
     */
    private static final int FILE_TYPE_CSV = 0;
    private static final int FILE_TYPE_PDF = 1;
    private static final int FILE_TYPE_HTML = 2;
    /**
     * Selector values for DataFormatType, sent to the server as a UTF-8-or-not flag.
     */
    private static final int DATA_TYPE_SHIFT_JIS = 0;
    private static final int DATA_TYPE_UTF_8 = 1;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and cleared by the binding's unbind,
     * so they are null before bind and after unbind.
     */
    @BindView(R.id.toggle_file_format)
    SegmentedGroup toggleFileFormat;
    @BindView(R.id.rb_csv)
    RadioButton rbCsv;
    @BindView(R.id.rb_pdf)
    RadioButton rbPdf;
    @BindView(R.id.rb_html)
    RadioButton rbHtml;
    @BindView(R.id.tv_data_format)
    TextView tvDataFormat;
    @BindView(R.id.toggle_data_format)
    SegmentedGroup toggleDataFormat;
    @BindView(R.id.rb_shift_jis)
    RadioButton rbShiftJis;
    @BindView(R.id.rb_utf_8)
    RadioButton rbUtf8;
    @BindView(R.id.rl_send_email_address)
    RelativeLayout rlSendEmailAddress;
    @BindView(R.id.tv_date_from)
    TextView tvDateFrom;
    @BindView(R.id.tv_date_to)
    TextView tvDateTo;
    @BindView(R.id.et_email_address)
    EditText etEmailAddress;
    @BindView(R.id.btn_out_put_data)
    Button btnOutputData;

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    /**
     * Opens the date picker for whichever date label was tapped; the picked date updates both the
     * matching field and its label.
     */
    @OnClick({R.id.tv_date_from, R.id.tv_date_to})
    public void onClickDate(View view) {
        // Nothing opens when CaloUtils.isClickEvent() returns false.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        // Captured as final so the callback, which runs later, still knows which field to write.
        final boolean clickDateFrom = view.getId() == R.id.tv_date_from;
        // The picker starts at the field's current date, and the other two arguments come from
        // DateFormatUtils.getMaxAfter2WFromTodayL() and the BIRTH_TIME_MILLS preference; the
        // picker does not compare from against to, which onSendOutPutData does.
        dialog.showDatePicker(this, clickDateFrom ? fromDate.getTime() : toDate.getTime(), DateFormatUtils.getMaxAfter2WFromTodayL(),
                PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"), selectedDate -> {
                    if (clickDateFrom) {
                        fromDate = selectedDate;
                        setTextJapFormat(tvDateFrom, selectedDate);
                    } else {
                        toDate = selectedDate;
                        setTextJapFormat(tvDateTo, selectedDate);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_pressure_output);
        setStatusBarGradation(this);
        // ButterKnife.bind must come after setContentView because it looks up views in the
        // inflated layout; every view field used below is null until it runs.
        ButterKnife.bind(this);
        ((MainApplication) getApplication()).sendFAScreenView(this, "blood_pressure_output");
        // The initial UI matches the field defaults: PDF checked, Shift_JIS checked, and the
        // encoding row hidden because it only applies to CSV.
        rbPdf.setChecked(true);
        tvDataFormat.setVisibility(View.GONE);
        toggleDataFormat.setVisibility(View.GONE);
        rbShiftJis.setChecked(true);
        // Seeds fromDate and toDate, which the date and send handlers require to be non-null.
        setFromToDateView();
    }

    @Override
    public void onDestroy() {
        // Closes any progress indicator a pending export left open before the activity is torn
        // down.
        dismissProgress();
        super.onDestroy();
    }

    @OnClick({R.id.rb_shift_jis, R.id.rb_utf_8})
    public void onRadioButtonDataClicked(RadioButton view) {
        // Resets both encoding labels to green first, so after the switch only the tapped one is
        // white.
        setDataFormatDefault();
        switch (view.getId()) {
            case R.id.rb_shift_jis:
                DataFormatType = DATA_TYPE_SHIFT_JIS;
                rbShiftJis.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
            case R.id.rb_utf_8:
                DataFormatType = DATA_TYPE_UTF_8;
                rbUtf8.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
        }
    }

    @OnClick({R.id.rb_csv, R.id.rb_pdf, R.id.rb_html})
    public void onRadioButtonFileClicked(RadioButton view) {
        boolean checked = view.isChecked();
        // CSV shows the encoding row and HTML hides the e-mail row; tapping rb_html, for example,
        // leaves both rows hidden and sets FileFormatType to FILE_TYPE_HTML, while rb_pdf hides
        // the encoding row and shows the e-mail row.
        boolean isShowDataFormat = view.getId() == R.id.rb_csv;
        boolean isHideEmailAddress = view.getId() == R.id.rb_html;
        tvDataFormat.setVisibility(isShowDataFormat ? View.VISIBLE : View.GONE);
        toggleDataFormat.setVisibility(isShowDataFormat ? View.VISIBLE : View.GONE);
        rlSendEmailAddress.setVisibility((!isHideEmailAddress) ? View.VISIBLE : View.GONE);
        // Applies the same green-then-white recolouring used for the encoding buttons.
        setFileFormatDefault();
        switch (view.getId()) {
            case R.id.rb_csv:
                FileFormatType = FILE_TYPE_CSV;
                rbCsv.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
            case R.id.rb_pdf:
                FileFormatType = FILE_TYPE_PDF;
                rbPdf.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
            case R.id.rb_html:
                FileFormatType = FILE_TYPE_HTML;
                rbHtml.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
        }
    }

    @OnClick(R.id.btn_out_put_data)
    public void onSendOutPutData() {
        // The same CaloUtils.isClickEvent() gate as the date labels.
        if (!CaloUtils.isClickEvent()) {
            return;
        }
        // Rejects a range whose end is earlier than its start; equal dates pass because before()
        // is strict.
        if (toDate.before(fromDate)) {
            DialogUtils.showDialog(this, getString(R.string.dialog_error_period));
            return;
        }

        // CSV and PDF are sent by e-mail; HTML is shown in a web view
        boolean isCsvOrPdf = FileFormatType == FILE_TYPE_CSV || FileFormatType == FILE_TYPE_PDF;
        // The two checks give different messages: a failed validMailAddress shows
        // dialog_not_entered, and a failed isValidEmail shows dialog_invalid_address.
        if (isCsvOrPdf) {
            if (!ValidationUtils.validMailAddress(etEmailAddress)) {
                DialogUtils.showDialog(this, getString(R.string.dialog_not_entered));
                return;
            }
            if (!ValidationUtils.isValidEmail(etEmailAddress.getText())) {
                DialogUtils.showDialog(this, getString(R.string.dialog_invalid_address));
                return;
            }
            postExport();
        } else {
            // HTML skips the e-mail checks entirely, so the address field is ignored for it.
            showBloodPressureExportHtml();
        }
    }

    private void postExport() {
        // The button stays unclickable while a request is in flight, so a second call returns here
        // until a callback re-enables it.
        if (!btnOutputData.isClickable()) {
            return;
        }
        btnOutputData.setClickable(false);
        showProgress();
        // Dates are sent as strings from DateFormatUtils.dateFromString, not as the
        // Japanese-format text shown in the labels.
        String fromDateStr = DateFormatUtils.dateFromString(fromDate);
        String toDateStr = DateFormatUtils.dateFromString(toDate);
        String address = etEmailAddress.getText().toString();

        // The server gets two flags rather than the format codes, so CSV is sent as pdfFlag false;
        // utf8Flag follows the last encoding choice even for PDF, where the encoding row is
        // hidden.
        boolean pdfFlag = FileFormatType == FILE_TYPE_PDF;
        boolean utf8Flag = DataFormatType == DATA_TYPE_UTF_8;

        // Inside the anonymous callback, this would mean the callback object, so the activity is
        // kept in a local for isFinishing and the dialogs.
        BloodPressureOutputActivity activity = this;
        Networks.postBloodPressureExport(this, fromDateStr, toDateStr, address, pdfFlag, utf8Flag, new Networks.NetworksCallback() {
            @Override
            public void onFailed() {
                // View and dialog work is posted with runOnUiThread so it runs on the main thread
                // whatever thread calls back; isFinishing skips the dialog when the activity is
                // closing.
                runOnUiThread(() -> {
                    if (!activity.isFinishing()) {
                        DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error));
                    }
                    // Re-enables the button so the user can retry after a failure.
                    btnOutputData.setClickable(true);
                });
                dismissProgress();
            }

            @Override
            public void onFinished(String res) {
                try {
                    Moshi jsonConverter = ApiClient.jsonConverter;
                    JsonAdapter<Results> resultsJsonAdapter = jsonConverter.adapter(Results.class);
                    // The response is first read as Results; a result of "ok" in any letter case,
                    // such as "OK", counts as success and tells the user to check their mailbox.
                    Results results = resultsJsonAdapter.fromJson(res);
                    if (results.getResult().toLowerCase().equals("ok")) {
                        runOnUiThread(() -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showDialog(activity,
                                        getString(R.string.txt_done_export),
                                        getString(R.string.txt_plz_check_mail_address));
                            }
                        });
                    } else {
                        // On any other result, the same response string is parsed again as
                        // ResultsError, and its message is logged and shown unchanged.
                        JsonAdapter<ResultsError> resultsErrorJsonAdapter = jsonConverter.adapter(ResultsError.class);
                        ResultsError resultsError = resultsErrorJsonAdapter.fromJson(res);
                        Timber.e(resultsError.getErrorMessage());
                        runOnUiThread(() -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showDialog(activity, resultsError.getErrorMessage());
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the result, including one from a null
                    // result, lands here and shows the generic error dialog.
                    Timber.e(e.getMessage());
                    runOnUiThread(() -> {
                        if (!activity.isFinishing()) {
                            DialogUtils.showDialog(activity, getString(R.string.feature_dialog_error));
                        }
                    });
                }
                // Runs after every branch, so the button becomes usable again whatever the server
                // answered.
                runOnUiThread(() -> btnOutputData.setClickable(true));
                dismissProgress();
            }
        });
    }

    /**
     * Green marks an unselected label; the click handlers then set the chosen one to white.
     */
    private void setDataFormatDefault() {
        rbShiftJis.setTextColor(ResourceUtils.getColor(this, R.color.colorGreen));
        rbUtf8.setTextColor(ResourceUtils.getColor(this, R.color.colorGreen));
    }

    private void setFileFormatDefault() {
        rbCsv.setTextColor(ResourceUtils.getColor(this, R.color.colorGreen));
        rbPdf.setTextColor(ResourceUtils.getColor(this, R.color.colorGreen));
        rbHtml.setTextColor(ResourceUtils.getColor(this, R.color.colorGreen));
    }

    /**
     * The default range runs from one month before the current date up to it, via getNewDate and
     * getDateBefore1Month; the e-mail field is prefilled from CaloUtils.getMailAddress.
     */
    private void setFromToDateView() {
        toDate = DateFormatUtils.getNewDate();
        setTextJapFormat(tvDateTo, toDate);
        fromDate = DateFormatUtils.getDateBefore1Month(toDate);
        setTextJapFormat(tvDateFrom, fromDate);
        etEmailAddress.setText(CaloUtils.getMailAddress(this));
    }

    /**
     * Used for both labels, at creation and after each pick, so the display format is set in one
     * place.
     */
    private void setTextJapFormat(@NonNull TextView view, @NonNull Date date) {
        view.setText(DateFormatUtils.getYyyyMMddJapFromString(date));
    }

    private void showBloodPressureExportHtml() {
        // Fetches the HTML here and uses the returned string directly; a null result shows the
        // generic error instead of opening the web view.
        String result = Networks.getBloodPressureExportHtml(this, DateFormatUtils.dateFromString(fromDate), DateFormatUtils.dateFromString(toDate));
        if (result != null) {
            TelletiaWebViewActivity.startTelletiaWebViewActivity(this, result, "healthlog.example");
        } else {
            DialogUtils.showDialog(this, getString(R.string.feature_dialog_error));
        }
    }

    /**
     * Starts this screen from another activity; no extras are passed, so every opening begins with
     * the defaults set in onCreate.
     */
    public static void startBloodPressureOutputActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodPressureOutputActivity.class);
        activity.startActivity(intent);
    }
}
