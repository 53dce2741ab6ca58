/*
 * Builds MealHistoryViewModel objects from four providers. The constructor only stores the
 * providers and reads none of them. get() asks each provider for a value and hands the four
 * results to newInstance, the one place the view model constructor is called. create() builds the
 * same factory as the public constructor.
 */
package com.telletia.android.meal;

import com.telletia.android.domain.usecase.FetchMealHistoryListUseCase;
import com.telletia.android.domain.usecase.UnregisterRecordedMealUseCase;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MealHistoryViewModel_Factory implements Factory<MealHistoryViewModel> {
    /**
     * The four provider fields are final, set once in the constructor and read only inside get().
     */
    private final Provider<FirebaseEvent> firebaseEventProvider;

    private final Provider<FetchMealHistoryListUseCase> useCaseHistoryProvider;

    private final Provider<MealRepository> mealRepositoryProvider;

    private final Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider;

    public MealHistoryViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
            Provider<FetchMealHistoryListUseCase> useCaseHistoryProvider,
            Provider<MealRepository> mealRepositoryProvider,
            Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider) {
        this.firebaseEventProvider = firebaseEventProvider;
        this.useCaseHistoryProvider = useCaseHistoryProvider;
        this.mealRepositoryProvider = mealRepositoryProvider;
        this.unregisterRecordedMealUseCaseProvider = unregisterRecordedMealUseCaseProvider;
    }

    /**
     * Returns a new view model on every call; whether the dependencies are shared between calls
     * depends only on each provider's own get(). The providers are asked in argument order
     * (FirebaseEvent, FetchMealHistoryListUseCase, MealRepository, UnregisterRecordedMealUseCase),
     * so an exception from an earlier provider means the later ones are never called.
     */
    @Override
    public MealHistoryViewModel get() {
        return newInstance(firebaseEventProvider.get(), useCaseHistoryProvider.get(), mealRepositoryProvider.get(), unregisterRecordedMealUseCaseProvider.get());
    }

    public static MealHistoryViewModel_Factory create(
            Provider<FirebaseEvent> firebaseEventProvider,
            Provider<FetchMealHistoryListUseCase> useCaseHistoryProvider,
            Provider<MealRepository> mealRepositoryProvider,
            Provider<UnregisterRecordedMealUseCase> unregisterRecordedMealUseCaseProvider) {
        return new MealHistoryViewModel_Factory(firebaseEventProvider, useCaseHistoryProvider, mealRepositoryProvider, unregisterRecordedMealUseCaseProvider);
    }

    /**
     * Builds the view model from dependencies the caller already holds, with no provider involved;
     * the arguments pass to the constructor in the same order.
     */
    public static MealHistoryViewModel newInstance(FirebaseEvent firebaseEvent,
            FetchMealHistoryListUseCase fetchMealHistoryListUseCase,
            MealRepository mealRepository,
            UnregisterRecordedMealUseCase unregisterRecordedMealUseCase) {
        return new MealHistoryViewModel(firebaseEvent, fetchMealHistoryListUseCase, mealRepository, unregisterRecordedMealUseCase);
    }
}
