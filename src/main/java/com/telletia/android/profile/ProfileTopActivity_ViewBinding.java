/*
 * Binds ProfileTopActivity to its layout. The constructor finds each required view in source,
 * assigns the activity's view fields and installs debounced click listeners that forward to the
 * activity's handlers; unbind undoes all of it. Compared with the ProfileActivity binding, it
 * binds a scroll view instead of a toolbar and adds a title text view and a cancel button. Between
 * construction and unbind all six click-view fields are non-null, and a second unbind throws.
 */
package com.telletia.android.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class ProfileTopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; its null value is the only guard against a
   * repeated unbind.
   */
  private ProfileTopActivity target;

  private View llFoodIntakeClickView;

  private View tvAccountPictureClickView;

  private View ivAccountPictureClickView;

  private View btnRegisterClickView;

  private View btnPrefecturesClickView;

  /**
   * The cancel button has no field in the activity; this reference exists only so unbind can
   * remove the listener that calls clickCancel.
   */
  private View btnCancelClickView;

  /**
   * Lookups run in sequence, so if one throws partway through, the earlier target fields are
   * already assigned and the earlier listeners already set.
   */
  public ProfileTopActivity_ViewBinding(final ProfileTopActivity target, View source) {
    this.target = target;

    View view;
    // Binds a ScrollView with id scrollview, and no toolbar.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", ScrollView.class);
    target.txtMorning = Utils.findRequiredViewAsType(source, R.id.txt_morning, "field 'txtMorning'", TextView.class);
    target.txtNoon = Utils.findRequiredViewAsType(source, R.id.txt_noon, "field 'txtNoon'", TextView.class);
    target.txtEvening = Utils.findRequiredViewAsType(source, R.id.txt_evening, "field 'txtEvening'", TextView.class);
    target.txtMeal = Utils.findRequiredViewAsType(source, R.id.txt_meal, "field 'txtMeal'", TextView.class);
    target.etYear = Utils.findRequiredViewAsType(source, R.id.et_year, "field 'etYear'", EditText.class);
    target.etMonth = Utils.findRequiredViewAsType(source, R.id.et_month, "field 'etMonth'", EditText.class);
    target.etDay = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'etDay'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    target.etBfp = Utils.findRequiredViewAsType(source, R.id.et_bfp, "field 'etBfp'", EditText.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.toggle_sex, "field 'radioGroup'", RadioGroup.class);
    target.rbMan = Utils.findRequiredViewAsType(source, R.id.rb_man, "field 'rbMan'", RadioButton.class);
    target.rbWoman = Utils.findRequiredViewAsType(source, R.id.rb_woman, "field 'rbWoman'", RadioButton.class);
    // One lookup serves both the ivProfile field and the clickProfileImage listener, so the field
    // and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.iv_account_picture, "field 'ivProfile' and method 'clickProfileImage'");
    target.ivProfile = Utils.castView(view, R.id.iv_account_picture, "field 'ivProfile'", ImageView.class);
    ivAccountPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfileImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'clickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRegister();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_prefectures, "field 'btnPrefectures' and method 'onClickPrefectures'");
    target.btnPrefectures = Utils.castView(view, R.id.btn_prefectures, "field 'btnPrefectures'", Button.class);
    btnPrefecturesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrefectures();
      }
    });
    // Bound only for its click; clickCancel is reached through this listener alone.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not this.target, so it keeps reaching the
        // activity until unbind detaches the listener.
        target.clickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_food_intake, "method 'clickFoodIntake'");
    llFoodIntakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFoodIntake();
      }
    });
    // Uses the same handler as the image view, so two separate views trigger clickProfileImage.
    view = Utils.findRequiredView(source, R.id.tv_account_picture, "method 'clickProfileImage'");
    tvAccountPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickProfileImage();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so this.target can be set to null at once; a second unbind finds null and
    // throws IllegalStateException.
    ProfileTopActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.txtMorning = null;
    target.txtNoon = null;
    target.txtEvening = null;
    target.txtMeal = null;
    target.etYear = null;
    target.etMonth = null;
    target.etDay = null;
    target.etName = null;
    target.etHeight = null;
    target.etWeight = null;
    target.etBfp = null;
    target.radioGroup = null;
    target.rbMan = null;
    target.rbWoman = null;
    target.ivProfile = null;
    target.btnRegister = null;
    // tvTitle is cleared with the other fields; the cancel button has no field, so only its
    // listener is removed below.
    target.tvTitle = null;
    target.btnPrefectures = null;

    llFoodIntakeClickView.setOnClickListener(null);
    llFoodIntakeClickView = null;
    tvAccountPictureClickView.setOnClickListener(null);
    tvAccountPictureClickView = null;
    ivAccountPictureClickView.setOnClickListener(null);
    ivAccountPictureClickView = null;
    btnRegisterClickView.setOnClickListener(null);
    btnRegisterClickView = null;
    btnPrefecturesClickView.setOnClickListener(null);
    btnPrefecturesClickView = null;
    // Every click view captured in the constructor is detached here, the cancel button included,
    // so no view keeps a listener that holds the activity.
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
  }
}
