/*
 * A view binding that holds typed references to the PR banner row's views. inflate builds the row
 * from its layout and passes it to bind. bind looks up each required child by id and throws with
 * the resource name of the first one it cannot find. getRoot returns the row's outer FrameLayout.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.telletia.android.R;

/**
 * Binds the PR banner row: its container, the banner web view and the transparent button over it.
 */
public final class AdvertisementPrItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout advertisementItem;

  @NonNull
  public final WebView advertisementPrWeb;

  @NonNull
  public final View prWrappedButton;

  private AdvertisementPrItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout advertisementItem,
      @NonNull WebView advertisementPrWeb,
      @NonNull View prWrappedButton) {
    this.rootView = rootView;
    this.advertisementItem = advertisementItem;
    this.advertisementPrWeb = advertisementPrWeb;
    this.prWrappedButton = prWrappedButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisementPrItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisementPrItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately below. This way the view returned is the
    // layout's own root, not the parent.
    View root = inflater.inflate(R.layout.advertisement_pr_item, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisementPrItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor while id still holds the
    // view being sought.
    missingId: {
      id = R.id.advertisement_item;
      FrameLayout advertisementItem = ViewBindings.findChildViewById(rootView, id);
      if (advertisementItem == null) {
        break missingId;
      }

      id = R.id.advertisement_pr_web;
      WebView advertisementPrWeb = ViewBindings.findChildViewById(rootView, id);
      if (advertisementPrWeb == null) {
        break missingId;
      }

      id = R.id.pr_wrapped_button;
      View prWrappedButton = ViewBindings.findChildViewById(rootView, id);
      if (prWrappedButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new AdvertisementPrItemBinding((FrameLayout) rootView, advertisementItem, advertisementPrWeb, prWrappedButton);
    }
    // getResourceName gives the full package:type/name form used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
