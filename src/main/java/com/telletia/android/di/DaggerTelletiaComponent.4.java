package com.telletia.android.di;

import android.app.Application;
import android.content.Context;

import com.telletia.android.MainApplication;
import com.telletia.android.MainApplication_MembersInjector;
import com.telletia.android.anthropometric.data.api.AnthropometricApiService;
import com.telletia.android.anthropometric.data.repository.AnthropometricRepository;
import com.telletia.android.chat.data.api.ChatApiService;
import com.telletia.android.chat.data.api.ChatMulApiService;
import com.telletia.android.chat.data.repository.ChatRepository;
import com.telletia.android.domain.usecase.CameraRollAnalysis;
import com.telletia.android.domain.usecase.CameraRollAnalysis_Factory;
import com.telletia.android.domain.usecase.CreateMenuGroupUseCase;
import com.telletia.android.domain.usecase.DeleteMemoUseCase;
import com.telletia.android.domain.usecase.DeleteMenuGroupUseCase;
import com.telletia.android.domain.usecase.DeleteMyMenuUseCase;
import com.telletia.android.domain.usecase.FetchIngredientMealUseCase;
import com.telletia.android.domain.usecase.FetchMealHistoryListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMealSearchListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMemoListUseCase;
import com.telletia.android.domain.usecase.FetchMemoUseCase;
import com.telletia.android.domain.usecase.FetchMenuFoodstuffUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuListForMenuGroupSearchUseCase;
import com.telletia.android.domain.usecase.FetchMyMenuUseCase;
import com.telletia.android.domain.usecase.FiberCalculatorUseCase;
import com.telletia.android.domain.usecase.GetMenuGroupDetailUseCase;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.domain.usecase.PhotoHelper_Factory;
import com.telletia.android.domain.usecase.RegisterMemoUseCase;
import com.telletia.android.image.data.api.ImageApiService;
import com.telletia.android.infra.api.BarcodeApiService;
import com.telletia.android.infra.api.MealApiService;
import com.telletia.android.infra.api.MealApiWithFileService;
import com.telletia.android.infra.api.MeasurementApiService;
import com.telletia.android.infra.api.MemoApiService;
import com.telletia.android.infra.api.OcrService;
import com.telletia.android.infra.repository.BarcodeRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.ImageRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.MealDataRepository;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.infra.repository.MemoRepository;
import com.telletia.android.infra.repository.MenuDetailIngredientRepository;
import com.telletia.android.infra.repository.MenuGroupRepository;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.infra.repository.OcrRepository;
import com.telletia.android.infra.repository.OmronSettngRepository;
import com.telletia.android.infra.repository.ProfileRepository;
import com.telletia.android.presentation.feature.barcode.BarcodeScanRouter;
import com.telletia.android.presentation.feature.barcode.LegacyFeature;
import com.telletia.android.presentation.feature.mymenu.ManageMyMenuRouter;
import com.telletia.android.presentation.feature.service.AlarmReceiver;
import com.telletia.android.presentation.feature.service.AlarmReceiverExt;
import com.telletia.android.presentation.feature.util.ErrorHandler;
import com.telletia.android.presentation.feature.util.FirebaseEvent;
import com.telletia.android.presentation.feature.webview.TelletiaWebViewRouter;
import com.telletia.android.router.DebugMenuRouter;
import com.telletia.android.router.MainRouter;
import com.telletia.android.router.MealRegisterRouter;
import com.telletia.android.term.NutritionBalanceReviewRouter;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds the application-wide object graph; every binding is reached through a Provider field of
 * the nested implementation.
 */
public final class DaggerTelletiaComponent {
  /**
   * Bindings wrapped in DoubleCheck behave as singletons for the life of this instance: the first
   * get() builds the object and later calls return that same object.
   */
  private static final class TelletiaComponentImpl implements TelletiaComponent {
    /**
     * Each create() call receives the value this field has at that moment, not the field itself,
     * because Java passes the reference. Assigning a field after a dependent has been created
     * leaves that dependent holding the older value.
     */
    private Provider<FirebaseEvent> provideFirebaseEventProvider;

    private Provider<TelletiaRepository> provideTelletiaRepositoryProvider;

    private Provider<AlarmReceiver> provideAlarmReceiverProvider;

    private Provider<LegacyFeature> provideLegacyFeatureProvider;

    private Provider<Context> provideContextProvider;

    private Provider<DebugMenuValuesRepository> provideDebugMenuValuesRepositoryProvider;

    private Provider<MainRouter> provideMainRouterProvider;

    private Provider<ManageMyMenuRouter> provideMyMenuRouterProvider;

    private Provider<DebugMenuRouter> provideDebugMenuRouterProvider;

    private Provider<BarcodeScanRouter> provideBarcodeScanRouterProvider;

    private Provider<MealRegisterRouter> provideMealRegisterRouterProvider;

    private Provider<NutritionBalanceReviewRouter> provideNutritionBalanceReviewRouterProvider;

    private Provider<MenuGroupRepository> provideMenuGroupRepositoryProvider;

    private Provider<GetMenuGroupDetailUseCase> provideGetMenuGroupDetailUseCaseProvider;

    private Provider<CreateMenuGroupUseCase> provideCreateMenuGroupUseCaseProvider;

    private Provider<DeleteMenuGroupUseCase> provideDeleteMenuGroupUseCaseProvider;

    private Provider<FetchMealSearchListForMenuGroupSearchUseCase> provideFetchMealSearchListForMenuGroupSearchUseCaseProvider;

    private Provider<FetchMealHistoryListForMenuGroupSearchUseCase> provideFetchMealHistoryListForMenuGroupSearchUseCaseProvider;

    private Provider<FetchMyMenuListForMenuGroupSearchUseCase> provideFetchMyMenuListForMenuGroupSearchUseCaseProvider;

    private Provider<AnthropometricRepository> provideAnthropometricRepositoryProvider;

    private Provider<ChatRepository> provideChatRepositoryProvider;

    private Provider<TelletiaWebViewRouter> provideTelletiaWebViewRouterProvider;

    private Provider<ImageRepository> provideImageRepositoryProvider;

    private Provider<AlarmReceiverExt> provideAlarmReceiverExtProvider;

    private Provider<GetProfileUsecase> provideGetProfileUsecaseProvider;

    private Provider<OmronSettngRepository> provideOmronSettingRepositoryProvider;

    private Provider<InitResumeRepository> provideInitResumeRepositoryProvider;

    private Provider<FiberCalculatorUseCase> provideFiberCalculatorUseCaseProvider;

    private Provider<MealDataRepository> provideMealDataRepositoryProvider;

    private Provider<FetchMenuFoodstuffUseCase> provideFetchMenuFoodstuffUseCaseProvider;

    private Provider<MenuDetailIngredientRepository> provideMenuDetailIngredientRepositoryProvider;

    private Provider<MealRepository> provideMealRepositoryProvider;

    private Provider<DeleteMyMenuUseCase> provideDeleteMyMenuUseCaseProvider;

    private Provider<MyMenuRepository> provideMyMenuRepositoryProvider;

    private Provider<MemoRepository> provideMemoRepositoryProvider;

    private Provider<FetchMemoListUseCase> provideFetchMemoListUseCaseProvider;

    private Provider<DeleteMemoUseCase> provideDeleteMemoUseCaseProvider;

    private Provider<FetchMemoUseCase> provideFetchMemoUseCaseProvider;

    private Provider<RegisterMemoUseCase> provideRegisterMemoUseCaseProvider;

    private Provider<FetchIngredientMealUseCase> provideFetchIngredientMealUseCaseProvider;

    private Provider<BarcodeRepository> provideBarcodeRepositoryProvider;

    private Provider<OcrRepository> provideOcrServiceRepositoryProvider;

    private Provider<FetchMyMenuUseCase> provideFetchMyMenuUseCaseProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<DatabaseHelper> databaseHelperProvider;

    private Provider<CameraRollAnalysis> cameraRollAnalysisProvider;

    private Provider<PhotoHelper> photoHelperProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<Retrofit> provideMultiRetrofitProvider;

    private Provider<ChatApiService> provideChatApiProvider;

    private Provider<ChatMulApiService> provideMultiChatApiProvider;

    private Provider<ImageApiService> provideMultiImageApiProvider;

    private Provider<AnthropometricApiService> provideAnthropometricApiProvider;

    private Provider<MeasurementApiService> provideMeasurementApiProvider;

    private Provider<BarcodeApiService> provideBarcodeApiProvider;

    private Provider<OcrService> provideOcrApiProvider;

    private Provider<MemoApiService> provideMemoApiServiceProvider;

    private Provider<MealApiService> provideMealApiProvider;

    private Provider<MealApiWithFileService> provideMealApiWithFileProvider;

    /**
     * Statement order is the dependency order. A provider must be assigned before any later line
     * passes it to create(). Moving a line above the assignment of one of its inputs hands that
     * factory the field's current value, which may still be null.
     */
    private void initialize2(final NetworkModule networkModuleParam,
        final DatabaseModule databaseModuleParam, final StaticsModule staticsModuleParam,
        final Application applicationParam) {
      this.provideRegisteredMealDaysPreferenceDataStoreProvider = DoubleCheck.provider(DatabaseModule_ProvideRegisteredMealDaysPreferenceDataStoreFactory.create(databaseModuleParam, provideContextProvider));
      this.provideRegisterMealDaysRecordRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideRegisterMealDaysRecordRepositoryFactory.create(provideRegisteredMealDaysPreferenceDataStoreProvider));
      // Takes four providers. The meal-days record provider comes from the line above. The
      // init-resume, remote-config and debug-menu-values providers are not assigned in this
      // method, so they must already be set when it runs.
      this.provideShowInAppReviewUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideShowInAppReviewUseCaseFactory.create(provideRegisterMealDaysRecordRepositoryProvider, provideInitResumeRepositoryProvider, provideRemoteConfigRepositoryProvider, provideDebugMenuValuesRepositoryProvider));
      // The three nutrient calculator use cases take no inputs, so their position only matters
      // relative to lines that consume them.
      this.provideSugarCalculatorUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSugarCalculatorUseCaseFactory.create());
      this.provideFiberCalculatorUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFiberCalculatorUseCaseFactory.create());
      this.provideSaltNaCalculatorUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideSaltNaCalculatorUseCaseFactory.create());
      // The term API is built from provideRetrofitProvider. The repository on the next line
      // depends on it, so these two lines must stay in this order.
      this.provideTermApiProvider = DoubleCheck.provider(NetworkModule_ProvideTermApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideTermReviewRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTermReviewRepositoryFactory.create(provideTermApiProvider));
      // The meal-data repository combines the plain meal API and the file-upload meal API. Both
      // providers must be assigned before this point. The foodstuff use case on the next line
      // reads this field, so it has to follow.
      this.provideMealDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMealDataRepositoryFactory.create(provideMealApiProvider, provideMealApiWithFileProvider));
      this.provideFetchMenuFoodstuffUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMenuFoodstuffUseCaseFactory.create(provideMealDataRepositoryProvider));
      this.provideMenuDetailIngredientRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMenuDetailIngredientRepositoryFactory.create());
      this.provideRegisterMyMenuUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRegisterMyMenuUseCaseFactory.create(provideMealRepositoryProvider));
      this.provideDeleteMyMenuUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeleteMyMenuUseCaseFactory.create(provideMealRepositoryProvider));
      this.provideMyMenuRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMyMenuRepositoryFactory.create());
      // Memo chain: API, then repository, then four use cases. Because the repository is wrapped
      // in DoubleCheck, the fetch-list, delete, fetch and register use cases all share one
      // MemoRepository instance.
      this.provideMemoApiServiceProvider = DoubleCheck.provider(NetworkModule_ProvideMemoApiServiceFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideMemoRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMemoRepositoryFactory.create(provideMemoApiServiceProvider));
      this.provideFetchMemoListUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMemoListUseCaseFactory.create(provideMemoRepositoryProvider));
      this.provideDeleteMemoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeleteMemoUseCaseFactory.create(provideMemoRepositoryProvider));
      this.provideFetchMemoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMemoUseCaseFactory.create(provideMemoRepositoryProvider));
      this.provideRegisterMemoUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRegisterMemoUseCaseFactory.create(provideMemoRepositoryProvider));
      this.provideFetchIngredientMealUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchIngredientMealUseCaseFactory.create(provideMealRepositoryProvider));
      // The barcode API must be assigned before the barcode repository on the next line captures
      // it.
      this.provideBarcodeApiProvider = DoubleCheck.provider(NetworkModule_ProvideBarcodeApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideBarcodeRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideBarcodeRepositoryFactory.create(provideBarcodeApiProvider));
      // The OCR API uses provideMultiRetrofitProvider, not provideRetrofitProvider. The multi-chat
      // and multi-image APIs below use the same client.
      this.provideOcrApiProvider = DoubleCheck.provider(NetworkModule_ProvideOcrApiFactory.create(networkModuleParam, provideMultiRetrofitProvider));
      this.provideOcrServiceRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOcrServiceRepositoryFactory.create(provideOcrApiProvider));
      this.provideFetchMyMenuUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMyMenuUseCaseFactory.create(provideMealRepositoryProvider));
      // The legacy feature must be assigned right here, before the error handler on the next line
      // captures it. The error handler's other three inputs must already be set when this method
      // runs.
      this.provideLegacyFeatureProvider = DoubleCheck.provider(LegacyModule_ProvideLegacyFeatureFactory.create());
      this.provideErrorHandlerProvider = DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(provideFirebaseEventProvider, provideTelletiaRepositoryProvider, provideAlarmReceiverProvider, provideLegacyFeatureProvider));
      // Most routers take no inputs. The debug-menu router is the exception: it needs the
      // remote-config, debug-menu-values and Firebase-event providers to be assigned first.
      this.provideMainRouterProvider = DoubleCheck.provider(RouterModule_ProvideMainRouterFactory.create());
      this.provideWebViewOpenHandlerRouterProvider = DoubleCheck.provider(RouterModule_ProvideWebViewOpenHandlerRouterFactory.create());
      this.provideMyMenuRouterProvider = DoubleCheck.provider(RouterModule_ProvideMyMenuRouterFactory.create());
      this.provideDebugMenuRouterProvider = DoubleCheck.provider(RouterModule_ProvideDebugMenuRouterFactory.create(provideRemoteConfigRepositoryProvider, provideDebugMenuValuesRepositoryProvider, provideFirebaseEventProvider));
      this.provideBarcodeScanRouterProvider = DoubleCheck.provider(RouterModule_ProvideBarcodeScanRouterFactory.create());
      this.provideMealRegisterRouterProvider = DoubleCheck.provider(RouterModule_ProvideMealRegisterRouterFactory.create());
      this.provideNutritionBalanceReviewRouterProvider = DoubleCheck.provider(RouterModule_ProvideNutritionBalanceReviewRouterFactory.create());
      // The menu-group repository is built only on the meal API. The five menu-group use cases
      // that follow all share this one repository instance.
      this.provideMenuGroupRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideMenuGroupRepositoryFactory.create(provideMealApiProvider));
      this.provideGetMenuGroupDetailUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetMenuGroupDetailUseCaseFactory.create(provideMenuGroupRepositoryProvider));
      this.provideRegisterWithMenuGroupUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideRegisterWithMenuGroupUseCaseFactory.create(provideMenuGroupRepositoryProvider));
      this.provideCreateMenuGroupUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideCreateMenuGroupUseCaseFactory.create(provideMenuGroupRepositoryProvider));
      this.provideUpdateMenuGroupUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideUpdateMenuGroupUseCaseFactory.create(provideMenuGroupRepositoryProvider));
      this.provideDeleteMenuGroupUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideDeleteMenuGroupUseCaseFactory.create(provideMenuGroupRepositoryProvider));
      this.provideFetchMealSearchListForMenuGroupSearchUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMealSearchListForMenuGroupSearchUseCaseFactory.create(provideMealRepositoryProvider));
      this.provideFetchMealHistoryListForMenuGroupSearchUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMealHistoryListForMenuGroupSearchUseCaseFactory.create(provideMealRepositoryProvider));
      this.provideFetchMyMenuListForMenuGroupSearchUseCaseProvider = DoubleCheck.provider(UseCaseModule_ProvideFetchMyMenuListForMenuGroupSearchUseCaseFactory.create(provideMealRepositoryProvider));
      this.provideAnthropometricApiProvider = DoubleCheck.provider(NetworkModule_ProvideAnthropometricApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideAnthropometricRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAnthropometricRepositoryFactory.create(provideAnthropometricApiProvider));
      this.provideChatApiProvider = DoubleCheck.provider(NetworkModule_ProvideChatApiFactory.create(networkModuleParam, provideRetrofitProvider));
      this.provideMultiChatApiProvider = DoubleCheck.provider(NetworkModule_ProvideMultiChatApiFactory.create(networkModuleParam, provideMultiRetrofitProvider));
      this.provideChatRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideChatRepositoryFactory.create(provideChatApiProvider, provideMultiChatApiProvider));
      this.provideTelletiaWebViewRouterProvider = DoubleCheck.provider(RouterModule_ProvideTelletiaWebViewRouterFactory.create());
      this.provideMultiImageApiProvider = DoubleCheck.provider(NetworkModule_ProvideMultiImageApiFactory.create(networkModuleParam, provideMultiRetrofitProvider));
      // Not wrapped in DoubleCheck, so each get() on this provider builds a new PhotoHelper rather
      // than returning a shared one. The same applies to cameraRollAnalysisProvider on the next
      // line.
      this.photoHelperProvider = PhotoHelper_Factory.create(provideContextProvider);
      this.cameraRollAnalysisProvider = CameraRollAnalysis_Factory.create(photoHelperProvider);
      // The image repository needs the context, the multi-image API, the database helper and
      // camera-roll analysis. photoHelperProvider and cameraRollAnalysisProvider are assigned just
      // above for this reason.
      this.provideImageRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideImageRepositoryFactory.create(provideContextProvider, provideMultiImageApiProvider, databaseHelperProvider, cameraRollAnalysisProvider));
      this.provideAlarmReceiverExtProvider = DoubleCheck.provider(AppModule_ProvideAlarmReceiverExtFactory.create(provideImageRepositoryProvider));
      // The profile repository and measurement API providers are read here but not assigned in
      // this method. They must be set earlier.
      this.provideGetProfileUsecaseProvider = DoubleCheck.provider(UseCaseModule_ProvideGetProfileUsecaseFactory.create(provideProfileRepositoryProvider));
      this.provideOmronSettingRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideOmronSettingRepositoryFactory.create(provideMeasurementApiProvider));
    }

    /**
     * Fills the application's injected members and returns the same instance it was given. The
     * scoped providers hand back the shared objects, so the application sees the same alarm
     * receiver, event logger and remote-config repository as every other consumer of this
     * instance.
     */
    private MainApplication injectMainApplication(MainApplication instance) {
      // The Android injector is set first, ahead of the application's own members.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MainApplication_MembersInjector.injectAlarmReceiver(instance, provideAlarmReceiverProvider.get());
      MainApplication_MembersInjector.injectFirebaseEvent(instance, provideFirebaseEventProvider.get());
      MainApplication_MembersInjector.injectRemoteConfigRepository(instance, provideRemoteConfigRepositoryProvider.get());
      return instance;
    }

    // Static accessors for the providers held by a component instance.
    static Provider getImageAnalysisResultActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      // These accessors read the field at call time. Called before initialization has assigned a
      // field, they return null.
      return impl.imageAnalysisResultActivitySubcomponentFactoryProvider;
    }

    static Provider getProvideMainRouterProvider(TelletiaComponentImpl impl) {
      return impl.provideMainRouterProvider;
    }

    static Provider getLaunchActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.launchActivitySubcomponentFactoryProvider;
    }

    static Provider getProvideMealDataRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideMealDataRepositoryProvider;
    }

    static Provider getLevelTopActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.levelTopActivitySubcomponentFactoryProvider;
    }

    static Provider getProvideMealRegisterRouterProvider(TelletiaComponentImpl impl) {
      return impl.provideMealRegisterRouterProvider;
    }

    static Provider getLoginActivitySubcomponentFactoryProvider(TelletiaComponentImpl impl) {
      return impl.loginActivitySubcomponentFactoryProvider;
    }

    static Provider getProvideMealRepositoryProvider(TelletiaComponentImpl impl) {
      return impl.provideMealRepositoryProvider;
    }
  }
}
