/*
 * Connects ProfileActivity to its layout. The constructor looks up each required view in source by
 * resource id, stores it in the activity's fields and attaches click listeners that call back into
 * the activity. unbind reverses all of this: it clears the activity's view fields, detaches every
 * listener and drops this binding's own references. The constructor must run before unbind, and
 * unbind can run only once.
 */
package com.telletia.android.profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ProfileActivity target;

  /**
   * Each of these five fields holds a view that received a listener, so unbind can detach it
   * later.
   */
  private View llFoodIntakeClickView;

  private View tvAccountPictureClickView;

  private View ivAccountPictureClickView;

  private View btnRegisterClickView;

  private View btnPrefecturesClickView;

  /**
   * The Utils lookups throw when an id is missing or the view has the wrong type, and the quoted
   * description in the error names the field or method that failed.
   */
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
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
    // Looked up once as a plain View because it serves both a field and a click method; castView
    // checks the type for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_account_picture, "field 'ivProfile' and method 'clickProfileImage'");
    target.ivProfile = Utils.castView(view, R.id.iv_account_picture, "field 'ivProfile'", ImageView.class);
    ivAccountPictureClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run, so a quick double tap calls clickProfileImage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the listener still
        // reaches the activity after unbind clears the field; only detaching the listener in
        // unbind stops it.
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
    view = Utils.findRequiredView(source, R.id.btn_prefectures, "field 'btnPrefectures' and method 'onClickPrefectures'");
    target.btnPrefectures = Utils.castView(view, R.id.btn_prefectures, "field 'btnPrefectures'", Button.class);
    btnPrefecturesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrefectures();
      }
    });
    // Bound only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_food_intake, "method 'clickFoodIntake'");
    llFoodIntakeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFoodIntake();
      }
    });
    // A second view that also calls clickProfileImage, so tapping the label or the image runs the
    // same handler; only the image is stored in the activity.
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
    // Copied to a local so the field can be set to null before the view fields are cleared; a
    // second call finds null and throws.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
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
    target.btnPrefectures = null;

    // The listeners are removed too because they capture the activity; clearing only the fields
    // would leave the views pointing back at it.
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
  }
}
