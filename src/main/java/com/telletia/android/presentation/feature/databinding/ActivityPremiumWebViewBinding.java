/*
 * Holds typed references to the views of the activity_premium_web_view layout: a FrameLayout root,
 * an included toolbar and an included progress bar (each wrapped in its own binding), and a
 * WebView. inflate builds the view tree and delegates to bind. bind looks up each child by ID and
 * throws if any is absent, so a returned binding always has every reference set. Callers use
 * getRoot as the top-level view and the public fields to reach the children.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

public final class ActivityPremiumWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LayoutToolBarBinding premiumWebToolbar;

  @NonNull
  public final LayoutProgressBarBinding progresbar;

  @NonNull
  public final WebView webView;

  private ActivityPremiumWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutToolBarBinding premiumWebToolbar,
      @NonNull LayoutProgressBarBinding progresbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.premiumWebToolbar = premiumWebToolbar;
    this.progresbar = progresbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching is requested, so the
    // returned view is the layout root rather than the parent; it is then added by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_premium_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path. id always holds the
    // ID of the last lookup tried, so the exception names the view that was missing.
    missingId: {
      id = R.id.premium_web_toolbar;
      View premiumWebToolbar = ViewBindings.findChildViewById(rootView, id);
      if (premiumWebToolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_premiumWebToolbar = LayoutToolBarBinding.bind(premiumWebToolbar);

      id = R.id.progresbar;
      View progresbar = ViewBindings.findChildViewById(rootView, id);
      if (progresbar == null) {
        break missingId;
      }
      LayoutProgressBarBinding binding_progresbar = LayoutProgressBarBinding.bind(progresbar);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPremiumWebViewBinding((FrameLayout) rootView, binding_premiumWebToolbar,
          binding_progresbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
