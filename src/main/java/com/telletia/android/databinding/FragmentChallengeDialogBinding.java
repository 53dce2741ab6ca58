/*
 * Declares the data binding type for the challenge dialog layout, with its container, root layout
 * and close button. Both inflate overloads go through ViewDataBinding.inflateInternal with the
 * fragment_challenge_dialog layout, and the shorter one uses the default binding component. The
 * concrete subclass fills the three fields.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;

public abstract class FragmentChallengeDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout challengeDialogContainer;

  @NonNull
  public final ConstraintLayout challengeDialogRoot;

  @NonNull
  public final AppCompatImageButton closeDialog;

  protected FragmentChallengeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout challengeDialogContainer,
      ConstraintLayout challengeDialogRoot, AppCompatImageButton closeDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeDialogContainer = challengeDialogContainer;
    this.challengeDialogRoot = challengeDialogRoot;
    this.closeDialog = closeDialog;
  }

  @NonNull
  public static FragmentChallengeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers do not need to provide one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overload takes the component as a plain Object and passes it on unchanged.
   */
  @Deprecated
  @NonNull
  public static FragmentChallengeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentChallengeDialogBinding>inflateInternal(inflater, R.layout.fragment_challenge_dialog, root, attachToRoot, component);
  }
}
