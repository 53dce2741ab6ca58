package com.telletia.android.di.activitymodule;

import com.telletia.android.billing.ui.PremiumWebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Injects the members of one PremiumWebViewActivity; the type argument decides which
 * class this serves.
 */
public interface PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent extends AndroidInjector<PremiumWebViewActivity> {
  /**
   * Factory creates this injector from the instance it will inject.
   */
  interface Factory extends AndroidInjector.Factory<PremiumWebViewActivity> {}
}
