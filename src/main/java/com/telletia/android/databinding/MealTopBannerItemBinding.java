/*
 * Binds a CardView banner item holding a single RecyclerView, which bind must find under the root
 * or else throw with its resource name.
 */
package com.telletia.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telletia.android.R;

public final class MealTopBannerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView partnerBannerList;

  private MealTopBannerItemBinding(@NonNull CardView rootView,
      @NonNull RecyclerView partnerBannerList) {
    this.rootView = rootView;
    this.partnerBannerList = partnerBannerList;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MealTopBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_banner_list;
      RecyclerView partnerBannerList = ViewBindings.findChildViewById(rootView, id);
      if (partnerBannerList == null) {
        break missingId;
      }

      // The root is cast to CardView only after the list is found. A missing list yields the
      // NullPointerException below, and a wrong root type yields a ClassCastException.
      return new MealTopBannerItemBinding((CardView) rootView, partnerBannerList);
    }
    // Only partner_banner_list can fail, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
