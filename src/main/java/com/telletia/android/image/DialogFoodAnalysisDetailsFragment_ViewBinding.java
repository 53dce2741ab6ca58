/*
 * Connects a dialog fragment's views to its fields with ButterKnife and sends their clicks back to
 * the fragment. The constructor finds each view id in the source view and stores a typed reference
 * in the fragment. It also attaches a debounced click listener that calls the fragment's handler,
 * and keeps every clickable view in this binding. The layout must already be inflated into source.
 * unbind must run once, when those views go away.
 */
package com.telletia.android.image;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.telletia.android.component.ActionEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class DialogFoodAnalysisDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private DialogFoodAnalysisDetailsFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. For the percentage
   * buttons, the close icon and the register button, these are the only references held, since the
   * fragment has no field for them.
   */
  private View viewTvTiming;

  private View viewBtnBack;

  private View viewRbFree;

  private View viewRbEnter;

  private View viewRb25;

  private View viewTvDay;

  private View viewRb75;

  private View viewRb50;

  private View viewIvClose;

  private View viewRb100;

  private View viewRb200;

  private View viewBtnRegister;

  public DialogFoodAnalysisDetailsFragment_ViewBinding(DialogFoodAnalysisDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    // Optional lookups return null when this layout lacks the id. So etTitle, etMemo, ivPhoto and
    // radioGroup may be null, and the fragment must check them before use.
    target.etTitle = Utils.findOptionalViewAsType(source, R.id.et_title, "field 'etTitle'", ActionEditText.class);
    target.etMemo = Utils.findOptionalViewAsType(source, R.id.et_memo, "field 'etMemo'", EditText.class);
    // The required lookup throws if tv_timing is missing. The same view is then cast into the
    // fragment's field and kept here, so it serves both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_timing, "method 'clickTiming'");
    target.tvTiming = Utils.castView(view, R.id.tv_timing, "field 'tvTiming'", TextView.class);
    viewTvTiming = view;
    // The debouncing listener collapses clicks that arrive in quick succession, so a fast double
    // tap does not run clickTiming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTiming();
      }
    });
    target.ivPhoto = Utils.findOptionalViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'clickClose'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    target.radioGroup = Utils.findOptionalViewAsType(source, R.id.toggle_percentage, "field 'radioGroup'", MaterialButtonToggleGroup.class);
    // rbFree and rbEnter share clickRadioButton with the percentage buttons below. The clicked
    // view is passed through so the fragment can tell which one was pressed.
    view = Utils.findRequiredView(source, R.id.rb_free, "method 'clickRadioButton'");
    target.rbFree = Utils.castView(view, R.id.rb_free, "field 'rbFree'", MaterialButton.class);
    viewRbFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_enter, "method 'clickRadioButton'");
    target.rbEnter = Utils.castView(view, R.id.rb_enter, "field 'rbEnter'", MaterialButton.class);
    viewRbEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_day, "method 'onClickDay'");
    target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
    viewTvDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDay();
      }
    });
    // Both iv_close and btn_back route to clickClose, so they share the same handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    // Buttons 25, 50, 75, 100 and 200 are required views but are not stored in the fragment. They
    // reach it only through clickRadioButton(v).
    view = Utils.findRequiredView(source, R.id.rb_25, "method 'clickRadioButton'");
    viewRb25 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_50, "method 'clickRadioButton'");
    viewRb50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_75, "method 'clickRadioButton'");
    viewRb75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_100, "method 'clickRadioButton'");
    viewRb100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_200, "method 'clickRadioButton'");
    viewRb200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRadioButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'clickRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    DialogFoodAnalysisDetailsFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree.
    target.etTitle = null;
    target.etMemo = null;
    target.tvTiming = null;
    target.ivPhoto = null;
    target.btnBack = null;
    target.radioGroup = null;
    target.rbFree = null;
    target.rbEnter = null;
    target.tvDay = null;

    // Each listener is removed before its reference is dropped, so the detached views stop calling
    // into the fragment. All twelve views were set in the constructor and are non-null here.
    viewTvTiming.setOnClickListener(null);
    viewTvTiming = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewRbFree.setOnClickListener(null);
    viewRbFree = null;
    viewRbEnter.setOnClickListener(null);
    viewRbEnter = null;
    viewTvDay.setOnClickListener(null);
    viewTvDay = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRb25.setOnClickListener(null);
    viewRb25 = null;
    viewRb50.setOnClickListener(null);
    viewRb50 = null;
    viewRb75.setOnClickListener(null);
    viewRb75 = null;
    viewRb100.setOnClickListener(null);
    viewRb100 = null;
    viewRb200.setOnClickListener(null);
    viewRb200 = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
  }
}
