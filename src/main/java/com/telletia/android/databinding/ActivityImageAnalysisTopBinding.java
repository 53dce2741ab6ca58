/*
 * Declares typed references for the image analysis top screen: a toolbar with close views, title
 * and detail text, a note area with a help-page button, a list and a Compose host. The protected
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * then stores the nine views. The static inflate methods create an instance from the
 * activity_image_analysis_top layout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityImageAnalysisTopBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialButton linkToImageAnalysisHelpPage;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvTitle;

  protected ActivityImageAnalysisTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ImageView ivClose,
      MaterialButton linkToImageAnalysisHelpPage, LinearLayout llNote, RecyclerView recyclerView,
      RelativeLayout rlClose, Toolbar toolbar, TextView tvDetails, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivClose = ivClose;
    this.linkToImageAnalysisHelpPage = linkToImageAnalysisHelpPage;
    this.llNote = llNote;
    this.recyclerView = recyclerView;
    this.rlClose = rlClose;
    this.toolbar = toolbar;
    this.tvDetails = tvDetails;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the two-argument overload with the default binding component.
   */
  @NonNull
  public static ActivityImageAnalysisTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the returned root is not attached to
   * any container and must be added by the caller.
   */
  @Deprecated
  @NonNull
  public static ActivityImageAnalysisTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent)  {
    return ViewDataBinding.<ActivityImageAnalysisTopBinding>inflateInternal(inflater, R.layout.activity_image_analysis_top, null, false, bindingComponent);
  }
}
