/*
 * Builds MealSearchedListViewModel objects the same way MealHistoryViewModel_Factory builds its
 * view model, except that a FetchMealSearchListUseCase takes the place of the history-list use
 * case. The providers are stored at construction and resolved only when get() runs, and
 * newInstance holds the one constructor call.
 */
package com.telletia.android.meal;

import com.telletia.android.domain.usecase.FetchMealSearchListUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealSearchedListViewModel_Factory implements Factory<MealSearchedListViewModel> {
    private final Provider<FirebaseEvent> firebaseEventProvider;

    private final Provider<FetchMealSearchListUseCase> useCaseProvider;

    private final Provider<MealRepository> mealRepositoryProvider;

    private final Provider<UnregisterRecordedMealUseCase> unregisterUseCaseProvider;

    public MealSearchedListViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
            Provider<FetchMealSearchListUseCase> useCaseProvider,
            Provider<MealRepository> mealRepositoryProvider,
            Provider<UnregisterRecordedMealUseCase> unregisterUseCaseProvider) {
        this.firebaseEventProvider = firebaseEventProvider;
        this.useCaseProvider = useCaseProvider;
        this.mealRepositoryProvider = mealRepositoryProvider;
        this.unregisterUseCaseProvider = unregisterUseCaseProvider;
    }

    /**
     * Each call resolves all four providers again and returns a new view model. The order is
     * FirebaseEvent, FetchMealSearchListUseCase, MealRepository, then
     * UnregisterRecordedMealUseCase, and a failure stops the remaining lookups.
     */
    @Override
    public MealSearchedListViewModel get() {
        return newInstance(firebaseEventProvider.get(), useCaseProvider.get(), mealRepositoryProvider.get(), unregisterUseCaseProvider.get());
    }

    public static MealSearchedListViewModel_Factory create(
            Provider<FirebaseEvent> firebaseEventProvider,
            Provider<FetchMealSearchListUseCase> useCaseProvider,
            Provider<MealRepository> mealRepositoryProvider,
            Provider<UnregisterRecordedMealUseCase> unregisterUseCaseProvider) {
        return new MealSearchedListViewModel_Factory(firebaseEventProvider, useCaseProvider, mealRepositoryProvider, unregisterUseCaseProvider);
    }

    /**
     * Lets a caller holding all four dependencies skip the providers; argument order matches the
     * MealSearchedListViewModel constructor.
     */
    public static MealSearchedListViewModel newInstance(FirebaseEvent firebaseEvent,
            FetchMealSearchListUseCase fetchMealSearchListUseCase,
            MealRepository mealRepository,
            UnregisterRecordedMealUseCase unregisterRecordedMealUseCase) {
        return new MealSearchedListViewModel(firebaseEvent, fetchMealSearchListUseCase, mealRepository, unregisterRecordedMealUseCase);
    }
}
