/*
 * Static setters that assign a billing repository, a router and a ViewModel factory directly into
 * fields of a NutrientSummaryDetailFragment. The fields must therefore be accessible from this
 * package, and they stay unset until these setters are called.
 */
package com.telletia.android.meal.summary;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.router.MainRouter;

public final class NutrientSummaryDetailFragment_MembersInjector {
  public static void injectBillingRepository(NutrientSummaryDetailFragment instance,
      TelletiaBillingRepository billingRepository) {
    instance.billingRepository = billingRepository;
  }

  public static void injectRouter(NutrientSummaryDetailFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectViewModelFactory(NutrientSummaryDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
