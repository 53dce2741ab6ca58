/*
 * Declares the data binding type for the empty joined team item layout and exposes its one text
 * view; the concrete subclass does the mapping and passes that view up.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyJoinedTeamItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyJoinedTeam;

  protected EmptyJoinedTeamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyJoinedTeam) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyJoinedTeam = emptyJoinedTeam;
  }
}
