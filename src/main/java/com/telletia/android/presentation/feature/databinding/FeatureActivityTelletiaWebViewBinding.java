/*
 * Connects the web view layout to code. inflate creates the view tree, optionally adds it to a
 * parent and hands it to bind. bind resolves the ad container, the wrapper and the WebView by ID,
 * in that order. A successful bind returns a holder whose fields never change; a failed lookup
 * throws with the resource name of the missing view.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;

/**
 * View references for feature_activity_telletia_web_view. The ad container, the web view wrapper
 * and the web view are all required, and the root must be a FrameLayout.
 */
public final class FeatureActivityTelletiaWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final LinearLayout layoutWebView;

  @NonNull
  public final WebView webView;

  private FeatureActivityTelletiaWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull LinearLayout layoutWebView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.layoutWebView = layoutWebView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureActivityTelletiaWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root comes back unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureActivityTelletiaWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; attaching happens in the next step, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.feature_activity_telletia_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureActivityTelletiaWebViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id at the failed lookup. For example, a missing WebView, after the first
    // two lookups pass, puts the resource name of R.id.web_view into the exception.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.layout_web_view;
      LinearLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FeatureActivityTelletiaWebViewBinding((FrameLayout) rootView, adViewContainer,
          layoutWebView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
