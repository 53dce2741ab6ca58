/*
 * View binding for a notification banner whose root is a FrameLayout, holding a background
 * ConstraintLayout, a close ImageButton and title, description and "more" text views. bind looks
 * up the required children in a fixed order: background, close, description, more, title. It stops
 * at the first absent one and throws a NullPointerException naming that resource. The class keeps
 * no data, listeners or state beyond these view references.
 */
package com.telletia.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class TopNotificationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout topNotificationBackground;

  @NonNull
  public final ImageButton topNotificationClose;

  @NonNull
  public final TextView topNotificationDescription;

  @NonNull
  public final TextView topNotificationMore;

  @NonNull
  public final TextView topNotificationTitle;

  private TopNotificationItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout topNotificationBackground,
      @NonNull ImageButton topNotificationClose,
      @NonNull TextView topNotificationDescription, @NonNull TextView topNotificationMore,
      @NonNull TextView topNotificationTitle) {
    this.rootView = rootView;
    this.topNotificationBackground = topNotificationBackground;
    this.topNotificationClose = topNotificationClose;
    this.topNotificationDescription = topNotificationDescription;
    this.topNotificationMore = topNotificationMore;
    this.topNotificationTitle = topNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to FrameLayout only after all five lookups succeed, so a wrong root type
   * gives ClassCastException, not the missing-view error.
   */
  @NonNull
  public static TopNotificationItemBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so the code after the labeled block reports the first
    // absent view; for example, if the close button is missing, the message names
    // top_notification_close and the later three are never checked.
    int id;
    missingId: {
      id = R.id.top_notification_background;
      ConstraintLayout topNotificationBackground = ViewBindings.findChildViewById(rootView, id);
      if (topNotificationBackground == null) {
        break missingId;
      }

      id = R.id.top_notification_close;
      ImageButton topNotificationClose = ViewBindings.findChildViewById(rootView, id);
      if (topNotificationClose == null) {
        break missingId;
      }

      id = R.id.top_notification_description;
      TextView topNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (topNotificationDescription == null) {
        break missingId;
      }

      id = R.id.top_notification_more;
      TextView topNotificationMore = ViewBindings.findChildViewById(rootView, id);
      if (topNotificationMore == null) {
        break missingId;
      }

      id = R.id.top_notification_title;
      TextView topNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (topNotificationTitle == null) {
        break missingId;
      }

      return new TopNotificationItemBinding((FrameLayout) rootView, topNotificationBackground,
          topNotificationClose, topNotificationDescription, topNotificationMore,
          topNotificationTitle);
    }
    // getResourceName returns the full package:type/entry form of the failing ID, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
