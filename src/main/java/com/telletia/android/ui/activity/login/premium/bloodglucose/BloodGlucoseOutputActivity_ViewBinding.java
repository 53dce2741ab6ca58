/*
 * Connects the activity's annotated fields and click handlers to the views of its inflated layout.
 * The constructor looks up each view by id and casts it to the field's type. For each clickable
 * view it installs a listener that forwards to the matching activity method, and it keeps that
 * view in a field of its own. unbind later clears the activity's fields and removes those
 * listeners. The constructor has to run after the layout is set, and unbind may run only once.
 */
package com.telletia.android.ui.activity.login.premium.bloodglucose;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.segmentedlayout.SegmentedGroup;

public class BloodGlucoseOutputActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private BloodGlucoseOutputActivity target;

  /**
   * Each view that received a listener is kept here so unbind can detach it even after the
   * activity's own fields are cleared.
   */
  private View viewRbCsv;

  private View viewRbPdf;

  private View viewRbHtml;

  private View viewRbShiftJis;

  private View viewRbUtf8;

  private View viewTvDateFrom;

  private View viewTvDateTo;

  private View viewBtnOutPutData;

  private View viewBtnCancel;

  public BloodGlucoseOutputActivity_ViewBinding(BloodGlucoseOutputActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field in the message, when the layout lacks the id or the
    // view has another type, so a layout mismatch fails at bind time rather than on first use.
    target.toggleFileFormat = Utils.findRequiredViewAsType(source, R.id.toggle_file_format, "field 'toggleFileFormat'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.rb_csv, "field 'rbCsv' and method 'onRadioButtonFileClicked'");
    target.rbCsv = Utils.castView(view, R.id.rb_csv, "field 'rbCsv'", RadioButton.class);
    viewRbCsv = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and drops further
    // clicks until a task posted to the main thread re-enables it, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to RadioButton to match the handler's parameter; all
        // three file type buttons share onRadioButtonFileClicked.
        target.onRadioButtonFileClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonFileClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_pdf, "field 'rbPdf' and method 'onRadioButtonFileClicked'");
    target.rbPdf = Utils.castView(view, R.id.rb_pdf, "field 'rbPdf'", RadioButton.class);
    viewRbPdf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonFileClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonFileClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_html, "field 'rbHtml' and method 'onRadioButtonFileClicked'");
    target.rbHtml = Utils.castView(view, R.id.rb_html, "field 'rbHtml'", RadioButton.class);
    viewRbHtml = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonFileClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonFileClicked", 0, RadioButton.class));
      }
    });
    target.tvDataFormat = Utils.findRequiredViewAsType(source, R.id.tv_data_format, "field 'tvDataFormat'", TextView.class);
    target.toggleDataFormat = Utils.findRequiredViewAsType(source, R.id.toggle_data_format, "field 'toggleDataFormat'", SegmentedGroup.class);
    // Both encoding buttons route to onRadioButtonDataClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rb_shift_jis, "field 'rbShiftJis' and method 'onRadioButtonDataClicked'");
    target.rbShiftJis = Utils.castView(view, R.id.rb_shift_jis, "field 'rbShiftJis'", RadioButton.class);
    viewRbShiftJis = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonDataClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonDataClicked", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_utf_8, "field 'rbUtf8' and method 'onRadioButtonDataClicked'");
    target.rbUtf8 = Utils.castView(view, R.id.rb_utf_8, "field 'rbUtf8'", RadioButton.class);
    viewRbUtf8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRadioButtonDataClicked(Utils.castParam(v, "doClick", 0, "onRadioButtonDataClicked", 0, RadioButton.class));
      }
    });
    target.rlSendEmailAddress = Utils.findRequiredViewAsType(source, R.id.rl_send_email_address, "field 'rlSendEmailAddress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_date_from, "field 'tvDateFrom' and method 'onClickDate'");
    target.tvDateFrom = Utils.castView(view, R.id.tv_date_from, "field 'tvDateFrom'", TextView.class);
    viewTvDateFrom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Date labels pass the plain view, and onClickDate uses its id to know which end of the
        // range was tapped.
        target.onClickDate(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_to, "field 'tvDateTo' and method 'onClickDate'");
    target.tvDateTo = Utils.castView(view, R.id.tv_date_to, "field 'tvDateTo'", TextView.class);
    viewTvDateTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(v);
      }
    });
    target.etEmailAddress = Utils.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_out_put_data, "field 'btnOutputData' and method 'onSendOutPutData'");
    target.btnOutputData = Utils.castView(view, R.id.btn_out_put_data, "field 'btnOutputData'", Button.class);
    viewBtnOutPutData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendOutPutData();
      }
    });
    // The cancel button has no field in the activity, so only the view holding its listener is
    // stored.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    BloodGlucoseOutputActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.toggleFileFormat = null;
    target.rbCsv = null;
    target.rbPdf = null;
    target.rbHtml = null;
    target.tvDataFormat = null;
    target.toggleDataFormat = null;
    target.rbShiftJis = null;
    target.rbUtf8 = null;
    target.rlSendEmailAddress = null;
    target.tvDateFrom = null;
    target.tvDateTo = null;
    target.etEmailAddress = null;
    target.btnOutputData = null;

    // Listeners are removed so the views no longer hold the anonymous classes that reference the
    // activity.
    viewRbCsv.setOnClickListener(null);
    viewRbCsv = null;
    viewRbPdf.setOnClickListener(null);
    viewRbPdf = null;
    viewRbHtml.setOnClickListener(null);
    viewRbHtml = null;
    viewRbShiftJis.setOnClickListener(null);
    viewRbShiftJis = null;
    viewRbUtf8.setOnClickListener(null);
    viewRbUtf8 = null;
    viewTvDateFrom.setOnClickListener(null);
    viewTvDateFrom = null;
    viewTvDateTo.setOnClickListener(null);
    viewTvDateTo = null;
    viewBtnOutPutData.setOnClickListener(null);
    viewBtnOutPutData = null;
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
  }
}
