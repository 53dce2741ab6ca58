/*
 * Gives typed access to a dialog layout built around a WebView, with top and bottom guidelines, a
 * container around the web view, the web view itself and an included progress-bar sub-layout.
 * inflate loads the layout resource without attaching it, adds it to the given parent if asked,
 * then hands the root to bind. bind looks up each child by id in a fixed order and wraps the
 * progress-bar child in its own binding. It stops at the first absent id with a
 * NullPointerException naming that id.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.telletia.android.presentation.feature.R;

public final class FeatureDialogPopUpWebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like any other child, so the layout must keep both guideline ids or
   * bind fails.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout layoutWebView;

  @NonNull
  public final FeatureLayoutProgressBarBinding progressBarLayout;

  @NonNull
  public final WebView webView;

  private FeatureDialogPopUpWebViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout layoutWebView,
      @NonNull FeatureLayoutProgressBarBinding progressBarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineTop = guidelineTop;
    this.layoutWebView = layoutWebView;
    this.progressBarLayout = progressBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureDialogPopUpWebViewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs. Attaching happens afterwards only when attachToParent is true, and that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.feature_dialog_pop_up_web_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureDialogPopUpWebViewFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A null result at any step breaks out here with id left at that step. For example, a layout
    // without guideline_top reports guideline_top even though guideline_bottom was found.
    missingId: {
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.layout_web_view;
      ConstraintLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      // The included progress layout is first found as a plain View, then bound by its own binding
      // class. Exceptions thrown inside that call pass straight through.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      FeatureLayoutProgressBarBinding binding_progressBarLayout = FeatureLayoutProgressBarBinding.bind(progressBarLayout);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This line runs only when all five views were found. The cast assumes a ConstraintLayout
      // root and throws ClassCastException otherwise.
      return new FeatureDialogPopUpWebViewFragmentBinding((ConstraintLayout) rootView,
          guidelineBottom, guidelineTop, layoutWebView, binding_progressBarLayout, webView);
    }
    // The resource name gives a readable id in the message instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
