/*
 * Abstract data-binding holder for the floating search view layout, exposing the
 * FloatingSearchView as a final field. Instances are obtained only through the static inflate and
 * bind. Both let the data-binding runtime create the matching implementation and return it as this
 * type.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.telletia.android.presentation.feature.R;

/**
 * Data-binding holder for layout_floating_search_view_for_compose, exposing its search view.
 */
@SuppressWarnings("ALL")
public abstract class LayoutFloatingSearchViewForComposeBinding extends ViewDataBinding {
  @NonNull
  public final FloatingSearchView searchView;

  protected LayoutFloatingSearchViewForComposeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingSearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchView = searchView;
  }

  @NonNull
  public static LayoutFloatingSearchViewForComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout by its ID and returns the binding created for it, using the default
    // binding component.
    return ViewDataBinding.<LayoutFloatingSearchViewForComposeBinding>inflateInternal(inflater,
        R.layout.layout_floating_search_view_for_compose, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from this same layout, since the result is cast to this type.
   */
  public static LayoutFloatingSearchViewForComposeBinding bind(@NonNull View view) {
    return (LayoutFloatingSearchViewForComposeBinding)bind(DataBindingUtil.getDefaultComponent(),
        view, R.layout.layout_floating_search_view_for_compose);
  }
}
