/*
 * Declares typed view references for the challenge screen's layout: a frame container, a toolbar
 * and the root constraint layout. A subclass supplies the concrete views through the protected
 * constructor, which passes its first three arguments to ViewDataBinding and then stores the
 * views.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChallengeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout challengeContainer;

  @NonNull
  public final Toolbar challengeToolbar;

  @NonNull
  public final ConstraintLayout container;

  protected ActivityChallengeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout challengeContainer, Toolbar challengeToolbar, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.challengeContainer = challengeContainer;
    this.challengeToolbar = challengeToolbar;
    this.container = container;
  }
}
