/*
 * Assigns the view model factory and an InitResumeRepository into fields of a MealOtherFragment.
 * Each static method writes its one field and nothing else, so a field stays as it was until its
 * setter is called.
 */
package com.telletia.android.meal.register;

import androidx.lifecycle.ViewModelProvider;

import com.telletia.android.infra.repository.InitResumeRepository;

public final class MealOtherFragment_MembersInjector {
  public static void injectViewModelFactory(MealOtherFragment instance,
      ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectInitResumeRepository(MealOtherFragment instance,
      InitResumeRepository initResumeRepository) {
    instance.initResumeRepository = initResumeRepository;
  }
}
