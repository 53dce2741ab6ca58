/*
 * Supplies NutritionBalanceReviewViewModel objects. It holds four providers: analytics events,
 * term review data, init-resume state and the user-setting use case. On each get it reads each
 * provider once and passes the results to newInstance. create is a static alternative to the
 * constructor with the same argument order. Nothing is cached, so every get yields a new view
 * model.
 */
package com.telletia.android.term;

import com.telletia.android.domain.usecase.RegisterUserSettingUseCase;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.term.data.repository.TermReviewRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NutritionBalanceReviewViewModel_Factory implements Factory<NutritionBalanceReviewViewModel> {
    private final Provider<FirebaseEvent> firebaseEventProvider;

    private final Provider<TermReviewRepository> termReviewRepositoryProvider;

    private final Provider<InitResumeRepository> initResumeRepositoryProvider;

    private final Provider<RegisterUserSettingUseCase> userSettingUseCaseProvider;

    /**
     * Only stores the providers without calling them, so no dependency is built until get runs.
     */
    public NutritionBalanceReviewViewModel_Factory(Provider<FirebaseEvent> firebaseEventProvider,
                                                   Provider<TermReviewRepository> termReviewRepositoryProvider,
                                                   Provider<InitResumeRepository> initResumeRepositoryProvider,
                                                   Provider<RegisterUserSettingUseCase> userSettingUseCaseProvider) {
        this.firebaseEventProvider = firebaseEventProvider;
        this.termReviewRepositoryProvider = termReviewRepositoryProvider;
        this.initResumeRepositoryProvider = initResumeRepositoryProvider;
        this.userSettingUseCaseProvider = userSettingUseCaseProvider;
    }

    @Override
    public NutritionBalanceReviewViewModel get() {
        // The values are passed positionally, so this order must match newInstance's parameters
        // and, through it, the view model constructor's.
        return newInstance(firebaseEventProvider.get(), termReviewRepositoryProvider.get(), initResumeRepositoryProvider.get(), userSettingUseCaseProvider.get());
    }

    public static NutritionBalanceReviewViewModel_Factory create(Provider<FirebaseEvent> firebaseEventProvider,
                                                                 Provider<TermReviewRepository> termReviewRepositoryProvider,
                                                                 Provider<InitResumeRepository> initResumeRepositoryProvider,
                                                                 Provider<RegisterUserSettingUseCase> userSettingUseCaseProvider) {
        return new NutritionBalanceReviewViewModel_Factory(firebaseEventProvider, termReviewRepositoryProvider, initResumeRepositoryProvider, userSettingUseCaseProvider);
    }

    /**
     * Skips the providers: callers pass ready instances, which are forwarded unchanged to the view
     * model constructor in this order.
     */
    public static NutritionBalanceReviewViewModel newInstance(FirebaseEvent firebaseEvent,
                                                              TermReviewRepository termReviewRepository,
                                                              InitResumeRepository initResumeRepository,
                                                              RegisterUserSettingUseCase userSettingUseCase) {
        return new NutritionBalanceReviewViewModel(firebaseEvent, termReviewRepository, initResumeRepository, userSettingUseCase);
    }
}
