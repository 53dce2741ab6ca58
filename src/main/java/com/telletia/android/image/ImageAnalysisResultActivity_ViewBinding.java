/*
 * Binds the result screen's list, details text, note layout and help link button to
 * ImageAnalysisResultActivity, and sends clicks on two close targets to clickClose. The
 * constructor needs the layout already inflated into source. unbind nulls the fields and detaches
 * both listeners, and a second unbind throws.
 */
package com.telletia.android.image;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telletia.android.R;
import com.google.android.material.button.MaterialButton;

public final class ImageAnalysisResultActivity_ViewBinding implements Unbinder {
  private ImageAnalysisResultActivity target;

  private View viewIvClose;

  private View viewRlClose;

  public ImageAnalysisResultActivity_ViewBinding(ImageAnalysisResultActivity target, View source) {
    this.target = target;

    View view;
    // These are optional lookups, so each field stays null if its id is missing, and the activity
    // must check before use.
    target.recyclerView = Utils.findOptionalViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDetails = Utils.findOptionalViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.llNote = Utils.findOptionalViewAsType(source, R.id.ll_note, "field 'llNote'", LinearLayout.class);
    target.linkToImageAnalysisHelpPage = Utils.findOptionalViewAsType(source, R.id.link_to_image_analysis_help_page, "field 'linkToImageAnalysisHelpPage'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'clickClose'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
    // rl_close is a second required close target with the same handler, so tapping either the icon
    // or this view invokes clickClose.
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'clickClose'");
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickClose();
      }
    });
  }

  @Override
  public void unbind() {
    ImageAnalysisResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDetails = null;
    target.llNote = null;
    target.linkToImageAnalysisHelpPage = null;

    // Neither close view is stored on the activity, so these references exist only to remove the
    // listeners here.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
