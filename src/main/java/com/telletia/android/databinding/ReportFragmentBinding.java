/*
 * Declares the data-binding base for the report screen: six views for the report button, labels,
 * profile icon and reason input, plus a ReportViewModel slot. The class is abstract and
 * setViewModel is left to a subclass; getViewModel returns mViewModel, which stays null until a
 * subclass assigns it. Both inflate overloads route into ViewDataBinding.inflateInternal with the
 * report layout id, which produces the concrete binding instance.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ReportViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ReportFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReport;

  @NonNull
  public final TextView labelReport;

  @NonNull
  public final TextView labelWithName;

  @NonNull
  public final RoundedImageView profileIcon;

  @NonNull
  public final TextInputEditText reasonInput;

  @NonNull
  public final TextInputLayout reportReason;

  /**
   * Protected so a subclass setter can write it; read back by getViewModel.
   */
  protected ReportViewModel mViewModel;

  protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReport, TextView labelReport, TextView labelWithName, RoundedImageView profileIcon,
      TextInputEditText reasonInput, TextInputLayout reportReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReport = btnReport;
    this.labelReport = labelReport;
    this.labelWithName = labelWithName;
    this.profileIcon = profileIcon;
    this.reasonInput = reasonInput;
    this.reportReason = reportReason;
  }

  public abstract void setViewModel(@Nullable ReportViewModel viewModel);

  @Nullable
  public ReportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil, which is null unless one has been
    // set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable
      ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes above, attaching to root is left to inflateInternal, which
    // receives attachToRoot as given.
    return ViewDataBinding.<ReportFragmentBinding>inflateInternal(inflater, R.layout.report_fragment, root, attachToRoot, component);
  }
}
