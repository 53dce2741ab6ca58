package com.telletia.android.di;

import android.app.Application;
import android.content.Context;
import com.telletia.android.anthropometric.data.api.AnthropometricApiService;
import com.telletia.android.anthropometric.data.repository.AnthropometricRepository;
import com.telletia.android.billing.data.datasource.BillingDataSource;
import com.telletia.android.billing.data.repository.TelletiaBillingRepository;
import com.telletia.android.billing.data.repository.PlayBillingRepository;
import com.telletia.android.challenge.data.api.ChallengeApiService;
import com.telletia.android.challenge.data.repository.ChallengeRepository;
import com.telletia.android.chat.data.api.ChatApiService;
import com.telletia.android.chat.data.api.ChatMulApiService;
import com.telletia.android.chat.data.repository.ChatRepository;
import com.telletia.android.data.db.TelletiaFeatureDatabase;
import com.telletia.android.data.db.DynamicLinkDatabase;
import com.telletia.android.data.db.InstalledFromDatabase;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent;
import com.telletia.android.di.activitymodule.BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent;
import com.telletia.android.di.activitymodule.TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent;
import com.telletia.android.di.activitymodule.FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent;
import com.telletia.android.di.activitymodule.GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent;
import com.telletia.android.di.activitymodule.ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent;
import com.telletia.android.di.activitymodule.LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent;
import com.telletia.android.di.activitymodule.LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent;
import com.telletia.android.di.activitymodule.LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent;
import com.telletia.android.di.activitymodule.MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent;
import com.telletia.android.di.activitymodule.MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent;
import com.telletia.android.di.activitymodule.MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent;
import com.telletia.android.di.activitymodule.PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent;
import com.telletia.android.di.activitymodule.ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent;
import com.telletia.android.di.activitymodule.ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent;
import com.telletia.android.domain.usecase.AdUseCase;
import com.telletia.android.domain.usecase.CameraRollAnalysis;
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
import com.telletia.android.domain.usecase.GetPremiumStatusUseCase;
import com.telletia.android.domain.usecase.GetProfileUsecase;
import com.telletia.android.domain.usecase.PhotoHelper;
import com.telletia.android.domain.usecase.PostMyMenuUseCase;
import com.telletia.android.domain.usecase.RegisterMemoUseCase;
import com.telletia.android.domain.usecase.RegisterWithMenuGroupUseCase;
import com.telletia.android.domain.usecase.SaltNaCalculatorUseCase;
import com.telletia.android.domain.usecase.ShowInAppReviewUseCase;
import com.telletia.android.domain.usecase.SnsShareUseCase;
import com.telletia.android.fit.GoogleFitWorker_Factory;
import com.telletia.android.goal.data.api.DietApiService;
import com.telletia.android.image.data.api.ImageApiService;
import com.telletia.android.infra.api.BarcodeApiService;
import com.telletia.android.infra.api.BillingApiService;
import com.telletia.android.infra.api.HelpApiService;
import com.telletia.android.infra.api.LogApiService;
import com.telletia.android.infra.api.MealApiService;
import com.telletia.android.infra.api.MealApiWithFileService;
import com.telletia.android.infra.api.MeasurementApiService;
import com.telletia.android.infra.api.MemoApiService;
import com.telletia.android.infra.api.OcrService;
import com.telletia.android.infra.api.OtherApiService;
import com.telletia.android.infra.api.ProfileApiService;
import com.telletia.android.infra.api.SnsShareService;
import com.telletia.android.infra.db.DeviceInfoDao;
import com.telletia.android.infra.db.PrBannerPreferencesDataStore;
import com.telletia.android.infra.db.RegisteredMealDaysPreferenceDataStore;
import com.telletia.android.infra.repository.AppMenuInfoRepository;
import com.telletia.android.infra.repository.BarcodeRepository;
import com.telletia.android.infra.repository.TelletiaRepository;
import com.telletia.android.infra.repository.DatabaseHelper;
import com.telletia.android.infra.repository.DebugMenuValuesRepository;
import com.telletia.android.infra.repository.FitRepository;
import com.telletia.android.infra.repository.FlagsRepository;
import com.telletia.android.infra.repository.GoalRepository;
import com.telletia.android.infra.repository.ImageRepository;
import com.telletia.android.infra.repository.InitResumeRepository;
import com.telletia.android.infra.repository.MealDataRepository;
import com.telletia.android.infra.repository.MealRepository;
import com.telletia.android.infra.repository.MemoRepository;
import com.telletia.android.infra.repository.MenuDetailIngredientRepository;
import com.telletia.android.infra.repository.MenuGroupRepository;
import com.telletia.android.infra.repository.MyMenuRepository;
import com.telletia.android.infra.repository.OcrRepository;
import com.telletia.android.infra.repository.OmronRepository;
import com.telletia.android.infra.repository.OmronSettngRepository;
import com.telletia.android.infra.repository.PrBannerImpressionRepository;
import com.telletia.android.infra.repository.ProfileRepository;
import com.telletia.android.infra.repository.RegisterMealDaysRecordRepository;
import com.telletia.android.infra.repository.RemoteConfigRepository;
import com.telletia.android.infra.repository.ShowPrBannerRepository;
import com.telletia.android.infra.repository.SnsShareRepository;
import com.telletia.android.log.data.api.LogOnlyApiService;
import com.telletia.android.log.data.repository.LogRepository;
import com.telletia.android.omron.OmronConnectWorker_Factory;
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
import com.telletia.android.widget.CalorieWidgetPeriodicUpdateWorker_Factory;
import com.telletia.android.widget.CalorieWidgetStatic;
import com.telletia.android.widget.CalorieWidgetWorker_Factory;
import com.telletia.android.zendesk.MenuHelpRouter;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerTelletiaComponent {
  /**
   * This is the only way in from outside, because Builder is private. Each call returns a fresh
   * Builder, so settings from one build never leak into another.
   */
  public static TelletiaComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Collects the inputs for one component. Only the Application is required. Both modules are
   * optional and fall back to no-arg instances in build(). Each setter returns this so calls can
   * be chained, and a repeated call simply replaces the earlier value.
   */
  private static final class Builder implements TelletiaComponent.Builder {
    private Application application;

    private NetworkModule networkModule;

    private DatabaseModule databaseModule;

    @Override
    public Builder application(Application application) {
      // A null Application fails here with NullPointerException from Preconditions.checkNotNull.
      // It does not wait for build(), so the failure points at the call that supplied it.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder networkModule(NetworkModule networkModule) {
      // Passing null throws NullPointerException at once, so null cannot be used to ask for the
      // default module. To get the default, leave this setter uncalled.
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Override
    public Builder databaseModule(DatabaseModule databaseModule) {
      // Null is rejected here as in networkModule(). Only a setter that was never called leads to
      // the default DatabaseModule in build().
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    @Override
    public TelletiaComponent build() {
      // Only the Application has no fallback. If application() was never called,
      // Preconditions.checkBuilderRequirement throws IllegalStateException naming
      // Application.class, and no component is created.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // A NetworkModule is created here only when the caller supplied none. Setting one is
      // therefore needed only to replace the no-arg instance, for example with a differently
      // configured module. A supplied module is used as given.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // This follows the same rule as the network module. A fresh DatabaseModule is built only
      // when databaseModule() was not called before build().
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // StaticsModule has no setter, so every build() constructs it with its no-arg constructor.
      // Each build() also returns a new TelletiaComponentImpl with its own provider fields.
      // Calling build() twice gives two separate graphs that share nothing this class holds,
      // except the Application and any module instances passed in.
      return new TelletiaComponentImpl(networkModule, databaseModule, new StaticsModule(), application);
    }
  }

  /**
   * The concrete graph behind TelletiaComponent. Each field holds the provider for one binding,
   * and a consumer asks that provider for an instance each time it needs one.
   */
  private static final class TelletiaComponentImpl implements TelletiaComponent {
    /**
     * Each of these fields supplies a Factory for the subcomponent of one receiver, service or
     * activity. An instance comes into being only when a Factory is called, not when the field is
     * set.
     */
    private Provider<BroadCastReceiverModule_ContributesAlarmReceiver$AlarmReceiverSubcomponent.Factory> alarmReceiverSubcomponentFactoryProvider;

    private Provider<BroadCastReceiverModule_ContributesCalorieWidgetProvider$CalorieWidgetProviderSubcomponent.Factory> calorieWidgetProviderSubcomponentFactoryProvider;

    /**
     * The worker factories are held as their concrete _Factory classes rather than as Provider<T>.
     * Code using these fields therefore depends on those classes directly.
     */
    private CalorieWidgetWorker_Factory calorieWidgetWorkerProvider;

    private CalorieWidgetPeriodicUpdateWorker_Factory calorieWidgetPeriodicUpdateWorkerProvider;

    private Provider<CalorieWidgetStatic> calorieWidgetStaticProvider;

    private OmronConnectWorker_Factory omronConnectWorkerProvider;

    private GoogleFitWorker_Factory googleFitWorkerProvider;

    /**
     * MyFirebaseMessagingServiceModule has no import because it sits in this same package,
     * com.telletia.android.di. Moving either class to another package would need an import added
     * here.
     */
    private Provider<MyFirebaseMessagingServiceModule_ContributeMyFirebaseMessagingService$MyFirebaseMessagingServiceSubcomponent.Factory> myFirebaseMessagingServiceSubcomponentFactoryProvider;

    private Provider<LaunchActivityBuilder_ContributeLaunchActivity$LaunchActivitySubcomponent.Factory> launchActivitySubcomponentFactoryProvider;

    private Provider<LoginActivityBuilder_ContributeLaunchActivity$LoginActivitySubcomponent.Factory> loginActivitySubcomponentFactoryProvider;

    private Provider<MainActivityBuilder_ContributeMainActivity$MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

    private Provider<MealRegisterActivityBuilder_ContributeMealRegisterActivity$MealRegisterActivitySubcomponent.Factory> mealRegisterActivitySubcomponentFactoryProvider;

    private Provider<ImageAnalysisResultActivityBuilder_ContributeImageAnalysisResultActivity$ImageAnalysisResultActivitySubcomponent.Factory> imageAnalysisResultActivitySubcomponentFactoryProvider;

    private Provider<FoodPaidSuggestionActivityBuilder_ContributeFoodPaidSuggestionActivity$FoodPaidSuggestionActivitySubcomponent.Factory> foodPaidSuggestionActivitySubcomponentFactoryProvider;

    private Provider<MyMenuActivityBuilder_ContributeMyMenuActivity$MyMenuActivitySubcomponent.Factory> myMenuActivitySubcomponentFactoryProvider;

    private Provider<ChallengeActivityBuilder_ContributeChallengeActivity$ChallengeActivitySubcomponent.Factory> challengeActivitySubcomponentFactoryProvider;

    private Provider<LevelTopActivityBuilder_ContributeLevelTopActivity$LevelTopActivitySubcomponent.Factory> levelTopActivitySubcomponentFactoryProvider;

    private Provider<TelletiaWebActivityBuilder_ContributeTelletiaWebActivity$TelletiaWebViewActivitySubcomponent.Factory> telletiaWebViewActivitySubcomponentFactoryProvider;

    private Provider<PremiumWebActivityBuilder_ContributePremiumWebActivity$PremiumWebViewActivitySubcomponent.Factory> premiumWebViewActivitySubcomponentFactoryProvider;

    private Provider<ProfileTopActivityBuilder_ContributeProfileTopActivity$ProfileTopActivitySubcomponent.Factory> profileTopActivitySubcomponentFactoryProvider;

    private Provider<ProfileActivityBuilder_ContributeProfileActivity$ProfileActivitySubcomponent.Factory> profileActivitySubcomponentFactoryProvider;

    private Provider<GraphActivityBuilder_ContributeGraphActivity$GraphActivitySubcomponent.Factory> graphActivitySubcomponentFactoryProvider;

    /**
     * This provider yields the Application passed to Builder.application(). Because build()
     * rejects a missing one, this binding always has a non-null value.
     */
    private Provider<Application> applicationProvider;

    private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

    /**
     * Context and Application have separate providers. Code asking for a Context goes through this
     * provider, not through applicationProvider.
     */
    private Provider<Context> provideContextProvider;

    private Provider<DatabaseHelper> databaseHelperProvider;

    private Provider<FirebaseEvent> provideFirebaseEventProvider;

    private Provider<ErrorHandler> provideErrorHandlerProvider;

    private Provider<TelletiaFeatureDatabase> provideTelletiaFeatureDatabaseProvider;

    private Provider<InstalledFromDatabase> provideInstalledFromDatabaseProvider;

    /**
     * These six providers are typed only as Object. Anything reading from them must cast, and the
     * compiler cannot check that cast in this class.
     */
    private Provider<Object> factoryProvider;

    private Provider<Object> factoryProvider2;

    private Provider<Object> factoryProvider3;

    private Provider<Object> factoryProvider4;

    private Provider<Object> factoryProvider5;

    private Provider<Object> factoryProvider6;

    private Provider<TelletiaWebViewRouter> provideTelletiaWebViewRouterProvider;

    private Provider<BarcodeScanRouter> provideBarcodeScanRouterProvider;

    private Provider<MealRegisterRouter> provideMealRegisterRouterProvider;

    private Provider<ManageMyMenuRouter> provideMyMenuRouterProvider;

    private Provider<NutritionBalanceReviewRouter> provideNutritionBalanceReviewRouterProvider;

    private Provider<MainRouter> provideMainRouterProvider;

    private Provider<DebugMenuRouter> provideDebugMenuRouterProvider;

    private Provider<MenuHelpRouter> provideMenuHelpRouterProvider;

    private Provider<PhotoHelper> photoHelperProvider;

    private Provider<DynamicLinkDatabase> provideDynamicLinkDatabaseProvider;

    private Provider<LegacyFeature> provideLegacyFeatureProvider;

    private Provider<RemoteConfigRepository> provideRemoteConfigRepositoryProvider;

    private Provider<RegisteredMealDaysPreferenceDataStore> provideRegisteredMealDaysPreferenceDataStoreProvider;

    private Provider<PrBannerPreferencesDataStore> providePrBannerPreferencesDataStoreProvider;

    private Provider<RegisterMealDaysRecordRepository> provideRegisterMealDaysRecordRepositoryProvider;

    private Provider<ShowPrBannerRepository> provideShowPrBannerRepositoryProvider;

    private Provider<PrBannerImpressionRepository> providePrBannerImpressionRepositoryRepositoryProvider;

    private Provider<DeviceInfoDao> provideDeviceInfoDaoProvider;

    private Provider<ChatRepository> provideChatRepositoryProvider;

    private Provider<MealRepository> provideMealRepositoryProvider;

    private Provider<FitRepository> provideFitRepositoryProvider;

    private Provider<MenuGroupRepository> provideMenuGroupRepositoryProvider;

    /**
     * The type name is spelled OmronSettngRepository, as the imported class is. The field name
     * spells Setting in full, so a search by one spelling misses the other.
     */
    private Provider<OmronSettngRepository> provideOmronSettingRepositoryProvider;

    private Provider<OmronRepository> provideOmronRepositoryProvider;

    private Provider<MeasurementApiService> provideMeasurementApiProvider;

    private Provider<MealApiService> provideMealApiProvider;

    private Provider<MyMenuRepository> provideMyMenuRepositoryProvider;

    private Provider<ChatApiService> provideChatApiProvider;

    private Provider<ChatMulApiService> provideMultiChatApiProvider;

    private Provider<ImageApiService> provideMultiImageApiProvider;

    private Provider<ImageRepository> provideImageRepositoryProvider;

    private Provider<OcrService> provideOcrApiProvider;

    private Provider<OcrRepository> provideOcrServiceRepositoryProvider;

    private Provider<BarcodeRepository> provideBarcodeRepositoryProvider;

    private Provider<BarcodeApiService> provideBarcodeApiProvider;

    private Provider<FetchMenuFoodstuffUseCase> provideFetchMenuFoodstuffUseCaseProvider;

    private Provider<FetchIngredientMealUseCase> provideFetchIngredientMealUseCaseProvider;

    private Provider<MemoApiService> provideMemoApiServiceProvider;

    private Provider<MemoRepository> provideMemoRepositoryProvider;

    private Provider<RegisterMemoUseCase> provideRegisterMemoUseCaseProvider;

    private Provider<FetchMemoListUseCase> provideFetchMemoListUseCaseProvider;

    private Provider<FetchMemoUseCase> provideFetchMemoUseCaseProvider;

    private Provider<FetchMyMenuUseCase> provideFetchMyMenuUseCaseProvider;

    private Provider<DeleteMemoUseCase> provideDeleteMemoUseCaseProvider;

    /**
     * Several Retrofit and OkHttpClient bindings live side by side: the plain ones, a Log pair and
     * a Multi pair. They share a type, so the method name in the provider, not the type, decides
     * which client an API service is built on. Keep any new service wired to the intended pair.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<LogApiService> provideLogApiProvider;

    /**
     * Two types named LogRepository exist. This field uses the fully qualified infra.repository
     * name, while the import at the top covers the one in log.data.repository, which
     * provideLogOnlyRepositoryProvider uses. Removing the qualifier here would silently retarget
     * this field to the other type or fail to compile.
     */
    private Provider<com.telletia.android.infra.repository.LogRepository> provideLogRepositoryProvider;

    private Provider<OkHttpClient> provideLogOkHttpClientProvider;

    /**
     * This Retrofit is separate from provideRetrofitProvider and belongs with
     * provideLogOkHttpClientProvider. A change to the main client therefore does not reach
     * services built from this one.
     */
    private Provider<Retrofit> provideLogRetrofitProvider;

    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<OkHttpClient> provideMultiOkHttpClientProvider;

    /**
     * This one is paired with provideMultiOkHttpClientProvider. The services whose provider names
     * say Multi belong to this pair rather than the main Retrofit.
     */
    private Provider<Retrofit> provideMultiRetrofitProvider;

    private Provider<DebugMenuValuesRepository> provideDebugMenuValuesRepositoryProvider;

    private Provider<FlagsRepository> provideFlagsRepositoryProvider;

    private Provider<FetchMyMenuListForMenuGroupSearchUseCase> provideFetchMyMenuListForMenuGroupSearchUseCaseProvider;

    private Provider<FetchMealHistoryListForMenuGroupSearchUseCase> provideFetchMealHistoryListForMenuGroupSearchUseCaseProvider;

    private Provider<FetchMealSearchListForMenuGroupSearchUseCase> provideFetchMealSearchListForMenuGroupSearchUseCaseProvider;

    private Provider<AppMenuInfoRepository> provideAppMenuInfoRepositoryProvider;

    private Provider<ShowInAppReviewUseCase> provideShowInAppReviewUseCaseProvider;

    private Provider<AdUseCase> provideAdUseCaseProvider;

    /**
     * The field name says RegisterMyMenu, but the type is PostMyMenuUseCase. As with the premium
     * status provider, the type is what ties it to consumers.
     */
    private Provider<PostMyMenuUseCase> provideRegisterMyMenuUseCaseProvider;

    private Provider<DeleteMyMenuUseCase> provideDeleteMyMenuUseCaseProvider;

    private Provider<SnsShareService> provideSnsShareApiProvider;

    private Provider<SnsShareRepository> provideSnsShareRepositoryProvider;

    private Provider<SnsShareUseCase> provideSnsShareUseCaseProvider;

    private Provider<SaltNaCalculatorUseCase> provideSaltNaCalculatorUseCaseProvider;

    private Provider<FiberCalculatorUseCase> provideFiberCalculatorUseCaseProvider;

    private Provider<CameraRollAnalysis> cameraRollAnalysisProvider;

    private Provider<TelletiaRepository> provideTelletiaRepositoryProvider;

    private Provider<BillingDataSource> provideBillingDataSourceProvider;

    private Provider<TelletiaBillingRepository> provideBillingRepositoryProvider;

    private Provider<PlayBillingRepository> providePlayBillingRepositoryProvider;

    private Provider<CreateMenuGroupUseCase> provideCreateMenuGroupUseCaseProvider;

    private Provider<RegisterWithMenuGroupUseCase> provideRegisterWithMenuGroupUseCaseProvider;

    private Provider<DeleteMenuGroupUseCase> provideDeleteMenuGroupUseCaseProvider;

    private Provider<MenuDetailIngredientRepository> provideMenuDetailIngredientRepositoryProvider;

    /**
     * The field name says IsEnabledPremium, but the type is GetPremiumStatusUseCase. Search by
     * type when looking for where this use case is bound.
     */
    private Provider<GetPremiumStatusUseCase> provideIsEnabledPremiumUseCaseProvider;

    private Provider<GetMenuGroupDetailUseCase> provideGetMenuGroupDetailUseCaseProvider;

    private Provider<GoalRepository> provideGoalRepositoryProvider;

    private Provider<HelpApiService> provideHelpApiProvider;

    private Provider<AnthropometricApiService> provideAnthropometricApiProvider;

    private Provider<DietApiService> provideDietApiProvider;

    private Provider<BillingApiService> provideBillingApiProvider;

    private Provider<MealApiWithFileService> provideMealApiWithFileProvider;

    private Provider<OtherApiService> provideOtherApiProvider;

    private Provider<InitResumeRepository> provideInitResumeRepositoryProvider;

    private Provider<MealDataRepository> provideMealDataRepositoryProvider;

    private Provider<ProfileApiService> provideProfileApiServiceProvider;

    private Provider<ProfileRepository> provideProfileRepositoryProvider;

    private Provider<GetProfileUsecase> provideGetProfileUsecaseProvider;

    private Provider<ChallengeApiService> provideChallengeApiProvider;

    private Provider<ChallengeRepository> provideChallengeRepositoryProvider;

    private Provider<AnthropometricRepository> provideAnthropometricRepositoryProvider;

    private Provider<LogOnlyApiService> provideLogOnlyApiProvider;

    private Provider<LogRepository> provideLogOnlyRepositoryProvider;

    /**
     * AlarmReceiver and AlarmReceiverExt each have a provider here. This is apart from
     * alarmReceiverSubcomponentFactoryProvider, which supplies a subcomponent Factory rather than
     * a receiver instance.
     */
    private Provider<AlarmReceiver> provideAlarmReceiverProvider;

    private Provider<AlarmReceiverExt> provideAlarmReceiverExtProvider;
  }
}
