/*
 * Abstract binding for the teams layout that exposes the challengeTeams RecyclerView and the
 * NestedScrollView that contains it. The static inflate methods inflate R.layout.fragment_teams
 * through the data binding library and return the concrete binding for it.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;

public abstract class FragmentTeamsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView challengeTeams;

  @NonNull
  public final NestedScrollView challengeTeamsContainer;

  protected FragmentTeamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView challengeTeams, NestedScrollView challengeTeamsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeTeams = challengeTeams;
    this.challengeTeamsContainer = challengeTeamsContainer;
  }

  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout resource is mapped to this binding type.
    return (FragmentTeamsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_teams, root,
        attachToRoot, component);
  }
}
