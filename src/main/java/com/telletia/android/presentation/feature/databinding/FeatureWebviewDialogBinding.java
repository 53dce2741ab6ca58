/*
 * View binding for the web view dialog layout. inflate creates the view tree, and bind resolves
 * the included progress bar layout and the WebView, failing with the first ID it cannot find. The
 * progress bar is exposed as a binding of its own, so its views are reached one level down,
 * through progressBarLayout.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telletia.android.presentation.feature.R;

/**
 * Binds the round web view dialog: the web view and its progress bar.
 */
public final class FeatureWebviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FeatureLayoutProgressBarBinding progressBarLayout;

  @NonNull
  public final WebView webView;

  private FeatureWebviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FeatureLayoutProgressBarBinding progressBarLayout,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.progressBarLayout = progressBarLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureWebviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureWebviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so that bind gets the
    // dialog's root.
    View root = inflater.inflate(R.layout.feature_webview_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureWebviewDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar_layout;
      // The include is first found as a plain view by its include ID, then wrapped in the line
      // below.
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // The included layout gets its own binding, built from the include's root view.
      FeatureLayoutProgressBarBinding binding_progressBarLayout = FeatureLayoutProgressBarBinding.bind(progressBarLayout);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FeatureWebviewDialogBinding((ConstraintLayout) rootView, binding_progressBarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
