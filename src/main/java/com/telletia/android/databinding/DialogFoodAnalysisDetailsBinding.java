/*
 * Declares the typed view fields of the dialog_food_analysis_details layout and the static entry
 * points that inflate it. The constructor receives views that a subclass has already located and
 * passes the binding component, root and observed-field count up to ViewDataBinding; after that
 * the fields are fixed for the binding's lifetime. Callers normally use inflate with only a
 * LayoutInflater, which takes the process-wide default binding component and delegates to the
 * two-argument form.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.component.ActionEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class DialogFoodAnalysisDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final ComposeView editableMealMenu;

  @NonNull
  public final EditText etMemo;

  @NonNull
  public final ActionEditText etTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPhoto;

  @NonNull
  public final RelativeLayout llWhole;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView toolbarGraphTitle;

  /**
   * Only subclasses can construct this binding; _localFieldCount is the number of observable
   * fields the subclass tracks.
   */
  protected DialogFoodAnalysisDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBack, MaterialButton btnRegister, ComposeView editableMealMenu,
      EditText etMemo, ActionEditText etTitle, ImageView ivClose, ShapeableImageView ivPhoto,
      RelativeLayout llWhole, ScrollView scrollview, TextView toolbarGraphTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnRegister = btnRegister;
    this.editableMealMenu = editableMealMenu;
    this.etMemo = etMemo;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivPhoto = ivPhoto;
    this.llWhole = llWhole;
    this.scrollview = scrollview;
    this.toolbarGraphTitle = toolbarGraphTitle;
  }

  @NonNull
  public static DialogFoodAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFoodAnalysisDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot set to false, so the returned binding's root is
    // detached and the caller must add it to a window or container.
    return ViewDataBinding.<DialogFoodAnalysisDetailsBinding>inflateInternal(inflater, R.layout.dialog_food_analysis_details, null, false, component);
  }
}
