/*
 * Binds the blood pressure entry modal's views from its inflated layout into the fragment and
 * routes their clicks to the fragment's handlers. The constructor looks up each view by id, casts
 * it to its widget type and stores it in the target's field. It then sets a click listener on each
 * clickable view. unbind later clears those fields. unbind can run only once, because it nulls
 * target and a second call throws.
 */
package com.telletia.android.ui.fragment.premium.bloodpressure;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;

/**
 * モーダルのインスタンス生成時にインジェクションするクラスです.<br>
 *
 */
public class BloodPressureEnterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how unbind detects a repeated
   * call.
   */
  private BloodPressureEnterFragment target;
  /**
   * These View fields hold the views that were given click listeners; within this class they are
   * only assigned.
   */
  private View ibSunnyView;
  private View ibCloudyView;
  private View ibRainView;
  private View ibSnowView;
  private View ivCloseView;
  private View tvMeasureDateTimeView;
  private View btnRegisterView;
  private View btnUpdateView;
  private View btnDeleteView;

  /**
   * コンストラクタ<br>
   *
   */
  public BloodPressureEnterFragment_ViewBinding(final BloodPressureEnterFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ib_sunny, "field 'ibSunny' and method 'clickRb'");
    target.ibSunny = Utils.castView(view, R.id.ib_sunny, "field 'ibSunny'", ImageButton.class);
    ibSunnyView = view;
    // The four weather buttons all call clickRb with the clicked view, so the fragment tells them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRb(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_cloudy, "field 'ibCloudy' and method 'clickRb'");
    target.ibCloudy = Utils.castView(view, R.id.ib_cloudy, "field 'ibCloudy'", ImageButton.class);
    ibCloudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRb(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_rain, "field 'ibRain' and method 'clickRb'");
    target.ibRain = Utils.castView(view, R.id.ib_rain, "field 'ibRain'", ImageButton.class);
    ibRainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRb(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_snow, "field 'ibSnow' and method 'clickRb'");
    target.ibSnow = Utils.castView(view, R.id.ib_snow, "field 'ibSnow'", ImageButton.class);
    ibSnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRb(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'clickRb'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The close icon calls the no-argument clickRb, a different overload from the one the
        // weather buttons use.
        target.clickRb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure_datetime, "field 'tvMeasureDateTime' and method 'onClickDate'");
    target.tvMeasureDateTime = Utils.castView(view, R.id.tv_measure_datetime, "field 'tvMeasureDateTime'", TextView.class);
    tvMeasureDateTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDate(v);
      }
    });
    // The four input fields get no listener, so lookup and cast are done in one call and no View
    // field is kept.
    target.etSystolicBp = Utils.findRequiredViewAsType(source, R.id.et_systolic_bp, "field 'etSystolicBp'", EditText.class);
    target.etDiastolicBp = Utils.findRequiredViewAsType(source, R.id.et_diastolic_bp, "field 'etDiastolicBp'", EditText.class);
    target.etPulse = Utils.findRequiredViewAsType(source, R.id.et_pulse, "field 'etPulse'", EditText.class);
    target.etTemperature = Utils.findRequiredViewAsType(source, R.id.et_temperature, "field 'etTemperature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClickRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
    target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    // The update and delete buttons are bound only for their click methods; the target gets no
    // field for them, and unbind has nothing to clear for them.
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClickUpdate'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUpdate();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickDelete'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local lets the field be nulled first while the copy is still used to
    // clear the fragment's references.
    BloodPressureEnterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls every target field the constructor assigned, so the fragment holds no view references
    // after unbinding.
    target.ibSunny = null;
    target.ibCloudy = null;
    target.ibRain = null;
    target.ibSnow = null;
    target.ivClose = null;
    target.tvMeasureDateTime = null;
    target.etSystolicBp = null;
    target.etDiastolicBp = null;
    target.etPulse = null;
    target.etTemperature = null;
    target.btnRegister = null;
    target.llBtn = null;
  }
}
