/*
 * Assigns the ViewModel factory and the in-app review use case to fields of an
 * ImageAnalysisResultActivity. The two setters are independent and can run in either order.
 */
package com.telletia.android.image;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;

public final class ImageAnalysisResultActivity_MembersInjector {
  public static void injectViewModelFactory(ImageAnalysisResultActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInAppReviewUseCase(ImageAnalysisResultActivity instance,
      ShowInAppReviewUseCase inAppReviewUseCase) {
    instance.inAppReviewUseCase = inAppReviewUseCase;
  }
}
