/*
 * Declares the review dialog's view fields and a view-model slot, and inflates
 * review_dialog_fragment through ViewDataBinding.inflateInternal. The subclass in this package
 * supplies setViewModel and all of the binding logic.
 */
package com.telletia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telletia.android.R;
import com.telletia.android.review.ReviewViewModel;

public abstract class ReviewDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText opinionsInput;

  @NonNull
  public final AppCompatButton rateDialogClose;

  @NonNull
  public final AppCompatImageView rateDialogHeaderBackground;

  @NonNull
  public final AppCompatButton rateDialogLater;

  @NonNull
  public final TextView rateDialogMessage;

  @NonNull
  public final AppCompatButton rateDialogReview;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextView ratingHeader;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final ConstraintLayout reviewStar;

  @NonNull
  public final AppCompatButton sendOpinion;

  /**
   * The subclass's setViewModel writes this field and getViewModel returns it. It stays null until
   * a view model is set.
   */
  protected ReviewViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observed values the subclass registers. The
   * subclass in this package passes 6 along with views it has cast from the mapped bindings array.
   */
  protected ReviewDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText opinionsInput, AppCompatButton rateDialogClose,
      AppCompatImageView rateDialogHeaderBackground, AppCompatButton rateDialogLater,
      TextView rateDialogMessage, AppCompatButton rateDialogReview, AppCompatRatingBar ratingBar,
      TextView ratingHeader, TextView ratingTitle, ConstraintLayout reviewStar,
      AppCompatButton sendOpinion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.opinionsInput = opinionsInput;
    this.rateDialogClose = rateDialogClose;
    this.rateDialogHeaderBackground = rateDialogHeaderBackground;
    this.rateDialogLater = rateDialogLater;
    this.rateDialogMessage = rateDialogMessage;
    this.rateDialogReview = rateDialogReview;
    this.ratingBar = ratingBar;
    this.ratingHeader = ratingHeader;
    this.ratingTitle = ratingTitle;
    this.reviewStar = reviewStar;
    this.sendOpinion = sendOpinion;
  }

  /**
   * The implementation here stores the view model, marks dirty bit 0x40 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ReviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
    // added to root, following LayoutInflater's usual rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReviewDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the component through to inflateInternal together with the layout id.
    return ViewDataBinding.<ReviewDialogFragmentBinding>inflateInternal(inflater, R.layout.review_dialog_fragment, root, attachToRoot, component);
  }
}
