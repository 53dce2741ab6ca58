/*
 * Abstract data binding for the text input dialog, holding six views: menu name, description and
 * nutrition texts, a text field with its layout, and an attention note. A subclass fills these
 * through the protected constructor. The static bind methods wrap an existing view by asking the
 * data binding library to bind it against the feature_input_text_dialog layout.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.presentation.feature.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FeatureInputTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView attentionDescription;

  @NonNull
  public final TextInputLayout editTextContainer;

  @NonNull
  public final TextInputEditText inputText;

  @NonNull
  public final TextView menuDescription;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuNutrition;

  protected FeatureInputTextDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView attentionDescription, TextInputLayout editTextContainer,
      TextInputEditText inputText, TextView menuDescription, TextView menuName,
      TextView menuNutrition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attentionDescription = attentionDescription;
    this.editTextContainer = editTextContainer;
    this.inputText = inputText;
    this.menuDescription = menuDescription;
    this.menuName = menuName;
    this.menuNutrition = menuNutrition;
  }

  /**
   * Uses the default component set through DataBindingUtil, which is null if none was set.
   */
  public static FeatureInputTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeatureInputTextDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the library to return a binding for this layout id, so the view must come
    // from feature_input_text_dialog.
    return (FeatureInputTextDialogBinding)bind(component, view, R.layout.feature_input_text_dialog);
  }
}
