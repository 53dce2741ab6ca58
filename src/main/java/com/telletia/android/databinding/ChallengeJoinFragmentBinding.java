/*
 * Holds the views of challenge_join_fragment and the ChallengeJoinViewModel they show, and leaves
 * the binding of values to a subclass that implements setViewModel. Callers get an instance only
 * through inflate, which passes the layout id to ViewDataBinding.inflateInternal so the
 * data-binding runtime builds the view tree and the concrete binding together. The view fields are
 * final and filled once in the constructor, so they can be read as soon as inflate returns.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.challenge.viewmodel.ChallengeJoinViewModel;

/**
 * Data-binding base for challenge_join_fragment: the invited team and the join button.
 */
public abstract class ChallengeJoinFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnJoin;

  @NonNull
  public final TextView challengeCaution;

  @NonNull
  public final TextView challengeDuration;

  @NonNull
  public final TextView joinTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView teamColorBorder;

  @NonNull
  public final TextView teamDescription;

  @NonNull
  public final ImageView teamIcon;

  @NonNull
  public final TextView teamName;

  /**
   * getViewModel returns this field as it is, so it stays null until a subclass assigns it.
   */
  protected ChallengeJoinViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view arguments must arrive in this order, because each one fills the field of the same
   * position.
   */
  protected ChallengeJoinFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnJoin, TextView challengeCaution, TextView challengeDuration,
      TextView joinTitle, ProgressBar progressBar, TextView teamColorBorder,
      TextView teamDescription, ImageView teamIcon, TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnJoin = btnJoin;
    this.challengeCaution = challengeCaution;
    this.challengeDuration = challengeDuration;
    this.joinTitle = joinTitle;
    this.progressBar = progressBar;
    this.teamColorBorder = teamColorBorder;
    this.teamDescription = teamDescription;
    this.teamIcon = teamIcon;
    this.teamName = teamName;
  }

  public abstract void setViewModel(@Nullable ChallengeJoinViewModel viewModel);

  @Nullable
  public ChallengeJoinViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the library's default binding component. Use this overload unless a custom
   * component must be supplied.
   */
  @NonNull
  public static ChallengeJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChallengeJoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. inflateInternal returns the binding that the runtime registered
    // for that layout, cast to this base type.
    return ViewDataBinding.<ChallengeJoinFragmentBinding>inflateInternal(inflater, R.layout.challenge_join_fragment, root, attachToRoot, component);
  }
}
