/*
 * Gives typed access to a dialog layout that hosts a WebView ad, with a close button, a spacer
 * beside it, a container around the web view and an included progress-bar sub-layout. inflate
 * creates the layout from its resource and passes the root to bind. bind resolves every child by
 * id in order and wraps the progress-bar child in its own binding. The first absent id stops bind
 * with a NullPointerException naming it, and the root must be a ConstraintLayout because bind
 * casts it.
 */
package com.telletia.android.presentation.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.presentation.feature.R;
import com.telletia.android.presentation.feature.R;

public final class FeatureDialogPopUpWebViewAdFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final Space deleteButtonGuideline;

  @NonNull
  public final ConstraintLayout layoutWebView;

  /**
   * This is a nested binding for the included progress bar layout, so its inner views are reached
   * through this object rather than through fields of this class.
   */
  @NonNull
  public final FeatureLayoutProgressBarBinding progressBarLayout;

  @NonNull
  public final WebView webView;

  private FeatureDialogPopUpWebViewAdFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull Space deleteButtonGuideline,
      @NonNull ConstraintLayout layoutWebView,
      @NonNull FeatureLayoutProgressBarBinding progressBarLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteButtonGuideline = deleteButtonGuideline;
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
  public static FeatureDialogPopUpWebViewAdFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, and bind needs that root. When attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.feature_dialog_pop_up_web_view_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureDialogPopUpWebViewAdFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Any null lookup leaves this block with id still holding that view's id, so the message below
    // names exactly the missing view.
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_button_guideline;
      Space deleteButtonGuideline = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonGuideline == null) {
        break missingId;
      }

      id = R.id.layout_web_view;
      ConstraintLayout layoutWebView = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebView == null) {
        break missingId;
      }

      id = R.id.progress_bar_layout;
      // The included layout is found first as a plain View and then handed to
      // FeatureLayoutProgressBarBinding.bind to resolve its inner views. Any exception from that
      // call propagates unchanged, because only a null lookup here breaks to the error below.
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

      // This line is reached only when all five lookups succeed. The root is cast to
      // ConstraintLayout here.
      return new FeatureDialogPopUpWebViewAdFragmentBinding((ConstraintLayout) rootView,
          deleteButton, deleteButtonGuideline, layoutWebView, binding_progressBarLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
