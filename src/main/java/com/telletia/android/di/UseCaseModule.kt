/*
 * Supplies the app's domain use cases to Hilt's application-wide component, building each one from
 * the repositories it needs. When something asks for a use case type, Hilt calls the matching
 * provider and passes in repositories resolved from the same graph. Because of @Singleton, Hilt
 * keeps the result, so every injection site shares one instance and any state it holds. Three
 * bindings hand out an implementation class behind an interface type; the others construct the
 * concrete class directly. Several use cases get their own CoroutineScope on Dispatchers.Default,
 * created once along with the singleton.
 */
package com.telletia.android.di

import android.content.Context

import com.telletia.android.billing.data.repository.TelletiaBillingRepository
import com.telletia.android.domain.usecase.AdUseCase
import com.telletia.android.domain.usecase.AdUseCaseImpl
import com.telletia.android.domain.usecase.CreateMenuGroupUseCase
import com.telletia.android.domain.usecase.DeleteMemoUseCase
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase
import com.telletia.android.domain.usecase.FetchIngredientMealUseCase
import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMemoListUseCase
import com.telletia.android.domain.usecase.FetchMemoUseCase
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase
import com.telletia.android.domain.usecase.FetchMyMenuUseCase
import com.telletia.android.domain.usecase.FiberCalculatorUseCase
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase
import com.telletia.android.domain.usecase.GetPremiumStatusUseUseCaseImpl
import com.telletia.android.domain.usecase.GetProfileUsecase
import com.telletia.android.domain.usecase.PostMyMenuUseCase
import com.telletia.android.domain.usecase.RegisterMemoUseCase
import com.telletia.android.domain.usecase.RegisterUserSettingUseCase
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase
import com.telletia.android.domain.usecase.SnsShareUseCase
import com.telletia.android.domain.usecase.SugarCalculatorUseCase
import com.telletia.android.domain.usecase.UpdateMenuGroupUseCase
import com.telletia.android.domain.usecase.UpdateProfileUseCase
import com.telletia.android.inappreview.ShowInAppReviewUseCaseImpl
import com.telletia.android.infra.repository.DebugMenuValuesRepository
import com.telletia.android.infra.repository.InitResumeRepository
import com.telletia.android.infra.repository.MealDataRepository
import com.telletia.android.infra.repository.MealRepository
import com.telletia.android.infra.repository.MemoRepository
import com.telletia.android.infra.repository.MenuGroupRepository
import com.telletia.android.infra.repository.PrBannerImpressionRepository
import com.telletia.android.infra.repository.ProfileRepository
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository
import com.telletia.android.infra.repository.RemoteConfigRepository
import com.telletia.android.infra.repository.ShowPrBannerRepository
import com.telletia.android.infra.repository.SnsShareRepository
import com.telletia.android.infra.repository.UserSettingRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Installing in SingletonComponent ties these bindings to the application lifetime, and each
 * provider here can only depend on bindings visible to that component.
 */
@InstallIn(SingletonComponent::class)
@Module
object UseCaseModule {

    /**
     * Hilt matches a binding by its return type alone. If any other module binds the same type in
     * this component, the graph fails to compile.
     */
    @Singleton
    @Provides
    fun provideUserSettingUseCase(
        userSettingRepository: UserSettingRepository
    ): RegisterUserSettingUseCase = RegisterUserSettingUseCase(userSettingRepository)

    /**
     * Callers ask for ShowInAppReviewUseCase and receive ShowInAppReviewUseCaseImpl. The four
     * repositories are passed by position, so their order must follow the constructor's parameter
     * order.
     */
    @Singleton
    @Provides
    fun provideShowInAppReviewUseCase(
        registerMealDaysRecordRepository: RegisterMealDaysRecordRepository,
        initResumeRepository: InitResumeRepository,
        remoteConfigRepository: RemoteConfigRepository,
        debugMenuValuesRepository: DebugMenuValuesRepository,
    ): ShowInAppReviewUseCase =
        ShowInAppReviewUseCaseImpl(
            registerMealDaysRecordRepository,
            initResumeRepository,
            remoteConfigRepository,
            debugMenuValuesRepository,
        )

    /**
     * Binds AdUseCase to AdUseCaseImpl with positional arguments. The three parameters have
     * distinct types, so the compiler rejects a reordering.
     */
    @Singleton
    @Provides
    fun provideAdUseCase(
        initResumeRepository: InitResumeRepository,
        repository: PrBannerImpressionRepository,
        showPrBannerRepository: ShowPrBannerRepository,
    ): AdUseCase = AdUseCaseImpl(initResumeRepository, repository, showPrBannerRepository)

    @Singleton
    @Provides
    fun provideFetchMyMenuUseCase(
        repository: MealRepository
    ): FetchMyMenuUseCase = FetchMyMenuUseCase(
        mealRepository = repository,
        coroutineScope = CoroutineScope(Dispatchers.Default)
    )

    /**
     * Unlike FetchMyMenuUseCase, this use case receives no scope from here, only the
     * MealRepository.
     */
    @Singleton
    @Provides
    fun provideFetchMealSearchListForMenuGroupSearchUseCase(
        mealRepository: MealRepository,
    ): FetchMealSearchListForMenuGroupSearchUseCase =
        FetchMealSearchListForMenuGroupSearchUseCase(
            mealRepository = mealRepository,
        )

    /**
     * MealRepository feeds seven use cases in this module. Whether they share one repository
     * instance depends on how that repository's own binding is scoped.
     */
    @Singleton
    @Provides
    fun provideFetchIngredientMealUseCase(
        mealRepository: MealRepository
    ): FetchIngredientMealUseCase =
        FetchIngredientMealUseCase(mealRepository)

    /**
     * Each call to CoroutineScope(...) adds a fresh Job, so every provider that builds one gives
     * its use case an independent scope. Cancelling one of these scopes leaves the others running.
     */
    @Singleton
    @Provides
    fun provideDeleteMyMenuUseCase(
        mealRepository: MealRepository
    ): DeleteMyMenuUseCase = DeleteMyMenuUseCase(
        mealRepository = mealRepository,
        defaultScope = CoroutineScope(Dispatchers.Default)
    )

    /**
     * The function name speaks of registering, but the binding it supplies is PostMyMenuUseCase.
     * Renaming the function changes nothing for the code that injects it.
     */
    @Singleton
    @Provides
    fun provideRegisterMyMenuUseCase(
        mealRepository: MealRepository,
    ): PostMyMenuUseCase = PostMyMenuUseCase(
        repository = mealRepository,
        scope = CoroutineScope(Dispatchers.Default),
    )

    @Singleton
    @Provides
    fun provideFetchMyMenuListForMenuGroupSearchUseCase(
        mealRepository: MealRepository,
    ): FetchMyMenuListForMenuGroupSearchUseCase =
        FetchMyMenuListForMenuGroupSearchUseCase(
            mealRepository = mealRepository,
        )

    @Singleton
    @Provides
    fun provideFetchMealHistoryListForMenuGroupSearchUseCase(
        mealRepository: MealRepository
    ): FetchMealHistoryListForMenuGroupSearchUseCase =
        FetchMealHistoryListForMenuGroupSearchUseCase(mealRepository)

    /**
     * Depends on MealDataRepository rather than MealRepository and gets its own Default-dispatcher
     * scope.
     */
    @Singleton
    @Provides
    fun provideFetchMenuFoodstuffUseCase(
        mealDataRepository: MealDataRepository,
    ): FetchMenuFoodstuffUseCase = FetchMenuFoodstuffUseCase(
        mealDataRepository = mealDataRepository,
        coroutineScope = CoroutineScope(Dispatchers.Default),
    )

    @Singleton
    @Provides
    fun provideUpdateProfileUseCase(profileRepository: ProfileRepository): UpdateProfileUseCase =
        UpdateProfileUseCase(profileRepository)

    @Singleton
    @Provides
    fun provideGetProfileUsecase(profileRepository: ProfileRepository): GetProfileUsecase =
        GetProfileUsecase(profileRepository)

    @Singleton
    @Provides
    fun provideSugarCalculatorUseCase(): SugarCalculatorUseCase = SugarCalculatorUseCase()

    @Singleton
    @Provides
    fun provideFiberCalculatorUseCase(): FiberCalculatorUseCase = FiberCalculatorUseCase()

    @Singleton
    @Provides
    fun provideIsEnabledPremiumUseCase(
        @ApplicationContext context: Context,
        initResumeRepository: InitResumeRepository,
        telletiaBillingRepository: TelletiaBillingRepository
    ): GetPremiumStatusUseCase = GetPremiumStatusUseUseCaseImpl(
        context = context,
        initResumeRepository = initResumeRepository,
        telletiaBillingRepository = telletiaBillingRepository,
        defaultScope = CoroutineScope(Dispatchers.Default),
    )

    /**
     * The four memo use cases each wrap only MemoRepository and receive no scope from this module.
     */
    @Singleton
    @Provides
    fun provideFetchMemoUseCase(
        memoRepository: MemoRepository
    ): FetchMemoUseCase = FetchMemoUseCase(memoRepository = memoRepository)

    @Singleton
    @Provides
    fun provideFetchMemoListUseCase(
        memoRepository: MemoRepository
    ): FetchMemoListUseCase = FetchMemoListUseCase(memoRepository = memoRepository)

    @Singleton
    @Provides
    fun provideRegisterMemoUseCase(
        memoRepository: MemoRepository
    ): RegisterMemoUseCase = RegisterMemoUseCase(memoRepository = memoRepository)

    @Singleton
    @Provides
    fun provideDeleteMemoUseCase(
        memoRepository: MemoRepository
    ): DeleteMemoUseCase = DeleteMemoUseCase(memoRepository = memoRepository)

    @Singleton
    @Provides
    fun provideSaltNaCalculatorUseCase(): SaltNaCalculatorUseCase = SaltNaCalculatorUseCase()

    @Singleton
    @Provides
    fun provideSnsShareUseCase(
        snsShareRepository: SnsShareRepository,
    ): SnsShareUseCase = SnsShareUseCase(snsShareRepository)

    /**
     * The five menu-group use cases are each built from MenuGroupRepository alone, passed by
     * position, with no scope.
     */
    @Singleton
    @Provides
    fun provideGetMenuGroupDetailUseCase(
        menuGroupRepository: MenuGroupRepository
    ): GetMenuGroupDetailUseCase = GetMenuGroupDetailUseCase(menuGroupRepository)

    @Singleton
    @Provides
    fun provideCreateMenuGroupUseCase(
        menuGroupRepository: MenuGroupRepository
    ): CreateMenuGroupUseCase = CreateMenuGroupUseCase(menuGroupRepository)

    @Singleton
    @Provides
    fun provideUpdateMenuGroupUseCase(
        menuGroupRepository: MenuGroupRepository
    ): UpdateMenuGroupUseCase = UpdateMenuGroupUseCase(menuGroupRepository)

    @Singleton
    @Provides
    fun provideDeleteMenuGroupUseCase(
        menuGroupRepository: MenuGroupRepository
    ): DeleteMenuGroupUseCase = DeleteMenuGroupUseCase(menuGroupRepository)

    @Singleton
    @Provides
    fun provideRegisterWithMenuGroupUseCase(
        menuGroupRepository: MenuGroupRepository
    ): RegisterWithMenuGroupUseCase = RegisterWithMenuGroupUseCase(menuGroupRepository)
}
