/*
 * Creates NutritionDetailViewModel objects from two providers. get() resolves both and passes the
 * results to newInstance, which holds the only constructor call, while create() builds the factory
 * itself.
 */
package com.telletia.android.meal.nutrition;

import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new NutritionDetailViewModel on each get() from a TelletiaRepository and a
 * FirebaseEvent.
 */
public final class NutritionDetailViewModel_Factory implements Factory<NutritionDetailViewModel> {
    private final Provider<TelletiaRepository> repositoryProvider;

    private final Provider<FirebaseEvent> firebaseEventProvider;

    public NutritionDetailViewModel_Factory(Provider<TelletiaRepository> repositoryProvider,
            Provider<FirebaseEvent> firebaseEventProvider) {
        this.repositoryProvider = repositoryProvider;
        this.firebaseEventProvider = firebaseEventProvider;
    }

    /**
     * Reads the repository provider before the FirebaseEvent provider; if the first throws, the
     * second is never asked. Each call yields a new view model.
     */
    @Override
    public NutritionDetailViewModel get() {
        return newInstance(repositoryProvider.get(), firebaseEventProvider.get());
    }

    public static NutritionDetailViewModel_Factory create(
            Provider<TelletiaRepository> repositoryProvider,
            Provider<FirebaseEvent> firebaseEventProvider) {
        return new NutritionDetailViewModel_Factory(repositoryProvider, firebaseEventProvider);
    }

    /**
     * Builds the view model directly from resolved dependencies, repository first and event
     * second, matching the constructor's order.
     */
    public static NutritionDetailViewModel newInstance(TelletiaRepository telletiaRepository,
            FirebaseEvent firebaseEvent) {
        return new NutritionDetailViewModel(telletiaRepository, firebaseEvent);
    }
}
