/*
 * Declares the views of invite_fragment, which are three share buttons, help and description
 * texts, and the team icon and name, together with the InviteViewModel that drives them. The
 * concrete binding implements setViewModel. Instances come only from inflate, which asks the
 * data-binding runtime to inflate the fixed layout id.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.InviteViewModel;

/**
 * Data-binding base for invite_fragment. Inviting members: the team and the ways to share the invitation.
 */
public abstract class InviteFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShareLine;

  @NonNull
  public final AppCompatButton btnShareOther;

  @NonNull
  public final AppCompatButton btnShareTwitter;

  @NonNull
  public final TextView inviteChildDescription;

  @NonNull
  public final TextView inviteDescription;

  @NonNull
  public final TextView inviteHelp;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamName;

  /**
   * Null until a subclass stores a view model. getViewModel returns it as it is.
   */
  protected InviteViewModel mViewModel;

  /**
   * The eight view arguments fill the fields by position. The subclass passes them in alphabetical
   * order of their field names, so the order here must stay in step.
   */
  protected InviteFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnShareLine, AppCompatButton btnShareOther, AppCompatButton btnShareTwitter, TextView inviteChildDescription, TextView inviteDescription, TextView inviteHelp, ImageView teamIcon, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareLine = btnShareLine;
    this.btnShareOther = btnShareOther;
    this.btnShareTwitter = btnShareTwitter;
    this.inviteChildDescription = inviteChildDescription;
    this.inviteDescription = inviteDescription;
    this.inviteHelp = inviteHelp;
    this.teamIcon = teamIcon;
    this.teamName = teamName;
  }

  /**
   * A subclass stores the view model, then registers its LiveData and schedules a rebind. Passing
   * null clears the shown values.
   */
  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then the layout is inflated without a parent.
    return ViewDataBinding.<InviteFragmentBinding>inflateInternal(inflater, R.layout.invite_fragment, root, attachToRoot, component);
  }
}
