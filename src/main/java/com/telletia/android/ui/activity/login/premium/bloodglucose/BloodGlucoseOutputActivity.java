/*
 * Lets the user export blood glucose records for a chosen date range, either by asking the server
 * to mail a CSV or PDF file or by fetching an HTML report and opening it in a web view. onCreate
 * binds the views and fills in defaults. The radio handlers record the chosen file type and text
 * encoding in two int fields while recoloring the buttons, and onClickDate edits the from and to
 * dates. onSendOutPutData checks the range and the address, then calls postExport for CSV and PDF
 * or showBloodGlucoseExportHtml for HTML. postExport disables the output button until its network
 * callback ends.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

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
import com.squareup.moshi.Moshi;

import java.util.Date;

import timber.log.Timber;

public class BloodGlucoseOutputActivity extends BaseActivity {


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

    /**
     * Range ends, set in setFromToDateView during onCreate and then replaced by the date picker;
     * onClickDate and onSendOutPutData dereference them, so they must be non-null before any click
     * handler runs.
     */
    private Date fromDate;
    private Date toDate;
    /**
     * One picker instance serves both date fields; the callback passed on each show decides which
     * field it updates.
     */
    private CustomDatePickerDialog dialog = new CustomDatePickerDialog();
    /**
     * Read by onSendOutPutData to choose mailing or HTML and by postExport to request a PDF; the
     * default 0 matches the CSV button checked in onCreate.
     */
    private int FileFormatType = 0; //0: CSV, 1: PDF, 2: HTML
    /**
     * Sent to the server as the UTF-8 flag in postExport; it can only be changed while CSV is
     * selected, and it keeps its value when another file type is picked.
     */
    private int DataFormatType = 0; //0: Shift-JIS, 1: UTF-8

    /**
     * Opens this screen from the given activity with no extras; all initial state comes from
     * onCreate.
     */
    public static void startBloodGlucoseOutputActivity(Activity activity) {
        Intent intent = new Intent(activity, BloodGlucoseOutputActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_glucose_output);
        setStatusBarGradation(this);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        // setChecked does not run the click handlers, so the type fields keep their 0 defaults,
        // which match these two buttons.
        rbCsv.setChecked(true);
        rbShiftJis.setChecked(true);
        setFromToDateView();
    }

    @Override
    public void onDestroy() {
        // Closes any progress indicator still showing from an export in flight when the screen
        // goes away.
        dismissProgress();
        super.onDestroy();
    }

    @OnClick(R.id.btn_cancel)
    void clickCancel() {
        finish();
    }

    @OnClick({R.id.rb_shift_jis, R.id.rb_utf_8})
    public void onRadioButtonDataClicked(RadioButton button) {
        // Both encoding buttons are reset to green first so that only the tapped one ends up
        // white.
        setDataFormatDefault();

        switch (button.getId()) {
            case R.id.rb_shift_jis:
                DataFormatType = 0;
                rbShiftJis.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;

            case R.id.rb_utf_8:
                DataFormatType = 1;
                rbUtf8.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
        }
    }

    @OnClick({R.id.rb_csv, R.id.rb_pdf, R.id.rb_html})
    public void onRadioButtonFileClicked(RadioButton button) {
        boolean checked = button.isChecked();

        boolean isCsv = (button.getId() == R.id.rb_csv);

        boolean isHtml = (button.getId() == R.id.rb_html);

        // The encoding choice applies only to CSV, and the address row is hidden only for HTML
        // because that report is shown on the device rather than mailed; for example, tapping PDF
        // hides the encoding row but keeps the address row.
        tvDataFormat.setVisibility(isCsv ? View.VISIBLE : View.GONE);
        toggleDataFormat.setVisibility(isCsv ? View.VISIBLE : View.GONE);

        rlSendEmailAddress.setVisibility(isHtml ? View.GONE : View.VISIBLE);

        // Same reset-then-highlight order as the encoding buttons.
        setFileFormatDefault();

        switch (button.getId()) {
            case R.id.rb_csv:
                FileFormatType = 0;
                rbCsv.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;

            case R.id.rb_pdf:
                FileFormatType = 1;
                rbPdf.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;

            case R.id.rb_html:
                FileFormatType = 2;
                rbHtml.setTextColor(ResourceUtils.getColor(this, R.color.feature_colorWhite));
                break;
        }
    }

    @OnClick({R.id.tv_date_from, R.id.tv_date_to})
    public void onClickDate(View view) {

        // Returns without opening a picker when CaloUtils.isClickEvent() rejects the tap.
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        boolean isFromDate = view.getId() == R.id.tv_date_from;
        // The picker starts at the tapped field's current date and gets two further limits, one
        // from DateFormatUtils and one from the stored BIRTH_TIME_MILLS preference; the callback
        // writes the picked date back to the same field and its label.
        dialog.showDatePicker(this, isFromDate ? fromDate.getTime() : toDate.getTime(),
                DateFormatUtils.getMaxAfter2WFromTodayL(),
                PreferenceUtils.getLong(this, "BIRTH_TIME_MILLS"), (date) -> {
                    if (isFromDate) {
                        fromDate = date;
                        setTextJapFormat(tvDateFrom, date);
                    } else {
                        toDate = date;
                        setTextJapFormat(tvDateTo, date);
                    }
                });
    }

    @OnClick(R.id.btn_out_put_data)
    public void onSendOutPutData() {

        if (!CaloUtils.isClickEvent()) {
            return;
        }
        //Check date period
        if (toDate.before(fromDate)) {
            DialogUtils.showDialog(this, this.getString(R.string.dialog_error_period));
            return;
        }
        // CSV (0) and PDF (1) are mailed by the server; HTML (2) takes the else branch.
        boolean isSendToEmail = FileFormatType == 0 || FileFormatType == 1;

        //Check email for csv,pdf file
        if (isSendToEmail) {
            // The first check reports a missing address and the second a malformed one, each with
            // its own message, and either one stops the export.
            if (!ValidationUtils.validMailAddress(etEmailAddress)) {
                DialogUtils.showDialog(this, this.getString(R.string.dialog_not_entered));
                return;
            }

            if (!ValidationUtils.isValidEmail(etEmailAddress.getText())) {
                DialogUtils.showDialog(this, this.getString(R.string.dialog_invalid_address));
                return;
            }

            postExport();
        } else {

            showBloodGlucoseExportHtml();
        }
    }

    //set date from to
    private void setFromToDateView() {
        // Defaults to a range ending today and starting one month earlier, and prefills the
        // address from CaloUtils.getMailAddress.
        toDate = DateFormatUtils.getNewDate();
        setTextJapFormat(tvDateTo, toDate);
        fromDate = DateFormatUtils.getDateBefore1Month(toDate);
        setTextJapFormat(tvDateFrom, fromDate);
        String emailAddress = CaloUtils.getMailAddress(this);
        etEmailAddress.setText(emailAddress);
    }

    //set text date is japan format
    private void setTextJapFormat(@NonNull TextView textView, @NonNull Date date) {
        textView.setText(DateFormatUtils.getYyyyMMddJapFromString(date));
    }

    //show html webview
    private void showBloodGlucoseExportHtml() {
        // Fetches the report within this call and returns its HTML as a string; null is treated as
        // failure and shown as the generic error dialog.
        String html = Networks.getBloodGlucoseExportHtml(this,
                DateFormatUtils.dateFromString(fromDate),
                DateFormatUtils.dateFromString(toDate));
        if (html != null) {
            //Load web view
            TelletiaWebViewActivity.startTelletiaWebViewActivity(this, html, "app.example");
        } else {
            DialogUtils.showDialog(this,
                    this.getString(R.string.feature_dialog_error));
        }
    }

    private void postExport() {
        // The button's clickable state doubles as an in-flight flag: a second tap while a request
        // is pending returns here, and both callbacks set it back to true.
        if (!btnOutputData.isClickable()) {
            return;
        }
        btnOutputData.setClickable(false);
        showProgress();

        String fromStr = DateFormatUtils.dateFromString(fromDate);
        String toStr = DateFormatUtils.dateFromString(toDate);

        String emailToAddress = etEmailAddress.getText().toString();

        boolean isPdfFile = FileFormatType == 1;
        boolean isUTF8 = DataFormatType == 1;

        // Kept in a local so the callback's lambdas can refer to the activity; inside the
        // anonymous class, this would be the callback.
        BloodGlucoseOutputActivity activity = this;

        Networks.postBloodGlucoseExport(this, fromStr, toStr, emailToAddress, isPdfFile, isUTF8,
                new Networks.NetworksCallback() {
            @Override
            public void onFailed() {

                // View changes and dialogs go through runOnUiThread so they run on the main thread
                // whatever thread delivers the callback; isFinishing skips the dialog when the
                // screen is closing.
                runOnUiThread(() -> {
                    if (!activity.isFinishing()) {
                        DialogUtils.showDialog(activity,
                                getString(R.string.feature_dialog_error));
                    }
                    btnOutputData.setClickable(true);
                });
                dismissProgress();
            }

            @Override
            public void onFinished(String response) {
                try {
                    Moshi jsonConverter = ApiClient.jsonConverter;
                    // The result field is compared case-insensitively, so OK and ok both count as
                    // success; any other value makes the same response be parsed again as
                    // ResultsError to show its message.
                    Results result = jsonConverter.adapter(Results.class).fromJson(response);
                    if (result.getResult().toLowerCase().equals("ok")) {
                        runOnUiThread(() -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showDialog(activity,
                                        getString(R.string.txt_done_export),
                                        getString(R.string.txt_plz_check_mail_address));
                            }
                        });
                    } else {
                        ResultsError errorResult =
                                jsonConverter.adapter(ResultsError.class).fromJson(response);
                        Timber.e(errorResult.getErrorMessage());
                        runOnUiThread(() -> {
                            if (!activity.isFinishing()) {
                                DialogUtils.showDialog(activity,
                                        errorResult.getErrorMessage());
                            }
                        });
                    }
                } catch (Exception ex) {
                    // Any exception while parsing, including a null result or result field, ends
                    // in the generic error dialog instead of leaving the callback.
                    Timber.e(ex.getMessage());
                    runOnUiThread(() -> {
                        if (!activity.isFinishing()) {
                            DialogUtils.showDialog(activity,
                                    getString(R.string.feature_dialog_error));
                        }
                    });
                }

                // Runs after both branches and the catch, so the button is re-enabled for success,
                // server error and parse failure alike.
                runOnUiThread(() -> btnOutputData.setClickable(true));
                dismissProgress();
            }
        });
    }

    /**
     * Green marks unselected buttons; the click handlers then turn the chosen one white.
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
}
