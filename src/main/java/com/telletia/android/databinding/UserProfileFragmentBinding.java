/*
 * Abstract data-binding class for the user_profile_fragment layout. It holds text views for age,
 * name and sex, each with a label and a border view, a report button with its own border view, and
 * a RoundedImageView for the profile picture. The UserProfileViewModel they are bound to is kept
 * alongside them. The concrete subclass assigns every view once through the constructor and
 * implements setViewModel. inflate builds the binding through ViewDataBinding.inflateInternal.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.UserProfileViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView age;

  @NonNull
  public final TextView ageLabel;

  @NonNull
  public final TextView ageLabelBorder;

  @NonNull
  public final AppCompatButton btnReport;

  @NonNull
  public final TextView buttonBorder;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameLabelBorder;

  @NonNull
  public final RoundedImageView profileIcon;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView sexLabel;

  @NonNull
  public final TextView sexLabelBorder;

  /**
   * Holds the model last passed to setViewModel and is null until one is set.
   */
  protected UserProfileViewModel mViewModel;

  protected UserProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age, TextView ageLabel, TextView ageLabelBorder, AppCompatButton btnReport,
      TextView buttonBorder, TextView name, TextView nameLabel, TextView nameLabelBorder,
      RoundedImageView profileIcon, TextView sex, TextView sexLabel, TextView sexLabelBorder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.ageLabel = ageLabel;
    this.ageLabelBorder = ageLabelBorder;
    this.btnReport = btnReport;
    this.buttonBorder = buttonBorder;
    this.name = name;
    this.nameLabel = nameLabel;
    this.nameLabelBorder = nameLabelBorder;
    this.profileIcon = profileIcon;
    this.sex = sex;
    this.sexLabel = sexLabel;
    this.sexLabelBorder = sexLabelBorder;
  }

  /**
   * Implementations store the model and schedule a rebind rather than updating views at once.
   */
  public abstract void setViewModel(@Nullable UserProfileViewModel viewModel);

  @Nullable
  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not use the deprecated
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; root may be null only with
    // attachToRoot false.
    return ViewDataBinding.<UserProfileFragmentBinding>inflateInternal(inflater, R.layout.user_profile_fragment, root, attachToRoot, component);
  }
}
